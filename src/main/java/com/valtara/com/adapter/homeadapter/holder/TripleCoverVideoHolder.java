/*
 * Binds a home-feed video row with up to three cover images, held in the views found as imgv1,
 * imgv2 and imgv3. bindData sets the title, time, keyword labels, covers, length and comment
 * count. The row click picks its target by top_id and adds hdpath as a "url" extra for top_id "2".
 * Unlike the other video holders, it leaves the visibility of the play icon and length unchanged.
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

public class TripleCoverVideoHolder extends BaseVideoHolder implements View.OnClickListener {

    private ImageView coverView;
    private ImageView playView;
    private ImageView webLabelView;

    public TripleCoverVideoHolder(View itemView) {
        super(itemView);
        // Here playView and webLabelView hold the second and third covers, imgv2 and imgv3.
        coverView = (ImageView) itemView.findViewById(R.id.imgv1);
        playView = (ImageView) itemView.findViewById(R.id.imgv2);
        webLabelView = (ImageView) itemView.findViewById(R.id.imgv3);

    }

    @Override
    public void bindData(final HomePageVideoBean bean, final BaseActivity activity) {
        this.activity = activity;

        popView.setOnClickListener(this);
        titleView.setText(bean.getTitle());
        timeView.setText(bean.getSub_time());
        // A null or empty keyword list hides the keyword row.
        if (bean.getKwordListEntities() != null && bean.getKwordListEntities().size() > 0) {
            fromLayout.setVisibility(View.VISIBLE);
            labelList.setAdapter(new KeywordAdapter(activity, bean.getKwordListEntities()));

        } else {
            fromLayout.setVisibility(View.GONE);
        }
        /*按封面数量依次加载,不加 break 以便继续加载前面的封面*/
        switch (bean.getCover().size()) {
            // A cover count of 0 or above 3 matches no case and loads nothing; with 2 covers,
            // index 1 goes into playView, then execution falls into case 1 and loads index 0 into
            // coverView.
            case 3:
                try {
                    Glide
                            .with(activity)
                            .load(bean.getCover().get(2))
                            .placeholder(R.mipmap.pic_placeholder_x)
                            .into(webLabelView);
                } catch (Exception e) {
                    // A failed load is only printed, and execution still falls through to the
                    // earlier covers.
                    e.printStackTrace();
                }
            case 2:
                try {
                    Glide
                            .with(activity)
                            .load(bean.getCover().get(1))
                            .placeholder(R.mipmap.pic_placeholder_x)
                            .into(playView);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            case 1:
                try {
                    Glide
                            .with(activity)
                            .load(bean.getCover().get(0))
                            .placeholder(R.mipmap.pic_placeholder_x)
                            .into(coverView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The break ends the chain after the first cover is loaded.
                break;

        }
        /*时长转换*/
        if (!"".equals(bean.getTime_length())) {
            // The length is passed to TimeUtils.formatSeconds as its string form.
            lengthView.setText(TimeUtils.formatSeconds(bean.getTime_length() + ""));
        }

        // The count is followed by the "评论" suffix, so 3 becomes "3评论".
        commentView.setText(bean.getPnum() + "评论");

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
                    // Only this holder passes hdpath to UrlActivity, under the "url" key.
                    intent.putExtra("url", bean.getHdpath());
                    intent.putExtra("vid", bean.getVid());
                } else if ("3".equals(bean.getTop_id())) {
                    intent = new Intent(activity, PlayVideoActivity.class);
                    intent.putExtra("vid", bean.getVid());
                }
                // A top_id other than "1", "2" or "3" leaves intent null, and nothing is opened.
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
