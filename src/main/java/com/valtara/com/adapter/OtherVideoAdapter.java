/*
 * Lists other goods videos in a RecyclerView with one row layout and opens the shop video player
 * for a tapped row. The constructor stores the context and the list as given. onCreateViewHolder
 * inflates a row whose holder binds its views through ButterKnife, and onBindViewHolder fills the
 * image and name from the entry at that position. The same context both loads images through Glide
 * and starts the activity.
 */
package com.valtara.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.activity.ShopVideoPlayActivity;
import com.valtara.com.bean.ShopDetailBean;

import java.util.List;

public class OtherVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The list reference is stored as passed in. Changes made to it elsewhere show up only after
     * the RecyclerView is told of them.
     */
    private List<ShopDetailBean.BodyBean.OtherBean> items;

    public OtherVideoAdapter(Context context,
                             List<ShopDetailBean.BodyBean.OtherBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single view type, so viewType is ignored. Passing false leaves attaching the
        // row to the RecyclerView.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_othervideo_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        final ShopDetailBean.BodyBean.OtherBean item = items.get(position);

        // The cast holds because onCreateViewHolder only creates this ViewHolder.
        ViewHolder holder = (ViewHolder) viewHolder;

        Glide.with(context).load(item.getGoods_img()).into(holder.ivVideoicon);
        holder.tvWorksname.setText(item.getGoods_name());

        // Set on each bind so a recycled row opens the entry now at its position. item is final so
        // the listener can capture it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e("shop", "000");
                Intent intent = new Intent(context, ShopVideoPlayActivity.class);
                // The player receives the entry's vid under the "vid" key.
                intent.putExtra("vid", item.getVid());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_videoicon) ImageView ivVideoicon;
        @BindView(R.id.tv_times) TextView tvTimes;
        @BindView(R.id.tv_worksname) TextView tvWorksname;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
