/*
 * Lists top-level categories as check boxes, and after any tap exactly one of them is checked. A
 * tap marks the tapped entry in navItems, clears every other entry, redraws the whole list and
 * sends that entry's category id to the OnNavSelectedListener. The checked flags live in the
 * entries, so binding reads them back instead of relying on the state of a recycled check box.
 */
package com.valtara.com.adapter.channel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.valtara.com.R;
import com.valtara.com.adapter.BaseActivityAdapter;
import com.valtara.com.bean.ChannelManageLevelOneBean;

import java.util.ArrayList;

public class ChannelLevelOneAdapter extends BaseActivityAdapter {

    /**
     * Shared with the caller by reference, so setChecked here changes the caller's own entries.
     */
    private ArrayList<ChannelManageLevelOneBean.BodyEntity.NavEntity> navItems;
    private OnNavSelectedListener listener;

    public interface OnNavSelectedListener {
        void onNavSelected(String cate_id);
    }

    public ChannelLevelOneAdapter(Context activity, ArrayList<ChannelManageLevelOneBean.BodyEntity.NavEntity> navItems, OnNavSelectedListener listener) {
        super(activity);
        this.navItems = navItems;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CheckViewHolder(inflater.inflate(R.layout.item_allchanner_one, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CheckViewHolder viewHolder = (CheckViewHolder) holder;
        viewHolder.checkBox.setText(navItems.get(position).getCate_name());
        // Set in both branches because a recycled check box keeps the state of the row it showed
        // before.
        if (navItems.get(position).isChecked()) {
            viewHolder.checkBox.setChecked(true);
        } else {
            viewHolder.checkBox.setChecked(false);
        }
        // This is a click listener rather than a checked-change listener, so the setChecked calls
        // made during binding do not count as a selection.
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < navItems.size(); i++) {
                    if (position == i) {
                        navItems.get(i).setChecked(true);
                    } else {
                        navItems.get(i).setChecked(false);
                    }
                }
                // A full refresh is needed because any row may have lost its check, and it also
                // redraws the tapped box from its entry.
                notifyDataSetChanged();
                listener.onNavSelected(navItems.get(position).getCate_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return navItems.size();
    }

    public class CheckViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;

        public CheckViewHolder(View view) {
            super(view);
            checkBox = (CheckBox) view.findViewById(R.id.tv);
        }
    }
}
