/*
 * A ViewPager whose height follows its current page instead of the default measuring. onMeasure
 * measures the child at the current item's index with the pager's own specs, then replaces the
 * measured height with one derived from that child. A page-change listener requests a new layout
 * on each selection, so the height updates when the page changes.
 */
package com.valtara.com.Views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class ContentViewPager extends ViewPager {

    public ContentViewPager(Context context) {
        this(context, null);
    }

    public ContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Re-measure whenever the shown page changes
        addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Without this, the height measured for the previous page would stay until some
                // other layout request.
                requestLayout();
            }

            @Override
            public void onPageScrolled(int i, float offset, int pixels) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The page's view is taken by child index equal to the current item index. If there is no
        // such child, the height falls back to 0 below.
        View view = getChildAt(getCurrentItem());
        if (view != null) {
            view.measure(widthMeasureSpec, heightMeasureSpec);
        }
        setMeasuredDimension(getMeasuredWidth(), resolveMeasuredHeight(heightMeasureSpec, view));
    }

    private int resolveMeasuredHeight(int measureSpec, View view) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        // With an EXACTLY spec 300 high, the result is 300. With AT_MOST 500 and a child 620 high,
        // it is 500. With UNSPECIFIED, it is 620.
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = view == null ? 0 : view.getMeasuredHeight();
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }

        return result;
    }

}
