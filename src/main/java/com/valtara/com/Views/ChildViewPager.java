/*
 * Decides which of the pager and its scrolling parent gets a drag, and sizes the pager to its
 * pages. dispatchTouchEvent records where each gesture starts and, on each move, tells the parent
 * whether it may take over, before passing the event on to the normal ViewPager handling.
 * onMeasure swaps a non-exact height for an exact one taken from the children, then runs the
 * normal measure.
 */
package com.valtara.com.Views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * ViewPager placed inside a vertical scroll view. Horizontal swipes are kept by the pager and
 * vertical ones are left to the scroll view; without an exact height the pager takes the height
 * of its tallest page.
 */
public class ChildViewPager extends ViewPager {
    /**
     * Start point of the gesture in view coordinates, set on each ACTION_DOWN and compared with
     * every later move of that gesture.
     */
    private float downX;
    private float downY;

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (parent != null) {
                    float dx = Math.abs(ev.getX() - downX);
                    float dy = Math.abs(ev.getY() - downY);
                    // A mostly horizontal move stops the parent from intercepting. For example, 30
                    // px right and 10 px down gives dx 30 > dy 10, so true is passed; a tie,
                    // including no movement, passes false and leaves the parent free to scroll.
                    parent.requestDisallowInterceptTouchEvent(dx > dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (parent != null) {
                    // Gives interception back to the parent when the gesture ends, so the next
                    // gesture starts unconstrained.
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            // Only the pages the ViewPager currently holds as children count, and with none the
            // height is 0. Each page is measured with an unspecified height to get its natural
            // height.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
