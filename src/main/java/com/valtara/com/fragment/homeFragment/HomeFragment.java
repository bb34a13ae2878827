/*
 * Builds the home screen's channel tabs and pages. init binds the views and asks BannerLoader,
 * which gets this fragment as its NewsListView, to load the channel list. onGetNewsListSuccess,
 * setLocaData and onError fill mSelectedDatas with the fixed follow and recommend entries, the
 * server channels and the saved company channels, and setData turns that list into one page per
 * entry. Server channels are cached as JSON in DataCache and their count in SharedPrefs, so an
 * unchanged count lets the tabs be rebuilt from the cache. EventBus events reload the list,
 * rebuild it at a chosen tab, or move to a tab by name.
 */
package com.valtara.com.fragment.homeFragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtara.com.R;
import com.valtara.com.activity.AllChannelActivity;
import com.valtara.com.activity.SeachActivity;
import com.valtara.com.activity.goods.NewsListView;
import com.valtara.com.adapter.HomeFragmentPagerAdapter;
import com.valtara.com.app.AppConstants;
import com.valtara.com.bean.HomeBannerBean;
import com.valtara.com.event.FlagHolder;
import com.valtara.com.event.MutableInt;
import com.valtara.com.event.StringBox;
import com.valtara.com.net.BannerLoader;
import com.valtara.com.fragment.BaseFragment;
import com.valtara.com.fragment.CompanyMainFragment;
import com.valtara.com.fragment.IFragment;
import com.valtara.com.utils.DataCache;
import com.valtara.com.utils.DensityUtils;
import com.valtara.com.utils.SharedPrefs;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.weyye.library.colortrackview.ColorTrackTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements View.OnClickListener, NewsListView {
    private ColorTrackTabLayout mTabLayout;
    private ViewPager mViewPager;
    private HomeFragmentPagerAdapter mTitlePagerAdapter;
    private BannerLoader mHomePresenter;//提供新闻列表数据
    private Gson mGson = new Gson();
    //保存频道列表数据
    public List<HomeBannerBean.BodyEntity.NavEntity> mSelectedDatas = new ArrayList<>();
    private DataCache dataCache;
    private ImageView mIconCategory;
    /**
     * Holds the channel count from the last changed server response under the key NetNavNum.
     * onGetNewsListSuccess compares each new count with it to decide whether the cached channel
     * JSON is stale.
     */
    private SharedPrefs mNetNavNum;
    /**
     * Kept parallel to mSelectedDatas, index for index, because the pager adapter receives both
     * lists together.
     */
    private List<IFragment> mFragments = new ArrayList<>();
    private RelativeLayout to_search;//搜索

    //当前选中的标签位置
    private int mToPosition = 1;

    @Override
    public View getLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_home, null);
    }

    @Override
    protected void init() {
        // EventBus throws if the same subscriber is registered twice, so this check lets init run
        // again without failing. onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mNetNavNum = new SharedPrefs(mContext, "preference");
        rootView.findViewById(R.id.logo).setOnClickListener(this);
        mTabLayout = (ColorTrackTabLayout) rootView.findViewById(R.id.tab);
        mViewPager = (ViewPager) rootView.findViewById(R.id.vp);
        mIconCategory = (ImageView) rootView.findViewById(R.id.icon_category);
        to_search = (RelativeLayout) rootView.findViewById(R.id.to_search);
        mIconCategory.setOnClickListener(this);
        to_search.setOnClickListener(this);
        mHomePresenter = new BannerLoader(this);
        dataCache = DataCache.getInstance(mContext);
        mHomePresenter.loadBanners();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(MutableInt position) {
        // The event's value becomes the tab that setData selects once the rebuilt pages are
        // attached.
        mToPosition = position.getValue();
        setLocaData();
    }

    //从本地加载数据
    public void setLocaData() {
        mSelectedDatas.clear();
        HomeBannerBean.BodyEntity.NavEntity attenNav = new HomeBannerBean.BodyEntity.NavEntity();
        attenNav.setCate_name("关注");
        mSelectedDatas.add(0, attenNav);
        HomeBannerBean.BodyEntity.NavEntity recomNav = new HomeBannerBean.BodyEntity.NavEntity();
        recomNav.setCate_name("推荐");
        mSelectedDatas.add(1, recomNav);
        List<HomeBannerBean.BodyEntity.NavEntity> listAll = getDataList(AppConstants.topColumnKey);
        // With no cached server channels, only the two fixed entries would be shown. Instead the
        // stored count is removed so no old count is left to match the next response, and the list
        // is fetched again. setData is not called, so the current pages stay.
        if (listAll.size() == 0) {
            mNetNavNum.remove("NetNavNum");
            mHomePresenter.loadBanners();
            return;
        }
        // The tabs built here are the two fixed ones, the cached server channels and any saved
        // company channels that the cached server list does not already contain.
        List<HomeBannerBean.BodyEntity.NavEntity> selfList = getDataList(AppConstants.topColumnSelfKey);
        mSelectedDatas.addAll(listAll);
        for (int i = 0; i < selfList.size(); i++) {
            if (!checkLoalHave(listAll, selfList.get(i))) {
                mSelectedDatas.add(selfList.get(i));
            }
        }
        // getChildFragmentManager in setData throws while the fragment is not attached, so the
        // list is kept but the pages are built only when isAdded is true.
        if (isAdded())
            setData();
    }

    /**
     * Returns a new empty list when nothing is stored under key; otherwise it returns the stored
     * JSON parsed back into channel entries. A TypeToken is needed because the generic List type
     * is erased at runtime.
     */
    public List<HomeBannerBean.BodyEntity.NavEntity> getDataList(String key) {
        List<HomeBannerBean.BodyEntity.NavEntity> datasList = new ArrayList<>();
        String response = dataCache.get(key);
        if (response == null) {
            return datasList;
        }
        Type listType = new TypeToken<List<HomeBannerBean.BodyEntity.NavEntity>>() {}.getType();
        datasList = mGson.fromJson(response, listType);
        return datasList;
    }


    @Override
    public void onGetNewsListSuccess(List<HomeBannerBean.BodyEntity.NavEntity> listAllDatas, int NetNavNum) {
        int cahceNavNum = mNetNavNum.getInt("NetNavNum");
        // A changed count means the server list differs from the cache. For example, a stored 5
        // and a response of 6 replaces the cached JSON and count and rebuilds the tabs from
        // listAllDatas. An equal count ignores listAllDatas and rebuilds from the cache.
        if (NetNavNum != cahceNavNum) {
            mNetNavNum.putInt("NetNavNum", NetNavNum);
            dataCache.remove(AppConstants.topColumnKey);
            List<HomeBannerBean.BodyEntity.NavEntity> list = new ArrayList<>();
            list.addAll(listAllDatas);
            // setDataList stores nothing for an empty list, so an empty response leaves the key
            // removed, and a later setLocaData fetches again.
            setDataList(list,  AppConstants.topColumnKey);
            mSelectedDatas.clear();
            HomeBannerBean.BodyEntity.NavEntity attenNav = new HomeBannerBean.BodyEntity.NavEntity();
            attenNav.setCate_name("关注");
            mSelectedDatas.add(0, attenNav);
            HomeBannerBean.BodyEntity.NavEntity recomNav = new HomeBannerBean.BodyEntity.NavEntity();
            recomNav.setCate_name("推荐");
            mSelectedDatas.add(1, recomNav);
            mSelectedDatas.addAll(listAllDatas);
            //拿到本地持久化的企业自定义标题
            List<HomeBannerBean.BodyEntity.NavEntity> navEntityList = getDataList(AppConstants.topColumnSelfKey);
            for (int i = 0; i < navEntityList.size(); i++) {
                HomeBannerBean.BodyEntity.NavEntity nav = navEntityList.get(i);
                //判断本地持久化的数据后台是否增加
                if (!checkLoalHave(listAllDatas, nav)) {
                    //添加企业自定义标题到标题集合
                    mSelectedDatas.add(nav);
                }
            }
            if (isAdded())
                setData();
        } else {//从本地加载数据
            setLocaData();
        }
    }

    //判断本地持久化的数据后台是否增加
    public boolean checkLoalHave(List<HomeBannerBean.BodyEntity.NavEntity> listAllDatas, HomeBannerBean.BodyEntity.NavEntity nav) {
        // Matches on cate_id only and stops at the first hit. Each entry of listAllDatas needs a
        // non-null cate_id, because equals is called on it.
        boolean isHave = false;
        for (int j = 0; j < listAllDatas.size(); j++) {
            HomeBannerBean.BodyEntity.NavEntity navX = listAllDatas.get(j);
            String code = navX.getCate_id();
            if (code.equals(nav.getCate_id())) {
                isHave = true;
                break;
            }
        }
        return isHave;
    }

    @Override
    public void onError() {
//        从本地拿去数据解析展示
        List<HomeBannerBean.BodyEntity.NavEntity> list = getDataList(AppConstants.topColumnKey);
        // As on the other paths, the fixed follow and recommend entries are added first, so the
        // tab titles match the two fixed pages that setData puts at 0 and 1.
        mSelectedDatas.clear();
        HomeBannerBean.BodyEntity.NavEntity attenNav = new HomeBannerBean.BodyEntity.NavEntity();
        attenNav.setCate_name("关注");
        mSelectedDatas.add(0, attenNav);
        HomeBannerBean.BodyEntity.NavEntity recomNav = new HomeBannerBean.BodyEntity.NavEntity();
        recomNav.setCate_name("推荐");
        mSelectedDatas.add(1, recomNav);
        mSelectedDatas.addAll(list);
        if (isAdded())
            setData();
    }

    //数据持久化
    public void setDataList(List<HomeBannerBean.BodyEntity.NavEntity> datasList, String key) {
        // A null or empty list is not written, so any earlier value under key stays.
        if (datasList == null || datasList.size() <= 0) return;
        String json = mGson.toJson(datasList);
        dataCache.put(key, json);
    }

    //根据事件传入的标题定位标签
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCoulmn(StringBox column) {
        // Selects the first tab whose name equals the event text. If no name matches, the current
        // tab stays.
        for (int i = 0; i < mSelectedDatas.size(); i++) {
            if (column.getText().equals(mSelectedDatas.get(i).getCate_name())) {
                mTabLayout.setCurrentItem(i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void netStateChanged(FlagHolder netState) {
        // Any network-state event reloads the channel list; the event's contents are not read.
        mHomePresenter.loadBanners();
    }

    public void setData() {
        // Entries 0 and 1 of mSelectedDatas serve only as titles, because their pages are created
        // here with fixed codes. The loop below therefore starts at 2.
        mFragments.clear();
        mFragments.add(0, AttentionFragment.newInstance("关注", "88888888"));
        mFragments.add(1, RecommendListFragment.newInstance("推荐", "99999999"));
        for (int i = 2; i < mSelectedDatas.size(); i++) {
            // From index 2 on, each entry needs a non-null cate_name and cate_id, since both are
            // trimmed. Entries marked isSelfNav get a CompanyMainFragment built from the id alone;
            // the others get a RecommendListFragment keyed by title and id.
            String title = mSelectedDatas.get(i).getCate_name().trim();
            String cate_id = mSelectedDatas.get(i).getCate_id().trim();
            if (mSelectedDatas.get(i).isSelfNav()) {//判断是否企业标签
                CompanyMainFragment nav = CompanyMainFragment.newInstance(cate_id);
                mFragments.add(nav);
            } else {
                RecommendListFragment nav = RecommendListFragment.newInstance(title, cate_id);
                mFragments.add(nav);
            }
        }
        mTitlePagerAdapter = new HomeFragmentPagerAdapter(getChildFragmentManager(), mFragments, mSelectedDatas);
        mViewPager.setAdapter(mTitlePagerAdapter);
        // The limit equals the tab count, so every page stays in memory once created instead of
        // being rebuilt when it is scrolled away.
        mViewPager.setOffscreenPageLimit(mSelectedDatas.size());
        mTabLayout.setTabPaddingLeftAndRight(DensityUtils.dp2px(mContext, 10.0F), DensityUtils.dp2px(mContext, 10.0F));
        mTabLayout.setupWithViewPager(mViewPager);
        // mToPosition starts at 1, the recommend tab, and only onLogout events change it.
        mTabLayout.setCurrentItem(mToPosition);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.to_search:
                mContext.startActivity(new Intent(mContext, SeachActivity.class));
                break;
            case R.id.logo:
                break;
            case R.id.icon_category:
                // The current page index is saved in AppConstants.pageCount before the channel
                // screen opens.
                AppConstants.pageCount=mViewPager.getCurrentItem();
                mContext.startActivity(new Intent(mContext, AllChannelActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in init, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
