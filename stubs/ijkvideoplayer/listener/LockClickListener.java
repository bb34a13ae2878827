// Stand-in for the ijkvideoplayer library (a GSYVideoPlayer fork, not served here): told when the
// fullscreen lock is toggled.
package ijkvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
