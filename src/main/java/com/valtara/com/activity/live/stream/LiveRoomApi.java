/*
 * Wraps the live-room HTTP requests: reporting viewer status, fetching push and play URLs for
 * co-hosting, and closing a connection. Each method builds postParams (userid and token) and
 * jsonParams (room fields plus a signed check string), then hands both to JsonRequest with an
 * endpoint from ApiUrls. Parsed results go back through LiveCallback. getInstance stores the given
 * context in a static Activity and returns one shared instance, so it must be called with an
 * Activity before any request. Every later request then uses the Activity passed most recently.
 */
package com.valtara.com.activity.live.stream;

import android.app.Activity;
import android.content.Context;

import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.SignUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装直播间相关网络请求
 */
public class LiveRoomApi {
    /**
     * Static and overwritten by each getInstance call; every JsonRequest below is created with
     * whatever Activity was stored last.
     */
    public static Activity activity;
    private LiveRoomApi() {
    }

    public static LiveRoomApi getInstance(Context context) {
        // The cast throws ClassCastException when the context is not an Activity.
        activity = (Activity) context;
        return SingletonHolder.instance;
    }

    public void setListener(LiveListener listener) {
        this.listener = listener;
    }

    public LiveListener listener;

    /**
     * 上报人数
     * @param liveId liveUid
     * @param oUid uid
     * @param act act
     */
    public void reportRoomStatus(String liveId, String oUid, int act, final LiveCallback callback) {
        JsonRequest request = new JsonRequest(activity);
        Map<Object, Object> postParams = new HashMap<>();
        // A logged-in user sends userId and token. Otherwise the request falls back to identifier
        // with an empty token.
        if (PhoneLiveApplication.userId != null && !PhoneLiveApplication.userId.equals("")) {
            postParams.put("userid", PhoneLiveApplication.userId);
            postParams.put("token", PhoneLiveApplication.token);
        } else {
            postParams.put("userid", PhoneLiveApplication.identifier);
            postParams.put("token", "");
        }

        //要提交的数据
        Map<Object, Object> jsonParams = new HashMap<>();
        jsonParams.put("roomId", liveId);
        jsonParams.put("ac", act);
        jsonParams.put("nowId", oUid);
        // For liveId "88" this builds "roomId_88_LKJM_" + identifier + "_userId__okmj", which is
        // then passed through SignUtil.sign before sending.
        String checkStr= "roomId_" + liveId + "_LKJM_" + PhoneLiveApplication.identifier + "_userId__okmj";
        jsonParams.put("checkStr ", SignUtil.sign(checkStr));
        request.requestJson(postParams, jsonParams, ApiUrls.upInnumUrl, new JsonRequest.JsonCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                try {
                    // A response without inNum throws JSONException, which is caught below, so the
                    // callback is not called.
                    int number = json.getInt("inNum");
                    // Only this method tolerates a null callback; the other fetch methods call
                    // their callback directly.
                    if (callback != null) {
                        callback.onViewerCount(number);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取本地推流地址（主播）
     * @param liveId liveUid
     * @param oUid uid
     * @param callback callback
     */
    public void fetchPushUrl(String liveId, String oUid, final LiveCallback callback) {
        JsonRequest request = new JsonRequest(activity);

        Map<Object, Object> postParams = new HashMap<>();
        // userId and token are sent as they are, with no identifier fallback.
        postParams.put("userid", PhoneLiveApplication.userId);
        postParams.put("token", PhoneLiveApplication.token);


        //要提交的数据
        Map<Object, Object> jsonParams = new HashMap<>();
        jsonParams.put("roomId", liveId);
        jsonParams.put("nowId", oUid);
        // conid comes from the conId field, not from a parameter.
        jsonParams.put("conid", conId);
        // Signs with userId, where the other requests sign with identifier.
        String checkStr= "roomId_" + liveId + "_LKJM_" + PhoneLiveApplication.userId + "_userId__okmj";
        jsonParams.put("checkStr ",SignUtil.sign(checkStr) );
        request.requestJson(postParams, jsonParams, ApiUrls.contZbUrl, new JsonRequest.JsonCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                try {
                    String pushUrl = json.getString("pushUrl");
                    // If pushUrl is missing, JSONException skips this call.
                    callback.onPushUrl(pushUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shared by fetchPushUrl and fetchPlayUrl as their conid; as an int field it starts at 0.
     */
    private int conId;

    /**
     * 获取本地播放地址（连麦观众）
     * @param liveId liveUid
     * @param oUid uid
     * @param callback callback
     */
    public void fetchPlayUrl(String liveId, String oUid, final LiveCallback callback) {
        JsonRequest request = new JsonRequest(activity);

        Map<Object, Object> postParams = new HashMap<>();
        // Same fallback as reportRoomStatus, but the token is still sent when identifier stands in
        // for userId.
        if (PhoneLiveApplication.userId != null && !PhoneLiveApplication.userId.equals("")) {
            postParams.put("userid", PhoneLiveApplication.userId);
            postParams.put("token", PhoneLiveApplication.token);
        } else {
            postParams.put("userid", PhoneLiveApplication.identifier);
            postParams.put("token", PhoneLiveApplication.token);
        }


        //要提交的数据
        Map<Object, Object> jsonParams = new HashMap<>();
        jsonParams.put("roomId", liveId);
        jsonParams.put("nowId", oUid);
        jsonParams.put("conid", conId);
        String checkStr= "roomId_" + liveId + "_LKJM_" + PhoneLiveApplication.identifier + "_userId__okmj";
        jsonParams.put("checkStr ", SignUtil.sign(checkStr));
        request.requestJson(postParams, jsonParams, ApiUrls.uGetConnectUrl, new JsonRequest.JsonCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                try {
                    String playUrl = json.getString("playUrl");
                    // The play type passed to the callback is always 0 here.
                    callback.onPlayUrl(0, playUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取用户稿连麦地址
     * @param liveId liveUid
     * @param oUid uid
     * @param conId conId
     * @param callback callback
     */
    public void fetchPlayUrlByConId(String liveId, String oUid, int conId, final LiveCallback callback) {
        JsonRequest request = new JsonRequest(activity);

        Map<Object, Object> postParams = new HashMap<>();
        postParams.put("userid", PhoneLiveApplication.userId);
        postParams.put("token", PhoneLiveApplication.token);


        //要提交的数据
        Map<Object, Object> jsonParams = new HashMap<>();
        jsonParams.put("roomId", liveId);
        jsonParams.put("nowId", oUid);
        // This is the conId parameter, which shadows the field of the same name.
        jsonParams.put("conid", conId);
        String checkStr= "roomId_" + liveId + "_LKJM_" + PhoneLiveApplication.identifier + "_userId__okmj";
        jsonParams.put("checkStr ", SignUtil.sign(checkStr));
        request.requestJson(postParams, jsonParams, ApiUrls.uGurlUrl, new JsonRequest.JsonCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                try {
                    String playUrl = json.getString("playUrl");
                    callback.onPlayUrlByConId(playUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts a close-connection request for the given room and conid. The response body is ignored
     * and the callback is never invoked.
     */
    public void sendDisconnect(String liveId, String oUid, int conId, final LiveCallback callback) {
        JsonRequest request = new JsonRequest(activity);

        Map<Object, Object> postParams = new HashMap<>();
        // userid is taken from the current user.
        postParams.put("userid", PhoneLiveApplication.userId);
        postParams.put("token", PhoneLiveApplication.token);


        //要提交的数据
        Map<Object, Object> jsonParams = new HashMap<>();
        jsonParams.put("roomId", liveId);
        jsonParams.put("nowId", oUid);
        jsonParams.put("conid", conId);
        String checkStr= "roomId_" + liveId + "_LKJM_" + PhoneLiveApplication.identifier + "_userId__okmj";
        jsonParams.put("checkStr ", SignUtil.sign(checkStr));
        request.requestJson(postParams, jsonParams, ApiUrls.uCloseConnectUrl, new JsonRequest.JsonCallback() {
            @Override
            public void onSuccess(JSONObject json) {

            }
        });
    }

    /**
     * Each request method calls one of these: reportRoomStatus calls onViewerCount, fetchPushUrl
     * calls onPushUrl, fetchPlayUrl calls onPlayUrl and fetchPlayUrlByConId calls
     * onPlayUrlByConId. sendDisconnect calls none of them.
     */
    public interface LiveCallback {
        void onViewerCount(int count);

        void onPushUrl(String pushUrl);

        void onPlayUrl(int playType, String playUrl);

        void onPlayUrlByConId(String playUrl);
    }

    public interface LiveListener {
    }

    /**
     * The JVM creates instance when this holder class is first loaded, which is the first
     * getInstance call.
     */
    private static class SingletonHolder {
        private static LiveRoomApi instance = new LiveRoomApi();
    }
}
