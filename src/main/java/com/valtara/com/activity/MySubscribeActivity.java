/*
 * Lists the user's subscriptions in a RecyclerView inside a SwipeToLoadLayout that offers
 * pull-to-refresh and load-more. setupList wires the listeners and adapter, then asks
 * SubscribeRequester for the first batch with an empty id and type. showList merges each batch
 * into subscribeList: refreshed items go on top and the rest are appended. Refresh and load-more
 * send the first or last entry's mt_id with type "1" or "2". Tapping an entry opens
 * SubcribeDetailActivity for a result, and any return from it reloads the whole list.
 */
package com.valtara.com.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.valtara.com.R;
import com.valtara.com.adapter.MySubscribeAdapter;
import com.valtara.com.bean.MySubscribeListBean;
import com.valtara.com.net.SubscribeRequester;
import com.valtara.com.utils.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 我的关注
 */

public class MySubscribeActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, MySubscribeAdapter.SubscribeClickListener {
    @BindView(R.id.back_per_info)
    RelativeLayout mBackPerInfo;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.nothing)
    RelativeLayout mRLNothing;
    private MySubscribeAdapter adapter;
    private SubscribeRequester presenter;
    /**
     * The list passed to the adapter. Adapter positions are used as indexes into it, so each
     * change here is followed by notifyDataSetChanged.
     */
    private List<MySubscribeListBean.BodyBean.MysubListBean> subscribeList = new ArrayList<MySubscribeListBean.BodyBean.MysubListBean>();
    /**
     * True until a non-empty batch arrives, and reset whenever the list is reloaded from scratch.
     */
    private boolean firstLoad = true;

    @Override
    protected void initData() {
        setupList();
    }

    private void setupList() {
        mTitleName.setText("我的关注");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(activity, FullyLinearLayoutManager.VERTICAL, false);
        mSwipeTarget.setLayoutManager(fullyLinearLayoutManager);
        adapter = new MySubscribeAdapter(activity, subscribeList);
        mSwipeTarget.setAdapter(adapter);
        adapter.setListener(this);
        presenter = new SubscribeRequester(this);
        // Empty id and type request the first batch.
        presenter.loadSubscribes("", "");
    }

    /**
     * Merges a batch into subscribeList, decides whether the swipe gestures stay enabled, and
     * stops whichever loading indicator is running.
     */
    public void showList(List<MySubscribeListBean.BodyBean.MysubListBean> list) {
        try {
            // With no data on the first load, refresh and load-more are turned off, since both
            // read ids from the list and an empty one has none.
            if (list.size() == 0 && firstLoad) {
                mSwipeToLoadLayout.setRefreshEnabled(false);
                mSwipeToLoadLayout.setLoadMoreEnabled(false);
                return;
            } else {
                mSwipeToLoadLayout.setRefreshEnabled(true);
                mSwipeToLoadLayout.setLoadMoreEnabled(true);
            }
            // This is reached only with a non-empty batch on the first load, or with any batch
            // after that, so repeated empty first results keep both gestures off.
            firstLoad = false;
            // A refresh returns newer items, which go to the top; other results are appended.
            if (mSwipeToLoadLayout.isRefreshing())
                subscribeList.addAll(0, list);
            else
                subscribeList.addAll(list);
            adapter.notifyDataSetChanged();
            // The refresh indicator is stopped only after the new items are shown, so the spinner
            // covers the whole update.
            if (mSwipeToLoadLayout.isRefreshing())
                mSwipeToLoadLayout.setRefreshing(false);
            if (mSwipeToLoadLayout.isLoadingMore())
                mSwipeToLoadLayout.setLoadingMore(false);
        } catch (Exception e) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mysubscribe;
    }

    @Override
    public void onLoadMore() {
        // Loads entries after the last one shown; an empty list has none, so nothing is requested.
        if (subscribeList.isEmpty()) {
            mSwipeToLoadLayout.setLoadingMore(false);
            return;
        }
        // "2" marks a load-more request keyed on the last entry's mt_id.
        presenter.loadSubscribes(subscribeList.get(subscribeList.size() - 1).getMt_id(), "2");
    }

    @Override
    public void onRefresh() {
        // Refresh is keyed on the first item's id; an empty list has none, so nothing is requested.
        if (subscribeList.isEmpty()) {
            mSwipeToLoadLayout.setRefreshing(false);
            return;
        }
        // "1" marks a refresh keyed on the first entry's mt_id.
        presenter.loadSubscribes(subscribeList.get(0).getMt_id(), "1");
    }

    @OnClick({R.id.back_per_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_per_info:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes subscribeList directly, and request code 1 lets onActivityResult
        // recognise the return.
        Intent intent = new Intent(activity, SubcribeDetailActivity.class);
        intent.putExtra("mt_id", subscribeList.get(position).getMt_id());
        intent.putExtra("media_name", subscribeList.get(position).getName());
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the detail screen, whatever its resultCode, clears the list and restarts
        // from the first batch. firstLoad is restored so that an empty reply turns the gestures
        // off again.
        if (requestCode == 1) {
            subscribeList.clear();
            adapter.notifyDataSetChanged();
            firstLoad = true;
            presenter.loadSubscribes("", "");
        }
    }
}
