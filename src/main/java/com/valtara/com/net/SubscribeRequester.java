/*
 * Loads one page of the user's subscriptions for a MySubscribeActivity and passes the list to
 * showList. The request carries user id and token headers. Its body has a fixed perpage of 10 plus
 * the caller's fs and mt_id. A reply reaches the activity only when it parses and its header code
 * is 0.
 */
package com.valtara.com.net;

import com.google.gson.Gson;
import com.valtara.com.activity.MySubscribeActivity;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.MySubscribeListBean;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;

import java.util.HashMap;
import java.util.Map;

public class SubscribeRequester {

    MySubscribeActivity activity;
    JsonRequest requester;

    public SubscribeRequester(MySubscribeActivity activity) {
        this.activity = activity;
        requester = new JsonRequest(activity);
    }

    public void loadSubscribes(String mtId, final String fs) {
        Map<Object, Object> headerParams = new HashMap<>();
        headerParams.put("userid", PhoneLiveApplication.userId);
        headerParams.put("token", PhoneLiveApplication.token);

        Map<Object, Object> bodyParams = new HashMap<>();
        // perpage is put as the Integer 10, while the other body values are strings.
        bodyParams.put("perpage", 10);
        bodyParams.put("fs", fs);
        bodyParams.put("mt_id", mtId);
        requester.requestForResult(headerParams, bodyParams, ApiUrls.mySubListUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String jsonStr, Gson gson) {
                MySubscribeListBean bean;
                try {
                    bean = gson.fromJson(jsonStr, MySubscribeListBean.class);
                } catch (com.google.gson.JsonParseException e) {
                    e.printStackTrace();
                    bean = null;
                }
                if (bean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                } else {
                    MySubscribeListBean.HeaderBean header = bean.getHeader();

                    if (header.getCode() != 0) {
                        AppToast.show(header.getMsg() + "");
                    } else {
                        // Only mysub_list is handed to the activity.
                        activity.showList(bean.getBody().getMysub_list());
                    }
                }
            }

            // Left empty, so a transport failure gives no toast and no activity callback.
            @Override
            public void onFaile(Object ex) {

            }
        });

    }
}
