/*
 * Drives the sign-up screen: it checks the name and phone, asks the server to text a verification
 * code, runs a 60-second resend countdown on the code button, then checks the code and passwords
 * and posts the registration. Clicks from the wired views all land in onClick, which routes them
 * by view id. Both requests go through the shared HttpManager as a header/body JSON object whose
 * body carries a checkstr signature built by SignUtil. The timer, count and handler are shared by
 * startCountdown, the handler and enableResend, and the timer is nulled after each cancel so the
 * next run can build a new one. A successful registration opens LoginActivity and finishes this
 * screen.
 */
package com.valtara.com.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.valtara.com.R;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.bean.RegisterBean;
import com.valtara.com.bean.YZMBean;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.EditTextUtils;
import com.valtara.com.utils.SignUtil;
import com.valtara.com.utils.FileUtil;
import com.valtara.com.utils.HttpManager;
import com.valtara.com.utils.LoadingDialogHelper;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册界面
 */

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 注册界面label
     */
    private TextView tvTitle;
    /**
     * 返回按钮
     */
    private RelativeLayout layoutBack;
    private EditText etUsername;
    private EditText etPhone;
    private TextView tvGetCode;
    private EditText etVerifyCode;
    private TextView tvRestTime;
    private EditText etPassword;
    private CheckBox cbPasswordEye;
    private EditText etConfirmPassword;
    private CheckBox cbConfirmEye;
    private TextView tvLogin;
    private Button btnRegister;
    private EditText etInviteCode;
    private TextView tvAgreement;
    private Dialog loadingDialog;
    /**
     * Single HTTP client used by both sendVerifyCode and submitRegister; it is assigned in
     * initData, before any click listener is installed.
     */
    private HttpManager http;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
        http = HttpManager.getInstance(this);
        loadingDialog = LoadingDialogHelper.showLoadingDialog(activity, "请稍后,正在登陆...");

        etUsername = (EditText) findViewById(R.id.edt_username);
        etPhone = (EditText) findViewById(R.id.edt_phoneNumber);
        tvGetCode = (TextView) findViewById(R.id.tv_YZM);
        etVerifyCode = (EditText) findViewById(R.id.edt_YZM);
        tvRestTime = (TextView) findViewById(R.id.tv_restTime);
        etPassword = (EditText) findViewById(R.id.edt_setPassword);
        cbPasswordEye = (CheckBox) findViewById(R.id.imgv_eyesone);
        etConfirmPassword = (EditText) findViewById(R.id.edt_confirm);
        cbConfirmEye = (CheckBox) findViewById(R.id.eyestwo);
        tvLogin = (TextView) findViewById(R.id.tv_login);
        btnRegister = (Button) findViewById(R.id.bt_register);
        etInviteCode = (EditText) findViewById(R.id.edt_user_invite_code);
        tvAgreement = (TextView) findViewById(R.id.tv_sm_activity_card_register);
        //title部分
        tvTitle = (TextView) findViewById(R.id.title_name);
        layoutBack = (RelativeLayout) findViewById(R.id.back_per_info);

        // The username, code and password fields also get this listener, but their ids have no
        // case in onClick, so taps on them reach the default branch and do nothing.
        layoutBack.setOnClickListener(this);
        etUsername.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        etVerifyCode.setOnClickListener(this);
        cbPasswordEye.setOnClickListener(this);
        cbConfirmEye.setOnClickListener(this);
        etPassword.setOnClickListener(this);
        etConfirmPassword.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);
        tvTitle.setText("注册");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_per_info:
                finish();
                break;
            case R.id.tv_YZM:
                sendVerifyCode();
                break;
            case R.id.tv_login://跳转登录界面
                // Finishing right after starting the login screen takes this screen off the back
                // stack, so pressing back from login does not return here.
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case R.id.bt_register://注册按钮提交
                attemptRegister();
                break;
            case R.id.imgv_eyesone:
                // The listener is only attached on the first click, so the first checked change is
                // handled by the click that installs it.
                setupPasswordToggle();
                break;
            case R.id.eyestwo:
                setupConfirmToggle();
                break;
            case R.id.tv_sm_activity_card_register://用户协议
                Intent intent = new Intent(activity, AboutUsActivity.class);
                intent.putExtra("url", "http://app.example/xieyi.html");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Installs a checked-change listener on the password eye box: checked shows the password as
     * plain text with the bit_eye_nor icon, and unchecked masks it again with the eye icon. Each
     * call replaces the previous listener, so repeated clicks still leave exactly one in place. It
     * then moves the caret to the end of the password text.
     */
    private void setupPasswordToggle() {
        cbPasswordEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbPasswordEye.setBackgroundResource(R.mipmap.bit_eye_nor);
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    cbPasswordEye.setBackgroundResource(R.mipmap.eye);
                    etPassword
                            .setTransformationMethod(PasswordTransformationMethod
                                    .getInstance());
                }
            }
        });
        // EditText content is normally Spannable, and the check only guards the cast; a selection
        // at text.length() puts the caret after the last character.
        CharSequence text = etPassword.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }

    }

    /**
     * Same toggle as setupPasswordToggle, but for the confirm field and its own eye box.
     */
    private void setupConfirmToggle() {
        cbConfirmEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbConfirmEye.setBackgroundResource(R.mipmap.bit_eye_nor);
                    etConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    cbConfirmEye.setBackgroundResource(R.mipmap.eye);
                    etConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        CharSequence text = etConfirmPassword.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }


    //发送验证码
    private void sendVerifyCode() {
        // Checks run in order (name empty, phone empty, phone format), and the first failure shows
        // its toast and returns before the countdown or any request starts.
        String nickName = etUsername.getText().toString();
        String phone = etPhone.getText().toString();
        if (nickName.isEmpty()) {
            Toast.makeText(activity, "请输入用户名!", Toast.LENGTH_SHORT).show();
        } else if (phone.isEmpty()) {
            Toast.makeText(activity, "请输入手机号!", Toast.LENGTH_SHORT).show();
        } else if (!FileUtil.isPhoneNumber(phone)) {
            Toast.makeText(activity, "手机号格式不正确", Toast.LENGTH_SHORT).show();
        } else {
            // The grey background and the countdown start before the request is sent, so the
            // button stays locked even if the request fails; enableResend restores the red
            // background when the count runs out.
            tvGetCode.setBackgroundColor(Color.parseColor("#d9d9d9"));
            startCountdown();
            //提交验证码
            //headerJson
            JSONObject headerJson = new JSONObject();
            JSONObject bodyJson = new JSONObject();
            JSONObject mJson = new JSONObject();
            try {
                //---Header
                headerJson.put("userid", "");
                headerJson.put("token", "");
                //---Body
                bodyJson.put("phone", phone);
                bodyJson.put("reason", 1);
                // The signed text joins field names and values with "--"; for phone 13800000000 it
                // is "phone--13800000000--reason--1", and the trailing 1 matches the reason put in
                // the body.
                bodyJson.put("checkstr", SignUtil.sign("phone" + "--" + phone + "--" + "reason" + "--" + "1"));
                mJson.put("header", headerJson);
                mJson.put("body", bodyJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            System.out.println("请求的url--->" + ApiUrls.smsCodeUrl);
            System.out.println("上传的数据--->" + mJson.toString());
            http.post(ApiUrls.smsCodeUrl, mJson.toString(), new HttpManager.ResultCallback() {
                @Override
                public void onSuccess(String response) {
                    System.out.println("返回的数据--->" + response);
                    Gson gson = new Gson();
                    YZMBean yzmBean = null;
                    if (response != null) {
                        yzmBean = gson.fromJson(response, YZMBean.class);
                        // Results "1" to "6" each map to one toast; any other value shows nothing.
                        String result = yzmBean.getBody().getResult();
                        if ("1".equals(result)) {
                            Toast.makeText(activity, "重复返回", Toast.LENGTH_SHORT).show();
                        } else if ("2".equals(result)) {
                            Toast.makeText(activity, "手机号已注册", Toast.LENGTH_SHORT).show();
                        } else if ("3".equals(result)) {
                            Toast.makeText(activity, "验证码错误", Toast.LENGTH_SHORT).show();
                        } else if ("4".equals(result)) {
                            Toast.makeText(activity, "非法数据", Toast.LENGTH_SHORT).show();
                        } else if ("5".equals(result)) {
                            Toast.makeText(activity, "含有N个非法词语", Toast.LENGTH_SHORT).show();

                        } else if ("6".equals(result)) {
                            Toast.makeText(activity, "该昵称已经被注册,请换一个试试", Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                @Override
                public void onFailure(IOException e) {

                }
            });
        }
    }

    /**
     * Built lazily by startCountdown and cancelled and nulled by stopCountdown.
     */
    private Timer timer = null;
    /**
     * Seconds shown on the code button; enableResend puts it back to 60.
     */
    private int count = 60;
    /**
     * A Handler built with no Looper argument binds to the thread that creates the activity, so
     * the timer thread posts here to touch views. Each message shows the count and then decrements
     * it: 61 ticks one second apart show 60秒 down to 0秒, and the tick that shows 0秒 calls
     * enableResend, which replaces the text with 重新发送.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            tvGetCode.setText(count + "秒");
            tvGetCode.setAlpha(0.5f);
            if (count == 0) {
                enableResend();
                stopCountdown();
                return;
            }
            count--;
        }
    };

    //开始计时
    private void startCountdown() {

        // Blocking clicks on the code button during the countdown keeps sendVerifyCode from
        // scheduling a second task on the same timer.
        tvGetCode.setClickable(false);

        if (timer == null) {

            // A daemon timer thread does not keep the process alive on its own.
            timer = new Timer(true);
        }

        // Delay 0 makes the first tick fire at once, then one tick every 1000 ms.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                countdownHandler.sendEmptyMessage(1);
            }
        }, 0, 1 * 1000);
    }

    //重新计时
    private void enableResend() {
        // The timer is cancelled before count is reset, so no further tick decrements the fresh
        // value.
        stopCountdown();
        count = 60;
        tvGetCode.setClickable(true);
        tvGetCode.setText("重新发送");
        tvGetCode.setAlpha(0.9f);
        tvGetCode.setBackgroundColor(Color.parseColor("#e60012"));

    }

    //停止计时
    private void stopCountdown() {
        // A cancelled Timer rejects new tasks, so it is nulled to make startCountdown create a
        // fresh one; the null check makes a second call, as from the handler after enableResend,
        // do nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void attemptRegister() {
        // The code must be exactly 6 characters after trimming, and the password must be
        // non-empty. The confirm field must match the password exactly as typed.
        String yzm = EditTextUtils.getTrimmedText(etVerifyCode);
        String password = EditTextUtils.getTrimmedText(etPassword);
        String c_pass = EditTextUtils.getTrimmedText(etConfirmPassword);
        //验证验证码
        if (EditTextUtils.isEmpty(etVerifyCode)){
            Toast.makeText(activity,"验证码不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        // Example: " 123456 " trims to six characters and passes; "12345" shows the code error.
        if (!(yzm.length() == 6)) {
            Toast.makeText(activity, "验证码错误，请重新输入", Toast.LENGTH_SHORT).show();
        } else {
            //验证密码
            if (EditTextUtils.isEmpty(etPassword)){
                Toast.makeText(activity,"密码不能为空",Toast.LENGTH_SHORT).show();
            }
            else if (!etPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
                Toast.makeText(activity, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            }
            else {
                submitRegister();
            }
        }
    }

    /**
     * Holds the last parsed registration response; it is written only in submitRegister's
     * callback.
     */
    private RegisterBean registerResult;

    /**
     * 通过网络传输过去
     */
    private void submitRegister() {
        JSONObject headerJson = new JSONObject();
        JSONObject bodyJson = new JSONObject();
        JSONObject mJson = new JSONObject();
        // The values sent are read from the fields as typed, not the trimmed strings checked in
        // attemptRegister.
        String phone = etPhone.getText().toString();
        String password = etPassword.getText().toString();
        String nickname = etUsername.getText().toString();
        String smsCode = etVerifyCode.getText().toString();
        // An empty invite field is sent as an empty string.
        String inviteCode = "" + etInviteCode.getText().toString();

        try {
            //---Header
            headerJson.put("userid", "");
            headerJson.put("token", "");
            //---Body
            bodyJson.put("phone", phone);
            bodyJson.put("password", password);
            bodyJson.put("nickname", nickname);
            bodyJson.put("verify", smsCode);
            bodyJson.put("invite", inviteCode);
            // Example: phone 13800000000, password abc and code 123456 give
            // "<<phone13800000000>><<passwordabc>><<smscode123456>>" as the signed text.
            String s = "<<phone" + phone + ">><<password" + password + ">><<smscode" + smsCode + ">>";
            bodyJson.put("checkstr", SignUtil.sign(s));
            mJson.put("header", headerJson);
            mJson.put("body", bodyJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("请求的url--->" + ApiUrls.regUrl);
        http.post(ApiUrls.regUrl, mJson.toString(), new HttpManager.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                System.out.println("返回的数据---->" + response);
                try {
                    // Gson throws JsonSyntaxException on malformed JSON; catching it shows a toast
                    // and returns instead of ending the app.
                    registerResult = gson.fromJson(response, RegisterBean.class);
                } catch (com.google.gson.JsonSyntaxException e) {
                    AppToast.show("服务器");
                    e.printStackTrace();
                    return;
                }
                // Only a header code of 0 leads to the body result: 0 opens login and finishes
                // this screen, 1 to 3 each show a toast, and any other value shows nothing.
                if (registerResult.getHeader().getCode() == 0) {
                    if (registerResult.getBody().getResult() == 0) {
                        Toast.makeText(activity, "恭喜注册成功!", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    } else if (registerResult.getBody().getResult() == 1) {
                        Toast.makeText(activity, "该手机号以已注册!", Toast.LENGTH_SHORT).show();
                    } else if (registerResult.getBody().getResult() == 2) {
                        Toast.makeText(activity, "短信验证失败!", Toast.LENGTH_SHORT).show();
                    } else if (registerResult.getBody().getResult() == 3) {
                        Toast.makeText(activity, "手机号码错误!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The "" + turns a null message into the text "null" rather than passing null
                    // to the toast.
                    AppToast.show("" + registerResult.getHeader().getMsg());
                }
            }

            @Override
            public void onFailure(IOException e) {

            }
        });
    }

}
