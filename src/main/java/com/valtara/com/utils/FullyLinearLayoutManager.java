package com.valtara.com.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * LinearLayoutManager that measures every child, so a wrap_content list inside a scroll view
 * takes the full size of its content (up to the size its parent allows).
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {
    /**
     * Reused for every child in onMeasure, so there is no allocation per item.
     */
    private final Rect decor = new Rect();

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        // Automatic measuring is turned off so the size comes from the onMeasure override below.
        setAutoMeasureEnabled(false);
    }

    // Measuring reads the views at their final positions, so there is no pre-layout pass.
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    /**
     * Every item is created, measured and recycled on each pass, so the cost grows with the item
     * count. Example: a vertical list of three items, each 100px tall with 8px decoration above
     * and below, gives height 3 × 116 = 348 plus the vertical padding.
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        if (View.MeasureSpec.getMode(widthSpec) == View.MeasureSpec.EXACTLY
                && View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY) {
            // A fixed size does not depend on the children
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        boolean vertical = getOrientation() == VERTICAL;
        int paddingH = getPaddingLeft() + getPaddingRight();
        int paddingV = getPaddingTop() + getPaddingBottom();
        int width = 0;
        int height = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            calculateItemDecorationsForChild(child, decor);
            int usedH = paddingH + lp.leftMargin + lp.rightMargin + decor.left + decor.right;
            int usedV = paddingV + lp.topMargin + lp.bottomMargin + decor.top + decor.bottom;
            // The scrolling direction is unbounded; the other follows the parent's spec.
            int childWidthSpec = getChildMeasureSpec(View.MeasureSpec.getSize(widthSpec),
                    View.MeasureSpec.getMode(widthSpec), usedH, lp.width, !vertical);
            int childHeightSpec = getChildMeasureSpec(View.MeasureSpec.getSize(heightSpec),
                    View.MeasureSpec.getMode(heightSpec), usedV, lp.height, vertical);
            child.measure(childWidthSpec, childHeightSpec);
            // Margins and decoration count toward each item's size, but padding does not; padding
            // is added once at the end.
            int childWidth = child.getMeasuredWidth() + usedH - paddingH;
            int childHeight = child.getMeasuredHeight() + usedV - paddingV;
            // The view goes back to the pool so the layout pass can reuse it.
            recycler.recycleView(child);
            if (vertical) {
                height += childHeight;
                width = Math.max(width, childWidth);
            } else {
                width += childWidth;
                height = Math.max(height, childHeight);
            }
        }
        // resolveSize caps the content size at an AT_MOST limit and ignores it for an EXACTLY
        // side.
        setMeasuredDimension(View.resolveSize(width + paddingH, widthSpec),
                View.resolveSize(height + paddingV, heightSpec));
    }
}
