/*
 * Shows a paged list of withdrawal records with pull-to-refresh and load-more. initData sets up
 * the adapter over the shared records list and loads page 1. onRefresh and onLoadMore set
 * isRefresh and page before calling loadRecords. Its callback replaces or appends records
 * depending on isRefresh, and shows the empty view only on refresh. On the first load isRefresh is
 * still false, so that response is appended like a load-more page.
 */
package com.valtara.com.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valtara.com.R;
import com.valtara.com.adapter.LawtyerPresnetRecordAdapter;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.LawyerPresnetRecordBean;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LawyerPresentRecord extends BaseActivity implements com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener {


    @BindView(R.id.back_per_info)
    RelativeLayout mBackPerInfo;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_right_btn)
    TextView mTitleRightBtn;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoad;
    @BindView(R.id.nothing)
    RelativeLayout mNothing;
    private LawtyerPresnetRecordAdapter adapter;

    @Override
    protected void initData() {

        mTitleName.setText("提现记录");
        mSwipeToLoad.setOnRefreshListener(this);
        mSwipeToLoad.setOnLoadMoreListener(this);

        mSwipeTarget.setLayoutManager(new FullyLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // The adapter gets the records list itself, and later responses change that same list in
        // place and then call notifyDataSetChanged. Assigning a new list to records would leave
        // the adapter showing the old one.
        adapter = new LawtyerPresnetRecordAdapter(activity, records);
        mSwipeTarget.setAdapter(adapter);
        loadRecords();//加载提现记录
    }

    @OnClick({R.id.back_per_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_per_info:
                finish();
                break;
        }
    }

    /**
     * One-based page index. onRefresh resets it to 1, onLoadMore raises it by one, and a failed
     * load-more lowers it again.
     */
    private int page = 1;
    private List<LawyerPresnetRecordBean.BodyEntity.TxListEntity> records = new ArrayList<>();

    private void loadRecords() {
        JsonRequest jsonRequest = new JsonRequest(this);
        Map<Object, Object> commParam = new HashMap<>();
        commParam.put("userid", PhoneLiveApplication.userId);
        commParam.put("token", PhoneLiveApplication.token);

        Map<Object, Object> data = new HashMap<>();
        data.put("p", page);

        // The request is asynchronous. isRefresh and page are read when the response arrives, so
        // they reflect the latest trigger.
        jsonRequest.requestForResult(commParam, data, ApiUrls.lawyerTxListUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String result, Gson gson) {
                // Stops whichever spinner started this request, on both the error and data paths
                // below.
                if (mSwipeToLoad.isRefreshing()) {
                    mSwipeToLoad.setRefreshing(false);
                }

                if (mSwipeToLoad.isLoadingMore()) {
                    mSwipeToLoad.setLoadingMore(false);
                }

                // A JsonSyntaxException is only printed and leaves the bean null, which the check
                // below turns into a toast.
                LawyerPresnetRecordBean presnetRecordBean = null;
                try {
                    presnetRecordBean = gson.fromJson(result, LawyerPresnetRecordBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (presnetRecordBean == null) {

                    AppToast.show("服务器数据格式错误");
                    return;
                }

                LawyerPresnetRecordBean.HeaderEntity header = presnetRecordBean.getHeader();
                // A non-zero header code shows the server message and leaves the current list
                // unchanged.
                if (header.getCode() != 0) {//数据错误
                    AppToast.show(header.getMsg() + "");
                    return;
                }
                List<LawyerPresnetRecordBean.BodyEntity.TxListEntity> tx_list = presnetRecordBean.getBody().getTx_list();

                // A refresh clears the old rows first. An empty refresh then shows mNothing and
                // notifies the adapter so the cleared list is drawn.
                if (isRefresh) {//刷新数据
                    records.clear();
                    if (tx_list == null || tx_list.size() == 0) {
                        mNothing.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                        return;
                    }

                } else {//加载更多数据
                    // An empty or missing load-more page adds nothing and leaves the rows and the
                    // empty view as they were.
                    if (tx_list == null || tx_list.size() == 0) {
                        return;
                    }
                }
                mNothing.setVisibility(View.GONE);
                records.addAll(tx_list);

                adapter.notifyDataSetChanged();

            }

            @Override
            public void onFaile(Object error) {
                if (mSwipeToLoad.isRefreshing()) {
                    mSwipeToLoad.setRefreshing(false);
                }
                if (mSwipeToLoad.isLoadingMore()) {
                    mSwipeToLoad.setLoadingMore(false);
                }
                // Undoes the increment from onLoadMore so a retry asks for the same page. For
                // example, if loading page 3 fails, page goes back to 2 and the next load-more
                // requests 3 again. After a failed refresh, page stays at 1.
                if (!isRefresh && page > 1) {
                    page = page - 1;
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_lawyer_present;
    }

    /**
     * Shared between the trigger methods and the response callback. It records which kind of load
     * the next response belongs to.
     */
    private boolean isRefresh;

    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        loadRecords();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        page = page + 1;
        loadRecords();
    }
}
