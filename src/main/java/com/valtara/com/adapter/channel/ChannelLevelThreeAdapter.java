/*
 * Shows one section for each entry of items: a title plus a nested three-column grid of tags built
 * from that entry's data. A tap on a tag goes from CategoryTagAdapter's OnCategoryClickListener to
 * this adapter's OnDataSelectedListener, and the tag object is passed on unchanged. Each holder
 * builds its grid's layout manager once, when the holder is created, while every bind attaches a
 * new tag adapter.
 */
package com.valtara.com.adapter.channel;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtara.com.R;
import com.valtara.com.adapter.BaseActivityAdapter;
import com.valtara.com.adapter.CategoryTagAdapter;
import com.valtara.com.bean.CaiJingBean;
import com.valtara.com.bean.ChannelManageLevelThreeBean;
import com.valtara.com.utils.FullyGridLayoutManager;

import java.util.ArrayList;

public class ChannelLevelThreeAdapter extends BaseActivityAdapter {

    private ArrayList<ChannelManageLevelThreeBean.BodyEntity.VideoinfoEntity> items;
    private OnDataSelectedListener listener;

    public interface OnDataSelectedListener {
        void onDataSelected(CaiJingBean.BodyEntity.NumberEntity.DataEntity data);
    }

    public ChannelLevelThreeAdapter(Context activity, ArrayList<ChannelManageLevelThreeBean.BodyEntity.VideoinfoEntity> items, OnDataSelectedListener listener) {
        super(activity);
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GridViewHolder(inflater.inflate(R.layout.item_caijing, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GridViewHolder viewHolder = (GridViewHolder) holder;
        viewHolder.typeView.setText(items.get(position).getTitle());
        // A new tag adapter on every bind replaces the one left from the entry this holder showed
        // before, so the nested grid always lists the current entry's data.
        CategoryTagAdapter tagAdapter = new CategoryTagAdapter(activity, items.get(position).getData());
        tagAdapter.setListener(new CategoryTagAdapter.OnCategoryClickListener() {
            @Override
            public void onCategoryClick(CaiJingBean.BodyEntity.NumberEntity.DataEntity tag) {
                // The tag is forwarded as is; the listener receives the tag, not the section it
                // belongs to.
                listener.onDataSelected(tag);
            }
        });
        viewHolder.recyclerView.setAdapter(tagAdapter);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        private TextView typeView;
        private RecyclerView recyclerView;

        public GridViewHolder(View view) {
            super(view);
            typeView = (TextView) view.findViewById(R.id.type);
            recyclerView = (RecyclerView) view.findViewById(R.id.gr_caijing);
            // Uses three spans, vertical orientation and no reversed layout.
            FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                // The lookup reads the adapter at layout time, so it follows whichever tag adapter
                // the latest bind attached. For example, a type-0 tag followed by a type-1 tag
                // fill one row with 2 + 1 spans.
                @Override
                public int getSpanSize(int position) {
                    // items of view type 0 take two columns
                    if (recyclerView.getAdapter().getItemViewType(position) == 0) {
                        return 2;
                    } else {
                        return 1;
                    }
                }
            });
            recyclerView.setLayoutManager(layoutManager);
        }
    }
}
