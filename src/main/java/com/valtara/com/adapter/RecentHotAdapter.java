/*
 * Lists hot videos, one row per bean, showing its cover, title, formatted duration and play count.
 * A tap on a row passes the bean's top_id, vid, title and hdpath to openVideo, which picks the
 * screen to open from top_id. getItemCount treats a null list as empty, so binding never reads
 * from a null list.
 */
package com.valtara.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.activity.PlayVideoActivity;
import com.valtara.com.activity.ShopVideoPlayActivity;
import com.valtara.com.activity.UrlActivity;
import com.valtara.com.bean.ShopDetailBean;
import com.valtara.com.utils.TimeUtils;

import java.util.List;

public class RecentHotAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is stored as given, so later changes to it change what the adapter
     * reports.
     */
    private final List<ShopDetailBean.BodyBean.HotVideoBean> hotVideos;
    private Context context;


    public RecentHotAdapter(Context context, List<ShopDetailBean.BodyBean.HotVideoBean> hotVideo) {
        this.context = context;
        this.hotVideos = hotVideo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout
                .item_recent_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ShopDetailBean.BodyBean.HotVideoBean videoBean = hotVideos.get(position);
        final ViewHolder hotHolder = (ViewHolder) holder;
        Glide.with(context)
                .load(videoBean.getCover())
                .into(hotHolder.ivVideoicon);
        hotHolder.tvTitle.setText(videoBean.getTitle());
        // An empty duration skips formatting and leaves tvTimes as it was.
        if (!"".equals(videoBean.getTimelength())) {
            hotHolder.tvTimes.setText(TimeUtils.formatSeconds(videoBean.getTimelength()));
        }
        // The hit count is shown followed by a fixed suffix.
        hotHolder.tvHihcount.setText(videoBean.getHits() + "次播放");

        // The listener is replaced on every bind and captures this row's bean, so a recycled row
        // opens the newly bound video.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openVideo(videoBean.getTop_id(),videoBean.getVid(),videoBean.getTitle(),videoBean.getHdpath());
            }
        });
    }

    @Override
    public int getItemCount() {
        return hotVideos != null ? hotVideos.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_videoicon)
        ImageView ivVideoicon;
        @BindView(R.id.tv_times)
        TextView tvTimes;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_hihcount)
        TextView tvHihcount;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * type carries the bean's top_id: "1" opens ShopVideoPlayActivity with vid, "2" opens
     * UrlActivity with title, path as url, and vid, and any other value, null included, opens
     * PlayVideoActivity with vid. Example: top_id "2" with hdpath p loads p in UrlActivity.
     */
    public void openVideo(String type, String vid, String title, String path) {
        Intent intent = null;
        if ("1".equals(type)) {
            intent = new Intent(context, ShopVideoPlayActivity.class);
            intent.putExtra("vid", vid);
        } else if ("2".equals(type)) {
            intent = new Intent(context, UrlActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("url", path);
            intent.putExtra("vid", vid);
        } else {
            intent = new Intent(context, PlayVideoActivity.class);
            intent.putExtra("vid", vid);
        }
        // Every branch above sets intent, so the launch always has a target activity.
        context.startActivity(intent);

    }
}
