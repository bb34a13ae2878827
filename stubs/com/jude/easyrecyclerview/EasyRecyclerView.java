// Stand-in for EasyRecyclerView (com.jude.easyrecyclerview), which is not served: a RecyclerView in
// a pull-to-refresh SwipeRefreshLayout, in a frame.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class EasyRecyclerView extends FrameLayout {

    private final SwipeRefreshLayout ptrLayout;
    private final RecyclerView recycler;

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ptrLayout = new SwipeRefreshLayout(context);
        // Pulling to refresh is off until a refresh listener is set.
        ptrLayout.setEnabled(false);
        recycler = new RecyclerView(context);
        ptrLayout.addView(recycler, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        addView(ptrLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recycler.setLayoutManager(manager);
    }

    /**
     * The library also switches to its empty, progress or error view as the adapter's data
     * changes; this stub has no such views and always shows the list.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        recycler.setAdapter(adapter);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        ptrLayout.setEnabled(true);
        ptrLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        ptrLayout.setRefreshing(refreshing);
    }

    public void setOnScrollListener(RecyclerView.OnScrollListener listener) {
        recycler.addOnScrollListener(listener);
    }

    /** Touches go to the list, which gets them first. */
    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        recycler.setOnTouchListener(listener);
    }

    public void scrollToPosition(int position) {
        recycler.scrollToPosition(position);
    }
}
