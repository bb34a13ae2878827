/*
 * Runs a paid one-to-one consultation chat between the current user and a lawyer over Tencent IM.
 * initData starts the room-info request and opens the C2C conversation; the room-info response
 * stores room id, remaining seconds, refund state and the lawyer's avatar, then setupChatView
 * builds the list, panels and countdown and loads the newest history page. Pulling down loads
 * older pages anchored at lastMessage, onNewMessages appends the lawyer's incoming messages, and
 * own sends appear at once, are updated by the IM callback, and are copied to the server by
 * sendSms.
 */
package com.valtara.com.activity.lawychat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valtara.com.R;
import com.valtara.com.Views.dialog.RefundConfirmDialog;
import com.valtara.com.activity.BaseActivity;
import com.valtara.com.activity.FullImageActivity;
import com.valtara.com.activity.LawyerPayActivity;
import com.valtara.com.activity.MyAskListActivity;
import com.valtara.com.activity.lawychat.adapter.ChatMessageAdapter;
import com.valtara.com.activity.lawychat.adapter.ChatPagerAdapter;
import com.valtara.com.activity.lawychat.bean.ChatMessage;
import com.valtara.com.activity.lawychat.bean.ImagePosition;
import com.valtara.com.activity.lawychat.fragment.ChatFunctionFragment;
import com.valtara.com.activity.lawychat.widget.EmotionKeyboardHelper;
import com.valtara.com.activity.lawychat.widget.NoScrollViewPager;
import com.valtara.com.activity.lawychat.widget.StateButton;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.event.BooleanHolder;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.FileUtil;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.MessageNotifier;
import com.valtara.com.utils.TimeUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMMessageOfflinePushSettings;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LawyerChatActivity extends BaseActivity implements TIMMessageListener {


    @BindView(R.id.rootView)
    LinearLayout mrootView;         //整体
    @BindView(R.id.title_name)
    TextView mTitleName;            //title名称
    @BindView(R.id.title_right_btn)
    TextView mTitleRightBtn;      //退款
    @BindView(R.id.back_per_info)
    RelativeLayout mBackPerInfo;    //返回
    @BindView(R.id.iv_back)
    ImageView mIvBack;              //返回
    @BindView(R.id.continue_ask)
    TextView mConinueAsk;
    @BindView(R.id.input_layout)
    LinearLayout mInputLayout;
    @BindView(R.id.chat_list)
    EasyRecyclerView chatList;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.emotion_add)
    ImageView emotionAdd;
    @BindView(R.id.emotion_send)
    StateButton emotionSend;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.emotion_layout)
    RelativeLayout emotionLayout;


    //聊天消息适配器
    private ChatMessageAdapter chatAdapter;

    //聊天消息内容实体类
    private List<ChatMessage> messages = new ArrayList<>();
    //线性布局
    private LinearLayoutManager layoutManager;

    /**
     * Last visible adapter position, captured on every scroll-state change; addMessages uses it to
     * keep the reader's place after older messages are inserted at the top.
     */
    private int lastVisiblePosition;

    //键盘显示隐藏帮助类
    private EmotionKeyboardHelper emotionHelper;

    //拍照上传图片
    private Uri photoUri;
    /**
     * Remaining consultation time in seconds as the room info gives it; 0 takes the ended branch
     * in setupChatView, and below 2700 (45 minutes) sets isAskTimeShort.
     */
    private int askTime;
    private String lawyerIdentifier;
    private String lawyerHeadUrl;
    /**
     * Server room id, filled only by loadRoomInfo; sendSms, openPayPage and applyRefund all send
     * it, so they depend on the room info having arrived.
     */
    private String roomId;
    private CountDownTimer countDownTimer = null;
    private boolean hasLawyerMessage = false;       //是否有律师回复的消息
    private boolean isAskTimeShort = false;     //咨询时间剩余不足45分钟
    /**
     * Chooses where addMessages puts a chunk: false appends at the bottom, true inserts at the
     * top; pull-to-refresh sets it.
     */
    private boolean isLoadingMore;
    /**
     * Set by any incoming IM batch or by a server "ok" from sendSms; onDestroy posts
     * BooleanHolder(true) only when it is set.
     */
    private boolean hasSyncedMessages;                  //是否同步过消息
    private TIMConversation conversation;
    private TIMConversationExt conversationExt;
    /**
     * Last element of the most recent history page, passed back to loadHistory as the anchor for
     * the next page; null asks for the page starting at the newest message.
     */
    private TIMMessage lastMessage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lawyer_chat;
    }

    @Override
    protected void initData() {
        // The lawyer's IM identifier: it is the C2C peer, the room-info lookup key and the sender
        // filter in onNewMessages.
        lawyerIdentifier = getIntent().getStringExtra("identifier");
        mTitleRightBtn.setText("退款");
        mTitleRightBtn.setTextColor(Color.argb(255, 255, 255, 255));
        System.out.println("mLawyerIdentifier---->" + lawyerIdentifier);
        // This is asynchronous. UI setup (setupChatView) and the first history load only happen
        // once the room info comes back with code 0. Until then the chat list has no adapter.
        loadRoomInfo();

        // 获取会话扩展实例
        conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, lawyerIdentifier);
        TIMManager.getInstance().addMessageListener(this);      //添加消息监听
        // conversationExt is assigned in this same synchronous call, so it exists before the
        // room-info response can reach setupChatView and loadHistory.
        conversationExt = new TIMConversationExt(conversation);
    }


    /**
     * 获取更多历史消息
     */
    public void loadHistory(TIMMessage message) {
        // Asks the SDK for up to 15 messages starting from the anchor message; setupChatView
        // passes null for the first page and the refresh listener passes lastMessage.
        conversationExt.getMessage(15, message, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                handleHistory(timMessages);
            }

            @Override
            public void onError(int i, String s) {
                System.out.println("get message failed. code: " + i + " errmsg: " + s);
            }

            private void handleHistory(List<TIMMessage> msgList) {
                // The refresh spinner is stopped first so it also ends when the page comes back
                // empty.
                chatList.setRefreshing(false);
                if (msgList == null || msgList.size() == 0) {
                    AppToast.show("没有更多消息");
                    return;
                }
                // The last element of the returned list is kept as the anchor, so the next pull
                // continues from where this page ended.
                lastMessage = msgList.get(msgList.size() - 1);
                ArrayList<ChatMessage> msgs = new ArrayList<>();
                // The returned list is walked from its end to its start, so msgs holds the page in
                // reverse of the SDK's order. Each element becomes its own row, so a message with
                // a text and an image element yields two ChatMessages.
                for (int i = msgList.size() - 1; i >= 0; i--) {
                    TIMMessage msg = msgList.get(i);
                    boolean sentBySelf = msg.isSelf();
                    if (!sentBySelf) {
                        // Any message not sent by the current user counts as a lawyer reply;
                        // addMessages then hides the refund button.
                        hasLawyerMessage = true;
                    }
                    for (int j = 0; j < msg.getElementCount(); ++j) {
                        if (msg.getElement(j) == null) continue;
                        TIMElem elem = msg.getElement(j);
                        //获取当前元素的类型
                        TIMElemType elemType = elem.getType();
                        // 文本
                        if (elemType == TIMElemType.Text) {
                            String text = ((TIMTextElem) elem).getText();
                            ChatMessage chatMessage = new ChatMessage();
                            // History rows get send state 5, the same value a confirmed send gets
                            // in sendTextMessage; type 1 marks the other side and type 2 the
                            // user's own messages.
                            chatMessage.setSendState(5);
                            chatMessage.setContent(text);
                            if (!sentBySelf) {
                                chatMessage.setHeadUrl(lawyerHeadUrl);
                                chatMessage.setType(1);
                            } else {
                                chatMessage.setHeadUrl(PhoneLiveApplication.userHead);
                                chatMessage.setType(2);
                            }
                            msgs.add(chatMessage);
                        } else if (elemType == TIMElemType.Image) {
                            ArrayList<TIMImage> images = ((TIMImageElem) elem).getImageList();
                            // An image element with an empty image list leaves the element loop
                            // for this message through break, so any later elements of the same
                            // message are skipped.
                            if (images.size() == 0) break;

                            // Only the first entry of the image list supplies the URL.
                            String url = images.get(0).getUrl();
                            ChatMessage chatMessage = new ChatMessage();
                            chatMessage.setImageUrl(url);
                            chatMessage.setSendState(5);
                            if (!msg.isSelf()) {
                                chatMessage.setHeadUrl(lawyerHeadUrl);
                                chatMessage.setType(1);
                            } else {
                                chatMessage.setHeadUrl(PhoneLiveApplication.userHead);
                                chatMessage.setType(2);
                            }
                            msgs.add(chatMessage);
                        }
                    }
                }
                addMessages(msgs);
            }
        });
    }

    /**
     * Runs only from a successful loadRoomInfo, after askTime, refundState and lawyerHeadUrl are
     * set. The adapter is attached before the final loadHistory call because handleHistory and
     * addMessages write into chatAdapter.
     */
    public void setupChatView() {
        mrootView.setBackgroundResource(R.drawable.bg_nothing_home);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);//布局延伸到状态栏
        mTitleLayout.setBackgroundColor(Color.argb(255, 236, 18, 16));
        mIvBack.setImageResource(R.drawable.back_chat);
        mTitleName.setTextColor(Color.argb(255, 255, 255, 255));

        // A refunded room is closed whatever askTime says: input hidden, the label shows the
        // refunded text, it cannot be clicked, and no countdown starts.
        if ("1".equals(refundState)) {
            mInputLayout.setVisibility(View.GONE);
            mConinueAsk.setText("已退款");
            mConinueAsk.setClickable(false);
            mConinueAsk.setVisibility(View.VISIBLE);
        } else if (askTime == 0) {
            updateAskTimeState(false, 0);
        } else {
            updateAskTimeState(true, askTime);
            // The remaining seconds are turned into an absolute deadline in epoch seconds; e.g.
            // askTime 3600 at a clock of 1000 s gives 4600.
            startCountDown(System.currentTimeMillis() / 1000 + Long.valueOf(askTime));
        }

        // The function pager holds a single ChatFunctionFragment, whose photo URI is read back in
        // onActivityResult for camera results.
        fragments = new ArrayList<>();
        functionFragment = new ChatFunctionFragment();
        fragments.add(functionFragment);
        pagerAdapter = new ChatPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        viewpager.setCurrentItem(0);

        //表情面板与软键盘切换
        emotionHelper = EmotionKeyboardHelper.with(this)
                .setEmotionView(emotionLayout)
                .setViewPager(viewpager)
                .bindToContent(chatList)
                .bindToEditText(editText)
                .bindToEmotionButton(emotionAdd)
                .bindToSendButton(emotionSend).build();

        // The list uses a plain vertical LinearLayoutManager; the scroll listener below reads
        // positions from it.
        chatAdapter = new ChatMessageAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        chatList.setLayoutManager(layoutManager);
        chatList.setAdapter(chatAdapter);

        //滑动复位
        chatList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the list cancels the adapter handler's pending callbacks and closes
                // both the emotion panel and the keyboard; returning false lets the list still
                // scroll.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    chatAdapter.handler.removeCallbacksAndMessages(null);
                    emotionHelper.hideEmotionLayout(false);//隐藏表情布局
                    emotionHelper.hideSoftInput();//隐藏键盘
                }
                return false;
            }
        });

        chatList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The position is recorded for every state change, so the value addMessages reads
                // is the one from the latest scroll.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    lastVisiblePosition = linearManager.findLastVisibleItemPosition();
                }

                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // Dragging behaves like a touch: pending adapter callbacks are dropped and
                        // the panel and keyboard close.
                        chatAdapter.handler.removeCallbacksAndMessages(null);
                        emotionHelper.hideEmotionLayout(false);
                        emotionHelper.hideSoftInput();//隐藏键盘
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // When scrolling stops, pending adapter callbacks are cleared before the
                        // whole list is redrawn.
                        chatAdapter.handler.removeCallbacksAndMessages(null);
                        chatAdapter.notifyDataSetChanged();     //刷新列表
                        break;
                }
            }
        });

        chatList.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The flag must be set before loading so that addMessages inserts the older page
                // at the top instead of appending it.
                isLoadingMore = true;
                loadHistory(lastMessage);
            }
        });

        //聊天图片条目监听
        chatAdapter.setItemListener(imageClickListener);
        // The first page loads with a null anchor while isLoadingMore is still false, so it is
        // appended and the list scrolls to the bottom.
        loadHistory(null);
    }

    @SuppressLint("SetTextI18n")
    public void updateAskTimeState(boolean opened, int askTime) {
        if (opened) {
            mTitleName.setText(TimeUtils.formatMinutes(System.currentTimeMillis() / 1000 + Long.valueOf(askTime)) + "分钟后结束");
            mInputLayout.setVisibility(View.VISIBLE);
            mConinueAsk.setVisibility(View.GONE);
        } else {
            mTitleName.setText("咨询时间已结束");
            mInputLayout.setVisibility(View.GONE);
            mConinueAsk.setVisibility(View.VISIBLE);
        }
    }

    /**
     * seconds is an absolute deadline in epoch seconds, not a duration. The timer length is
     * deadline*1000 minus the current millis, ticking every 1000 ms; e.g. deadline 4600 s at
     * 1,000,000 ms runs 3,600,000 ms, which is 60 minutes.
     */
    public void startCountDown(final Long seconds) {
        countDownTimer = new CountDownTimer(seconds * 1000 - System.currentTimeMillis(), 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining seconds are recomputed from the wall clock on every tick instead of
                // being taken from millisUntilFinished.
                long surplusTime = seconds - System.currentTimeMillis() / 1000;
                System.out.println("剩余时间：--->" + millisUntilFinished / 1000 + "  秒");
                // 45*60*1000 is 2,700,000 ms. Below that, while no lawyer reply has been seen and
                // the role is not 3, the refund button is shown; the tick only ever shows it,
                // never hides it.
                if (45 * 60 * 1000 > millisUntilFinished && !hasLawyerMessage) {        //剩余不足45分钟且律师没有回复消息，显示退款
                    if (3 != PhoneLiveApplication.role) {
                        mTitleRightBtn.setVisibility(View.VISIBLE);
                    }
                }
                mTitleName.setText(TimeUtils.formatMinutes(surplusTime) + "分钟后结束");
            }

            @Override
            public void onFinish() {
                // At the deadline the input bar closes and the continue button appears.
                updateAskTimeState(false, 0);
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // The IM listener is removed and the timer cancelled so that neither reaches this
        // activity's views after it is destroyed.
        super.onDestroy();
        if (hasSyncedMessages) {
            EventBus.getDefault().post(new BooleanHolder(true));
        }
        TIMManager.getInstance().removeMessageListener(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        MessageNotifier.getInstance().suspend();
    }

    @Override
    public void onBackPressed() {
        // Back always opens the ask list and finishes this screen instead of returning to the
        // previous one.
        activity.startActivity(new Intent(activity, MyAskListActivity.class));
        finish();
    }

    @OnClick({R.id.back_per_info, R.id.continue_ask, R.id.emotion_add, R.id.emotion_send, R.id.title_right_btn})
    public void onViewClicked(View view) {
        // Every id bound with @OnClick arrives here and is told apart by view id.
        switch (view.getId()) {
            case R.id.back_per_info:
                activity.startActivity(new Intent(activity, MyAskListActivity.class));
                finish();
                break;
            case R.id.continue_ask:
                openPayPage();
                break;
            case R.id.emotion_send:
                sendTextMessage();
                break;
            case R.id.title_right_btn:
                // The dialog is created once and reused; setListener runs on every click and
                // replaces the earlier listener.
                if (refundDialog == null) {
                    refundDialog = new RefundConfirmDialog(this, R.style.custom_dialog2);
                }
                refundDialog.show();
                refundDialog.setListener(new RefundConfirmDialog.RefundListener() {
                    @Override
                    public void onConfirm() {
                        // The screen switches to the refunding state before the request is sent;
                        // applyRefund changes the label again only on a server "ok".
                        mInputLayout.setVisibility(View.GONE);
                        mConinueAsk.setText("正在退款..");
                        mConinueAsk.setClickable(false);
                        mConinueAsk.setVisibility(View.VISIBLE);
                        applyRefund();
                    }
                });
                break;
        }
    }

    private void sendTextMessage() {
        // After a send, the emotion button takes the send button's place again.
        emotionAdd.setVisibility(View.VISIBLE);
        emotionSend.setVisibility(View.GONE);

        TIMMessage msg = new TIMMessage();
        TIMTextElem textElem = new TIMTextElem();
        textElem.setText(editText.getText().toString());
        // A non-zero result means the element was not added; the method returns before anything is
        // shown or the input is cleared, so the typed text stays in the box.
        if (msg.addElement(textElem) != 0) {
            System.out.println("添加消息失败");
            return;
        }

        // The row is shown at once with state 3; the callback later changes this same object to 4
        // on error or 5 on success and redraws the list.
        final ChatMessage chatMessage = new ChatMessage();
        chatMessage.setHeadUrl(PhoneLiveApplication.userHead);
        chatMessage.setContent(editText.getText().toString());
        chatMessage.setType(2);
        chatMessage.setSendState(3);
        addMessage(chatMessage);

        // The box is cleared only after its text has been copied into both the IM element and
        // chatMessage.
        editText.setText("");

        setOfflinePushSettings(msg, chatMessage.getContent());

        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                System.out.println("发送消息失败. code: " + code + " errmsg: " + desc);
                chatMessage.setSendState(4);
                chatAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                System.out.println("发送成功");
                String sms = chatMessage.getContent();
                // Only sends the IM server accepted are copied to the server through sendSms.
                sendSms(sms);
                chatMessage.setSendState(5);
                chatAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 添加多条消息到聊天界面
     */
    public void addMessages(List<ChatMessage> chatMessages) {
        // messages takes the chunk at the same end as the adapter, so onImageClick can index
        // messages by adapter position.
        messages.addAll(isLoadingMore ? 0 : messages.size(), chatMessages);
        // lastVisiblePosition here is the value from the last scroll-state change, not the current
        // one.
        System.out.println("lastItemPosition------>2---->" + lastVisiblePosition);
        if (isLoadingMore) {
            chatAdapter.insertAll(chatMessages, 0);
            // Scrolls so the previously viewed row stays in view: e.g. lastVisiblePosition 7 with
            // 15 rows prepended gives 7-1+15 = 21, where old row 6 now sits.
            chatList.scrollToPosition(lastVisiblePosition - 1 + chatMessages.size());
        } else {
            chatAdapter.addAll(chatMessages);
            chatList.scrollToPosition(chatAdapter.getCount() - 1);
        }

        System.out.println("askTimeSurplus-->" + isAskTimeShort + "--isHasLawyerMsg-->" + hasLawyerMessage + "--mIs_tuikuan-->" + "1".equals(refundState));
        // The refund button appears only when time is short, no lawyer reply has been seen, the
        // role is not 3 and the room is not refunded.
        if (isAskTimeShort && !hasLawyerMessage && 3 != PhoneLiveApplication.role && !"1".equals(refundState)) {
            mTitleRightBtn.setVisibility(View.VISIBLE);
        }
        // Any lawyer reply hides the button, overriding the check above and what the countdown
        // showed.
        if (hasLawyerMessage) {
            mTitleRightBtn.setVisibility(View.GONE);
        }

    }

    /**
     * 添加一条消息到聊天界面
     */
    public void addMessage(ChatMessage chatMessage) {
        // Always appends to both the backing list and the adapter so their positions stay equal,
        // then scrolls to the newest row.
        messages.add(chatMessage);
        chatAdapter.add(chatMessage);
        chatList.scrollToPosition(chatAdapter.getCount() - 1);
    }

    //腾讯im消息监听接口
    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        // The flag is set for every batch, before the adapter check and before any filtering by
        // sender.
        hasSyncedMessages = true;
        if (chatAdapter == null) {
            // The first history load after the room info returns includes these messages.
            return false;
        }
        // The batch is walked from its end to its start, and each appended element scrolls the
        // list to the bottom.
        for (int i = list.size() - 1; i >= 0; i--) {
            TIMMessage item = list.get(i);
            for (int j = 0; j < item.getElementCount(); ++j) {
                if (item.getElement(j) == null) continue;
                TIMElem elem = item.getElement(j);
                //获取当前元素的类型
                TIMElemType elemType = elem.getType();
                // 对方发来的消息
                if (lawyerIdentifier != null && lawyerIdentifier.equals(item.getSender())) {
                    hasLawyerMessage = true;
                    if (elemType == TIMElemType.Text) {
                        //处理文本消息
                        String text = ((TIMTextElem) elem).getText();
                        ChatMessage chatMessage = new ChatMessage();
                        chatMessage.setHeadUrl(lawyerHeadUrl);
                        chatMessage.setContent(text);
                        chatMessage.setType(1);
                        // Every shown element plays the sound through a new MediaPlayer; these
                        // rows get no send state.
                        MediaPlayer.create(this, R.raw.send_msg).start();
                        addMessage(chatMessage);
                    } else if (elemType == TIMElemType.Image) {
                        //处理图片消息
                        ArrayList<TIMImage> images = ((TIMImageElem) elem).getImageList();
                        // Only the first entry of the image list supplies the URL.
                        TIMImage timImage = images.get(0);
                        String url = timImage.getUrl();
                        ChatMessage chatMessage = new ChatMessage();
                        chatMessage.setHeadUrl(lawyerHeadUrl);
                        chatMessage.setImageUrl(url);
                        chatMessage.setType(1);
                        MediaPlayer.create(this, R.raw.send_msg).start();
                        addMessage(chatMessage);
                    }
                }
            }
        }
        return false;
    }

    private ChatMessageAdapter.MessageItemListener imageClickListener = new ChatMessageAdapter.MessageItemListener() {
        @Override
        public void onImageClick(View view, int position) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            ImagePosition imagePosition = new ImagePosition();
            imagePosition.setX(location[0]);//获取点击图片的位置
            imagePosition.setY(location[1]);
            imagePosition.setWidth(view.getWidth());
            imagePosition.setHeight(view.getHeight());
            imagePosition.setUrl(messages.get(position).getImageUrl());
            // The image's screen rectangle and URL are posted sticky, so FullImageActivity can
            // still read them after it starts; passing 0,0 to overridePendingTransition turns off
            // the switch animation.
            EventBus.getDefault().postSticky(imagePosition);
            startActivity(new Intent(LawyerChatActivity.this, FullImageActivity.class));
            overridePendingTransition(0, 0);
        }

        @Override
        public void onItemClick(int position) {

        }

        @Override
        public void onIconClick(ImageView imgView, int position) {
        }
    };

    /**
     * fragments, pagerAdapter and functionFragment are built in setupChatView; refundDialog is
     * created on the first refund click.
     */
    private ArrayList<Fragment> fragments;
    private ChatPagerAdapter pagerAdapter;
    private ChatFunctionFragment functionFragment;
    private RefundConfirmDialog refundDialog;
    /**
     * Refund flag from the room info; "1" is treated as already refunded by setupChatView and
     * addMessages.
     */
    private String refundState;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results returned with RESULT_OK are handled; cancelled picks and payments change
        // nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 6001:          //发送拍照图片
                    // For request 6001 the image URI is taken from the function fragment, not from
                    // data.
                    photoUri = functionFragment.getPhotoUri();
                    System.out.println("拍照片的路径--->" + photoUri);
                    sendImageMessage();
                    break;
                case 6002:                //发送相册图片
                    // For request 6002 the picked image's URI comes from the returned intent.
                    photoUri = data.getData();
                    System.out.println("图片的路径--->" + photoUri);
                    sendImageMessage();
                    break;
                case 9001:              //支付返回
                    // Request 9001 is the one openPayPage uses; the purchased seconds, 0 if
                    // absent, reopen the input and start a new countdown.
                    int time = data.getIntExtra("time", 0);
                    updateAskTimeState(true, time);
                    startCountDown(System.currentTimeMillis() / 1000 + Long.valueOf(time));
                    break;
            }
        }
    }

    /**
     * Attaches offline push settings to msg before it is sent; desc becomes the push text, the
     * message text or "[图片]".
     */
    public void setOfflinePushSettings(TIMMessage msg, String desc) {
        //离线推送设置
        TIMMessageOfflinePushSettings offlinePushSettings = new TIMMessageOfflinePushSettings();
        offlinePushSettings.setEnabled(true); //开启推送
        offlinePushSettings.setDescr(desc); //离线推送文本

        // send_identifier is the current user's IM id, encoded as UTF-8 JSON bytes; if either
        // exception occurs it is only printed and the settings are attached without this extra
        // field.
        JSONObject extObj = new JSONObject();
        try {
            extObj.put("send_identifier", PhoneLiveApplication.identifier);
            offlinePushSettings.setExt(extObj.toString().getBytes("utf-8"));  //设置自定义推送字段
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        // The Android notification uses the user's name as title, custom notify mode and a sound
        // resource from this app's package.
        TIMMessageOfflinePushSettings.AndroidSettings androidSettings = new TIMMessageOfflinePushSettings.AndroidSettings();
        androidSettings.setTitle(PhoneLiveApplication.userName); //推送消息展示标题
        androidSettings.setNotifyMode(TIMMessageOfflinePushSettings.NotifyMode.Custom); //推送通知栏展示，支持默认展示和自定义扩展
        android.net.Uri sound = android.net.Uri.parse("android.resource://" + getPackageName() + "/2131623937");
        androidSettings.setSound(sound);  //推送TIPS声音
        offlinePushSettings.setAndroidSettings(androidSettings);

        TIMMessageOfflinePushSettings.IOSSettings iosSettings = new TIMMessageOfflinePushSettings.IOSSettings();
        iosSettings.setBadgeEnabled(true); //设置角标
        iosSettings.setSound("/path/to/sound/file"); //设置推送TIPS
        // Only offlinePushSettings, carrying the Android settings, is attached to the message.
        msg.setOfflinePushSettings(offlinePushSettings);
    }

    /**
     * 发送拍照或相册选择的图片消息
     */
    private void sendImageMessage() {
        final ChatMessage chatMessage = new ChatMessage();

        TIMMessage msg = new TIMMessage();
        TIMImageElem topImageElem = new TIMImageElem();

        // The file path handed to the IM element is resolved from the URI, while the preview row
        // below shows the URI string itself.
        System.out.println("imgPath-->" + FileUtil.getPath(activity, photoUri));
        topImageElem.setPath(FileUtil.getPath(activity, photoUri));
        if (msg.addElement(topImageElem) != 0) {
            System.out.println("添加图片消息失败");
            // A rejected image element shows a failure toast and adds no row.
            AppToast.show("发送失败");
            return;
        }

        chatMessage.setHeadUrl(PhoneLiveApplication.userHead);
        chatMessage.setImageUrl(String.valueOf(photoUri));
        chatMessage.setType(2);
        chatMessage.setSendState(3);
        addMessage(chatMessage);

        setOfflinePushSettings(msg, "[图片]");

        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                System.out.println("发送消息失败. code: " + code + " errmsg: " + desc);
                chatMessage.setSendState(4);
                chatAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                System.out.println("发送成功");
                chatMessage.setSendState(5);
                // The server copy of an image message carries only the text "[图片]".
                sendSms("[图片]");
                chatAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Posts the sent text with the room id and the user's id and token to the server. A body "add"
     * of "ok" sets hasSyncedMessages, a non-zero code shows the server's message, and failures are
     * ignored.
     */
    public void sendSms(String sms) {
        JsonRequest jsonRequest = new JsonRequest(this);
        Map<Object, Object> headParamsMap = new HashMap<>();
        headParamsMap.put("userid", PhoneLiveApplication.userId);
        headParamsMap.put("token", PhoneLiveApplication.token);

        Map<Object, Object> bodyParams = new HashMap<>();
        bodyParams.put("room_id", roomId);
        bodyParams.put("sms", sms);

        jsonRequest.requestForResult(headParamsMap, bodyParams, ApiUrls.roomSmsAddUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String response, Gson mGson) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject header = jsonObject.getJSONObject("header");
                    int code = header.getInt("code");
                    if (code == 0) {
                        JSONObject body = jsonObject.getJSONObject("body");
                        String add = body.getString("add");
                        if ("ok".equals(add)) {
                            hasSyncedMessages = true;
                        }

                    } else {
                        AppToast.show(header.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaile(Object object) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MessageNotifier.getInstance().cancelNotification();
    }

    /**
     * Asks the server for the room's prices and opens LawyerPayActivity with them; its result
     * returns through onActivityResult as request 9001.
     */
    public void openPayPage() {
        JsonRequest jsonRequest = new JsonRequest(this);
        Map<Object, Object> headParamsMap = new HashMap<>();
        headParamsMap.put("userid", PhoneLiveApplication.userId);
        headParamsMap.put("token", PhoneLiveApplication.token);

        Map<Object, Object> bodyParamsMap = new HashMap<>();
        bodyParamsMap.put("room_id", roomId);

        jsonRequest.requestForResult(headParamsMap, bodyParamsMap, ApiUrls.zxPriceUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String response, Gson mGson) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject header = jsonObject.getJSONObject("header");
                    int code = header.getInt("code");
                    if (code == 0) {
                        JSONObject body = jsonObject.getJSONObject("body");
                        JSONObject price = body.getJSONObject("price");
                        String service_price = price.getString("fw_price");
                        String urgent = price.getString("jiaji_price");
                        Intent intent = new Intent(activity, LawyerPayActivity.class);
                        // org.json's getString gives the text "null" for a JSON null, so that
                        // string is treated as no price.
                        if (service_price != null && !"null".equals(service_price)) {
                            intent.putExtra("service_price", Integer.valueOf(service_price));
                        }

                        if (urgent != null && !"null".equals(urgent)) {
                            intent.putExtra("urgent", Integer.valueOf(urgent));
                        }
                        intent.putExtra("roomid", roomId);
                        intent.putExtra("type", 5);
                        intent.putExtra("urgent", 0);
                        activity.startActivityForResult(intent, 9001);
                    } else {
                        AppToast.show(header.getString("msg"));
                        System.out.println("code不等于0----" + response);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaile(Object object) {
            }
        });
    }

    /**
     * Sends both identifiers to find the shared room; a code-0 reply fills the room fields and
     * then builds the chat screen through setupChatView.
     */
    public void loadRoomInfo() {
        JsonRequest jsonRequest = new JsonRequest(this);
        Map<Object, Object> headParamsMap = new HashMap<>();
        headParamsMap.put("userid", PhoneLiveApplication.userId);
        headParamsMap.put("token", PhoneLiveApplication.token);

        Map<Object, Object> bodyParams = new HashMap<>();
        bodyParams.put("identifier1", PhoneLiveApplication.identifier);
        bodyParams.put("identifier2", lawyerIdentifier);

        jsonRequest.requestForResult(headParamsMap, bodyParams, ApiUrls.getSmsRoomUrl, new JsonRequest.ResultCallback() {

            @Override
            public void onSuccess(String response, Gson mGson) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject header = jsonObject.getJSONObject("header");
                    int code = header.getInt("code");
                    if (code == 0) {
                        JSONObject body = jsonObject.getJSONObject("body");
                        JSONObject rooms = body.getJSONObject("rooms");
                        // time is read as a string and parsed into seconds.
                        askTime = Integer.parseInt(rooms.getString("time"));
                        roomId = rooms.getString("room_id");
                        refundState = rooms.getString("is_tuikuan");
                        String from_identifier = rooms.getString("from_identifier");
                        // The avatar is taken from the side of the room that is not the current
                        // user: "to" when the user opened the room, otherwise "from".
                        if (PhoneLiveApplication.identifier.equals(from_identifier)) {
                            lawyerHeadUrl = rooms.getString("to_imgatt");
                        } else {
                            lawyerHeadUrl = rooms.getString("from_imgatt");
                        }

                        System.out.println("mRooid:" + roomId + "-----mLawyerIdentifier:"
                                + lawyerIdentifier + "---------mAskTime:" + askTime + "-------mLawyerHead:" + lawyerHeadUrl);

                        // 45*60 is 2700 seconds; below that, addMessages may show the refund
                        // button.
                        if (askTime < 45 * 60) {
                            isAskTimeShort = true;
                        }
                        // The screen is built only on code 0; on any other code only a toast
                        // appears and the list never gets an adapter.
                        setupChatView();
                    } else {
                        AppToast.show(header.getString("msg"));
                        System.out.println("code不等于0----" + response);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaile(Object object) {
            }
        });
    }

    /**
     * Asks the server to refund the room; a body "add" of "ok" changes the label to refunded, and
     * a non-zero code shows the server's message.
     */
    public void applyRefund() {
        JsonRequest jsonRequest = new JsonRequest(this);
        Map<Object, Object> headParamsMap = new HashMap<>();
        headParamsMap.put("userid", PhoneLiveApplication.userId);
        headParamsMap.put("token", PhoneLiveApplication.token);

        Map<Object, Object> bodyParamsMap = new HashMap<>();
        bodyParamsMap.put("room_id", roomId);

        jsonRequest.requestForResult(headParamsMap, bodyParamsMap, ApiUrls.smsRefundUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String response, Gson mGson) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject header = jsonObject.getJSONObject("header");
                    int code = header.getInt("code");
                    if (code == 0) {
                        JSONObject body = jsonObject.getJSONObject("body");
                        String add = body.getString("add");
                        if ("ok".equals(add)) {
                            mConinueAsk.setText("已退款");
                        }

                    } else {
                        AppToast.show(header.getString("msg"));
                        System.out.println("code不等于0----" + response);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaile(Object object) {
            }
        });
    }
}
