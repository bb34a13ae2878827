package com.valtara.com.activity.live.link;

import android.os.Bundle;

import com.tencent.rtmp.ITXLivePlayListener;

/** Passes the events of a link-mic player on, with the url it plays. */
public class ChatCallback implements ITXLivePlayListener {

    public interface Listener {
        void onPlayerStatus(String playUrl, int event, Bundle param);

        /** The player's network status, as shown in a video view's log. */
        void onLogEvent(String playUrl, Bundle status);
    }

    private final Listener listener;
    /**
     * Events that come before setPlayUrl carry a null url.
     */
    private String playUrl;

    public ChatCallback(Listener listener) {
        this.listener = listener;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        // listener is not checked, so a null one passed to the constructor fails here.
        listener.onPlayerStatus(playUrl, event, param);
    }

    @Override
    public void onNetStatus(Bundle status) {
        listener.onLogEvent(playUrl, status);
    }
}
