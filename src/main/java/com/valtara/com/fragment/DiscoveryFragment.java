/*
 * Shows a paged list of videos loaded from the discovery endpoint, growing at both ends. init
 * binds views, registers for events and sends the first request. Pull-to-refresh and load-more
 * call getData with a cursor and a mode, and resolveData chooses prepend, append or first fill
 * from the swipe layout's current state. The vids of the first and last loaded items are kept in
 * lastPos and currentPos for the next request. Playback is released on scroll-out, hide, loss of
 * visibility and view destruction, and paused or resumed with the fragment.
 */
package com.valtara.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.valtara.com.R;
import com.valtara.com.activity.SeachActivity;
import com.valtara.com.adapter.DiscoveryVideoAdapter;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.AppConstants;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.DiscoverylBean;
import com.valtara.com.event.IntHolder;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.DataCache;
import com.valtara.com.utils.HttpManager;
import com.valtara.com.utils.ToastUtils;

import ijkvideoplayer.IJKVideoPlayer;
import ijkvideoplayer.VideoPlayerManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment:发现模块
 */
public class DiscoveryFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView videoList;
    @BindView(R.id.title_name)
    TextView mTiltleName;
    @BindView(R.id.back_per_info)
    RelativeLayout mTitleBack;
    @BindView(R.id.title_layout)
    RelativeLayout mRelativeLayoutTItle;
    private String userId;
    private String token;

    private DiscoveryVideoAdapter discoveryAdapter;

    /**
     * Shared with the adapter by reference; every change here is followed by a notify call so the
     * rows stay in step with the list.
     */
    List<DiscoverylBean.BodyBean.VideolistBean> videolists = new ArrayList<>();

    private String vid = "0";
    /**
     * Vid of the last item loaded so far, sent as the cursor for load-more; null until a first
     * non-empty load.
     */
    private String currentPos;
    /**
     * Vid of the newest item loaded so far, sent as the cursor for refresh; null until a first
     * non-empty load.
     */
    private String lastPos;
    private DataCache dataCache;

    Unbinder unbinder;
    @BindView(R.id.pb_loading)
    LinearLayout mProgressBar;//加载动画
    @BindView(R.id.to_search)
    RelativeLayout mToSearch;
    /**
     * Static, so one value is shared by every instance; while true, scrolling the playing row out
     * of view does not stop it.
     */
    public static boolean mFull;
    LinearLayoutManager linearLayoutManager;

    @Override
    public View getLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_discovery, null);
    }

    /**
     * The address is stored under dataKey; init reads it back and hands it to the adapter as a
     * string.
     */
    public static DiscoveryFragment newInstance(String addr) {
        DiscoveryFragment miniVideoFragment = new DiscoveryFragment();
        Bundle args = new Bundle();
        args.putString(AppConstants.dataKey, addr);
        miniVideoFragment.setArguments(args);
        return miniVideoFragment;
    }

    @Override
    protected void init() {
        // Needed for onClickEvent to receive IntHolder posts; onDestroyView unregisters.
        EventBus.getDefault().register(this);
        // Must run before any bound field is used below, since they are all null until then.
        unbinder = ButterKnife.bind(this, rootView);
        mTitleBack.setVisibility(View.GONE);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);


        linearLayoutManager = new LinearLayoutManager(mContext);
        videoList.setLayoutManager(linearLayoutManager);

        mToSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, SeachActivity.class));
            }
        });
        mTiltleName.setText("视频");

        // Concatenating with an empty string turns the stored argument into a String, giving
        // "null" if the key holds no value.
        discoveryAdapter = new DiscoveryVideoAdapter(mContext, videolists, getArguments().get(AppConstants.dataKey) + "");
        videoList.setAdapter(discoveryAdapter);
        mProgressBar.setVisibility(View.VISIBLE);
        // First load with an empty cursor and mode; since the swipe layout is neither refreshing
        // nor loading more, resolveData takes its first-fill branch.
        getData("", "");

        videoList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Kept as fields of the listener and overwritten on every scroll callback.
            int firstVisibleItem, lastVisibleItem;


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                Log.e("position", "onScrolled: " + VideoPlayerManager.getInstance().getPlayingPosition());
                // Only a non-negative playing position is compared against the visible range.
                if (VideoPlayerManager.getInstance().getPlayingPosition() >= 0) {

                    // For example, with rows 3 to 6 visible and a playing position of 2, the
                    // position falls below the range and playback is released.
                    int position = VideoPlayerManager.getInstance().getPlayingPosition();

                    // stop playback once the playing item scrolls out of view, unless in fullscreen
                    if ((position < firstVisibleItem || position > lastVisibleItem)) {
                        if (mFull == false) {
                            IJKVideoPlayer.releaseAllVideos();
                            // Rebinds every row after the release.
                            discoveryAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });

    }


    /**
     * Sends one page request where vid is the cursor and fs the mode: "1" from onRefresh, "2" from
     * onLoadMore and "" for the first load. Any playing video is released first, and the body
     * always asks for 7 items per page.
     */
    private void getData(String vid, String fs) {
        IJKVideoPlayer.releaseAllVideos();
        JSONObject head = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        JSONObject requestJsonobj = new JSONObject();
        try {
            head.put("userid", PhoneLiveApplication.userId);
            head.put("token", PhoneLiveApplication.token);

            jsonObject1.put("fs", fs);
            jsonObject1.put("vid", vid);
            jsonObject1.put("perpage", "7");

            requestJsonobj.put("header", head);
            requestJsonobj.put("body", jsonObject1);

        } catch (JSONException e) {
            // A JSON error is only logged, and the request is still sent with whatever was put
            // before it.
            e.printStackTrace();
        }
        String REQUSER_URL = ApiUrls.videoDiscoveryUrl;
        System.out.println("请求的url---->" + REQUSER_URL);
        System.out.println("请求的数据--->" + jsonObject1.toString());

        // Both callbacks touch bound views, so they check for the nulls that unbinding leaves.
        HttpManager.getInstance(getActivity()).post(REQUSER_URL, requestJsonobj.toString(), new HttpManager.ResultCallback() {
            @Override
            public void onFailure(IOException e) {
                ToastUtils.showShort(mContext, "网络请求错误");
                // After the view is destroyed these fields are null, hence the checks before
                // stopping the spinners.
                if (swipeToLoadLayout != null) {
                    if (swipeToLoadLayout.isRefreshing()) {
                        swipeToLoadLayout.setRefreshing(false);
                    }
                    if (swipeToLoadLayout.isLoadingMore()) {
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                }
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.GONE);
                }

            }

            @Override
            public void onSuccess(String response) {
                System.out.println("返回的数据----->" + response);
                // A response arriving after onDestroyView() finds the binding cleared and is
                // dropped.
                if (mProgressBar == null) {
                    return;
                }
                mProgressBar.setVisibility(View.GONE);
                Log.e("discover", response);
                Gson gson = new Gson();
                DiscoverylBean discoverylBean = null;
                try {
                    discoverylBean = gson.fromJson(response, DiscoverylBean.class);
                } catch (JsonSyntaxException ex) {
                    ex.printStackTrace();
                }
                // Null here covers both a caught syntax error and input that Gson maps to no
                // object.
                if (discoverylBean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }
                // A non-zero code only stops the refresh or load-more spinner.
                if (discoverylBean.getHeader().getCode() == 0) {
                    resolveData(discoverylBean.getBody().getVideolist());
                } else {
                    if (swipeToLoadLayout.isRefreshing()) {
                        swipeToLoadLayout.setRefreshing(false);
                    }
                    if (swipeToLoadLayout.isLoadingMore()) {
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                }

            }
        });

    }

    /**
     * The branch is chosen by the swipe layout's state when the response arrives. Example: with
     * v10 to v4 loaded, a refresh returning v12, v11 gives v12, v11, v10 to v4 and sets lastPos to
     * v12; a load-more returning v3, v2 appends them and sets currentPos to v2.
     */
    private void resolveData(List<DiscoverylBean.BodyBean.VideolistBean> videolist) {
        mProgressBar.setVisibility(View.GONE);
        if (swipeToLoadLayout.isRefreshing()) {
            // Inserting at index 0 keeps the newer items above the old ones.
            videolists.addAll(0, videolist);
            discoveryAdapter.notifyDataSetChanged();
            swipeToLoadLayout.setRefreshing(false);

            if (videolist.size() > 0) {
                lastPos = videolist.get(0).getVid();
                AppToast.show("更新了" + videolist.size() + "条数据");
            } else {
                AppToast.show("已经是最新的");
            }
        } else if (swipeToLoadLayout.isLoadingMore()) {
            videolists.addAll(videolist);
            discoveryAdapter.notifyDataSetChanged();

            swipeToLoadLayout.setLoadingMore(false);
            if (videolist.size() > 0) {
                // Only the load-more cursor moves here; lastPos keeps its value.
                currentPos = videolist.get(videolist.size() - 1).getVid();
            } else {
                AppToast.show("我是有底线的");
            }
        } else {
            // An empty first load leaves the list and both cursors untouched.
            if (videolist.size() > 0) {
                videolists.addAll(videolist);

                if (videolist.size() > 0) {
                    currentPos = videolist.get(videolist.size() - 1).getVid();
                    lastPos = videolist.get(0).getVid();
                }
                discoveryAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paused and resumed with the fragment so playback follows its lifecycle.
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
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        IJKVideoPlayer.releaseAllVideos();
        // Unbinding sets every bound view to null, which the null checks in getData's callbacks
        // rely on when a response comes late.
        unbinder.unbind();
        Log.e("fragment", "onDestroyView()");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("fragment", isVisibleToUser + "");
        // Leaving the user's view releases playback; becoming visible again does not restart it.
        if (!isVisibleToUser) {
            Log.e("fragment", isVisibleToUser + "");
            IJKVideoPlayer.releaseAllVideos();
        }
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {
        // Sends the vid of the last loaded item, null if nothing has loaded yet.
        getData(currentPos, "2");
    }

    /**
     * 下拉刷新数据
     */
    @Override
    public void onRefresh() {
        // Sends the vid of the newest loaded item.
        getData(lastPos, "1");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("onHiddenChanged", hidden + "");
        // Showing the fragment resumes the player; hiding it releases every video rather than
        // pausing.
        if (!hidden) {
            VideoPlayerManager.resume();
        } else {
            IJKVideoPlayer.releaseAllVideos();
        }
    }

    public boolean onBackPressed() {
        // True when the player handled the back press, so the caller should not act on it.
        if (IJKVideoPlayer.handleBackPressed(getActivity())) {
            return true;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickEvent(IntHolder holder) {
        Log.e("onHiddenChanged", "qqqqqqq");
        // The event value is used as a list index, so it must lie within videolists; the hit count
        // is parsed as an int and increased by one, so "41" becomes "42", and only that row is
        // redrawn.
        DiscoverylBean.BodyBean.VideolistBean videolistBean=videolists.get(holder.getValue());
        videolistBean.setHits(String.valueOf(Integer.parseInt(videolistBean.getHits())+1));
        discoveryAdapter.notifyItemChanged(holder.getValue());
    }
}
