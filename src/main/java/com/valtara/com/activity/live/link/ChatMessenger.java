package com.valtara.com.activity.live.link;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;

import java.nio.charset.Charset;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The link-mic signals between a viewer and the host, sent one to one over IM as a custom element
 * holding JSON with a "link" kind: "request" (a viewer asks to link), "response" (the host's
 * answer: 1 accepted, 2 refused), "start" (the linked viewer's stream is up), "end" (a link ended)
 * and "liveEnd" (the live is over). Signals from others reach the listener. One shared instance.
 */
public class ChatMessenger implements TIMMessageListener {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Made on the first getInstance, under the class lock.
     */
    private static ChatMessenger instance;

    private MessageListener listener;

    public interface MessageListener {
        void onJoinRequest(String requesterId, String requesterName);

        /** result 1 accepted, 2 refused; reason is the JSON the host sent (LiveUtils.buildReportBody). */
        void onReplyResult(String requesterId, int result, String reason);

        /** The linked viewer's stream is up; ranking is the link's id on the server. */
        void onStreamJoined(String streamUrl, int ranking);

        void onLinkEnded(String streamUrl);

        void onLiveEnded();
    }

    private ChatMessenger() {
        // Registered once and never removed, so setListener(null) is the only way to stop signals
        // being passed on.
        TIMManager.getInstance().addMessageListener(this);
    }

    public static synchronized ChatMessenger getInstance() {
        if (instance == null) {
            instance = new ChatMessenger();
        }
        return instance;
    }

    /** Null stops the signals being passed on. */
    public void setListener(MessageListener listener) {
        this.listener = listener;
    }

    /** The host's answer to userId's request. */
    public void sendLinkReply(String userId, int result, String reason) {
        JSONObject json = signal("response");
        put(json, "result", result);
        put(json, "reason", reason);
        send(userId, json);
    }

    /** Tells userId that this device's link stream is up, as link linkId. */
    public void sendLinkStart(String streamUrl, String userId, int linkId) {
        JSONObject json = signal("start");
        put(json, "streamUrl", streamUrl);
        put(json, "linkId", linkId);
        send(userId, json);
    }

    public void sendLinkEnd(String streamUrl, String userId) {
        JSONObject json = signal("end");
        put(json, "streamUrl", streamUrl);
        send(userId, json);
    }

    /**
     * Every signal carries its kind under "link", and dispatch switches on it.
     */
    private JSONObject signal(String kind) {
        JSONObject json = new JSONObject();
        put(json, "link", kind);
        return json;
    }

    /**
     * A failed put drops that key, and the signal is still sent.
     */
    private void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void send(String userId, JSONObject json) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(json.toString().getBytes(UTF_8));
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, userId)
                .sendMessage(message, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        // A failed send is only logged. The caller is never told.
                        System.out.println("link signal not sent. code: " + code + " errmsg: " + desc);
                    }

                    @Override
                    public void onSuccess(TIMMessage sent) {
                    }
                });
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage msg : msgs) {
            // Skips messages when no listener is set, own echoes, and anything not one to one,
            // such as room messages.
            if (listener == null || msg.isSelf() || msg.getConversation() == null
                    || msg.getConversation().getType() != TIMConversationType.C2C) {
                continue;
            }
            for (int i = 0; i < msg.getElementCount(); i++) {
                TIMElem elem = msg.getElement(i);
                if (elem instanceof TIMCustomElem) {
                    try {
                        // Each custom element is taken as a signal of its own.
                        dispatch(msg.getSender(), new JSONObject(new String(((TIMCustomElem) elem).getData(), UTF_8)));
                    } catch (JSONException e) {
                        // Not a link signal.
                    }
                }
            }
        }
        // false leaves the messages to other listeners, such as LiveChatPresenter.
        return false;
    }

    private void dispatch(String sender, JSONObject json) {
        switch (json.optString("link")) {
            case "request":
                // Without userName, the sender's id stands as the name.
                listener.onJoinRequest(sender, json.optString("userName", sender));
                break;
            case "response":
                // A missing result reads 0, which is neither accepted nor refused.
                listener.onReplyResult(sender, json.optInt("result"), json.optString("reason"));
                break;
            case "start":
                // A missing linkId reads 0.
                listener.onStreamJoined(json.optString("streamUrl"), json.optInt("linkId"));
                break;
            case "end":
                listener.onLinkEnded(json.optString("streamUrl"));
                break;
            case "liveEnd":
                listener.onLiveEnded();
                break;
            // Unknown kinds are ignored, and so is JSON without "link".
            default:
                break;
        }
    }
}
