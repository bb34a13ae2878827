/*
 * RecyclerView adapter for a grid of live-show entries, each row showing a cover, a count, a date
 * and a status-specific badge. onBindViewHolder chooses the badge from the entry's type (0, 1 or
 * 2) and sets a click on the cover that sends types 0 and 1 through openLivePlayer and type 2
 * through openReplay. Both open methods copy entry fields into intent extras one by one;
 * openLivePlayer starts the player only when TimeUtils.liveStatus reports 2 for the parsed start
 * and end times. Rows come from LiveItemHolder, whose views ButterKnife binds in its constructor.
 */
package com.valtara.com.adapter.liveadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.activity.live.LivePlayActivity;
import com.valtara.com.activity.live.VidePlayActivity;
import com.valtara.com.adapter.BaseActivityAdapter;
import com.valtara.com.bean.LiveChildListBean;
import com.valtara.com.utils.TimeUtils;

import java.util.List;

public class LiveChildGridAdapter extends BaseActivityAdapter {
    /**
     * Stored as passed in; getItemCount reads its size without a check, so it must not be null.
     */
    List<LiveChildListBean.BodyBean.NowListBean> items;

    public LiveChildGridAdapter(Context context, List<LiveChildListBean.BodyBean.NowListBean> items) {
        super(context);
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_list_child, parent, false);
        return new LiveItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LiveItemHolder itemHolder = (LiveItemHolder) holder;
        itemHolder.tvLiveLeftNum.setText(items.get(position).getShow());
        itemHolder.tvLiveChildTime.setText(items.get(position).getDate_show());

        Glide.with(activity)
                .load(items.get(position).getCover())
                .into(itemHolder.imgvLiveChild);

        // Type 0 shows the live background with a user icon and the user count; types 1 and 2 show
        // a heart icon and oknum on a trailer or replay background. A type outside 0 to 2 sets
        // none of these, so a recycled row keeps the badge of its earlier entry.
        if (items.get(position).getType() == 0) {
            itemHolder.llLvingChildLeft.setBackgroundResource(R.drawable.bg_living_left);
            Glide.with(activity)
                    .load(R.drawable.usericon)
                    .into(itemHolder.liveRightPic);
            // Appending "" turns the count into text before it reaches setText.
            itemHolder.tvLiveRifhtNum.setText(items.get(position).getUserNum() + "");
        } else if (items.get(position).getType() == 1) {
            itemHolder.llLvingChildLeft.setBackgroundResource(R.drawable.bg_trailer_left);
            Glide.with(activity)
                    .load(R.drawable.black_hearticon)
                    .into(itemHolder.liveRightPic);
            itemHolder.tvLiveRifhtNum.setText(items.get(position).getOknum() + "");
        } else if (items.get(position).getType() == 2) {
            itemHolder.llLvingChildLeft.setBackgroundResource(R.drawable.bg_relook_left);
            Glide.with(activity)
                    .load(R.drawable.black_hearticon)
                    .into(itemHolder.liveRightPic);
            itemHolder.tvLiveRifhtNum.setText(items.get(position).getOknum() + "");
        }

        // This replaces the debounced listener ButterKnife attached to the same view, since a view
        // holds only one click listener; the entry is looked up again at tap time through the
        // captured position.
        itemHolder.imgvLiveChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Live (0) and trailer (1) entries both go through the time check, replays (2)
                // open directly, and any other type ignores the tap.
                if (items.get(position).getType() == 0 || items.get(position).getType() == 1) {
                    openLivePlayer((items.get(position)));
                } else if (items.get(position).getType() == 2) {
                    openReplay((items.get(position)));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void openLivePlayer(LiveChildListBean.BodyBean.NowListBean childsNowListBean) {
        // parseLong throws NumberFormatException if either time string is null or not a whole
        // number, ending the click before any intent is built.
        Long startSeconds = Long.parseLong(childsNowListBean.getStime());
        Long endSeconds = Long.parseLong(childsNowListBean.getEtime());
        // Only status 2 starts the player; any other value from liveStatus leaves the tap without
        // effect.
        switch (TimeUtils.liveStatus(startSeconds, endSeconds)) {
            case 2:
                Intent intent = new Intent(activity, LivePlayActivity.class);
                // Only the first element of roomdata, playUrl, zbdata and adsMid is used; an empty
                // list throws IndexOutOfBoundsException before the activity starts.
                intent.putExtra("groupId", childsNowListBean.getRoomdata().get(0).getGroupId());
                intent.putExtra("room_id", childsNowListBean.getRoomdata().get(0).getRid());
                intent.putExtra("nowid", childsNowListBean.getNowId());
                intent.putExtra("playRtmp", childsNowListBean.getPlayUrl().get(0).getPlayRtmp());
                intent.putExtra("userid", childsNowListBean.getZbdata().get(0).getUserid());
                intent.putExtra("title", childsNowListBean.getTitle());
                intent.putExtra("cover", childsNowListBean.getCover());
                // The raw time strings are passed on, not the parsed numbers.
                intent.putExtra("sTime", childsNowListBean.getStime());
                intent.putExtra("eTime", childsNowListBean.getEtime());
                intent.putExtra("add_img", childsNowListBean.getAdsMid().get(0).getFpath());
                activity.startActivity(intent);
                break;
        }

    }


    /**
     * Opens the replay player with no time check; the same replay path goes out under filepath1,
     * filepath2 and hdpath.
     */
    private void openReplay(LiveChildListBean.BodyBean.NowListBean childsNowListBean) {


        Intent intent = new Intent(activity, VidePlayActivity.class);
        intent.putExtra("groupId", childsNowListBean.getRoomdata().get(0).getGroupId());
        intent.putExtra("nowid", childsNowListBean.getNowId());
        intent.putExtra("title", childsNowListBean.getTitle());
        intent.putExtra("filepath2", childsNowListBean.getReplayPath());
        intent.putExtra("hdpath", childsNowListBean.getReplayPath());
        intent.putExtra("filepath1", childsNowListBean.getReplayPath());
        intent.putExtra("cover", childsNowListBean.getCover());
        activity.startActivity(intent);
    }

    /**
     * Fields are package-private because the generated binder assigns and clears them directly.
     */
    class LiveItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_live_child_time)
        TextView tvLiveChildTime;
        @BindView(R.id.imgv_live_child)
        ImageView imgvLiveChild;
        @BindView(R.id.imgv_living_bg_left)
        ImageView imgvLivingBgLeft;
        @BindView(R.id.tv_live_left_num)
        TextView tvLiveLeftNum;
        @BindView(R.id.ll_lving_child_left)
        LinearLayout llLvingChildLeft;
        @BindView(R.id.tv_live_rifht_num)
        TextView tvLiveRifhtNum;
        @BindView(R.id.live_right_pic)
        ImageView liveRightPic;

        public LiveItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.imgv_live_child)
        public void onViewClicked() {

        }
    }

}
