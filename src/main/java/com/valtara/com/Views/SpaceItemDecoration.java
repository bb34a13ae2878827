package com.valtara.com.Views;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts an even gap around list and grid items: half the space on each side of every item, so
 * neighbouring items are a full space apart.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Odd spaces lose a pixel: 9 gives 4 on each side, so items sit 8 apart and the outer
        // edges get 4.
        int half = space / 2;
        outRect.set(half, half, half, half);
    }
}
