// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served here): the kind of a conversation.
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C,
    Group
}
