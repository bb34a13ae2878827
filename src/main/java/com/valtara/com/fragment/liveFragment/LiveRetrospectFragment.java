/*
 * Shows a paged list of videos for one room, with pull-to-refresh and load-more. getData posts
 * vid, fs, perpage 7 and av_room_id to zbListUrl. On header code 0 the video list goes to
 * resolveData, which uses the swipe layout's state to decide whether the page is prepended
 * (refresh), appended (load-more) or treated as the first load. lastPos and currentPos hold the
 * vids of the first and last loaded items and act as the cursors for refresh and load-more.
 * videolist is shared with the adapter and is changed in place.
 */
package com.valtara.com.fragment.liveFragment;

import android.os.Bundle;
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
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.valtara.com.R;
import com.valtara.com.adapter.LiveRetrospectAdapter;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.AppConstants;
import com.valtara.com.bean.LiveReBean;
import com.valtara.com.fragment.BaseFragment;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.HttpManager;
import com.valtara.com.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveRetrospectFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_target)
    RecyclerView rvRetrospectList;
    Unbinder unbinder;
    private LiveRetrospectAdapter adapter;
    /**
     * vid of the first item, sent with fs 1 by onRefresh; null until a load returns items.
     */
    private String lastPos;
    /**
     * vid of the last item, sent with fs 2 by onLoadMore; null until a load returns items.
     */
    private String currentPos;
    /**
     * Handed to the adapter in init and never reassigned, so additions use addAll followed by
     * notifyDataSetChanged.
     */
    private List<LiveReBean.BodyBean.VideolistBean> videolist = new ArrayList<>();
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @BindView(R.id.pb_loading)
    LinearLayout mProgressBar;
    @BindView(R.id.nothing_re)
    RelativeLayout mNothingRe;


    public static LiveRetrospectFragment newInstance(String id) {
        Bundle args = new Bundle();
        LiveRetrospectFragment fragment = new LiveRetrospectFragment();
        args.putString(AppConstants.dataKey, id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View getLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_live_retrospect,null);
    }

    @Override
    protected void init() {
        unbinder = ButterKnife.bind(this, rootView);
        rvRetrospectList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        adapter = new LiveRetrospectAdapter(mContext, videolist);
        rvRetrospectList.setAdapter(adapter);
        // Tapping the empty view repeats the first request, with an empty vid and fs 1.
        mNothingRe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProgressBar != null){
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                getData("",1);
            }
        });
        if (mProgressBar != null){
            mProgressBar.setVisibility(View.VISIBLE);
        }
        // Neither refreshing nor loading more is active now, so resolveData treats this page as
        // the first load.
        getData("",1);


    }

    public void getData(String vid,int fs) {
        JSONObject parma = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            // While a cursor is still null, JSONObject.put with a null value stores no vid, so the
            // request goes out without that key.
            body.put("vid", vid);
            body.put("fs", fs);
            body.put("perpage", 7);
            // The room id comes from the argument set by newInstance, so getArguments() must not
            // be null.
            body.put("av_room_id",getArguments().getString(AppConstants.dataKey));
            parma.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("网址--->" + ApiUrls.zbListUrl);
        System.out.println("参数--->" + parma.toString());
        HttpManager.getInstance(mContext).post(ApiUrls.zbListUrl, parma.toString(), new HttpManager.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                System.out.println("返回数据--->" + response);
                Gson gson = new Gson();
                LiveReBean bean = null;
                try {
                    bean = gson.fromJson(response, LiveReBean.class);
                } catch (JsonParseException e) {
                    return;
                }
                // Header code 0 means success; any other code stops the spinners.
                if (bean != null && bean.getHeader().getCode() == 0) {
                    resolveData(bean.getBody().getVideolist());

                } else {
                    stopLoading();
                }
            }

            @Override
            public void onFailure(IOException e) {
                // The null check covers failures that arrive after onDestroyView has unbound the
                // views.
                if (mSwipeToLoadLayout != null) {
                    if (mSwipeToLoadLayout.isRefreshing()) {
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                    if (mSwipeToLoadLayout.isLoadingMore()) {
                        mSwipeToLoadLayout.setLoadingMore(false);
                    }
                }
                ToastUtils.showShort(mContext,"网络请求错误");

            }
        });
    }

    private void resolveData(List<LiveReBean.BodyBean.VideolistBean> list) {
        // All bound fields are cleared together, so this one check also protects mProgressBar and
        // mNothingRe from a late reply.
        if (mSwipeToLoadLayout == null) {
            return;
        }
        if (mProgressBar != null){
            mProgressBar.setVisibility(View.GONE);
        }
        // An empty page during refresh or load-more still goes on to stop the spinner. An empty
        // page otherwise shows the empty view and returns early.
        if (mSwipeToLoadLayout.isRefreshing() || mSwipeToLoadLayout.isLoadingMore() || list.size() != 0){
            mNothingRe.setVisibility(View.GONE);
        }else{
            mNothingRe.setVisibility(View.VISIBLE);
            return;
        }
        // A refresh prepends the new page. For example, with [c, d] loaded and a reply of [a, b],
        // the list becomes [a, b, c, d] and lastPos becomes a.
        if (mSwipeToLoadLayout.isRefreshing()){
            videolist.addAll(0,list);
            adapter.notifyDataSetChanged();
            mSwipeToLoadLayout.setRefreshing(false);
            if (list.size()>0){
                lastPos = list.get(0).getVid();
                AppToast.show("更新了"+list.size()+"条数据");
            } else {
                AppToast.show("已经是最新的");
            }
        } else if (mSwipeToLoadLayout.isLoadingMore()){
            videolist.addAll(list);
            adapter.notifyDataSetChanged();
            mSwipeToLoadLayout.setLoadingMore(false);
            if (list.size()>0){
                currentPos = list.get(list.size()-1).getVid();
            }else {
                AppToast.show("没有更多了");
            }
        }else if (list.size()>0){
            videolist.addAll(list);
            if (list.size() > 0){
                currentPos = list.get(list.size()-1).getVid();
                lastPos = list.get(0).getVid();
            }
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Hides the progress indicator and stops whichever swipe spinner is running; it is used when
     * the header code is not 0.
     */
    private void stopLoading() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
        if (mSwipeToLoadLayout != null) {
            if (mSwipeToLoadLayout.isRefreshing()) {
                mSwipeToLoadLayout.setRefreshing(false);
            }
            if (mSwipeToLoadLayout.isLoadingMore()) {
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onLoadMore() {
        //从列表最后一条的vid继续加载
        getData(currentPos,2);
    }

    @Override
    public void onRefresh() {
        //从列表第一条的vid刷新
        getData(lastPos,1);
    }


}
