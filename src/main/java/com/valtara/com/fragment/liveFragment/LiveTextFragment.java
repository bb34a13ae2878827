/*
 * Shows a list of live text entries for the id passed in through newInstance, fetching them with
 * LiveTextLoader, which reports back through the LiveTextView callbacks. init binds the views,
 * wires pull-to-refresh and load-more, and makes the adapter over one list that is later cleared
 * and refilled in place. It then starts the first load with the progress bar showing. The success,
 * error and empty callbacks stop the refresh animation, hide the progress bar and show or hide the
 * empty view. Load-more fetches nothing and only ends its spinner two seconds later through
 * mHandler.
 */
package com.valtara.com.fragment.liveFragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.valtara.com.R;
import com.valtara.com.activity.goods.LiveTextView;
import com.valtara.com.adapter.ListTextLiveAdapter;
import com.valtara.com.app.AppConstants;
import com.valtara.com.bean.LiveTextBean;
import com.valtara.com.fragment.BaseFragment;
import com.valtara.com.net.LiveTextLoader;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveTextFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener, LiveTextView {
    Unbinder unbinder;
    @BindView(R.id.swipe_target)
    RecyclerView mRvListLive;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.pb_loading)
    LinearLayout mProgressBar;
    @BindView(R.id.nothing)
    RelativeLayout mNothing;
    @BindView(R.id.nothing_re)
    RelativeLayout mNothingRe;
    /**
     * The adapter holds this same instance, so updates must change its contents rather than assign
     * a new list.
     */
    private List<LiveTextBean.DataEntity> mRoomsEntities;
    private ListTextLiveAdapter mListLiveAdapter;
    /**
     * A no-argument Handler posts to the looper of the thread that builds the fragment. The
     * delayed load-more message is handled there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 1 is the only message onLoadMore sends. The null and isLoadingMore checks skip
            // the work if the view was unbound, or load-more already ended, during the two-second
            // wait.
            if (msg.what == 1 && swipeToLoadLayout != null && swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
                AppToast.show("加载完成");
            }

        }
    };
    private LiveTextLoader mLiveListPresenter;

    /**
     * The id is stored under AppConstants.dataKey, and every load reads it back from the
     * arguments. A fragment made without newInstance would have no arguments to read.
     */
    public static LiveTextFragment newInstance(String param) {
        LiveTextFragment fragment = new LiveTextFragment();
        Bundle args = new Bundle();
        args.putString(AppConstants.dataKey, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_live_text, null);
    }

    @Override
    protected void init() {
        // Binding must come first, because every line below uses the bound fields.
        unbinder = ButterKnife.bind(this, rootView);
        //swiptrefresh代理
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        mLiveListPresenter = new LiveTextLoader(this);
        mRvListLive.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The list must exist before the adapter is built, since the adapter is handed this
        // instance.
        mRoomsEntities = new ArrayList<>();
        mListLiveAdapter = new ListTextLiveAdapter(mContext, mRoomsEntities);
        mRvListLive.setAdapter(mListLiveAdapter);
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.VISIBLE);
        mLiveListPresenter.loadLiveText(getArguments().getString(AppConstants.dataKey));
    }


    @OnClick({R.id.nothing, R.id.nothing_re})
    public void onClick(View view) {
        // Both empty-state views do the same thing: show the progress bar and reload the same id.
        switch (view.getId()) {
            case R.id.nothing:
                if (mProgressBar != null)
                    mProgressBar.setVisibility(View.VISIBLE);
                mLiveListPresenter.loadLiveText(getArguments().getString(AppConstants.dataKey));
                break;
            case R.id.nothing_re:
                if (mProgressBar != null)
                    mProgressBar.setVisibility(View.VISIBLE);
                mLiveListPresenter.loadLiveText(getArguments().getString(AppConstants.dataKey));
                break;
        }
    }

    @Override
    public void onLiveTextListSuccess(List<LiveTextBean.DataEntity> roomsEntities) {
        // A pull-to-refresh leads here, so the spinner it started is stopped once data arrives.
        if (swipeToLoadLayout != null && swipeToLoadLayout.isRefreshing())
            swipeToLoadLayout.setRefreshing(false);
        // mNothing is null-checked here, like the progress bar, since this callback may arrive
        // after the views are unbound.
        if (mNothing != null)
            mNothing.setVisibility(View.GONE);
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.GONE);
        // Clear then addAll swaps out the rows on the shared list. A refresh therefore replaces
        // the old entries rather than adding to them.
        mRoomsEntities.clear();
        mRoomsEntities.addAll(roomsEntities);
        mListLiveAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetDataError() {
        //刷新动画停止
        if (swipeToLoadLayout != null) {
            if (swipeToLoadLayout.isRefreshing())
                swipeToLoadLayout.setRefreshing(false);
            // Load-more never reaches the loader, but its spinner is stopped here as well in case
            // it is running when an error arrives.
            if (swipeToLoadLayout.isLoadingMore())
                swipeToLoadLayout.setLoadingMore(false);
        }
        // The toast is shown on every error, whether or not the views are still bound.
        ToastUtils.showShort(mContext, "网络请求错误");
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showNothing() {
        if (swipeToLoadLayout != null && swipeToLoadLayout.isRefreshing())
            swipeToLoadLayout.setRefreshing(false);
        // Old rows are cleared so stale entries don't sit under the empty-state view.
        mRoomsEntities.clear();
        mListLiveAdapter.notifyDataSetChanged();
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.GONE);
        if (mNothing != null)
            mNothing.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which is why the callbacks test the views before
        // using them.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        mLiveListPresenter.loadLiveText(getArguments().getString(AppConstants.dataKey));
    }

    /**
     * Load-more never asks the loader for data. It only schedules message 1, which after 2000 ms
     * stops the spinner and shows a toast.
     */
    @Override
    public void onLoadMore() {
        //延迟两秒  发送空消息
        mHandler.sendEmptyMessageDelayed(1, 2000);
    }
}
