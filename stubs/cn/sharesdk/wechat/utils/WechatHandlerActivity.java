// Stand-in for ShareSDK's WeChat support (cn.sharesdk, not served here): the activity the WeChat
// app calls back into. It hands WeChat's intent to the WeChat SDK, passes the show-message and
// get-message requests on to its hooks, then closes.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatHandlerActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        if (req instanceof ShowMessageFromWX.Req) {
            onShowMessageFromWXReq(message(((ShowMessageFromWX.Req) req).message));
        } else if (req instanceof GetMessageFromWX.Req) {
            // WeChat asks for a message to send: the hook gets an empty one.
            onGetMessageFromWXReq(new WXMediaMessage());
        }
    }

    /** Share and sign-in results go to ShareSDK's platforms, which report them cancelled here. */
    @Override
    public void onResp(BaseResp resp) {
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }

    /** ShareSDK's form of the SDK's message; an app-extend payload keeps its extra info. */
    private static WXMediaMessage message(com.tencent.mm.opensdk.modelmsg.WXMediaMessage m) {
        if (m == null) {
            return null;
        }
        WXMediaMessage msg = new WXMediaMessage();
        // Only an app-extend payload is copied, so title, description and other media objects are
        // dropped, unlike the real SDK.
        if (m.mediaObject instanceof com.tencent.mm.opensdk.modelmsg.WXAppExtendObject) {
            WXAppExtendObject obj = new WXAppExtendObject();
            obj.extInfo = ((com.tencent.mm.opensdk.modelmsg.WXAppExtendObject) m.mediaObject).extInfo;
            msg.mediaObject = obj;
        }
        return msg;
    }
}
