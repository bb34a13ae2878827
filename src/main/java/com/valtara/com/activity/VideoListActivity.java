/*
 * Shows a paged list of videos for the category passed in the launching intent, with
 * pull-to-refresh and load-more. initData wires up the list, adapter and swipe layout, then starts
 * either a roll-data request or the first video request. loadVideos posts a JSON body to the
 * server and hands parsed lists to showVideos. showVideos prepends or appends to the videos list
 * and tracks the first and last video ids in topVid and bottomVid, which onRefresh and onLoadMore
 * send as cursors. A scroll listener and the lifecycle methods release, pause or resume the video
 * player as the list and screen change.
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

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.valtara.com.R;
import com.valtara.com.adapter.VideoListConlumAdapter;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.RollBean;
import com.valtara.com.bean.VideoModel;
import com.valtara.com.event.IntBox;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.HttpManager;

import ijkvideoplayer.IJKVideoPlayer;
import ijkvideoplayer.VideoPlayerManager;
import ijkvideoplayer.video.StandardIJKVideoPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频列表界面
 */
public class VideoListActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {


    @BindView(R.id.swipe_target)
    RecyclerView videoList;
    @BindView(R.id.title_name)
    TextView mTiltleName;
    @BindView(R.id.tv_nothing)
    TextView mTvNothing;
    @BindView(R.id.pb_loading)
    LinearLayout mProgressBar;

    private VideoListConlumAdapter adapter;
    private String cateId;
    private String cateName;
    /**
     * Passed to the adapter in initData; showVideos and onClickEvent change it and then notify the
     * adapter.
     */
    private List<VideoModel.BodyBean.VideolistBean> videos = new ArrayList<>();
    LinearLayoutManager layoutManager;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Id of the first video in the newest batch, sent as the cursor on refresh.
     */
    private String topVid;
    /**
     * Id of the last video loaded so far, sent as the cursor on load more.
     */
    private String bottomVid;
    @BindView(R.id.back_per_info)//返回
            RelativeLayout mBack;

    @Override
    public int getLayoutId() {
        // initData reads cateName, so these extras must be in place before it runs.
        cateId = getIntent().getStringExtra("cate_id");
        cateName = getIntent().getStringExtra("cate_name");
        return R.layout.fragment_discovery;
    }

    @Override
    protected void initData() {
        // Registration is undone in onDestroy; onClickEvent receives IntBox events while
        // registered.
        EventBus.getDefault().register(this);
        mTiltleName.setText(cateName);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        layoutManager = new LinearLayoutManager(activity);

        videoList.setLayoutManager(layoutManager);
        mProgressBar.setVisibility(View.VISIBLE);
        adapter = new VideoListConlumAdapter(activity, videos);
        videoList.setAdapter(adapter);
        //快讯请求轮播数据
        if (cateName.equals("快讯")) {
            loadRollData();
        } else {
            // The first load sends empty vid and fs, so no cursor is given; showVideos then takes
            // its branch for neither refreshing nor loading more.
            loadVideos("", "");
        }
        videoList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            int firstVisible;
            int lastVisible;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisible = layoutManager.findFirstVisibleItemPosition();
                lastVisible = layoutManager.findLastVisibleItemPosition();
                // A negative playing position means nothing is playing. Example: with rows 3 to 6
                // visible and the player on row 1, the player is released and the list redrawn,
                // unless isPlayLocked is set.
                if(VideoPlayerManager.getInstance().getPlayingPosition()>=0){
                    //当前播放的位置
                    int position =  VideoPlayerManager.getInstance().getPlayingPosition();
                    if((position<firstVisible || position > lastVisible)&&!isPlayLocked){
                        //播放中的条目滑出屏幕时释放播放器
                        IJKVideoPlayer.releaseAllVideos();
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

    }


    /**
     * Static, so it is shared by every instance; while it is true, the scroll listener leaves an
     * off-screen player running.
     */
    public static boolean isPlayLocked = false;


    private void loadRollData() {

        JSONObject parmaObject = new JSONObject();
        JSONObject headerData = new JSONObject();
        try {
            headerData.put("userid", PhoneLiveApplication.userId);
            headerData.put("token", PhoneLiveApplication.token);
            parmaObject.put("header", headerData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        System.out.println("ROLL_DATA请求的url--->" + ApiUrls.rollUrl);
        // The request carries only the user id and token; a reply with header code 0 passes its
        // list to showRollData.
        HttpManager.getInstance(this).post(ApiUrls.rollUrl, parmaObject.toString(), new HttpManager.ResultCallback() {

            @Override
            public void onFailure(IOException e) {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String response) {
                mProgressBar.setVisibility(View.GONE);
                System.out.println("ROLL_DATA返回的额数据--->" + response);
                Gson gson = new Gson();
                RollBean model = gson.fromJson(response, RollBean.class);
                if (model.getHeader().getCode() == 0) {
                    showRollData(model.getBody().getListAllData());
                }
            }
        });
    }

    private void showRollData(List<RollBean.BodyBean.ListAllDataBean> listAllData) {
    }

    /**
     * 加载视频列表
     */
    private void loadVideos(String vid, String fs) {
        JSONObject parmaObject = new JSONObject();
        JSONObject headerData = new JSONObject();
        JSONObject bodyData = new JSONObject();
        try {
            headerData.put("userid", PhoneLiveApplication.userId);
            headerData.put("token", PhoneLiveApplication.token);
            bodyData.put("cate_id", cateId);
            bodyData.put("fs", fs);
            bodyData.put("vid", vid);
            // Each request asks for up to 7 items. fs picks the direction, 1 from onRefresh and 2
            // from onLoadMore, and vid is the cursor.
            bodyData.put("perpage", "7");
            parmaObject.put("header", headerData);
            parmaObject.put("body", bodyData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("请求的url--->" + ApiUrls.videoListUrl);
        HttpManager.getInstance(this).post(ApiUrls.videoListUrl, parmaObject.toString(), new HttpManager.ResultCallback() {

            @Override
            public void onFailure(IOException e) {
                // The bound views are null once bindings are cleared, so a late callback skips
                // them.
                if (swipeToLoadLayout != null) {
                    if (swipeToLoadLayout.isRefreshing()) {
                        swipeToLoadLayout.setRefreshing(false);
                    }
                    if (swipeToLoadLayout.isLoadingMore()) {
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                }
                if (mProgressBar == null) return;
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String response) {
                if (mProgressBar == null) return;
                mProgressBar.setVisibility(View.GONE);
                System.out.println("返回的额数据--->" + response);
                Gson gson = new Gson();
                VideoModel model = gson.fromJson(response, VideoModel.class);
                // Only a code-0 reply with a non-null list reaches showVideos, which stops the
                // refresh or load-more indicator itself; every other reply stops them below.
                if (model.getHeader().getCode() == 0) {
                    List<VideoModel.BodyBean.VideolistBean> videolist = model.getBody().getVideolist();
                    if (videolist != null) {
                        showVideos(videolist);
                        return;
                    }
                }
                if (swipeToLoadLayout.isRefreshing()) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                if (swipeToLoadLayout.isLoadingMore()) {
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }
        });

    }

    /**
     * 加载数据之后现实视频列表
     */
    private void showVideos(List<VideoModel.BodyBean.VideolistBean> videolist) {
        // The swipe layout's state decides where the batch goes. Refreshing prepends it, loading
        // more appends it, and neither (the first load) appends it and sets both cursors.
        if (swipeToLoadLayout.isRefreshing()) {

            swipeToLoadLayout.setRefreshing(false);
            if (videolist != null && videolist.size() > 0) {
                // Prepending at index 0 keeps newer items on top. For example, 3 new items on a
                // list of 7 give 10 items with the new ones at positions 0 to 2, and topVid
                // becomes the first of them.
                videos.addAll(0, videolist);
                adapter.notifyDataSetChanged();
                topVid = videolist.get(0).getVid();
                AppToast.show("更新了" + videolist.size() + "条数据");
            } else {
                AppToast.show("已经是最新的");
            }
        } else if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
            if (videolist != null && videolist.size() > 0) {
                videos.addAll(videolist);
                adapter.notifyDataSetChanged();
                // The last item of the batch becomes the cursor for the next load more.
                bottomVid = videolist.get(videolist.size() - 1).getVid();
            } else {
                AppToast.show("没有更多了");
            }
        } else {
            if (videolist != null && videolist.size() > 0) {
                videos.addAll(videolist);
                if (videolist.size() > 0) {
                    bottomVid = videolist.get(videolist.size() - 1).getVid();
                    topVid = videolist.get(0).getVid();
                }
                adapter.notifyDataSetChanged();

            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pauses the player while the screen is not in front; onResume resumes it.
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
        loadVideos(bottomVid, "2");
    }

    @Override
    public void onRefresh() {
        loadVideos(topVid, "1");
    }


    @OnClick(R.id.back_per_info)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first; the activity handles it only if the player does
        // not consume it.
        if (StandardIJKVideoPlayer.handleBackPressed(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Undoes the registration from initData and releases any player, so playback stops with
        // the screen.
        IJKVideoPlayer.releaseAllVideos();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickEvent(IntBox box) {
        int value = box.getValue();
        VideoModel.BodyBean.VideolistBean videolistBean = videos.get(value);
        String hits = videolistBean.getHits();
        int i = Integer.parseInt(hits);
        i++;
        videolistBean.setHits(String.valueOf(i));
        adapter.notifyItemChanged(value);
    }
}
