// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served here): told of new messages;
// returning true keeps them from the listeners after it.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
