// Stand-in for ShareSDK (cn.sharesdk, not served here): the account a platform signed in with.
// No sign-in ever completes here, so it holds none.
package cn.sharesdk.framework;

public class PlatformDb {
    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }
}
