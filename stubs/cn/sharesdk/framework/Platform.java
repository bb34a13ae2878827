// Stand-in for ShareSDK (cn.sharesdk, not served here): a sign-in and share platform (WeChat, QQ,
// Weibo). None of their apps or services is reachable here: a sign-in always ends cancelled and no
// account is ever authorized.
package cn.sharesdk.framework;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int SHARE = 9;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public boolean isAuthValid() {
        return false;
    }

    /**
     * Empty; the real SDK drops the stored sign-in here.
     */
    public void removeAccount(boolean removeCookie) {
    }

    /** Signs in to read the user's profile; it ends cancelled. */
    public void showUser(String account) {
        if (listener != null) {
            listener.onCancel(this, ACTION_USER_INFOR);
        }
    }

    public PlatformDb getDb() {
        return db;
    }
}
