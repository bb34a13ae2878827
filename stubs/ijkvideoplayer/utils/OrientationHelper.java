// Stand-in for the ijkvideoplayer library (a GSYVideoPlayer fork, not served here): turns the
// activity between portrait and landscape for the player. No sensor is watched.
package ijkvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import ijkvideoplayer.IJKVideoPlayer;

public class OrientationHelper {
    private Activity activity;

    public OrientationHelper(Activity activity, IJKVideoPlayer player) {
        this.activity = activity;
    }

    /** Whether turning the device may turn the player; no sensor is watched here. */
    public void setEnable(boolean enable) {
    }

    /** The fullscreen button: landscape from portrait, portrait otherwise. */
    public void resolveByClick() {
        if (activity == null) {
            return;
        }
        boolean portrait = activity.getResources().getConfiguration().orientation
                != Configuration.ORIENTATION_LANDSCAPE;
        activity.setRequestedOrientation(portrait
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void backToPortrait() {
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void release() {
        activity = null;
    }
}
