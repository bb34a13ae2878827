/*
 * Shows one category's video list in a pull-to-refresh RecyclerView and keeps inline video
 * playback in step with scrolling, visibility and the fragment lifecycle. init reads the title
 * code and category id from the arguments, then asks a CategoryLoader built with this fragment to
 * load data. The loader answers through onGetDataSuccess, which installs a fresh VideoListAdapter,
 * or through onError, which only hides the progress image and stops refreshing. Pull-to-refresh
 * goes back through the same loader with the refresh flag set, while load-more fetches nothing and
 * just ends after a delay. Playback is released when the fragment is hidden, loses visibility or
 * destroys its view, and when the playing row scrolls off screen outside landscape.
 */
package com.valtara.com.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.valtara.com.R;
import com.valtara.com.activity.goods.PersonalView;
import com.valtara.com.adapter.VideoListAdapter;
import com.valtara.com.app.AppConstants;
import com.valtara.com.bean.HomeBannerEntity;
import com.valtara.com.bean.PersonalBean;
import com.valtara.com.net.CategoryLoader;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.DataCache;

import ijkvideoplayer.IJKVideoPlayer;
import ijkvideoplayer.VideoPlayerManager;

import java.util.List;

public class ListVideoFragment extends BaseFragment implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener, PersonalView {
    /**
     * Shared by every instance because it is static; starting at 0 means the first visible hint
     * after the layout exists always passes the ten-minute check.
     */
    public static long LAST_TIME = 0;
    /**
     * True while the device is in landscape, as set in onConfigurationChanged; while true, the
     * scroll listener does not release the player.
     */
    public boolean mFull;
    private LinearLayoutManager layoutManager;
    private RecyclerView mRecyclerView;
    private SwipeToLoadLayout swipeToLoadLayout;
    private RelativeLayout mNoNetState;
    private ImageView mNoNetImgv;
    private ImageView mProgressBar;
    private DataCache dataCache;


    private CategoryLoader mvpPresenter;
    private Gson mGson = new Gson();

    private List<HomeBannerEntity.BodyEntity> bodyEntitesFlyBanner;
    private String mTitleCode = "";
    private String mCateId;
    private VideoListAdapter mRecommendListAdapter;
    /**
     * Starts false, is set true by the first onRefresh and is never cleared, so after one pull
     * every later success, including a retry from the no-network button, shows the refresh toast
     * and stops the spinner.
     */
    private boolean mIsReFresh;

    /**
     * Stores the title code under AppConstants.dataKey and the category id under "cate_id"; init
     * reads both back from the arguments.
     */
    public static ListVideoFragment newInstance(String titleCode, String cate_id) {
        ListVideoFragment listVideoFragment = new ListVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AppConstants.dataKey, titleCode);
        bundle.putString("cate_id", cate_id);
        listVideoFragment.setArguments(bundle);
        return listVideoFragment;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Any loss of visibility releases every player, not only the one in this list.
        if (!isVisibleToUser){
            IJKVideoPlayer.releaseAllVideos();
        }
        // refresh again when shown after more than ten minutes
        if (System.currentTimeMillis()- LAST_TIME >1000*60*10&&isVisibleToUser&&swipeToLoadLayout!=null){
            LAST_TIME = System.currentTimeMillis();
            swipeToLoadLayout.setRefreshing(true);
        }

    }
    @Override
    public View getLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_video_list, null);
    }



    @Override
    protected void init() {
        mNoNetState = (RelativeLayout) rootView.findViewById(R.id.no_net_state);
        mNoNetImgv = (ImageView) rootView.findViewById(R.id.no_net_btn);
        mProgressBar = (ImageView) rootView.findViewById(R.id.pb);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.swipe_target);
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoad);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        mNoNetImgv.setOnClickListener(this);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(layoutManager);
        dataCache = DataCache.getInstance(mContext);
        mvpPresenter = new CategoryLoader(this);
        // getArguments() must be non-null, so the fragment has to be created through newInstance
        // or otherwise carry arguments.
        mTitleCode = getArguments().getString(AppConstants.dataKey);
        Log.e("cate_name",mTitleCode);
        mCateId = getArguments().getString("cate_id");
        mProgressBar.setVisibility(View.VISIBLE);
        mvpPresenter.loadCategoryData(mIsReFresh,mTitleCode,mCateId);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem;
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // A negative playing position means nothing is playing. For example, with rows 3
                // to 7 visible and row 9 playing, the player is released and the adapter redrawn,
                // unless mFull is set.
                if (VideoPlayerManager.getInstance().getPlayingPosition()>=0){
                    int  postion= VideoPlayerManager.getInstance().getPlayingPosition();
                    if ((postion < firstVisibleItem || postion > lastVisibleItem)&&!mFull){
                        IJKVideoPlayer.releaseAllVideos();
                        mRecommendListAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }



    @Override
    public void onGetDataSuccess(PersonalBean.BodyBean bodyBean) {

        // Each success builds a new adapter over the whole body instead of appending, so a refresh
        // replaces the list.
        mRecommendListAdapter = new VideoListAdapter(mContext,bodyBean,mTitleCode);
        mRecyclerView.removeAllViews();
        mRecyclerView.setAdapter(mRecommendListAdapter);
        mProgressBar.setVisibility(View.GONE);
        if (mIsReFresh) {
            AppToast.show("刷新完成");
            swipeToLoadLayout.setRefreshing(false);
        }
        if (mNoNetState.getVisibility() == View.VISIBLE) {
            mNoNetState.setVisibility(View.GONE);
        }
    }



    @Override
    public RelativeLayout getNoNetStateView() {

        return mNoNetState;
    }

    @Override
    public void onError() {
        mProgressBar.setVisibility(View.GONE);
        getDataFromLocal();
    }

    /**
     * Only stops the refresh spinner; nothing is read from dataCache.
     */
    private void getDataFromLocal() {

        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        mIsReFresh = true;
        mvpPresenter.loadCategoryData(mIsReFresh,mTitleCode,mCateId);
    }
    /**
     * Message 1 is the only one handled: it shows the no-more toast and ends the load-more
     * spinner.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what ==1){
                AppToast.show("没有更多了!");
                swipeToLoadLayout.setLoadingMore(false);
            }
        }
    };
    @Override
    public void onLoadMore() {

        // Nothing is requested; after 2000 ms the handler ends the load-more state, so loading
        // more always ends with no new rows.
        mHandler.sendEmptyMessageDelayed(1,2000);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no_net_btn:
                // Retries with the current refresh flag, so whether a success shows the toast
                // depends on whether the user has pulled to refresh before.
                mvpPresenter.loadCategoryData(mIsReFresh,mTitleCode,mCateId);
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation){
            case Configuration.ORIENTATION_LANDSCAPE:
                mFull = true;

                break;
            default:
                mFull = false;
                break;
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume so that the player stops while the fragment is in the background.
        VideoPlayerManager.pause();
        Log.e("fragment","onPause()");
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoPlayerManager.resume();
        Log.e("fragment","onResume()");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        IJKVideoPlayer.releaseAllVideos();
        Log.e("fragment","onDestroyView()");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing again resumes the paused player, while hiding releases all players rather than
        // pausing them.
        super.onHiddenChanged(hidden);
        if (!hidden)
        {
            VideoPlayerManager.resume();
        }else
        {
            IJKVideoPlayer.releaseAllVideos();
        }
    }
}
