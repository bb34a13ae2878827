/*
 * Shows related videos as rows, each with a cover image, title, tag and comment count, plus a
 * length and play icon for non-web items. Tapping a row opens a screen chosen by the item's
 * top_id. ButterKnife fills the holder's fields when the holder is built, and onBindViewHolder
 * fills those views from the video at the row's position. The constructor stores the list
 * reference it is given, and getItemCount reads that list's size.
 */
package com.valtara.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.valtara.com.activity.ShopVideoPlayActivity;
import com.valtara.com.activity.UrlActivity;
import com.valtara.com.bean.UrlActivityBean;
import com.valtara.com.utils.TimeUtils;

import java.util.List;

/**
 * 相关视频列表
 */
public class UrActivitylRelatedAdapter extends RecyclerView.Adapter {

    private List<UrlActivityBean.BodyEntity.VideoinfoEntity> videos;
    private Context context;


    public UrActivitylRelatedAdapter(Context context, List<UrlActivityBean.BodyEntity.VideoinfoEntity> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // without adding it here, since RecyclerView attaches rows itself.
        return new UrlActivityHolder(LayoutInflater.from(context).inflate(R.layout.url_activity_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final UrlActivityHolder h = (UrlActivityHolder) holder;
        final UrlActivityBean.BodyEntity.VideoinfoEntity video = videos.get(position);

        // Only the first cover URL is loaded. An empty or null cover list throws inside the try,
        // the stack trace is printed, and the rest of the row still binds.
        try {
            Glide.with(context).load(video.getCover().get(0)).into(h.mImgv);
        } catch (Exception e) {
            e.printStackTrace();
        }

        h.mTitle.setText(video.getTitle());
        h.mFrom.setText(video.getTag());
        // Example: a plnum of 12 shows "12" followed by the comment string resource.
        h.mComment.setText(video.getPlnum() + context.getString(R.string.comment));

        // top_id "2" marks a web item, so its length text and play icon are hidden. Both branches
        // set visibility explicitly because holders are reused and would otherwise keep the
        // previous row's state.
        if ("2".equals(video.getTop_id())) {
            h.mLength.setVisibility(View.GONE);
            h.mPlayImgv.setVisibility(View.GONE);
        } else {
            //非网页类型才显示时长
            h.mLength.setVisibility(View.VISIBLE);
            h.mPlayImgv.setVisibility(View.VISIBLE);
            // An empty timelength skips the text update. Otherwise the value is turned into a
            // string and passed to TimeUtils.formatSeconds.
            if (!"".equals(video.getTimelength())) {
                h.mLength.setText(TimeUtils.formatSeconds("" + video.getTimelength()));
            }
        }

        //条目点击事件
        h.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent it;
                // top_id "1" opens ShopVideoPlayActivity, and "2" opens UrlActivity with the
                // title, the hdpath as url, and the vid. Any other value, including null, opens
                // PlayVideoActivity. Calling equals on the literal keeps a null top_id from
                // throwing.
                if ("1".equals(video.getTop_id())) {
                    it = new Intent(context, ShopVideoPlayActivity.class);
                    it.putExtra("vid", video.getVid());

                } else if ("2".equals(video.getTop_id())) {
                    it = new Intent(context, UrlActivity.class);
                    it.putExtra("title", video.getTitle());
                    it.putExtra("url", video.getHdpath());
                    it.putExtra("vid", video.getVid());
                } else {
                    it = new Intent(context, PlayVideoActivity.class);
                    it.putExtra("vid", video.getVid());

                }
                context.startActivity(it);
            }
        });

    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Row holder for url_activity_item. ButterKnife.bind in the constructor fills the seven fields
     * from the row view, so they are set before any bind call.
     */
    public class UrlActivityHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgv)
        ImageView mImgv;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.from)
        TextView mFrom;
        @BindView(R.id.comment)
        TextView mComment;
        @BindView(R.id.rootView)
        RelativeLayout mRootView;
        @BindView(R.id.length)
        TextView mLength;
        @BindView(R.id.play_imgv)
        ImageView mPlayImgv;


        public UrlActivityHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
