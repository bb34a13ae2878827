// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served here): the kind of a message
// element.
package com.tencent.imsdk;

public enum TIMElemType {
    Text,
    Image,
    Custom
}
