/*
 * Shows a vertical list of live content with pull-to-refresh, loaded through a LiveRequest that is
 * given this fragment. initPrepare finds the views and attaches a LiveMixedAdapter, and initData
 * then either shows the no-network image or shows the progress bar and starts a load.
 * onGetDataSuccess and onError end a load: both hide the progress bar, clear mIsReFresh and stop
 * the refresh animation, and only success touches the adapter. onRefresh sets mIsReFresh before
 * loading again.
 */
package com.valtara.com.fragment.liveFragment;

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
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.valtara.com.R;
import com.valtara.com.adapter.liveadapter.LiveMixedAdapter;
import com.valtara.com.bean.NewLiveBean;
import com.valtara.com.fragment.BaseFragmentHome;
import com.valtara.com.net.LiveRequest;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.LogUtils;
import com.valtara.com.utils.NetworkUtil;


/**
 * 所有直播
 */

public class AllLiveFragment extends BaseFragmentHome implements View.OnClickListener, OnRefreshListener {

    //刷新View
    private SwipeToLoadLayout swipeToLoadLayout;
    //recyclerview
    private RecyclerView mRecyclerView;
    //进度条
    private LinearLayout mProgressBar;

    /**
     * Created in initData's request branch or lazily in onRefresh, so it stays null after an
     * offline first start until a refresh.
     */
    private LiveRequest allLivePresenter;
    private LiveMixedAdapter allLiveAdapter;

    /**
     * Last value passed to onGetDataSuccess, which may be null.
     */
    private NewLiveBean newLiveBean = null;
    private TextView mTitleName;
    private RelativeLayout mBackPerInfo;
    private ImageView mNoNetImgv;
    /**
     * True from onRefresh until the next onGetDataSuccess or onError; while set, initData skips
     * the no-network check.
     */
    private boolean mIsReFresh;   //是否从新加载数据

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    protected void initPrepare() {

        mProgressBar = (LinearLayout) mRootView.findViewById(R.id.pb_loading);
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.swipe_target);
        swipeToLoadLayout = (SwipeToLoadLayout) mRootView.findViewById(R.id.swipeToLoad);
        // Only pull-to-refresh is used here; loading more is switched off.
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        //网络
        mNoNetImgv = (ImageView) mRootView.findViewById(R.id.no_net_btn);
        //返回按钮
        mTitleName = (TextView) mRootView.findViewById(R.id.title_name);
        mBackPerInfo = (RelativeLayout) mRootView.findViewById(R.id.back_per_info);
        mNoNetImgv.setOnClickListener(this);

        // The adapter is attached empty and gets data only in onGetDataSuccess.
        allLiveAdapter = new LiveMixedAdapter(getContext());

        mRecyclerView.setAdapter(allLiveAdapter);
    }

    @Override
    protected void initData() {
        mTitleName.setText("直播");
        mBackPerInfo.setVisibility(View.GONE);
        // Both conditions must hold to show the offline state: offline with mIsReFresh true still
        // takes the else branch and sends a request.
        if (!NetworkUtil.isNetworkAvailable(mContext) && !mIsReFresh) {//如果没有网络
            AppToast.show("网络不可用");
            mNoNetImgv.setVisibility(View.VISIBLE);
        } else {
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.VISIBLE);   //progressbar显示出来
            }
            // The presenter is created on the request path; onRefresh creates it if initData has
            // not reached this branch yet.
            allLivePresenter = new LiveRequest(this);
            allLivePresenter.loadLiveList();    //网络请求
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_live, null);
        return view;
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
    }

    /**
     * Hides the progress bar even when the result is null.
     */
    public void onGetDataSuccess(NewLiveBean newLiveBean) {
        LogUtils.log("请求数据成功", "请求数据成功");
        //加载完数据，mProgressBar消失
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
        this.newLiveBean = newLiveBean;
        // A null result keeps whatever the adapter already holds, but the list is still redrawn.
        if (newLiveBean != null) {
            allLiveAdapter.setLiveData(newLiveBean);
        }
        allLiveAdapter.notifyDataSetChanged();
        // Cleared on success so that a later initData applies the network check again.
        mIsReFresh = false;
        // The refresh animation runs only after a pull, so this check leaves a first load's state
        // alone.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }//如果正在刷新，设置刷新完毕
    }

    public void onError() {
        // Errors leave the list untouched; the progress bar is hidden and the refresh state is reset.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
        mIsReFresh = false;
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // Must be set before the request so that its result handlers reset it.
        mIsReFresh = true;
        if (allLivePresenter == null) {
            allLivePresenter = new LiveRequest(this);
        }
        allLivePresenter.loadLiveList();
    }

    public void noHaveMoreData() {

    }

    public void onGetDataMoreSuccess() {

    }
}
