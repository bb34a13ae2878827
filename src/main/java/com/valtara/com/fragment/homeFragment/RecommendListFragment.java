/*
 * Shows one channel's article list in a RecyclerView, with pull-to-refresh and load-more from
 * SwipeToLoadLayout. newInstance stores the channel name and code as arguments, initPrepare reads
 * them, and initData asks HomeListRequest, which gets this fragment as its HomeView, for the first
 * page. Each first load or refresh builds a new RecommendListAdapter and then posts message 4 to
 * mHandler. That message starts the finance channel's market index poll or the recommend channel's
 * rolling headline cycle, and both push data into the current adapter. Load-more pages only the
 * recommend channel, and onDestroy clears mHandler's queue.
 */
package com.valtara.com.fragment.homeFragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.valtara.com.R;
import com.valtara.com.activity.goods.HomeView;
import com.valtara.com.adapter.homeadapter.RecommendListAdapter;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.AppConstants;
import com.valtara.com.bean.HomeBannerEntity;
import com.valtara.com.bean.HomeDefaultBean;
import com.valtara.com.bean.RollBean;
import com.valtara.com.bean.SerirtyIndexBean;
import com.valtara.com.net.HomeListRequest;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.fragment.BaseFragmentHome;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.DataCache;
import com.valtara.com.utils.TimeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendListFragment extends BaseFragmentHome implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener, HomeView {
    private static final String TAG = "RecommendListFragment";
    private Gson mGson = new Gson();
    private RecyclerView mRecyclerView;
    private RelativeLayout mNoNetState;
    private SwipeToLoadLayout swipeToLoadLayout;
    private ImageView mNoNetImgv;
    private LinearLayout mProgressBar;
    private RecommendListAdapter mRecommendListAdapter;
    /**
     * Set by a pull-to-refresh and passed to every later loadHome call. onError uses it to decide
     * whether to end the refresh spinner.
     */
    private boolean mIsReFresh;
    private HomeListRequest mvpPresenter;
    private String mTitleCode = "";
    private String mTitleName = "";
    HomeDefaultBean.BodyEntity mBodyEntity;
    public static long LAST_TIME;
    private DataCache dataCache;
    private List<HomeBannerEntity.BodyEntity> bodyEntitesFlyBanner;
    /**
     * Page 1 comes from the first load, so load-more starts at 2; every first load or refresh
     * starts the count again.
     */
    int page = 2;

    @Override
    protected void initPrepare() {
        mNoNetState = (RelativeLayout) mRootView.findViewById(R.id.no_net_state);
        mNoNetImgv = (ImageView) mRootView.findViewById(R.id.no_net_btn);
        mProgressBar = (LinearLayout) mRootView.findViewById(R.id.pb_loading);
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.swipe_target);
        swipeToLoadLayout= (SwipeToLoadLayout) mRootView.findViewById(R.id.swipeToLoad);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setReleaseToLoadingMoreScrollingDuration(0);
        mNoNetImgv.setOnClickListener(this);
        LinearLayoutManager lmanager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(lmanager);
        dataCache = DataCache.getInstance(getActivity());
        mvpPresenter = new HomeListRequest(this);
        Bundle mBundle = getArguments();
        // getArguments is filled only through newInstance, so a page created any other way has no
        // bundle to read here.
        mTitleName = mBundle.getString(AppConstants.cateNameKey);
        mTitleCode = mBundle.getString(AppConstants.cateIdKey);
    }

    @Override
    protected void initData() {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.VISIBLE);
        mvpPresenter.loadHome(mIsReFresh, mTitleCode);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recoomend_list, null);
    }

    /**
     * The title decides which extras and paging the page gets, because handler message 4 and
     * onLoadMore compare it with fixed names. The code is what every loadHome and loadMore call
     * asks for.
     */
    public static RecommendListFragment newInstance(String title, String mTitleCode) {
        RecommendListFragment fragment = new RecommendListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AppConstants.cateNameKey, title);
        bundle.putString(AppConstants.cateIdKey, mTitleCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onGetDataSuccess(HomeDefaultBean.BodyEntity body) {
        mBodyEntity = body;
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
        // A new adapter replaces the old one on each first load or refresh. Items added by
        // load-more are dropped, and page goes back to 2 to match.
        mRecommendListAdapter = new RecommendListAdapter(mContext, body,mTitleName);
        page = 2;
        mRecyclerView.removeAllViews();
        mRecyclerView.setAdapter(mRecommendListAdapter);
        // Ends the spinner left on by onRefresh or refresh, and hides the no-network view if an
        // earlier failure showed it.
        if (swipeToLoadLayout.isRefreshing())
            swipeToLoadLayout.setRefreshing(false);
        if (mNoNetState.getVisibility() == View.VISIBLE)
            mNoNetState.setVisibility(View.GONE);
        //请求首屏附加数据
        mHandler.sendEmptyMessageDelayed(4,500);
    }

    @Override
    public RelativeLayout getNoNetStateView() {
        return mNoNetState;
    }

    @Override
    public void onError() {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.GONE);
        // getDataFromLocal reads no cache. It only ends the refresh spinner when the failed load
        // was a refresh, so the list on screen stays as it was.
        getDataFromLocal();
    }

    private void getDataFromLocal() {
        if (mIsReFresh) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        mIsReFresh = true;
        mvpPresenter.loadHome(mIsReFresh, mTitleCode);
    }

    public void refresh() {
        try {
            // Shows the spinner and a toast, then reloads with the current mIsReFresh flag. Any
            // exception, such as one from views not yet bound, is dropped without notice.
            swipeToLoadLayout.setRefreshing(true);
            Toast.makeText(mContext,"刷新",Toast.LENGTH_SHORT).show();
            mvpPresenter.loadHome(mIsReFresh, mTitleCode);
        }catch (Exception e){}

    }


    @Override
    public void onLoadMore() {
        swipeToLoadLayout.setLoadingMore(false);
        // Only the recommend channel pages further. It asks for the current page number, which
        // onGetDataMoreSuccess raises by one, so the first load-more asks for page 2 and the next
        // for page 3. Other channels just end the load-more state.
        if ("推荐".equals(mTitleName)){
            mvpPresenter.loadMore(page,mTitleCode);
        }else {
            stopLoadmore();
        }
    }

    @Override
    public void onGetDataMoreSuccess(HomeDefaultBean.BodyEntity body) {
        // The page count rises only on success, so a failed load-more asks for the same page next
        // time.
        page++;
        // Items are appended to the adapter built by the first load, so mRecommendListAdapter must
        // already be set by onGetDataSuccess.
        mRecommendListAdapter.buildItems(body.getListAllData());
        mRecommendListAdapter.notifyDataSetChanged();
        if(swipeToLoadLayout != null && swipeToLoadLayout.isLoadingMore() ){
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    //停止加载更多动画
    public void stopLoadmore() {
        // The end-of-list toast appears only while the load-more state is still on. noHaveMoreData
        // and handler message 1 also end here.
        if(swipeToLoadLayout != null && swipeToLoadLayout.isLoadingMore() ){
            AppToast.show("我是有底线的!");
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void noHaveMoreData() {
        stopLoadmore();
    }

    /**
     * Interval in milliseconds between rolling headline updates for message 3.
     */
    private int TIME=3000;
    @Override
    protected void onInvisible() {}

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending messages 2 and 3, which would otherwise keep rescheduling themselves and
        // update the adapter after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no_net_btn:
                mvpPresenter.loadHome(mIsReFresh, mTitleCode);
                break;
        }
    }
    private List<RollBean.BodyBean.ListAllDataBean> mRollinfo;
    int index = 0;
    /**
     * Bound to the looper of the thread that creates the fragment. Message 1 ends load-more, 2
     * refreshes the market index, 3 shows the next rolling headline, and 4 starts the extras after
     * a first load.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    stopLoadmore();
                    break;
                case 2:
                    getSecurityIndexData();
                    break;
                case 3://顶部滚动数据更新
                    // Moves round-robin through the headlines: with 3 items the index goes 1, 2,
                    // 0, 1. The first update shows item 1, not item 0. An empty list stops the
                    // cycle until the next getRollData.
                    if (mRollinfo.isEmpty()) break;
                    if (index < mRollinfo.size()) {
                        // 往下顺序轮询取数据
                        index++;
                        if (index == mRollinfo.size()) index = 0;
                    } else {
                        index = 0;
                    }
                    RollBean.BodyBean.ListAllDataBean listAllDataBean = mRollinfo.get(index);
                    mRecommendListAdapter.updateRollData(listAllDataBean);
                    // getRollData posts a new message 3 after each first load. This check keeps a
                    // single chain running: if a delayed 3 is already waiting, handling the new
                    // one adds no second delayed message.
                    if (!mHandler.hasMessages(3)) {
                        mHandler.sendEmptyMessageDelayed(3, TIME);
                    }
                    break;
                case 4://首屏数据回来-请求行情或滚动数据
                    // These are two fixed titles, so a page starts at most one of the two extras,
                    // and other channels start neither.
                    if ("财经".equals(mTitleName)){
                        getSecurityIndexData();
                    }
                    if ("推荐".equals(mTitleName)){
                        getRollData();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    public void getSecurityIndexData() {
        Map<String, String> datas = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        JsonRequest request=new JsonRequest(getActivity());
        request.requestForResult(datas, headers, ApiUrls.sInfoUrl, new JsonRequest.ResultCallback() {

            @Override
            public void onSuccess(String json, Gson mGson) {
                SerirtyIndexBean bodyEntitesList = null;
                try {
                    // A JsonSyntaxException leaves the bean null, which leads to the format-error
                    // toast below.
                    bodyEntitesList = mGson.fromJson(json, SerirtyIndexBean.class);
                } catch (com.google.gson.JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (bodyEntitesList == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }
                SerirtyIndexBean.HeaderEntity header = bodyEntitesList.getHeader();
                // A non-zero header code is shown as the server's message. The index data is left
                // as it was, and no further poll is scheduled.
                if (header.getCode() != 0) {
                    AppToast.show("" + header.getMsg());
                    return;
                }
                List<SerirtyIndexBean.BodyEntity.SinfoEntity> sinfo = bodyEntitesList.getBody()
                        .getSinfo();
                mRecommendListAdapter.updateStockInfos(sinfo);

                // Polls again after 10 seconds only while one of the two isInTimeRange checks
                // passes. Outside those ranges the poll stops until the next message 4.
                if ((TimeUtils.isInTimeRange(9, 15, 11, 35) || TimeUtils.isInTimeRange(12, 55, 15, 05))) {
                    mHandler.sendEmptyMessageDelayed(2, 10000);
                }
            }

            // Failures are ignored, so polling ends until message 4 is sent again.
            @Override
            public void onFaile(Object e) {
            }
        });
    }

    public void getRollData() {
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        JsonRequest request=new JsonRequest(getActivity());
        request.requestForResult(params, headers, ApiUrls.rollUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String json, Gson mGson) {
                RollBean rollBean;
                try {
                    rollBean = mGson.fromJson(json, RollBean.class);
                } catch (com.google.gson.JsonSyntaxException e) {
                    e.printStackTrace();
                    rollBean = null;
                }
                if (rollBean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }
                RollBean.HeaderBean header = rollBean.getHeader();
                if (header.getCode() != 0) {
                    AppToast.show("" + header.getMsg());
                    return;
                }
                // Replaces the list that message 3 cycles through. index is kept, and case 3
                // resets it to 0 if it no longer fits the new list.
                mRollinfo = rollBean.getBody().getListAllData();
                // Starts the rolling cycle now. Message 3 then keeps posting itself every TIME ms
                // until onDestroy removes it.
                mHandler.sendEmptyMessage(3);
            }

            @Override
            public void onFaile(Object e) {
                // A failed request only prints the URL and the error, and no new rolling cycle is
                // started.
                System.out.println("请求失败的数据--" + ApiUrls.rollUrl + e);
            }
        });
    }
}
