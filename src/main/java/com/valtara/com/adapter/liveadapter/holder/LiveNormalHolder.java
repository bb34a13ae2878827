/*
 * Row holder for one video entry. bindData loads the cover, sets the title and fills the three
 * counters according to the entry's type, and a tap on the cover opens a player. Types 0 and 1 go
 * through playLive, which starts LivePlayActivity only when TimeUtils.liveStatus returns 2 for the
 * entry's start and end times; type 2 goes through openReplay. bindData must run before a tap,
 * because the click path reads video and context.
 */
package com.valtara.com.adapter.liveadapter.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.valtara.com.bean.NewLiveBean;
import com.valtara.com.utils.TimeUtils;

public class LiveNormalHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.imgv_live_pic)
    ImageView imgvLivePic;
    @BindView(R.id.imgv_living_bg_left)
    ImageView imgvLivingBgLeft;
    @BindView(R.id.tv_live_left_num)
    TextView tvLiveLeftNum;
    @BindView(R.id.imgv_living_bg_right)
    ImageView imgvLivingBgRight;
    @BindView(R.id.tv_live_right_num)
    TextView tvLiveRightNum;
    @BindView(R.id.imgv_living_bg_center)
    ImageView imgvLivingBgCenter;
    @BindView(R.id.tv_live_center_num)
    TextView tvLiveCenterNum;
    @BindView(R.id.tv_live_name)
    TextView tvLiveName;
    @BindView(R.id.ll_lving_left)
    LinearLayout llLvingLeft;
    private Context context;
    /**
     * Holds the entry last passed to bindData; the click handlers take all their data from it.
     */
    NewLiveBean.BodyBean.NowListBean.VideoListBean video ;

    public LiveNormalHolder(View view){
         super(view);
        ButterKnife.bind(this,view);
    }

    public void bindData(Context context ,NewLiveBean.BodyBean.NowListBean.VideoListBean video) {
         this.video = video ;
         this.context = context ;
        // Glide shows pic_placeholder while the cover loads and also when loading fails.
        Glide.with(context)
                .load(video.getCover())
                .placeholder(R.drawable.pic_placeholder)
                .error(R.drawable.pic_placeholder)
                .into(imgvLivePic);
        tvLiveName.setText(video.getTitle());
        // Type 0 counts viewers with getUserNum and shows the eye icon, while types 1 and 2 count
        // with getOknum and show the heart icon. Any other type changes only the cover and the
        // title.
        if (video.getType() == 0) {//正在直播
            tvLiveLeftNum.setText("直播|" + video.getUserNum() + "人在参与");
            llLvingLeft.setBackgroundResource(R.drawable.bg_living_left);
            tvLiveCenterNum.setText(video.getDate_show());
            tvLiveRightNum.setText(video.getUserNum() + "");
            imgvLivingBgRight.setImageDrawable(context.getResources().getDrawable(R.drawable.eyeicon));
        } else if (video.getType() == 1) {//正在预告
            tvLiveLeftNum.setText("正在预告");
            llLvingLeft.setBackgroundResource(R.drawable.bg_trailer_left);
            tvLiveRightNum.setText(video.getOknum() + "");
            tvLiveCenterNum.setText(video.getDate_show());
            imgvLivingBgRight.setImageDrawable(context.getResources().getDrawable(R.drawable.hearticon));
        } else if (video.getType() == 2) {//正在回顾
            tvLiveLeftNum.setText("回顾|" + video.getOknum() + "人已看");
            llLvingLeft.setBackgroundResource(R.drawable.bg_relook_left);
            tvLiveRightNum.setText(video.getOknum() + "");
            tvLiveCenterNum.setText(video.getDate_show());
            imgvLivingBgRight.setImageDrawable(context.getResources().getDrawable(R.drawable.hearticon));
        }
    }


    @OnClick(R.id.imgv_live_pic)
    public void onViewClicked() {
        // Types 0 and 1 share the live path. Any value other than 0, 1 or 2 ignores the tap.
        if (video.getType() == 0 || video.getType() == 1) {
            playLive();
        } else if (video.getType() == 2) {
            openReplay();
        }
    }

    public void playLive() {
        // stime and etime must be decimal integer strings, because parseLong throws on anything
        // else.
        Long startTime = Long.parseLong(video.getStime());
        Long endTime = Long.parseLong(video.getEtime());
        Long nowTime = System.currentTimeMillis() / 1000;
        int liveStatus = TimeUtils.liveStatus(startTime, endTime);
        // Only status 2 opens the player; every other status returns without doing anything.
        switch (liveStatus) {
            case 2:
                Intent intent = new Intent(context, LivePlayActivity.class);
                // Room, stream, host and ad data each come from the first element of their lists,
                // so those lists must not be empty when the status is 2.
                intent.putExtra("groupId", video.getRoomdata().get(0).getGroupId());
                intent.putExtra("room_id", video.getRoomdata().get(0).getRid());
                intent.putExtra("nowid", video.getNowId());
                intent.putExtra("playRtmp", video.getPlayUrl().get(0).getPlayRtmp());//播放地址
                intent.putExtra("userid", video.getZbdata().get(0).getUserid());
                intent.putExtra("title", video.getTitle());//直播标题
                intent.putExtra("cover", video.getCover());//直播封面图
                // The start and end times are passed on as the original strings, not as the parsed
                // values.
                intent.putExtra("sTime", video.getStime());//直播开始时间
                intent.putExtra("eTime", video.getEtime());//直播结束时间
                intent.putExtra("add_img", video.getAdsMid().get(0).getFpath());
                context.startActivity(intent);

                break;
            default:
                break;
        }


    }
    private void openReplay() {
        // The replay path is sent under three keys, filepath1, filepath2 and hdpath, so the player
        // gets the same source whichever key it reads.
        Intent intent = new Intent(context, VidePlayActivity.class);//回看
        intent.putExtra("groupId", video.getRoomdata().get(0).getGroupId());
        intent.putExtra("nowid", video.getNowId());
        intent.putExtra("title", video.getTitle());
        intent.putExtra("filepath2", video.getReplayPath());
        intent.putExtra("hdpath", video.getReplayPath());
        intent.putExtra("filepath1", video.getReplayPath());
        intent.putExtra("cover", video.getCover());
        context.startActivity(intent);
    }



}
