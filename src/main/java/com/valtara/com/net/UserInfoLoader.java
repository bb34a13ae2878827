/*
 * Fetches the signed-in user's profile and stores it in the "preference" shared preferences. It
 * then refreshes the application's cached user fields and logs in to the IM service. It serves
 * either a MeFragment or a LoginActivity, chosen by constructor, and calls back whichever one it
 * was given. The reply is first read with org.json to check the header code, which re-logs in and
 * retries on code 9. Only then is it parsed with Gson into a UserInfoBean.
 */
package com.valtara.com.net;

import com.google.gson.Gson;
import com.valtara.com.activity.BaseActivity;
import com.valtara.com.activity.LoginActivity;
import com.valtara.com.activity.MainActivity;
import com.valtara.com.activity.live.stream.ImLoginHelper;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.UserInfoBean;
import com.valtara.com.fragment.MeFragment;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.LoginHelper;
import com.valtara.com.utils.SharedPrefs;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoLoader {

    private MeFragment fragment;
    private JsonRequest requester;
    private LoginActivity loginActivity;
    private MainActivity activity;

    public UserInfoLoader(MeFragment fragment) {
        this.fragment = fragment;
        requester = new JsonRequest(fragment.getActivity());
    }

    /**
     * Built this way, fragment is null, so a code 9 reply returns without starting a login.
     */
    public UserInfoLoader(LoginActivity activity) {
        this.loginActivity = activity;
        requester = new JsonRequest(activity);
    }

    public void loadUserInfo() {
        Map<Object,Object> headerParams = new HashMap<>();
        // The user id and token are read straight from the "preference" store, not from the
        // PhoneLiveApplication fields the other requesters use.
        headerParams.put("userid", new SharedPrefs(PhoneLiveApplication.appContext, "preference").getString("userid"));
        headerParams.put("token", new SharedPrefs(PhoneLiveApplication.appContext, "preference").getString("token"));

        HashMap<Object,Object> body_params = new HashMap<>();
        requester.requestForResult(headerParams,body_params, ApiUrls.userInfoUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String jsonStr, Gson gson) {
                try {
                    // The header is checked with org.json before Gson parsing. On a JSONException,
                    // such as a body that is not JSON or has no header, the trace is printed and
                    // control falls through to the Gson parse below.
                    JSONObject object = new JSONObject(jsonStr);
                    JSONObject headerObject = object.getJSONObject("header");
                    int code = headerObject.getInt("code");

                    if(code != 0){
                        if(code == 9){
                            if (fragment != null) {
                                LoginHelper.login((BaseActivity) fragment.getActivity(), new LoginHelper.LoginCallback() {
                                    @Override
                                    public void onLoginSuccess() {
                                        loadUserInfo();
                                    }
                                });
                            }
                            if (activity != null) {
                                LoginHelper.login(activity, new LoginHelper.LoginCallback() {
                                    @Override
                                    public void onLoginSuccess() {
                                        loadUserInfo();
                                    }
                                });
                            }

                        }else{

                            String msg = headerObject.getString("msg");
                            AppToast.show(msg+"");
                        }

                        // Every nonzero code returns here, so storage and callbacks happen only
                        // for code 0 or when the header check threw.
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UserInfoBean uinfo;
                try {
                    uinfo = gson.fromJson(jsonStr,UserInfoBean.class);
                } catch (com.google.gson.JsonSyntaxException e) {
                    // A Gson syntax error returns with no toast and no callback, so the fragment
                    // gets neither data nor onGetDataEror.
                    return;
                }
                //保存到preference
                new SharedPrefs(PhoneLiveApplication.getAppContext(),"preference").putString("user_name",uinfo.getBody().getNickname());
                // Each value is written through a new SharedPrefs on the same "preference" file;
                // isreal and uname are stored as text by appending "".
                new SharedPrefs(PhoneLiveApplication.getAppContext(),"preference").putString("user_head",uinfo.getBody().getHead());
                new SharedPrefs(PhoneLiveApplication.getAppContext(),"preference").putString("userIsReal",uinfo.getBody().getIsreal()+"");
                new SharedPrefs(PhoneLiveApplication.getAppContext(),"preference").putString("uname",uinfo.getBody().getUname()+"");
                // role is stored as an int. A non-numeric role makes Integer.parseInt throw, so
                // the writes after it, the IM login and the callbacks are skipped.
                new SharedPrefs(PhoneLiveApplication.getAppContext(),"preference").putInt("role", Integer.parseInt(uinfo.getBody().getRole()));
                new SharedPrefs(PhoneLiveApplication.getAppContext(),"preference").putString("identifier", uinfo.getBody().getIdentifier());
                new SharedPrefs(PhoneLiveApplication.getAppContext(),"preference").putString("userSig",uinfo.getBody().getUsersig());
                // loadUserPrefs runs after all seven writes, and the IM login that follows takes
                // identifier and userSig from PhoneLiveApplication rather than from uinfo.
                PhoneLiveApplication.loadUserPrefs();
                ImLoginHelper.login(PhoneLiveApplication.identifier, PhoneLiveApplication.userSig);
                // Each constructor sets only one of loginActivity and fragment, so just one of
                // these two callbacks runs.
                if (loginActivity != null) {
                    loginActivity.onLoginFinished();
                }
                if (fragment != null) {
                    fragment.onUserInfoLoaded(uinfo.getBody());
                }
            }

            @Override
            public void onFaile(Object ex) {
                // A LoginActivity gets no callback when the request fails.
                if(fragment != null){
                    fragment.onGetDataEror();
                }
            }
        });
    }
}
