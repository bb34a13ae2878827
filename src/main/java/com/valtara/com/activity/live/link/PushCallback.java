package com.valtara.com.activity.live.link;

import android.os.Bundle;

import com.tencent.rtmp.ITXLivePushListener;

/** Passes the events of a link-mic pusher on, with the url it pushes to. */
public class PushCallback implements ITXLivePushListener {

    public interface Listener {
        void onPushResult(String pushUrl, int event, Bundle param);

        void onPushNetStatus(String pushUrl, Bundle status);
    }

    private Listener listener;
    /**
     * Null until setPushUrl; every event passed on carries the url set last.
     */
    private String pushUrl;

    /** Null stops the passing on. */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    @Override
    public void onPushEvent(int event, Bundle param) {
        // With no listener the event is dropped, not kept for later.
        if (listener != null) {
            listener.onPushResult(pushUrl, event, param);
        }
    }

    @Override
    public void onNetStatus(Bundle status) {
        if (listener != null) {
            listener.onPushNetStatus(pushUrl, status);
        }
    }
}
