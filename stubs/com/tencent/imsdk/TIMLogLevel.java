// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served here): the SDK's log level.
package com.tencent.imsdk;

public enum TIMLogLevel {
    DEBUG
}
