// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served here): how a group's messages are
// received.
package com.tencent.imsdk;

public enum TIMGroupReceiveMessageOpt {
    ReceiveAndNotify,
    ReceiveNotNotify
}
