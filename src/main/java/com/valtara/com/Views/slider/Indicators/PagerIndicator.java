/*
 * Listens to a ViewPager for page selections and to its adapter for data changes. A selection
 * recolours the existing dots through select, and a data change rebuilds them through redraw. No
 * dot appears until setViewPager is called, and each call moves both listeners from the previous
 * pager and adapter to the new ones.
 */
package com.valtara.com.Views.slider.Indicators;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of dots, one per page of a ViewPager, with the current page's dot highlighted. It follows
 * page changes and changes in the number of pages.
 */
public class PagerIndicator extends LinearLayout {
    private ViewPager pager;
    private PagerAdapter adapter;

    /**
     * Recolours the dots on every selection, whether it comes from a swipe or from setCurrentItem.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    /**
     * Rebuilds the row when the adapter reports notifyDataSetChanged.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            redraw();
        }
    };

    public PagerIndicator(Context context) {
        this(context, null);
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /** Follows this pager and its adapter (already set on it). */
    public void setViewPager(ViewPager viewPager) {
        // Detaching from the old pager and adapter first keeps their changes from redrawing this
        // row after a switch.
        if (pager != null) {
            pager.removeOnPageChangeListener(pageListener);
        }
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        pager = viewPager;
        // The adapter is read once, here. An adapter set on the pager later is not followed until
        // setViewPager is called again. viewPager must not be null.
        adapter = viewPager.getAdapter();
        pager.addOnPageChangeListener(pageListener);
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        redraw();
    }

    private void redraw() {
        removeAllViews();
        // No adapter means no dots. Each dot is 6dp with 3dp on both sides, so neighbouring dots
        // sit 6dp apart.
        int count = adapter == null ? 0 : adapter.getCount();
        int size = dp(6);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            addView(dot, params);
        }
        // Runs only after setViewPager has set pager, since both listeners that call redraw are
        // registered there.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // A position with no dot, such as one beyond the count, leaves every dot dim.
            dot.setColor(i == position ? Color.WHITE : Color.parseColor("#80ffffff"));
            getChildAt(i).setBackground(dot);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
