/*
 * Shows text-live entries as cards with a cover, title, participant count and like count, one
 * LiveTextBean.DataEntity per row. Each card's cover and overlay heights are fixed once, from the
 * screen width, when the holder is created. Binding then fills the texts and loads the first cover
 * with Glide. Tapping a card starts VidePlayActivity with a fixed group id plus the item's id,
 * title, file paths and cover.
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
import com.valtara.com.activity.live.VidePlayActivity;
import com.valtara.com.bean.LiveTextBean;
import com.valtara.com.utils.DensityUtils;
import com.valtara.com.utils.ScreenUtils;

import java.util.List;

public class ListTextLiveAdapter extends BaseActivityAdapter {
    private final List<LiveTextBean.DataEntity> items;

    public ListTextLiveAdapter(Activity activity, List<LiveTextBean.DataEntity> items) {
        super(activity);
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListTextLiveHolder(inflater.inflate(R.layout.item_text_list_live, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ListTextLiveHolder listTextLiveHolder = (ListTextLiveHolder) holder;

        final LiveTextBean.DataEntity item = items.get(position);

        // Only the first cover is used, so getCover must hold at least one entry or get(0) throws;
        // a failed load shows the app icon instead.
        Glide.with(activity).load(item.getCover().get(0)).error(R.mipmap.icon).into(listTextLiveHolder.mCover);
        listTextLiveHolder.mTitle.setText(item.getTitle());
        // The participant count is the size of the member list, followed by a fixed suffix.
        listTextLiveHolder.mMemberSize.setText(item.getMemberLis().size()+"人参与");
        // Concatenating with an empty string hands setText a String, whatever type getUpNum
        // returns.
        listTextLiveHolder.mThumSize.setText(item.getUpNum()+"");


        listTextLiveHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, VidePlayActivity.class);
                // Every item gets the same group id; only the other extras vary per item.
                intent.putExtra("groupId","@TGS#aWN27EFFO");
                intent.putExtra("nowid", item.getNowid());
                intent.putExtra("title", item.getTitle());
                intent.putExtra("filepath2", item.getFilepath2());
                intent.putExtra("hdpath", item.getHdpath());
                intent.putExtra("filepath1", item.getFilepath1());
                intent.putExtra("cover", item.getCover().get(0));
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * As an inner class, the holder can read the adapter's activity in its constructor.
     */
    class ListTextLiveHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.cover)
        ImageView mCover;
        @BindView(R.id.video_type)
        TextView mVideoType;
        @BindView(R.id.host_imgv)
        ImageView mHostHead;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.imgv_state)
        ImageView mState;
        @BindView(R.id.memeber_size)
        TextView mMemberSize;
        @BindView(R.id.thum_size)
        TextView mThumSize;
        @BindView(R.id.thum_btn)
        ImageView mThumBtn;
        @BindView(R.id.imgv_alpha1)
        TextView mImageAlpha;
        public ListTextLiveHolder(View itemView) {
            super(itemView);
            // Binding must happen first, because the lines below read mCover and mImageAlpha.
            ButterKnife.bind(this, itemView);
            // cover and its overlay are 0.4375 times the screen width less a 20dp margin
            RelativeLayout.LayoutParams params4MsgAlpha = (RelativeLayout.LayoutParams) mCover.getLayoutParams();
            int w1 = ScreenUtils.getScreenWidth(activity) - DensityUtils.dp2px(activity, 20);
            int h1  = (int) (w1 * 0.4375);
            params4MsgAlpha.height = h1;
            mCover.setLayoutParams(params4MsgAlpha);
            // The overlay gets the same height as the cover, so the two match. The size is set
            // once per holder, not on each bind.
            RelativeLayout.LayoutParams params4MsgAlpha2 = (RelativeLayout.LayoutParams) mImageAlpha.getLayoutParams();
            int h = (int) (w1 * 0.4375);
            params4MsgAlpha2.height = h;
            mImageAlpha.setLayoutParams(params4MsgAlpha2);
        }
    }
}
