// Stand-in for the ijkvideoplayer library (a GSYVideoPlayer fork, not served here): the standard
// player of a single video screen.
package ijkvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

public class NormalIJKVideoPlayer extends StandardIJKVideoPlayer {
    public NormalIJKVideoPlayer(Context context) {
        super(context);
    }

    public NormalIJKVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
