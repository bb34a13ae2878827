/*
 * Loads category data for a screen that is both an Activity and a PersonalView. loadData checks
 * connectivity and sends the user id and token as headers and the category id as cate_id to the
 * videoSecUrl endpoint. It parses the reply with Gson into a PersonalBean and passes the body to
 * onGetDataSuccess. Transport failures reach onError, while an unparsable reply or a nonzero code
 * only shows a toast.
 */
package com.valtara.com.net;

import android.app.Activity;
import android.view.View;

import com.valtara.com.activity.goods.PersonalView;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.PersonalBean;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

public class PersonalDataRequest {
    private String url;
    private Activity activity;
    JsonRequest httpClient;
    PersonalView view;

    public PersonalDataRequest(Activity homeD) {
        activity = homeD;
        // The cast requires the activity to implement PersonalView, or construction throws
        // ClassCastException.
        view = (PersonalView) activity;
        httpClient = new JsonRequest(activity);
    }

    public void loadData(boolean isFromHomeCache, String broadcastCateId, String userId) {
        // Offline with isFromHomeCache false shows the no-network view and stops. Offline from the
        // cache path still sends the request.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            if (!isFromHomeCache) {
                AppToast.show("网络不可用");
                view.getNoNetStateView().setVisibility(View.VISIBLE);
                return;
            }
        }
        Map<Object, Object> header = new HashMap<>();//http 头部
        header.put("userid", PhoneLiveApplication.userId);
        header.put("token", PhoneLiveApplication.token);

        Map<Object, Object> map = new HashMap<>();//http 参数
        // The userId argument is not put into the request; the userid header comes from
        // PhoneLiveApplication instead.
        map.put("cate_id", broadcastCateId);


        // The url field is overwritten on every call with the same endpoint.
        url = ApiUrls.videoSecUrl;
        httpClient.requestForResult(header, map, url, new JsonRequest.ResultCallback() {
            @Override
            public void onFaile(Object s) {
                view.onError();
            }
            @Override
            public void onSuccess(String data, com.google.gson.Gson gson) {
                PersonalBean homeDefaultBean = null;
                try {
                    homeDefaultBean = gson.fromJson(data, PersonalBean.class);//解析数据
                } catch (com.google.gson.JsonSyntaxException e) {
                    e.printStackTrace();
                }
                // A parse exception leaves the bean null and lands here too, so both malformed and
                // empty replies show the format-error toast without calling onError.
                if (homeDefaultBean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }
                PersonalBean.HeaderBean header = homeDefaultBean.getHeader();

                if (header.getCode() != 0) {
                    AppToast.show("" + header.getMsg());
                    return;
                }
                view.onGetDataSuccess(homeDefaultBean.getBody());
            }
        });
    }


}
