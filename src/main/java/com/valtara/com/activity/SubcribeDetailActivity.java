/*
 * Shows one media account's profile and its videos. initData reads the account id and name from
 * the launching intent, connects a RecyclerView to a shared video list and fires the first
 * loadSubDetail request. Each successful response redraws the avatar, name, follower count and
 * follow button, then merges the returned videos into that list and stops whichever swipe
 * indicator is running. Follow toggles go through SubscribeRequest, whose showCount callback flips
 * the local subscribed flag and the button's look.
 */
package com.valtara.com.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valtara.com.R;
import com.valtara.com.Views.CircleImageView;
import com.valtara.com.activity.goods.SubscribeView;
import com.valtara.com.adapter.UrActivitylRelatedAdapter;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.SubDetailBean;
import com.valtara.com.bean.SubcribeBean;
import com.valtara.com.bean.UrlActivityBean;
import com.valtara.com.net.SubscribeRequest;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.FullyLinearLayoutManager;
import com.valtara.com.utils.AppToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 媒体号详情界面
 */

public class SubcribeDetailActivity extends BaseActivity implements com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener, SubscribeView {

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.back_per_info)
    RelativeLayout mBackPerInfo;
    @BindView(R.id.header_subdetial)
    CircleImageView mHeaderSubdetial;
    @BindView(R.id.from_subdetail)
    TextView mFromSubdetail;
    @BindView(R.id.sub_num_subdetail)
    TextView mSubNumSubdetail;
    @BindView(R.id.subcribe)
    TextView mSubcribe;
    @BindView(R.id.title_subdetail)
    RelativeLayout mTitleSubdetail;
    @BindView(R.id.line1_subdetail)
    TextView mLine1Subdetail;
    @BindView(R.id.swipe_target)
    RecyclerView mRvSubdetail;
    @BindView(R.id.id_tv_loadingmsg)
    TextView mIdTvLoadingmsg;
    @BindView(R.id.pb_loading)
    LinearLayout mPbLoading;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoadLayout;
    private UrActivitylRelatedAdapter adapter;
    /**
     * The list passed to the adapter in initData; responses change it in place and then call
     * notifyDataSetChanged.
     */
    private List<UrlActivityBean.BodyEntity.VideoinfoEntity> videoList;
    private String mtId;
    /**
     * Null until the first successful response; onViewClicked ignores subscribe taps while it is
     * null.
     */
    private SubDetailBean.BodyEntity.DataEntity subDetail;
    private String mediaName;
    /**
     * Mirrors the follow button, where true means the grey 已关注 style; it is set by each response
     * and flipped by showCount.
     */
    private boolean subscribed = false;
    private SubscribeRequest subscribeManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_subcribedetail;
    }

    @Override
    protected void initData() {
        // 绑定接口
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        // Either extra may be absent, in which case a null id is put into the request body as is.
        mtId = getIntent().getStringExtra("mt_id");
        mediaName = getIntent().getStringExtra("media_name");
        mTitleName.setText(mediaName);


        videoList = new ArrayList<>();
        adapter = new UrActivitylRelatedAdapter(activity, videoList);
        // Any exception from the list setup or the first request is caught and ignored, leaving
        // the list empty.
        try {
            mRvSubdetail.setLayoutManager(new FullyLinearLayoutManager(activity,
                    LinearLayoutManager.VERTICAL, false));
            mRvSubdetail.setAdapter(adapter);

            subscribeManager = new SubscribeRequest(this);
            // The spinner is hidden when the first request returns, whether it succeeds or fails.
            mPbLoading.setVisibility(View.VISIBLE);
            loadSubDetail(mtId, "", "");
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.back_per_info, R.id.subcribe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_per_info:
                finish();
                break;
            case R.id.subcribe:
                String changeType;
                // The change type comes from the current state: "1" while subscribed, "2"
                // otherwise. The button is restyled only later, in showCount.
                if (subscribed) {
                    changeType = "1";
                } else {
                    changeType = "2";
                }
                if (subDetail == null) {
                    break;
                }
                // The id is turned into a string and parsed back to an int, so a non-numeric mt_id
                // throws NumberFormatException here.
                subscribeManager.changeSubscribe(Integer.parseInt(subDetail
                        .getMt_id() + ""), changeType, 1, activity);
                break;
        }
    }

    /**
     * Posts one page request. The headers carry the application's user id and token; the body
     * carries the account id, a page size of 10, and the vid/fs pair that picks the page. Empty
     * vid and fs ask for the first page, and the callbacks below update the screen the same way
     * for every caller.
     */
    public void loadSubDetail(String mt_id, String vid, String fs) {
        JsonRequest user = new JsonRequest(this);
        Map<Object, Object> request_header = new HashMap<>();
        request_header.put("userid", PhoneLiveApplication.userId);
        request_header.put("token", PhoneLiveApplication.token);

        //封装body
        Map<Object, Object> requestBody = new HashMap<>();
        requestBody.put("mt_id", mt_id);
        requestBody.put("perpage", 10);
        requestBody.put("fs", fs);
        requestBody.put("vid", vid);
        user.requestForResult(request_header, requestBody, ApiUrls.subscriptionDetailsUrl, new JsonRequest
                .ResultCallback() {

            @Override
            public void onSuccess(String result, Gson gson) {
                try {
                    // Hiding the spinner first means it goes away even when the body turns out to
                    // be malformed or carries an error code.
                    if (mPbLoading.getVisibility() == View.VISIBLE) {
                        mPbLoading.setVisibility(View.GONE);
                    }
                    SubDetailBean subDetailBean = null;
                    try {
                        subDetailBean = gson.fromJson(result, SubDetailBean.class);
                    } catch (JsonSyntaxException ex) {
                        ex.printStackTrace();
                    }
                    // A JsonSyntaxException leaves subDetailBean null and ends up here; Gson also
                    // returns null for an empty result string.
                    if (subDetailBean == null) {
                        AppToast.show("服务器数据格式错误");
                        return;
                    }
                    SubDetailBean.HeaderEntity header = subDetailBean.getHeader();
                    // A non-zero header code is treated as an error and its message is shown. The
                    // rest of the screen keeps its previous contents.
                    if (header.getCode() != 0) {
                        AppToast.show("" + header.getMsg());
                        return;
                    }

                    subDetail = subDetailBean.getBody().getData();
                    // The image path from the response is appended to the API root URL before
                    // Glide loads it.
                    Glide.with(activity)
                            .load(ApiUrls.apiRootUrl + subDetail.getImg_head())
                            .into(mHeaderSubdetial);
                    mFromSubdetail.setText(subDetail.getMedia_name() + "");
                    mSubNumSubdetail.setText(subDetail.getNumber() + "关注");
                    // An is_subscribe of "1" gives the unsubscribed style with the text 关注, and
                    // any other value gives the grey subscribed style with 已关注. A null value
                    // throws, and the outer catch absorbs it.
                    if (subDetail.getIs_subscribe().equals("1")) {
                        subscribed = false;
                        setSubscribeStyle(mSubcribe, false);
                        mSubcribe.setText("关注");
                    } else {
                        subscribed = true;
                        setSubscribeStyle(mSubcribe, true);
                        mSubcribe.setText("已关注");
                    }

                    // A refresh returns newer videos, which go to the top; other responses are
                    // appended. Nothing here clears the list.
                    if (swipeToLoadLayout.isRefreshing())
                        videoList.addAll(0, subDetail.getVideo());
                    else
                        videoList.addAll(subDetail.getVideo());
                    adapter.notifyDataSetChanged();

                    // isRefreshing is read again after the insert, so the same state that put the
                    // videos at the top also stops the refresh indicator.
                    if (swipeToLoadLayout.isRefreshing()) {
                        swipeToLoadLayout.setRefreshing(false);
                    }
                    if (swipeToLoadLayout.isLoadingMore()) {
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFaile(Object msg) {
                // The binder's unbind sets this field to null, so a null here means the views are
                // gone and nothing is touched.
                if (mPbLoading == null) {
                    return;
                }
                mPbLoading.setVisibility(View.GONE);
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                AppToast.show("网络请求失败");
            }
        });
    }

    /**
     * The count argument is not read. Every call just flips subscribed and restyles the button, so
     * it has to be called once per successful change.
     */
    @Override
    public void showCount(int count) {
        if (subscribed) {
            subscribed = false;
            setSubscribeStyle(mSubcribe, false);
            mSubcribe.setText("关注");
        } else {
            subscribed = true;
            setSubscribeStyle(mSubcribe, true);
            mSubcribe.setText("已关注");
        }
    }

    /**
     * Takes the view as a parameter that shadows the field of the same name. true gives grey text
     * on the bordered drawable; false gives the filled drawable.
     */
    public void setSubscribeStyle(TextView mSubcribe, boolean isSubcribed) {
        if (isSubcribed) {
            mSubcribe.setTextColor(Color.argb(255, 164, 164, 164));
            mSubcribe.setBackgroundResource(R.drawable.bg_radio_2dp_a4a4a4_nosolid);
        } else {
            mSubcribe.setTextColor(Color.argb(255, 255, 255164, 255164));
            mSubcribe.setBackgroundResource(R.drawable.bg_radio_2dp_ff4840);
        }
    }

    /**
     * Part of the SubscribeView contract; this screen shows no subscription list, so the body is
     * empty.
     */
    @Override
    public void onSubscribeListLoaded(List<SubcribeBean.BodyEntity.SubscribeListEntity> subscribeList) {

    }

    @Override
    public void onLoadMore() {
        // With no loaded video the first page is requested; otherwise the last vid is sent with fs "2".
        if (videoList.isEmpty()) {
            loadSubDetail(mtId, "", "");
            return;
        }
        loadSubDetail(mtId, videoList.get(videoList.size() - 1).getVid(), "2");
    }

    @Override
    public void onRefresh() {
        // With no loaded video the first page is requested; otherwise the first vid is sent with fs "1".
        if (videoList.isEmpty()) {
            loadSubDetail(mtId, "", "");
            return;
        }
        loadSubDetail(mtId, videoList.get(0).getVid(), "1");
    }
}
