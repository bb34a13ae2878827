package com.valtara.com.activity.live;

import android.os.Handler;
import android.os.Looper;

import com.valtara.com.activity.live.chat.bean.ChatEventInfo;
import com.valtara.com.app.PhoneLiveApplication;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import java.nio.charset.Charset;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The chat of the live room the user is in, over the room's IM group. Every message carries a
 * custom element with the sender's name and avatar and a command: 1 a text line, 2 someone
 * joined, 3 someone left, other numbers the screens' own (5 and 7 gifts, ...). A text line also
 * has the text as its first element. Messages of others in the room come back as chat events.
 * There is one shared instance, and its listener is the screen showing the room.
 */
public class LiveChatPresenter implements TIMMessageListener {
    private static final int CMD_TEXT = 1;
    private static final int CMD_JOIN = 2;
    private static final int CMD_LEAVE = 3;
    /** The send result when no room was joined. */
    private static final int ERR_NO_ROOM = -1;
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Made once, at class load. It holds one listener at a time, the last one set.
     */
    private static final LiveChatPresenter INSTANCE = new LiveChatPresenter();

    /**
     * Login results and the join message are posted here, so they run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LiveChatListener listener;
    private TIMConversation group;

    public interface LiveChatListener {
        /** The user is in the room's chat, and the others were told. */
        void onConnected();

        /** The IM login's result: code 0 when it succeeded. */
        void onLoginResult(int code, String desc);

        /** A message of someone else in the room: msg is the text line, or the command's text. */
        void onChatEvent(int event, ChatEventInfo eventInfo, String msg);

        /** code 0 when the message reached the room. */
        void onSendMessageResult(int code, TIMMessage message);
    }

    public static LiveChatPresenter getInstance() {
        return INSTANCE;
    }

    public void setListener(LiveChatListener listener) {
        this.listener = listener;
    }

    /**
     * Logs in to IM as the user the app login stored, unless that user is logged in already. The
     * result comes in a later turn of the main thread, after the caller's own setup (the push
     * screen makes its dialogs after calling this).
     */
    public void login() {
        TIMManager manager = TIMManager.getInstance();
        // Already logged in as this user, so there is no new login. The result is still posted,
        // which keeps the same order as a real login.
        if (!manager.getLoginUser().isEmpty() && manager.getLoginUser().equals(PhoneLiveApplication.identifier)) {
            postLoggedIn();
            return;
        }
        manager.login(PhoneLiveApplication.identifier, PhoneLiveApplication.userSig, new TIMCallBack() {
            @Override
            public void onError(final int code, final String desc) {
                // Posted to the main thread like a success. A failed login tells no room.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onLoginResult(code, desc);
                        }
                    }
                });
            }

            @Override
            public void onSuccess() {
                postLoggedIn();
            }
        });
    }

    /** Enters the room's chat: logs in, then tells the room (command 2). */
    public void joinGroup(String groupId) {
        // group is set before login, so the posted login result finds it and tells the room.
        group = TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId);
        // Added on each join and removed by leaveGroup.
        TIMManager.getInstance().addMessageListener(this);
        login();
    }

    /** Tells the room (command 3) and stops listening to it. */
    public void leaveGroup() {
        // No room was joined, so there is nothing to tell and nothing to remove.
        if (group == null) {
            return;
        }
        // Must run before group is cleared. send needs group, and without it the result would be
        // -1.
        sendCustomMessage(CMD_LEAVE, "");
        TIMManager.getInstance().removeMessageListener(this);
        group = null;
    }

    public void sendTextMessage(String text) {
        TIMTextElem textElem = new TIMTextElem();
        textElem.setText(text);
        TIMMessage message = new TIMMessage();
        // The text element goes first and the sender element second. A receiver takes the line
        // from the text element.
        message.addElement(textElem);
        message.addElement(senderElem(CMD_TEXT, text));
        send(message);
    }

    public void sendCustomMessage(int cmd, String msg) {
        TIMMessage message = new TIMMessage();
        message.addElement(senderElem(cmd, msg));
        send(message);
    }

    private void postLoggedIn() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // listener is read when this runs, so a listener set right after login() still
                // gets the result.
                if (listener != null) {
                    listener.onLoginResult(0, "");
                }
                // Only after joinGroup. A bare login() tells no room.
                if (group != null) {
                    sendCustomMessage(CMD_JOIN, "");
                    if (listener != null) {
                        listener.onConnected();
                    }
                }
            }
        });
    }

    private void send(final TIMMessage message) {
        // Without a room, -1 is reported at once on the caller's thread, and nothing is sent.
        if (group == null) {
            if (listener != null) {
                listener.onSendMessageResult(ERR_NO_ROOM, message);
            }
            return;
        }
        group.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                if (listener != null) {
                    listener.onSendMessageResult(code, message);
                }
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                if (listener != null) {
                    listener.onSendMessageResult(0, sent);
                }
            }
        });
    }

    private TIMCustomElem senderElem(int cmd, String msg) {
        JSONObject json = new JSONObject();
        try {
            json.put("cmd", cmd);
            json.put("nickname", PhoneLiveApplication.userName);
            json.put("avatar", PhoneLiveApplication.userHead);
            json.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TIMCustomElem elem = new TIMCustomElem();
        // UTF-8 on both ends, because dispatch decodes with the same charset.
        elem.setData(json.toString().getBytes(UTF_8));
        return elem;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage msg : msgs) {
            // Own lines were shown when sent; other conversations are not this room's.
            if (group != null && msg.getConversation() == group && !msg.isSelf() && listener != null) {
                dispatch(msg);
            }
        }
        // false means this listener does not consume the messages.
        return false;
    }

    private void dispatch(TIMMessage msg) {
        String text = null;
        JSONObject json = new JSONObject();
        // If a kind of element appears more than once, the last one wins.
        for (int i = 0; i < msg.getElementCount(); i++) {
            TIMElem elem = msg.getElement(i);
            if (elem instanceof TIMTextElem) {
                text = ((TIMTextElem) elem).getText();
            } else if (elem instanceof TIMCustomElem) {
                try {
                    json = new JSONObject(new String(((TIMCustomElem) elem).getData(), UTF_8));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        ChatEventInfo eventInfo = new ChatEventInfo();
        eventInfo.userId = msg.getSender();
        // When the element has no nickname, the IM profile's nickname is used.
        eventInfo.nickname = json.optString("nickname", msg.getSenderProfile().getNickName());
        eventInfo.avatar = json.optString("avatar", null);
        // A message without a command counts as a text line (1).
        int cmd = json.optInt("cmd", CMD_TEXT);
        // The text element's text when there is one. Otherwise the element's msg, or "" when that
        // is missing too.
        listener.onChatEvent(cmd, eventInfo, text != null ? text : json.optString("msg"));
    }
}
