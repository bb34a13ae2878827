// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served here): a user's profile as seen on
// a message.
package com.tencent.imsdk;

public class TIMUserProfile {
    private final String nickName;

    TIMUserProfile(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }
}
