/*
 * RecyclerView adapter for a grid of live video cards, each showing a title, a user count and a
 * cover. Each bind captures the card's bean and sets a cover click that sends types 0 and 1 to
 * openLivePlayer and type 2 to openReplay. openLivePlayer starts the live player only when
 * TimeUtils.liveStatus returns 2 for the parsed start and end times, while openReplay starts the
 * replay player directly. The list may be null and can be swapped through setVideos.
 */
package com.valtara.com.adapter.liveadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.activity.live.LivePlayActivity;
import com.valtara.com.activity.live.VidePlayActivity;
import com.valtara.com.adapter.BaseActivityAdapter;
import com.valtara.com.bean.NewLiveBean;
import com.valtara.com.utils.TimeUtils;

import java.util.List;

public class LiveGridAdapter extends BaseActivityAdapter {
    List<NewLiveBean.BodyBean.NowListBean.VideoListBean> videos;

    /**
     * Only swaps the reference; the caller must call a notify method for the grid to redraw.
     */
    public void setVideos(List<NewLiveBean.BodyBean.NowListBean.VideoListBean> videos) {
        this.videos = videos;
    }

    public LiveGridAdapter(Context context, List<NewLiveBean.BodyBean.NowListBean.VideoListBean> videos) {
        super(context);
        this.videos = videos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_amazing_people_live, parent, false);
        return new LiveItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The bean is fetched once and captured, so the click handler uses the entry bound here
        // rather than a later lookup by position.
        final NewLiveBean.BodyBean.NowListBean.VideoListBean videoListBean = videos.get(position);
        LiveItemHolder itemHolder = (LiveItemHolder) holder;
        itemHolder.tvAmazingPeopleLiveName.setText(videos.get(position).getTitle());
        itemHolder.tvLiveNumAmazing.setText(videos.get(position).getUserNum()+"");
        // The placeholder shows while loading, and error keeps the same image when the load fails.
        Glide.with(activity)
                .load(videos.get(position).getCover())
                .placeholder(R.drawable.pic_placeholder)
                .error(R.drawable.pic_placeholder)
                .into(itemHolder.imgvLivePicAmazing);
        // Replaces the debounced listener ButterKnife attached to this view in the holder.
        itemHolder.imgvLivePicAmazing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types other than 0, 1 and 2 make the tap do nothing.
                if (videoListBean.getType()==0 || videoListBean.getType()==1) {
                    openLivePlayer((videoListBean));
                } else if (videoListBean.getType()==2) {
                    openReplay((videoListBean));
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return videos == null ? 0 : videos.size();
    }

    public void openLivePlayer(NewLiveBean.BodyBean.NowListBean.VideoListBean childsNowListBean) {
        // parseLong throws NumberFormatException on a null or non-numeric time, ending the click
        // before any intent is built.
        Long startSeconds = Long.parseLong(childsNowListBean.getStime());
        Long endSeconds = Long.parseLong(childsNowListBean.getEtime());
        // Any status other than 2 skips starting the player.
        switch (TimeUtils.liveStatus(startSeconds, endSeconds)) {
            case 2:
                Intent intent = new Intent(activity, LivePlayActivity.class);
                // Reads the first element of roomdata, playUrl, zbdata and adsMid; any empty list
                // throws IndexOutOfBoundsException.
                intent.putExtra("groupId", childsNowListBean.getRoomdata().get(0).getGroupId());
                intent.putExtra("room_id", childsNowListBean.getRoomdata().get(0).getRid());
                intent.putExtra("nowid", childsNowListBean.getNowId());
                intent.putExtra("playRtmp", childsNowListBean.getPlayUrl().get(0).getPlayRtmp());
                intent.putExtra("userid", childsNowListBean.getZbdata().get(0).getUserid());
                intent.putExtra("title", childsNowListBean.getTitle());
                intent.putExtra("cover", childsNowListBean.getCover());
                intent.putExtra("sTime", childsNowListBean.getStime());
                intent.putExtra("eTime", childsNowListBean.getEtime());
                intent.putExtra("add_img", childsNowListBean.getAdsMid().get(0).getFpath());
                activity.startActivity(intent);
                break;
        }

    }


    /**
     * Starts the replay player with no time check, sending the one replay path under three keys.
     */
    private void openReplay(NewLiveBean.BodyBean.NowListBean.VideoListBean childsNowListBean) {


        Intent intent = new Intent(activity, VidePlayActivity.class);
        System.out.println("videoListBean.getRoomdata().get(0).getGroupId()----------------"+childsNowListBean.getRoomdata().get(0).getGroupId());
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
     * Fields are package-private because the generated binder sets and clears them directly.
     */
    class LiveItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_amazing_people_live_name)
        TextView tvAmazingPeopleLiveName;
        @BindView(R.id.tv_live_num_amazing)
        TextView tvLiveNumAmazing;
        @BindView(R.id.imgv_live_pic_amazing)
        ImageView imgvLivePicAmazing;

        public LiveItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.imgv_live_pic_amazing)
        public void onViewClicked() {

        }
    }

}
