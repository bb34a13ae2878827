/*
 * Binds each video to an item_like_list row with its first cover, title and play count, and on tap
 * opens a screen chosen by top_id, passing the video's vid. The activity from the constructor
 * serves as the inflater context, the Glide context and the context that starts screens.
 * getItemCount treats a null list as empty.
 */
package com.valtara.com.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.activity.PlayVideoActivity;
import com.valtara.com.activity.ShopVideoPlayActivity;
import com.valtara.com.activity.UrlActivity;
import com.valtara.com.bean.RdspBean;

import java.util.List;

/**
 * Rows of the hot goods list (cover, title, play count); a tap opens the item by its top_id as
 * the product page's hot list does.
 */
public class RdspAdapter extends RecyclerView.Adapter<RdspAdapter.RdspHolder> {

    private final List<RdspBean.BodyBean.VideolistBean> videos;
    private final Activity activity;

    public RdspAdapter(List<RdspBean.BodyBean.VideolistBean> videos, Activity activity) {
        this.videos = videos;
        this.activity = activity;
    }

    @Override
    public RdspHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RdspHolder(LayoutInflater.from(activity).inflate(R.layout.item_like_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RdspHolder holder, int position) {
        final RdspBean.BodyBean.VideolistBean video = videos.get(position);
        // Only the first cover is shown; a null or empty cover list hands Glide a null model
        // instead of failing on get(0).
        String cover = video.getCover() != null && video.getCover().size() > 0 ? video.getCover().get(0) : null;
        Glide.with(activity).load(cover).placeholder(R.mipmap.pic_placeholder_x).into(holder.cover);
        holder.title.setText(video.getTitle());
        // The count is joined as text with 次播放, so a count of 1200 shows as 1200次播放.
        holder.hits.setText(video.getHits() + "次播放");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // top_id "1" opens ShopVideoPlayActivity and "2" opens UrlActivity with the title
                // as an extra; any other value, null included, opens PlayVideoActivity. equals is
                // called on the literal, so a null top_id cannot throw.
                if ("1".equals(video.getTop_id())) {
                    intent = new Intent(activity, ShopVideoPlayActivity.class);
                } else if ("2".equals(video.getTop_id())) {
                    intent = new Intent(activity, UrlActivity.class);
                    intent.putExtra("title", video.getTitle());
                } else {
                    intent = new Intent(activity, PlayVideoActivity.class);
                }
                // Every branch gets the same vid extra, added after the target screen is chosen.
                intent.putExtra("vid", video.getVid());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is null when the reply had no videolist.
        return videos != null ? videos.size() : 0;
    }

    /**
     * Looks up the three views once per inflated row so rebinding does not search the layout
     * again.
     */
    static class RdspHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView title, hits;

        RdspHolder(View view) {
            super(view);
            cover = (ImageView) view.findViewById(R.id.iv_videoicon);
            title = (TextView) view.findViewById(R.id.tv_title);
            hits = (TextView) view.findViewById(R.id.tv_hihcount);
        }
    }
}
