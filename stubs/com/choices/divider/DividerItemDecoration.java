// Stand-in for RecyclerView_Divider (com.choices.divider), which is not served: draws each item's
// horizontal divider (below it) and vertical divider (to its right) as the lookup gives them.
package com.choices.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private DividerLookup dividerLookup;

    public void setDividerLookup(DividerLookup dividerLookup) {
        this.dividerLookup = dividerLookup;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
            RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (dividerLookup == null || position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(0, 0, dividerLookup.getVerticalDivider(position).size,
                dividerLookup.getHorizontalDivider(position).size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (dividerLookup == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            Divider vertical = dividerLookup.getVerticalDivider(position);
            Divider horizontal = dividerLookup.getHorizontalDivider(position);
            if (horizontal.size > 0) {
                paint.setColor(horizontal.color);
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + vertical.size,
                        child.getBottom() + horizontal.size, paint);
            }
            if (vertical.size > 0) {
                paint.setColor(vertical.color);
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + vertical.size,
                        child.getBottom(), paint);
            }
        }
    }

    public interface DividerLookup {
        Divider getVerticalDivider(int position);

        Divider getHorizontalDivider(int position);
    }
}
