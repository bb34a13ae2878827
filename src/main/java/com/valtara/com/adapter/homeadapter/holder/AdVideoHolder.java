/*
 * Binds one home-feed video row whose cover height is set from the screen width. bindData shows or
 * hides the play icon and duration based on top_id, and shows the ad tag, keyword labels through
 * KeywordAdapter, the first cover, time and comment count. It then sets a row click that opens one
 * of three activities, also chosen by top_id. The shared text and label views come from the
 * BaseVideoHolder constructor, and the three image views are looked up here.
 */
package com.valtara.com.adapter.homeadapter.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.activity.BaseActivity;
import com.valtara.com.activity.PlayVideoActivity;
import com.valtara.com.activity.ShopVideoPlayActivity;
import com.valtara.com.activity.UrlActivity;
import com.valtara.com.bean.HomePageVideoBean;
import com.valtara.com.utils.DensityUtils;
import com.valtara.com.utils.ScreenUtils;
import com.valtara.com.utils.TimeUtils;

public class AdVideoHolder extends BaseVideoHolder implements View.OnClickListener {

    private ImageView coverView;
    private ImageView playView;
    private ImageView webLabelView;

    public AdVideoHolder(View itemView) {
        super(itemView);
        coverView = (ImageView) itemView.findViewById(R.id.imgv);
        playView = (ImageView) itemView.findViewById(R.id.play_imgv);
        webLabelView = (ImageView) itemView.findViewById(R.id.web_lable);

    }

    @Override
    public void bindData(final HomePageVideoBean bean, final BaseActivity activity) {
        this.activity = activity;
        // Both branches set visibility because holders are recycled, so each bind must overwrite
        // the state left by the previous row; top_id "2" rows open UrlActivity on click and show
        // no play icon or duration.
        if ("2".equals(bean.getTop_id())) {

            playView.setVisibility(View.GONE);
            lengthView.setVisibility(View.GONE);

        } else {

            playView.setVisibility(View.VISIBLE);
            lengthView.setVisibility(View.VISIBLE);

        }
        // The height is 0.5625 (9/16) of the screen width minus 20dp of margin; for example, a
        // 1080px screen where 20dp is 60px gives (1080 - 60) * 0.5625 = 573.75, which the int cast
        // truncates to 573.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) coverView.getLayoutParams();
        /*设置图片大小*/
        lp.height = (int) ((ScreenUtils.getScreenWidth(activity) - DensityUtils.dp2px(activity, 20.0F)) * 0.5625);
        // The params are set back on the view so the new height takes effect at the next layout.
        coverView.setLayoutParams(lp);

        popView.setOnClickListener(this);
        titleView.setText(bean.getTitle());
        // The tag is shown for ad rows and hidden for all other rows.
        if (bean.getIs_ad() == 1) {
            tagMoreView.setVisibility(View.VISIBLE);
            tagMoreView.setText("广告");
        } else {
            tagMoreView.setVisibility(View.GONE);
        }
        // A new KeywordAdapter is created on every bind, so a recycled row shows this bean's
        // labels and not those of the previous one.
        if (bean.getKwordListEntities().size() > 0) {
            fromLayout.setVisibility(View.VISIBLE);
            /*适配器*/
            labelList.setAdapter(new KeywordAdapter(activity, bean.getKwordListEntities()));

        } else {
            fromLayout.setVisibility(View.GONE);

        }
        // Only the first cover URL is used; with an empty list, Glide is not called.
        if (bean.getCover().size() > 0) {
            try {
                Glide
                        .with(activity)
                        .load(bean.getCover().get(0))
                        .placeholder(R.mipmap.pic_placeholder)
                        .into(coverView);
            } catch (Exception e) {
                // A failure while starting the image load is only printed, so the time, length and
                // comment fields below are still bound.
                e.printStackTrace();
            }
        }
        timeView.setText(bean.getSub_time());

        /*时长转换*/
        if (!"".equals(bean.getTime_length())) {
            // The length is passed to TimeUtils.formatSeconds as its string form.
            lengthView.setText(TimeUtils.formatSeconds(bean.getTime_length() + ""));
        }

        // The count is followed by the "评论" suffix, so 12 becomes "12评论".
        commentView.setText(bean.getPnum() + "评论");

        // The listener is replaced on each bind, so it captures the current bean.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A top_id other than "1", "2" or "3" leaves intent null, and the click does nothing.
                Intent intent = null;
                if ("1".equals(bean.getTop_id())) {
                    intent = new Intent(activity, ShopVideoPlayActivity.class);
                    intent.putExtra("vid", bean.getVid());

                } else if ("2".equals(bean.getTop_id())) {
                    intent = new Intent(activity, UrlActivity.class);
                    intent.putExtra("title", bean.getTitle());
                    intent.putExtra("vid", bean.getVid());
                } else if ("3".equals(bean.getTop_id())) {
                    intent = new Intent(activity, PlayVideoActivity.class);
                    intent.putExtra("vid", bean.getVid());
                }

                if (intent == null) {
                    return;
                }
                // With SINGLE_TOP, an instance of the target activity that is already on top of
                // the task is reused instead of stacked again.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }
}
