// Stand-in for the ijkvideoplayer library (a GSYVideoPlayer fork, not served here): the player with
// the standard controls' options. The display options are accepted; nothing is drawn for them. A VIP
// video plays only a short preview, then ends as a video does at its end.
package ijkvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import ijkvideoplayer.IJKVideoPlayer;
import ijkvideoplayer.listener.LockClickListener;
import ijkvideoplayer.utils.OrientationHelper;

public class StandardIJKVideoPlayer extends IJKVideoPlayer {
    /** Play time in ms that a VIP video shows before it ends. */
    public static final long VIP_PREVIEW_MS = 30_000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable previewEnd = this::onAutoCompletion;
    // The app's VIP flag for this video (the server sets it only for users without VIP).
    private boolean vipVideo;

    public StandardIJKVideoPlayer(Context context) {
        super(context);
    }

    public StandardIJKVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVIPVideo(boolean vipVideo) {
        this.vipVideo = vipVideo;
        onStateChanged();
    }

    /** While a VIP video plays, its end is due when the preview's play time is used up. */
    @Override
    protected void onStateChanged() {
        handler.removeCallbacks(previewEnd);
        if (vipVideo && isPlaying()) {
            handler.postDelayed(previewEnd, Math.max(0, VIP_PREVIEW_MS - currentPlayTime()));
        }
    }

    /** There is no lock button here, so the listener is never told. */
    public void setLockClickListener(LockClickListener listener) {
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    public void setLockLand(boolean lockLand) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void setNeedLockFull(boolean needLockFull) {
    }

    /**
     * Swipe gestures for seek, volume and brightness are not handled here, so this flag does
     * nothing; in the library it turns them on or off outside fullscreen.
     */
    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    /** The screen turned: landscape enters fullscreen, portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig,
            OrientationHelper helper) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            startWindowFullscreen(activity, true, true);
        } else {
            quitFullscreen();
        }
    }
}
