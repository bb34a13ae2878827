/*
 * Shows a paged, pull-to-refresh list of video items from ApiUrls.videoHotUrl, with inline
 * playback. init binds the views, registers for EventBus, makes this fragment the swipe layout's
 * refresh and load-more listener, and makes the first request with empty cursors. getData posts a
 * JSON request. resolveData then uses the swipe layout's refreshing or loading-more state to
 * decide whether to prepend, append or fill the list, and it updates lastPos and currentPos, the
 * cursors that onRefresh and onLoadMore send back. Playback is released when the playing row
 * scrolls off screen, the fragment is hidden or becomes invisible, and EventBus IntWrapper events
 * raise a row's hit count.
 */
package com.valtara.com.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.valtara.com.R;
import com.valtara.com.adapter.SuperShopAdapter;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.AppConstants;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.SuperShopBean;
import com.valtara.com.event.IntWrapper;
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

public class SuperShopFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener {
    Unbinder unbinder;
    LinearLayoutManager linearLayoutManager;
    /**
     * lastPos holds the goods_id of the first item and is sent on refresh; currentPos holds the
     * goods_id of the last item and is sent on load-more. Both stay null until a non-empty page
     * arrives.
     */
    private String lastPos, currentPos;
    private String userId, token;
    private String vid = "0";
    private SuperShopAdapter superShopAdapter;
    /**
     * Static, so the value is shared by every instance. While it is true, scrolling the playing
     * row out of view does not release playback.
     */
    public static boolean mFull;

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
    @BindView(R.id.pb_loading)
    LinearLayout mProgressBar;

    /**
     * Handed to the adapter once in init and then changed only in place, so the adapter always
     * sees the current items.
     */
    List<SuperShopBean.BodyBean.VideolistBean> videolists = new ArrayList<>();
    private DataCache dataCache;

    public static SuperShopFragment newInstance(String data) {
        SuperShopFragment fragment = new SuperShopFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AppConstants.dataKey, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View getLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_discovery, null);
    }

    @Override
    protected void init() {
        // The returned unbinder is kept so onDestroyView can clear these bindings.
        unbinder = ButterKnife.bind(this, rootView);
        // Paired with the unregister in onDestroyView, so each view lifetime registers exactly
        // once.
        EventBus.getDefault().register(this);
        mTitleBack.setVisibility(View.GONE);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        linearLayoutManager = new LinearLayoutManager(mContext);
        videoList.setLayoutManager(linearLayoutManager);
        mTiltleName.setText("优品");
        superShopAdapter = new SuperShopAdapter(mContext, videolists);
        videoList.setAdapter(superShopAdapter);
        mProgressBar.setVisibility(View.VISIBLE);
        // With empty cursors, and since the swipe layout is neither refreshing nor loading more,
        // resolveData treats the result as the initial fill.
        getData("", "");
        //这块主要是RecycleView滑动的监听
        videoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem;
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: if row 2 is playing and rows 5 to 9 are visible, the player is released
                // and the rows are redrawn to their idle state. The check is skipped while mFull
                // is true.
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                //大于0说明有播放
                if (VideoPlayerManager.getInstance().getPlayingPosition() >= 0) {
                    //当前播放的位置
                    int position = VideoPlayerManager.getInstance().getPlayingPosition();
                    if ((position < firstVisibleItem || position > lastVisibleItem) && !mFull) {
                        IJKVideoPlayer.releaseAllVideos();
                        superShopAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void getData(String vid, String refresh) {

        // Any playback is stopped before every request, because the list is about to change.
        IJKVideoPlayer.releaseAllVideos();
        JSONObject jsonHeader = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonBody = new JSONObject();
        try {
            jsonHeader.put("userid", PhoneLiveApplication.userId);
            jsonHeader.put("token", PhoneLiveApplication.token);
            // fs is "1" for a refresh, "2" for load-more and "" for the first load. goods_id is
            // the cursor, and perpager asks for pages of 7.
            jsonBody.put("fs", refresh);
            jsonBody.put("goods_id", vid);
            jsonBody.put("perpager", "7");
            jsonObject.put("header", jsonHeader);
            jsonObject.put("body", jsonBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = ApiUrls.videoHotUrl;

        System.out.println("请求的url---->" + url);
        System.out.println("请求的数据--->" + jsonObject.toString());


        HttpManager.getInstance(getActivity()).post(url, jsonObject.toString(), new HttpManager.ResultCallback() {
            @Override
            public void onFailure(IOException e) {
                // Whichever indicator is active is stopped, so the swipe layout can take a new
                // gesture.
                if (swipeToLoadLayout != null) {
                    if (swipeToLoadLayout.isRefreshing()) {
                        swipeToLoadLayout.setRefreshing(false);
                    }
                    if (swipeToLoadLayout.isLoadingMore()) {
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                }
                ToastUtils.showShort(mContext, "网络请求错误");
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(String json) {

                System.out.println("返回的数据----->" + "" + json);

                // The loading view is hidden on success even if the code is nonzero; with a
                // nonzero code the swipe indicators are cleared below.
                if (mProgressBar == null) {
                    return;
                }
                mProgressBar.setVisibility(View.GONE);
                Log.e("discover", json);
                /**SuperShopBean 自定义实体类*/
                Gson gson = new Gson();
                SuperShopBean superShopBean = null;
                try {
                    superShopBean = gson.fromJson(json, SuperShopBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

                // A parse failure is caught above and leaves superShopBean null, which ends here
                // with a toast and no list change.
                if (superShopBean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }
                // Only code 0 changes the list. Any other code just stops the swipe indicators and
                // keeps the current items.
                if (superShopBean.getHeader().getCode() == 0) {
                    List<SuperShopBean.BodyBean.VideolistBean> list = superShopBean.getBody().getVideolist();
                    resolveData(list);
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


    private void resolveData(List<SuperShopBean.BodyBean.VideolistBean> list) {

        mProgressBar.setVisibility(View.GONE);
        // The swipe layout's state at response time decides which request this answers. On a
        // refresh the new items go in at index 0. For example, 3 new items are placed before the
        // old ones, lastPos becomes the first new id, the toast reports 3, and currentPos does not
        // change.
        if (swipeToLoadLayout.isRefreshing()) {
            videolists.addAll(0, list);
            superShopAdapter.notifyDataSetChanged();
            swipeToLoadLayout.setRefreshing(false);
            if (list.size() > 0) {
                lastPos = list.get(0).getGoods_id();
                AppToast.show("更新了" + list.size() + "条数据");
            } else {
                AppToast.show("已经是最新的");
            }
        } else if (swipeToLoadLayout.isLoadingMore()) {
            // Load-more appends to the end and moves currentPos to the last new item. An empty
            // page leaves currentPos alone and tells the user there is no more.
            videolists.addAll(list);
            superShopAdapter.notifyDataSetChanged();
            swipeToLoadLayout.setLoadingMore(false);
            if (list.size() > 0) {
                currentPos = list.get(list.size() - 1).getGoods_id();
            } else {
                AppToast.show("没有更多了");
            }
        } else {
            // The first load sets both cursors from the page. An empty page adds nothing and
            // leaves both cursors null.
            if (list.size() > 0) {
                videolists.addAll(list);
                if (list.size() > 0) {
                    currentPos = list.get(list.size() - 1).getGoods_id();
                    lastPos = list.get(0).getGoods_id();
                }
                superShopAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback follows the fragment lifecycle: paused here and resumed in onResume.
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
        // Unregistering comes first so no event reaches the fragment after its views are cleared.
        // Playback is released before unbinding.
        EventBus.getDefault().unregister(this);
        IJKVideoPlayer.releaseAllVideos();
        // After this the view fields are null. A late network failure skips its view calls, and a
        // late success returns early at the mProgressBar check.
        unbinder.unbind();
        Log.e("fragment", "onDestroyView()");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("fragment", isVisibleToUser + "");
        if (!isVisibleToUser) {//相当于Fragment的onPause
            Log.e("fragment", isVisibleToUser + "");
            // Losing visibility releases playback instead of pausing it, so nothing keeps playing
            // off screen.
            IJKVideoPlayer.releaseAllVideos();
        }
    }


    @Override
    public void onLoadMore() {
        // Requests the items after the last loaded one; resolveData appends them because the swipe
        // layout is loading more.
        getData(currentPos, "2");
    }

    @Override
    public void onRefresh() {
        // Requests items newer than the first loaded one; resolveData prepends them because the
        // swipe layout is refreshing.
        getData(lastPos, "1");
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        Log.e("onHiddenChanged", hidden + "");
        // Showing the fragment resumes the paused player, while hiding it releases all playback.
        if (!hidden) {
            VideoPlayerManager.resume();
        } else {
            IJKVideoPlayer.releaseAllVideos();
        }
    }

    public boolean onBackPressed() {//返回键
        // Returns true only when the player reports that it handled the back press; otherwise the
        // caller handles it.
        if (IJKVideoPlayer.handleBackPressed(getActivity())) {
            return true;
        } else {
            return false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickHotEvent(IntWrapper message) {
        Log.e("onHiddenChanged", "qqqqqqq");
        // The event's value is used as the adapter position. The hit count is stored as text, so
        // it is parsed, incremented and written back (for example "41" becomes "42"), and only
        // that row is redrawn.
        SuperShopBean.BodyBean.VideolistBean videoBean = videolists.get(message.getValue());
        int hit = Integer.parseInt(videoBean.getHits());
        videoBean.setHits(String.valueOf(hit + 1));
        superShopAdapter.notifyItemChanged(message.getValue());
    }

    private Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 ends an active load-more and shows a completion toast; other message codes
            // are ignored.
            switch (msg.what) {
                case 1:
                    if (swipeToLoadLayout.isLoadingMore()) {
                        swipeToLoadLayout.setLoadingMore(false);
                        AppToast.show("加载完成");
                    }
                    break;
            }

        }
    };
}
