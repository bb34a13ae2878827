/*
 * Process-wide holder that supplies the push address. getInstance stores the caller in a static
 * Activity field and returns the one shared instance. requestPushUrl passes a fixed RTMP URL
 * synchronously to whichever callback was set last, so setCallback must come before it.
 */
package com.valtara.com.activity.livepush.pushutils;

import android.app.Activity;
import android.content.Context;

public class PushController {


    public static Activity activity;
    public PushUrlCallback callback;

    private PushController() {
    }

    public void requestPushUrl() {
        String url = "rtmp://push.example/live/YOUR_STREAM_ID?bizid=YOUR_BIZID&txSecret=YOUR_TX_SECRET&txTime=YOUR_TX_TIME";
        callback.onPushUrl(url);
    }


    public static PushController getInstance(Context context) {
        activity = (Activity) context;

        return InstanceHolder.instance;
    }

    public void setCallback(PushUrlCallback callback) {
        this.callback = callback;
    }

    /**
     * The nested holder builds the instance on the first getInstance call.
     */
    private static class InstanceHolder {
        private static PushController instance = new PushController();
    }

    public interface PushUrlCallback {
        void onPushUrl(String url);
    }
}
