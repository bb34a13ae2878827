/*
 * Shows a vertically scrolling list of short videos fetched page by page, with pull-to-refresh for
 * newer items and pull-up to load older ones. loadRolls posts the paging request and hands a
 * parsed list to onRollsLoaded, which decides from the SwipeToLoadLayout state whether to prepend,
 * append or fill the first page, and keeps topVid and bottomVid as cursors for the next refresh or
 * load. The items list is shared with RollAdapter, so each change to it is followed by a notify
 * call. Playback is released when the playing row scrolls away and follows pause, resume, back and
 * destroy, and an IntValueHolder event from EventBus bumps one row's hit count.
 */
package com.valtara.com.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.valtara.com.R;
import com.valtara.com.adapter.RollAdapter;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.RollBean;
import com.valtara.com.event.IntValueHolder;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.HttpManager;

import ijkvideoplayer.IJKVideoPlayer;
import ijkvideoplayer.VideoPlayerManager;
import ijkvideoplayer.video.StandardIJKVideoPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 滚动展示取得短视频
 */
public class RollActivity extends BaseActivity
        implements
        com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener {


    /**
     * These bound views are filled by RollActivity$$ViewBinder and nulled again on unbind.
     */
    @BindView(R.id.swipe_target)
    RecyclerView videoList;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * title_name文字名称
     */
    @BindView(R.id.title_name)
    TextView mTiltleName;
    /**
     * RelativeLayout back_per_info
     */
    @BindView(R.id.back_per_info)
    RelativeLayout mBack;
    /**
     * tv_nothing
     */
    @BindView(R.id.tv_nothing)
    TextView mTvNothing;
    @BindView(R.id.pb_loading)
    LinearLayout mProgressBar;
    /**
     * 顶部vid,底部vid
     */

    private String topVid;
    /**
     * Vid of the newest and oldest loaded items; both stay null until a non-empty page arrives.
     */
    private String bottomVid;

    /**
     * item列表
     */
    private List<RollBean.BodyBean.ListAllDataBean> items = new ArrayList<>();

    private RollAdapter adapter;
    /**
     * Read by the scroll listener: while true, a playing video keeps playing after its row leaves
     * the screen. Being static, it is shared by every instance.
     */
    public static boolean isPlayLocked;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discovery;
    }
    LinearLayoutManager layoutManager;
    @Override
    protected void initData() {
        // Registered before the first load; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mTiltleName.setText("快讯");
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        //竖向Recycler
         layoutManager = new LinearLayoutManager(activity);
        videoList.setLayoutManager(layoutManager);
        /*
         * Progress
         */
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.VISIBLE);

        adapter = new RollAdapter(activity, items);
        videoList.setAdapter(adapter);
        // Empty vid and fs request the first page; neither spinner is active then, so
        // onRollsLoaded takes its initial branch.
        loadRolls("", "");

        videoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


            }

            int firstVisible;
            int lastVisible;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisible = layoutManager.findFirstVisibleItemPosition();
                lastVisible = layoutManager.findLastVisibleItemPosition();
                // A negative playing position is treated as nothing playing.
                if (VideoPlayerManager.getInstance().getPlayingPosition() >= 0) {
                    // 当前播放的位置
                    int position = VideoPlayerManager.getInstance().getPlayingPosition();
                    // Example: rows 3 to 6 visible and row 8 playing, so all players are released
                    // and notifyDataSetChanged rebinds the rows.
                    if ((position < firstVisible || position > lastVisible) && !isPlayLocked ) {
                        IJKVideoPlayer.releaseAllVideos();
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 取得短视频列表接口
     *
     * @param vid 作为分页依据的vid
     * @param fs  下拉或者上拉的依据
     */

    private void loadRolls(String vid, String fs) {
        JSONObject headerJson = new JSONObject();
        JSONObject mBody = new JSONObject();
        JSONObject bodyJson = new JSONObject();

        try {
            //---Header

            /**
             * 用户id
             */
            headerJson.put("userid", PhoneLiveApplication.userId);
            headerJson.put("token",  PhoneLiveApplication.token);
            //---Body
            bodyJson.put("fs", fs);
            bodyJson.put("vid", vid);
            // Page size is fixed and sent as the string "7".
            bodyJson.put("perpage", "7");
            mBody.put("header", headerJson);
            mBody.put("body", bodyJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        /**
         * 日志打印
         */
        System.out.println("RollBean请求的url--->" + ApiUrls.rollUrl);
        HttpManager.getInstance(this).post(ApiUrls.rollUrl, mBody.toString
                (), new HttpManager.ResultCallback() {

            @Override
            public void onSuccess(String response) {
                // The progress view is hidden on any response, whether it parses or not.
                if (mProgressBar != null)
                    mProgressBar.setVisibility(View.GONE);
                System.out.println("RollBean返回的额数据--->" + response);
                //解析response
                RollBean rollBean = new Gson().fromJson(response, RollBean.class);
                // An unparseable response throws here. A non-zero header code or a missing list
                // stops the refresh or load spinner without changing the list.
                if (rollBean.getHeader().getCode() == 0) {
                    List<RollBean.BodyBean.ListAllDataBean> datas = rollBean.getBody()
                            .getListAllData();
                    if (datas != null) {
                        onRollsLoaded(datas);
                    } else {
                        stopLoading();
                    }

                } else {
                    stopLoading();
                }
            }

            @Override
            public void onFailure(IOException e) {
                if (mProgressBar != null)
                    mProgressBar.setVisibility(View.GONE);
                stopLoading();
            }
        });
    }

    /**
     * Clears whichever spinner is active without touching the list; the null check covers views
     * that are already unbound.
     */
    private void stopLoading() {
        if (swipeToLoadLayout == null)
            return;
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * 设置数据
     */
    private void onRollsLoaded(List<RollBean.BodyBean.ListAllDataBean> resultList) {
        //通过状态是否在刷新
        //下拉刷新
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
            if (resultList != null && resultList.size() > 0) {
                // Newer items go to the front. Example: items [v5, v4] and a refresh returning
                // [v7, v6] give [v7, v6, v5, v4], and topVid becomes v7.
                items.addAll(0, resultList);
                adapter.notifyDataSetChanged();
                topVid = resultList.get(0).getVid();
                AppToast.show("更新了" + resultList.size() + "条数据");
            } else {
                AppToast.show("已经是最新的");
            }
        }
        //上拉加载更多
        else if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);

            if (resultList != null && resultList.size() > 0) {
                items.addAll(resultList);
                adapter.notifyDataSetChanged();
                // The last element of the appended batch is the oldest item, so it becomes the
                // cursor for the next load-more.
                bottomVid = resultList.get(resultList.size() - 1).getVid();
            } else {
                AppToast.show("没有更多了");
            }
        }
        //初始化运行
        else {
            // The first page sets both cursors. An empty first page leaves them null, and a later
            // request then puts a null vid, which org.json's put treats as removing the key.
            if (resultList != null && resultList.size() > 0) {
                items.addAll(resultList);
                if (resultList.size() > 0) {
                    bottomVid = resultList.get(resultList.size() - 1).getVid();
                    topVid = resultList.get(0).getVid();
                }


                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused while the screen is hidden; onResume resumes it.
        VideoPlayerManager.pause();
        Log.e("fragment", "onPause()");
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoPlayerManager.resume();
        Log.e("fragment", "onResume()");
    }

    @Override
    public void onLoadMore() {
        // Load-more asks with fs "2" for items after the oldest vid loaded so far.
        loadRolls(bottomVid, "2");
    }

    @Override
    public void onRefresh() {
        // Refresh asks with fs "1" for items newer than topVid.
        loadRolls(topVid, "1");
    }


    /**
     * 全屏播放视频逻辑
     */
    @Override
    public void onBackPressed() {
        // A true result means the player left full screen, so the press is consumed and the
        // activity stays.
        if (!StandardIJKVideoPlayer.backFromFullScreen(this)) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with initData, and releasing frees any player still held.
        EventBus.getDefault().unregister(this);
        IJKVideoPlayer.releaseAllVideos();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickRollEvent(IntValueHolder holder) {
        // The event value is a row index into items, and an index out of range throws. hits must
        // be a decimal integer string: "41" becomes "42", and notifyItemChanged redraws just that
        // row.
        RollBean.BodyBean.ListAllDataBean itemBean = items.get(holder.getValue());
        int oldHits = Integer.parseInt(itemBean.getHits());
        itemBean.setHits(String.valueOf(oldHits + 1));

        adapter.notifyItemChanged(holder.getValue());

    }

    @OnClick(R.id.back_per_info)
    public void onViewClicked() {
        // Reached through the ViewBinder's debounced click on back_per_info.
        finish();
    }
}
