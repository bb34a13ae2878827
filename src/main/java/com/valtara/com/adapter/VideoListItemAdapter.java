/*
 * Shows a user's videos in a RecyclerView, each row bound by the static VideoPersonlHolder with an
 * embedded player, counts, a share icon and a tap area. onBindViewHolder passes the position and
 * bean to bind, which stores title, vid, hdPath and cover for later clicks, loads the cover and
 * configures the player with three quality sources. The player callbacks reset the mute flag.
 * Share taps share the entry, and taps on the column area open PlayVideoActivity with the vid.
 * Every holder uses the BaseActivity passed to the constructor.
 */
package com.valtara.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.activity.BaseActivity;
import com.valtara.com.activity.PlayVideoActivity;
import com.valtara.com.bean.PersonalBean;
import com.valtara.com.callback.EmptyLogger;
import com.valtara.com.utils.ScreenUtils;
import com.valtara.com.utils.ShareUtils;

import ijkvideoplayer.VideoPlayerManager;
import ijkvideoplayer.model.VideoDefinition;
import ijkvideoplayer.video.SampleVideo;
import ijkvideoplayer.video.StandardIJKVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a user's video list; activity and videoList come from the constructor.
 */
class VideoListItemAdapter extends RecyclerView.Adapter {
    private BaseActivity activity;
    private List<PersonalBean.BodyBean.ListAllDataBean.VideoListBean> videoList;

    public VideoListItemAdapter(BaseActivity activity, List<PersonalBean.BodyBean.ListAllDataBean.VideoListBean> videoList) {
        this.activity = activity;
        this.videoList = videoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_finelist, the layout the column adapter also uses. The holder's context is
        // the activity, which onViewClicked later casts to BaseActivity.
        View convertView = LayoutInflater.from(activity).inflate(R.layout.item_finelist, parent, false);
        return new VideoPersonlHolder(activity,convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoPersonlHolder videoHolder = (VideoPersonlHolder) holder;
        videoHolder.bind(position,videoList.get(position));
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    /**
     * Static, so it keeps no reference to the adapter; everything it needs arrives through the
     * constructor context and bind.
     */
    public static class VideoPersonlHolder extends com.valtara.com.holder.NestedListHolder{
        @BindView(R.id.tv_videoname)
        TextView tvVideoname;
        @BindView(R.id.iv_playcount)
        ImageView ivPlaycount;
        @BindView(R.id.tv_playcount)
        TextView tvPlaycount;
        @BindView(R.id.tv_playcomment)
        TextView tvPlaycomment;
        @BindView(R.id.iv_share)
        ImageView ivShare;
        @BindView(R.id.ll_wholecolumn)
        LinearLayout llWholecolumn;
        @BindView(R.id.video_item_player)
        SampleVideo gsyVideoPlayer;

        private String title;
        private String cover;
        private String vid;
        private String hdPath;
        ImageView coverView;
        protected Context context=null;
        public VideoPersonlHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            ButterKnife.bind(this, itemView);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) gsyVideoPlayer.getLayoutParams();
            // 16:9 player height from screen width, e.g. 720 px wide gives 720 × 0.5625 = 405 px.
            layoutParams.height = (int) (ScreenUtils.getScreenWidth(context) * 0.5625);
            Log.e("width", "" + ScreenUtils.getScreenWidth(context) * 0);
            gsyVideoPlayer.setLayoutParams(layoutParams);
            coverView=new ImageView(context);
        }
        public void bind(final int position, final PersonalBean.BodyBean.ListAllDataBean.VideoListBean bean) {
            // Counts are shown as given, without the parsing or 万 formatting that the column
            // adapter applies.
            tvPlaycount.setText(bean.getHits() + "");
            tvPlaycomment.setText(bean.getPnum() + "");

            title=bean.getTitle();
            hdPath=bean.getHdpath();
            vid = bean.getVid();
            coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Both the cover load and the cover field update are skipped when the bean has no
            // covers.
            if (bean.getCover().size() > 0) {
                Glide.with(context).load(bean.getCover().get(0)).into(coverView);
                cover = bean.getCover().get(0);
            }

            //增加封面
            if (coverView.getParent() != null) {
                ((ViewGroup) coverView.getParent()).removeView(coverView);
            }
            // The cover view has just been detached from any previous parent so the player can
            // take it again on this rebind.
            gsyVideoPlayer.setThumbImageView(coverView);
            tvVideoname.setText(bean.getTag());
            // Quality sources in fixed order: filepath2, filepath1, hdpath.
            List<VideoDefinition> list = new ArrayList<>();
            list.add(new VideoDefinition("流畅", bean.getFilepath2()));
            list.add(new VideoDefinition("标清", bean.getFilepath1()));
            list.add(new VideoDefinition("高清", bean.getHdpath()));
            gsyVideoPlayer.setUp(list,false, bean.getTitle());
            gsyVideoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
            gsyVideoPlayer.setVIPVideo("1".equals(bean.getIsvip()));
            gsyVideoPlayer.getBackButton().setVisibility(View.GONE);

            gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enterFullscreen(gsyVideoPlayer);
                }
            });
            //设置旋转
            gsyVideoPlayer.setRotateViewAuto(false);
            // Unlike the column adapter, auto-rotation stays off here and the fullscreen switch is
            // animated.
            gsyVideoPlayer.setLockLand(true);
            gsyVideoPlayer.setPlayTag("IJKPlayer");
            gsyVideoPlayer.setShowFullAnimation(true);
            gsyVideoPlayer.setNeedLockFull(true);
            gsyVideoPlayer.setPlayPosition(position);
            // Each callback only sets the manager's mute flag to false: on prepare when the player
            // is not yet playing, and on entering or leaving fullscreen.
            gsyVideoPlayer.setStandardVideoAllCallBack(new EmptyLogger() {
                @Override
                public void onPrepared(String url, Object... objects) {
                    super.onPrepared(url, objects);
                    if(!gsyVideoPlayer.isPlaying()){
                        VideoPlayerManager.getInstance().setNeedMute(false);
                    }
                }

                @Override
                public void onQuitFullscreen(String url, Object... objects) {
                    super.onQuitFullscreen(url, objects);
                    VideoPlayerManager.getInstance().setNeedMute(false);
                }

                @Override
                public void onEnterFullscreen(String url, Object... objects) {
                    super.onEnterFullscreen(url, objects);
                    VideoPlayerManager.getInstance().setNeedMute(false);
                }
            });
        }
        private void enterFullscreen(StandardIJKVideoPlayer mIJkVideoPlayer) {
            mIJkVideoPlayer.startWindowFullscreen(context, true, true);
        }


        @OnClick({R.id.iv_share, R.id.ll_wholecolumn})
        public void onViewClicked(View view) {
            // The share cast holds because onCreateViewHolder passes the adapter's BaseActivity.
            // The column case opens PlayVideoActivity with only the vid, with no position or
            // activityCode.
            switch (view.getId()) {
                case R.id.iv_share:
                    ShareUtils.share("汇聚法治力量,传播法治声音", cover, vid, title, (BaseActivity) context);
                    break;
                case R.id.ll_wholecolumn:
                    Intent intent=new Intent(context,PlayVideoActivity.class);
                    intent.putExtra("vid", vid);
                    context.startActivity(intent);
                    break;
            }
        }
    }
}
