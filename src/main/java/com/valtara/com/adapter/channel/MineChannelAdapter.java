/*
 * Shows the user's own channel list as tiles and supports reordering and removal through
 * SwipeCallback's ItemSwipeListener callbacks. The first two entries are pinned: they are drawn in
 * a highlight colour, and onItemMove and onItemSwipe never change positions 0 and 1. Edit mode,
 * switched with setEditMode, shows a delete icon and keeps the title enabled only on entries whose
 * isSelfNav is true. Outside edit mode every title is enabled and no icon is shown. Taps and long
 * presses on a tile's title or delete icon go to ViewActionListener along with the holder's
 * current adapter position.
 */
package com.valtara.com.adapter.channel;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtara.com.R;
import com.valtara.com.adapter.BaseActivityAdapter;
import com.valtara.com.bean.HomeBannerBean;
import com.valtara.com.callback.ViewActionListener;
import com.valtara.com.swipe.SwipeCallback;

import java.util.ArrayList;

public class MineChannelAdapter extends BaseActivityAdapter implements SwipeCallback.ItemSwipeListener {

    public ViewActionListener actionListener;
    private ChannelChangeListener clickListener;
    private ArrayList<HomeBannerBean.BodyEntity.NavEntity> items;
    /**
     * Read on every bind, and setEditMode requests a full redraw so that all rows switch mode
     * together.
     */
    private boolean editMode;
    public int selectedPosition;

    public void setActionListener(ViewActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface ChannelChangeListener {
    }

    public void setChannelChangeListener(ChannelChangeListener clickListener) {
        this.clickListener = clickListener;
    }

    public MineChannelAdapter(Context activity, ArrayList<HomeBannerBean.BodyEntity.NavEntity> items) {
        super(activity);
        this.items = items;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MineChannelViewHolder(inflater.inflate(R.layout.item_mine_channel_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Each of the three branches sets both the enabled state and the icon visibility, so a
        // recycled holder never keeps the previous row's mode.
        if (editMode) {
            if (items.get(position).isSelfNav()) {
                MineChannelViewHolder viewHolder = (MineChannelViewHolder) holder;
                viewHolder.titleView.setEnabled(true);
                viewHolder.deleteView.setVisibility(View.VISIBLE);
            } else {
                MineChannelViewHolder viewHolder = (MineChannelViewHolder) holder;
                viewHolder.titleView.setEnabled(false);
                viewHolder.deleteView.setVisibility(View.GONE);
            }
        } else {
            MineChannelViewHolder viewHolder = (MineChannelViewHolder) holder;
            viewHolder.titleView.setEnabled(true);
            viewHolder.deleteView.setVisibility(View.GONE);
        }
        MineChannelViewHolder viewHolder = (MineChannelViewHolder) holder;
        viewHolder.titleView.setText(items.get(position).getCate_name());
        // the first two channels are fixed and shown highlighted
        if (position <= 1) {
            viewHolder.titleView.setTextColor(Color.argb(255, 255, 72, 64));
        } else {
            // Beyond the pinned pair, entries with isSelfNav false are drawn grey and the others
            // near-black.
            if (!items.get(position).isSelfNav()) {
                viewHolder.titleView.setTextColor(Color.argb(255, 164, 164, 164));
            } else {
                viewHolder.titleView.setTextColor(Color.argb(255, 30, 30, 30));
            }
        }
        // A tap on the delete icon is reported through onItemLongClick and a long press through
        // onItemClick, and the title below uses the same mapping.
        viewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so it reflects moves and removals made
                // after this bind. It can be RecyclerView.NO_POSITION while an update is pending.
                actionListener.onItemLongClick(v, holder.getAdapterPosition());
            }
        });
        viewHolder.deleteView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                actionListener.onItemClick(v, holder.getAdapterPosition());
                return true;
            }
        });
        viewHolder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onItemLongClick(v, holder.getAdapterPosition());
            }
        });
        viewHolder.titleView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                actionListener.onItemClick(v, holder.getAdapterPosition());
                return true;
            }
        });
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // A move that starts or ends inside the pinned pair is ignored; for example, moving from 3
        // to 1 returns with the list unchanged.
        if (fromPosition <= 1 || toPosition <= 1) return;
        HomeBannerBean.BodyEntity.NavEntity entity = items.get(fromPosition);
        // Removing and then inserting at toPosition shifts the entries in between by one place.
        // For example, moving from 2 to 4 in [a,b,c,d,e] gives [a,b,d,e,c], which matches what
        // notifyItemMoved animates.
        items.remove(fromPosition);
        items.add(toPosition, entity);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemSwipe(int position) {
        // A swipe on position 0 or 1 leaves the data unchanged.
        if (position > 1) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The view type depends on the name's length: over 6 characters returns 2, and anything
     * shorter returns 1. For example, a 7-character name gives type 2. onCreateViewHolder inflates
     * the same layout whatever the type.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position).getCate_name().length() > 6) {
            return 2;
        } else if (items.get(position).getCate_name().length() > 12) {
            return 3;
        }
        return 1;
    }

    public class MineChannelViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView deleteView;

        public MineChannelViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tv);
            deleteView = (ImageView) view.findViewById(R.id.img_toprecycle_delete);
        }
    }


}
