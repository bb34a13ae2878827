package com.valtara.com.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * GridLayoutManager that measures every child, row by row (span sizes included), so a
 * wrap_content grid inside a scroll view takes the full size of its content.
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    private final Rect decor = new Rect();
    /** Item count of the last full measure, -1 when none is pending a check. */
    private int measuredCount = -1;

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        // Auto-measure off, so RecyclerView calls this onMeasure instead of measuring through a
        // layout pass.
        setAutoMeasureEnabled(false);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        setAutoMeasureEnabled(false);
    }

    // Measuring reads the views at their final positions, so there is no pre-layout pass.
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        if (View.MeasureSpec.getMode(widthSpec) == View.MeasureSpec.EXACTLY
                && View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY) {
            // A fixed size does not depend on the children
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        // Kept for onLayoutCompleted, which checks whether the count changed after this measure.
        measuredCount = state.getItemCount();
        boolean vertical = getOrientation() == VERTICAL;
        int paddingH = getPaddingLeft() + getPaddingRight();
        int paddingV = getPaddingTop() + getPaddingBottom();
        // Across the rows: the space shared by the spans; along them: unbounded.
        int crossSpec = vertical ? widthSpec : heightSpec;
        int crossPadding = vertical ? paddingH : paddingV;
        int crossMode = View.MeasureSpec.getMode(crossSpec);
        // Width 1080, padding 40, 3 spans: (1080 - 40) / 3 = 346, and the 2 px left over are
        // dropped. Under UNSPECIFIED the value goes unused.
        int spanSize = (View.MeasureSpec.getSize(crossSpec) - crossPadding) / getSpanCount();

        int total = 0;       // sum of the row sizes along the scroll direction
        int widest = 0;      // widest row across
        int rowSize = 0;
        int rowCross = 0;
        int spansInRow = 0;
        SpanSizeLookup lookup = getSpanSizeLookup();
        for (int i = 0; i < state.getItemCount(); i++) {
            // A span size above the span count is cut to a whole row, so the item still fits one
            // row.
            int spans = Math.min(lookup.getSpanSize(i), getSpanCount());
            // The item does not fit in what is left of the row, so it starts a new one: with 3
            // spans, sizes 2 and 2 take two rows.
            if (spansInRow + spans > getSpanCount()) {
                total += rowSize;
                widest = Math.max(widest, rowCross);
                rowSize = 0;
                rowCross = 0;
                spansInRow = 0;
            }
            spansInRow += spans;

            // Every item is bound and measured, so the cost grows with the item count.
            View child = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Decoration insets count like margins, across and along.
            calculateItemDecorationsForChild(child, decor);
            int extraH = lp.leftMargin + lp.rightMargin + decor.left + decor.right;
            int extraV = lp.topMargin + lp.bottomMargin + decor.top + decor.bottom;
            int crossExtra = vertical ? extraH : extraV;
            int childCrossSpec;
            if (crossMode == View.MeasureSpec.UNSPECIFIED) {
                childCrossSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            } else {
                childCrossSpec = View.MeasureSpec.makeMeasureSpec(
                        Math.max(0, spanSize * spans - crossExtra), View.MeasureSpec.EXACTLY);
            }
            // Along the scroll direction a wrap_content or match_parent child is measured
            // unbounded, and a fixed size is taken exactly.
            int alongSpec = getChildMeasureSpec(0, View.MeasureSpec.UNSPECIFIED, vertical ? extraV : extraH,
                    vertical ? lp.height : lp.width, true);
            if (vertical) {
                child.measure(childCrossSpec, alongSpec);
                // A row is as tall as its tallest child; rowCross adds up the children across,
                // margins and insets included.
                rowSize = Math.max(rowSize, child.getMeasuredHeight() + extraV);
                rowCross += child.getMeasuredWidth() + extraH;
            } else {
                child.measure(alongSpec, childCrossSpec);
                rowSize = Math.max(rowSize, child.getMeasuredWidth() + extraH);
                rowCross += child.getMeasuredHeight() + extraV;
            }
            // Returned to the recycler so the layout can reuse the views.
            recycler.recycleView(child);
        }
        // Closes the last row; with no items total and widest stay 0, so the size is the padding
        // alone.
        total += rowSize;
        widest = Math.max(widest, rowCross);

        int width = vertical ? widest + paddingH : total + paddingH;
        int height = vertical ? total + paddingV : widest + paddingV;
        // resolveSize keeps the result within an AT_MOST limit and takes an EXACTLY size as given.
        setMeasuredDimension(View.resolveSize(width, widthSpec), View.resolveSize(height, heightSpec));
    }

    /**
     * A RecyclerView with a fixed size measures before it takes the adapter's new item count;
     * when the count has changed since the measure, measure again.
     */
    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (measuredCount >= 0 && measuredCount != state.getItemCount()) {
            // Reset first, so each change asks for only one more measure.
            measuredCount = -1;
            // Posted, so the new layout starts after the current pass has ended.
            postOnAnimation(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }
}
