/*
 * Sends WeChat Pay requests and returns the result to one pending callback. init creates the
 * shared instance once; later calls do nothing, and getInstance returns null until then. pay
 * stores the callback and sends a PayReq built from the server's parameters. WXPayEntryActivity
 * later calls onPayResult, which maps WeChat's error code to the callback and then clears it.
 */
package com.valtara.com.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class WechatPayManager {
	private static WechatPayManager instance;
	private IWXAPI wxApi;
	private WechatPayCallback callback;

	public static void init(Context context, String appId) {
		if (instance == null) {
			instance = new WechatPayManager(context, appId);
		}
	}

	public static WechatPayManager getInstance() {
		return instance;
	}

	public WechatPayManager(Context context, String appId) {
		// The API object is created without an app id.
		this.wxApi = WXAPIFactory.createWXAPI(context, null);
	}

	public IWXAPI getWxApi() {
		return wxApi;
	}

	public void pay(Map<String, String> params, WechatPayCallback callback) {
        // Each call replaces any earlier callback, so only the latest pay call gets a result.
        this.callback = callback;
		// Fails with code 1 when WeChat is not installed or its API level is below the level
		// needed for payment.
		if (!isWxAvailable()) {
            if (this.callback != null) {
                callback.onPayFailure(1);
            }
			return;
		}

		PayReq request = new PayReq();
		// Values are read by these exact keys; a missing key leaves that request field null.
		request.appId = params.get("appId");
		request.partnerId = params.get("partnerId");
		request.prepayId = params.get("prepayId");
		request.packageValue = params.get("packageValue");
		request.nonceStr = params.get("nonceStr");
		request.timeStamp = params.get("timeStamp");
		request.sign = params.get("sign");
		wxApi.sendReq(request);
	}

    public void onPayResult(int errorCode) {
        if (callback == null) {
            return;
        }
        if (errorCode == 0) {
            callback.onPaySuccess();
        } else if (errorCode == -1) {
            callback.onPayFailure(3);
        } else if (errorCode == -2) {
            callback.onPayCancel();
        }
        // Cleared for every code, including ones other than 0, -1 and -2 that call nothing, so a
        // repeated result is ignored until the next pay call.
        callback = null;
    }

	private boolean isWxAvailable() {
		return wxApi.isWXAppInstalled() && wxApi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
	}

	public interface WechatPayCallback {
		void onPaySuccess();
		void onPayFailure(int errCode);
		void onPayCancel();
	}
}
