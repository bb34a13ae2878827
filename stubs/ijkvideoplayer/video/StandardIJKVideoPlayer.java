// Stand-in for the ijkvideoplayer library (a GSYVideoPlayer fork, not served here): the player with
// the standard controls' options. The display options are accepted; nothing is drawn for them.
package ijkvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import ijkvideoplayer.IJKVideoPlayer;
import ijkvideoplayer.listener.LockClickListener;
import ijkvideoplayer.utils.OrientationHelper;

public class StandardIJKVideoPlayer extends IJKVideoPlayer {
    // The app's VIP flag for this video, kept as given.
    private boolean vipVideo;

    public StandardIJKVideoPlayer(Context context) {
        super(context);
    }

    public StandardIJKVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVIPVideo(boolean vipVideo) {
        this.vipVideo = vipVideo;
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
