/*
 * Plays a live stream in a 16:9 player above a chat list, and supports gifts, full screen and a
 * link session in which a viewer pushes a camera stream alongside the host. initData sizes the
 * views, reads the launch extras (which start playback now or after a countdown), builds the chat
 * list, joins the chat group and registers this activity as listener on several shared singletons.
 * The link flow moves through callbacks in turn: onJoinRequest, onReplyResult, onPushUrl,
 * onPushResult and onPlayUrl, with onStreamJoined and onPlayUrlByConId on the other side. Flags
 * such as isLinking, isWaitingReply, isPlayingLink, isMuted and isReplying are shared state
 * between these callbacks. Lifecycle methods stop and restart the player, and onDestroy releases
 * everything and leaves the room.
 */
package com.valtara.com.activity.live;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.valtara.com.R;
import com.valtara.com.Views.pop.LiveGiftPop;
import com.valtara.com.activity.BaseActivity;
import com.valtara.com.activity.live.link.ChatCallback;
import com.valtara.com.activity.live.link.ChatMessenger;
import com.valtara.com.activity.live.link.LiveChatHelper;
import com.valtara.com.activity.live.link.PushCallback;
import com.valtara.com.activity.live.chat.ChatAdapter;
import com.valtara.com.activity.live.stream.LiveRoomApi;
import com.valtara.com.activity.live.stream.LiveUtils;
import com.valtara.com.activity.live.chat.bean.ChatEventInfo;
import com.valtara.com.activity.live.chat.bean.ChatMessage;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.DaShangBean;
import com.valtara.com.bean.GiftInfoBean;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.ContentModel;
import com.valtara.com.utils.FullyLinearLayoutManager;
import com.valtara.com.utils.GiftAnimView;
import com.valtara.com.utils.ScreenUtils;
import com.valtara.com.utils.ShareUtils;
import com.valtara.com.utils.SoftKeyboardWatcher;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Most interfaces are callback contracts. The activity registers itself with the chat presenter,
 * request client, messenger and push callback, and onDestroy detaches the messenger and push
 * callback.
 */
public class LivePlayActivity extends BaseActivity implements View.OnTouchListener, LiveGiftPop.GiftActionListener,
        LiveChatPresenter.LiveChatListener, ChatMessenger.MessageListener, ChatCallback.Listener, PushCallback.Listener,
        LiveRoomApi.LiveCallback, LiveRoomApi.LiveListener, ITXLivePlayListener, ITXLivePushListener {
    private String groupId;// 用于im聊天
    private String roomId;// 用于服务器请求
    private String nowId;// 当前用户id
    /**
     * Gates onPushResult, onStreamJoined, leaveRoom and onLinkEnded. It is set in readIntentExtras
     * and set to true once this device starts pushing in onPushUrl.
     */
    private boolean isHost = false;
    private String playUrl;
    private String userId;
    private String liveTitle;
    private String coverUrl;

    private LiveChatPresenter liveRoomManager;
    private TXLivePlayer livePlayer;
    /**
     * Becomes true once the low-latency link stream plays, which stops onPushResult from
     * announcing the link and refetching a second time.
     */
    private boolean isPlayingLink = false;
    private boolean isPlayMode = true;
    private boolean isPlayPaused = false;
    /**
     * Set by onPause when the player was stopped. onResume then restarts playback, and
     * showErrorAndRetry skips its own restart while it is set.
     */
    protected boolean isPaused = false;
    private TXLivePlayConfig playConfig = new TXLivePlayConfig();
    /**
     * When this equals 2, startPlayer gives the player a cache folder on external storage.
     */
    private int playType = 0;
    private boolean isPlaying = false;
    protected Handler uiHandler = new Handler();
    /**
     * Kept current by the chat list's scroll listener; postChatMessage auto-scrolls only while it
     * is true and otherwise shows a new-message toast.
     */
    private boolean isAtBottom = true;
    /**
     * Local viewer count: seeded from onViewerCount, then adjusted by join and leave events and
     * never allowed below zero.
     */
    private long memberCount = 0;
    private PhoneStateListener phoneStateListener = null;
    /**
     * True from the host's accept in onReplyResult until cleanupSession; while set, onPause/onStop
     * pause the pusher and onResume resumes it.
     */
    private boolean isLinking = false;
    private long linkStartTime = 0;
    private String defaultUserId = PhoneLiveApplication.userId;
    /**
     * Set while a link stream is playing (onPlayerStatus) and cleared in onLinkEnded. While set,
     * onJoinRequest turns new requests down as busy.
     */
    public boolean isMuted = false;
    /**
     * onReplyResult ignores replies unless this is set; the reply, requestTimeoutTask and
     * cleanupSession all clear it and re-enable mTVAd.
     */
    private boolean isWaitingReply = false;
    /**
     * True while the pre-start countdown runs, so onResume does not start or resume playback
     * before the scheduled time.
     */
    private boolean isLoading = false;
    private CountDownTimer countDownTimer = null;
    private int screenWidth, screenHeight;
    private boolean isFullScreen;

    /**
     * Message what=1 hides the control bars. It is sent 3000 ms after setup and after each show,
     * and removed when the user hides the bars or the activity is destroyed.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) { //Hides controls
                hideControls();
            }
        }
    };

    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @BindView(R.id.play_video_0)
    TXCloudVideoView mTXCloudVideoView;

    /**
     * Replaced with a fresh config in onPushUrl; the pusher and pushCallback stay null until a
     * link push starts, so every use checks them.
     */
    TXLivePushConfig pushConfig = new TXLivePushConfig();
    TXLivePusher pusher;
    PushCallback pushCallback;
    LiveChatHelper chatHelper;
    ChatMessenger chatMessenger;

    @BindView(R.id.back_to_finish)
    ImageView mBack;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.quanping)
    ImageView mQuanPing;
    @BindView(R.id.all_fucous_quanping)
    RelativeLayout mAllFucousFullScreen;
    @BindView(R.id.member_count)
    TextView mMemberCount;
    @BindView(R.id.tv_tltle_live)
    TextView mTvTltileLive;
    @BindView(R.id.rl_live_top_contrl)
    RelativeLayout mRlLiveTopContrl;
    @BindView(R.id.rl_live_bottom_contrl)
    RelativeLayout mRlLiveBottomContrl;
    @BindView(R.id.pb_live_loading)
    ProgressBar mPbLiveLoading;
    @BindView(R.id.id_tv_loadingmsg)
    TextView mTvLoadingMsg;
    @BindView(R.id.frameLayout1)
    FrameLayout mFrameLayout;
    @BindView(R.id.rl_rootview)
    RelativeLayout mRlContrl;
    @BindView(R.id.tv_advertisement)
    ImageView mTVAd;
    @BindView(R.id.title_live_detail)
    RelativeLayout mRlAd;
    @BindView(R.id.rootView)
    RelativeLayout mRootView;
    @BindView(R.id.swipe_target)
    RecyclerView mRVChat;
    @BindView(R.id.edt_content)
    EditText mEdtContent;
    @BindView(R.id.send)
    TextView mSend;
    @BindView(R.id.imgv_gift)
    ImageView mGift;
    @BindView(R.id.imgv_share)
    ImageView mShare;
    @BindView(R.id.bi)
    ImageView mBi;
    @BindView(R.id.rl_send)
    RelativeLayout mRlSend;
    @BindView(R.id.ll_gift_show)
    LinearLayout mLLGiftShow;
    @BindView(R.id.imgv_cover_live_activity)
    ImageView mImageViewLiveCover;
    @BindView(R.id.play_video_view1)
    TXCloudVideoView mTXCloudVideoView1;

    /**
     * Backing list shared with chatAdapter; it is only changed inside uiHandler runnables so the
     * adapter never sees a half-updated list.
     */
    private ArrayList<ChatMessage> chatMessages;
    private ChatAdapter chatAdapter;
    private LiveRoomApi requestClient;
    /**
     * Passed to sendLinkStart, sendDisconnect and sendLinkEnd to name the current link session.
     */
    private int linkId;
    private String linkStreamUrl;
    /**
     * Holds the raw reason string from the host's reply.
     */
    private String mergedUserId;
    private GiftAnimView giftAnimView;
    /**
     * Null until setGiftInfo is called after LiveGiftHelper.loadGifts; the gift button reloads
     * while it is null and opens the gift popup otherwise.
     */
    GiftInfoBean giftInfo;
    /**
     * giftIcon and giftName are saved in onGiftSelected and read by onRewardReceived once the
     * server confirms the reward.
     */
    private String giftIcon;
    private String giftId;

    private String giftName;
    /**
     * Scheduled start in epoch seconds, which is why it is multiplied by 1000 before being
     * compared with currentTimeMillis.
     */
    private Long startTime;
    private LiveGiftHelper giftHelper;

    @Override
    public int getLayoutId() {
        // The layout inflated by BaseActivity before initData runs.
        return R.layout.demo_activity;
    }

    /**
     * Views are sized first, then the extras are read, because initLiveServices needs groupId and
     * roomId and readIntentExtras may already start playback. The phone listener is created after
     * readIntentExtras so it can capture livePlayer.
     */
    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .init();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        screenWidth = ScreenUtils.getScreenWidth(activity);
        screenHeight = ScreenUtils.getScreenHeight(activity);
        mTXCloudVideoView.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTXCloudVideoView.getLayoutParams();// 取控件当前的布局参数
        // 16:9 height from the width: for a 1080 px screen, 0.5625 * 1080 = 607.5, cast down to
        // 607.
        layoutParams.height = (int) (0.5625 * screenWidth);// 16:9
        mTXCloudVideoView.setLayoutParams(layoutParams);
        // The cover image and control overlay reuse the same params object, so all three views
        // share one size until full screen changes it.
        mImageViewLiveCover.setLayoutParams(layoutParams);
        mRlContrl.setLayoutParams(layoutParams);
        showLoadingState();
        PhoneLiveApplication.loadUserPrefs();
        initKeyboardListener();
        readIntentExtras();
        initChatList();
        initLiveServices();
        giftHelper = new LiveGiftHelper(this);
        giftAnimView = new GiftAnimView(this, mLLGiftShow);
        // Gift list request, with 1 as the second argument; its result arrives later through
        // setGiftInfo.
        LiveGiftHelper.loadGifts(this, 1);
        /*监听电话*/
        phoneStateListener = new LivePlayActivity.PhoneCallMuteListener(livePlayer);
        TelephonyManager mgr = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Chat helper and messenger are created last; link callbacks that touch chatHelper depend
        // on this having run.
        initChatComponents();
    }

    /**
     * Shows the overlay, spinner and message; onPlayEvent hides the spinner and text again once
     * playback events arrive.
     */
    void showLoadingState() {
        mRlContrl.setVisibility(View.VISIBLE);
        mTvLoadingMsg.setVisibility(View.VISIBLE);
        mPbLiveLoading.setVisibility(View.VISIBLE);
        mTXCloudVideoView.setVisibility(View.VISIBLE);
        mFrameLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Expects the launch intent to carry all these string extras. sTime must be a decimal number
     * of seconds, or Long.parseLong throws NumberFormatException and setup stops.
     */
    private void readIntentExtras() {

        groupId = getIntent().getStringExtra("groupId");
        roomId = getIntent().getStringExtra("room_id");
        nowId = getIntent().getStringExtra("nowid");
        playUrl = getIntent().getStringExtra("playRtmp");
        userId = getIntent().getStringExtra("userid");
        liveTitle = getIntent().getStringExtra("title");
        coverUrl = getIntent().getStringExtra("cover");
        startTime = Long.parseLong(getIntent().getStringExtra("sTime"));
        getIntent().getStringExtra("add_img");
        // Example: sTime 1000 seconds ahead makes startTime * 1000 larger than now, so a countdown
        // is used instead of playing at once.
        if (startTime * 1000 > (System.currentTimeMillis())) {
            // Runs for the remaining milliseconds and ticks once a second.
            countDownTimer = new CountDownTimer(startTime * 1000 - System.currentTimeMillis(), 1000) {
                @SuppressLint("SetTextI18n")
                @Override
                public void onTick(long millisUntilFinished) {
                    // Remaining whole seconds, recomputed from the clock on every tick, e.g. 125 s
                    // gives minute 2 and second 5, shown as 2分5秒 in red.
                    long residue = startTime - System.currentTimeMillis() / 1000;
                    long minute = residue / 60;
                    long second = residue % 60;
                    String minutestr = "<font color='#FF0000' size='40px'><big>" + minute + "</big></font>";
                    String second_str = "<font color='#FF0000' size='40px'><big>" + second + "</big></font>";
                    mTvLoadingMsg.setText(Html.fromHtml("距离直播开始还有" + minutestr + "分" + second_str + "秒"));
                }

                @Override
                public void onFinish() {
                    // When the timer ends, playback starts and isLoading is cleared so later
                    // onResume calls may restart the player.
                    startPlayer();
                    isLoading = false;
                }
            };
            countDownTimer.start();
            mTvLoadingMsg.setTextSize(20);
            isLoading = true;
            // During the countdown the spinner is hidden and the larger countdown text is shown in
            // its place.
            mPbLiveLoading.setVisibility(View.GONE);
        } else {
            startPlayer();
            isLoading = false;
            mPbLiveLoading.setVisibility(View.VISIBLE);
        }
        if (PhoneLiveApplication.userId.equals(userId)) {
            isHost = false;
        } else {
            isHost = true;
        }
        // Glide loads the cover asynchronously and shows empty_drawable if it fails.
        Glide.with(activity).load(coverUrl).error(R.drawable.empty_drawable).into(mImageViewLiveCover);
        mTvTltileLive.setText(liveTitle);
        // Schedules the first auto-hide of the control bars 3000 ms after the screen opens.
        messageHandler.sendEmptyMessageDelayed(1, 3000);
        
    }

    @SuppressWarnings("ContantCondition")
    @OnClick({R.id.back_to_finish, R.id.all_fucous_quanping, R.id.rl_rootview, R.id.tv_advertisement, R.id.send, R.id.imgv_gift, R.id.imgv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_fucous_quanping://全屏
                // The full-screen button toggles between the two layouts using isFullScreen.
                if (isFullScreen) {
                    /*竖屏*/
                    exitFullScreen();
                } else {
                    /*全屏*/
                    enterFullScreen();
                }
                break;
            case R.id.rl_rootview:
                toggleControls();
                break;
            case R.id.back_to_finish:
                // Back first leaves full screen and only closes the screen when already in
                // portrait, like onBackPressed.
                if (isFullScreen) {
                    /*竖屏*/
                    exitFullScreen();
                } else {
                    finish();
                }
                break;
            case R.id.send:
                // Sending and gifting both require a login; if the check returns false the click
                // is dropped and the input is kept.
                if (!PhoneLiveApplication.checkLogin(activity, true)) {
                    return;
                }
                String msg = mEdtContent.getText().toString();
                sendChatMessage(msg);
                break;
            case R.id.imgv_gift:
                hideSoftInput(view);
                if (!PhoneLiveApplication.checkLogin(activity, true)) {
                    return;
                }
                if (giftInfo == null) {
                    // No gift list yet, so the tap re-requests it; the user taps again once
                    // setGiftInfo has run.
                    LiveGiftHelper.loadGifts(this, 1);
                } else {
                    // The popup shows the gift body and calls back onGiftSelected with this
                    // activity as its listener.
                    new LiveGiftPop(this, findViewById(R.id.rootView), this, mRlSend, giftInfo.getBody());
                }
                break;
            case R.id.imgv_share:
                ShareUtils.share("汇聚法治力量,传播法治声音", ApiUrls.appIconUrl, "0", "汇聚法治力量\n传播法治声音\n共建法治社保\n圆梦法治中国", this);
                break;
            default:
                break;
        }
    }

    public void setGiftInfo(GiftInfoBean giftInfo) {
        this.giftInfo = giftInfo;
    }

    /**
     * Uses the top bar's visibility as the toggle state. Hiding cancels the pending auto-hide
     * message, and showing schedules a new one for 3000 ms later.
     */
    public void toggleControls() {
        if (mRlLiveTopContrl.getVisibility() == View.VISIBLE) {
            hideControls();
            messageHandler.removeMessages(1);
        } else {
            showControls();
            messageHandler.sendEmptyMessageDelayed(1, 3000);
        }
    }

    public void hideControls() {
        mRlLiveTopContrl.setVisibility(View.GONE);
        mRlLiveBottomContrl.setVisibility(View.GONE);
    }

    public void showControls() {
        mRlLiveTopContrl.setVisibility(View.VISIBLE);
        mRlLiveBottomContrl.setVisibility(View.VISIBLE);
    }

    @Override
    public void onJoinRequest(final String requesterId, final String requesterName) {
        System.out.println("3.主播收到收到连麦请求的用户--->" + requesterId);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this).setCancelable(true).setTitle("提示").setMessage(requesterName + "向您发起连麦请求").setPositiveButton("接受", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Accept replies with code 1 and a report body built from chatHelper, and closes
                // the dialog so another request can be taken.
                chatMessenger.sendLinkReply(requesterId, 1, LiveUtils.buildReportBody(1, chatHelper, ""));
                dialog.dismiss();
                isReplying = false;
            }
        }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reject replies with code 2 and a refusal reason, which the requester reads as
                // the reason field in onReplyResult.
                chatMessenger.sendLinkReply(requesterId, 2, LiveUtils.buildReportBody(1, null, "主播拒绝了您的连麦请求"));
                dialog.dismiss();
                isReplying = false;
            }
        });
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isMuted) {
                    chatMessenger.sendLinkReply(requesterId, 2, LiveUtils.buildReportBody(2, null, "请稍后，主播正在和别人连麦中"));
                } else if (isReplying) {
                    chatMessenger.sendLinkReply(requesterId, 2, LiveUtils.buildReportBody(2, null, "请稍后，主播正在处理其它人的连麦请求"));
                } else {
                    final AlertDialog dialog = builder.create();
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.black));
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.black));
                    isReplying = true;
                    // Closes the dialog after 20 * 1000 = 20000 ms if neither button was pressed,
                    // and frees isReplying for the next request.
                    uiHandler.postDelayed(new Runnable() {
                        public void run() {
                            dialog.dismiss();
                            isReplying = false;
                        }
                    }, 20 * 1000);
                }
            }
        });
    }

    @Override
    public void onReplyResult(final String requesterId, final int result, final String reason) {
        System.out.println("4.---用户收到主播同意或者拒绝--" + requesterId + "--" + result + "--" + reason);
        if (!isWaitingReply) {
            return;
        }
        isWaitingReply = false;
        mTVAd.setEnabled(true);
        mergedUserId = reason;
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (1 == result) {
                    // 主播同意连麦，用户向服务器请求推流地址
                    isLinking = true;
                    Toast.makeText(getApplicationContext(), "主播接受了您的连麦请求，开始连麦", Toast.LENGTH_SHORT).show();
                    requestClient.fetchPushUrl(roomId, nowId, LivePlayActivity.this);
                } else if (2 == result) {
                    // 主播拒绝连麦
                    String reasonStr = parseJsonField("reason", reason);
                    if (null != reasonStr && reasonStr.length() > 0) {
                        Toast.makeText(getApplicationContext(), reasonStr, Toast.LENGTH_SHORT).show();
                    }
                    isLinking = false;
                }
            }
        });
    }

    @Override
    public void onPushUrl(String pushUrl) {
        System.out.println("5.用户当获得 推流地址后 开始推流 --->" + pushUrl);
        // 请求连麦的用户获得推流地址后在本地开启推流
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        pushConfig = new TXLivePushConfig();
        //后台采集
        pushConfig.setPauseFlag(3);
        pushConfig.setAudioSampleRate(48000);

        // 美颜配置
        pushConfig.setBeautyFilter(60, 0, 2);
        pushConfig.enableHighResolutionCaptureMode(false);
        //ANS
        pushConfig.setANS(true);
        //单声道
        pushConfig.setAudioChannels(1);

        // 软件回声移除
        pushConfig.enableAEC(true);
        pushCallback = new PushCallback();
        pushCallback.setListener(this);
        pusher = new TXLivePusher(this);
        pusher.setPushListener(pushCallback);
        pusher.setConfig(pushConfig);
        pusher.setBeautyFilter(0, 60, 0, 2);
        pusher.setVideoQuality(5, false, false);
        if (null != pusher) {
            chatHelper.videoView.setVisibility(View.VISIBLE);
            chatHelper.videoView.clearLog();
            pushCallback.setPushUrl(pushUrl);
            // Preview and push start only when LiveUtils.requestPermissions returns true;
            // otherwise the link view stays visible with nothing pushing.
            if (LiveUtils.requestPermissions(activity)) {
                pusher.startCameraPreview(chatHelper.videoView);
                isHost = true;
                pusher.startPusher(pushUrl);
            }
        }
        // 用户是推流方
        if (null != chatHelper && (null == chatHelper.userId || chatHelper.userId.length() == 0)) {
            chatHelper.needsReset = true;
            chatHelper.userId = "";
            chatHelper.startLoading();
        }
    }

    @Override
    public void onPushResult(final String pushUrl, int code, Bundle bundle) {
        System.out.println("6.推流结果 开始推流的回调---pushUrl：" + pushUrl + "---" + code + "---" + bundle);
        if (isHost) {
            if (code == 1002 && isLinking) { // 推流开始事件
                // 用户向播放服务器请求连麦方的低延时播放流。
                if (!isPlayingLink) {
                    chatHelper.stopLoading();
                    chatMessenger.sendLinkStart(linkStreamUrl, "fasdf",
                            linkId);
                    // 用户先停止 已有的播放连接
                    livePlayer.stopPlay(true);
                    requestClient.fetchPlayUrl(roomId, nowId,
                            LivePlayActivity.this);
                }
            } else if (code != 1007) {
                if (code == -1307) {
                    showErrorAndRetry("推流失败，结束连麦");
                } else if (code == -1301) {
                    showErrorAndRetry("未获得摄像头权限，结束连麦");
                } else if (code == -1302 && isLinking) {
                    showErrorAndRetry("未获得麦克风权限，结束连麦");
                }
            }
            mTXCloudVideoView.setLogText(null, bundle, code);
        }
    }

    @Override
    public void onStreamJoined(final String streamUrl, final int ranking) {
        System.out.println("6.1.1 主播收到新加入的流的通知--" + streamUrl);
        if (!isHost) {
            requestClient.fetchPlayUrlByConId(roomId, nowId, ranking, this);
        }
    }

    @Override
    public void onPlayUrlByConId(String lowDelayStreamUrl) {
        System.out.println("6.1.2 主播从服务器获得 用户的低延时流之后 开始播放--" + lowDelayStreamUrl);
        livePlayer.pause();// 暂停播放来自直播服务器的直播流
        chatHelper.videoView.setVisibility(View.VISIBLE);
        chatHelper.videoView.clearLog();
        chatHelper.startLoading();
        chatHelper.playUrl(lowDelayStreamUrl);// 将用户的低延时流，拉取到主播中
    }

    @Override
    public void onPlayUrl(int code, String playUrl) {
        System.out.println("6.2 用户从服务器获取主播的低延时流之后 开始播放--->" + playUrl);
        // 得到主播的连麦视频链接
        if (code == 0 && null != playUrl && playUrl.length() > 0) {
            if (isLinking) {
                isPlayingLink = true;
                livePlayer.startPlay(playUrl, 0);
            }
        } else {
            // 播放主播的低延时流失败，结束连麦
            showErrorAndRetry("获取防盗链key失败，结束连麦");
        }
    }

    /**
     * Empty text is ignored. The message is echoed locally as self before being sent to the group,
     * then the keyboard is hidden and the input reset.
     */
    private void sendChatMessage(String msg) {
        if (msg.length() == 0) {
            return;
        }
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setAvatar(PhoneLiveApplication.userHead);
        chatMessage.setName("我");
        chatMessage.setContent(msg);
        chatMessage.setSelf(true);
        chatMessage.setType(0);
        postChatMessage(chatMessage);
        liveRoomManager.sendTextMessage(msg);
        hideSoftKey(mSend);
        mEdtContent.setText("");
        mEdtContent.setHint("一起来聊一聊");
    }

    /**
     * The messenger is a shared singleton, so this listener is detached in onDestroy to stop
     * callbacks reaching a finished activity.
     */
    private void initChatComponents() {
        chatHelper = new LiveChatHelper(this, this);
        chatMessenger = ChatMessenger.getInstance();
        chatMessenger.setListener(this);
    }

    /**
     * Both services are singletons that call back into this activity. Status 0 is reported on
     * entry, and leaveRoom later reports status 1.
     */
    public void initLiveServices() {
        liveRoomManager = LiveChatPresenter.getInstance();
        requestClient = LiveRoomApi.getInstance(activity);
        liveRoomManager.setListener(this);
        requestClient.setListener(this);
        liveRoomManager.joinGroup(groupId);
        requestClient.reportRoomStatus(roomId, nowId, 0, this);
    }

    @Override
    public void onViewerCount(int viewerCount) {
        // Adds one to the reported count, e.g. 9 viewers shows 10人参与.
        memberCount = viewerCount + 1;
        mMemberCount.setText(memberCount + "人参与");
    }

    @Override
    public void hideSoftKey(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); // 强制隐藏
    }

    /**
     * Pull-to-refresh and load-more are disabled, so the swipe layout only hosts the chat list.
     */
    private void initChatList() {
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        mSwipeToLoadLayout.setRefreshEnabled(false);
        mRootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideSoftKey(view);
                }
                // Returning false lets the touch keep going to child views after the keyboard is
                // hidden.
                return false;
            }
        });
        final FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        // Stacking from the end keeps the newest messages at the bottom edge even while the list
        // is short.
        layoutManager.setStackFromEnd(true);
        mRVChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Example: with 10 items, a last visible position of 9 counts as at the bottom, so
                // new messages scroll into view; any lower position switches to toasts.
                int lastCompletelyVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                if (lastCompletelyVisibleItemPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                    isAtBottom = true;
                } else {
                    isAtBottom = false;
                }
            }
        });
        mRVChat.setLayoutManager(layoutManager);
        mRVChat.setItemAnimator(new DefaultItemAnimator());
        chatMessages = new ArrayList<>();
        chatAdapter = new ChatAdapter(chatMessages, activity);
        mRVChat.setAdapter(chatAdapter);
    }

    public void initKeyboardListener() {
        // With the keyboard shown, the send button replaces the bi image and share is hidden; the
        // hidden state puts back the hint and both icons.
        SoftKeyboardWatcher.attach(this, new SoftKeyboardWatcher.KeyboardListener() {
            @Override
            public void onKeyboardShown(int heightDiff) {
                mEdtContent.setHint("");
                mBi.setVisibility(View.GONE);
                mSend.setVisibility(View.VISIBLE);
                mShare.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onKeyboardHidden(int heightDiff) {
                mEdtContent.setHint("一起来聊一聊");
                mSend.setVisibility(View.GONE);
                mBi.setVisibility(View.VISIBLE);
                mShare.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onLoginResult(int code, String desc) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setName("温馨提示");
        // The result passed in is ignored; a fixed system string is always shown.
        chatMessage.setContent(this.getString(R.string.system_msg));
        // Type 1 marks a system notice, the same type used for join greetings, unlike type 0 user
        // messages.
        chatMessage.setType(1);
        postChatMessage(chatMessage);
    }

    @Override
    public void onLiveEnded() {
        mTXCloudVideoView.onPause();
        stopPlayer(true);
        showExitDialog("直播已结束");
    }

    /**
     * An invalid URL returns early with the cover already hidden. The player is created once and
     * reused across restarts; each call reapplies the view, config, listener and hardware
     * decoding. A non-zero start result stops and closes the screen, and only success sets
     * isPlaying.
     */
    protected void startPlayer() {
        mImageViewLiveCover.setVisibility(View.GONE);
        if (!LiveUtils.validatePlayUrl(activity, playUrl, isPlayMode)) {
            return;
        }
        if (livePlayer == null) {
            livePlayer = new TXLivePlayer(this);
        }
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.clearLog();
        }
        if (playType == 2) {
            playConfig.setCacheFolderPath(Environment.getExternalStorageDirectory().getPath() + "/xzbcache");
            playConfig.setMaxCacheItems(3);
        }
        // One connect retry at an interval of 1, so a dead stream fails fast and reaches
        // onPlayEvent instead of hanging on the spinner.
        playConfig.setConnectRetryCount(1);
        playConfig.setConnectRetryInterval(1);
        livePlayer.setPlayerView(mTXCloudVideoView);
        livePlayer.setRenderRotation(1);
        livePlayer.setRenderMode(0);
        livePlayer.setPlayListener(LivePlayActivity.this);
        livePlayer.setConfig(playConfig);
        livePlayer.setAudioRoute(1);
        livePlayer.enableHardwareDecode(true);
        // The play type comes from LiveUtils.playType, not from this class's playType field.
        int rtn = livePlayer.startPlay(playUrl, LiveUtils.playType); // result返回值：0 success;  -1 empty url; -2 invalid url; -3 invalid playType;
        if (rtn != 0) {
            mTXCloudVideoView.onPause();
            stopPlayer(true);
            finish();
            return;
        }
        isPlaying = true;
    }

    /**
     * The listener is removed before stopping so no play events arrive afterwards. clearLastFrame
     * true blanks the view; false, as used by onPause, keeps the last picture on screen.
     */
    protected void stopPlayer(boolean clearLastFrame) {
        if (livePlayer != null) {
            livePlayer.setPlayListener(null);
            livePlayer.stopPlay(clearLastFrame);
            isPlaying = false;
        }
    }

    @Override
    public void onSendMessageResult(int code, TIMMessage message) {
        if (code == 0) {
            TIMElemType elemType = message.getElement(0).getType();
            // Text Message
            if (elemType == TIMElemType.Text) {
                System.out.println("onSendTextMsgsuccess:" + code);
            }
            // Custom Message
            else if (elemType == TIMElemType.Custom) {
                System.out.println("onSendCustomMsgsuccess:" + code);
            }
        } else {
            System.out.println("onSendMsgfail:" + code);
        }
    }

    @Override
    public void onChatEvent(int type, ChatEventInfo eventInfo, String optString) {
        switch (type) {
            case 1:
                appendMessage(eventInfo, optString, false);
                break;
            case 2:
                onUserJoined(eventInfo);
                break;

            case 3:
                decrementMembers(eventInfo);
                break;

            case 4:
                onEmptyEvent(eventInfo);
                break;

            case 5:
                showGiftMessage(eventInfo, optString);
                break;
            case 7:
                showGiftMessage(eventInfo, optString);
                break;
            default:
                break;
        }
    }

    private void onEmptyEvent(ChatEventInfo eventInfo) {
    }

    /**
     * The optString is used as the gift icon, with a fixed count of one. The animation is skipped
     * once onDestroy has nulled giftAnimView.
     */
    private void showGiftMessage(ChatEventInfo eventInfo, String optString) {
        ContentModel contentModel = new ContentModel();
        contentModel.setGiftText("送一个礼物");
        contentModel.setNickname(eventInfo.nickname);
        contentModel.setAvatar(eventInfo.avatar);
        contentModel.setGiftCount(1);
        contentModel.setGiftIcon(optString);
        if (giftAnimView != null) {
            giftAnimView.addGift(contentModel);
            giftAnimView.startAnimation();
        }
    }

    /**
     * Remote chat lines arrive here with isOwnMessage false, so only sendChatMessage produces
     * self-styled entries.
     */
    private void appendMessage(ChatEventInfo eventInfo, String optString, boolean isOwnMessage) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setName(eventInfo.nickname);
        chatMessage.setAvatar(eventInfo.avatar);
        chatMessage.setContent(optString);
        chatMessage.setSelf(isOwnMessage);
        chatMessage.setType(0);
        postChatMessage(chatMessage);
    }

    /**
     * Never goes below zero, even if more leave events arrive than the count holds.
     */
    private void decrementMembers(ChatEventInfo eventInfo) {
        if (memberCount > 0) {
            memberCount -= 1;
            mMemberCount.setText(memberCount + "人参与");
        }
    }

    /**
     * The count always goes up, but the welcome line is skipped when the same nickname or id was
     * greeted within 1000 * 60 * 3 = 180000 ms. The scan checks every stored message.
     */
    private void onUserJoined(ChatEventInfo eventInfo) {
        memberCount += 1;
        mMemberCount.setText(memberCount + "人参与");
        ChatMessage chatMessage = new ChatMessage();
        // 三分钟内同一用户的加入提示只显示一次
        for (int b = 0; b < chatMessages.size(); b++) {
            boolean judge = (chatMessages.get(b).getContent().equals(eventInfo.nickname + "加入直播")
                    || chatMessages.get(b).getContent().equals(eventInfo.userId + "加入直播")) && (System.currentTimeMillis() - chatMessages.get(b).getTime()) < 1000 * 60 * 3;
            if (judge) return;
        }
        chatMessage.setTime(System.currentTimeMillis());
        chatMessage.setName("欢迎");
        chatMessage.setAvatar(eventInfo.avatar);
        // An empty nickname falls back to the user id, which is why the duplicate check above
        // compares both forms.
        if (eventInfo.nickname.equals("")) {
            chatMessage.setContent(eventInfo.userId + "加入直播");
        } else {
            chatMessage.setContent(eventInfo.nickname + "加入直播");
        }
        chatMessage.setType(1);
        postChatMessage(chatMessage);
    }

    /**
     * Runs on uiHandler so list changes and adapter updates stay on one thread. Once the list
     * grows past 1000 it is cut to 900 from the oldest end, so adding the 1001st entry leaves 901.
     */
    private void postChatMessage(final ChatMessage chatMessage) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (chatMessages.size() > 1000) {
                    while (chatMessages.size() > 900) {
                        chatMessages.remove(0);
                    }
                }
                chatMessages.add(chatMessage);
                chatAdapter.notifyDataSetChanged();
                if (isAtBottom) {
                    try {
                        // Scrolls to the last item; any exception from the list is caught and
                        // printed so chat updates keep going.
                        mRVChat.scrollToPosition(mRVChat.getAdapter().getItemCount() - 1);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    AppToast.show("又有新消息啦");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((resultCode == 2222) && (requestCode == 1111)) {
            if (data != null) {
                giftInfo.getBody().setUserCont(data.getStringExtra("balance"));
                LiveGiftPop.getBalanceText().setText(data.getStringExtra("balance") + "财币");
            }
        }
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        System.out.println("event------>" + event + "---------" + param);
        if (event == -2301) {
            showExitDialog("直播已结束，是否退出房间？");
        }
        if (event == 2004 || event == 2003
                || event == 2105 || event == 2009) {
            mPbLiveLoading.setVisibility(View.GONE);
            mTvLoadingMsg.setVisibility(View.GONE);
        } else {
            mTvLoadingMsg.setText("正在加载中。。。");
            mPbLiveLoading.setVisibility(View.VISIBLE);
            mTvLoadingMsg.setVisibility(View.VISIBLE);
            mTvLoadingMsg.setTextSize(16f);
        }
    }

    @Override
    public void onPushNetStatus(String s, Bundle bundle) {

    }

    @Override
    public void onDismissed() {

    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onPushEvent(int event, Bundle param) {

    }

    /**
     * A device with isHost false first broadcasts custom message 6, then status 1 is reported; in
     * play mode the chat group is left as well.
     */
    public void leaveRoom() {
        if (!isHost) {
            liveRoomManager.sendCustomMessage(6, "");
        }
        if (isPlayMode) {
            liveRoomManager.leaveGroup();
            requestClient.reportRoomStatus(roomId, nowId, 1, null);
        } else {
            requestClient.reportRoomStatus(roomId, nowId, 1, null);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        mTXCloudVideoView.onResume();
        if (!isPlayMode && !isPlayPaused) {
            if (!isLoading) {
                livePlayer.resume();
            }
        } else {// rtmp直播流恢复
            if (isPaused && !isLoading) {
                isPaused = false;
                startPlayer();
            }
        }
        // 恢复聊天时画面
        if (null != chatHelper) {
            chatHelper.resumeChat();
            if (!TextUtils.isEmpty(chatHelper.playUrl) && !TextUtils.isEmpty(chatHelper.userId)) {
                chatHelper.startLoading();
                chatHelper.playUrl(chatHelper.playUrl);
            }
        }
        // A link push paused in onStop resumes here, and isPaused is cleared as well.
        if (isLinking) {
            if (null != pusher) {
                pusher.resumePusher();
            }
            isPaused = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mTXCloudVideoView.onPause();
        if (!isPlayMode) {
            livePlayer.pause();
        } else {// rtmp流停止
            isPaused = true;
            stopPlayer(false);
        }
        if (chatHelper != null) {
            chatHelper.pauseChat();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isLinking) {
            if (null != pusher) {
                pusher.pausePusher();
            }
            if (null != chatHelper) {
                chatHelper.stopChat(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != pusher) {
            pusher.stopCameraPreview(true);
            pusher.stopPusher();
        }
        giftAnimView = null;
        messageHandler.removeMessages(1);
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onDestroy();
            mTXCloudVideoView = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        stopPlayer(true);
        leaveRoom();
        livePlayer = null;

        //移除对电话的监测
        TelephonyManager mgr = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // LISTEN_NONE unregisters the phone listener from the telephony service.
        mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        phoneStateListener = null;
        if (chatHelper != null) {
            chatHelper.release();
        }
        // 用户点击退出的时候清理掉当前连麦的一些信息。
        if (isPlayMode) {
            cleanupSession();
        }
        if (chatMessenger != null) {
            chatMessenger.setListener(null);
            chatMessenger = null;
        }
        if (liveRoomManager != null) {
            liveRoomManager = null;
        }
        if (pusher != null) {
            pusher.setPushListener(null);
        }
        if (pushCallback != null) {
            pushCallback.setListener(null);
        }
    }

    /**
     * Ends any active link by notifying the server and the chat group, then cancels a pending
     * request timeout and re-enables the request view. Finally the pusher and helper are stopped.
     * It can run several times: each step checks its own flag or null first.
     */
    private synchronized void cleanupSession() {
        if (isLinking) {
            isPlayingLink = false;
            isLinking = false;
            requestClient.sendDisconnect(roomId, nowId, linkId, this);
            chatMessenger.sendLinkEnd(linkStreamUrl, defaultUserId);
        }

        if (isWaitingReply) {
            isWaitingReply = false;
            uiHandler.removeCallbacks(requestTimeoutTask);
        }
        if (mTVAd != null) {
            mTVAd.setEnabled(true);
        }
        if (null != pusher) {
            pusher.stopCameraPreview(true);
            pusher.stopPusher();
        }
        if (null != chatHelper) {
            chatHelper.stopChat(true);
            chatHelper.clearState();
        }
    }

    /**
     * Stops the link helper and clears its state without touching the main player or the pusher.
     */
    private void resetChatHelper(String urlToRestart) {
        if (null != chatHelper) {
            chatHelper.stopChat(true);
            chatHelper.clearState();
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, so the only way out is the confirm
     * button, which finishes the activity.
     */
    protected void showExitDialog(String title) {
        final AlertDialog dialog = new AlertDialog.Builder(activity).setCancelable(true).setTitle(title).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.black));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.black));
    }

    @Override
    public void onPlayerStatus(String playUrl, int event, Bundle param) {// 播放状态回调
        System.out.println("用户播放低延时流的回调---》" + (event == 2004));
        if (chatHelper == null) {
            return;
        }
        if (event == 2004 || event == 2003) {
            isPlayingLink = true;
            chatHelper.stopLoading();
            isMuted = true;
        } else if (event == -2301 || event == 2006 || event == -2302) {
            isPlayingLink = false;
            if (chatHelper.userId.equalsIgnoreCase(defaultUserId)) {
                showErrorAndRetry("播放流拉取失败，结束连麦");
            } else {
                resetChatHelper(chatHelper.userId);
            }
        }
    }

    @Override
    public void onLogEvent(String playUrl, Bundle logBundle) {
        mTXCloudVideoView.setLogText(logBundle, null, 0);
    }

    @Override
    public void onNetStatus(Bundle status) {

    }

    @Override
    public void onGiftSelected(String priceText, String giftId, String giftData, String giftName) {
        giftIcon = giftData;
        this.giftId = giftId;
        this.giftName = giftName;
        giftHelper.sendReward(nowId, giftId, 1);
    }

    /**
     * After a confirmed reward, updates the stored and shown balance, animates the gift locally
     * and broadcasts custom message 7 with the icon. Other viewers receive that in onChatEvent
     * case 7.
     */
    public void onRewardReceived(DaShangBean.BodyEntity bodyEntity) {
        //获取打赏之后用户最新的余额
        giftInfo.getBody().setUserCont(bodyEntity.getUcon());
        LiveGiftPop.getBalanceText().setText(bodyEntity.getUcon() + "法币");
        AppToast.show("感谢您的打赏");
        ContentModel contentModel = new ContentModel();
        contentModel.setGiftText("送一个" + giftName);
        contentModel.setNickname(PhoneLiveApplication.userName);
        contentModel.setAvatar(PhoneLiveApplication.userHead);
        contentModel.setGiftCount(1);
        contentModel.setGiftIcon(giftIcon);
        if (giftAnimView != null) {
            giftAnimView.addGift(contentModel);
            giftAnimView.startAnimation();
        }
        liveRoomManager.sendCustomMessage(7, giftIcon);
    }

    /**
     * Static with a weak reference so the registration held by the telephony service does not keep
     * the activity or player alive. It does nothing once the player is gone.
     */
    static class PhoneCallMuteListener extends PhoneStateListener {
        WeakReference<TXLivePlayer> player;

        public PhoneCallMuteListener(TXLivePlayer livePlayer) {
            player = new WeakReference<>(livePlayer);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            TXLivePlayer livePlayer = player.get();
            switch (state) {
                // An idle line unmutes the player, while ringing and an active call both mute it.
                case TelephonyManager.CALL_STATE_IDLE:
                    if (livePlayer != null) {
                        livePlayer.setMute(false);
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    if (livePlayer != null) {
                        livePlayer.setMute(true);
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    if (livePlayer != null) {
                        livePlayer.setMute(true);
                    }
                    break;
            }
        }
    }

    // 把json格式字符串中的指定字段的值取出来。
    private String parseJsonField(String field, String jsonStr) {
        if (null == field || null == jsonStr) {
            return null;
        }
        String result = null;
        try {
            JSONObject json = new JSONObject(jsonStr);
            if (json.has(field)) {
                result = json.getString(field);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
        return result;
    }

    private String[] giftNames = {"台笔记本电脑", "副眼镜", "顶帽子", "辆保时捷", "辆奔驰", "款手表", "款照相机", "副VR眼睛"};

    private boolean isRequestPending = false;

    /**
     * Runs only while a request is still unanswered; it clears the wait flag, re-enables the
     * request view and shows a timeout toast. cleanupSession removes it from uiHandler.
     */
    private Runnable requestTimeoutTask = new Runnable() {
        @Override
        public void run() {
            if (isWaitingReply) {
                isWaitingReply = false;
                mTVAd.setEnabled(true);
                Toast.makeText(getApplicationContext(), "连麦请求超时，主播没有做出回应", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * True while a join-request dialog is open, so only one request is shown at a time. Either
     * button or the 20000 ms auto-dismiss clears it.
     */
    private boolean isReplying = false;

    @Override
    public void onLinkEnded(String streamUrl) {
        livePlayer.resume();// 恢复播放来自直播服务器的直播流
        if (!isHost) {
            AppToast.show("对方结束了连麦");
            isMuted = false;

            chatHelper.videoView.setVisibility(View.GONE);

            // 停掉chatHelper
            chatHelper.stopChat(true);
            chatHelper.clearState();

            if (null != pusher) {
                pusher.setVideoQuality(2, false, false);
            }

        }
    }

    /**
     * Shows the error, tears the link down, then posts a restart of the main player. It skips the
     * restart while paused, since onResume will do it, or if still linking.
     */
    private void showErrorAndRetry(String errorMsg) {
        Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT)
                .show();
        cleanupSession();
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!isPaused && !isLinking) {
                    startPlayer();
                }
            }
        });
    }



    @Override
    public void onBackPressed() {
        if (isFullScreen) {
            /*竖屏*/
            exitFullScreen();
        } else {
            finish();
        }
    }

    /**
     * Returns to portrait at 16:9, e.g. 1080 * 9 / 16 = 607 by integer division, and shows the ad
     * bar, chat list and input again.
     */
    public void exitFullScreen() {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_SHOW_BAR).init();
        isFullScreen = false;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTXCloudVideoView.getLayoutParams();// 取控件当前的布局参数
        layoutParams.width = screenWidth;
        layoutParams.height = screenWidth * 9 / 16;
        mTXCloudVideoView.setLayoutParams(layoutParams);
        mRlContrl.setLayoutParams(layoutParams);
        mQuanPing.setImageResource(R.mipmap.bf_maximize);
        mRlAd.setVisibility(View.VISIBLE);
        mRVChat.setVisibility(View.VISIBLE);
        mRlSend.setVisibility(View.VISIBLE);
    }

    /**
     * Width and height are swapped for landscape: on a 1080 x 1920 portrait screen the video
     * becomes 1920 wide and 1080 high. Render mode 1 and rotation 0 are set only when a player
     * exists.
     */
    public void enterFullScreen() {
        ImmersionBar.hideStatusBar(getWindow());
        mRlAd.setVisibility(View.GONE);
        mRVChat.setVisibility(View.GONE);
        mRlSend.setVisibility(View.GONE);
        isFullScreen = true;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTXCloudVideoView.getLayoutParams();// 取控件当前的布局参数
        layoutParams.height = screenWidth;
        layoutParams.width = screenHeight;
        mTXCloudVideoView.setLayoutParams(layoutParams);
        mRlContrl.setLayoutParams(layoutParams);
        if (livePlayer != null) {
            livePlayer.setRenderMode(1);
            livePlayer.setRenderRotation(0);
        }
        mQuanPing.setImageResource(R.mipmap.bf_minimiz);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Same steps as hideSoftKey; the gift button uses it to close the keyboard before the popup
     * opens.
     */
    public void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); // 强制隐藏
    }
}
