package com.valtara.com.Views;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * GridLayoutManager for a grid that sits inside another scrolling container (a scroll view or an
 * outer list): it keeps auto-measure on, so a wrap_content grid is measured to all its rows.
 * Callers switch the grid's own scrolling off by overriding canScrollVertically.
 */
public class ScrollGridLayoutManager extends GridLayoutManager {

    public ScrollGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        // With auto-measure on, a wrap_content RecyclerView has this manager lay out the rows
        // while measuring and takes their total height.
        setAutoMeasureEnabled(true);
    }
}
