// Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp, not served here): the pusher's settings.
// No camera or microphone is captured here, so they are accepted and dropped.
package com.tencent.rtmp;

public class TXLivePushConfig {
    public void setPauseFlag(int flag) {
    }

    public void setAudioSampleRate(int rate) {
    }

    public void setAudioChannels(int channels) {
    }

    public void setBeautyFilter(int beautyLevel, int whiteningLevel, int ruddyLevel) {
    }

    public void setFaceSlimLevel(int level) {
    }

    public void setEyeScaleLevel(int level) {
    }

    public void enableHighResolutionCaptureMode(boolean enable) {
    }

    public void setANS(boolean enable) {
    }

    public void enableAEC(boolean enable) {
    }

    public void setAutoAdjustBitrate(boolean enable) {
    }

    public void setHomeOrientation(int orientation) {
    }
}
