/*
 * Shows the user's collected videos in a pull-to-refresh list with an edit mode for removing
 * several at once. setupList builds the list and asks CollectionRequester to load. The requester
 * answers through onVideoListLoaded and onCollectionCancelled, which change the shared list in
 * place so the adapter built on it sees each change after notifyDataSetChanged. The title button's
 * text doubles as the edit-mode flag, and onItemChecked keeps a running count of checked items for
 * the delete button. Load-more has no paging and only ends after a delay.
 */
package com.valtara.com.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.valtara.com.R;
import com.valtara.com.adapter.CollectionAdapter;
import com.valtara.com.bean.NewCollectionBean;
import com.valtara.com.net.CollectionRequester;
import com.valtara.com.utils.AppToast;

import java.util.ArrayList;
import java.util.List;

public class NewMyCollectiionActivity extends BaseActivity implements com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener, CollectionAdapter.OnItemCheckListener {


    @BindView(R.id.back_per_info)
    RelativeLayout mBackPerInfo;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_right_btn)
    TextView mTitleRightBtn;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @BindView(R.id.nothing)
    RelativeLayout mRLNothing;
    @BindView(R.id.rl_delete)
    RelativeLayout mRLdelete;
    @BindView(R.id.del_btn)
    TextView mDelBtn;


    private CollectionAdapter adapter;
    private CollectionRequester collectionApi;

    /**
     * The same list object is handed to the adapter, so it must be changed in place and never
     * reassigned, or the adapter keeps showing the old items.
     */
    private List<NewCollectionBean.BodyBean.VideolistBean> list = new ArrayList<>();


    @Override
    protected void initData() {
        setupList();
    }

    private void setupList() {
        mTitleName.setText("我的收藏");
        mTitleRightBtn.setText("编辑");
        mTitleRightBtn.setTextColor(Color.argb(255,77,175,234));
        mTitleRightBtn.setVisibility(View.VISIBLE);

        mSwipeTarget.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new CollectionAdapter(activity, list);
        mSwipeTarget.setAdapter(adapter);

        mSwipeToLoadLayout.setLoadMoreEnabled(true);

        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);

        // The requester gets this activity so it can call onVideoListLoaded and
        // onCollectionCancelled; the check listener is set before the first load is started.
        collectionApi = new CollectionRequester(this);
        adapter.setCheckListener(this);
        collectionApi.loadCollection();
    }

    public void onVideoListLoaded(List<NewCollectionBean.BodyBean.VideolistBean> videoList) {
        // Clearing and refilling keeps the list instance the adapter holds; an empty result shows
        // the "nothing" layout instead.
        this.list.clear();
        this.list.addAll(videoList);
        if (list.size() > 0) {
            mRLNothing.setVisibility(View.GONE);
        } else {
            mRLNothing.setVisibility(View.VISIBLE);
        }

        // A title of "取消" means the screen is in edit mode, so reloaded items are given the same
        // edit state as the rest of the screen.
        if ("取消".equals(mTitleRightBtn.getText().toString())) {
            //表示编辑状态
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setEdtState(true);
            }

        }

        adapter.notifyDataSetChanged();

        // Only a pull-to-refresh leaves the spinner running, so the first load and the reload
        // after cancelling show no toast.
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
            AppToast.show("刷新完成");
        }
    }

    @OnClick({R.id.back_per_info, R.id.title_right_btn, R.id.del_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_per_info:
                finish();
                break;
            case R.id.title_right_btn:
                // Entering edit mode also disables pull-to-refresh; leaving it re-enables
                // it.
                if ("编辑".equals(mTitleRightBtn.getText().toString())) {
                    mTitleRightBtn.setText("取消");
                    mRLdelete.setVisibility(View.VISIBLE);
                    mSwipeToLoadLayout.setRefreshEnabled(false);
                    // Every current item gets the new edit state so the adapter can redraw them
                    // all in the matching mode.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setEdtState(true);
                    }


                } else {
                    mTitleRightBtn.setText("编辑");
                    mRLdelete.setVisibility(View.GONE);
                    mSwipeToLoadLayout.setRefreshEnabled(true);
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setEdtState(false);
                    }
                }
                adapter.notifyDataSetChanged();

                break;
            case R.id.del_btn:

                // Checked items with vids 12 and 30 build "12,30,"; the substring below drops the
                // trailing comma to give "12,30".
                StringBuilder vids = new StringBuilder();
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).isChecked()) {
                        vids.append(list.get(j).getVid() + ",");
                    }
                }

                String result = "";
                String vidsStr = vids.toString();
                // An empty builder means nothing is checked, so a toast is shown and no request is
                // sent.
                if (vidsStr.length() > 0) {
                    result = vidsStr.substring(0, vidsStr.length() - 1);
                } else {
                    AppToast.show("请先选择取消收藏的item");
                    return;
                }

                collectionApi.cancelCollection(result);


                break;
        }
    }

    /**
     * Running tally shown on the delete button: checking two items then unchecking one shows
     * "删除(1)". It is reset to 0 only in onCollectionCancelled.
     */
    private int selected = 0;

    @Override
    public void onItemChecked(int position, boolean isChecked) {
        // position indexes the shared list directly, so it must match the adapter's row order.
        list.get(position).setChecked(isChecked);
        if (isChecked) {
            selected++;
            mDelBtn.setText("删除(" + selected + ")");
        } else {
            selected--;
            mDelBtn.setText("删除(" + selected + ")");
        }

    }

    /**
     * Clears the checks, resets the counter and its label, and reloads. The reload reaches
     * onVideoListLoaded, which puts the new items back into edit mode because the title still
     * reads "取消".
     */
    public void onCollectionCancelled(boolean isSuccess) {
        adapter.clearChecked();
        AppToast.show("取消收藏成功");
        selected = 0;
        collectionApi.loadCollection();
        mDelBtn.setText("删除(0)");
    }

    private Handler loadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 ends load-more only if the layout still exists and is still loading, so a
            // late message after the user stops does nothing.
            if (msg.what == 1 && mSwipeToLoadLayout != null && mSwipeToLoadLayout.isLoadingMore()) {
                mSwipeToLoadLayout.setLoadingMore(false);
                AppToast.show("加载完成");
            }

        }
    };

    @Override
    public void onLoadMore() {
        // 没有分页数据，延时后结束加载更多
        loadHandler.sendEmptyMessageDelayed(1, 2000);
    }

    @Override
    public void onRefresh() {
        // Reloads the whole list; onVideoListLoaded then stops the refresh spinner.
        collectionApi.loadCollection();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_newmycollection;
    }
}
