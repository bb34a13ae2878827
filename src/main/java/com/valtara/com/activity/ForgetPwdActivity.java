/*
 * Runs a forgot-password form in which the user enters a phone number, requests an SMS
 * verification code, types a six-character code and a new password twice, and submits a reset.
 * onClick sends each tap to sendSmsCode, to one of the two visibility toggles, to attemptReset, or
 * back to LoginActivity. sendSmsCode starts a one-second Timer. Its ticks pass through
 * countdownHandler onto the UI thread, where they count the code button down from 60 and then
 * enable it again. attemptReset checks the fields locally and only then calls
 * requestPasswordReset, which posts a header/body JSON request and closes the screen when the
 * server reports success.
 */
package com.valtara.com.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.valtara.com.R;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.bean.FindPwdBean;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.EditTextUtils;
import com.valtara.com.utils.SignUtil;
import com.valtara.com.utils.FileUtil;
import com.valtara.com.utils.HttpManager;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener {
    private HttpManager httpClient;
    private LinearLayout loadingLayout;
    private EditText phoneEditText;
    private TextView yzmTextView;
    private EditText yzmEditText;
    private TextView restTimeTextView;
    private EditText passwordEditText;
    private ImageView eyeOneImageView;
    private EditText confirmEditText;
    private ImageView eyeTwoImageView;
    private Button submitButton;
    private TextView loginTextView;
    private TextView titleTextView;
    private RelativeLayout backLayout;

    /**
     * Created lazily by startCountdown and set back to null by stopCountdown, because a cancelled
     * Timer cannot be scheduled again.
     */
    private Timer countdownTimer = null;
    /**
     * Holds the last parsed reset response and is written only inside the success callback of
     * requestPasswordReset.
     */
    private FindPwdBean findPwdBean;
    /**
     * Records whether the new-password field is masked; togglePasswordVisibility flips it together
     * with the eye icon.
     */
    private boolean passwordHidden = true;
    private boolean confirmHidden = true;
    /**
     * Seconds left on the resend countdown. Each handler message lowers it by one, and
     * onCountdownFinished sets it back to 60.
     */
    private int countdownSeconds = 60;


    @Override
    public int getLayoutId() {
        return R.layout.activity_forgetpwd;
    }

    @Override
    protected void initData() {
        httpClient = HttpManager.getInstance(this);
        loadingLayout = (LinearLayout) findViewById(R.id.pb_loading);
        phoneEditText = (EditText) findViewById(R.id.edt_forgetpwd_phoneNumber);
        yzmTextView = (TextView) findViewById(R.id.tv_forget_password_YZM);
        yzmEditText = (EditText) findViewById(R.id.edt_forgetpwd_YZM);
        restTimeTextView = (TextView) findViewById(R.id.tv_forget_restTime);
        passwordEditText = (EditText) findViewById(R.id.edt_forgetpwd_setPassword);
        eyeOneImageView = (ImageView) findViewById(R.id.imgv_forgetpwd_eyesone);
        confirmEditText = (EditText) findViewById(R.id.edt_forgetpwd_confirm);
        eyeTwoImageView = (ImageView) findViewById(R.id.forgetpwd_eyestwo);
        submitButton = (Button) findViewById(R.id.bt_findpwd);
        loginTextView = (TextView) findViewById(R.id.tv_forgetpwd_login);
        titleTextView = (TextView) findViewById(R.id.title_name);
        backLayout = (RelativeLayout) findViewById(R.id.back_per_info);

        // Only the code button, the two eye icons, the submit button, the login link and the back
        // layout have cases in onClick, so taps on the other registered views do nothing.
        yzmEditText.setOnClickListener(this);
        yzmTextView.setOnClickListener(this);
        restTimeTextView.setOnClickListener(this);
        passwordEditText.setOnClickListener(this);
        eyeOneImageView.setOnClickListener(this);
        confirmEditText.setOnClickListener(this);
        eyeTwoImageView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        loginTextView.setOnClickListener(this);
        backLayout.setOnClickListener(this);

        titleTextView.setText("忘记密码");
    }

    //点击
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_forget_password_YZM:
                sendSmsCode();
                break;
            case R.id.imgv_forgetpwd_eyesone:
                togglePasswordVisibility();
                break;
            case R.id.forgetpwd_eyestwo:
                toggleConfirmVisibility();
                break;
            case R.id.bt_findpwd:
                attemptReset();
                break;
            case R.id.tv_forgetpwd_login:
                // The login link and the back layout both open LoginActivity and finish this
                // screen, so it does not stay on the back stack.
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case R.id.back_per_info:
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }

    private void togglePasswordVisibility() {
        // Switches between visible and masked input and swaps the eye icon to match; the flag
        // records the state just applied.
        if (passwordHidden) {
            eyeOneImageView.setBackgroundResource(R.mipmap.bit_eye_sel);
            passwordHidden = false;
            passwordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            //隐藏密码
            passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            eyeOneImageView.setBackgroundResource(R.mipmap.bit_eye_nor);
            passwordHidden = true;
        }
        // Changing the input type can move the cursor, so it is put back at the end of the
        // existing text.
        CharSequence text = passwordEditText.getText();
        if (text instanceof Spannable) {
            Selection.setSelection((Spannable) text, text.length());
        }
    }

    /**
     * Same toggle as togglePasswordVisibility, applied to the confirmation field with its own flag
     * and icon.
     */
    private void toggleConfirmVisibility() {
        if (confirmHidden) {
            eyeTwoImageView.setBackgroundResource(R.mipmap.bit_eye_sel);
            confirmHidden = false;
            confirmEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            //隐藏密码
            confirmEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            eyeTwoImageView.setBackgroundResource(R.mipmap.bit_eye_nor);
            confirmHidden = true;
        }
        CharSequence text = confirmEditText.getText();
        if (text instanceof Spannable) {
            Selection.setSelection((Spannable) text, text.length());
        }
    }

    private void attemptReset() {
        // The trimmed values are used only for these checks; requestPasswordReset reads the fields
        // again itself.
        String yzm = EditTextUtils.getTrimmedText(yzmEditText);
        String password = EditTextUtils.getTrimmedText(passwordEditText);
        String confirmPassword = EditTextUtils.getTrimmedText(confirmEditText);

        // Checks run in order and stop at the first failure: an empty code, then a code length
        // other than 6 (for example, a five-character code shows the format toast), then a
        // mismatch between the two passwords. Only equality of the passwords is compared.
        if (EditTextUtils.isEmpty(yzmEditText)) {
            Toast.makeText(activity, "验证码不能为空", Toast.LENGTH_SHORT).show();
        }else if (yzm.length()!=6){
            Toast.makeText(activity, "验证码格式错误，请重新输入", Toast.LENGTH_SHORT).show();
        }else if (!confirmPassword.equals(password)) {
            AppToast.show("两次密码不一样");
        } else {
            // The loading overlay is shown before the request and hidden again in both callbacks
            // of requestPasswordReset.
            loadingLayout.setVisibility(View.VISIBLE);
            requestPasswordReset();
        }
    }

    /**
     * 请求服务器忘记密码接口
     */
    private void requestPasswordReset() {
        // Builds {header:{userid, token}, body:{user_name, password, yzm}}. userid and token are
        // sent empty, and the phone number goes under user_name.
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject2 = new JSONObject();
        JSONObject jsonObject3 = new JSONObject();

        String phone = phoneEditText.getText().toString();
        String password = passwordEditText.getText().toString();
        String yzm = yzmEditText.getText().toString();

        try {
            jsonObject.put("userid", "");
            jsonObject.put("token", "");

            jsonObject2.put("user_name", phone);
            jsonObject2.put("password", password);
            jsonObject2.put("yzm", yzm);

            jsonObject3.put("header", jsonObject);
            jsonObject3.put("body", jsonObject2);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        System.out.println("请求的url--->" + ApiUrls.findPassUrl);

        httpClient.post(ApiUrls.findPassUrl, jsonObject3.toString(),new HttpManager.ResultCallback() {
                    @Override
                    public void onSuccess(String response) {
                            // Hides the overlay first, so it disappears on every server reply,
                            // including replies with an error code.
                            loadingLayout.setVisibility(View.GONE);
                            System.out.println("返回的数据---------------->" + response);
                            //解析服务器返回的数据
                            Gson gson = new Gson();
                            findPwdBean = gson.fromJson(response, FindPwdBean.class);
                            // A non-zero header code shows the server's message as it is. With
                            // code 0, a body result of "0" shows the success toast and closes the
                            // screen, and any other result shows the failure toast.
                            if (findPwdBean.getHeader().getCode() != 0) {
                                AppToast.show(findPwdBean.getHeader().getMsg());
                                return;
                            } else {
                                if (findPwdBean.getBody().getResult().equals("0")) {

                                    Toast.makeText(activity, "修改成功!", Toast.LENGTH_SHORT).show();
                                    finish();

                                } else {
                                    Toast.makeText(activity, "修改失败!", Toast.LENGTH_SHORT).show();
                                }
                            }
                    }

                    @Override
                    public void onFailure(IOException e) {
                        // A network failure only hides the overlay; no message is shown and the
                        // form stays filled in.
                        loadingLayout.setVisibility(View.GONE);
                    }
                });
    }

    private void sendSmsCode() {

        String phone = phoneEditText.getText().toString();
        // The phone number is checked here, first for being non-empty and then with
        // FileUtil.isPhoneNumber; attemptReset does not check the phone field again.
        if (phone.isEmpty()) {
            Toast.makeText(activity, "请输入手机号!", Toast.LENGTH_SHORT).show();
        } else if (!FileUtil.isPhoneNumber(phone)) {
            Toast.makeText(activity, "手机号格式不正确", Toast.LENGTH_SHORT).show();
        } else {
            // The button is recolored and the countdown started before the request goes out, so
            // the button stays locked for the whole countdown whatever the server answers.
            yzmTextView.setBackgroundColor(Color.parseColor("#d9d9d9"));
            startCountdown();
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObject2 = new JSONObject();
            JSONObject jsonObject3 = new JSONObject();
            try {
                jsonObject.put("userid", "");
                jsonObject.put("token", "");

                // reason is sent as the number 2. checkstr signs the same pair as the string
                // phone--<number>--reason--2, so the body fields and the signed string must change
                // together.
                jsonObject2.put("phone", phone);
                jsonObject2.put("reason", 2);

                String str = "phone" + "--" + phone + "--" + "reason" + "--" + "2";
                String s = SignUtil.sign(str);
                jsonObject2.put("checkstr",s );

                jsonObject3.put("header", jsonObject);
                jsonObject3.put("body", jsonObject2);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Both callbacks are empty, so the reply is never read and a failure does not stop the
            // countdown.
            httpClient.post(ApiUrls.smsCodeUrl, jsonObject3.toString(),new HttpManager.ResultCallback() {
                        @Override
                        public void onFailure(IOException e) {

                        }

                        @Override
                        public void onSuccess(String response) {
                        }
                    });
        }
    }

    private void startCountdown() {
        // Disables the code button so that a second tap cannot add another schedule while this one
        // runs.
        yzmTextView.setClickable(false);
        if (countdownTimer == null) {
            // A daemon Timer, so its thread does not keep the process alive.
            countdownTimer = new Timer(true);
        }
        // Fires at once and then every 1000 ms. The task runs on the Timer thread, so it only
        // posts a message and leaves the view updates to countdownHandler.
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                countdownHandler.sendEmptyMessage(1);
            }
        }, 0, 1000);
    }

    private void onCountdownFinished() {
        // Cancels the timer, restores 60 seconds and enables the button again with resend text,
        // alpha 0.9 and a new background color, ready for another startCountdown.
        stopCountdown();
        countdownSeconds = 60;
        yzmTextView.setClickable(true);
        yzmTextView.setText("重新发送");
        yzmTextView.setAlpha(0.9f);
        yzmTextView.setBackgroundColor((Color.parseColor("#bc000f")));
    }

    private void stopCountdown() {
        // Does nothing when no timer exists, so the extra call made after onCountdownFinished has
        // no effect.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    /**
     * Created with the activity on the UI thread, so messages posted from the Timer thread are
     * handled there. The message content is ignored, and each message counts as one tick.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Shows the current value and then lowers it by one. Starting from 60, the first tick
            // shows 60 and the 61st shows 0, which ends the countdown instead of lowering the
            // value, so the countdown lasts about 60 seconds.
            yzmTextView.setText(countdownSeconds + "秒");
            yzmTextView.setAlpha(0.5f);
            if (countdownSeconds == 0) {
                onCountdownFinished();
                stopCountdown();
                return;
            }
            countdownSeconds--;
        }
    };
}
