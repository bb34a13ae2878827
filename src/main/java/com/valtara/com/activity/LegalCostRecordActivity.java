/*
 * Shows the user's paged list of fee-payment records, with pull-to-refresh and load-more. initData
 * wires up the list and starts the first refresh. refreshRecords and onLoadMore set pageIndex and
 * the refreshing flag, and loadRecords sends the page number to the list endpoint. The callback
 * reads refreshing to decide between replacing and appending records. Every response, whether
 * success or failure, first calls finishLoading to end all indicators.
 */
package com.valtara.com.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valtara.com.R;
import com.valtara.com.adapter.LegaoCostRecordAdapter;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.LegalCostRecordBean;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 说明：代缴诉讼费记录
 */

public class LegalCostRecordActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.back_per_info)
    RelativeLayout backPerInfo;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.nothing)
    RelativeLayout mNothing;
    @BindView(R.id.pb_loading)
    LinearLayout nPbLoading;

    /**
     * A 1-based page number sent as p; refresh resets it to 1 and load-more raises it.
     */
    private int pageIndex;
    /**
     * Read when the response arrives, not when the request was sent, to choose between replacing
     * and appending.
     */
    private boolean refreshing;
    private LegaoCostRecordAdapter adapter;
    /**
     * Handed to the adapter at construction and afterwards only changed in place, with each change
     * followed by notifyDataSetChanged.
     */
    List<LegalCostRecordBean.BodyEntity.DaijiaoListEntity> records = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_legal_cost_record;
    }

    @OnClick({R.id.back_per_info})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initData() {
        titleName.setText("代缴诉讼费记录");
        adapter = new LegaoCostRecordAdapter(activity, records);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        swipeTarget.setLayoutManager(new FullyLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        swipeTarget.setAdapter(adapter);
        // The full-screen loading overlay covers only this first load; finishLoading hides it.
        nPbLoading.setVisibility(View.VISIBLE);
        refreshRecords();

    }

    public void refreshRecords() {
        pageIndex = 1;
        refreshing = true;
        loadRecords();

    }

    private void loadRecords() {
        JsonRequest request = new JsonRequest(this);
        Map<Object, Object> headers = new HashMap<>();
        headers.put("userid", PhoneLiveApplication.userId);
        headers.put("token", PhoneLiveApplication.token);
        Map<Object, Object> params = new HashMap<>();
        // Example: two load-mores after a refresh send p = 2 and then p = 3.
        params.put("p", pageIndex);
        request.requestForResult(headers, params, ApiUrls.myDaijiaoListUrl,
                new JsonRequest.ResultCallback() {
                    @Override
                    public void onSuccess(String results, Gson gson) {
                        // Indicators stop before parsing, so they end even when the body is
                        // malformed or the server reports an error.
                        finishLoading();
                        LegalCostRecordBean recordBean = null;
                        try {
                            // A JsonSyntaxException leaves recordBean null, which is reported as a
                            // format error below.
                            recordBean = gson.fromJson(results, LegalCostRecordBean.class);
                        } catch (JsonSyntaxException ex) {
                            ex.printStackTrace();
                        }
                        if (recordBean == null) {
                            AppToast.show("服务器数据格式错误");
                            return;
                        }
                        LegalCostRecordBean.HeaderEntity header = recordBean.getHeader();
                        // A nonzero code shows the server message and leaves the list untouched.
                        if (header.getCode() != 0) {
                            AppToast.show("" + header.getMsg());
                            return;
                        }
                        List<LegalCostRecordBean.BodyEntity.DaijiaoListEntity> daijiao_list = recordBean.getBody().getDaijiao_list();
                        // A refresh clears the list even when the new page is empty, and in that
                        // case it shows the empty view.
                        if (refreshing) {
                            records.clear();
                            if (daijiao_list == null || daijiao_list.size() <= 0) {
                                if (mNothing != null) mNothing.setVisibility(View.VISIBLE);
                            } else {
                                if (mNothing != null) mNothing.setVisibility(View.GONE);
                                records.addAll(daijiao_list);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty load-more page keeps the current records, and pageIndex
                            // stays at the page just requested. The toast appears only when
                            // records exist; otherwise the empty view shows.
                            if (daijiao_list == null || daijiao_list.size() <= 0) {
                                if (records.size() > 0) {
                                    if (mNothing != null) mNothing.setVisibility(View.GONE);
                                    AppToast.show("没有更多了");
                                } else {
                                    if (mNothing != null) mNothing.setVisibility(View.VISIBLE);
                                }
                            } else {
                                records.addAll(daijiao_list);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFaile(Object result) {
                        finishLoading();
                        // A failed refresh needs no rollback because the next refresh sets the
                        // page back to 1.
                        if (!refreshing) pageIndex--;
                    }
                });
    }

    /**
     * 加载结束
     */
    public void finishLoading() {
        // The binder's unbind nulls these views, so these checks let a late response finish
        // without touching them.
        if (mSwipeToLoadLayout != null) {
            if (mSwipeToLoadLayout.isRefreshing())
                mSwipeToLoadLayout.setRefreshing(false);
            if (mSwipeToLoadLayout.isLoadingMore())
                mSwipeToLoadLayout.setLoadingMore(false);
        }
        if (nPbLoading != null) {
            nPbLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        refreshRecords();
    }

    @Override
    public void onLoadMore() {
        // The page number is incremented before the request and is rolled back if the request
        // fails, so the next attempt asks for the same page again.
        pageIndex++;
        refreshing = false;
        loadRecords();
    }
}
