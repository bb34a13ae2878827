// Stand-in for ShareSDK's WeChat support (cn.sharesdk, not served here): the activity the WeChat
// app calls back into. No WeChat app is installed here, so its hooks are never called.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
