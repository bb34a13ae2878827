/*
 * Shows a list of exam topics of one type, loaded from the server. initData reads the "type"
 * extra, attaches TopicListAdapter over the shared examList and calls loadExamList. That method
 * posts the page and type along with the user id and token. On success the returned items are
 * appended to examList and the adapter is notified; an empty result shows the no-topic layout
 * instead. Pull-to-refresh and load-more only post delayed handler messages that end the gesture
 * and show a toast, and they send no request.
 */
package com.valtara.com.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.valtara.com.R;
import com.valtara.com.adapter.TopicListAdapter;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.ExamListBean;
import com.valtara.com.divider.DividerDecoration;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicListActiivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.pb_loading)
    LinearLayout mPbLoading;
    @BindView(R.id.back_per_info)
    RelativeLayout mBackPerInfo;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoad;
    @BindView(R.id.notopic_ll)
    LinearLayout mNotopocLL;


    private TopicListAdapter adapter;//题目列表
    /**
     * Backing list shared by reference with the adapter; loadExamList appends to it in place and
     * then notifies, so assigning a new list here would leave the adapter on the old one.
     */
    List<ExamListBean.BodyEntity.ExamListEntity> examList = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (mSwipeToLoad != null)
                        mSwipeToLoad.setRefreshing(false);
                    AppToast.show("刷新完成");
                    break;
                case 2:
                    if (mSwipeToLoad != null)
                        mSwipeToLoad.setLoadingMore(false);
                    AppToast.show("没有更多");
                    break;
                case 3:
                    if (mPbLoading != null)
                        mPbLoading.setVisibility(View.GONE);
                    break;
            }

        }

    };
    /**
     * Value of the "type" intent extra, sent as the request's type; it is null if the extra is
     * absent.
     */
    private String type;
    /**
     * Page number sent as "p"; it starts at the int default of 0.
     */
    private int page;

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_list;
    }


    @Override
    protected void initData() {

        mTitleName.setText("题目列表");
        mSwipeToLoad.setOnRefreshListener(this);
        mSwipeToLoad.setOnLoadMoreListener(this);
        type = getIntent().getStringExtra("type");
        // Hides the loading bar after one second through message 3, whether or not the request has
        // returned; both request callbacks also hide it.
        handler.sendEmptyMessageDelayed(3, 1000);
        adapter = new TopicListAdapter(activity, examList);
        // The adapter is attached before the request, so rows appear as soon as onSuccess appends
        // and notifies.
        mSwipeTarget.setLayoutManager(new FullyLinearLayoutManager(activity, FullyLinearLayoutManager.VERTICAL, false));
        mSwipeTarget.setAdapter(adapter);
        // Light grey divider between rows, created with a size argument of 20.
        mSwipeTarget.addItemDecoration(DividerDecoration.create(Color.argb(255, 242, 242, 242), 20));
        if (mPbLoading != null)
            mPbLoading.setVisibility(View.VISIBLE);
        loadExamList();
    }

    @OnClick({R.id.back_per_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_per_info:
                finish();
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Ends the load-more gesture after one second with a "no more" toast; no further page is
        // requested.
        handler.sendEmptyMessageDelayed(2, 1000);
    }

    @Override
    public void onRefresh() {
        // Ends the refresh spinner after one second with a "refresh complete" toast; the list is
        // not reloaded.
        handler.sendEmptyMessageDelayed(1, 1000);
    }


    /**
     * The header map carries the logged-in user id and token from PhoneLiveApplication; the body
     * carries the page as "p" and the type.
     */
    public void loadExamList() {
        JsonRequest request = new JsonRequest(this);
        Map<Object, Object> headerMap = new HashMap<>();
        headerMap.put("userid", PhoneLiveApplication.userId);
        headerMap.put("token", PhoneLiveApplication.token);

        Map<Object, Object> bodyMap = new HashMap<>();
        bodyMap.put("p", page);
        bodyMap.put("type", type);


        request.requestForResult(headerMap, bodyMap, ApiUrls.examListUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String json, Gson gson) {
                if (mPbLoading != null)
                    mPbLoading.setVisibility(View.GONE);
                ExamListBean examListBean;
                // Malformed JSON is turned into null, so it gets the same "server data format
                // error" toast as a null parse result.
                try {
                    examListBean = gson.fromJson(json, ExamListBean.class);
                } catch (JsonSyntaxException e) {
                    examListBean = null;
                    e.printStackTrace();
                }
                if (examListBean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }
                final ExamListBean.HeaderEntity headerEntity = examListBean.getHeader();
                // Code 0 counts as success; any other code shows the server's message, and the ""
                // concatenation turns a null message into the text "null".
                if (headerEntity.getCode() == 0) {
                    final List<ExamListBean.BodyEntity.ExamListEntity> examlist = examListBean.getBody().getExam_list();
                    // A non-empty result is appended rather than replacing the list, so each
                    // successful call adds to the rows already there; a null or empty list shows
                    // the no-topic layout.
                    if (examlist != null && examlist.size() > 0) {
                        examList.addAll(examlist);
                        adapter.notifyDataSetChanged();
                    } else {
                        if (mNotopocLL != null)
                            mNotopocLL.setVisibility(View.VISIBLE);
                    }
                } else {
                    AppToast.show("" + headerEntity.getMsg());
                }
            }

            @Override
            public void onFaile(Object o) {
                if (mPbLoading != null)
                    mPbLoading.setVisibility(View.GONE);
            }
        });
    }
}
