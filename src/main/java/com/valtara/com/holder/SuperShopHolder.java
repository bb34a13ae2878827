/*
 * Drives one shop video row. The constructor sizes the embedded player to 16:9 of the screen
 * width, and bind copies the item's ids, cover, title, topId and hd path into fields before
 * configuring the player. Start callbacks raise and report the play count. Progress callbacks save
 * the play time into the bean and ask the inherited childAdapter to rebind the row. Clicks go to
 * sharing or to openDetail, which picks an activity by topId. SuperShopFragment.mFull is set on
 * entering fullscreen and cleared on leaving it. bind must run before any click or callback.
 */
package com.valtara.com.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.SuperShopBean;
import com.valtara.com.callback.EmptyLogger;
import com.valtara.com.fragment.SuperShopFragment;
import com.valtara.com.utils.HttpManager;
import com.valtara.com.utils.ScreenUtils;
import com.valtara.com.utils.ShareUtils;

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

/**
 * 超级商城视频条目的holder
 */
public class SuperShopHolder extends NestedListHolder {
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
    @BindView(R.id.item_buy_dis)
    TextView mItemBuy;

    /**
     * The position field is kept for the handler, openDetail and onQuitFullscreen, which all run
     * after bind has returned.
     */
    private int hits,position;
    /**
     * Snapshot of the last bound item: openDetail, sharing and reportHits read these fields, so
     * they always reflect the most recent bind.
     */
    private String goodsId,vid,cover,title,topId,hdPath;
    ImageView thumbView;


    /**
     * Cast to Activity in onQuitFullscreen and reportHits and to BaseActivity for sharing, so it
     * must be a BaseActivity.
     */
    protected Context context = null;


    public SuperShopHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
        // The cast assumes the player's parent in the row layout is a RelativeLayout; any other
        // parent type throws ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.gsyVideoPlayer.getLayoutParams();
        // 16:9 的播放器高度
        layoutParams.height = (int) (ScreenUtils.getScreenWidth(context) * 0.5625);
        // Example: a screen 1080 pixels wide gives 1080 × 0.5625 = 607.5, which is truncated to
        // 607 before the params are applied.
        this.gsyVideoPlayer.setLayoutParams(layoutParams);

        //增加封面
        thumbView = new ImageView(context);
    }

    public void bind(final int position, final SuperShopBean.BodyBean.VideolistBean vBean) {
        this.position=position;
        vid = vBean.getVid();
        goodsId = vBean.getGoods_id();
        // parseInt throws NumberFormatException when the hits string is not a plain integer, for
        // example when it is empty; the same holds for plnum on the next line.
        hits = Integer.parseInt( vBean.getHits());
        tvPlaycount.setText(formatHits(hits));
        tvPlaycomment.setText(formatHits(Integer.parseInt(vBean.getPlnum())));
        // Reads cover index 0 only when the cover list is not empty.
        cover = vBean.getCover().size() > 0 ? vBean.getCover().get(0) : null;
        title = vBean.getTitle();
        topId = vBean.getTop_id();

        this.thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // With an empty cover list no image load is started for this item.
        if (vBean.getCover().size() > 0) {
            // Uses the application context, so the image request is tied to the application rather
            // than to this row's activity.
            Glide.with(context.getApplicationContext())
                    .load(vBean.getCover().get(0))
                    .into(this.thumbView);
        }

        // A view can have only one parent, so the cover is detached from wherever an earlier bind
        // put it before it goes to the player again.
        if (this.thumbView.getParent() != null) {
            ((ViewGroup) this.thumbView.getParent()).removeView(this.thumbView);
        }


        this.gsyVideoPlayer.setThumbImageView(this.thumbView);

        List<VideoDefinition> definitionList = new ArrayList<>();

        hdPath=vBean.getHdpath();

        // Definitions go in as filepath2, filepath1, hdpath, each trimmed of surrounding
        // whitespace.
        definitionList.add(new VideoDefinition("流畅", vBean.getFilepath2().trim()));
        definitionList.add(new VideoDefinition("标清", vBean.getFilepath1().trim()));
        definitionList.add(new VideoDefinition("高清", vBean.getHdpath().trim()));

        this.gsyVideoPlayer.setUp(definitionList, false, vBean.getTitle());
        // The flag is true only for exactly "1"; null or any other value gives false.
        this.gsyVideoPlayer.setVIPVideo("1".equals(vBean.getIsvip()));

        this.gsyVideoPlayer.getBackButton().setVisibility(View.GONE);

        this.gsyVideoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        this.gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
        //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏
        this.gsyVideoPlayer.setRotateViewAuto(true);
        this.gsyVideoPlayer.setLockLand(true);

        this.gsyVideoPlayer.setPlayTag("RecyclerView3List");

        this.gsyVideoPlayer.setShowFullAnimation(false);

        //不需要滑动控制
        this.gsyVideoPlayer.setIsTouchWiget(false);

        // The seek start set next comes from the play time that onProgress stores in the bean, so
        // a row rebound after notifyItemChanged starts from that saved time.
        this.gsyVideoPlayer.setNeedLockFull(true);
        //设置开始播放的位置
        this.gsyVideoPlayer.setSeekOnStart(vBean.getPlaytime());
        //根据 topId 决定是否显示开始播放按钮
        if ("2".equals(topId)) {
            // Rows with topId "2" open a page instead of playing inline: the start button is
            // hidden, and tapping the cover calls openDetail, which passes hdPath as the URL.
            this.gsyVideoPlayer.getStartButton().setVisibility(View.GONE);
            this.thumbView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDetail();
                }
            });
        } else {
            // Both settings are reset here because holders are reused. Setting a listener makes a
            // view clickable, so a row once bound with topId "2" would otherwise keep that cover
            // tap.
            this.gsyVideoPlayer.getStartButton().setVisibility(View.VISIBLE);
            this.thumbView.setOnClickListener(null);
            this.thumbView.setClickable(false);
        }

        // Stores the adapter position on the player next to the play tag set above;
        // onQuitFullscreen gives the same position to the shared VideoPlayerManager.
        this.gsyVideoPlayer.setPlayPosition(position);

        // The callback is replaced on every bind, so its events update the current item's bean and
        // not one from an earlier bind.
        this.gsyVideoPlayer.setStandardVideoAllCallBack(new EmptyLogger() {
            @Override
            public void onClickStartThumb(String s, Object... objects) {
                super.onClickStartThumb(s, objects);
                // Both start callbacks count a play, so one playback that fires both is counted twice.
                hits++;
                // The bean keeps the count as a string, and the screen shows it through
                // formatHits.
                vBean.setHits(String.valueOf(hits));
                tvPlaycount.setText(formatHits(hits));
                reportHits();
            }

            @Override
            public void onClickStartIcon(String s, Object... objects) {
                super.onClickStartIcon(s, objects);
                hits++;
                vBean.setHits(String.valueOf(hits));
                tvPlaycount.setText(formatHits(hits));
                reportHits();
            }

            @Override
            public void onPrepared(String s, Object... objects) {
                super.onPrepared(s, objects);
                gsyVideoPlayer.isIfCurrentIsFullscreen();
            }

            @Override
            public void onQuitFullscreen(String s, Object... objects) {
                // The manager's play position is set before the base handling runs; after that,
                // the static fullscreen flag is cleared and the activity is forced into portrait.
                VideoPlayerManager.getInstance().setPlayPosition(position);
                super.onQuitFullscreen(s, objects);
                SuperShopFragment.mFull = false;
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            @Override
            public void onEnterFullscreen(String s, Object... objects) {
                super.onEnterFullscreen(s, objects);
            }

            @Override
            public void onProgress(int progress, long time) {
                super.onProgress(progress, time);
                // While progress is not 100, each tick stores the current time in the bean and
                // posts message 0, whose handler calls notifyItemChanged for this row.
                if(gsyVideoPlayer.getmProgress()!=100) {
                    vBean.setPlaytime(time);
                    Log.e("qqqq", "pos" + position + "time" + time);
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onAutoComplete(String s, Object... objects) {
                super.onAutoComplete(s, objects);
            }
        });

        this.gsyVideoPlayer.getFullscreenButton().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        enterFullscreen(gsyVideoPlayer);
                    }
                });
    }

    /**
     * Created with the looper of the thread that builds the holder. Message 0 asks the inherited
     * childAdapter to rebind this row, which runs bind again with the saved play time.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Log.e("video","pos"+position);
                    childAdapter.notifyItemChanged(position);
                    break;
            }
        }
    };

    private void enterFullscreen(StandardIJKVideoPlayer gsyVideoPlayer) {
        // The fragment's static flag is set before entering fullscreen; onQuitFullscreen clears it
        // when fullscreen is left.
        SuperShopFragment.mFull=true;
        gsyVideoPlayer.startWindowFullscreen(context, true, true);
    }

    @OnClick({R.id.iv_share, R.id.ll_wholecolumn, R.id.item_buy_dis})
    public void onViewClicked(View view) {
        // The buy label and the whole-column view both open the detail screen. Sharing passes the
        // cover, vid and title from the last bind, with cover set to null when the item had no
        // images.
        switch (view.getId()) {
            case R.id.iv_share:
                ShareUtils.share("汇聚法治力量,传播法治声音", cover, vid, title,(BaseActivity) context);
                break;
            case R.id.ll_wholecolumn:
                openDetail();
                break;
            case R.id.item_buy_dis:
                openDetail();
                break;
        }
    }

    public void openDetail() {
        Intent intent = null;
        // A null or unmatched topId falls through to PlayVideoActivity. Both "1" and the fallback
        // pass vid, position and activityCode 2, while "2" passes the title, hdPath as url, and
        // vid.
        if ("1".equals(topId)) {
            intent = new Intent(context, ShopVideoPlayActivity.class);
            intent.putExtra("vid", vid);
            intent.putExtra("position", position);
            intent.putExtra("activityCode", 2);
        } else if ("2".equals(topId)) {
            intent = new Intent(context, UrlActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("url", hdPath);
            intent.putExtra("vid", vid);
        } else {
            intent = new Intent(context, PlayVideoActivity.class);
            intent.putExtra("vid", vid);
            intent.putExtra("position", position);
            intent.putExtra("activityCode", 2);
        }
        context.startActivity(intent);
    }

    /**
     * 上报播放
     */
    private void reportHits() {
        // The body carries the vid from the last bind; the header carries the user id and token
        // from PhoneLiveApplication's static fields.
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
            // On a JSON error the trace is printed, and the post still goes out with the parts
            // already added.
            e.printStackTrace();
        }

        HttpManager manager=HttpManager.getInstance((Activity) context);

        // Both callbacks are empty, so the local count stays raised whether or not the server
        // accepts the report.
        manager.post(ApiUrls.addVideoHitsUrl, request.toString(), new HttpManager.ResultCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onSuccess(String bodyString) {
            }
        });
    }

    /**
     * 播放量格式化
     */
    private String formatHits(int hits) {
        String result = "";
        // Below 10000 the count is shown as it is. From 10000 up it is divided by 10000, rounded
        // half-up to one decimal and given the 万 suffix. For example, 15550 gives 1.555 and is
        // shown as 1.6万, while 10000 gives 1.0万.
        if (hits < 10000) {
            result = String.valueOf(hits);
        } else {
            // Building the BigDecimal from the printed string makes rounding act on the decimal
            // digits shown, not on the binary value of the double.
            String hit = String.valueOf(hits / 10000.0);
            BigDecimal b = new BigDecimal(hit);
            result = b.setScale(1, BigDecimal.ROUND_HALF_UP) + "万";
        }
        return result;
    }

}
