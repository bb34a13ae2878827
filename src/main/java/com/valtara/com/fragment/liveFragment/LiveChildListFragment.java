/*
 * Shows a two-column grid of live items for one category, loaded page by page with pull-to-refresh
 * and load-more. initPrepare binds the views, reads the category and "from" from the arguments,
 * and attaches an adapter over childListBean, and initData sets the grid layout and loads with
 * state "first". getNowList sends cate_id, nowId and fs; on success the state decides whether
 * items are appended or replace the list. After each success, nowId takes the id of the last item,
 * which works as the cursor for the next page.
 */
package com.valtara.com.fragment.liveFragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.valtara.com.R;
import com.valtara.com.Views.SpaceItemDecoration;
import com.valtara.com.adapter.liveadapter.LiveChildGridAdapter;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.AppConstants;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.LiveChildListBean;
import com.valtara.com.fragment.BaseFragmentHome;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveChildListFragment extends BaseFragmentHome implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.swipe_target)
    RecyclerView rvLiveMore;
    /**
     * The default is replaced in initPrepare by the argument stored under AppConstants.dataKey.
     */
    public String cate_id = "999";
    private LiveChildGridAdapter liveGridAdapter;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;
    /**
     * Empty until a success leaves at least one item; then holds the last item's nowId. Refresh
     * does not reset it.
     */
    private String nowId = "";
    /**
     * Sent as "0" for refresh and "1" for load more; it keeps its last value, so a "first" call
     * after a load-more sends "1".
     */
    private int fs = 0;
    private String from = "2";

    @Override
    protected void onInvisible() {

    }

    /**
     * Stores no "from", so initPrepare falls back to "2".
     */
    public static LiveChildListFragment newInstance(String param) {
        LiveChildListFragment fragment = new LiveChildListFragment();
        Bundle args = new Bundle();
        args.putString(AppConstants.dataKey, param);
        fragment.setArguments(args);
        return fragment;
    }
//重载通用
    public static LiveChildListFragment newInstance(String param,String from) {
        LiveChildListFragment fragment = new LiveChildListFragment();
        Bundle args = new Bundle();
        args.putString(AppConstants.dataKey, param);
        args.putString("from",from);
        fragment.setArguments(args);
        return fragment;
    }



    /**
     * The same list instance is passed to the adapter; it is changed in place and never
     * reassigned.
     */
    List<LiveChildListBean.BodyBean.NowListBean> childListBean = new ArrayList<>();

    @Override
    protected void initPrepare() {

        ButterKnife.bind(this,mRootView);
        swipeToLoad.setOnRefreshListener(this);
        swipeToLoad.setOnLoadMoreListener(this);
        // getArguments is used without a null check, so the fragment must be created through one
        // of the newInstance methods.
        cate_id = getArguments().getString(AppConstants.dataKey);
        LogUtils.log("cate_id", cate_id);
        if (getArguments().getString("from") != null) {
            from = getArguments().getString("from");
            LogUtils.log("from", from);
        }else {
            from = "2";
        }
        liveGridAdapter = new LiveChildGridAdapter(getContext(),childListBean);
        rvLiveMore.setAdapter(liveGridAdapter);
        rvLiveMore.setFocusableInTouchMode(false);
        rvLiveMore.setFocusable(false);
        rvLiveMore.addItemDecoration(new SpaceItemDecoration(getContext().getResources().getDimensionPixelOffset(R.dimen.common)));

    }

    @Override
    protected void initData() {
        // Two columns, set here after initPrepare has attached the adapter.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL,false);
        rvLiveMore.setLayoutManager(layoutManager);
        // The first load appends to the list, which is empty at this point.
        getNowList("first");

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_live_amazing, null,false);


        return view;
    }

    //公开的方法，提供给外部调用
    public  void getNowList(final String state){

        JsonRequest jsonRequest = new JsonRequest(getActivity());
        Map<Object, Object> headerParams = new HashMap<>();
        headerParams.put("userid", PhoneLiveApplication.userId);
        headerParams.put("token", PhoneLiveApplication.token);

        Map<String, String> urlParmas = new HashMap<>();
        // String concatenation turns a null cate_id into the text "null".
        urlParmas.put("cate_id", cate_id + "");
        urlParmas.put("nowId", nowId + "");
        urlParmas.put("fs", fs + "");
        LogUtils.log("aa","fs"+fs+"-----nowid"+nowId+"---vnowCAtID"+cate_id);
        jsonRequest.requestForResult(headerParams, urlParmas, ApiUrls.nowNListUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String jsonStr, Gson gson) {
                // Ends whichever animation started this request before the response is parsed.
                if (null != swipeToLoad) {
                    if(swipeToLoad.isRefreshing())
                    swipeToLoad.setRefreshing(false);
                    if (swipeToLoad.isLoadingMore())
                        swipeToLoad.setLoadingMore(false);
                }
                // Only "first", "refresh" and "loadmore" parse the response; any other state still
                // redraws and updates nowId from the current list.
                if (state.equals("first")) {
                    LiveChildListBean listBean = gson.fromJson(jsonStr, LiveChildListBean.class);

                    childListBean.addAll(listBean.getBody().getNowList());

                }
                    if (state.equals("refresh")) {

                        // Clearing before adding makes a refresh replace the list instead of
                        // growing it.
                        childListBean.clear();
                        LiveChildListBean listBean = gson.fromJson(jsonStr, LiveChildListBean.class);
                        childListBean.addAll(listBean.getBody().getNowList());

                        swipeToLoad.setRefreshing(false);
                    }
                if (state.equals("loadmore")) {


                    LiveChildListBean listBean = gson.fromJson(jsonStr, LiveChildListBean.class);
                    childListBean.addAll(listBean.getBody().getNowList());
                    // An empty page leaves the list as it was and only shows a toast.
                    if (listBean.getBody().getNowList().size() == 0){
                        AppToast.show(getString(R.string.nothing_more));
                    }
                }
                swipeToLoad.setFocusableInTouchMode(false);
                liveGridAdapter.notifyDataSetChanged();
                // Example: after a page leaves 10 items, nowId becomes item 9's id; an empty list
                // keeps the previous nowId.
                if (childListBean == null) {
                    return;
                }
                if (childListBean.size() >= 1) {
                    nowId = childListBean.get(childListBean.size() - 1).getNowId();
                }
            }

            @Override
            public void onFaile(Object call) {
                if (null != swipeToLoad) {
                    if (swipeToLoad.isRefreshing())
                        swipeToLoad.setRefreshing(false);
                    if (swipeToLoad.isLoadingMore())
                        swipeToLoad.setLoadingMore(false);
                }
            }

        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onLoadMore() {
        // Set before the request so that this call sends fs=1.
        fs = 1;
        getNowList("loadmore");
    }

    @Override
    public void onRefresh() {
        // Keeps the refresh animation on while the request runs, until a success or failure turns
        // it off.
        swipeToLoad.setRefreshing(true);
        fs = 0;
        getNowList("refresh");
    }

}
