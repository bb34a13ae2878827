// Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp, not served here): a stream player. It
// decodes nothing: a start with a usable URL is accepted and reported to the listener as the play-
// begin event.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    /** The stream began to play. */
    private static final int PLAY_EVT_PLAY_BEGIN = 2004;
    private static final int PLAY_TYPE_MAX = 6;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private boolean playing;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXLivePlayConfig config) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void setRenderMode(int mode) {
    }

    public void setAudioRoute(int route) {
    }

    public void enableHardwareDecode(boolean enable) {
    }

    /** 0 when started; -1 empty URL, -2 not a URL, -3 unknown play type. */
    public int startPlay(String url, int playType) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        if (!url.contains("://")) {
            return -2;
        }
        if (playType < 0 || playType > PLAY_TYPE_MAX) {
            return -3;
        }
        playing = true;
        // Always sent, unlike the real player, which waits for the stream; stopPlay before the
        // next main-loop turn drops it.
        handler.post(() -> {
            if (playing && listener != null) {
                Bundle param = new Bundle();
                param.putString("EVT_MSG", "play begin");
                listener.onPlayEvent(PLAY_EVT_PLAY_BEGIN, param);
            }
        });
        return 0;
    }

    public void stopPlay(boolean clearLastFrame) {
        playing = false;
    }

    /** Nothing is shown or heard, so pausing, resuming and muting change nothing. */
    public void pause() {
    }

    public void resume() {
    }

    public void setMute(boolean mute) {
    }
}
