// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served here): a message: its elements
// and, once sent, its conversation and sender.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elems = new ArrayList<>();
    private TIMConversation conversation;
    private String sender = "";
    private TIMUserProfile senderProfile = new TIMUserProfile("");

    /** 0 when the element was added. */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elems.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elems.size();
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elems.size() ? elems.get(i) : null;
    }

    /** No push service exists here; the settings are not kept. */
    public void setOfflinePushSettings(TIMMessageOfflinePushSettings settings) {
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public String getSender() {
        return sender;
    }

    public TIMUserProfile getSenderProfile() {
        return senderProfile;
    }

    /** Sent by the user logged in now. */
    public boolean isSelf() {
        return sender.equals(TIMManager.getInstance().getLoginUser());
    }

    /** Group messages are received with notification; nothing here sets another option. */
    public TIMGroupReceiveMessageOpt getRecvFlag() {
        return TIMGroupReceiveMessageOpt.ReceiveAndNotify;
    }

    void onSent(TIMConversation conversation, String sender, TIMUserProfile senderProfile) {
        this.conversation = conversation;
        this.sender = sender;
        this.senderProfile = senderProfile;
    }
}
