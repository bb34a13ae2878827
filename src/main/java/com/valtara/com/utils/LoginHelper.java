/*
 * Refreshes the login by sending the stored user id and token to the refresh endpoint. A reply
 * that parses and has header code 0 stores the returned token and user id in the "preference"
 * shared preferences, then calls the callback. A reply that does not parse, or has a non-zero
 * code, shows a toast and skips the callback.
 */
package com.valtara.com.utils;

import com.valtara.com.activity.BaseActivity;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.LoginBean;
import com.valtara.com.net.http.JsonRequest;

import java.util.HashMap;
import java.util.Map;

public class LoginHelper {

    public static void login(BaseActivity activity, final LoginCallback callback) {
        JsonRequest request = new JsonRequest(activity);
        Map<Object, Object> parameter = new HashMap<>();
        parameter.put("userid", PhoneLiveApplication.userId);
        parameter.put("token", PhoneLiveApplication.token);
        request.requestForResult(parameter, new HashMap(), ApiUrls.refreshUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String content, com.google.gson.Gson gson) {
                LoginBean bean = null;
                try {
                    // A syntax error leaves bean null, so the reply is handled like an empty one
                    // below.
                    bean = gson.fromJson(content, LoginBean.class);
                } catch (com.google.gson.JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (bean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }
                LoginBean.HeaderBean headerBean = bean.getHeader();
                if (headerBean.getCode() != 0) {
                    // Prefixing "" makes a String from whatever getMsg returns.
                    AppToast.show("" + headerBean.getMsg());
                    return;
                }

                //将token和userid存储起来
                new SharedPrefs(PhoneLiveApplication.getAppContext(), "preference").put("token", bean.getBody().getToken());
                // Both values are saved before the callback runs, so the callback can read the new
                // token from preferences.
                new SharedPrefs(PhoneLiveApplication.getAppContext(), "preference").put("userid", bean.getBody().getUserid());
                callback.onLoginSuccess();
            }

            @Override
            public void onFaile(Object content) {

            }
        });
    }


    public interface LoginCallback {
        void onLoginSuccess();
    }
}
