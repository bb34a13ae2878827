// Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served here): a user's account
// description. The app builds one but logs in with the identifier and sig alone, so nothing reads
// it.
package com.tencent.imsdk;

public class TIMUser {
    public void setAccountType(String accountType) {
    }

    public void setAppIdAt3rd(String appIdAt3rd) {
    }

    public void setIdentifier(String identifier) {
    }
}
