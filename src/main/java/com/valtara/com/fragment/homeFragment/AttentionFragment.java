/*
 * Shows the user's followed list inside a pull-to-refresh layout. initPrepare finds the views,
 * hides the loading bar and registers the fragment as refresh and load-more listener; initData
 * wraps mysub_list in an adapter and makes the first request. getAttionData posts the page number
 * with the user id and token, parses the reply with Gson and appends its list entries when the
 * header code is 0. Refresh clears the list before requesting again, and both gestures end their
 * animation through a delayed Handler message rather than through the response.
 */
package com.valtara.com.fragment.homeFragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.valtara.com.R;
import com.valtara.com.adapter.attentionadapter.AttentionAdapter;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.AppConstants;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.AttentionFragmentBean;
import com.valtara.com.divider.DividerDecoration;
import com.valtara.com.fragment.BaseFragmentHome;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttentionFragment extends BaseFragmentHome implements OnRefreshListener, OnLoadMoreListener {

    private RecyclerView mRecyclerView;
    private AttentionAdapter mAttentionFragmentAdapter;
    private RelativeLayout mNoNetState;
    private ImageView mNoNetImgv;

    private SwipeToLoadLayout swipeToLoadLayout;
    private LinearLayout mProgressBar;
    private List<AttentionFragmentBean.BodyEntity.MysubListEntity> mysub_list = new ArrayList<>();
    /**
     * Sent as the page parameter of each request; it starts at 0.
     */
    private int page;

    /**
     * The Handler uses the looper of the thread that creates the fragment; handleMessage changes
     * views, so that thread has to be the main one.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Sent by onRefresh: stops the refresh animation and shows a refresh-complete
                // toast.
                case 1:
                    swipeToLoadLayout.setRefreshing(false);
                    AppToast.show("刷新完成");
                    break;
                // Sent by onLoadMore: stops the load-more animation and shows a no-more-items
                // toast.
                case 2:
                    swipeToLoadLayout.setLoadingMore(false);
                    AppToast.show("没有更多了");
                    break;

                default:
                    break;
            }

        }

    };

    public static AttentionFragment newInstance(String cateName, String cateId) {
        AttentionFragment fragment = new AttentionFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AppConstants.cateNameKey, cateName);
        bundle.putString(AppConstants.cateIdKey, cateId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initPrepare() {
        mNoNetState = (RelativeLayout) mRootView.findViewById(R.id.no_net_state);
        mNoNetImgv = (ImageView) mRootView.findViewById(R.id.no_net_btn);
        mProgressBar = (LinearLayout) mRootView.findViewById(R.id.pb_loading);
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.swipe_target);
        swipeToLoadLayout = (SwipeToLoadLayout) mRootView.findViewById(R.id.swipeToLoad);
        // findViewById returns null when the layout has no pb_loading view, hence the check.
        if (mProgressBar!=null)
        {
            mProgressBar.setVisibility(View.GONE);
        }
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

    }

    @Override
    protected void initData() {
        // The adapter holds mysub_list itself, so clearing or adding to it and then notifying
        // changes the rows.
        mAttentionFragmentAdapter = new AttentionAdapter(mContext, mysub_list);
        mRecyclerView.setAdapter(mAttentionFragmentAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mRecyclerView.addItemDecoration(DividerDecoration.create(Color.argb(255, 243, 246, 246), 20));

        getAttionData();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With a null parent, the layout attributes on the XML root view are not applied during
        // inflation.
        View inflate = inflater.inflate(R.layout.fragment_recoomend_list, null);
        return inflate;
    }

    @Override
    protected void onInvisible() {

    }


    @Override
    public void onRefresh() {
        // Reloads the followed feed in place of the rows shown; the animation stops after 2 seconds.
        mysub_list.clear();
        // Notifying right after the clear removes the old rows at once instead of leaving them
        // until the response arrives.
        mAttentionFragmentAdapter.notifyDataSetChanged();
        getAttionData();
        // The stop does not wait for the response, which may come before or after the two seconds
        // are up.
        mHandler.sendEmptyMessageDelayed(1, 2000);

    }


    @Override
    public void onLoadMore() {
        // No request is made here; load-more only ends its animation after two seconds with the
        // no-more notice.
        mHandler.sendEmptyMessageDelayed(2, 2000);
    }

    /**
     * 获取关注数据
     */
    public void getAttionData() {
        JsonRequest jsonRequest = new JsonRequest(getActivity());
        Map<Object, Object> header = new HashMap<>();
        header.put("userid", PhoneLiveApplication.userId);
        header.put("token", PhoneLiveApplication.token);
        Map<Object, Object> body = new HashMap<>();
        body.put("page", page);
        jsonRequest.requestForResult(header, body, ApiUrls.mySubsUrl,
                new JsonRequest.ResultCallback() {

                    @Override
                    public void onSuccess(String result, Gson gson) {
                        AttentionFragmentBean attentionBean = null;
                        try {
                            // On malformed JSON the bean stays null, and the null check below
                            // returns without touching the list.
                            attentionBean = gson.fromJson(result, AttentionFragmentBean.class);
                        } catch (JsonSyntaxException e) {
                            AppToast.show("");
                            e.printStackTrace();
                        }
                        if (attentionBean == null) {
                            return;
                        }
                        //判断返回的请求code
                        int code = attentionBean.getHeader().getCode();
                        // Only header code 0 counts as success; any other code leaves the list
                        // unchanged.
                        if (code != 0) {
                            return;
                        }


                        List<AttentionFragmentBean.BodyEntity.MysubListEntity> mysubList = attentionBean.getBody().getMysub_list();
                        // An empty or missing list adds nothing, so after a refresh the screen
                        // stays empty.
                        if (mysubList == null || mysubList.size() <= 0) {
                            return;
                        }
                        // Results are appended; the first load starts from an empty list and
                        // refresh clears it first, so these two paths do not duplicate rows.
                        mysub_list.addAll(mysubList);
                        mAttentionFragmentAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFaile(Object object) {

                    }
                });
    }

}
