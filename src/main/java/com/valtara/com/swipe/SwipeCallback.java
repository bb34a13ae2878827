/*
 * Adapts RecyclerView's ItemTouchHelper to a small ItemSwipeListener: drag moves and swipes become
 * adapter positions passed to the listener. Long-press drag and item swipe both start disabled and
 * are switched on through the setters. ItemTouchHelper reads those settings through the matching
 * isLongPressDragEnabled and isItemViewSwipeEnabled overrides. While swiping, the row fades out in
 * step with its horizontal offset.
 */
package com.valtara.com.swipe;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class SwipeCallback extends ItemTouchHelper.Callback {
    private final ItemSwipeListener listener;
    private boolean longPressDragEnabled = false;
    private boolean itemViewSwipeEnabled = false;

    public SwipeCallback(ItemSwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Dragging is allowed in all four directions, while the swipe flags are 0, so no swipe
        // direction is offered for any item.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        listener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true reports the move as accepted to ItemTouchHelper once the listener has
        // been given both positions.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onItemSwipe(viewHolder.getAdapterPosition());
    }

    public void setLongPressDragEnabled(boolean longPressDragEnabled) {
        this.longPressDragEnabled = longPressDragEnabled;
    }

    public void setItemViewSwipeEnabled(boolean itemViewSwipeEnabled) {
        this.itemViewSwipeEnabled = itemViewSwipeEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return itemViewSwipeEnabled;
    }


    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // fade the item out as it is swiped away
            int viewWidth = viewHolder.itemView.getWidth();
            // Alpha drops linearly with distance: with a 400-pixel row and a dX of -100, alpha is
            // 1 - 100/400 = 0.75, reaching 0 at a full row width.
            float alpha = 1 - Math.abs(dX) / viewWidth;
            viewHolder.itemView.setAlpha(alpha);
            // Translation is set by hand because this branch skips super.onChildDraw, which would
            // otherwise move the view.
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    public interface ItemSwipeListener {
        void onItemMove(int fromPosition, int toPosition);
        void onItemSwipe(int position);
    }
}
