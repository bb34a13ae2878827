// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk, not served here): the share sheet. No platform
// is reachable here, so a share ends cancelled.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {
    private PlatformActionListener callback;

    public void disableSSOWhenAuthorize() {
    }

    public void setImagePath(String imagePath) {
    }

    public void setTitle(String title) {
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /** Reports the share as cancelled. */
    public void show(Context context) {
        if (callback != null) {
            // The real sheet reports the platform chosen; here it is null.
            callback.onCancel(null, Platform.SHARE);
        }
    }
}
