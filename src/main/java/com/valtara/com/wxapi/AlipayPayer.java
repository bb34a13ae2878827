/*
 * Runs an Alipay payment on a worker thread and reports the outcome on the caller's thread. pay
 * creates a Handler on the calling thread, which therefore needs a Looper. It runs the blocking
 * payV2 call on a new thread and posts a mapping of resultStatus to the callback. A null result
 * gives failure code 1, "6002" gives 3 and "4000" gives 2. Any other status calls no callback.
 */
package com.valtara.com.wxapi;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AlipayPayer {
	private String orderInfo;
	private AlipayCallback callback;
	private PayTask payTask;


	public AlipayPayer(Context context, String orderInfo, AlipayCallback callback) {
		this.orderInfo = orderInfo;
		this.callback = callback;
		// The context must be an Activity, since the cast throws for any other Context.
		payTask = new PayTask((Activity) context);
	}

	public void pay() {
		// Created before the thread starts so the result is posted back to the calling thread.
		final Handler handler = new Handler();
		Thread payThread = new Thread(new Runnable() {
			@Override
			public void run() {
				// The second argument true asks the SDK to show its loading dialog during the
				// payment.
				final Map<String, String> result = payTask.payV2(orderInfo, true);
				handler.post(new Runnable() {
					@Override
					public void run() {
                        if (callback == null) {
                            return;
                        }
                        if (result == null) {
                            callback.onPayFailure(1);
                            return;
                        }

                        String resultStatus = result.get("resultStatus");
						System.out.println("resultStatus----->" + resultStatus);

                        if (TextUtils.equals(resultStatus, "9000")) {
							callback.onPaySuccess();
						} else if (TextUtils.equals(resultStatus, "8000")) {
							callback.onPayConfirming();
						} else if (TextUtils.equals(resultStatus, "6001")) {
							callback.onPayCancel();
						} else if (TextUtils.equals(resultStatus, "6002")) {
							callback.onPayFailure(3);
						} else if (TextUtils.equals(resultStatus, "4000")) {
							callback.onPayFailure(2);
						}
					}
				});
			}
		});

		payThread.start();
	}

	public interface AlipayCallback {
		void onPaySuccess();

		/**
		 * 支付失败
		 *
		 * @param errCode 错误码
		 */
		void onPayFailure(int errCode);

		void onPayCancel();

		void onPayConfirming();
	}
}
