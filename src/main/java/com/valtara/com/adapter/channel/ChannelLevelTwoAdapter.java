/*
 * Lists second-level video categories as check boxes with single-choice behaviour. The checked
 * flag is stored on each VideoinfoEntity. A tap checks the tapped entry and clears all the others.
 * The selected entity itself, not just its id, is then passed to the OnVideoSelectedListener.
 */
package com.valtara.com.adapter.channel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.valtara.com.R;
import com.valtara.com.adapter.BaseActivityAdapter;
import com.valtara.com.bean.ChannelManageLevelTwoBean;

import java.util.ArrayList;

public class ChannelLevelTwoAdapter extends BaseActivityAdapter {

    /**
     * Shared with the caller by reference, so the checked flags set here change the caller's own
     * entities.
     */
    private ArrayList<ChannelManageLevelTwoBean.BodyEntity.VideoinfoEntity> items;
    private OnVideoSelectedListener listener;

    public interface OnVideoSelectedListener {
        void onVideoSelected(ChannelManageLevelTwoBean.BodyEntity.VideoinfoEntity video);
    }

    public ChannelLevelTwoAdapter(Context activity, ArrayList<ChannelManageLevelTwoBean.BodyEntity.VideoinfoEntity> items, OnVideoSelectedListener listener) {
        super(activity);
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoCheckViewHolder(inflater.inflate(R.layout.item_allchanner_two, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ChannelManageLevelTwoBean.BodyEntity.VideoinfoEntity videoinfoEntity = items.get(position);
        VideoCheckViewHolder viewHolder = (VideoCheckViewHolder) holder;

        viewHolder.checkBox.setText(videoinfoEntity.getCate_name());
        // Set in both branches because a recycled check box keeps the state of the row it showed
        // before.
        if (videoinfoEntity.isChecked()) {
            viewHolder.checkBox.setChecked(true);
        } else {
            viewHolder.checkBox.setChecked(false);
        }
        // A click listener, so the setChecked calls made during binding do not count as a
        // selection.
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < items.size(); i++) {
                    if (position == i) {
                        items.get(i).setChecked(true);
                    } else {
                        items.get(i).setChecked(false);
                    }
                    // Called on each pass of the loop. The rebind it requests happens at the next
                    // layout, after the loop has set every flag.
                    notifyDataSetChanged();
                }
                // Passes the entity object, whose checked flag is now set.
                listener.onVideoSelected(items.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class VideoCheckViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;

        public VideoCheckViewHolder(View view) {
            super(view);
            checkBox = (CheckBox) view.findViewById(R.id.cb);
        }
    }
}
