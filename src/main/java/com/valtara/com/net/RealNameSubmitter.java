/*
 * Submits a real name and id card number for the logged-in user. On success it records the
 * verified state and closes the activity. The reply is read with org.json rather than Gson, and
 * only header.code and header.msg are used. A parse failure is only logged, and a transport
 * failure shows a generic toast.
 */
package com.valtara.com.net;

import com.google.gson.Gson;
import com.valtara.com.activity.RealNameActivity;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.SharedPrefs;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RealNameSubmitter {
	private JsonRequest request;
	private RealNameActivity activity;

	public RealNameSubmitter(RealNameActivity activity) {
		this.activity = activity;
	}

	public void submitRealName(String name, String id) {
		request = new JsonRequest(activity);
		Map<Object, Object> headers = new HashMap<>();
		headers.put("userid", PhoneLiveApplication.userId);
		headers.put("token", PhoneLiveApplication.token);
		Map<Object, Object> params = new HashMap<>();
		params.put("usDname", name);
		params.put("iccard", id);
		request.requestForResult(headers, params, ApiUrls.upRealInfoUrl, new JsonRequest.ResultCallback() {
			@Override
			public void onSuccess(String jsonString, Gson gson) {
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(jsonString);
					JSONObject header = (JSONObject) jsonObject.get("header");
					// header.get returns the raw value, so the cast needs code to come back as a
					// JSON integer.
					int code = (Integer) header.get("code");
					if (code == 0) {
						AppToast.show("实名认证提交成功");
						// The flag is written to the preference file before loadUserPrefs is
						// called, and only then does the activity close.
						SharedPrefs sharedPrefs = new SharedPrefs(PhoneLiveApplication.getAppContext(), "preference");
						sharedPrefs.putString("userIsReal", "1");
						PhoneLiveApplication.loadUserPrefs();
						activity.finish();
					} else {
						AppToast.show((String) header.get("msg"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFaile(Object error) {
				// A transport failure keeps the activity open and shows a generic toast.
				AppToast.show("获取数据失败");
			}
		});
	}
}
