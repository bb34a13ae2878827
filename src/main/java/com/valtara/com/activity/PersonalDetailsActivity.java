/*
 * Shows a category's item list with pull-to-refresh and video playback in a RecyclerView. The
 * category id, type and title come from the launching intent. initData hands the id and type to a
 * PersonalDataRequest, and the activity implements onGetDataSuccess and onError from PersonalView
 * to handle the outcome. Each successful result builds a new adapter and swaps it in. A scroll
 * listener releases the playing video once its row leaves the screen, and lifecycle hooks pause,
 * resume and release the shared player.
 */
package com.valtara.com.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.valtara.com.R;
import com.valtara.com.activity.goods.PersonalView;
import com.valtara.com.adapter.PersonalListAdapter;
import com.valtara.com.bean.PersonalBean;
import com.valtara.com.net.PersonalDataRequest;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.DataCache;

import ijkvideoplayer.IJKVideoPlayer;
import ijkvideoplayer.VideoPlayerManager;
import ijkvideoplayer.video.StandardIJKVideoPlayer;

public class PersonalDetailsActivity extends BaseActivity implements OnLoadMoreListener,OnRefreshListener,PersonalView{

    @BindView(R.id.back_per_info)
    RelativeLayout mBackInfo;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;
    @BindView(R.id.no_net_state)
    RelativeLayout noNetState;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.pb)
    ImageView mProgressBar;
    @BindView(R.id.no_net_btn)
    ImageView noNetBtn;
    private DataCache dataCache;

    private PersonalListAdapter personalAdapter;

    /**
     * Set from intent extras in getLayoutId; getStringExtra returns null for an absent extra, so
     * in that case the "" defaults of cateId and title are replaced by null.
     */
    private String type;
    private String cateId = "";
    private String title = "";
    private boolean isScrolling;
    private LinearLayoutManager layoutManager;

    /**
     * When true, the scroll listener leaves a video playing after its row has scrolled out of
     * view.
     */
    private boolean keepVideoPlaying = false;
    private PersonalDataRequest personalPresenter;
    /**
     * Passed to every loadData call; only onRefresh sets it, so the initial load and any retry
     * before a pull-to-refresh pass false.
     */
    private boolean isRefreshing;

    @Override
    public int getLayoutId() {
        // Intent extras are read here, alongside supplying the layout, and initData later uses
        // title, cateId and type.
        type = getIntent().getStringExtra("type");
        cateId = getIntent().getStringExtra("cate_id");
        title = getIntent().getStringExtra("cate_name");
        return R.layout.activity_personal_details;
    }

    @Override
    protected void initData() {
        titleName.setText(title);

        swipeToLoad.setOnRefreshListener(this);
        swipeToLoad.setOnLoadMoreListener(this);

        swipeToLoad.setLoadMoreEnabled(true);
        layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(layoutManager);

        // The progress view stays visible until onGetDataSuccess or onError hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        dataCache = DataCache.getInstance(activity);
        personalPresenter = new PersonalDataRequest(this);

        personalPresenter.loadData(isRefreshing,cateId,type);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisible;
            int lastVisible;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Log.e("videoTest","RecyclerView.SCROLL_STATE_IDLE");

                        isScrolling = false;

                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        Log.e("videoTest","RecyclerView.SCROLL_STATE_DRAGGING");

                        isScrolling = true;

                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        isScrolling = true;
                        Log.e("videoTest","RecyclerView.SCROLL_STATE_SETTLING");
                        break;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                firstVisible = layoutManager.findFirstVisibleItemPosition();
                lastVisible = layoutManager.findLastVisibleItemPosition();
                // Only a non-negative playing position is compared against the visible range.
                if (VideoPlayerManager.getInstance().getPlayingPosition() >= 0) {
                    //当前播放的位置
                    int position = VideoPlayerManager.getInstance().getPlayingPosition();
                    Log.e("HUADONG", " position :  " + position );
                    // Example: with rows 3 to 7 visible and the video at row 9, the position
                    // exceeds lastVisible, so all videos are released and the list is redrawn.
                    if ((position < firstVisible || position > lastVisible) && !keepVideoPlaying) {
                        //播放项已滑出可见范围
                        IJKVideoPlayer.releaseAllVideos();
                        personalAdapter.notifyDataSetChanged();
                    }
                }

            }
        });
    }

    @Override
    public void onGetDataSuccess(PersonalBean.BodyBean body) {
        // A fresh adapter is built for each result, replacing the previous list rather than
        // appending to it.
        personalAdapter = new PersonalListAdapter(activity,body,cateId);
        mProgressBar.setVisibility(View.GONE);
        mRecyclerView.removeAllViews();

        mRecyclerView.setAdapter(personalAdapter);
        // The completion toast and stopping the spinner happen only for loads started with
        // isRefreshing true.
        if (isRefreshing){
            AppToast.show("刷新完成");

            swipeToLoad.setRefreshing(false);
        }
        // A successful load hides the no-network layout if it was showing.
        if (noNetState.getVisibility() == View.VISIBLE){
            noNetState.setVisibility(View.GONE);
        }
    }

    @Override
    public RelativeLayout getNoNetStateView() {
        // Returns the no-network layout, the same one that onGetDataSuccess hides on success.
        return noNetState;
    }

    /**
     * On failure the progress view is hidden and the refresh spinner stopped; the list keeps
     * whatever it last showed.
     */
    @Override
    public void onError() {
        mProgressBar.setVisibility(View.GONE);
        stopRefreshing();
    }

    private void stopRefreshing(){
        swipeToLoad.setRefreshing(false);
    }


    @Override
    public void onRefresh() {
        // Marks later loads as refreshes, so onGetDataSuccess stops the spinner and shows the
        // completion toast.
        isRefreshing = true;
        personalPresenter.loadData(isRefreshing,cateId,type);

    }

    //消息1：加载更多结束，没有更多数据
    private Handler loadMoreHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1, sent by onLoadMore, is handled; it ends the load-more state after
            // announcing that there is nothing more.
            if (msg.what == 1){
                AppToast.show("没有更多了!");
                // The delayed message can arrive after unbind has nulled swipeToLoad, hence the
                // check.
                if (swipeToLoad != null)
                    swipeToLoad.setLoadingMore(false);
            }
        }
    };
    @Override
    public void onLoadMore() {
        // Nothing is fetched here: load-more ends two seconds later with the "no more" notice.
        loadMoreHandler.sendEmptyMessageDelayed(1,2000);

    }

    @OnClick({R.id.back_per_info,R.id.no_net_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_per_info:
                finish();
                break;
            case R.id.no_net_btn:
                // Retries the same request with the current id, type and refresh flag.
                personalPresenter.loadData(isRefreshing,cateId,type);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // If the player consumes the back press, the activity stays open.
        if (StandardIJKVideoPlayer.handleBackPressed(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing and resuming the shared player follow the activity's own pause and resume.
        VideoPlayerManager.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoPlayerManager.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player so that none outlives the screen.
        IJKVideoPlayer.releaseAllVideos();
    }

}
