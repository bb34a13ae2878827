/*
 * Plays a recorded video in three selectable qualities beside a group chat, with gift sending and
 * gift animations. initData runs the setup in a required order: window flags, the keyboard
 * watcher, intent extras, the chat list (which also configures the player from those extras), then
 * joining the chat group through the shared LiveChatPresenter, and finally loading the gift list.
 * Incoming chat events reach onChatEvent and either become ChatMessage entries, appended on the
 * main-thread handler to a capped list shared with the adapter, or gift animations. A gift goes
 * out in steps: onGiftSelected remembers it and asks LiveGiftHelper to send the reward, then
 * onRewardSent updates the balance, animates it locally and broadcasts it as a custom message with
 * code 7.
 */
package com.valtara.com.activity.live;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.valtara.com.R;
import com.valtara.com.Views.pop.LiveGiftPop;
import com.valtara.com.activity.BaseActivity;
import com.valtara.com.activity.live.chat.ChatAdapter;
import com.valtara.com.activity.live.chat.bean.ChatEventInfo;
import com.valtara.com.activity.live.chat.bean.ChatMessage;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.DaShangBean;
import com.valtara.com.bean.GiftInfoBean;
import com.valtara.com.callback.EmptyLogger;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.ContentModel;
import com.valtara.com.utils.FullyLinearLayoutManager;
import com.valtara.com.utils.GiftAnimView;
import com.valtara.com.utils.ScreenUtils;
import com.valtara.com.utils.ShareUtils;
import com.valtara.com.utils.SoftKeyboardWatcher;
import com.tencent.imsdk.TIMMessage;

import ijkvideoplayer.IJKVideoPlayer;
import ijkvideoplayer.listener.LockClickListener;
import ijkvideoplayer.model.VideoDefinition;
import ijkvideoplayer.utils.OrientationHelper;
import ijkvideoplayer.video.NormalIJKVideoPlayer;
import ijkvideoplayer.video.SampleVideo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the gift popup's listener and as the chat presenter's listener, so gift picks and all
 * chat callbacks arrive here.
 */
public class VidePlayActivity extends BaseActivity implements LiveGiftPop.GiftActionListener, LiveChatPresenter.LiveChatListener {

    /**
     * The bound view fields are filled by the generated ViewBinder and set back to null when it
     * unbinds.
     */
    @BindView(R.id.av_root_view)
    SampleVideo videoPlayer;

    @BindView(R.id.member_count)
    TextView mMemberCount;
    @BindView(R.id.tv_advertisement)
    ImageView mTVAd;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;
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

    private LiveChatPresenter chatPresenter;
    private ChatAdapter chatAdapter;
    private String groupId;
    private String nowId;
    /**
     * Kept up to date by the chat list's scroll listener; appendMessage uses it to choose between
     * auto-scrolling and showing a toast.
     */
    private boolean atBottom = true;
    /**
     * The same list instance is handed to chatAdapter; it is only changed inside appendMessage's
     * posted Runnable, followed by notifyDataSetChanged.
     */
    private ArrayList<ChatMessage> messages;

    /**
     * Created when the activity is constructed, which is on the main thread, so Runnables posted
     * here run on the UI thread.
     */
    protected Handler handler = new Handler();

    private long lastTimestamp = 0;

    private String[] items = { "台笔记本电脑", "副眼镜", "顶帽子", "辆保时捷", "辆奔驰", "款手表", "款照相机", "副VR眼睛" };
    private LiveGiftHelper giftHelper;
    /**
     * Null until setGiftInfo is called; while it is null, the gift button triggers another load
     * instead of opening the popup.
     */
    private GiftInfoBean giftInfo;
    private OrientationHelper orientationHelper;
    /**
     * isPlaying is set once the player reports onPrepared and isPaused mirrors onPause/onResume;
     * together they gate onConfigurationChanged.
     */
    private boolean isPlaying;
    private boolean isPaused;
    private String title;
    private String smoothPath;
    private String hdPath;
    private String sdPath;
    private String coverUrl;
    private GiftAnimView giftAnimator;
    /**
     * These three are remembered in onGiftSelected so onRewardSent can animate and broadcast the
     * same gift once the reward succeeds.
     */
    private String giftName;
    private String giftIcon;
    private String giftId;


    @Override
    protected void initData() {
        // readIntentExtras must run before setupChatList, because that method ends in
        // setupVideoPlayer, which reads the paths, title and cover; the chat list must exist
        // before initChatPresenter so callbacks find messages and chatAdapter ready.
        videoPlayer.setVisibility(View.VISIBLE);
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .init();
        // Turns the screen on and keeps it on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initKeyboardListener();
        readIntentExtras();
        setupChatList();
        initChatPresenter();
        giftHelper = new LiveGiftHelper(this);
        // Gift animations are drawn inside mLLGiftShow; loadGifts is passed this activity with the
        // value 4, the same value used when the gift button has to reload.
        giftAnimator = new GiftAnimView(this, mLLGiftShow);
        LiveGiftHelper.loadGifts(this, 4);
    }

    @OnClick({R.id.back, R.id.imgv_gift, R.id.imgv_share, R.id.send, R.id.tv_advertisement, R.id.rl_rootview})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgv_gift://礼物
                // Hides the keyboard before anything else, then returns early if the user is not
                // logged in.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                if (!PhoneLiveApplication.checkLogin(this.activity, true))
                    return;
                // With no gift list yet, only a new load is started; the user has to tap again
                // once giftInfo has been set.
                if (giftInfo == null) {
                    LiveGiftHelper.loadGifts(this, 4);
                    return;
                }
                // The popup is built over the root layout and given mRlSend and the gift list
                // body; picks come back through onGiftSelected.
                new LiveGiftPop(this, findViewById(R.id.rootView), this, mRlSend, giftInfo.getBody());
                return;
            case R.id.send:
                if (!PhoneLiveApplication.checkLogin(this.activity, true))
                    return;
                // The same login check guards sending; the text is validated inside sendMessage.
                sendMessage(mEdtContent.getText().toString());
                return;
            case R.id.imgv_share://分享视频
                // Shares fixed text and the app icon URL, not anything specific to the current
                // video.
                ShareUtils.share("汇聚法治力量,传播法治声音", ApiUrls.appIconUrl, "", "汇聚法治力量\n传播法治声音\n共建法治社保\n圆梦法治中国", VidePlayActivity.this);
                break;
            case R.id.back:
                finish();
                break;

        }
    }

    private void sendMessage(String content) {
        // Rejects empty text, then measures the UTF-8 byte length: at 3 bytes per Chinese
        // character, 53 characters (159 bytes) pass and 54 (162 bytes) are refused with a toast.
        if (content.length() == 0)
            return;
        try
        {
            int len = content.getBytes("utf8").length;
            if(len>160){
                Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        catch(UnsupportedEncodingException e){
            e.printStackTrace();
            return;
        }

        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setAvatar(PhoneLiveApplication.userHead);
        chatMessage.setName("我");
        chatMessage.setContent(content);
        chatMessage.setSelf(true);
        chatMessage.setType(0);
        // The message is echoed into the list as the user's own before the presenter sends it;
        // onSendMessageResult is empty, so a failed send does not remove the echo.
        appendMessage(chatMessage);
        chatPresenter.sendTextMessage(content);
        hideSoftKey(mSend);
        // The input is cleared and its placeholder hint restored after sending.
        mEdtContent.setText("");
        mEdtContent.setHint("聊一聊");

    }


    private void appendMessage(final ChatMessage message) {
        // Posting to the handler lets presenter callbacks from any thread append safely, and keeps
        // list changes and adapter notifications on the UI thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Trimming starts once the list passes 1000 entries and removes the oldest down to
                // 900, so a list of 1001 becomes 901 after this add.
                if (messages.size() > 1000) {
                    while (messages.size() > 900) {
                        messages.remove(0);
                    }
                }
                messages.add(message);
                chatAdapter.notifyDataSetChanged();
                // atBottom decides whether the list follows new messages; when the user has
                // scrolled up, a toast signals the new message instead.
                if (atBottom) {
                    try {
                        // The exception is only printed, so a failed scroll does not stop the
                        // append that has already happened.
                        mRVChat.scrollToPosition(mRVChat.getAdapter().getItemCount() - 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppToast.show("帅哥，你有新消息啦");


                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.demo_activity;
    }

    public void initKeyboardListener() {
        // While the keyboard is shown the send button replaces mBi and the share icon; hiding the
        // keyboard restores them along with the hint.
        SoftKeyboardWatcher.attach(this, new SoftKeyboardWatcher.KeyboardListener() {
            @Override
            public void onKeyboardShown(int heightDp) {
                mEdtContent.setHint("");
                mBi.setVisibility(View.GONE);
                mSend.setVisibility(View.VISIBLE);
                mShare.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onKeyboardHidden(int heightDp) {
                mEdtContent.setHint("聊一聊");
                mSend.setVisibility(View.GONE);
                mBi.setVisibility(View.VISIBLE);
                mShare.setVisibility(View.VISIBLE);
            }
        });
    }

    private void readIntentExtras() {
        // Extra keys map to fields as they stand: filepath2 is the smooth stream, filepath1
        // standard definition and hdpath high definition.
        groupId = getIntent().getStringExtra("groupId");
        nowId = getIntent().getStringExtra("nowid");
        smoothPath = getIntent().getStringExtra("filepath2");
        hdPath = getIntent().getStringExtra("hdpath");
        sdPath = getIntent().getStringExtra("filepath1");
        title = getIntent().getStringExtra("title");
        coverUrl = getIntent().getStringExtra("cover");
        System.out.println("groupId--------" + groupId);
        System.out.println("mFilepath2----" + smoothPath);
        System.out.println("mHdpath----" + hdPath);
        System.out.println("mFilepath1----" + sdPath);
    }

    private void setupChatList() {
        // Pull-to-refresh and load-more are both turned off, leaving the swipe layout as a plain
        // container for the chat list.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        mSwipeToLoadLayout.setRefreshEnabled(false);
        // A touch-down anywhere on the root layout hides the keyboard; returning false leaves the
        // event unconsumed, so children still receive it.
        mRootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //隐藏键盘
                        hideSoftKey(v);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        final FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        // Stacking from the end keeps a short chat pinned to the bottom of the list, next to the
        // input bar.
        layoutManager.setStackFromEnd(true);
        mRVChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Recomputed on each scroll-state change: with 10 items, a last visible position
                // of 9 sets atBottom to true and anything lower sets it to false.
                if (layoutManager.findLastVisibleItemPosition() == recyclerView.getLayoutManager().getItemCount() - 1) {
                    atBottom = true;
                } else {
                    atBottom = false;
                }
            }
        });
        mRVChat.setLayoutManager(layoutManager);
        mRVChat.setItemAnimator(new DefaultItemAnimator());// 设置Item默认动画
        // The list is created before the adapter and shared with it, which is why appendMessage
        // only needs notifyDataSetChanged.
        this.messages = new ArrayList<>();
        this.chatAdapter = new ChatAdapter(messages, this.activity);
        mRVChat.setAdapter(chatAdapter);
        setupVideoPlayer();
    }


    private void setupVideoPlayer() {
        //增加title
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        //设置返回键
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Orientation tracking starts disabled and is only enabled in onPrepared, so rotating
        // before the video is ready does nothing.
        orientationHelper = new OrientationHelper(this, videoPlayer);
        orientationHelper.setEnable(false);
        videoPlayer.setIsTouchWiget(true);
        //根据屏幕方向自动进入/退出全屏
        videoPlayer.setRotateViewAuto(true);
        videoPlayer.setLockLand(false);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setNeedLockFull(true);

        //设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the player switches to full screen.
                hideRootKeyboard();
                orientationHelper.resolveByClick();
                videoPlayer.startWindowFullscreen(VidePlayActivity.this, true, true);

            }
        });

        videoPlayer.setStandardVideoAllCallBack(new EmptyLogger() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                // Enables rotation handling and sets isPlaying, which onConfigurationChanged needs
                // before it forwards anything to the player.
                orientationHelper.setEnable(true);
                isPlaying = true;
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);

            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                // Leaving full screen also sends the orientation back to portrait.
                if (orientationHelper != null) {
                    orientationHelper.backToPortrait();
                }
            }
        });
        //设置锁定屏幕事件
        videoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationHelper != null) {
                    // While the player is locked, orientation tracking is switched off so rotating
                    // does not change the layout.
                    orientationHelper.setEnable(!lock);
                }
            }
        });

        // 播放器高度为屏幕宽度的 9/16
        double offsetRatio = 0.5625;
        // The height follows a 16:9 frame: a 1080-pixel-wide screen gives 1080 × 0.5625 = 607.5,
        // truncated to 607.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        linearParams.height = (int) (ScreenUtils.getScreenWidth(this) * offsetRatio);
        videoPlayer.setLayoutParams(linearParams);
        // The three definitions are listed smooth, standard, high and handed to setUp with the
        // title.
        List<VideoDefinition> definitions = new ArrayList<>();
        definitions.add(new VideoDefinition("流畅", smoothPath));
        definitions.add(new VideoDefinition("标清", sdPath));
        definitions.add(new VideoDefinition("高清", hdPath));

        // 设置封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover image is loaded into the view by Glide and shown as the player's thumbnail.
        Glide.with(this).load(coverUrl).into(imageView);
        if (imageView.getParent() != null) {
            ((ViewGroup) imageView.getParent()).removeView(imageView);
        }
        videoPlayer.setThumbImageView(imageView);
        videoPlayer.setUp(definitions, false, title);

    }


    public void initChatPresenter() {
        // The presenter is a shared instance; this activity registers as its listener before
        // joining the group named by the groupId extra.
        chatPresenter = LiveChatPresenter.getInstance();
        chatPresenter.setListener(this);
        chatPresenter.joinGroup(groupId);
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDismissed() {

    }

    /**
     * Provides the gift list used by the gift button and updated by onRewardSent and
     * onActivityResult.
     */
    public void setGiftInfo(GiftInfoBean giftInfo) {
        this.giftInfo = giftInfo;
    }


    @Override
    public void onLoginResult(int code, String message) {
        // Every login result, whatever its code, adds the same system notice, with type 1, to the
        // chat.
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setName("通知");
        chatMessage.setContent(getString(R.string.system_msg));
        chatMessage.setType(1);
        appendMessage(chatMessage);
    }

    @Override
    public void onChatEvent(int action, ChatEventInfo eventInfo, String chatmsg) {
        // Actions 1 and 2 add chat entries, 4 does nothing, and both 5 and 7 play a gift
        // animation; any other code is ignored.
        switch (action) {
            case 1:
                appendGiftNotice(eventInfo, chatmsg, false);
                break;
            case 2:
                appendJoinMessage(eventInfo);
                break;
            case 4:
                handleEmptyEvent(eventInfo);
                break;
            case 5:
                showGiftAnimation(eventInfo, chatmsg);
                break;
            case 7:
                showGiftAnimation(eventInfo, chatmsg);
                break;
            default:
                // 未知消息
                break;
        }
    }

    private void handleEmptyEvent(ChatEventInfo eventInfo) {

    }

    /**
     * Turns the event's nickname, avatar and text into a normal chat entry (type 0) that is never
     * marked as the user's own.
     */
    private void appendGiftNotice(ChatEventInfo eventInfo, String chatmsg, boolean isSelf) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setName(eventInfo.nickname);
        chatMessage.setAvatar(eventInfo.avatar);
        chatMessage.setContent(chatmsg);
        chatMessage.setSelf(isSelf);
        chatMessage.setType(0);
        appendMessage(chatMessage);
    }

    /**
     * chatmsg is used as the gift icon, which matches the icon that onRewardSent sends with code
     * 7; each event animates a count of 1.
     */
    private void showGiftAnimation(ChatEventInfo eventInfo, String chatmsg) {
        ContentModel contentModel = new ContentModel();
        contentModel.setGiftText("送一个礼物");
        contentModel.setNickname(eventInfo.nickname);
        contentModel.setAvatar(eventInfo.avatar);
        contentModel.setGiftCount(1);
        contentModel.setGiftIcon(chatmsg);
        if (giftAnimator != null) {
            giftAnimator.addGift(contentModel);
            giftAnimator.startAnimation();
        }
    }


    private void appendJoinMessage(ChatEventInfo eventInfo) {
        ChatMessage chatMessage = new ChatMessage();
        // 同一用户3分钟内只提示一次加入
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getContent().equals(eventInfo.nickname + "加入直播") || messages.get(i).getContent().equals(eventInfo.userId + "加入直播")) {
                if (System.currentTimeMillis() - messages.get(i).getTime() < 3 * 60 * 1000) {
                    return;
                }
            }
        }
        // Only join notices get a timestamp here, which is what the age check above reads.
        chatMessage.setTime(System.currentTimeMillis());
        chatMessage.setName("系统消息");
        chatMessage.setAvatar(eventInfo.avatar);
        if (eventInfo.nickname.equals(""))
            chatMessage.setContent(eventInfo.userId + getString(R.string.system_msg));
        else
            chatMessage.setContent(eventInfo.nickname + "加入直播");
        chatMessage.setType(1);
        appendMessage(chatMessage);
    }


    @Override
    public void onGiftSelected(String priceText, String giftId, String giftIcon, String giftName) {
        this.giftName = giftName;
        this.giftIcon = giftIcon;
        this.giftId = giftId;
        // The details are kept for onRewardSent, and the reward goes to the nowId extra with the
        // value 4.
        giftHelper.sendReward(nowId, giftId, 4);
    }

    public void onRewardSent(DaShangBean.BodyEntity reward) {
        // The new balance from the reward response is stored in giftInfo and shown in the popup's
        // balance text.
        giftInfo.getBody().setUserCont(reward.getUcon());
        LiveGiftPop.getBalanceText().setText(reward.getUcon() + "财币");
        AppToast.show("感谢您的打赏");

        // Animates the gift locally under the user's own name and avatar, then sends code 7 with
        // the icon so other members of the group can animate it too.
        ContentModel contentModel = new ContentModel();
        contentModel.setGiftText("送一个" + giftName);
        contentModel.setNickname(PhoneLiveApplication.userName);
        contentModel.setAvatar(PhoneLiveApplication.userHead);
        contentModel.setGiftCount(1);
        contentModel.setGiftIcon(giftIcon);
        if (giftAnimator != null) {
            giftAnimator.addGift(contentModel);
            giftAnimator.startAnimation();
        }
        chatPresenter.sendCustomMessage(7, giftIcon);
    }

    @Override
    public void onSendMessageResult(int code, TIMMessage timMessage) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the video and setting isPaused stops rotation from being handled while the
        // activity is in the background.
        videoPlayer.pauseVideo();
        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
    }


    @Override
    public void onBackPressed() {
        if (orientationHelper != null) {
            // The orientation goes back to portrait first; when the player reports a full-screen
            // exit, the activity stays open.
            orientationHelper.backToPortrait();
        }
        if (NormalIJKVideoPlayer.backFromFullScreen(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        //如果旋转了就全屏
        if (isPlaying && !isPaused) {
            videoPlayer.onConfigurationChanged(this, newConfig, orientationHelper);
        }
    }

    private void hideRootKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(findViewById(R.id.rootView), InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(findViewById(R.id.rootView).getWindowToken(), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request/result code pair carrying a balance extra updates the stored balance
        // and the popup text.
        if ((resultCode == 2222) && (requestCode == 1111)) {
            if (data != null) {
                giftInfo.getBody().setUserCont(data.getStringExtra("balance"));
                LiveGiftPop.getBalanceText().setText(data.getStringExtra("balance") + "财币");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing giftAnimator makes later gift callbacks skip their animation through the null
        // checks in showGiftAnimation and onRewardSent.
        giftAnimator = null;
        IJKVideoPlayer.releaseAllVideos();
        // Leaves the room's chat, as LivePlayActivity does, so later chat goes into no closed room.
        chatPresenter.leaveGroup();
    }
}
