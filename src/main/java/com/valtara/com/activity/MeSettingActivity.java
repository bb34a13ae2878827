/*
 * Settings screen whose clicks all go through onClick. The change-password panel opens only for a
 * signed-in user and posts the typed passwords with the stored userid and token; a confirmed
 * change clears and hides the panel. Log out removes the stored user keys, reloads the
 * application's user fields from that store and posts a UserInfo(false) event before closing.
 */
package com.valtara.com.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valtara.com.R;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.FindPwdBean;
import com.valtara.com.event.UserInfo;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.SharedPrefs;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * MeFragment's settings: change password (changePassUrl), feedback, about us, and log out.
 */
public class MeSettingActivity extends BaseActivity implements View.OnClickListener {

    /** The "preference" keys that PhoneLiveApplication.loadUserPrefs reads. */
    private static final String[] USER_KEYS = {"userid", "token", "user_name", "user_head",
            "identifier", "userSig", "userIsReal", "role", "uname"};

    /**
     * Change-password panel; toggled by the rl_change_pass row and hidden again after a successful
     * change.
     */
    private View mPassLayout;
    private EditText mOldPass;
    private EditText mNewPass;
    private EditText mConfirmPass;
    private TextView mLogout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_me_setting;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title_name)).setText("设置");
        mPassLayout = findViewById(R.id.ll_change_pass);
        mOldPass = (EditText) findViewById(R.id.edt_old_pass);
        mNewPass = (EditText) findViewById(R.id.edt_new_pass);
        mConfirmPass = (EditText) findViewById(R.id.edt_confirm_pass);
        mLogout = (TextView) findViewById(R.id.btn_logout);
        findViewById(R.id.back_per_info).setOnClickListener(this);
        findViewById(R.id.rl_change_pass).setOnClickListener(this);
        findViewById(R.id.btn_change_pass).setOnClickListener(this);
        findViewById(R.id.rl_opinions).setOnClickListener(this);
        findViewById(R.id.rl_about).setOnClickListener(this);
        mLogout.setOnClickListener(this);
        // Log out is offered only if someone was signed in when the screen opened; checkLogin is
        // asked with false here, while the click paths pass true.
        mLogout.setVisibility(PhoneLiveApplication.checkLogin(this, false) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_per_info:
                finish();
                break;
            case R.id.rl_change_pass:
                if (!PhoneLiveApplication.checkLogin(this, true)) {
                    return;
                }
                // Each tap flips the panel between shown and gone.
                mPassLayout.setVisibility(mPassLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.btn_change_pass:
                changePassword();
                break;
            case R.id.rl_opinions:
                startActivity(new Intent(this, OpinionsActivity.class));
                break;
            case R.id.rl_about: {
                Intent intent = new Intent(this, AboutUsActivity.class);
                intent.putExtra("url", ApiUrls.aboutUsPageUrl);
                intent.putExtra("title", "关于我们");
                startActivity(intent);
                break;
            }
            case R.id.btn_logout:
                logout();
                break;
        }
    }

    /**
     * Sends the old and new password as typed, as the register and reset screens send theirs;
     * body result "0" means changed.
     */
    private void changePassword() {
        String oldPass = mOldPass.getText().toString().trim();
        String newPass = mNewPass.getText().toString().trim();
        // Both fields are trimmed first, so input of only spaces counts as empty. The confirmation
        // is compared with the trimmed new password, so "abc " and "abc" match.
        if ("".equals(oldPass) || "".equals(newPass)) {
            AppToast.show("密码不能为空");
            return;
        }
        if (!newPass.equals(mConfirmPass.getText().toString().trim())) {
            AppToast.show("两次密码不一样");
            return;
        }
        // The header carries the signed-in user's id and token from the application fields; the
        // body carries the two passwords.
        Map<Object, Object> header = new HashMap<>();
        header.put("userid", PhoneLiveApplication.userId);
        header.put("token", PhoneLiveApplication.token);
        Map<Object, Object> body = new HashMap<>();
        body.put("oldpassword", oldPass);
        body.put("password", newPass);
        new JsonRequest(this).requestForResult(header, body, ApiUrls.changePassUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String json, Gson gson) {
                FindPwdBean bean;
                try {
                    // A reply that is not valid JSON for FindPwdBean shows a format-error toast
                    // instead of throwing.
                    bean = gson.fromJson(json, FindPwdBean.class);
                } catch (JsonSyntaxException e) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }
                // A reply without a header is dropped with no message.
                if (bean == null || bean.getHeader() == null) {
                    return;
                }
                // A non-zero header code shows the server's message; the + "" makes the argument a
                // String even when that message is null.
                if (bean.getHeader().getCode() != 0) {
                    AppToast.show(bean.getHeader().getMsg() + "");
                } else if (bean.getBody() != null && "0".equals(bean.getBody().getResult())) {
                    AppToast.show("修改成功!");
                    mOldPass.setText("");
                    mNewPass.setText("");
                    mConfirmPass.setText("");
                    mPassLayout.setVisibility(View.GONE);
                } else {
                    AppToast.show("修改失败!");
                }
            }

            @Override
            public void onFaile(Object object) {
                // Called when the request itself fails, as opposed to the server answering with an
                // error code.
                AppToast.show("获取数据失败!");
            }
        });
    }

    /**
     * Clears the signed-in user from "preference", reloads the application fields from it and tells
     * MeFragment to redraw.
     */
    private void logout() {
        // Removing every key in USER_KEYS before loadUserPrefs makes the application fields read
        // back as signed out; the UserInfo(false) event then lets MeFragment redraw.
        SharedPrefs prefs = new SharedPrefs(PhoneLiveApplication.appContext, "preference");
        for (String key : USER_KEYS) {
            prefs.remove(key);
        }
        PhoneLiveApplication.loadUserPrefs();
        EventBus.getDefault().post(new UserInfo(false));
        AppToast.show("已退出登录");
        finish();
    }
}
