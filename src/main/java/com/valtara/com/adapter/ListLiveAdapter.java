/*
 * Lists live broadcasts; each row shows a cover, a broadcast-time label and a title from one
 * NowListEntity. Rows are inflated through the inflater inherited from BaseActivityAdapter.
 * Tapping the cover asks TimeUtils.liveStatus about the item's start and end times. Only for
 * status 2 does it start LivePlayActivity, with the room, stream, host and ad details packed as
 * extras; other statuses ignore the tap.
 */
package com.valtara.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.activity.live.LivePlayActivity;
import com.valtara.com.bean.LiveNowEntity;
import com.valtara.com.utils.TimeUtils;

import java.util.ArrayList;

public class ListLiveAdapter extends BaseActivityAdapter {
    private ArrayList<LiveNowEntity.BodyEntity.NowListEntity> items = null;
    private String label;

    public ListLiveAdapter(Context context, ArrayList<LiveNowEntity.BodyEntity.NowListEntity> items, String label) {
        super(context);
        this.items = items;
        this.label = label;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListLiveHolder(inflater.inflate(R.layout.item_list_live, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final LiveNowEntity.BodyEntity.NowListEntity item = items.get(position);
        ListLiveHolder listLiveHolder = (ListLiveHolder) holder;
        Glide.with(activity).load(item.getCover()).into(listLiveHolder.mNowList);
        String date_show = item.getDate_show();
        // The display date is prefixed with a fixed label.
        listLiveHolder.mTvLiveTime.setText("直播时间:" + date_show);
        listLiveHolder.mTvTitle.setText(item.getTitle());
        // Start and end are parsed at bind time, so a null or non-numeric stime or etime throws
        // NumberFormatException while the row is being bound, not when it is tapped.
        final Long startTime = Long.parseLong(item.getStime());
        final Long endTime = Long.parseLong(item.getEtime());
        final Long currentTime = System.currentTimeMillis() / 1000;
        // Only the cover image listens for clicks, not the whole row; the status is worked out at
        // tap time from the times parsed at bind.
        listLiveHolder.mNowList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (TimeUtils.liveStatus(startTime, endTime)) {
                    case 2:
                        Intent intent = new Intent(activity, LivePlayActivity.class);
                        // The first entry of roomdata, playUrl and zbdata is used, so each list
                        // must have at least one element. getAdsMid must also be non-null, or
                        // building the intent throws.
                        intent.putExtra("groupId", item.getRoomdata().get(0).getGroupId());
                        intent.putExtra("room_id", item.getRoom_id());
                        intent.putExtra("nowid", item.getNowid());
                        intent.putExtra("playRtmp", item.getPlayUrl().get(0).getPlayRtmp());
                        intent.putExtra("userid", item.getZbdata().get(0).getUserid());
                        intent.putExtra("title", item.getTitle());
                        intent.putExtra("cover", item.getCover());
                        intent.putExtra("sTime", item.getStime());
                        intent.putExtra("eTime", item.getEtime());
                        intent.putExtra("add_img", item.getAdsMid().getFpath());
                        activity.startActivity(intent);

                        break;
                    default:
                        break;

                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // Unlike LikeAdapter, there is no null check here, so the list passed in must not be null.
        return items.size();
    }

    public class ListLiveHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_nowList)
        ImageView mNowList;
        @BindView(R.id.tv_live_time)
        TextView mTvLiveTime;
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        public ListLiveHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
