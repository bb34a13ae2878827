/*
 * Binds a home-feed section title row. An empty category name hides the whole row; otherwise the
 * row shows the name, an image from forword_img when one is given, and a more button. On the "推荐"
 * tab the more button posts the name as a StringBox on EventBus. Elsewhere, forword "0" removes
 * the click handlers, "1" to "3" open the filter, company or video-list screen, and a null forword
 * opens the video list. A title tap calls performClick on the more button, so both run one action.
 */
package com.valtara.com.adapter.homeadapter.holder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.activity.BaseActivity;
import com.valtara.com.activity.CompanyMainActivity;
import com.valtara.com.activity.FilterActivity;
import com.valtara.com.activity.VideoListActivity;
import com.valtara.com.bean.HomePageTitleBean;
import com.valtara.com.event.StringBox;

public class TitleForwordHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.type)
    TextView mtypeName;
    @BindView(R.id.list_more)
    ImageView mListMore;
    @BindView(R.id.tv_vertiacl)
    ImageView mTvVertical;

    @BindView(R.id.title_forwor_root)
    RelativeLayout mTitleForwardRoot;

    public TitleForwordHolder(View itemView) {
        super(itemView);

        // Fills the @BindView fields through TitleForwordHolder$$ViewBinder; bindData relies on
        // these views being set.
        ButterKnife.bind(this, itemView);

    }

    public void bindData(HomePageTitleBean bean, final BaseActivity activity, String flag) {

        final String cateId = bean.getCate_id();
        final String cateName = bean.getCate_name();
        final String forword = bean.getForword();
        // A null name fails this check and goes to the visible branch.
        if ("".equals(cateName)) {
            mTitleForwardRoot.setVisibility(View.GONE);
            // Returning early skips the more-button setup, since the whole row is hidden.
            return;
        } else {
            mTitleForwardRoot.setVisibility(View.VISIBLE);
            mtypeName.setText(bean.getCate_name());
            // The image is shown only when forword_img is non-null and non-empty.
            if (!"".equals(bean.getForword_img()) && bean.getForword_img() != null) {
                mTvVertical.setVisibility(View.VISIBLE);
                Glide.with(activity)
                        .load(bean.getForword_img())
                        .placeholder(R.drawable.newyear_bp)
                        .into(mTvVertical);

            } else {
                mTvVertical.setVisibility(View.GONE);
            }
        }

        // The button is reset to visible first because holders are recycled and the branches below
        // may hide it.
        mListMore.setVisibility(View.VISIBLE);
        // On the "推荐" tab, the "热门推荐" row hides the button, but its title still forwards clicks to
        // the button's listener.
        if ("推荐".equals(flag)) {
            if ("热门推荐".equals(cateName)) {
                mListMore.setVisibility(View.GONE);
            } else {
                mListMore.setVisibility(View.VISIBLE);
            }
            mtypeName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // performClick runs whatever listener mListMore has when the tap happens, here
                    // the one set just below.
                    mListMore.performClick();
                }
            });
            mListMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StringBox stringBox = new StringBox();
                    stringBox.setText(cateName);
                    // The category name goes out as a StringBox on the default EventBus instead of
                    // starting an activity.
                    org.greenrobot.eventbus.EventBus.getDefault().post(stringBox);
                }
            });
        } else if (forword != null) {
            // forword "0" hides the button and clears the listeners on the title and button.
            if ("0".equals(forword)) {
                mListMore.setVisibility(View.GONE);
                // The listeners are cleared because a recycled holder may still carry those of an
                // earlier row.
                mListMore.setOnClickListener(null);
                mtypeName.setOnClickListener(null);

            } else {
                mListMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This is the same forword mapping as KeywordAdapter.openByType; a value
                        // outside "1" to "3" starts nothing.
                        switch (forword) {

                            case "1":
                                Intent intent1 = new Intent(activity, FilterActivity.class);
                                intent1.putExtra("cate_id", cateId);
                                intent1.putExtra("cate_name", cateName);
                                activity.startActivity(intent1);
                                break;
                            case "2":
                                Intent intent2 = new Intent(activity, CompanyMainActivity.class);
                                intent2.putExtra("cate_id", cateId);
                                intent2.putExtra("cate_name", cateName);
                                activity.startActivity(intent2);
                                break;
                            case "3":
                                Intent intent3 = new Intent(activity, VideoListActivity.class);
                                intent3.putExtra("cate_id", cateId);
                                intent3.putExtra("cate_name", cateName);
                                activity.startActivity(intent3);
                                break;
                        }
                    }
                });
                mtypeName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mListMore.performClick();
                    }
                });
            }
        } else {
            // A null forword always opens VideoListActivity, as forword "3" does.
            mListMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent3 = new Intent(activity, VideoListActivity.class);
                    intent3.putExtra("cate_id", cateId);
                    intent3.putExtra("cate_name", cateName);
                    activity.startActivity(intent3);
                }
            });
            mtypeName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListMore.performClick();
                }
            });
        }
    }
}
