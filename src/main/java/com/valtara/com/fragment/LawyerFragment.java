/*
 * Shows a list of lawyers loaded from lawyerListUrl. init wires the swipe layout, attaches an
 * adapter over the shared mLawyer_list and requests the data. Refresh requests it again, while
 * load-more only waits two seconds and stops the spinners through mHandler. The request callback
 * stops the spinners, parses the response and appends the list, clearing it first once a refresh
 * has happened.
 */
package com.valtara.com.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.valtara.com.R;
import com.valtara.com.adapter.LawyerFragmentAdapter;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.AppConstants;
import com.valtara.com.bean.LawyerListBean;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LawyerFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    /**
     * Set by onRefresh and reset by no code here, so after the first refresh every later success
     * clears the list before adding.
     */
    private boolean isRefresh;

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.back_per_info)
    RelativeLayout mBacPerinfo;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoad;
    @BindView(R.id.pb_loading)
    LinearLayout mPbLoading;
    private LawyerFragmentAdapter mLawyerFragmentAdapter;
    /**
     * Shared with the adapter by reference; changes are followed by notifyDataSetChanged.
     */
    private List<LawyerListBean.BodyEntity.LawyerListEntity> mLawyer_list = new ArrayList<>();

    /**
     * The address goes under dataKey; init does not read it.
     */
    public static LawyerFragment newInstance(String addr) {
        LawyerFragment lawyerFragment = new LawyerFragment();
        Bundle args = new Bundle();
        args.putString(AppConstants.dataKey, addr);
        lawyerFragment.setArguments(args);
        return lawyerFragment;
    }

    @Override
    public View getLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_laywer, null);
    }

    @Override
    protected void init() {
        mBacPerinfo.setVisibility(View.GONE);
        mTitleName.setText("律师");
        mPbLoading.setVisibility(View.GONE);
        //第一步，
        mSwipeToLoad.setOnRefreshListener(this);
        mSwipeToLoad.setOnLoadMoreListener(this);
        //第二步 新建一个adapter
        mLawyerFragmentAdapter = new LawyerFragmentAdapter(mContext, mLawyer_list);
        //第三步，添加内容
        mSwipeTarget.setLayoutManager(new FullyLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mSwipeTarget.setAdapter(mLawyerFragmentAdapter);

        // The loader stays visible until the first response or failure hides it.
        mPbLoading.setVisibility(View.VISIBLE);
        getLawyerListData();
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        getLawyerListData();
    }

    @Override
    public void onLoadMore() {
        // No data is fetched on load-more; message 2 arrives after 2000 ms and only stops the
        // spinners.
        mHandler.sendEmptyMessageDelayed(2, 2000);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 1 stops both spinners and shows a toast; message 2 only stops them.
                case 1:
                    setSwipeLayout();
                    //刷新完成
                    AppToast.show("刷新完成");
                    break;
                case 2:
                    setSwipeLayout();
                    break;
            }
        }
    };

    /**
     * Stops both the refresh and the load-more spinners, whatever state they are in.
     */
    public void setSwipeLayout() {
        mSwipeToLoad.isRefreshing();
        mSwipeToLoad.setRefreshing(false);
        mSwipeToLoad.isLoadingMore();
        mSwipeToLoad.setLoadingMore(false);
    }

    public void getLawyerListData() {
        // Both parameter maps are empty, so the request carries no parameters of its own.
        new JsonRequest(getActivity()).requestForResult(
                new HashMap<>(),
                new HashMap<>(),
                ApiUrls.lawyerListUrl,
                new JsonRequest.ResultCallback() {
                    @Override
                    public void onFaile(Object error) {
                        setSwipeLayout();
                        mPbLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(String response, Gson gson) {
                        LawyerListBean lawyerListBean = null;
                        // The spinners and loader are stopped before parsing, so they stop even
                        // when the data is bad.
                        setSwipeLayout();
                        mPbLoading.setVisibility(View.GONE);
                        try {
                            lawyerListBean = gson.fromJson(response, LawyerListBean.class);
                        } catch (JsonSyntaxException ex) {
                            ex.printStackTrace();
                        }
                        if (lawyerListBean == null) {
                            AppToast.show("服务器数据格式错误");
                            return;
                        }
                        //获取头部
                        LawyerListBean.HeaderEntity headerEntity = lawyerListBean.getHeader();
                        // A non-zero code shows the server message, and the concatenation shows
                        // "null" if there is none.
                        if (headerEntity.getCode() != 0) {
                            AppToast.show(headerEntity.getMsg() + "");
                            return;
                        }


                        List<LawyerListBean.BodyEntity.LawyerListEntity> lawyer_list = lawyerListBean.getBody().getLawyer_list();
                        // A null or empty list leaves the current items as they are, even on
                        // refresh.
                        if (lawyer_list != null && lawyer_list.size() > 0) {
                            if (isRefresh) {
                                mLawyer_list.clear();
                            }
                            mLawyer_list.addAll(lawyerListBean.getBody().getLawyer_list());
                            mLawyerFragmentAdapter.notifyDataSetChanged();
                        }

                    }
                }
        );
    }
}
