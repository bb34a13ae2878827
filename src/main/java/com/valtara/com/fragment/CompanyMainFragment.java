/*
 * Shows a vertical list of companies for one category id taken from the fragment's arguments,
 * loaded through a CompanyRequest that reports back through onGetDataSuccess or onGetDataError.
 * initPrepare finds the views and creates the request. It must run before initData, which uses the
 * progress bar and the request it sets up. Pull-to-refresh repeats the same load. Each success
 * builds a new adapter from the response body, and both outcomes hide the progress bar and stop a
 * running refresh spinner. Load-more is switched off; if it ever fires, a delayed handler message
 * only ends the loading state and shows a toast.
 */
package com.valtara.com.fragment;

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

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.valtara.com.R;
import com.valtara.com.adapter.CompanyMainAdapter;
import com.valtara.com.app.AppConstants;
import com.valtara.com.bean.HomeDefaultBean;
import com.valtara.com.net.CompanyRequest;
import com.valtara.com.utils.AppToast;

public class CompanyMainFragment extends BaseFragmentHome implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {

    private RecyclerView mRecyclerView;
    private String mCate_id;
    private LinearLayout mProgressBar;
    private SwipeToLoadLayout swipeToLoadLayout;
    private ImageView mNoNetImgv;
    private RelativeLayout mNoNetState;
    private CompanyRequest mSecurityCompanyPresenter;

    @Override
    protected void initPrepare() {
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.swipe_target);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Expects the fragment to come from newInstance; without an arguments bundle getArguments
        // returns null and this line throws.
        mCate_id = getArguments().getString(AppConstants.dataKey);
        mProgressBar = (LinearLayout) mRootView.findViewById(R.id.pb_loading);
        swipeToLoadLayout = (SwipeToLoadLayout) mRootView.findViewById(R.id.swipeToLoad);
        // With load-more disabled, and this fragment not registered as its listener here,
        // onLoadMore and mHandler stay idle.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        mNoNetImgv = (ImageView) mRootView.findViewById(R.id.no_net_btn);
        mNoNetState = (RelativeLayout) mRootView.findViewById(R.id.no_net_state);
        swipeToLoadLayout.setOnRefreshListener(this);
        mNoNetImgv.setOnClickListener(this);
        mSecurityCompanyPresenter = new CompanyRequest(this);
    }

    @Override
    protected void initData() {
        mProgressBar.setVisibility(View.VISIBLE);
        mSecurityCompanyPresenter.loadCompany(mCate_id);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_security_company, null);
    }

    @Override
    protected void onInvisible() {

    }

    /**
     * Stores cate_id under AppConstants.dataKey, the same key initPrepare reads back into
     * mCate_id.
     */
    public static CompanyMainFragment newInstance(String cate_id) {
        CompanyMainFragment fragment = new CompanyMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AppConstants.dataKey, cate_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void onGetDataSuccess(HomeDefaultBean.BodyEntity body) {
        mProgressBar.setVisibility(View.GONE);
        // Every success replaces the whole list with a new adapter rather than appending, so old
        // rows are dropped first.
        mRecyclerView.removeAllViews();
        mRecyclerView.setAdapter(new CompanyMainAdapter(mContext, body));
        // A refresh leaves the spinner running until a success or an error arrives.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }


    public void onGetDataError() {
        mProgressBar.setVisibility(View.GONE);
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * A refresh reloads the same category without showing mProgressBar; the layout's own spinner
     * is the indicator and is stopped in either callback.
     */
    @Override
    public void onRefresh() {
        mSecurityCompanyPresenter.loadCompany(mCate_id);
    }

    /**
     * Acts only on what == 1, which onLoadMore posts; any other message is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                swipeToLoadLayout.setLoadingMore(false); //加载更多完成
                AppToast.show("没有更多了!");
            }
        }
    };

    @Override
    public void onLoadMore() {
        // Posts message 1 after 1000 ms, so the load-more indicator shows for about a second
        // before the "no more" toast.
        mHandler.sendEmptyMessageDelayed(1, 1000);
    }

}
