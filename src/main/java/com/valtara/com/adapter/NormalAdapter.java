/*
 * Shows a RecyclerView list of ad entries in two row styles and opens a matching screen when a row
 * is tapped. Each entry's layout string picks the view type: onCreateViewHolder inflates a holder
 * for that type, and onBindViewHolder reads the type again to cast the holder and fill it. The
 * click listeners of both holders route to openEntity, which reads the entry's type string to
 * choose the target activity. The list and the inherited activity and inflater are shared by all
 * of these calls.
 */
package com.valtara.com.adapter;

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
import com.valtara.com.activity.ADDActivity;
import com.valtara.com.activity.PlayVideoActivity;
import com.valtara.com.activity.ShopVideoPlayActivity;
import com.valtara.com.bean.AdBean;

import java.util.List;

public class NormalAdapter extends BaseActivityAdapter {

    /**
     * Read by position in getItemViewType, onBindViewHolder and getItemCount, so its positions
     * must match what the RecyclerView was last told.
     */
    private List<AdBean.BodyEntity.ListAllDataEntity> items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates the big-picture layout and type 1 the single-picture layout. Both
        // holders bind in their constructors, so each layout must hold every id they bind.
        switch (viewType) {
            case 0:
                return new AdHolderBigPic(inflater.inflate(R.layout.item_one_big_pic, parent, false));
            case 1:
                return new AdHolderNormal(inflater.inflate(R.layout.item_one_pic, parent, false));
        }
        return null;
    }

    // The entry's layout field holds the view type: 0 is a big picture, 1 a normal item.
    @Override
    public int getItemViewType(int position) {
        // For example, a layout of "1" parses to 1, so the row gets an AdHolderNormal. A value
        // that is not a decimal integer makes parseInt throw NumberFormatException.
        return Integer.parseInt(items.get(position).getLayout());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AdBean.BodyEntity.ListAllDataEntity item = items.get(position);

        // Recomputing the type keeps the cast in step with onCreateViewHolder. RecyclerView reuses
        // a holder only for rows of the same view type, so a type 0 row receives a holder created
        // for type 0.
        switch (getItemViewType(position)) {
            case 0:
                AdHolderBigPic adHolderBigPic = (AdHolderBigPic) holder;
                Glide.with(activity).load(item.getImg()).into(adHolderBigPic.mImgv);
                // The big-picture row shows only its image. The text views are hidden on every
                // bind, and since holders are reused only within this type, nothing makes them
                // visible again.
                adHolderBigPic.mTitle.setVisibility(View.GONE);
                adHolderBigPic.mComment.setVisibility(View.GONE);
                adHolderBigPic.mFrom.setVisibility(View.GONE);
                adHolderBigPic.mLength.setVisibility(View.GONE);
                adHolderBigPic.mTime.setVisibility(View.GONE);
                // The listener is replaced on each bind, so a recycled row opens its current
                // entry, captured through the final item.
                adHolderBigPic.mRootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openEntity(item);
                    }
                });
                break;
            case 1:
                AdHolderNormal adHolderNormal = (AdHolderNormal) holder;
                Glide.with(activity).load(item.getImg()).into(adHolderNormal.mImgv);
                // The single-picture row shows the image and the title. The other four text views
                // are hidden.
                adHolderNormal.mTitle.setText(item.getTitle());
                adHolderNormal.mComment.setVisibility(View.GONE);
                adHolderNormal.mFrom.setVisibility(View.GONE);
                adHolderNormal.mLength.setVisibility(View.GONE);
                adHolderNormal.mTime.setVisibility(View.GONE);
                adHolderNormal.mRootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openEntity(item);
                    }
                });
                break;
        }
    }

    // Opens the screen that matches the entry's type: a video, a shop video or a web page.
    private void openEntity(AdBean.BodyEntity.ListAllDataEntity entity) {
        // A switch on a String compares with equals. A type other than "1", "2" or "3" starts
        // nothing, and a null type throws NullPointerException.
        switch (entity.getType()) {
            case "1":
                Intent intent = new Intent(activity, PlayVideoActivity.class);
                // Both video screens receive the entry's getForword value under the "vid" key.
                intent.putExtra("vid", entity.getForword());
                activity.startActivity(intent);
                break;
            case "2":
                Intent intent2 = new Intent(activity, ShopVideoPlayActivity.class);
                intent2.putExtra("vid", entity.getForword());
                activity.startActivity(intent2);
                break;
            case "3":
                // The web screen gets a fixed url plus the entry's title, not the forward value.
                Intent intent3 = new Intent(activity, ADDActivity.class);
                intent3.putExtra("url", "http://www.adsite.example/promo/");
                intent3.putExtra("title", entity.getTitle());
                activity.startActivity(intent3);
                break;
        }
    }


    @Override
    public int getItemCount() {
        // Counts a null list as empty, like OtherVideoAdapter.
        return items == null ? 0 : items.size();
    }

    protected NormalAdapter() {
        super(null);
    }

    /**
     * Holder for view type 1. ButterKnife binds once per created holder, so the views are looked
     * up once and reused across later binds.
     */
    public class AdHolderNormal extends RecyclerView.ViewHolder {

        @BindView(R.id.imgv) ImageView mImgv;
        @BindView(R.id.length) TextView mLength;
        @BindView(R.id.title) TextView mTitle;
        @BindView(R.id.from) TextView mFrom;
        @BindView(R.id.comment) TextView mComment;
        @BindView(R.id.time) TextView mTime;
        @BindView(R.id.pop) ImageView mPop;
        @BindView(R.id.root_view) RelativeLayout mRootView;

        public AdHolderNormal(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for view type 0. It has the same ids as AdHolderNormal but is built from the
     * big-picture layout.
     */
    public class AdHolderBigPic extends RecyclerView.ViewHolder {

        @BindView(R.id.imgv) ImageView mImgv;
        @BindView(R.id.length) TextView mLength;
        @BindView(R.id.title) TextView mTitle;
        @BindView(R.id.from) TextView mFrom;
        @BindView(R.id.comment) TextView mComment;
        @BindView(R.id.time) TextView mTime;
        @BindView(R.id.pop) ImageView mPop;
        @BindView(R.id.root_view) RelativeLayout mRootView;

        public AdHolderBigPic(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
