/*
 * Binds favourites to rows with a title, the first cover image and a check box. In edit mode each
 * tick is reported to an optional OnItemCheckListener by position. Outside edit mode a tap opens
 * the item in one of three screens. The tick state is kept in each item bean, which clearChecked
 * resets for the whole list.
 */
package com.valtara.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.activity.PlayVideoActivity;
import com.valtara.com.activity.ShopVideoPlayActivity;
import com.valtara.com.activity.UrlActivity;
import com.valtara.com.bean.NewCollectionBean;

import java.util.List;

/**
 * Rows of the favourites list. In edit mode (the item's edtState) each row shows a check box
 * and a tap toggles it; otherwise a tap opens the item by its top_id.
 */
public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.CollectionHolder> {

    private final Context context;
    private final List<NewCollectionBean.BodyBean.VideolistBean> items;
    /**
     * May stay null; a tick then changes only the box on screen.
     */
    private OnItemCheckListener checkListener;

    public CollectionAdapter(Context context, List<NewCollectionBean.BodyBean.VideolistBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setCheckListener(OnItemCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * Unticks every row, e.g. after the ticked items were removed.
     */
    public void clearChecked() {
        for (NewCollectionBean.BodyBean.VideolistBean item : items) {
            item.setChecked(false);
        }
        // Rebinds every row so the boxes reflect the cleared state.
        notifyDataSetChanged();
    }

    @Override
    public CollectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CollectionHolder(LayoutInflater.from(context).inflate(R.layout.item_collection, parent, false));
    }

    @Override
    public void onBindViewHolder(final CollectionHolder holder, int position) {
        final NewCollectionBean.BodyBean.VideolistBean item = items.get(position);
        holder.title.setText(item.getTitle());
        // A missing or empty cover list gives a null image model.
        String cover = item.getCover() != null && item.getCover().size() > 0 ? item.getCover().get(0) : null;
        Glide.with(context).load(cover).placeholder(R.mipmap.pic_placeholder_x).into(holder.cover);
        holder.check.setVisibility(item.isEdtState() ? View.VISIBLE : View.GONE);
        // Only item.isChecked decides the box on rebind. The click handler below passes the new
        // state to the listener without writing it into the item.
        holder.check.setChecked(item.isChecked());
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkListener != null) {
                    // A CheckBox toggles itself before its click listener runs, so isChecked is
                    // already the new state here.
                    checkListener.onItemChecked(holder.getAdapterPosition(), holder.check.isChecked());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isEdtState()) {
                    // performClick toggles the box and runs the handler above, so a row tap and a
                    // box tap report in the same way.
                    holder.check.performClick();
                } else {
                    openItem(item);
                }
            }
        });
    }

    /**
     * top_id "1" opens the shop player, "2" the article page, anything else the video player.
     */
    private void openItem(NewCollectionBean.BodyBean.VideolistBean item) {
        Intent intent;
        // "1".equals is safe with a null top_id; such an item falls through to the video player.
        if ("1".equals(item.getTop_id())) {
            intent = new Intent(context, ShopVideoPlayActivity.class);
        } else if ("2".equals(item.getTop_id())) {
            intent = new Intent(context, UrlActivity.class);
            intent.putExtra("title", item.getTitle());
        } else {
            intent = new Intent(context, PlayVideoActivity.class);
        }
        // All three screens receive the same vid extra.
        intent.putExtra("vid", item.getVid());
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class CollectionHolder extends RecyclerView.ViewHolder {
        CheckBox check;
        ImageView cover;
        TextView title;

        CollectionHolder(View view) {
            super(view);
            check = (CheckBox) view.findViewById(R.id.cb_collection);
            cover = (ImageView) view.findViewById(R.id.iv_collection_cover);
            title = (TextView) view.findViewById(R.id.tv_collection_title);
        }
    }

    public interface OnItemCheckListener {
        void onItemChecked(int position, boolean isChecked);
    }
}
