/*
 * Loads the signed-in user's favourite videos and cancels single favourites for a
 * NewMyCollectiionActivity. Both calls share one JsonRequest built from that activity and send the
 * stored user id and token as headers. Each reply is parsed with Gson before the activity is
 * called back. A reply reaches the activity only when it parses and its header code is 0; other
 * replies end in a toast, and transport failures are dropped.
 */
package com.valtara.com.net;

import com.google.gson.Gson;
import com.valtara.com.activity.NewMyCollectiionActivity;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.CancelCollectionBean;
import com.valtara.com.bean.NewCollectionBean;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;

import java.util.HashMap;
import java.util.Map;

public class CollectionRequester {

    NewMyCollectiionActivity activity;
    JsonRequest requester;

    public CollectionRequester(NewMyCollectiionActivity activity) {
        this.activity = activity;
        requester = new JsonRequest(activity);
    }

    public void loadCollection(){
        Map<Object,Object> headerParams = new HashMap<>();
        headerParams.put("userid",PhoneLiveApplication.userId);
        headerParams.put("token",PhoneLiveApplication.token);

        // The favourites list takes no body fields, so an empty map is sent.
        HashMap<Object, Object> bodyParams = new HashMap<>();
        requester.requestForResult(headerParams, bodyParams, ApiUrls.myFavUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String jsonStr, Gson gson) {
                NewCollectionBean bean;
                try {
                    bean = gson.fromJson(jsonStr, NewCollectionBean.class);
                } catch (com.google.gson.JsonSyntaxException e) {
                    e.printStackTrace();
                    bean = null;
                }
                if (bean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                } else {
                    NewCollectionBean.HeaderBean header = bean.getHeader();

                    if (header.getCode() != 0) {
                        AppToast.show(header.getMsg() + "");
                    } else {
                        // Only the videolist part of the body is passed on; the rest of the body
                        // is not used here.
                        activity.onVideoListLoaded(bean.getBody().getVideolist());
                    }
                }

            }

            // Left empty, so a failed request gives neither a toast nor an activity callback, and
            // the shown list stays as it was.
            @Override
            public void onFaile(Object ex) {

            }
        });

    }

    public void cancelCollection(String vid) {
        Map<Object,Object> headerParams = new HashMap<>();
        headerParams.put("userid",PhoneLiveApplication.userId);
        headerParams.put("token",PhoneLiveApplication.token);

        Map<Object,Object> bodyParams = new HashMap<>();
        bodyParams.put("vid",vid);
        // cancelCollection always sends ac as "1" together with the video id to uFavAltUrl.
        bodyParams.put("ac","1");

        requester.requestForResult(headerParams,bodyParams, ApiUrls.uFavAltUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String jsonStr, Gson gson) {
                CancelCollectionBean bean;
                try {
                    bean = gson.fromJson(jsonStr, CancelCollectionBean.class);
                } catch (com.google.gson.JsonSyntaxException e) {
                    e.printStackTrace();
                    bean = null;
                }
                if (bean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                } else {
                    CancelCollectionBean.HeaderBean header = bean.getHeader();

                    if (header.getCode() != 0) {
                        AppToast.show(header.getMsg() + "");
                    } else {
                        System.out.println("删除---->"+jsonStr );
                        // The activity is only ever told true; a rejected cancel shows up only as
                        // the server's message in a toast.
                        activity.onCollectionCancelled(true);
                    }
                }

            }

            @Override
            public void onFaile(Object ex) {

            }
        });


    }
}
