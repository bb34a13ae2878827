/*
 * Shows the user's transaction records ten at a time. initData disables pull-to-refresh, attaches
 * TransactionRecordAdapter over records and requests the first batch. onLoadMore sets loadingMore
 * and requests the records after the last shown reward_id. loadRecords posts the cursor id, the
 * page size and a mode flag fs. On success it either replaces the list, while loadingMore is
 * false, or appends through the adapter. Once loadingMore is set it stays set, so every later
 * response takes the append branch.
 */
package com.valtara.com.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.valtara.com.R;
import com.valtara.com.adapter.TransactionRecordAdapter;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.TransactionRecordBean;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransactionRecordActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.back_per_info)
    RelativeLayout backPerInfo;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.nothing)
    RelativeLayout mNothing;

    /**
     * Shared with the adapter by reference; the first-batch branch clears and refills this list in
     * place.
     */
    private List<TransactionRecordBean.BodyBean.RecordBean> records;
    private TransactionRecordAdapter adapter;
    /**
     * False until the first onLoadMore; it picks between replacing the list and appending to it in
     * onSuccess.
     */
    private boolean loadingMore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_record;
    }

    @OnClick(R.id.back_per_info)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initData() {
        // Binds the @BindView fields before any of them is used below.
        ButterKnife.bind(this);
        titleName.setText("交易记录");
        swipeTarget.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        records = new ArrayList<>();

        // The refresh gesture is disabled, which is why onRefresh has an empty body.
        mSwipeToLoadLayout.setRefreshEnabled(false);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        adapter = new TransactionRecordAdapter(activity, records);
        swipeTarget.setAdapter(adapter);
        // The first request sends "11" as the cursor with fs 1; later requests from onLoadMore
        // send the last row's reward_id with fs 2.
        loadRecords("11",1);
    }

    /**
     * lastId is sent as reward_id, the page size as perpage (always 10), and fs as given.
     */
    private void loadRecords(String lastId,final int fs) {
        JsonRequest request = new JsonRequest(this);
        Map<Object, Object> headerMap = new HashMap<>();
        headerMap.put("userid", PhoneLiveApplication.userId);
        headerMap.put("token", PhoneLiveApplication.token);

        Map<Object, Object> bodyMap = new HashMap<>();
        bodyMap.put("reward_id", lastId);
        bodyMap.put("perpage", 10);
        bodyMap.put("fs", fs);


        request.requestForResult(headerMap, bodyMap, ApiUrls.rewardRecordUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String json, Gson gson) {
                TransactionRecordBean transactionRecordBean;
                try {
                    transactionRecordBean = gson.fromJson(json, TransactionRecordBean.class);
                } catch (JsonSyntaxException e) {
                    transactionRecordBean = null;
                    e.printStackTrace();
                }
                if (transactionRecordBean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }
                TransactionRecordBean.HeaderBean headerBean = transactionRecordBean.getHeader();
                if (headerBean.getCode()==0){
                    // The empty layout appears only when the server returns no record list and no
                    // rows are shown yet.
                    if (transactionRecordBean.getBody().getRecord()==null&&records.size()==0){
                        mNothing.setVisibility(View.VISIBLE);
                        return;
                    }
                    // For the first load, for example, loadingMore is false, so the list is
                    // cleared and replaced by the returned batch.
                    if (!loadingMore){
                        records.clear();
                        records.addAll(transactionRecordBean.getBody().getRecord());
                        adapter.notifyDataSetChanged();
                    }else {

                       // Ends the load-more spinner only if it is still running; a null record
                       // list appends nothing.
                       if (mSwipeToLoadLayout.isLoadingMore()){mSwipeToLoadLayout.setLoadingMore(false);}
                        if(transactionRecordBean.getBody().getRecord()!=null){
                            adapter.addRecords(transactionRecordBean.getBody().getRecord());
                        }
                    }
                }else {
                    AppToast.show(""+headerBean.getMsg());
                }
            }

            @Override
            public void onFaile(Object o) {
                // Stops the load-more spinner on a network failure as well, then shows a "network
                // request failed" toast.
                if (mSwipeToLoadLayout.isLoadingMore()){mSwipeToLoadLayout.setLoadingMore(false);}
                AppToast.show("网络请求失败");

            }
        });
    }

    @Override
    public void onLoadMore() {loadingMore = true;
        // With no rows there is no last reward_id to page from, so the gesture ends at once.
        if (records.isEmpty()) {
            mSwipeToLoadLayout.setLoadingMore(false);
            return;
        }
        // Cursor example: if the last row's reward_id is "42", the next request sends reward_id
        // "42" with fs 2.
        loadRecords(records.get(records.size()-1).getReward_id(),2);
    }

    @Override
    public void onRefresh() {

    }
}
