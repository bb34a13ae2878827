/*
 * Wraps two parameter maps into one JSON envelope, {"header":{...},"body":{...}}, and posts it
 * through HttpManager. requestForResult hands the raw response text and a new Gson to a
 * ResultCallback, and forwards network failures to it. requestJson passes on only the "body"
 * object of replies whose header code is 0, and shows a toast on network failure. Each public
 * method stores its callback in a field before sending, and the response handler reads that field
 * when the reply arrives.
 */
package com.valtara.com.net.http;

import android.app.Activity;

import com.google.gson.Gson;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.HttpManager;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequest {
    private Activity activity;
    /**
     * Read when the reply arrives, so if requestForResult is called twice on the same instance
     * before the first reply, both replies go to the newer callback.
     */
    private ResultCallback resultCallback;

    public JsonRequest(Activity activity) {
        this.activity = activity;
    }

    public void requestForResult(Map<?,?>headerParams,Map<?,?>bodyParams,String url,ResultCallback resultCallback){
        this.resultCallback = resultCallback;
        sendForResult(headerParams, bodyParams,url);
    }


    private  void sendJson(Map<?,?> headerParams,Map<?,?> bodyParams,String url){
        JSONObject headerJson = new JSONObject();
        JSONObject bodyJson = new JSONObject();
        JSONObject httpJson = new JSONObject();
        Iterator iteratorHeader = headerParams.keySet().iterator();
        while (iteratorHeader.hasNext()){
            Object key = iteratorHeader.next();
            Object value = headerParams.get(key);
            try {
                // Keys and values are converted with +"", so numbers become text and a null value
                // becomes the string null; e.g. page 2 is sent as "2".
                headerJson.put(key+"",value+"");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Iterator iteratorBody = bodyParams.keySet().iterator();
        while (iteratorBody.hasNext()){
            Object key = iteratorBody.next();
            Object value = bodyParams.get(key);
            try {
                bodyJson.put(key+"",value+"");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            httpJson.put("header",headerJson);
            httpJson.put("body",bodyJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("请求的url--------------"+url);
        HttpManager.getInstance(activity).post(url, httpJson.toString(), new HttpManager.ResultCallback() {
            @Override
            public void onFailure(IOException e) {
                AppToast.show("获取数据失败!");
            }

            @Override
            public void onSuccess(String string) {
                System.out.println("返回的数据---->"+string);
                try {
                    JSONObject allJson = new JSONObject(string);
                    // A reply with a non-zero header code, or one lacking header, code or body,
                    // reaches no callback. The first case is printed; the others throw
                    // JSONException, which is printed.
                    if (allJson.getJSONObject("header").getInt("code")==0){
                        JSONObject jsonObject = allJson.getJSONObject("body");
                        jsonCallback.onSuccess(jsonObject);
                    }else {
                        System.out.println("code不等于0----"+string);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Callback for requestForResult. onSuccess gets the unparsed reply and a Gson to parse it
     * with; onFaile gets the IOException from HttpManager.
     */
    public interface ResultCallback{
        void onSuccess(String json, Gson gson);
        void onFaile(Object object);
    }

    /**
     * Builds the envelope exactly as sendJson does, but leaves parsing and header checks to the
     * callback.
     */
    private void sendForResult(Map<?,?> headerParams,Map<?,?> bodyParams,String url){
        JSONObject headerJson = new JSONObject();
        JSONObject bodyJson = new JSONObject();
        JSONObject httpJson = new JSONObject();
        Iterator iteratorHeader = headerParams.keySet().iterator();
        while (iteratorHeader.hasNext()){
            Object key = iteratorHeader.next();
            Object value = headerParams.get(key);
            try {
                headerJson.put(key+"",value+"");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Iterator iteratorBody = bodyParams.keySet().iterator();
        while (iteratorBody.hasNext()){
            Object key = iteratorBody.next();
            Object value = bodyParams.get(key);
            try {
                bodyJson.put(key+"",value+"");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            httpJson.put("header",headerJson);
            httpJson.put("body",bodyJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("请求的url--------------"+url);
        HttpManager.getInstance(activity).post(url, httpJson.toString(), new HttpManager.ResultCallback() {
            @Override
            public void onFailure(IOException e) {
                resultCallback.onFaile(e);
            }

            @Override
            public void onSuccess(String string) {
                System.out.println("返回的数据---->"+string);
                Gson gson = new Gson();
                // No header check is done here; callers such as AskListFragment read the code
                // themselves.
                resultCallback.onSuccess(string,gson);
            }
        });
    }

    private JsonCallback jsonCallback;

    public void requestJson(Map<?,?>headerParams,Map<?,?>bodyParams,String url,JsonCallback jsonCallback){
        this.jsonCallback = jsonCallback;
        sendJson(headerParams, bodyParams,url);
    }

    /**
     * Callback for requestJson. It has no failure method, so a caller learns of an error only by
     * never being called.
     */
    public interface JsonCallback{
        void  onSuccess(JSONObject jsonObject);
    }

}
