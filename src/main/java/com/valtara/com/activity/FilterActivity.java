/*
 * Lists the items of one category whose name and id arrive as intent extras. The items are loaded
 * by a CaiJingAdLoader, which reports back through the CaiJingView callbacks. initData wires up
 * the views and listeners, then loadCategory starts the first load with the loading view shown.
 * Pull-to-refresh repeats the same load, and each successful load replaces the adapter. Load-more
 * fetches nothing: after a delay it shows a toast and stops its spinner.
 */
package com.valtara.com.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.valtara.com.R;
import com.valtara.com.activity.goods.CaiJingView;
import com.valtara.com.adapter.CategoryGroupAdapter;
import com.valtara.com.bean.AdBean;
import com.valtara.com.bean.CaiJingBean;
import com.valtara.com.net.CaiJingAdLoader;
import com.valtara.com.utils.AppToast;

import java.util.List;

/**
 * Acts as its own click, refresh, load-more and loader callback.
 */
public class FilterActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener, CaiJingView {

    private TextView titleView;
    private RecyclerView recyclerView;
    private CaiJingAdLoader presenter;
    private SwipeToLoadLayout swipeToLoadLayout;
    private LinearLayout loadingView;
    private String cateName;
    private String cateId;
    private CategoryGroupAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_filter;
    }

    @Override
    protected void initData() {
        initViews();
        loadCategory();
    }

    /**
     * Must run before loadCategory, which uses titleView and loadingView. swipe_target is the id
     * SwipeToLoadLayout looks for as its content view.
     */
    private void initViews() {
        titleView = (TextView) findViewById(R.id.title_name);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        loadingView = (LinearLayout) findViewById(R.id.pb_loading);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        findViewById(R.id.back_per_info).setOnClickListener(this);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoad);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    private void loadCategory() {
        Intent intent = getIntent();
        cateName = intent.getStringExtra("cate_name");
        cateId = intent.getStringExtra("cate_id");
        titleView.setText(cateName);
        // The loader takes this activity as its view, so results come back through onCaiJingLoaded
        // or onLoadFailed.
        presenter = new CaiJingAdLoader(this);
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        presenter.loadCaiJing(cateId);
    }

    @Override
    public void onCaiJingLoaded(List<CaiJingBean.BodyEntity.NumberEntity> caiJingList, List<AdBean.BodyEntity.ListAllDataEntity> adList) {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        adapter = new CategoryGroupAdapter(FilterActivity.this, caiJingList);
        recyclerView.setAdapter(adapter);
        // Ends the pull-to-refresh spinner; on the first load it has no spinner to stop.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onLoadFailed() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (R.id.back_per_info == v.getId()) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // Reuses the loader created in loadCategory with the same category id.
        presenter.loadCaiJing(cateId);
    }

    @Override
    public void onLoadMore() {
        // There is no paging: after 2000 ms the handler reports that there is nothing more.
        handler.sendEmptyMessageDelayed(1, 2000);
    }


    /**
     * Created with the activity on the main thread, so it handles messages there and may touch
     * views. what 1 is the only message it handles.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    AppToast.show("没有更多了!");
                    swipeToLoadLayout.setLoadingMore(false);
                    break;
            }
        }
    };
}
