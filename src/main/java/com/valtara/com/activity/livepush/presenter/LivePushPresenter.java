/*
 * Drives the host's live broadcast screen. The view, which must also be the Activity, supplies a
 * chat list, a video surface and a flash button, and initView connects the chat list, the chat
 * room listener, the push address controller and both dialogs. Logging in to the chat room leads
 * to onLoginResult, which on code 0 asks PushController for an address; onPushUrl then starts
 * camera preview and publishing. Chat events, text typed in InputTextDialog and system notices all
 * go through postMessage, which appends to the shared messages list on the main thread. Pause,
 * resume, flash, camera switch, beauty changes and stop do nothing before startPush creates the
 * pusher.
 */
package com.valtara.com.activity.livepush.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import com.valtara.com.R;
import com.valtara.com.activity.live.LiveChatPresenter;
import com.valtara.com.activity.live.chat.ChatAdapter;
import com.valtara.com.activity.live.chat.bean.ChatEventInfo;
import com.valtara.com.activity.live.chat.bean.ChatMessage;
import com.valtara.com.activity.livepush.view.LivePushView;
import com.valtara.com.activity.livepush.pushutils.FilterUtils;
import com.valtara.com.activity.livepush.pushutils.InputTextDialog;
import com.valtara.com.activity.livepush.pushutils.PhoneStateHandler;
import com.valtara.com.activity.livepush.pushutils.PushController;
import com.valtara.com.activity.livepush.pushutils.beautysetting.BeautyDialog;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.FullyLinearLayoutManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;

public class LivePushPresenter extends BasePresenter<LivePushView> implements LiveChatPresenter.LiveChatListener, InputTextDialog.SendListener, BeautyDialog.BeautyListener, PushController.PushUrlCallback, ITXLivePushListener {

    private Activity activity;
    private LiveChatPresenter liveRoom;
    private PushController pushController;
    private TXCloudVideoView videoView;
    private TXLivePusher pusher;
    /**
     * Filled once in startPush, from beautyParams and fixed settings, before pusher.setConfig
     * applies it.
     */
    protected TXLivePushConfig pushConfig = new TXLivePushConfig();
    /**
     * Registered with TelephonyManager in startPush so the pusher pauses during calls; stays null
     * until the first push.
     */
    private PhoneStateListener phoneListener = null;

    /**
     * Backs messageAdapter. It is changed only inside postMessage's runnable, and it is capped at
     * roughly 900 to 1000 entries.
     */
    private ArrayList<ChatMessage> messages;
    private ChatAdapter messageAdapter;
    /**
     * Goes up on each join event and down on each leave event, but never below zero; joinCount
     * only ever goes up.
     */
    private long viewerCount = 0;  //观众人数
    private long joinCount = 0;    //参与人数
    /**
     * A Handler built with no Looper binds to the constructing thread's Looper, so this presenter
     * must be created on the main thread for postMessage to touch views safely.
     */
    protected Handler mainHandler = new Handler();
    /**
     * Set by the scroll listener in initView; postMessage scrolls to the newest message when it is
     * true and shows a toast when it is false.
     */
    private boolean autoScroll = true;
    private boolean flashOn = false;

    private InputTextDialog inputDialog;
    private BeautyDialog beautyDialog;
    /**
     * Passed to BeautyDialog.init, and read by startPush for the first beauty, slim and eye
     * levels.
     */
    private BeautyDialog.BeautyParams beautyParams = new BeautyDialog.BeautyParams();

    public void initView() {
        // The view implementation must be an Activity, or this cast throws ClassCastException.
        activity = (Activity) view;
        RecyclerView recyclerView = view.getRecyclerView();
        final FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(activity, FullyLinearLayoutManager.VERTICAL, false);
        // Stacking from the end keeps a short chat list anchored at the bottom, next to the newest
        // message.
        layoutManager.setStackFromEnd(true);
        // Each time the scroll state changes, autoScroll is recomputed: with 10 items, seeing
        // position 9 makes it true, while scrolling back to read older lines makes it false.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 最后一条可见时才自动滚动
                if (layoutManager.findLastVisibleItemPosition() == recyclerView.getLayoutManager().getItemCount() - 1) {
                    autoScroll = true;
                } else {
                    autoScroll = false;
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        messages = new ArrayList<>();
        messageAdapter = new ChatAdapter(messages, activity);
        view.getRecyclerView().setAdapter(messageAdapter);
        liveRoom = LiveChatPresenter.getInstance();
        liveRoom.setListener(this);
        pushController = PushController.getInstance(activity);
        // PushController is a singleton, and setCallback overwrites any callback registered
        // earlier.
        pushController.setCallback(this);
        videoView = view.getVideoView();
        // activity, messageAdapter and pushController are all assigned before login, because
        // onLoginResult uses all three.
        login();
        inputDialog = new InputTextDialog(activity, R.style.InputDialog);
        inputDialog.setListener(this);
        beautyDialog = new BeautyDialog();
        // The dialog is initialised with the same beautyParams again in startPush.
        beautyDialog.init(beautyParams, this);
    }

    public void login() {
        liveRoom.login();
    }

    @Override
    public void onSendMessageResult(int code, TIMMessage message) {

    }

    @Override
    public void onConnected() {

    }

    /**
     * A notice of type 1 is posted whether or not login worked. Only code 0 goes on to request the
     * push address, so after a failure no pusher is ever created.
     */
    @Override
    public void onLoginResult(int code, String desc) {
        ChatMessage systemmsg = new ChatMessage();
        systemmsg.setName("通知");
        systemmsg.setContent(activity.getString(R.string.system_msg));
        systemmsg.setType(1);
        postMessage(systemmsg);
        if (code == 0) {
            pushController.requestPushUrl();
        }
    }

    @Override
    public void onNetStatus(Bundle status) {

    }

    @Override
    public void onChatEvent(int event, ChatEventInfo eventInfo, String msg) {
        // Event 1 appends a viewer's text as a chat line, event 2 counts a join and may post a
        // notice, event 3 counts a leave, and any other event is ignored.
        switch (event) {
            case 1:
                appendMessage(eventInfo, msg, false);
                break;
            case 2:
                handleJoinEvent(eventInfo);
                break;
            case 3:
                handleLeaveEvent(eventInfo);
                break;
            default:
                break;
        }
    }

    /**
     * Both counters rise before the duplicate check, so a repeated join still counts. Only one
     * notice per name is posted every three minutes. Example: a user joins at 0 min and again at 2
     * min, which gives viewerCount +2 but one notice; a third join at 4 min posts a second notice.
     */
    private void handleJoinEvent(final ChatEventInfo eventInfo) {
        //加入消息的总数+1
        viewerCount++;
        joinCount++;
        final ChatMessage joinInfo = new ChatMessage();
        for (int i = 0; i < messages.size(); i++) {
            // A past notice matches on either the nickname or the userId form of the text, because
            // either may have been used when it was built.
            if (messages.get(i).getContent().equals(eventInfo.nickname + "加入直播")
                    || messages.get(i).getContent().equals(eventInfo.userId + "加入直播")) {
                // 3 * 60 * 1000 = 180000 ms, so only notices younger than three minutes suppress a
                // new one.
                if (System.currentTimeMillis() - messages.get(i).getTime() < 3 * 60 * 1000) {
                    return;
                }
            }
        }
        joinInfo.setTime(System.currentTimeMillis());
        joinInfo.setName("通知");
        joinInfo.setAvatar(eventInfo.avatar);
        // An empty nickname falls back to the userId in the notice text.
        if (eventInfo.nickname.equals("")) {
            joinInfo.setContent(eventInfo.userId + "加入直播");
        } else {
            joinInfo.setContent(eventInfo.nickname + "加入直播");
        }
        joinInfo.setType(1);

        postMessage(joinInfo);
    }

    private void handleLeaveEvent(ChatEventInfo eventInfo) {
        // The guard keeps the count at zero when a leave arrives with no matching join counted.
        if (viewerCount > 0) {
            viewerCount--;
        }
    }

    /**
     * Viewer text is type 0, unlike type 1 notices. onChatEvent always passes false for
     * isSelfSend.
     */
    private void appendMessage(ChatEventInfo eventInfo, String msg, boolean isSelfSend) {
        final ChatMessage message = new ChatMessage();
        message.setName(eventInfo.nickname);
        message.setAvatar(eventInfo.avatar);
        message.setContent(msg);
        message.setSelf(isSelfSend);
        message.setType(0);
        postMessage(message);
    }

    /**
     * The list change, the adapter refresh and the scroll all run together on mainHandler's
     * thread, so callers on any thread can post.
     */
    private void postMessage(final ChatMessage message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Trimming happens only past 1000 and then removes down to 900. Example: at 1001
                // entries, 101 of the oldest are removed, and the add leaves 901. The loop
                // therefore runs about once per 100 messages.
                if (messages.size() > 1000) {
                    while (messages.size() > 900) {
                        messages.remove(0);
                    }
                }
                messages.add(message);
                // A full refresh covers both the removals and the insert made above.
                messageAdapter.notifyDataSetChanged();
                // When the user has scrolled away from the bottom, the list is not moved; a toast
                // reports the new message instead.
                if (autoScroll) {
                    try {
                        view.getRecyclerView().scrollToPosition(view.getRecyclerView().getAdapter().getItemCount() - 1);//跳转到倒数第一个
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppToast.show("帅哥，你有新消息啦");
                }
            }
        });
    }

    /**
     * 请求直播推流地址之后
     * 开始推流
     */
    @Override
    public void onPushUrl(String rtmpURL) {
        startPush(rtmpURL);
    }

    /**
     * The first call creates the pusher, its config and the phone listener. Later calls reuse them
     * and only restart the preview and the push with the new URL.
     */
    private void startPush(String rtmpUrl) {
        if (pusher == null) {
            pusher = new TXLivePusher(activity);
            beautyDialog.init(beautyParams, this);
            pusher.setPushListener(this);

            pushConfig.setAutoAdjustBitrate(false);
            pushConfig.setPauseFlag(3);
            // Only the level fields of beautyParams are applied here. Filter, motion template and
            // green screen are set only through onBeautyChanged once the pusher exists.
            pushConfig.setBeautyFilter(beautyParams.beautyLevel, beautyParams.whiteningLevel, beautyParams.ruddyLevel);
            pushConfig.setFaceSlimLevel(beautyParams.faceSlimLevel);
            pushConfig.setEyeScaleLevel(beautyParams.eyeScaleLevel);
            pushConfig.enableHighResolutionCaptureMode(false);
            pushConfig.setANS(true);
            pushConfig.enableAEC(true);
            pushConfig.setHomeOrientation(0);
            pushConfig.setAudioChannels(2);

            pusher.setRenderRotation(90);
            pusher.setConfig(pushConfig);


            /**主动捕获电话状态变化*/
            phoneListener = new PhoneStateHandler(pusher);
            TelephonyManager telephonyManager = (TelephonyManager) activity.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            // Uses the application context's telephony service, and listens only for call state
            // changes.
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
        pusher.setVideoQuality(2, false, false);
        videoView.enableHardwareDecode(true);
        // The camera preview is attached to videoView before publishing starts on the given URL.
        pusher.startCameraPreview(videoView);
        pusher.startPusher(rtmpUrl);//推流
    }

    /**
     * Widens the dialog to the full display width and asks for the keyboard to be visible each
     * time it is shown.
     */
    public void showInputDialog() {
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = inputDialog.getWindow().getAttributes();
        layoutParams.width = display.getWidth();
        inputDialog.getWindow().setAttributes(layoutParams);
        inputDialog.setCancelable(true);
        inputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        inputDialog.show();
    }

    /**
     * flag is computed before the null check, but flashOn changes only after turnOnFlashLight
     * returns true, and the button image is then swapped to match.
     */
    public void toggleFlash() {
        boolean flag = !flashOn;
        // The flag flips only when the pusher accepts the change; otherwise the user is told to
        // switch to the rear camera. Before startPush there is no camera to light.
        if (pusher == null) {
            return;
        }
        if (pusher.turnOnFlashLight(flag)) {
            flashOn = !flashOn;
            view.getFlashButton().setBackgroundDrawable(flashOn ? activity.getResources().getDrawable(R.drawable.icon_flash_pressed)
                    : activity.getResources().getDrawable(R.drawable.icon_flash));

        } else AppToast.show("请切换后摄像头");
    }

    public void switchCamera() {
        if (pusher != null) {
            pusher.switchCamera();
        }
    }

    /**
     * isAdded tells whether the fragment dialog is showing, so repeated calls alternate between
     * show and dismiss.
     */
    public void toggleBeautyDialog() {
        if (beautyDialog.isAdded()) {
            beautyDialog.dismiss();
        } else {
            beautyDialog.show(activity.getFragmentManager(), "");
        }
    }

    @Override
    public void onPushEvent(int event, Bundle param) {
        System.out.println("i------>--" + "----------" + param);
    }

    /**
     * pausePush and resumePush have no effect until startPush has created the pusher.
     */
    public void pausePush() {
        if (pusher != null) {
            System.out.println("停止推流");
            pusher.pausePusher();
        }
    }

    public void resumePush() {
        if (pusher != null) {
            pusher.resumePusher();
        }
    }

    /**
     * The text is echoed locally as "我" with the app user's avatar before it goes to the chat
     * room, so it appears even before the room answers.
     */
    @Override
    public void onSend(String text, boolean barrage) {
        ChatMessage message = new ChatMessage();
        message.setAvatar(PhoneLiveApplication.userHead);
        message.setName("我");
        message.setContent(text);
        message.setSelf(false);
        message.setType(0);
        postMessage(message);
        liveRoom.sendTextMessage(text);
    }

    /**
     * value tells which setting changed: 1 and 2 both reapply the whole beauty filter, 3 sets face
     * slim, 4 sets eye scale, 5 sets a filter bitmap, 6 sets a motion template, and 7 sets a green
     * screen file. Before the pusher exists, each change is dropped here.
     */
    @Override
    public void onBeautyChanged(BeautyDialog.BeautyParams params, int value) {
        switch (value) {
            case 1:
            case 2:
                if (pusher != null) {
                    pusher.setBeautyFilter(params.beautyStyle, params.beautyLevel, params.whiteningLevel, params.ruddyLevel);
                }
                break;
            case 3:
                if (pusher != null) {
                    pusher.setFaceSlimLevel(params.faceSlimLevel);
                }
                break;
            case 4:
                if (pusher != null) {
                    pusher.setEyeScaleLevel(params.eyeScaleLevel);
                }
                break;
            case 5:
                if (pusher != null) {
                    // loadFilter returns null for an index outside 1 to 8, and that null is passed
                    // on as is.
                    pusher.setFilter(FilterUtils.loadFilter(activity.getResources(), params.filterIndex));
                }
                break;
            case 6:
                if (pusher != null) {
                    pusher.setMotionTmpl(params.motionTmplPath);
                }
                break;
            case 7:
                if (pusher != null) {
                    pusher.setGreenScreenFile(FilterUtils.getGreenScreenFile(params.greenScreenIndex));
                }
                break;
        }
    }

    /**
     * The preview is stopped before the push. Nothing was started when the IM login failed.
     */
    public void stopPush() {
        if (pusher == null) {
            return;
        }
        pusher.stopCameraPreview(true);
        pusher.stopPusher();
    }
}
