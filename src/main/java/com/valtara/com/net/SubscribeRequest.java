/*
 * Loads and changes subscriptions for a SubscribeView. loadSubscribeList and loadSubscribeByVid
 * post to the same list endpoint. The first sends empty perpage, mt_id and fs values; the second
 * sends the imAppId value under imei together with the vid. Both hand the parsed subscribe_list to
 * onSubscribeListLoaded. changeSubscribe posts mt_id, imei and ac to another endpoint and, on a
 * zero header code, calls showCount with the caller's count. Each call builds its own JsonRequest,
 * transport failures are ignored, and a null or unparsable reply shows a format-error toast.
 */
package com.valtara.com.net;

import android.app.Activity;
import android.content.Context;

import com.valtara.com.activity.BaseActivity;
import com.valtara.com.activity.goods.SubscribeView;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.HeadBean;
import com.valtara.com.bean.SubcribeBean;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubscribeRequest {
    /**
     * The view is the only state kept; each method builds a new client per call.
     */
    private SubscribeView view;

    public SubscribeRequest(SubscribeView subscribeView) {
        this.view = subscribeView;
    }

    /**
     * The vid parameter is unused; the view itself must be a BaseActivity for the client cast to
     * work.
     */
    public void loadSubscribeList(String vid) {
        JsonRequest httpClient = new JsonRequest((BaseActivity) view);
        Map<Object, Object> header = new HashMap<>();//http 头部
        header.put("userid", PhoneLiveApplication.userId);
        header.put("token", PhoneLiveApplication.token);
        Map<Object, Object> map = new HashMap<>();//http 参数

        // These three keys are sent with empty string values rather than left out of the map.
        map.put("perpage", "");
        map.put("mt_id", "");
        map.put("fs", "");
        httpClient.requestForResult(header, map, ApiUrls.subscribeListUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onFaile(Object s) {

            }

            @Override
            public void onSuccess(String data, com.google.gson.Gson gson) {
                SubcribeBean subcribeBean = null;
                try {
                    subcribeBean = gson.fromJson(data, SubcribeBean.class);//解析数据
                } catch (com.google.gson.JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (subcribeBean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }
                // A nonzero code shows the server's message and skips the view callback. The
                // header must be present, since getCode is called on it directly.
                int code = subcribeBean.getHeader().getCode();
                if (code != 0) {
                    AppToast.show(subcribeBean.getHeader().getMsg());
                    return;
                }
                // A code-0 reply must include a body; the list inside it is passed on unchanged,
                // even if null.
                List<SubcribeBean.BodyEntity.SubscribeListEntity> list = subcribeBean.getBody().getSubscribe_list();
                view.onSubscribeListLoaded(list);

            }
        });

    }

    public void loadSubscribeByVid(Context context, String vid) {
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        JsonRequest httpClient = new JsonRequest((Activity) context);
        Map<Object, Object> header = new HashMap<>();//http 头部
        header.put("userid", PhoneLiveApplication.userId);
        header.put("token", PhoneLiveApplication.token);
        Map<Object, Object> map = new HashMap<>();//http 参数
        // The imei value comes from PhoneLiveApplication.imAppId.
        map.put("imei", PhoneLiveApplication.imAppId);
        map.put("vid", vid);
        httpClient.requestForResult(header, map, ApiUrls.subscribeListUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onFaile(Object s) {

            }

            @Override
            public void onSuccess(String data, com.google.gson.Gson gson) {
                SubcribeBean subcribeBean = null;
                try {
                    subcribeBean = gson.fromJson(data, SubcribeBean.class);//解析数据
                } catch (com.google.gson.JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (subcribeBean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }
                // The code check matches loadSubscribeList: a nonzero code shows the message and
                // skips the callback.
                int code = subcribeBean.getHeader().getCode();
                if (code != 0) {
                    AppToast.show(subcribeBean.getHeader().getMsg());
                    return;
                }

                List<SubcribeBean.BodyEntity.SubscribeListEntity> list = subcribeBean.getBody().getSubscribe_list();
                view.onSubscribeListLoaded(list);
            }
        });

    }

    public void changeSubscribe(int mtId, String ac, int count, Context context) {
        // As in loadSubscribeByVid, the context must be an Activity for this cast.
        JsonRequest httpClient = new JsonRequest((Activity) context);
        Map<Object, Object> header = new HashMap<>();//http 头部
        header.put("userid", PhoneLiveApplication.userId);
        header.put("token", PhoneLiveApplication.token);
        Map<Object, Object> map = new HashMap<>();//http 参数
        // mtId goes in as a boxed Integer, while ac and the imei value go in as strings.
        map.put("mt_id", mtId);
        map.put("imei", PhoneLiveApplication.imAppId);
        map.put("ac", ac);
        httpClient.requestForResult(header, map, ApiUrls.subscribeToCopyUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onFaile(Object s) {

            }

            @Override
            public void onSuccess(String data, com.google.gson.Gson gson) {
                HeadBean headBean = null;
                try {
                    headBean = gson.fromJson(data, HeadBean.class);//解析数据
                } catch (com.google.gson.JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (headBean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }
                int code = headBean.getHeader().getCode();
                // A nonzero code returns without a toast or a view call, so showCount is not
                // reached.
                if (code != 0) {
                    return;
                }
                // count comes from the caller, not from the reply. For example, changeSubscribe(5,
                // ac, 12, ctx) shows 12 after any code-0 reply.
                view.showCount(count);
            }
        });

    }
}
