// Stand-in for SwipeBackLayout (me.imid.swipebacklayout), which is not served: holds the activity's
// content; a rightward swipe starting within the tracked left edge closes the activity.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {

    /**
     * Only the left edge is tracked here; the library also offers right and bottom edges.
     */
    public static final int EDGE_LEFT = 1;

    /** Share of the width past which a released swipe closes the activity. */
    private static final float SCROLL_THRESHOLD = 0.3f;

    private final int touchSlop;
    private Activity activity;
    private View content;
    private boolean enabled = true;
    private int edgeFlags = EDGE_LEFT;
    private int edgeSize;

    private boolean edgeTouched;
    private boolean dragging;
    private float downX;
    private float downY;

    public SwipeBackLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        edgeSize = (int) (20 * context.getResources().getDisplayMetrics().density);
    }

    public void setEnableGesture(boolean enable) {
        enabled = enable;
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
    }

    public void setEdgeSize(int size) {
        edgeSize = size;
    }

    /** Moves the window's content into this layout, as the library does from onPostCreate. */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild);
        content = decorChild;
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return dragging;
    }

    /** A drag starts when a touch from the tracked edge moves right past the slop. */
    private void track(MotionEvent ev) {
        if (!enabled || content == null || (edgeFlags & EDGE_LEFT) == 0) {
            return;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                edgeTouched = downX <= edgeSize;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (edgeTouched && dx > touchSlop && dx > Math.abs(dy)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Also reached when no child takes the touch: then the edge touch itself keeps the events.
        track(ev);
        if (!dragging) {
            return edgeTouched;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(Math.max(0f, ev.getX() - downX));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                edgeTouched = false;
                // Only the distance decides here, so a quick short fling springs back; the library
                // also closes on a rightward release speed.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP
                        && content.getTranslationX() > getWidth() * SCROLL_THRESHOLD) {
                    content.setTranslationX(getWidth());
                    if (!activity.isFinishing()) {
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                    }
                } else {
                    content.setTranslationX(0f);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
