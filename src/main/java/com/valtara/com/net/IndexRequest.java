/*
 * Fetches two stock data sets for a StockIndexView that is also an Activity. loadSeriesIndex and
 * loadZxStock each build a JsonRequest on that activity and send the user id and token as headers
 * with an empty parameter map. Each parses the reply with Gson and hands the whole bean, header
 * included, to onStockIndexLoaded or onZxStockLoaded. Transport failures and parse errors end
 * without any view callback.
 */
package com.valtara.com.net;

import android.app.Activity;

import com.valtara.com.activity.goods.StockIndexView;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.SerirtyIndexBean;
import com.valtara.com.bean.ZXStockBean;
import com.valtara.com.net.http.JsonRequest;

import java.util.HashMap;
import java.util.Map;

public class IndexRequest {
    private Activity activity;
    private StockIndexView view;
    JsonRequest httpClient;

    public IndexRequest(StockIndexView indexActivity) {
        // The same object is kept twice: as an Activity for building clients and as the view for
        // callbacks. The cast requires the view to be an Activity.
        activity = (Activity) indexActivity;
        view = indexActivity;
    }

    public void loadSeriesIndex() {
        // This local variable shadows the field, so loadSeriesIndex leaves the httpClient field
        // untouched. loadZxStock instead stores its client in the field.
        JsonRequest httpClient = new JsonRequest(activity);
        Map<Object, Object> header = new HashMap<>();//http 头部
        header.put("userid", PhoneLiveApplication.userId);
        header.put("token", PhoneLiveApplication.token);
        Map<Object, Object> map = new HashMap<>();//http 参数

        httpClient.requestForResult(header, map, ApiUrls.sInfoUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onFaile(Object s) {

            }

            @Override
            public void onSuccess(String data, com.google.gson.Gson gson) {
                SerirtyIndexBean indexBean = null;
                try {
                    indexBean = gson.fromJson(data, SerirtyIndexBean.class);//解析数据
                } catch (com.google.gson.JsonSyntaxException e) {
                    e.printStackTrace();
                }
                // A parse exception leaves indexBean null, so it returns here just as a null reply
                // does, with no call to the view.
                if (indexBean == null) {
                    return;
                }
                indexBean.getHeader();
                view.onStockIndexLoaded(indexBean);
            }
        });

    }

    public void loadZxStock() {
        // Each call replaces the field with a fresh client built on the same activity.
        httpClient = new JsonRequest(activity);
        Map<Object, Object> header = new HashMap<>();//http 头部
        header.put("userid", PhoneLiveApplication.userId);
        header.put("token", PhoneLiveApplication.token);
        Map<Object, Object> map = new HashMap<>();//http 参数

        httpClient.requestForResult(header, map, ApiUrls.myStockUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onFaile(Object s) {

            }

            @Override
            public void onSuccess(String data, com.google.gson.Gson gson) {
                ZXStockBean zxBean = null;
                try {
                    zxBean = gson.fromJson(data, ZXStockBean.class);//解析数据
                } catch (com.google.gson.JsonSyntaxException e) {
                    e.printStackTrace();
                }
                // As with the series index, a parse exception or a null reply returns without
                // calling the view.
                if (zxBean == null) {
                    return;
                }
                zxBean.getHeader();
                view.onZxStockLoaded(zxBean);

            }
        });

    }
}
