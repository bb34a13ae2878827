/*
 * Lists recorded past broadcasts; each row shows the first cover image, a title and a time text
 * from one VideolistBean. Tapping a row opens PlayVideoActivity with that item's vid. The list
 * reference is held as given and read again on every bind and every tap.
 */
package com.valtara.com.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.activity.PlayVideoActivity;
import com.valtara.com.bean.LiveReBean;

import java.util.List;

public class LiveRetrospectAdapter extends BaseActivityAdapter {
    private final List<LiveReBean.BodyBean.VideolistBean> items;

    public LiveRetrospectAdapter(Activity activity, List<LiveReBean.BodyBean.VideolistBean> items) {
        super(activity);
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListRetrospectHolder(inflater.inflate(R.layout.item_retrospect_live, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ListRetrospectHolder listRetrospectHolder = (ListRetrospectHolder) holder;
        // The cover is loaded only when the cover list is non-empty, and getCover must not be
        // null. When the list is empty, the image view keeps what it already shows. A failed load
        // falls back to a placeholder.
        if (items.get(position).getCover().size() != 0 && !"".equals(items.get(position).getCover())) {
            Glide.with(activity).load(items.get(position).getCover().get(0))
                    .error(R.mipmap.pic_placeholder_x).into(listRetrospectHolder.ivVideoIcon);
        }
        listRetrospectHolder.tvVideoTitle.setText(items.get(position).getTitle());
        listRetrospectHolder.tvTime.setText(items.get(position).getSub_time());
        // The listener looks the item up again at tap time, using the position captured at bind,
        // so it reads whatever the list holds at that index then.
        listRetrospectHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, PlayVideoActivity.class);
                intent.putExtra("vid", items.get(position).getVid());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * As a static class, the holder keeps no reference to the adapter and gets everything through
     * its view.
     */
    static class ListRetrospectHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_video_icon)
        ImageView ivVideoIcon;
        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_video_type)
        ImageView ivVideoType;
        @BindView(R.id.rl_whole)
        RelativeLayout rlWhole;

        ListRetrospectHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
