// Stand-in for the ijkvideoplayer library (a GSYVideoPlayer fork, not served here): the player with
// a choice of qualities and a pre-roll ad countdown, during which the thumbnail (the ad) stays shown.
package ijkvideoplayer.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import ijkvideoplayer.model.VideoDefinition;

public class SampleVideo extends StandardIJKVideoPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<VideoDefinition> definitions = new ArrayList<>();
    // Whether a pre-roll ad is shown, kept as given; and the ad's seconds left.
    private boolean ad;
    private int count;
    private final Runnable countTick = new Runnable() {
        @Override
        public void run() {
            if (count > 0 && --count > 0) {
                handler.postDelayed(this, 1000);
            } else {
                updateThumb();
            }
        }
    };

    public SampleVideo(Context context) {
        super(context);
    }

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The qualities in the order offered; the first one plays. */
    public void setUp(List<VideoDefinition> definitions, boolean cacheWithPlay, String title) {
        this.definitions = new ArrayList<>(definitions);
        // cacheWithPlay is ignored here; the library plays such a video through a local cache.
        setUp(definitions.isEmpty() ? null : definitions.get(0).getUrl(), title);
    }

    /** The host's step after onPrepared; with no video surface there is nothing to do. */
    public void handlePrepared() {
    }

    public void setAD(boolean ad) {
        this.ad = ad;
        updateThumb();
    }

    public void setCount(int seconds) {
        count = seconds;
        updateThumb();
    }

    /** The thumbnail (the ad picture) also shows while the ad's countdown has seconds left. */
    @Override
    protected boolean showsThumb() {
        return super.showsThumb() || ad && count > 0;
    }

    public int getCount() {
        return count;
    }

    public void startCount() {
        handler.removeCallbacks(countTick);
        if (count > 0) {
            handler.postDelayed(countTick, 1000);
        }
    }

    public void pauseCount() {
        handler.removeCallbacks(countTick);
    }

    public void resumeCount() {
        startCount();
    }
}
