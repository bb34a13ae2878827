/*
 * Shows a list of videos as rows, each with an inline player sized 16:9 to the screen width, play
 * and comment counts, a share icon and a link that opens the item in another screen.
 * onBindViewHolder hands each holder the adapter and its bean, and bindData copies the bean's
 * fields into the holder and configures the player and its callbacks. Playback progress is written
 * back into the bean, and a message to the holder's handler redraws the row, so a rebind resumes
 * from the saved time. Starting a play raises the shown count and posts it through recordPlay;
 * playVideo routes a row to one of three activities by its top id.
 */
package com.valtara.com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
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
import com.valtara.com.activity.RollActivity;
import com.valtara.com.activity.ShopVideoPlayActivity;
import com.valtara.com.activity.UrlActivity;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.RollBean;
import com.valtara.com.callback.EmptyLogger;
import com.valtara.com.holder.NestedListHolder;
import com.valtara.com.utils.HttpManager;
import com.valtara.com.utils.ScreenUtils;
import com.valtara.com.utils.ShareUtils;

import ijkvideoplayer.IJKVideoPlayer;
import ijkvideoplayer.VideoPlayerManager;
import ijkvideoplayer.model.VideoDefinition;
import ijkvideoplayer.video.SampleVideo;
import ijkvideoplayer.video.StandardIJKVideoPlayer;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RollAdapter extends RecyclerView.Adapter<RollAdapter.VideoListHolder> {

    /**
     * Used as passed in, not copied; positions given to holders index into it and getItemCount
     * reads its size, so it must not be null.
     */
    private List<RollBean.BodyBean.ListAllDataBean> videos = null;
    private Context context = null;

    public RollAdapter(Context context,
                       List<RollBean.BodyBean.ListAllDataBean> videos) {
        this.videos = videos;
        this.context = context;
    }

    @Override
    public VideoListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       View view = LayoutInflater.from(context).inflate(R.layout.item_finelist,
               parent, false);
       return new VideoListHolder(context, view);
    }

    @Override
    public void onBindViewHolder(VideoListHolder holder, int position) {
        // The holder gets the adapter before bindData so its handler can later ask for this row to
        // be redrawn.
        holder.setChildAdapter(this);
        holder.bindData(position, videos.get(position));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same view type, so all rows share the item_finelist layout and one
        // holder class.
        return 1;
    }

    /**
     * Routes by top id: "1" opens ShopVideoPlayActivity, and "2" opens UrlActivity with the title
     * and with path as its url. Any other value, null included, opens PlayVideoActivity. Both
     * player screens get vid, the list position and activityCode 3. All inline players are
     * released first so no list video keeps playing behind the new screen.
     */
    public void playVideo(String top_id,String vid,String title,String path,int pos) {
        IJKVideoPlayer.releaseAllVideos();
        Intent intent;
        //购物
        if("1".equals(top_id)){
            intent = new Intent(context, ShopVideoPlayActivity.class);
            intent.putExtra("vid",vid);
            intent.putExtra("position" , pos);
            intent.putExtra("activityCode" , 3);
        }else if("2".equals(top_id)){
            intent=new Intent(context, UrlActivity.class);
            intent.putExtra("title",title);
            intent.putExtra("url",path);
            intent.putExtra("vid",vid);
        }else{
            intent = new Intent(context, PlayVideoActivity.class);
            intent.putExtra("vid",vid);
            intent.putExtra("position" , pos);
            intent.putExtra("activityCode" , 3);
        }
        context.startActivity(intent);
    }

    class VideoListHolder extends NestedListHolder {
        /**
         * Values from the last bound bean, read later by onViewClicked and by the handler.
         */
        private String topId,title,hdPath,vid,cover;
        private int position;
        /**
         * Play count parsed from the bean in bindData and raised in place by the play callbacks.
         */
        private int hits;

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

        protected Context context = null;
        /**
         * One thumbnail view per holder, created once and reused across every bind.
         */
        ImageView thumbView;

        public VideoListHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            ButterKnife.bind(this, itemView);
            //调整播放器宽高为16:9
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) gsyVideoPlayer
                    .getLayoutParams();
            // The cast above needs the player's parent in item_finelist to be a RelativeLayout. On
            // a 1080 px wide screen the height is 1080 × 9/16 = 607.5, truncated to 607.
            lp.height = (int) (ScreenUtils.getScreenWidth(context) * (9.0 / 16));
            Log.e("width",""+ScreenUtils.getScreenWidth(context) * (0));
            gsyVideoPlayer.setLayoutParams(lp);
            thumbView = new ImageView(context);
        }

        public void bindData(final int pos, final RollBean.BodyBean.ListAllDataBean bean) {
            // Integer.parseInt throws NumberFormatException when the bean's hits is null or not a
            // decimal integer, so that field must be numeric.
            hits=Integer.parseInt(bean.getHits());
            tvPlaycount.setText(formatCount(hits));
            tvPlaycomment.setText(formatCount(bean.getPnum()));
            position=pos;
            topId=bean.getTop_id();
            vid=bean.getVid();
            title=bean.getTitle();
            // cover stays null for an item with no images, and sharing then passes null; getCover
            // itself must return a list because size is called on it.
            cover=bean.getCover().size()>0 ? bean.getCover().get(0) : null;
            hdPath=bean.getHdpath();
            thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if( bean.getCover().size()>0) {
                Glide.with(context).load(bean.getCover().get(0)).into(thumbView);
            }
            // The reused thumbnail may still be attached from an earlier bind, and Android refuses
            // to add a view that already has a parent, so it is detached first.
            if (thumbView.getParent() != null) {
                ((ViewGroup) thumbView.getParent()).removeView(thumbView);
            }
            gsyVideoPlayer.setThumbImageView(thumbView);
            // Three sources in order filepath2, filepath1, hdpath; inside bindData this local list
            // hides the adapter's videos field.
            List<VideoDefinition> videos = new ArrayList<>();
            videos.add(new VideoDefinition("流畅", bean.getFilepath2()));
            videos.add(new VideoDefinition("标清", bean.getFilepath1()));
            videos.add(new VideoDefinition("高清", bean.getHdpath()));
            gsyVideoPlayer.setUp(videos, false, bean.getTitle());
            // Only an isvip of exactly "1" marks the video as VIP; null or any other value does
            // not.
            gsyVideoPlayer.setVIPVideo("1".equals(bean.getIsvip()));
            gsyVideoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
            gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
            //增加旋转
            gsyVideoPlayer.setRotateViewAuto(true);
            //设置全屏锁定屏幕
            gsyVideoPlayer.setLockLand(true);
            gsyVideoPlayer.setPlayTag("RecyclerBaseAdapterE");
            //关闭动画
            gsyVideoPlayer.setShowFullAnimation(false);
            //小屏时不触摸滑动
            gsyVideoPlayer.setIsTouchWiget(false);
            //全屏时需要锁屏
            gsyVideoPlayer.setNeedLockFull(true);
            //设置跳转
            gsyVideoPlayer.setSeekOnStart(bean.getPlaytime());
            // The seek time set just above is the playTime that onProgress last saved into this
            // bean, so a rebound row resumes where it stopped.
            gsyVideoPlayer.setPlayPosition(pos);
            // Items with top id "2" hide the start button, and tapping the thumbnail opens them
            // through playVideo, which sends them to UrlActivity.
            if("2".equals(topId)){
                gsyVideoPlayer.getStartButton().setVisibility(View.GONE);
                thumbView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playVideo(bean.getTop_id(),bean.getVid(),bean.getTitle(),bean.getHdpath(),pos);
                    }
                });
            }else {
                // Holders are reused, so a listener left by an earlier "2" item is cleared here
                // and the thumbnail is made unclickable.
                gsyVideoPlayer.getStartButton().setVisibility(View.VISIBLE);
                thumbView.setOnClickListener(null);
                thumbView.setClickable(false);
            }
            // The start-thumb and start-icon callbacks both count a play. Each raises the shown count, stores it in
            // the bean so a rebind keeps it, and reports the play to the server.
            gsyVideoPlayer.setStandardVideoAllCallBack(new EmptyLogger() {
                @Override
                public void onClickStartThumb(String url, Object... objects) {
                    super.onClickStartThumb(url, objects);
                    hits+=1;
                    bean.setHits(String.valueOf(hits));
                    tvPlaycount.setText(formatCount(hits));
                    recordPlay(bean.getVid());
                }

                @Override
                public void onClickStartIcon(String url, Object... objects) {
                    super.onClickStartIcon(url, objects);
                    hits+=1;
                    bean.setHits(String.valueOf(hits));
                    tvPlaycount.setText(formatCount(hits));
                    recordPlay(bean.getVid());
                }

                @Override
                public void onPrepared(String url, Object... objects) {
                    super.onPrepared(url, objects);
                    gsyVideoPlayer.isIfCurrentIsFullscreen();
                }

                @Override
                public void onQuitFullscreen(String url, Object... objects) {
                    // The manager's play position is reset to this row before the player leaves
                    // fullscreen; context must be an Activity for the orientation cast below.
                    VideoPlayerManager.getInstance().setPlayPosition(pos);
                    super.onQuitFullscreen(url, objects);
                    ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    RollActivity.isPlayLocked = false;

                }

                @Override
                public void onEnterFullscreen(String url, Object... objects) {
                    super.onEnterFullscreen(url, objects);
                }

                @Override
                public void onProgress(int progress, long playTime) {
                    super.onProgress(progress, playTime);
                    // While the player's progress is not 100, each tick saves playTime in the bean
                    // and posts message 0, so the row is rebound with the new seek point.
                    if (gsyVideoPlayer.getmProgress() != 100) {
                        bean.setPlaytime(playTime);
                        Log.e("qqqq","pos"+pos+"time"+playTime);
                        handler.sendEmptyMessage(0);
                    }
                }

                @Override
                public void onAutoComplete(String url, Object... objects) {
                    super.onAutoComplete(url, objects);
                }
            });

            gsyVideoPlayer.getFullscreenButton()
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Set before entering fullscreen and cleared again in onQuitFullscreen.
                            RollActivity.isPlayLocked = true;
                            playInFullscreen(gsyVideoPlayer);
                        }
                    });
        }

        /**
         * 全屏播放
         */
        private void playInFullscreen(StandardIJKVideoPlayer player) {
            player.startWindowFullscreen(context, true, true);
        }

        @SuppressWarnings("handlerLeak")
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what==0){
                    Log.e("video","pos"+position);
                    childAdapter.notifyItemChanged(position);
                }
            }
        };

        @OnClick({R.id.iv_share, R.id.ll_wholecolumn})
        public void onViewClicked(View view) {
            // Share sends the stored cover (null when the item has no image), vid and title, and
            // needs context to be a BaseActivity. The whole-column row opens the item through
            // playVideo with the stored top id, path and position.
            switch (view.getId()) {
                //分享
                case R.id.iv_share:
                    ShareUtils.share("汇聚法治力量,传播法治声音", cover,vid,title, (BaseActivity) context);
                    break;
                //全栏目
                case R.id.ll_wholecolumn:
                    playVideo(topId,vid,title,hdPath,position);
                    break;
            }
        }
    }

    /**
     * 记录播放视频
     *
     */
    private void recordPlay(String vid) {
        // Builds {"header":{"userid","token"},"body":{"vid"}} and posts it to addVideoHitsUrl. A
        // JSONException is only printed and the request still goes out with what was filled in.
        // Both reply callbacks are empty, and context must be an Activity for the cast.
        JSONObject header = new JSONObject();
        JSONObject result = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            header.put("userid",PhoneLiveApplication.userId);
            header.put("token",PhoneLiveApplication.token);
            body.put("vid", vid);
            result.put("header", header);
            result.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManager.getInstance((Activity)context).post(ApiUrls.addVideoHitsUrl,
                result.toString(),
                new HttpManager.ResultCallback() {

                    @Override
                    public void onSuccess(String response) {
                    }

                    @Override
                    public void onFailure(IOException error) {
                    }
                });
    }

    /**
     * Counts under 10000 print as they are, so 9999 gives "9999". Larger counts are divided by
     * 10000 and rounded half up to one decimal before the suffix: 15500 gives 1.55 and then "1.6",
     * and 123456 gives 12.3456 and then "12.3".
     */
    private String formatCount(int count){
        if(count<10000){
            return String.valueOf(count);
        }else {
            // Building the BigDecimal from the double's string form gives it the short decimal, so
            // a value such as 1.45 rounds to 1.5 instead of following the double's binary value.
            String s=String.valueOf(count/10000.0);
            BigDecimal b=new BigDecimal(s);
            return b.setScale(1, BigDecimal.ROUND_HALF_UP)+"万";
        }
    }

}
