/*
 * Shows a list of video items in a RecyclerView, each row hosting an embedded player inside a
 * VideoPersonlHolder. onBindViewHolder passes the row position and its bean to the holder's bind.
 * That method fills the play count, loads the first cover into a reusable thumbnail, gives the
 * player three playback definitions and installs event callbacks. Pressing start raises the count
 * in both the holder and the bean, then sends a play report through the adapter's reportVideoPlay.
 * The list passed in is kept by reference, so later changes to it reach the screen only after a
 * notify call.
 */
package com.valtara.com.holder;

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
import com.valtara.com.activity.BaseActivity;
import com.valtara.com.activity.PlayVideoActivity;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.PersonalBean;
import com.valtara.com.callback.EmptyLogger;
import com.valtara.com.utils.HttpManager;

import ijkvideoplayer.VideoPlayerManager;
import ijkvideoplayer.model.VideoDefinition;
import ijkvideoplayer.video.SampleVideo;
import ijkvideoplayer.video.StandardIJKVideoPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心的详情页面的适配器
 */
public class PersonalItemAdapter extends RecyclerView.Adapter {
    private List<PersonalBean.BodyBean.ListAllDataBean.VideoListBean> videoList = new ArrayList<>();
    /**
     * Used as the inflater context, as every holder's context, and as the HttpManager context in
     * reportVideoPlay.
     */
    private BaseActivity activity;

    public PersonalItemAdapter(BaseActivity activity, List<PersonalBean.BodyBean.ListAllDataBean.VideoListBean> videoList) {
        this.activity = activity;
        this.videoList = videoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates item_finelist whatever the viewType is; attachToRoot is false because
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_finelist, parent, false);
        return new VideoPersonlHolder(activity, view);
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns a VideoPersonlHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((VideoPersonlHolder) holder).bind(position,videoList.get(position));
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The bean's layout value becomes the view type, so RecyclerView keeps recycled holders in
        // separate pools per value, even though every type is built the same way.
        return videoList.get(position).getLayout();
    }


    /**
     * Holds one row's views and player. bind runs again on every reuse, so all per-item state must
     * be reset there.
     */
    public class VideoPersonlHolder extends NestedListHolder {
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

        /**
         * Local copy of the item's count, incremented by the start callback and written back to
         * the bean.
         */
        private int hits;
        /**
         * One cover ImageView per holder, created once and handed to the player again on every
         * bind.
         */
        ImageView thumbView;
        protected Context context = null;

        public VideoPersonlHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            // Fills the @BindView fields through the matching binder class; they stay null until
            // this call.
            ButterKnife.bind(this, itemView);
            thumbView = new ImageView(context);
        }

        public void bind(final int position, final PersonalBean.BodyBean.ListAllDataBean.VideoListBean  videoListBean) {
            hits=videoListBean.getHits();
            tvPlaycount.setText(String.valueOf(hits));
            thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(videoListBean.getCover().get(0))
                    .into(thumbView);

            // An Android view may have only one parent, so the thumbnail is detached from wherever
            // an earlier bind placed it before it goes to the player again.
            if (thumbView.getParent() != null) {
                ((ViewGroup) thumbView.getParent()).removeView(thumbView);
            }
            gsyVideoPlayer.setThumbImageView(thumbView);

            List<VideoDefinition> definitionList = new ArrayList<>();

            // Definitions are added in the order filepath2, filepath1, hdpath, and the player
            // receives the list in that order.
            definitionList.add(new VideoDefinition("流畅", videoListBean.getFilepath2()));
            definitionList.add(new VideoDefinition("标清", videoListBean.getFilepath1()));
            definitionList.add(new VideoDefinition("高清", videoListBean.getHdpath()));

            gsyVideoPlayer.setUp(definitionList, false, videoListBean.getTitle());
            gsyVideoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
            gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
            // Replaces the player's fullscreen button handling with enterFullscreen, and does so
            // on every bind.
            gsyVideoPlayer.getFullscreenButton().setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            enterFullscreen(gsyVideoPlayer);
                        }
                    });
            //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏
            gsyVideoPlayer.setRotateViewAuto(false);
            gsyVideoPlayer.setLockLand(true);
            gsyVideoPlayer.setPlayTag("IJKPlayer");
            gsyVideoPlayer.setShowFullAnimation(true);
            gsyVideoPlayer.setNeedLockFull(true);
            // Stores the adapter position on the player, alongside the play tag set just above.
            gsyVideoPlayer.setPlayPosition(position);

            // A new callback is installed on every bind and captures this bind's bean, so events
            // from a recycled player update the item currently shown.
            gsyVideoPlayer.setStandardVideoAllCallBack(new EmptyLogger() {
                @Override
                public void onClickStartIcon(String s, Object... objects) {
                    super.onClickStartIcon(s, objects);
                    // Example: a count of 41 becomes 42 and is stored in the bean, so a later
                    // rebind reads 42; it is then shown and reported by vid.
                    hits++;
                    videoListBean.setHits(hits);
                    tvPlaycount.setText(String.valueOf(hits));
                    reportVideoPlay(videoListBean.getVid());

                }

                @Override
                public void onPrepared(String s, Object... objects) {
                    super.onPrepared(s, objects);
                    // The shared mute flag is cleared here only when the player is not fullscreen.
                    if (!gsyVideoPlayer.isIfCurrentIsFullscreen()) {
                        VideoPlayerManager.getInstance().setNeedMute(false);
                    }
                }

                @Override
                public void onQuitFullscreen(String s, Object... objects) {
                    super.onQuitFullscreen(s, objects);
                    // Unlike onPrepared, both fullscreen transitions clear the shared mute flag
                    // without checking any condition.
                    VideoPlayerManager.getInstance().setNeedMute(false);
                }

                @Override
                public void onEnterFullscreen(String s, Object... objects) {
                    super.onEnterFullscreen(s, objects);
                    VideoPlayerManager.getInstance().setNeedMute(false);
                }
            });
        }

        private void enterFullscreen(StandardIJKVideoPlayer gsyVideoPlayer) {
            // The context here is the adapter's activity, passed in by onCreateViewHolder.
            gsyVideoPlayer.startWindowFullscreen(context, true, true);
        }

        @OnClick({R.id.iv_share, R.id.ll_wholecolumn})
        public void onViewClicked(View view) {
            // Both bound views arrive here; the whole-column branch opens PlayVideoActivity with
            // no extras attached.
            switch (view.getId()) {
                case R.id.iv_share:
                    break;
                case R.id.ll_wholecolumn:
                    Intent intent = new Intent(context, PlayVideoActivity.class);
                    context.startActivity(intent);
                    break;
            }
        }

    }

    /**
     * 视频播放上报
     */
    private void reportVideoPlay(String vid) {
        // Builds a request of the form {"header":{"userid","token"},"body":{"vid"}}, reading the
        // user id and token from static fields of PhoneLiveApplication.
        JSONObject hearder=new JSONObject();
        JSONObject request=new JSONObject();
        JSONObject body=new JSONObject();

        try {
            hearder.put("userid", PhoneLiveApplication.userId);
            hearder.put("token",PhoneLiveApplication.token);
            body.put("vid",vid);

            request.put("header",hearder);
            request.put("body",body);

        } catch (JSONException e) {
            // A JSON error is only printed, and the post below still goes out with whatever parts
            // were already added.
            e.printStackTrace();
        }

        HttpManager manager=HttpManager.getInstance(activity);

        // Both callbacks are empty, so the count already raised on screen stays raised whatever
        // the server answers.
        manager.post(ApiUrls.addVideoHitsUrl, request.toString(), new HttpManager.ResultCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onSuccess(String bodyString) {
            }
        });
    }
}
