/*
 * Loads a list of hot items from the vHotUrl endpoint into a pull-to-refresh list. init finds the
 * views by id and starts the first request, and each refresh sends the same request again. A
 * successful parse stores the list and sends message 1 to mHandler, which builds a new adapter
 * over it and stops the refresh spinner; a failure stops the spinner and shows a toast.
 */
package com.valtara.com.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.valtara.com.R;
import com.valtara.com.adapter.RdspAdapter;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.RdspBean;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.HttpManager;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment:热销商品
 */
public class HotShopFragement extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView fragment_rdsp;
    private SwipeRefreshLayout rdsp_swRL;
    private RdspAdapter mrdspAdapter;
    /**
     * Replaced by each successful response and read by mHandler when it builds the adapter.
     */
    private List<RdspBean.BodyBean.VideolistBean> mVideolistBeans;
    private List<RdspBean.BodyBean> mBodyEntities;
    private HttpManager mHttpRequestUtils;


    @Override
    public View getLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_rdsp, null);
    }

    @Override
    protected void init() {

        // Kept so that each refresh reuses the same manager.
        mHttpRequestUtils = HttpManager.getInstance(getActivity());
        rdsp_swRL = (SwipeRefreshLayout) rootView.findViewById(R.id.rdsp_swRL);
        rdsp_swRL.setProgressBackgroundColor(android.R.color.white);//设置下拉框背景
        rdsp_swRL.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);//设置下拉框旋转圈的颜色
        fragment_rdsp = (RecyclerView) rootView.findViewById(R.id.rdsp_recyclerview);
        fragment_rdsp.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        getHostsPotFromNet();
        // The listener is set after the first request starts, so that request does not depend on
        // it.
        rdsp_swRL.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        getHostsPotFromNet();
    }

    /**
     * Every body value is a fixed literal, so each call asks for the same data; the user id and
     * token go under "head" and the rest under "body".
     */
    private void getHostsPotFromNet() {

        JSONObject head = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        JSONObject requestJsonobj = new JSONObject();
        try {
            head.put("userid", PhoneLiveApplication.userId);
            head.put("token", PhoneLiveApplication.token);
            jsonObject1.put("fs", "1");
            jsonObject1.put("vid", "11772");
            jsonObject1.put("perpager", "3");
            jsonObject1.put("start", "0");
            requestJsonobj.put("head", head);
            requestJsonobj.put("body", jsonObject1);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        mHttpRequestUtils.post(ApiUrls.vHotUrl, requestJsonobj.toString(), new HttpManager.ResultCallback() {

            @Override
            public void onFailure(IOException e) {
                rdsp_swRL.setRefreshing(false);
                AppToast.show("获取数据失败");
            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();

                // A null or empty response is ignored before parsing.
                if (response == null || "".equals(response)) {
                    return;
                }
                RdspBean randspBean = null;
                try {
                    randspBean = gson.fromJson(response, RdspBean.class);
                } catch (JsonSyntaxException ex) {
                    ex.printStackTrace();
                }
                // A parse failure leaves the previous list and adapter in place.
                if (randspBean == null) {
                    return;
                }
                //获取数据
                mVideolistBeans = randspBean.getBody().getVideolist();
                // The list is handed to mHandler rather than used here; the handler does the view
                // work.
                mHandler.sendEmptyMessage(1);

            }
        });
    }

    /**
     * Built with the no-argument constructor, so it runs messages on the looper of the thread that
     * created the fragment.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // A new adapter is built on every success, replacing the previous one instead
                    // of updating it.
                    mrdspAdapter = new RdspAdapter(mVideolistBeans, getActivity());
                    fragment_rdsp.setAdapter(mrdspAdapter);
                    rdsp_swRL.setRefreshing(false);
                    break;
            }
        }
    };
}
