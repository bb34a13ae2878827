/*
 * Binds a home-feed video row with one cover image kept at its layout size. bindData sets the play
 * icon and duration based on top_id, then the title, the keyword labels (skipped when the list is
 * null or empty), the first cover, length, time and comment count. It then sets a row click that
 * opens ShopVideoPlayActivity, UrlActivity or PlayVideoActivity by top_id.
 */
package com.valtara.com.adapter.homeadapter.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.activity.BaseActivity;
import com.valtara.com.activity.PlayVideoActivity;
import com.valtara.com.activity.ShopVideoPlayActivity;
import com.valtara.com.activity.UrlActivity;
import com.valtara.com.bean.HomePageVideoBean;
import com.valtara.com.utils.TimeUtils;

public class PlainVideoHolder extends BaseVideoHolder implements View.OnClickListener {

    private ImageView coverView;
    private ImageView playView;
    private ImageView webLabelView;

    public PlainVideoHolder(View itemView) {
        super(itemView);
        coverView = (ImageView) itemView.findViewById(R.id.imgv);
        playView = (ImageView) itemView.findViewById(R.id.play_imgv);
        webLabelView = (ImageView) itemView.findViewById(R.id.web_lable);

    }

    @Override
    public void bindData(final HomePageVideoBean bean, final BaseActivity activity) {
        this.activity = activity;
        // Both branches set visibility so a recycled row does not keep the previous row's state;
        // top_id "2" rows show no play icon or duration.
        if ("2".equals(bean.getTop_id())) {

            playView.setVisibility(View.GONE);
            lengthView.setVisibility(View.GONE);

        } else {

            playView.setVisibility(View.VISIBLE);
            lengthView.setVisibility(View.VISIBLE);

        }

        popView.setOnClickListener(this);
        titleView.setText(bean.getTitle());
        // A null or empty keyword list hides the keyword row.
        if (bean.getKwordListEntities() != null && bean.getKwordListEntities().size() > 0) {
            fromLayout.setVisibility(View.VISIBLE);
            labelList.setAdapter(new KeywordAdapter(activity, bean.getKwordListEntities()));

        } else {
            fromLayout.setVisibility(View.GONE);
        }

        // A null or empty cover list throws inside this try and is only printed, so the remaining
        // fields are still bound.
        try {
            Glide
                    .with(activity)
                    .load(bean.getCover().get(0))
                    .placeholder(R.mipmap.pic_placeholder_x)
                    .into(coverView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        /*时长转换*/
        if (!"".equals(bean.getTime_length() + "")) {
            // The length is both checked and formatted as its string form, made by appending "".
            lengthView.setText(TimeUtils.formatSeconds(bean.getTime_length() + ""));
        }

        timeView.setText(bean.getSub_time());
        // The count is followed by the "评论" suffix, so 5 becomes "5评论".
        commentView.setText(bean.getPnum() + "评论");
        // The listener is replaced on every bind, so it captures this bean and not one from an
        // earlier binding.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                // A top_id other than "1", "2" or "3" leaves intent null, and the row opens nothing.
                if (intent == null) {
                    return;
                }
                // SINGLE_TOP reuses the target activity if it is already on top of the task.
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
