/*
 * Feeds a RecyclerView with column video entries, each shown by VideoListHolder with an embedded
 * player, counters, a share icon and a tap area. onBindViewHolder hands the holder this adapter
 * and calls bind, which copies the bean's ids into holder fields, configures the player and
 * installs callbacks. Taps and player events lead back to startVideoActivity, which picks the
 * destination screen by top_id, and to reportPlayCount, which posts a hit to the server. Playback
 * progress is written into the bean and triggers notifyItemChanged through the holder's handler,
 * so the next bind receives the saved time. The context must be an Activity, and a BaseActivity
 * for sharing.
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
import com.valtara.com.activity.ShopVideoPlayActivity;
import com.valtara.com.activity.UrlActivity;
import com.valtara.com.activity.VideoListActivity;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.VideoModel;
import com.valtara.com.callback.EmptyLogger;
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

public class VideoListConlumAdapter extends RecyclerView.Adapter{
    /**
     * Held by reference, not copied. getItemCount and onBindViewHolder read it live, and bind
     * writes hits and play time back into its beans.
     */
    private List<VideoModel.BodyBean.VideolistBean> videoList = null;
    private Context context=null;
    public VideoListConlumAdapter(Context context,List<VideoModel.BodyBean.VideolistBean>list){

        this.videoList = list;
        this.context   = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows use one layout. getItemViewType always returns 1, so viewType is not consulted.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_finelist, parent, false);
        return new VideoListHolder(context,convertView);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoListHolder videoHolder = (VideoListHolder) holder;
        // The holder is given this adapter before bind so that its progress handler can request a
        // redraw of its own row.
        videoHolder.setChildAdapter(VideoListConlumAdapter.this);
        videoHolder.bind(position,videoList.get(position));
    }
    @Override
    public int getItemCount() {
        return videoList.size();
    }

    class VideoListHolder extends com.valtara.com.holder.NestedListHolder{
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
        @BindView(R.id.item_shop)
        ImageView mItemShop;
        @BindView(R.id.item_buy)
        TextView mItemBuy;

        /**
         * These hold values from the latest bound bean and are read later by onViewClicked. They
         * are overwritten on every bind because holders are recycled.
         */
        private String title;
        private String cover;
        private String vid;
        private String topId;
        private String hdPath;
        private  int position;
        private int hits;
        ImageView coverView;
        /**
         * A Handler built with no arguments posts to the Looper of the thread that constructed the
         * holder, so notifyItemChanged runs there whatever thread reports progress.
         */
        private Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                if (msg.what == 0){
                    Log.e("video","pos"+ position);
                    // Uses the position captured by the latest bind, so a recycled holder
                    // refreshes the row it currently shows.
                    childAdapter.notifyItemChanged(position);
                }
            }
        };
        protected Context context=null;
        public VideoListHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            ButterKnife.bind(this, itemView);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) gsyVideoPlayer.getLayoutParams();
            // Gives the player a 16:9 box based on screen width: a 1080 px screen gives 1080 ×
            // 0.5625 = 607.5, cast down to 607 px.
            layoutParams.height = (int) (ScreenUtils.getScreenWidth(context) * 0.5625);
            Log.e("width", "" + ScreenUtils.getScreenWidth(context) * 0);
            gsyVideoPlayer.setLayoutParams(layoutParams);
            // One cover ImageView per holder, reused as the player's thumbnail on every bind.
            coverView=new ImageView(context);
        }
        public void bind(final int position, final VideoModel.BodyBean.VideolistBean bean) {
            this.position =position;
            // Integer.parseInt throws NumberFormatException when hits or plnum is null or not a
            // whole number, so both must arrive as numeric strings.
            hits = Integer.parseInt(bean.getHits());
            tvPlaycount.setText(formatCount(hits));
            tvPlaycomment.setText(formatCount(Integer.parseInt(bean.getPlnum())));
            topId=bean.getTop_id();
            vid = bean.getVid();
            title=bean.getTitle();
            // cover is null when the cover list is empty, and it is used only as the share image.
            cover= bean.getCover().size() > 0 ? bean.getCover().get(0) : null;
            hdPath=bean.getHdpath();


            coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (bean.getCover().size() > 0) {
                Glide.with(context).load(bean.getCover().get(0)).into(coverView);
            }
            //增加封面
            if (coverView.getParent() != null) {
                ((ViewGroup) coverView.getParent()).removeView(coverView);
            }

            // The cover has just been detached from any earlier parent, because an Android view
            // can have only one parent and this same ImageView is handed to the player again on
            // each rebind.
            gsyVideoPlayer.setRotateViewAuto(false);
            gsyVideoPlayer.setThumbImageView(coverView);
            // Three quality sources in fixed order, filepath2, then filepath1, then hdpath, each
            // with a label for the player's definition switch.
            List<VideoDefinition> list = new ArrayList<>();
            list.add(new VideoDefinition("流畅", bean.getFilepath2()));
            list.add(new VideoDefinition("标清", bean.getFilepath1()));
            list.add(new VideoDefinition("高清", bean.getHdpath()));
            gsyVideoPlayer.setUp(list,false, bean.getTitle());
            gsyVideoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
            gsyVideoPlayer.setVIPVideo("1".equals(bean.getIsvip()));
            gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
            gsyVideoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
            gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
            gsyVideoPlayer.setRotateViewAuto(true);
            gsyVideoPlayer.setLockLand(true);
            gsyVideoPlayer.setPlayTag("RecyclerView2List");
            gsyVideoPlayer.setShowFullAnimation(false);
            gsyVideoPlayer.setIsTouchWiget(false);

            // Resets the shop views and the cover's tap handler first, because a recycled holder
            // may still carry them from an entry with a different top_id.
            mItemShop.setVisibility(View.GONE);
            mItemBuy.setVisibility(View.GONE);
            coverView.setOnClickListener(null);
            coverView.setClickable(false);

            // top_id selects the row style. "1" clears the name and shows the shop and buy views.
            // "2" hides the start button and makes a tap on the cover open startVideoActivity
            // instead of playing. Any other value shows the short tag with the normal start
            // button.
            if ("1".equals(topId)) {
                tvVideoname.setText("");
                mItemShop.setVisibility(View.VISIBLE);
                mItemBuy.setVisibility(View.VISIBLE);
                gsyVideoPlayer.getStartButton().setVisibility(View.VISIBLE);
            } else if ("2".equals(topId)) {
                gsyVideoPlayer.getStartButton().setVisibility(View.GONE);
                coverView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startVideoActivity(bean.getTop_id(),bean.getVid(),bean.getTitle(),bean.getHdpath(),position);
                    }
                });
                tvVideoname.setText(bean.getShort_tag());
            } else {
                tvVideoname.setText(bean.getShort_tag());
                gsyVideoPlayer.getStartButton().setVisibility(View.VISIBLE);
            }
            gsyVideoPlayer.setNeedLockFull(true);
            // Passes the play time that onProgress stored in the bean, so a row redrawn through
            // notifyItemChanged is set up with the latest position.
            gsyVideoPlayer.setSeekOnStart(bean.getPlaytime());
            gsyVideoPlayer.setPlayPosition(position);
            gsyVideoPlayer.setStandardVideoAllCallBack(new EmptyLogger(){
                @Override
                public void onClickStartIcon(String url, Object... objects) {
                    super.onClickStartIcon(url, objects);
                    ++hits;
                    bean.setHits(String.valueOf(hits));
                    tvPlaycount.setText(formatCount(hits));
                    //上报播放统计
                    reportPlayCount(bean.getVid());
                }
                @Override
                public void onClickStartThumb(String url, Object... objects) {
                    super.onClickStartThumb(url, objects);
                    ++hits;
                    bean.setHits(String.valueOf(hits));
                    tvPlaycount.setText(formatCount(hits));
                    //上报播放统计
                    reportPlayCount(bean.getVid());
                }
                @Override
                public void onPrepared(String url, Object... objects) {
                    super.onPrepared(url, objects);
                    gsyVideoPlayer.isPlaying();
                }
                @Override
                public void onQuitFullscreen(String url, Object... objects) {
                    // Updates the manager's play position before super handles the exit, then
                    // forces portrait. The cast requires context to be an Activity.
                    VideoPlayerManager.getInstance().setPlayPosition(position);
                    super.onQuitFullscreen(url, objects);
                    ((Activity)context).setRequestedOrientation
                            (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    VideoListActivity.isPlayLocked=true;
                }

                @Override
                public void onEnterFullscreen(String url, Object... objects) {
                    super.onEnterFullscreen(url, objects);
                }
                @Override
                public void onProgress(int progress, long playTime) {
                    super.onProgress(progress, playTime);
                    // Skipped when getmProgress() is 100. Otherwise each tick stores playTime in
                    // the bean and posts message 0, which the handler turns into a redraw of this
                    // row.
                    if(gsyVideoPlayer.getmProgress()!=100){
                        bean.setPlaytime(playTime);
                        Log.e("qqqq","pos"+position+"time"+playTime);
                        handler.sendEmptyMessage(0);
                    }

                }
                @Override
                public void onAutoComplete(String url, Object... objects) {
                    super.onAutoComplete(url, objects);

                }
            });

            // Replaces the player's own fullscreen handling with enterFullscreen, which also sets
            // the list's play lock.
            gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enterFullscreen(gsyVideoPlayer);
                }
            });
        }
        /**
         * Sets VideoListActivity.isPlayLocked before opening the fullscreen window.
         * onQuitFullscreen sets the same flag on the way back.
         */
        private void enterFullscreen(StandardIJKVideoPlayer mIJkVideoPlayer) {
            VideoListActivity.isPlayLocked=true;
            mIJkVideoPlayer.startWindowFullscreen(context, true, true);
        }




        /**
         * Reached through the debounced listeners that the binder installs. Both cases read the
         * fields stored by the latest bind, and sharing casts context to BaseActivity.
         */
        @OnClick({R.id.iv_share, R.id.ll_wholecolumn})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.iv_share:
                    ShareUtils.share("汇聚法治力量,传播法治声音", cover, vid, title, (BaseActivity) context);
                    break;
                case R.id.ll_wholecolumn:
                    startVideoActivity(topId, vid, title, hdPath, position);
                    break;
            }
        }

    }
    @Override
    public int getItemViewType(int position) {
        // A single view type for every position, matching the one layout inflated in
        // onCreateViewHolder.
        return 1;
    }
    /**
     * releaseAllVideos runs before any branch. top_id "1" opens ShopVideoPlayActivity, and any
     * value other than "1" or "2" opens PlayVideoActivity; both get vid, position and activityCode
     * 4. "2" opens UrlActivity with the title, the vid and hdPath as the url.
     */
    public void startVideoActivity(String topId,String vid,String title,String hdPath,int position){
        IJKVideoPlayer.releaseAllVideos(); //启动播放页面是停止其他页面的播放
        Intent intent;
        if ("1".equals(topId)) {
            intent = new Intent(context, ShopVideoPlayActivity.class);
            intent.putExtra("vid", vid);
            intent.putExtra("position", position);
            intent.putExtra("activityCode", 4);
        } else if ("2".equals(topId)) {
            intent = new Intent(context, UrlActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("url", hdPath);
            intent.putExtra("vid", vid);
        } else {
            intent = new Intent(context, PlayVideoActivity.class);
            intent.putExtra("vid", vid);
            intent.putExtra("position", position);
            intent.putExtra("activityCode", 4);
        }
        context.startActivity(intent);
    }
    /**
     * 上报播放次数
     * @param vid 被播放的视频Id
     */
    private void reportPlayCount(String vid) {
        // Builds {"header":{"userid","token"},"body":{"vid"}} from the application's static
        // session fields. A JSONException is only printed, and whatever was already put is still
        // posted.
        JSONObject header = new JSONObject();
        JSONObject root = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            header.put("userid", PhoneLiveApplication.userId);
            header.put("token", PhoneLiveApplication.token);

            body.put("vid", vid);

            root.put("header", header);
            root.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Requires context to be an Activity. Both callbacks are empty, so a failed report is
        // dropped without a retry or any message.
        HttpManager httpManager = HttpManager.getInstance((Activity) context);
        httpManager.post(ApiUrls.addVideoHitsUrl, root.toString(), new HttpManager.ResultCallback() {
            @Override
            public void onFailure(IOException e) {
            }

            @Override
            public void onSuccess(String result) {
            }

        });
    }

    /**
     * Below 10000 the raw count is shown. From 10000 up, the count is divided by 10000, rounded
     * half-up to one decimal and given the 万 suffix: 12345 becomes 1.2345 and then "1.2万".
     */
    private String formatCount(int hits) {
        String playCount;
        if (hits < 10000) {
            playCount = String.valueOf(hits);
        } else {
            // Building the BigDecimal from the double's printed string rounds that decimal text,
            // so 15500 → "1.55" rounds up to 1.6 rather than following the binary value of 1.55.
            String str = String.valueOf(hits / 10000.0);
            BigDecimal bd = new BigDecimal(str);
            bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
            playCount = bd + "万";
        }
        return playCount;
    }
}
