/*
 * Shows a paged list of consultation entries of one type, fetched from ApiUrls.myZxListUrl with
 * the user id, token and role held by PhoneLiveApplication. mRooms is the list shared with the
 * adapter. A pull refresh or a true BooleanHolder event sets isRefrsh and page 1, so the result
 * replaces mRooms, while load-more advances pageIndex and appends. Each response first stops the
 * indicators through setNetLayout, then parses the JSON, stops on a parse failure or a nonzero
 * header code, and updates the "nothing" empty view. init binds views and registers on EventBus;
 * onDestroyView undoes both.
 */
package com.valtara.com.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valtara.com.R;
import com.valtara.com.adapter.ConsultationListFragmentAdapter;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.AppConstants;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.ConsultationListBean;
import com.valtara.com.event.BooleanHolder;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConsultationListFragment extends Fragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.swipe_target)
    RecyclerView mRv;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoad;
    @BindView(R.id.nothing)
    TextView nothing;
    @BindView(R.id.pb_loading)
    LinearLayout nPbLoading;
    Unbinder unbinder;

    private View rootView;
    /**
     * Same instance the adapter was given in init; it is changed in place and followed by
     * notifyDataSetChanged, so it must not be reassigned.
     */
    private List<ConsultationListBean.BodyEntity.InfoEntity> mRooms;
    private ConsultationListFragmentAdapter mConsultationListFragmentAdapter;
    private Context mContext;

    /**
     * True makes the next response replace mRooms, false makes it append; onSuccess reads this
     * field when the response arrives.
     */
    private boolean isRefrsh;
    private String mTitleCode = "";
    /**
     * One-based page number sent as "p"; refresh resets it to 1 and load-more increments it.
     */
    private int pageIndex = 1;

    /**
     * The titleCode is read back in init as mTitleCode, sent as "type" and handed to the adapter.
     */
    public static ConsultationListFragment newInstance(String titleCode) {
        ConsultationListFragment consultationListFragment = new ConsultationListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AppConstants.dataKey, titleCode);
        consultationListFragment.setArguments(bundle);
        return consultationListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_ask_list, null);
        init();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The bound fields are null before init and after unbind, and this callback can arrive at
        // either time.
        if (isVisibleToUser && mSwipeToLoad != null) {
            mSwipeToLoad.setRefreshing(true);
        }
    }


    protected void init() {
        mContext = getActivity();
        // Runs on every onCreateView; onDestroyView must unregister first, since EventBus throws
        // when the same subscriber registers twice.
        EventBus.getDefault().register(this);
        // Must come before any use of mRv, mSwipeToLoad or nPbLoading, which are null until bound.
        unbinder = ButterKnife.bind(this, rootView);
        mTitleCode = getArguments().getString(AppConstants.dataKey);
        mRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,
                false));
        mRooms = new ArrayList<>();
        mConsultationListFragmentAdapter = new ConsultationListFragmentAdapter(mContext, mRooms, mTitleCode);
        mRv.setAdapter(mConsultationListFragmentAdapter);
        mSwipeToLoad.setOnRefreshListener(this);
        mSwipeToLoad.setOnLoadMoreListener(this);
        // Shown only for the first load; setNetLayout hides it when any response arrives.
        nPbLoading.setVisibility(View.VISIBLE);
        // The first load goes out with isRefrsh false and relies on mRooms being empty, so it runs
        // through the append branch.
        isRefrsh = false;
        getData();
    }

    /**
     * A true BooleanHolder reloads and replaces the list, starting again from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoStateChange(BooleanHolder bh) {
        // A false value is ignored.
        if (bh.getValue()) {
            isRefrsh = true;
            pageIndex = 1;
            getData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Requests still in flight may answer after this; the null checks in setNetLayout and
        // onSuccess cover the cleared view fields.
        unbinder.unbind();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void onRefresh() {
        isRefrsh = true;
        pageIndex = 1;
        getData();
    }


    @Override
    public void onLoadMore() {
        // 加载更多.
        isRefrsh = false;
        // The page advances before the response comes back; a failed load-more steps it back so
        // the next try asks for the same page.
        pageIndex++;
        getData();
    }

    /**
     * Ends whichever indicator is active; it runs for success and failure alike, before any
     * parsing, so the spinners stop even when the data is rejected.
     */
    public void setNetLayout() {

        if (mSwipeToLoad != null) {
            if (mSwipeToLoad.isRefreshing()) {
                mSwipeToLoad.setRefreshing(false);
            }
            if (mSwipeToLoad.isLoadingMore()) {
                mSwipeToLoad.setLoadingMore(false);
            }
        }
        if (nPbLoading != null) {
            nPbLoading.setVisibility(View.GONE);
        }
    }

    public void getData() {
        JsonRequest jsonRequest =
                new JsonRequest(getActivity());
        Map<Object, Object> paramsHeader = new HashMap<>();
        paramsHeader.put("userid", PhoneLiveApplication.userId);
        paramsHeader.put("token", PhoneLiveApplication.token);

        Map<Object, Object> paramsBody = new HashMap<>();
        paramsBody.put("type", mTitleCode);
        paramsBody.put("p", pageIndex);
        // Mode and page are captured at send time so onFaile can roll back exactly the page this
        // request asked for.
        final boolean isLoadMore = !isRefrsh;
        final int page = pageIndex;
        paramsBody.put("role", PhoneLiveApplication.role);
        jsonRequest.requestForResult(paramsHeader, paramsBody, ApiUrls.myZxListUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onFaile(Object request) {
                setNetLayout();
                // Example: load-more raises pageIndex from 2 to 3 and fails, so pageIndex goes
                // back to 2. Nothing changes if page is 1, or if a refresh or another load-more
                // has moved pageIndex since.
                if (isLoadMore && page > 1 && pageIndex == page) {
                    pageIndex = page - 1;
                }
            }

            @Override
            public void onSuccess(String result, Gson gson) {
                setNetLayout();
                // Stays null when Gson throws, and Gson also returns null for empty input, so both
                // reach the format-error toast.
                ConsultationListBean consultationListBean = null;
                try {
                    consultationListBean = gson.fromJson(result,
                            ConsultationListBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (consultationListBean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }
                ConsultationListBean.HeaderEntity headerEntity = consultationListBean.getHeader();
                // Code 0 is treated as success; any other code shows the server's message and
                // leaves the list as it is.
                if (headerEntity.getCode() != 0) {
                    AppToast.show("" + headerEntity.getMsg());
                    return;
                }
                List<ConsultationListBean.BodyEntity.InfoEntity> mylist = consultationListBean.getBody().getInfo();
                // Refresh branch: the list is cleared first, so an empty response shows the
                // "nothing" view over an empty list.
                if (isRefrsh) {
                    mRooms.clear();
                    if (mylist != null && mylist.size() > 0) {
                        if (nothing != null) {
                            nothing.setVisibility(View.GONE);
                        }
                        mRooms.addAll(mylist);
                    } else {
                        if (nothing != null) {
                            nothing.setVisibility(View.VISIBLE);
                        }
                    }
                    mConsultationListFragmentAdapter.notifyDataSetChanged();
                } else {
                    // Append branch: new items are added; no items with rows already shown means
                    // the end was reached; no items and no rows means the first load came back
                    // empty.
                    if (mylist != null && mylist.size() > 0) {
                        mRooms.addAll(mylist);
                        mConsultationListFragmentAdapter.notifyDataSetChanged();
                    } else if (mRooms.size() > 0) {
                        if (nothing != null) {
                            nothing.setVisibility(View.GONE);
                        }
                        AppToast.show("没有更多了");
                    } else {
                        if (nothing != null) {
                            nothing.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }
}
