package com.valtara.com.Views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView for use inside a scroll view: it does not scroll by itself (the outer view
 * scrolls) and a wrap_content height takes the height of all its items.
 */
public class MyRecycleView extends RecyclerView {

    public MyRecycleView(Context context) {
        this(context, null);
    }

    public MyRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With nested scrolling off, this list does not take part in scrolling with the view
        // around it.
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // MAX_VALUE >> 2 still fits the size bits of a MeasureSpec (the top two bits hold the
        // mode), so AT_MOST acts as no limit.
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
            // As tall as the content needs
            heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
