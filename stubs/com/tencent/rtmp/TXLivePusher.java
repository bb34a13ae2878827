// Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp, not served here): a camera stream pusher.
// There is no camera or stream here: a push to an rtmp URL is accepted and reported to the listener
// as the push-begin event.
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    /** The push to the server began. */
    private static final int PUSH_EVT_PUSH_BEGIN = 1002;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXLivePushListener listener;
    private boolean pushing;

    public TXLivePusher(Context context) {
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXLivePushConfig config) {
    }

    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void setBeautyFilter(int style, int beautyLevel, int whiteningLevel, int ruddyLevel) {
    }

    public void setFaceSlimLevel(int level) {
    }

    public void setEyeScaleLevel(int level) {
    }

    public void setFilter(Bitmap filter) {
    }

    public void setMotionTmpl(String path) {
    }

    public void setGreenScreenFile(String path) {
    }

    public void startCameraPreview(TXCloudVideoView view) {
    }

    public void stopCameraPreview(boolean clearLastFrame) {
    }

    /** 0 when started; -1 when the URL is not an rtmp URL. */
    public int startPusher(String url) {
        if (url == null || !url.startsWith("rtmp://")) {
            return -1;
        }
        pushing = true;
        // Always sent, unlike the real pusher, which waits for the server connection; stopPusher
        // before the next main-loop turn drops it.
        handler.post(() -> {
            if (pushing && listener != null) {
                Bundle param = new Bundle();
                param.putString("EVT_MSG", "push begin");
                listener.onPushEvent(PUSH_EVT_PUSH_BEGIN, param);
            }
        });
        return 0;
    }

    public void stopPusher() {
        pushing = false;
    }

    /** Nothing is captured, so pausing and resuming change nothing. */
    public void pausePusher() {
    }

    public void resumePusher() {
    }

    /** There is no camera, so there is no flash light to turn on. */
    public boolean turnOnFlashLight(boolean enable) {
        return false;
    }

    public void switchCamera() {
    }
}
