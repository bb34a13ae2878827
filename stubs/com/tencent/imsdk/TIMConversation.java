// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served here): a one-to-one or group
// conversation and the messages sent to it in this process.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    // Oldest first.
    private final List<TIMMessage> messages = new ArrayList<>();

    TIMConversation(TIMConversationType type) {
        this.type = type;
    }

    public TIMConversationType getType() {
        return type;
    }

    /** Sends as the logged-in user; the message then reaches the process's message listeners. */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        TIMManager manager = TIMManager.getInstance();
        String user = manager.getLoginUser();
        if (user.isEmpty()) {
            if (callBack != null) {
                callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            }
            return;
        }
        String nickName = TIMFriendshipManager.getInstance().getNickName();
        msg.onSent(this, user, new TIMUserProfile(nickName));
        messages.add(msg);
        if (callBack != null) {
            // Called at once, before the listeners hear of the message; the SDK calls back only
            // after the server answers.
            callBack.onSuccess(msg);
        }
        manager.deliver(msg);
    }

    /** For tests: a message from another user arrives here, as the service would deliver it. */
    public void receiveForTest(TIMMessage msg, String sender, String nickName) {
        msg.onSent(this, sender, new TIMUserProfile(nickName));
        messages.add(msg);
        TIMManager.getInstance().deliver(msg);
    }

    /** Up to count messages older than lastMsg (the newest ones when it is null), newest first. */
    public void getMessage(int count, TIMMessage lastMsg,
            TIMValueCallBack<List<TIMMessage>> callBack) {
        if (TIMManager.getInstance().getLoginUser().isEmpty()) {
            callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        int end = lastMsg == null ? messages.size() : messages.indexOf(lastMsg);
        if (end < 0) {
            end = messages.size();
        }
        List<TIMMessage> page = new ArrayList<>();
        for (int i = end - 1; i >= 0 && page.size() < count; i--) {
            page.add(messages.get(i));
        }
        callBack.onSuccess(page);
    }
}
