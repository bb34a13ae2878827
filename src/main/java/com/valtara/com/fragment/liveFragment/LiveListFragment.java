/*
 * Shows a list of current live entries in a RecyclerView with pull-to-refresh and load-more. init
 * binds the views, wires the swipe layout, creates a LiveNowLoader with this fragment as its view
 * and requests the first load. The loader answers through onLiveListSuccess, onGetDataError,
 * showNothing or noLoadMoreDate. nowListBeen is shared with the adapter, so it is changed in place
 * and then followed by notifyDataSetChanged. Load-more requests no data: it posts a delayed
 * message to mHandler, which only stops the load-more spinner.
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
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.valtara.com.R;
import com.valtara.com.activity.goods.LiveListView;
import com.valtara.com.adapter.ListLiveAdapter;
import com.valtara.com.app.AppConstants;
import com.valtara.com.bean.LiveNowEntity;
import com.valtara.com.fragment.BaseFragment;
import com.valtara.com.net.LiveNowLoader;
import com.valtara.com.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveListFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener, LiveListView{

    @BindView(R.id.rootView)
    RelativeLayout mRootView;
    @BindView(R.id.swipe_target)
    RecyclerView mRvListLive;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoadLayout; //刷新
    @BindView(R.id.pb_loading)
    LinearLayout mProgressBar;
    @BindView(R.id.nothing)
    RelativeLayout mNothing;
    @BindView(R.id.nothing_re)
    RelativeLayout mNothingRe;
    Unbinder unbinder;
    /**
     * Handed to ListLiveAdapter in init and never reassigned, so every change goes through clear
     * or addAll followed by a notify call.
     */
    private ArrayList<LiveNowEntity.BodyEntity.NowListEntity> nowListBeen = new ArrayList<>();
    /**
     * Holds -1 until a load returns at least one entry.
     */
    private int nowid = -1;
    private LiveNowLoader mLiveListPresenter;
    private ListLiveAdapter mListLiveAdapter;

    /**
     * The id is stored under AppConstants.dataKey, and init reads it back through getArguments(),
     * so the fragment must be built with that argument set.
     */
    public static LiveListFragment newInstance(String id) {
        Bundle args = new Bundle();
        LiveListFragment fragment = new LiveListFragment();
        args.putString(AppConstants.dataKey, id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View getLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_live_list, null);
    }

    @Override
    protected void init() {

        // Binding must come first, because every following line and every callback uses the bound
        // fields.
        unbinder = ButterKnife.bind(this, rootView);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        mLiveListPresenter = new LiveNowLoader(this);
        mRvListLive.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter receives the same list object and the id passed to newInstance.
        mListLiveAdapter = new ListLiveAdapter(mContext, nowListBeen, getArguments().getString(AppConstants.dataKey));
        mRvListLive.setAdapter(mListLiveAdapter);
        mNothing.setOnClickListener(this);
        mNothingRe.setOnClickListener(this);
        if (mProgressBar != null) {
            // The spinner stays visible until a success, error or empty callback hides it.
            mProgressBar.setVisibility(View.VISIBLE);
        }
        // The first load, refresh and the retry from the empty view all make this same call.
        mLiveListPresenter.loadLiveNow("");

    }

    @Override
    public void noLoadMoreDate() {
        // Only stops the load-more spinner; the list is left unchanged.
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onLiveListSuccess(List<LiveNowEntity.BodyEntity.NowListEntity> mList) {
        LogUtils.log("LiveListFragment","获取直播列表成功");
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
        if (mNothing != null) {
            mNothing.setVisibility(View.GONE);
        }
        // If a pull-to-refresh started this load, the old entries are dropped first, so a refresh
        // replaces the list. Otherwise the new entries are appended.
        if (swipeToLoadLayout != null && swipeToLoadLayout.isRefreshing()) {
            nowListBeen.clear();
            swipeToLoadLayout.setRefreshing(false);
        }
        nowListBeen.addAll(mList);
        mListLiveAdapter.notifyDataSetChanged();
        if (nowListBeen == null) {
            if (mNothing != null) {
                mNothing.setVisibility(View.VISIBLE);
            }
        } else {
            if (nowListBeen.size() != 0) {
                // Keeps the first entry's id as an int; Integer.parseInt throws if getNowid() is
                // not a decimal integer string.
                nowid = Integer.parseInt(nowListBeen.get(0).getNowid());
            }
        }

    }

    @Override
    public void onGetDataError() {
        LogUtils.log("LiveListFragment","获取直播列表数据失败");
        // The null checks cover callbacks that arrive after onDestroyView, because unbind has set
        // the view fields to null by then.
        if (swipeToLoadLayout != null) {
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        }
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNothing() {
        if (swipeToLoadLayout != null && swipeToLoadLayout.isRefreshing())
            swipeToLoadLayout.setRefreshing(false);
        // The shared list is emptied and the adapter notified, so no old rows remain behind the
        // empty view.
        nowListBeen.clear();
        mListLiveAdapter.notifyDataSetChanged();
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
        if (mNothing != null) {
            mNothing.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pending load-more message is removed before unbinding, because handleMessage uses
        // swipeToLoadLayout without a null check.
        mHandler.removeMessages(1);
        unbinder.unbind();
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        mLiveListPresenter.loadLiveNow("");
    }

    @Override
    public void onLoadMore() {
        // Message 1 arrives 2000 ms later and only turns off the load-more spinner; no page is
        // requested.
        mHandler.sendEmptyMessageDelayed(1,2000);

    }

    @Override
    public void onClick(View v) {
        // Tapping nothing shows the spinner and reloads the list; tapping nothing_re only shows
        // the spinner.
        switch (v.getId()) {
            //重新加载数据
            case R.id.nothing:
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                mLiveListPresenter.loadLiveNow("");
                break;
            case R.id.nothing_re:
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        // Also removes the message here, so a delayed message can't reach the fragment once it is
        // destroyed.
        mHandler.removeMessages(1);
        super.onDestroy();
    }

    /**
     * Created without a Looper, so the Handler runs messages on the thread that builds the
     * fragment. Message 1 stops load-more, and message 2 stops refreshing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (swipeToLoadLayout.isLoadingMore()) {
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                    break;
                case 2:
                    if (swipeToLoadLayout.isRefreshing()) {
                        swipeToLoadLayout.setRefreshing(false);
                    }
                    break;
            }

        }
    };
}
