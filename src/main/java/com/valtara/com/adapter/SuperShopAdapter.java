package com.valtara.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valtara.com.R;
import com.valtara.com.bean.SuperShopBean;
import com.valtara.com.holder.SuperShopHolder;

import java.util.List;

/**
 * The "优品" goods video feed; each row is a SuperShopHolder with its inline player.
 */
public class SuperShopAdapter extends RecyclerView.Adapter<SuperShopHolder> {

    /**
     * Used to inflate rows and handed to every holder.
     */
    private final Context context;
    /**
     * Read on every bind, so a change to the list shows only after the adapter is notified.
     */
    private final List<SuperShopBean.BodyBean.VideolistBean> videos;

    public SuperShopAdapter(Context context, List<SuperShopBean.BodyBean.VideolistBean> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public SuperShopHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SuperShopHolder holder = new SuperShopHolder(context, LayoutInflater.from(context).inflate(R.layout.item_super_shop, parent, false));
        // The holder redraws its own row through this adapter while the video plays.
        holder.setChildAdapter(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(SuperShopHolder holder, int position) {
        // bind gets the row position as well as the item.
        holder.bind(position, videos.get(position));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
