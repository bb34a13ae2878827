/*
 * Activity that ShareSDK opens for WeChat callbacks. A request message from WeChat brings the app
 * to the front through its launch intent. A shown message that carries a WXAppExtendObject
 * displays that object's extInfo in a toast.
 */
package com.valtara.com.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

/**
 * 微信客户端回调activity示例
 */
public class WXEntryActivity extends WechatHandlerActivity {

	/**
	 * 微信发送请求到第三方应用时，会回调到该方法
	 */
	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
		if (msg != null) {
			// This is the package's default launch intent, so the app opens at its main entry
			// screen.
			Intent iLaunchMyself = getPackageManager()
					.getLaunchIntentForPackage(getPackageName());
			startActivity(iLaunchMyself);
		}
	}

	/**
	 * 显示微信消息中附带的扩展信息
	 */
	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		if (msg != null && msg.mediaObject != null
				&& (msg.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
			Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
		}
	}
}
