/*
 * A RelativeLayout that targets itself, starts expanded with a 300 ms animation duration, and
 * records its own measured height. The height is read in a runnable posted from the constructor,
 * because no measure pass has happened while the constructor runs. setAnimationDuration only
 * replaces the stored duration.
 */
package com.valtara.com.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class ExpandLayout extends RelativeLayout {

    private View target;
    private int targetHeight;
    private boolean expanded;
    private long animationDuration;

    public ExpandLayout(Context context) {
        this(context, null);
    }

    public ExpandLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        target = this;

        expanded = true;
        animationDuration = 300;
        captureTargetHeight();
    }

    /**
     * set animation duration
     */
    public void setAnimationDuration(long duration) {
        animationDuration = duration;
    }

    private void captureTargetHeight() {
        // Posting defers the read to the view's message queue. Inside the constructor,
        // getMeasuredHeight would still return 0.
        target.post(new Runnable() {
            @Override
            public void run() {
                // Only the first positive reading is kept. If the runnable reads 0, targetHeight
                // stays 0.
                if (targetHeight <= 0) {
                    targetHeight = target.getMeasuredHeight();
                }
            }
        });
    }

}
