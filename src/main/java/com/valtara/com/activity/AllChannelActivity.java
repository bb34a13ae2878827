/*
 * Lets the user arrange a personal list of home channels and add new ones from a three-level
 * catalogue. initData binds the views, fills the top grid from the cache (or from the server when
 * nothing is cached) and asks ChannelRequest for the first catalogue level. ChannelRequest then
 * calls back into showLevelOne and showLevelThree, and adapter taps reach onNavSelected,
 * onVideoSelected and onDataSelected. mineChannelItems backs the grid and begins with a 推荐 entry
 * added at load. persistChannels strips that entry, writes the rest to DataCache under two keys
 * and posts a MutableInt on EventBus to choose a home tab.
 */
package com.valtara.com.activity;

import android.content.Context;
import android.os.Vibrator;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.valtara.com.R;
import com.valtara.com.Views.MyRecycleView;
import com.valtara.com.adapter.channel.ChannelLevelOneAdapter;
import com.valtara.com.adapter.channel.ChannelLevelThreeAdapter;
import com.valtara.com.adapter.channel.ChannelLevelTwoAdapter;
import com.valtara.com.adapter.channel.MineChannelAdapter;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.AppConstants;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.CaiJingBean;
import com.valtara.com.bean.ChannelManageLevelOneBean;
import com.valtara.com.bean.ChannelManageLevelThreeBean;
import com.valtara.com.bean.ChannelManageLevelTwoBean;
import com.valtara.com.bean.HomeBannerBean;
import com.valtara.com.callback.ViewActionListener;
import com.valtara.com.event.MutableInt;
import com.valtara.com.net.ChannelRequest;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.swipe.SwipeCallback;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.DataCache;
import com.valtara.com.utils.FullyGridLayoutManager;
import com.valtara.com.utils.FullyLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the listener for all four adapters, so catalogue taps and grid changes all arrive at the
 * methods below.
 */
public class AllChannelActivity extends BaseActivity implements View.OnClickListener, ChannelLevelOneAdapter.OnNavSelectedListener,
        ChannelLevelThreeAdapter.OnDataSelectedListener, ChannelLevelTwoAdapter.OnVideoSelectedListener, MineChannelAdapter.ChannelChangeListener {

    @BindView(R.id.scrollViewNet)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.tv)
    TextView mTextView;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.back_per_info)
    RelativeLayout mBackPerInfo;
    @BindView(R.id.grv_mine_channel)
    RecyclerView mGrvMineChannel;
    @BindView(R.id.rv_level_one)
    RecyclerView mRvLevelOne;
    @BindView(R.id.rv_level_two)
    RecyclerView mRvLevelTwo;
    @BindView(R.id.rv_level_three)
    MyRecycleView mRvLevelThree;
    @BindView(R.id.edit)
    TextView mEdit;
    @BindView(R.id.pb_loading)
    LinearLayout mProgressBar;

    private Gson gson = new Gson();
    /**
     * Shared with MineChannelAdapter through its constructor, so any change here shows in the grid
     * once notifyDataSetChanged is called.
     */
    private ArrayList<HomeBannerBean.BodyEntity.NavEntity> mineChannelItems = new ArrayList<>();
    /**
     * Scratch lists rebuilt from scratch before each cache write; they hold no state between
     * calls.
     */
    private ArrayList<HomeBannerBean.BodyEntity.NavEntity> savedNavItems = new ArrayList<>();
    private ArrayList<HomeBannerBean.BodyEntity.NavEntity> selfNavItems = new ArrayList<>();
    private ArrayList<ChannelManageLevelOneBean.BodyEntity.NavEntity> levelOneItems = new ArrayList<>();
    private ArrayList<ChannelManageLevelTwoBean.BodyEntity.VideoinfoEntity> levelTwoItems = new ArrayList<>();
    private ArrayList<ChannelManageLevelThreeBean.BodyEntity.VideoinfoEntity> levelThreeItems = new ArrayList<>();
    private MineChannelAdapter mineChannelAdapter;
    private ChannelLevelOneAdapter levelOneAdapter;
    private ChannelLevelTwoAdapter levelTwoAdapter;
    private ChannelLevelThreeAdapter levelThreeAdapter;
    private SwipeCallback swipeCallback;
    /**
     * Mirrors the adapter's edit mode and decides whether a long press removes an item or opens
     * it.
     */
    private boolean editMode;
    /**
     * Number of channels read from the cache at load; it stays 0 when the list came from the
     * server.
     */
    private int savedNavCount;
    private DataCache dataCache;
    private List<HomeBannerBean.BodyEntity.NavEntity> selfNavList;
    private Gson gsonHelper;
    private int selectedPosition;
    /**
     * Count of entries not flagged as self channels, handed to the adapter as its selected
     * position.
     */
    private int nonSelfNavCount;
    private ChannelRequest channelRequest;
    /**
     * initViews must run first because it creates dataCache, the adapters and channelRequest,
     * which the next two calls use. The spinner shown here is hidden again by hideProgress or
     * showLevelThree.
     */
    @Override
    protected void initData() {
        initViews();
        loadLocalNavs();
        channelRequest.loadChannelLevelOne();
        mProgressBar.setVisibility(View.VISIBLE);
    }

    private void initViews() {
        // Binding comes before any use of the view fields, which stay null until this call.
        ButterKnife.bind(this);
        dataCache = DataCache.getInstance(this);
        gsonHelper = new Gson();
        mTitleName.setText("全部频道");

        // Stop the outer scroll view from smooth scrolling while the inner list is being touched
        mRvLevelThree.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        mNestedScrollView.setSmoothScrollingEnabled(false);
                        break;
                    case MotionEvent.ACTION_UP:
                        mNestedScrollView.setSmoothScrollingEnabled(true);
                        break;
                }
                // Returning false leaves the touch unconsumed, so the list still receives and
                // scrolls with it.
                return false;
            }
        });
        // The grid has four columns; the lookup below widens some item types.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(activity, 4,
                OrientationHelper.VERTICAL, false);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Item view type 2 takes two of the four columns, type 3 takes three, and all
                // other types take one, so a type 3 item leaves room for one normal item beside
                // it.
                if (mGrvMineChannel.getAdapter().getItemViewType(position) == 2) {
                    return 2;
                } else if (mGrvMineChannel.getAdapter().getItemViewType(position) == 3) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        mGrvMineChannel.setLayoutManager(gridLayoutManager);
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(activity, OrientationHelper.VERTICAL, false);
        mRvLevelOne.setLayoutManager(linearLayoutManager);

        FullyLinearLayoutManager linearLayoutManagerTwo = new FullyLinearLayoutManager(activity, OrientationHelper.VERTICAL, false);
        mRvLevelTwo.setLayoutManager(linearLayoutManagerTwo);

        FullyLinearLayoutManager fullyLinearLayoutManagerThree = new FullyLinearLayoutManager(activity, OrientationHelper.VERTICAL, false);
        mRvLevelThree.setLayoutManager(fullyLinearLayoutManagerThree);

        mineChannelAdapter = new MineChannelAdapter(activity, mineChannelItems);
        mineChannelAdapter.setActionListener(new ViewActionListener() {
            @Override
            public void onItemClick(View childView, int position) {
                ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(70);
                // A tap only vibrates and records the position; nothing else in the shown code
                // reads it.
                selectedPosition = position;
            }

            @Override
            public void onItemLongClick(View childView, int position) {
                // In edit mode a long press deletes that grid entry; otherwise it saves the list,
                // posts position + 1 as the home tab to open, and closes the screen.
                if (editMode) {
                    removeNavAt(position);
                } else {
                    persistChannels(position);
                    finish();
                }
            }
        });
        mGrvMineChannel.setAdapter(mineChannelAdapter);
        mineChannelAdapter.setChannelChangeListener(this);

        // The swipe callback drives the grid adapter, so drags and swipes on the grid are applied
        // through that adapter.
        swipeCallback = new SwipeCallback(mineChannelAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(swipeCallback);
        touchHelper.attachToRecyclerView(mGrvMineChannel);

        swipeCallback.setLongPressDragEnabled(true);
        swipeCallback.setItemViewSwipeEnabled(true);
        levelOneAdapter = new ChannelLevelOneAdapter(activity, levelOneItems, this);
        mRvLevelOne.setAdapter(levelOneAdapter);
        levelTwoAdapter = new ChannelLevelTwoAdapter(activity,levelTwoItems,this);
        mRvLevelTwo.setAdapter(levelTwoAdapter);
        levelThreeAdapter = new ChannelLevelThreeAdapter(activity,levelThreeItems,this);
        mRvLevelThree.setAdapter(levelThreeAdapter);
        mBackPerInfo.setOnClickListener(this);
        mEdit.setOnClickListener(this);
        // Created last, after the adapters exist; initData's loadChannelLevelOne call depends on
        // it.
        channelRequest = new ChannelRequest(this);
    }

    /**
     * Sends the user id and token to the nav endpoint and, on a zero header code, rebuilds the
     * grid as 推荐 followed by the server's nav entries.
     */
    public void loadNavFromServer() {
        JsonRequest jsonRequest = new JsonRequest(this);
        Map<Object, Object> infoMap = new HashMap<>();
        Map<String, String> fileMap = new HashMap<>();
        infoMap.put("userid", PhoneLiveApplication.userId);
        infoMap.put("token", PhoneLiveApplication.token);
        jsonRequest.requestForResult(infoMap, fileMap, ApiUrls.proIndexNavUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String respone, Gson gson) {
                HomeBannerBean homeBannerBean = null;
                try {
                    homeBannerBean = gson.fromJson(respone, HomeBannerBean.class);
                } catch (JsonSyntaxException jex) {
                    jex.printStackTrace();
                }
                // A parse failure leaves the bean null, so the user sees a format error and the
                // grid is left alone.
                if (homeBannerBean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }
                HomeBannerBean.HeaderEntity headerEntity = homeBannerBean.getHeader();
                if (headerEntity.getCode() == 0) {
                    mineChannelItems.clear();
                    HomeBannerBean.BodyEntity.NavEntity recommendNav = new HomeBannerBean.BodyEntity.NavEntity();
                    recommendNav.setCate_name("推荐");
                    mineChannelItems.add(0, recommendNav);
                    mineChannelItems.addAll(homeBannerBean.getBody().getNav());
                    // Every server entry counts as non-self here, and savedNavCount is not
                    // updated.
                    nonSelfNavCount = homeBannerBean.getBody().getNav().size();
                    mineChannelAdapter.setSelectedPosition(nonSelfNavCount);
                    mineChannelAdapter.notifyDataSetChanged();
                } else {
                    AppToast.show(headerEntity.getMsg() + "");
                }
            }

            // A failed request leaves the grid unchanged and shows nothing.
            @Override
            public void onFaile(Object error) {

            }
        });
    }

    /**
     * Fills the grid from the cache. For example, 8 cached channels with 3 of them under the self
     * key give nonSelfNavCount 5, savedNavCount 8, and 9 grid items once 推荐 is placed first.
     */
    private void loadLocalNavs() {
        selfNavList = loadNavs(AppConstants.topColumnSelfKey);
        List<HomeBannerBean.BodyEntity.NavEntity> list = loadNavs(AppConstants.topColumnKey);
        // An empty main key means nothing was saved yet, so the list is fetched from the server
        // instead.
        if (list.size() == 0) {
            loadNavFromServer();
        } else {
            nonSelfNavCount = list.size() - selfNavList.size();
            savedNavCount = list.size();
            mineChannelItems.clear();
            mineChannelAdapter.setSelectedPosition(nonSelfNavCount);
            HomeBannerBean.BodyEntity.NavEntity recommendNav = new HomeBannerBean.BodyEntity.NavEntity();
            recommendNav.setCate_name("推荐");
            mineChannelItems.add(0,recommendNav);
            mineChannelItems.addAll(list);
            mineChannelAdapter.notifyDataSetChanged();
        }
    }

    public void hideProgress() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNavSelected(String cate_id) {
        mProgressBar.setVisibility(View.VISIBLE);
        channelRequest.loadSubChannels(cate_id);
    }

    @Override
    public void onVideoSelected(ChannelManageLevelTwoBean.BodyEntity.VideoinfoEntity videoInfoEntity) {
        // These categories open a further sub level instead of being added as a channel
        if ("106".equals(videoInfoEntity.getCate_id()) || "107".equals(videoInfoEntity.getCate_id())
                || "108".equals(videoInfoEntity.getCate_id()) || "281".equals(videoInfoEntity.getCate_id())
                || "282".equals(videoInfoEntity.getCate_id())) {
            channelRequest.loadSubChannels(videoInfoEntity.getCate_id());
        } else {
            // Duplicates are detected by category name, not by id.
            for (HomeBannerBean.BodyEntity.NavEntity navEntity : mineChannelItems) {
                if (navEntity.getCate_name().equals(videoInfoEntity.getCate_name())) {
                    AppToast.show("此栏目您已添加");
                    return;
                }
            }
            HomeBannerBean.BodyEntity.NavEntity examineEntity = new HomeBannerBean.BodyEntity.NavEntity();
            examineEntity.setCate_name(videoInfoEntity.getCate_name());
            examineEntity.setCate_id(videoInfoEntity.getCate_id());
            examineEntity.setParent(videoInfoEntity.getParent_id());
            examineEntity.setCate_url(videoInfoEntity.getCate_url());
            // Reads the stored list fresh, appends the new channel and writes it back at once, so
            // the addition is kept even if the screen is left without persistChannels running.
            List<HomeBannerBean.BodyEntity.NavEntity> navEntityList = loadNavs(AppConstants.topColumnKey);
            savedNavItems.clear();
            savedNavItems.addAll(navEntityList);
            savedNavItems.add(examineEntity);
            saveNavs(savedNavItems, AppConstants.topColumnKey);
            mineChannelItems.add(examineEntity);
            mineChannelAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDataSelected(CaiJingBean.BodyEntity.NumberEntity.DataEntity dataEntity) {
        for (HomeBannerBean.BodyEntity.NavEntity navEntity : mineChannelItems) {
            if (navEntity.getCate_name().equals(dataEntity.getCate_name())) {
                AppToast.show("此栏目您已添加");
                return;
            }
        }
        HomeBannerBean.BodyEntity.NavEntity examineEntity = new HomeBannerBean.BodyEntity.NavEntity();
        // Flagged as a self channel and added only in memory; persistChannels later writes it
        // under both keys.
        examineEntity.setSelfNav(true);
        examineEntity.setCate_name(dataEntity.getCate_name());
        examineEntity.setCate_id(dataEntity.getCate_id());
        examineEntity.setParent(dataEntity.getParent_id());
        examineEntity.setCate_url(dataEntity.getCate_url());
        mineChannelItems.add(examineEntity);
        mineChannelAdapter.notifyDataSetChanged();
    }

    /**
     * The list must hold at least one entry, because the first entry's id is used to load the
     * second level right away, which selects it by default.
     */
    public void showLevelOne(List<ChannelManageLevelOneBean.BodyEntity.NavEntity> navEntityList) {
        levelOneItems.clear();
        levelOneItems.addAll(navEntityList);
        levelOneAdapter.notifyDataSetChanged();
        channelRequest.loadSubChannels(navEntityList.get(0).getCate_id());
    }

    public void showLevelThree(ChannelManageLevelThreeBean.BodyEntity bodyEntity) {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
        levelThreeItems.clear();
        ArrayList<ChannelManageLevelThreeBean.BodyEntity.VideoinfoEntity> levelOneList = bodyEntity.getVideoinfo();
        // The list is filled only when the first entry carries data; otherwise it is left empty
        // and the adapter shows nothing.
        if (levelOneList.size() > 0 && levelOneList.get(0).getData() != null) {
            levelThreeItems.addAll(levelOneList);
        }
        levelThreeAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_channer;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_per_info:
                persistChannels(-1);
                finish();
                break;
            case R.id.edit:
                // The mode is chosen from the button's current label, and the label, the adapter
                // and editMode are switched together so they stay in step.
                if ("编辑".equals(mEdit.getText().toString().trim())) {
                    mEdit.setText("完成");
                    mineChannelAdapter.setEditMode(true);
                    editMode = true;
                } else {
                    mEdit.setText("编辑");
                    mineChannelAdapter.setEditMode(false);
                    editMode = false;
                }
                break;
        }
    }
    /**
     * Stores the list as a JSON array string under the given cache key; loadNavs reverses this.
     */
    public void saveNavs(List<HomeBannerBean.BodyEntity.NavEntity> navEntityList, String key) {
        String saveNavs = gson.toJson(navEntityList);
        dataCache.put(key, saveNavs);
    }

    public List<HomeBannerBean.BodyEntity.NavEntity> loadNavs(String key) {
        List<HomeBannerBean.BodyEntity.NavEntity> navEntities = new ArrayList<>();
        String json = dataCache.get(key);
        // A missing key yields a new empty list rather than null, so callers can check size
        // directly.
        if (json == null) {
            return navEntities;
        }
        navEntities = gson.fromJson(json, new TypeToken<List<HomeBannerBean.BodyEntity.NavEntity>>() {
        }.getType());
        return navEntities;
    }

    /**
     * The position indexes mineChannelItems directly, where index 0 is the 推荐 entry.
     */
    public void removeNavAt(int postion) {
        mineChannelItems.remove(postion);
        mineChannelAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The list is saved before the default back handling runs, so leaving by the back key
        // keeps the grid order too.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            persistChannels(-1);
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Pass -1 to choose the tab from the channel count; any other value is a grid position to
     * open.
     */
    public void persistChannels(int postion){
        savedNavItems.clear();
        selfNavItems.clear();
        // The first entry is the fixed "推荐" item and is not stored
        if (mineChannelItems.size() > 0) {
            mineChannelItems.remove(0);
        }
        // Every entry goes to the main list, and self entries also go to the self list. For
        // example, 5 entries with 2 self ones store 5 under the main key and 2 under the self key.
        for (int i  = 0; i < mineChannelItems.size(); i++) {
            if (mineChannelItems.get(i).isSelfNav()) {
                selfNavItems.add(mineChannelItems.get(i));
            }
            savedNavItems.add(mineChannelItems.get(i));
        }
        // Both keys are rewritten in full each time, so items removed in edit mode also disappear
        // from the cache.
        saveNavs(savedNavItems, AppConstants.topColumnKey);
        saveNavs(selfNavItems, AppConstants.topColumnSelfKey);
        // The home tabs are 关注, 推荐 and then the saved channels, so grid position p (推荐 at
        // 0) is home tab p + 1.
        if (postion != -1){
            EventBus.getDefault().post(new MutableInt(postion + 1));
            return;
        }
        // If the count is unchanged from what was loaded locally, pageCount is posted; otherwise
        // the home tab of the last saved channel is posted. For example, five saved channels post
        // 6. When the list came from the server, savedNavCount is still 0.
        if (mineChannelItems.size() == savedNavCount) {
            EventBus.getDefault().post(new MutableInt(AppConstants.pageCount));
        } else {
            EventBus.getDefault().post(new MutableInt(savedNavItems.size() + 1));
        }
    }
}
