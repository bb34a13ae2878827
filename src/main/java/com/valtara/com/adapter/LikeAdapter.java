/*
 * Shows a list of recommended videos in a RecyclerView and opens a player screen when a row is
 * tapped. Each row is inflated from item_like_list and bound to one GotoSeeBean. Glide loads the
 * cover, and the title, formatted length and hit count go into text views. A click listener on the
 * whole row calls openPlayer, which picks the target activity from the item's top_id. The list and
 * context are kept as given and read on every bind.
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

public class LikeAdapter extends RecyclerView.Adapter {
    private List<ShopDetailBean.BodyBean.GotoSeeBean> items;
    private Context context;

    public LikeAdapter(Context context, List<ShopDetailBean.BodyBean.GotoSeeBean> items) {
        this.context = context;
        this.items = items;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so its layout params apply to the inflated row.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_like_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ShopDetailBean.BodyBean.GotoSeeBean item = items.get(position);
        ViewHolder viewHoder = (ViewHolder) holder;
        Glide.with(context).load(item.getCover())
                .into(viewHoder.ivVideoicon);
        viewHoder.tvTitle.setText(item.getTitle());
        // The length text is written only when the length is not the empty string; otherwise the
        // view keeps whatever text it already has.
        if (!"".equals(item.getTimelength())) {
            viewHoder.tvTimes.setText(TimeUtils.formatSeconds(item.getTimelength()));
        }
        // The hit count is shown with a fixed suffix appended.
        viewHoder.tvHihcount.setText(item.getHits() + "次播放");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPlayer(item.getTop_id(), item.getVid(), item.getTitle(), item.getHdpath());
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return items != null ? items.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_videoicon)
        ImageView ivVideoicon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_times)
        TextView tvTimes;
        @BindView(R.id.tv_hihcount)
        TextView tvHihcount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Picks the screen from topId. "1" opens ShopVideoPlayActivity with the vid. "2" opens
     * UrlActivity with title, url and vid. Any other value, null included, opens PlayVideoActivity
     * with the vid.
     */
    public void openPlayer(String topId, String VId, String Title, String url) {
        Intent intent;
        if ("1".equals(topId)) {
            intent = new Intent(context, ShopVideoPlayActivity.class);
            intent.putExtra("vid", VId);
        } else if ("2".equals(topId)) {
            intent = new Intent(context, UrlActivity.class);
            intent.putExtra("title", Title);
            intent.putExtra("url", url);
            intent.putExtra("vid", VId);
        } else {
            intent = new Intent(context, PlayVideoActivity.class);
            intent.putExtra("vid", VId);
        }
        context.startActivity(intent);
    }
}
