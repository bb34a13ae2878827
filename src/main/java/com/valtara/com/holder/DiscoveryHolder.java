/*
 * Binds one discovery-feed item: counts, media tag, subscribe controls and an inline SampleVideo
 * player with up to three quality levels. Player callbacks raise and report the hit count. They
 * also store the playback position in the item's bean and refresh the row through a Handler.
 * Clicks arrive through onViewClicked, which shares, opens a detail screen chosen by topId, or
 * drives the subscribe state machine. As a SubscribeView, the holder gets results from
 * SubscribeRequest: onSubscribeListLoaded fills the horizontal list and showCount applies
 * subscribe changes. subscribeState, presenterAttached and the animator are shared by
 * onViewClicked, toggleSubscribe and showCount.
 */
package com.valtara.com.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.valtara.com.Views.CircleImageView;
import com.valtara.com.callback.EmptyLogger;
import com.valtara.com.activity.BaseActivity;
import com.valtara.com.activity.PlayVideoActivity;
import com.valtara.com.activity.ShopVideoPlayActivity;
import com.valtara.com.activity.UrlActivity;
import com.valtara.com.activity.goods.SubscribeView;
import com.valtara.com.adapter.SubcribeAdapter;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.bean.DiscoverylBean.BodyBean.VideolistBean;
import com.valtara.com.bean.SubcribeBean;
import com.valtara.com.net.SubscribeRequest;
import com.valtara.com.fragment.DiscoveryFragment;
import com.valtara.com.utils.FullyLinearLayoutManager;
import com.valtara.com.utils.ScreenUtils;
import com.valtara.com.utils.ShareUtils;
import com.valtara.com.utils.ExpandAnimator;
import com.valtara.com.utils.HttpManager;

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

public class DiscoveryHolder extends NestedListHolder implements SubscribeView {
    private String title;
    private int position;

    @BindView(R.id.rl_subscribe_list)
    LinearLayout mllSubscribe;
    @BindView(R.id.rv_subscribe_list)
    RecyclerView mRVSubscribeList;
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
    @BindView(R.id.tag)
    TextView mTag;
    @BindView(R.id.tv_videoname)
    CircleImageView tvVideoname;
    @BindView(R.id.iv_subscribe)
    ImageView ivSubscribe;
    @BindView(R.id.tv_subscribe)
    TextView tvSubscribe;
    private String vid;
    private String coverUrl;

    ImageView thumbImage;
    protected Context context = null;
    private ExpandAnimator animHelper;
    // Refreshes the list item after the playback position has been stored
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 0 triggers, which onProgress sends. childAdapter is inherited, and
            // position is read when the message is handled, so it is whatever bind stored most
            // recently.
            if (msg.what == 0) {
                childAdapter.notifyItemChanged(position);
            }

        }
    };

    private SubscribeRequest subscribePresenter;
    private SubcribeAdapter subscribeAdapter;
    /**
     * This is true once the subscribe list has been requested for the current bind. bind resets it
     * so a recycled holder loads the list for its new vid.
     */
    private boolean presenterAttached = false;
    // 0: not subscribed, 1: subscribed with list expanded, 2: subscribed with list collapsed
    private int subscribeState = -1;
    private List<SubcribeBean.BodyEntity.SubscribeListEntity> subscribeList;
    /**
     * subscribeIndex and subscribeText record the last list row tapped, so showCount(0) can update
     * that row.
     */
    private int subscribeIndex;
    private TextView subscribeText;
    private VideolistBean videoBean;
    private String topId;
    private String hdPath;
    private int hits;

    /**
     * The player height is width * 0.5625, a 16:9 box; a 1080-pixel-wide screen gives (int) 607.5
     * = 607. The thumbnail view and animator are created once and reused across every bind.
     */
    public DiscoveryHolder(Context context, View itemView, String sourceTag) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) gsyVideoPlayer.getLayoutParams();
        layoutParams.height = (int) (ScreenUtils.getScreenWidth(context) * 0.5625);
        gsyVideoPlayer.setLayoutParams(layoutParams);
        thumbImage = new ImageView(context);
        animHelper = new ExpandAnimator(context);
    }


    /**
     * getHits and getPlnum must hold integer strings or parseInt throws, and getCover must not be
     * null. Every per-item field is overwritten here because holders are recycled.
     */
    public void bind(final int pos, final VideolistBean video) {
        videoBean = video;
        position = pos;
        vid = video.getVid();
        topId = video.getTop_id();
        hits = Integer.parseInt(video.getHits());
        tvPlaycount.setText(formatCount(hits));
        tvPlaycomment.setText(formatCount(Integer.parseInt(video.getPlnum())));
        // coverUrl is null when there is no cover, and that null is passed on to ShareUtils.share.
        coverUrl = video.getCover().size() > 0 ? video.getCover().get(0) : null;
        title = video.getTitle();
        Glide.with(context).load(ApiUrls.apiRootUrl + video.getImg_head()).into(tvVideoname);
        // An mt_id of 0 hides the avatar and subscribe controls, and the tag shows the stock code.
        // Any other id shows them with the media name.
        if (video.getMt_id()==0){
            ivSubscribe.setVisibility(View.GONE);
            tvSubscribe.setVisibility(View.GONE);
            tvVideoname.setVisibility(View.GONE);
            mTag.setText(video.getStockcode());
        }else {
            tvVideoname.setVisibility(View.VISIBLE);
            ivSubscribe.setVisibility(View.VISIBLE);
            tvSubscribe.setVisibility(View.VISIBLE);
            mTag.setText(video.getMedia_name());
        }

        // The list is collapsed on every bind so an expanded list never carries over to a
        // different item.
        mllSubscribe.setVisibility(View.GONE);
        presenterAttached = false;

        // Only is_subscribe 2 counts as subscribed and starts in state 2 (collapsed). Any other
        // value starts in state 0.
        if (2 == video.getIs_subscribe()) {
            subscribeState = 2;
            ivSubscribe.setImageResource(R.mipmap.big_subscribe_open);
            tvSubscribe.setText("已关注");
        } else {
            ivSubscribe.setImageResource(R.mipmap.icon_follow);
            tvSubscribe.setText("关注");
            subscribeState = 0;
        }


        mRVSubscribeList.setLayoutManager(new FullyLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        gsyVideoPlayer.setPlayPosition((int) video.getPlaytime());
        gsyVideoPlayer.setRotateViewAuto(false);
        thumbImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (video.getCover().size() > 0) {
            Glide.with(context.getApplicationContext())
                    .load(video.getCover().get(0))
                    .into(thumbImage);
        }

        // A view that already has a parent cannot be added to another ViewGroup. The shared
        // thumbnail is detached from the previous bind's player first.
        if (thumbImage.getParent() != null) {
            ((ViewGroup) thumbImage.getParent()).removeView(thumbImage);
        }
        gsyVideoPlayer.setThumbImageView(thumbImage);
        // Definitions are added from lowest to highest quality. If anything in this block throws,
        // setUp and the VIP flag are skipped and the error is logged.
        List<VideoDefinition> list = new ArrayList<>();
        try {
            String filepath;
            hdPath = video.getHdpath();
            // Only non-null paths are added. If only filepath1 and hdpath are set, the list holds
            // two definitions, 标清 then 高清.
            if ((filepath = video.getFilepath2()) != null) {
                list.add(new VideoDefinition("流畅", filepath.trim()));
            }
            if ((filepath = video.getFilepath1()) != null) {
                list.add(new VideoDefinition("标清", filepath.trim()));
            }
            if ((filepath = video.getHdpath()) != null) {
                list.add(new VideoDefinition("高清", filepath.trim()));
            }

            gsyVideoPlayer.setUp(list, false, video.getTitle());
            // VIP only when isvip is exactly "1".
            gsyVideoPlayer.setVIPVideo("1".equals(video.getIsvip()));
        } catch (Exception e) {
            Log.e("DiscoveryHolder", "setUp error", e);
        }
        //增加title
        gsyVideoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        //设置返回键
        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
        //设置旋转
        gsyVideoPlayer.setRotateViewAuto(true);
        gsyVideoPlayer.setLockLand(true);
        //小窗口播放标志
        gsyVideoPlayer.setPlayTag("RecyclerView2List");
        gsyVideoPlayer.setShowFullAnimation(true);

        gsyVideoPlayer.setIsTouchWiget(false);
        gsyVideoPlayer.setNeedLockFull(true);
        //设置播放seek位置
        gsyVideoPlayer.setSeekOnStart(video.getPlaytime());
        // This replaces the value set from playtime earlier and matches the position restored in
        // onQuitFullscreen.
        gsyVideoPlayer.setPlayPosition(pos);
        // For topId "2" the start button is hidden and tapping the thumbnail opens the item
        // through openVideo instead of playing inline.
        if ("2".equals(topId)) {
            gsyVideoPlayer.getStartButton().setVisibility(View.GONE);
            thumbImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openVideo();
                }
            });
        } else {
            gsyVideoPlayer.getStartButton().setVisibility(View.VISIBLE);
            // setOnClickListener makes the view clickable even when given null, so clickability is
            // switched off explicitly afterwards.
            thumbImage.setOnClickListener(null);
            thumbImage.setClickable(false);
        }

        // Both start paths add one hit, write it back to the bean so a rebind shows it, and report
        // it to the server.
        gsyVideoPlayer.setStandardVideoAllCallBack(new EmptyLogger() {

            @Override
            public void onClickStartThumb(String url, Object... objects) {
                super.onClickStartThumb(url, objects);
                hits = hits + 1;
                video.setHits(String.valueOf(hits));
                tvPlaycount.setText(formatCount(hits));
                reportPlayCount();
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                super.onClickStartIcon(url, objects);
                hits = hits + 1;
                video.setHits(String.valueOf(hits));
                tvPlaycount.setText(formatCount(hits));
                reportPlayCount();
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                Log.e("RecyclerView2List", "onPrepared: ");
                gsyVideoPlayer.handlePrepared();
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                // The list position is restored before the default fullscreen exit runs. mFull is
                // then cleared, pairing with enterFullscreen.
                VideoPlayerManager.getInstance().setPlayPosition(pos);
                super.onQuitFullscreen(url, objects);
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                DiscoveryFragment.mFull = false;
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
            }

            @Override
            public void onProgress(int progress, long playTime) {
                super.onProgress(progress, playTime);
                Log.e("qqqq", "gsyVideoPlayer.getDuration()" + gsyVideoPlayer.getDuration() + "360。。。。time" + playTime);
                // While progress is not 100, each tick saves playTime to the bean so a later bind
                // seeks there, then posts a refresh of this row.
                if (gsyVideoPlayer.getmProgress() != 100) {
                    video.setPlaytime(playTime);
                    Log.e("qqqq", "pos" + pos + "time" + playTime);
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
            }
        });
        // The default fullscreen handler is replaced so entering fullscreen always goes through
        // enterFullscreen, which sets mFull.
        gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterFullscreen(gsyVideoPlayer);
            }
        });

    }

    /**
     * 进入全屏
     */
    private void enterFullscreen(StandardIJKVideoPlayer player) {
        // The flag is set before fullscreen starts and cleared in onQuitFullscreen.
        DiscoveryFragment.mFull = true;
        player.startWindowFullscreen(context, true, true);
    }

    @OnClick({R.id.iv_playcount, R.id.iv_share, R.id.ll_wholecolumn, R.id.tv_videoname, R.id.iv_subscribe, R.id.tv_subscribe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_playcount:

                break;
            case R.id.iv_share:
                ShareUtils.share(
                        "汇聚法治力量,传播法治声音",
                        coverUrl, vid, title, (BaseActivity) context);
                break;
            case R.id.ll_wholecolumn:

                openVideo();

                break;
            case R.id.tv_videoname:

                break;
            case R.id.iv_subscribe:

                // From state 0 a tap sends a subscribe request. Otherwise it toggles the list and
                // ignores taps while an expand or collapse runs.
                if (subscribeState == 0) {
                    toggleSubscribe();
                } else {
                    if (animHelper.isAnimating()) {
                        return;
                    }
                    animHelper.setAnimating(true);
                    if (1 == subscribeState) {
                        videoBean.setOpen(false);
                        animHelper.collapse(mllSubscribe);
                        ivSubscribe.setImageResource(R.mipmap.big_subscribe_open);
                        subscribeState = 2;
                    } else {
                        // The presenter is created lazily and the list is requested once per bind,
                        // before the first expand, so the list can fill in.
                        if (subscribePresenter == null) {
                            subscribePresenter = new SubscribeRequest(this);
                        }
                        if (!presenterAttached) {
                            subscribePresenter.loadSubscribeByVid(context, vid);
                            presenterAttached = true;
                        }

                        videoBean.setOpen(true);
                        animHelper.expand(mllSubscribe);

                        ivSubscribe.setImageResource(R.mipmap.big_subscribe_close);
                        subscribeState = 1;
                    }

                }

                break;
            case R.id.tv_subscribe:
                toggleSubscribe();
                break;
        }
    }

    /**
     * Nothing happens unless checkLogin passes. From state 0 it sends "2" (subscribe); from 1 or 2
     * it sends "1". The third argument is 1 here and 0 for list rows.
     */
    private void toggleSubscribe() {

        if (PhoneLiveApplication.checkLogin(context, true)) {
            String is_subscribe;
            if (subscribeState == 0) {
                is_subscribe = "2";
            } else {
                is_subscribe = "1";
            }
            if (subscribePresenter == null) {
                subscribePresenter = new SubscribeRequest(this);
            }
            // The list is loaded here as well, so it is ready when showCount expands it after a
            // successful subscribe.
            if (!presenterAttached) {
                subscribePresenter.loadSubscribeByVid(context, vid);
                presenterAttached = true;
            }
            subscribePresenter.changeSubscribe(videoBean.getMt_id(), is_subscribe, 1, context);
        }

    }

    /**
     * topId "1" opens ShopVideoPlayActivity and "2" opens UrlActivity with hdPath as its url. Any
     * other value, null included, opens PlayVideoActivity. The equals calls are made on the
     * literal, so a null topId is fine.
     */
    public void openVideo() {
        Intent intent;
        if ("1".equals(topId)) {
            intent = new Intent(context, ShopVideoPlayActivity.class);
            intent.putExtra("vid", vid);
            intent.putExtra("position", position);
            intent.putExtra("activityCode", 1);
        } else if ("2".equals(topId)) {
            intent = new Intent(context, UrlActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("url", hdPath);
            intent.putExtra("vid", vid);
        } else {
            intent = new Intent(context, PlayVideoActivity.class);
            intent.putExtra("vid", vid);
            intent.putExtra("position", position);
            intent.putExtra("activityCode", 1);
        }

        // context must be an Activity: this call adds no new-task flag, and other methods cast it
        // to Activity.
        context.startActivity(intent);
    }


    @Override
    public void onSubscribeListLoaded(final List<SubcribeBean.BodyEntity.SubscribeListEntity> list) {
        // The list is kept so showCount can flip the tapped entry.
        subscribeAdapter = new SubcribeAdapter(context, list);
        subscribeList = list;
        subscribeAdapter.setListener(new SubcribeAdapter.OnSubscribeItemClickListener() {
            @Override
            public void onSubscribeClick(int pos, View v) {
                // The adapter must pass a TextView, and the row index is stored for showCount.
                subscribeText = (TextView) v;
                subscribeIndex = pos;
                String is_subscribe;
                // Appending "" makes the comparison work whatever type getIs_subscribe returns. A
                // row in state 2 sends "1"; any other sends "2".
                if ("2".equals(list.get(pos).getIs_subscribe() + "")) {
                    is_subscribe = "1";

                } else {
                    is_subscribe = "2";
                }
                subscribePresenter.changeSubscribe(list.get(pos).getId(), is_subscribe, 0, context);


            }
        });
        mRVSubscribeList.setAdapter(subscribeAdapter);
        // Measured after the adapter is set so the expand animation knows the list's full height.
        animHelper.measureHeight(mllSubscribe);

    }

    @Override
    public void showCount(int i) {
        // With 0 the tapped row flips: an entry at 2 becomes 1 and its text 关注, anything else
        // becomes 2 with 取消关注.
        if (i == 0) {
            if ("2".equals(subscribeList.get(subscribeIndex).getIs_subscribe() + "")) {
                subscribeList.get(subscribeIndex).setIs_subscribe(1);
                subscribeText.setText("关注");
            } else {
                subscribeList.get(subscribeIndex).setIs_subscribe(2);
                subscribeText.setText("取消关注");
            }
        } else {
            // Author-level result: ignored while animating. From 0 the item becomes subscribed and
            // expands; from 1 or 2 it becomes unsubscribed and collapses.
            if (animHelper.isAnimating()) {
                return;
            }
            animHelper.setAnimating(true);
            if (subscribeState == 0) {
                tvSubscribe.setText("已关注");
                subscribeState = 1;
                videoBean.setIs_subscribe(2);
                animHelper.expand(mllSubscribe);
                videoBean.setOpen(true);
                ivSubscribe.setImageResource(R.mipmap.big_subscribe_close);
            } else {
                tvSubscribe.setText("关注");
                subscribeState = 0;
                videoBean.setIs_subscribe(1);
                videoBean.setOpen(false);
                animHelper.collapse(mllSubscribe);
                ivSubscribe.setImageResource(R.mipmap.icon_follow);
            }

        }
    }

    /**
     * Sends {"header":{"userid","token"},"body":{"vid"}} and ignores both success and failure. A
     * JSONException is only logged, and the request is still posted.
     */
    private void reportPlayCount() {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonHeader = new JSONObject();
        JSONObject jsonBody = new JSONObject();
        try {
            jsonHeader.put("userid", PhoneLiveApplication.userId);
            jsonHeader.put("token", PhoneLiveApplication.token);
            jsonBody.put("vid",vid);
            jsonObject.put("header", jsonHeader);
            jsonObject.put("body", jsonBody);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManager.getInstance((Activity) context).post(ApiUrls.addVideoHitsUrl, jsonObject.toString(), new HttpManager.ResultCallback() {
            @Override
            public void onSuccess(String jsonResult) {

            }

            @Override
            public void onFailure(IOException e) {

            }
        });
    }

    /**
     * Below 10000 the count is shown as is. Otherwise it is divided by 10000 and rounded half-up
     * to one decimal: 12345 gives 1.2万 and 99960 gives 10.0万. Going through the double's string
     * form keeps BigDecimal from carrying binary rounding digits.
     */
    private String formatCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        String temp = String.valueOf((double)count / 10000);
        return new BigDecimal(temp).setScale(1, BigDecimal.ROUND_HALF_UP) + "万";
    }

}
