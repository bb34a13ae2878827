/*
 * Pull-down-to-refresh header for the swipe layout. The constructor loads and sets up a looping
 * spinner animation. onPrepare, or an automatic onMove, starts it on the icon, and onComplete
 * cancels it. While dragging by hand, onMove flips the prompt around headerHeight and keeps
 * readyToRefresh in step. onRefresh and onComplete show progress and done messages. The text and
 * icon views come from onFinishInflate, so the layout needs ids tvRefresh and loading.
 */
package com.valtara.com.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeRefreshHeaderLayout;
import com.valtara.com.R;

public class CSJPRefreshHeadView extends SwipeRefreshHeaderLayout {

    private TextView refreshText;
    private ImageView loadingIcon;

    private Animation rotateUpAnimation;
    private Animation rotateDownAnimation;
    private RotateAnimation loadingAnimation;

    /**
     * Drag distance that separates the "pull down" and "release" prompts in onMove.
     */
    private int headerHeight = getResources().getDimensionPixelOffset(R.dimen.refresh_header_height_twitter);

    /**
     * Set true once the drag passes headerHeight and false when it drops back below. onComplete
     * and onReset also clear it.
     */
    private boolean readyToRefresh = false;

    public CSJPRefreshHeadView(Context context) {
        this(context, null);
    }

    public CSJPRefreshHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CSJPRefreshHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rotateUpAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_up);
        rotateDownAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_down);
        // The cast needs the csjprefresh resource to be a rotate animation, or a
        // ClassCastException is thrown here.
        loadingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(context, R.anim.csjprefresh);
        LinearInterpolator interpolator = new LinearInterpolator();
        loadingAnimation.setInterpolator(interpolator);
        // -1 repeats without end, so only cancel() in onComplete() stops it.
        loadingAnimation.setRepeatCount(-1);
        loadingAnimation.setFillAfter(true);
        loadingAnimation.setStartOffset(0L);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        refreshText = (TextView) findViewById(R.id.tvRefresh);
        loadingIcon = (ImageView) findViewById(R.id.loading);
    }

    @Override
    public void onRefresh() {
        refreshText.setText("刷新中...");
    }

    @Override
    public void onPrepare() {
        loadingIcon.setAnimation(loadingAnimation);
        loadingAnimation.start();
    }

    @Override
    public void onMove(int i, boolean b, boolean automatic) {

        // With an automatic move, the spinner is started at once, since no manual drag will lead
        // up to it.
        if (automatic) {
            loadingIcon.setAnimation(loadingAnimation);
            loadingAnimation.start();
        }

        if (b) {
        } else {
            // Equality is skipped on purpose, so text and flag stay as they were. With
            // headerHeight 80, i = 100 shows "release", i = 60 shows "pull down", and i = 80
            // changes nothing.
            if (i > headerHeight) {
                refreshText.setText("释放刷新");

                if (!readyToRefresh) {
                    readyToRefresh = true;
                }
            } else if (i < headerHeight) {
                if (readyToRefresh) {
                    readyToRefresh = false;
                }
                refreshText.setText("下拉刷新");
            }
        }
    }

    @Override
    public void onRelease() {
        Log.d("TwitterRefreshHeader", "onRelease()");
    }

    @Override
    public void onComplete() {
        readyToRefresh = false;
        refreshText.setText("刷新完成");
        loadingAnimation.cancel();
    }

    @Override
    public void onReset() {
        readyToRefresh = false;
    }
}
