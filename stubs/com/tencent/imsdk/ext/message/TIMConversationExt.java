// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served here): the history side of a
// conversation.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

public class TIMConversationExt {
    private final TIMConversation conversation;

    public TIMConversationExt(TIMConversation conversation) {
        this.conversation = conversation;
    }

    /** Up to count messages older than lastMsg (the newest ones when it is null), newest first. */
    public void getMessage(int count, TIMMessage lastMsg,
            TIMValueCallBack<List<TIMMessage>> callBack) {
        conversation.getMessage(count, lastMsg, callBack);
    }
}
