/*
 * Shows a paged list for one type code, loaded from ApiUrls.mySmsListUrl, with pull-to-refresh and
 * load-more. init binds the views, registers for EventBus, builds the adapter over the shared
 * mMysms list and starts the first request. Every request goes through getData, which sends the
 * current page and type. The page and isRefrsh values, set by the caller just before getData,
 * decide whether the response replaces mMysms or is appended to it.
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
import com.valtara.com.adapter.AskListFragmentAdapter;
import com.valtara.com.app.AppConstants;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.AsklistBean;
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

public class AskListFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.swipe_target)
    RecyclerView mRv;
    @BindView(R.id.nothing)
    TextView nothing;
    private AskListFragmentAdapter mAskListFragmentAdapter;
    Unbinder unbinder;
    /**
     * Filled from the arguments in init and sent as the body's "type" field.
     */
    private String mTitleCode = "";
    /**
     * A 1-based page sent as "p". onRefresh resets it to 1, onLoadMore advances it, and a failed
     * load-more steps it back.
     */
    private int page = 1;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoad;
    private Context mContext;
    /**
     * True when the next response must replace the list (refresh or a true BooleanHolder event).
     * False when it appends (first load and load-more).
     */
    private boolean isRefrsh;
    private List<AsklistBean.BodyEntity.MysmsEntity> mMysms;
    private View rootView;
    @BindView(R.id.pb_loading)
    LinearLayout nPbLoading;

    public static AskListFragment newInstance(String titleCode) {
        AskListFragment fragment = new AskListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AppConstants.dataKey, titleCode);
        fragment.setArguments(bundle);
        return fragment;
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
        // The null check skips the call while the views are not bound, before onCreateView or
        // after onDestroyView.
        if (isVisibleToUser && mSwipeToLoad != null)
            mSwipeToLoad.setRefreshing(true);
    }

    protected void init() {
        mContext = getActivity();
        // Registered here, during onCreateView, and unregistered in onDestroyView, so each view
        // lifetime holds one registration.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, rootView);
        mTitleCode = getArguments().getString(AppConstants.dataKey);

        mRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mMysms = new ArrayList<>();
        mAskListFragmentAdapter = new AskListFragmentAdapter(mContext, mMysms);
        mRv.setAdapter(mAskListFragmentAdapter);
        mSwipeToLoad.setOnRefreshListener(this);
        mSwipeToLoad.setOnLoadMoreListener(this);
        nPbLoading.setVisibility(View.VISIBLE);
        // The first load takes the append path. Since mMysms is empty, appending gives the same
        // list a refresh would, and an empty result shows the nothing view.
        isRefrsh = false;
        getData();

    }

    /**
     * Runs on the main thread for every posted BooleanHolder. Only a true value reloads, and with
     * isRefrsh true the response replaces the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoStateChange(BooleanHolder event) {
        if (event.getValue()) {
            isRefrsh = true;
            // page is reset to 1 here, so the list is reloaded from the start.
            page = 1;
            getData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRefresh() {
        isRefrsh = true;
        page = 1;
        getData();
    }

    /**
     * Stops both swipe indicators and hides the loading panel. It runs first on both success and
     * failure, so no spinner stays on. The null checks cover responses that arrive after
     * onDestroyView has cleared the bound views.
     */
    public void setNetLayout() {
        if (mSwipeToLoad != null) {
            if (mSwipeToLoad.isRefreshing()) {//刷新中
                mSwipeToLoad.setRefreshing(false);
            }
            if (mSwipeToLoad.isLoadingMore()) {//上拉加载中
                mSwipeToLoad.setLoadingMore(false);
            }
        }
        if (nPbLoading != null)
            nPbLoading.setVisibility(View.GONE);
    }

    public void getData() {
        JsonRequest jsonRequest = new JsonRequest(getActivity());
        Map<Object, Object> headParms = new HashMap<>();
        // JsonRequest turns every key and value into a string, so the page number goes out as
        // text, e.g. "2".
        headParms.put("userid", PhoneLiveApplication.userId);
        headParms.put("token", PhoneLiveApplication.token);
        Map<Object, Object> bodyParams = new HashMap<>();
        bodyParams.put("type", mTitleCode);
        bodyParams.put("p", page);
        jsonRequest.requestForResult(headParms, bodyParams, ApiUrls.mySmsListUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String json, Gson gson) {
                setNetLayout();
                AsklistBean bean = null;
                try {
                    bean = gson.fromJson(json, AsklistBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                // A parse error is only printed and leaves bean null, so malformed JSON ends here
                // with a toast and the list unchanged.
                if (bean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }
                AsklistBean.HeaderEntity headerEntity = bean.getHeader();
                // A non-zero header code shows the server's message. Appending "" turns a null
                // message into the text null.
                if (headerEntity.getCode() != 0) {
                    AppToast.show(headerEntity.getMsg() + "");
                    return;
                }
                List<AsklistBean.BodyEntity.MysmsEntity> mysms = bean.getBody().getMysms();
                // On refresh the list is cleared before adding, and the nothing view shows exactly
                // when the new page is empty.
                if (isRefrsh) {
                    mMysms.clear();
                    if (mysms != null && mysms.size() > 0) {
                        if (nothing != null)
                            nothing.setVisibility(View.GONE);
                        mMysms.addAll(mysms);

                    } else {
                        if (nothing != null)
                            nothing.setVisibility(View.VISIBLE);
                    }
                    mAskListFragmentAdapter.notifyDataSetChanged();
                } else {
                    if (mysms != null && mysms.size() > 0) {
                        mMysms.addAll(mysms);
                        mAskListFragmentAdapter.notifyDataSetChanged();
                    } else {
                        // When load-more returns nothing and items are already listed, a toast is
                        // shown and the list stays as it is.
                        if (mMysms.size() > 0) {
                            if (nothing != null)
                                nothing.setVisibility(View.GONE);
                            AppToast.show("没有更多了");
                        } else {
                            if (nothing != null)
                                nothing.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }

            @Override
            public void onFaile(Object object) {
                setNetLayout();
                // Only a failed load-more steps back. E.g. from page 1, onLoadMore makes page 2;
                // if the request fails, page returns to 1, and the next load-more asks for page 2
                // again. A failed refresh keeps page at 1.
                if (!isRefrsh && page > 1)
                    page--;
            }
        });
    }

    @Override
    public void onLoadMore() {
        isRefrsh = false;
        page++;
        getData();
    }
}
