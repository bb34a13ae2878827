/*
 * Signs a user in either with a phone number and password (loginType 0) or through a third-party
 * account (loginType 1 to 3), in both cases by posting one request to the login endpoint from
 * login(). Third-party buttons set loginType and ask ShareSDK for the user's profile. onComplete
 * stores the platform's id, name and icon, then calls the same login(). The server's result code
 * chooses between saving the session, sending an unbound third-party user to BindActivity, or
 * showing an error toast. A saved session goes into the "preference" SharedPrefs file before
 * UserInfoLoader is started. One shared loadingDialog is shown when an attempt starts and hidden
 * on validation failure, error, cancel or response.
 */
package com.valtara.com.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.valtara.com.R;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.LoginBean;
import com.valtara.com.event.UserInfo;
import com.valtara.com.net.UserInfoLoader;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.SignUtil;
import com.valtara.com.utils.FileUtil;
import com.valtara.com.utils.HttpManager;
import com.valtara.com.utils.LoadingDialogHelper;
import com.valtara.com.utils.SharedPrefs;
import com.valtara.com.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户登录界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener {
    //标题文本
    private TextView titleTextView;
    //手机号码输入框
    private EditText phoneEditText;
    //密码输入框
    private EditText passwordEditText;
    //显示密码开关
    private CheckBox eyeCheckBox;
    //登录按钮
    private TextView loginButton;
    //微信登录
    private ImageView weixinImageView;
    //微博登录
    private ImageView weiboImageView;
    //QQ登录
    private ImageView qqImageView;
    //忘记密码
    private TextView forgetPasswordTextView;
    //注册
    private TextView registerTextView;


    /**
     * Holds the last parsed server response and is replaced on each successful callback.
     */
    private LoginBean loginBean;
    //设备唯一标识
    private String imei;
    /**
     * Holds the random prefix of the last phone login's password field; its length is what goes
     * out as len_info.
     */
    private String randomPassword;
    /**
     * Created once in initData and reused by every login path, which only show and dismiss it, so
     * it must exist before any click or key handler runs.
     */
    private Dialog loadingDialog;


    private HttpManager http;

    /**
     * 0 means phone and password, 1 Wechat, 2 Sina Weibo and 3 QQ. onClick sets it before each
     * attempt, and login() and the BindActivity launch read it.
     */
    public int loginType;
    /**
     * The platform user id filled in by onComplete; it is sent as openstr and handed to
     * BindActivity.
     */
    public String openId;
    private String userName;
    private String userIcon;

    private boolean initialized = true;


    /**
     * Created during construction with the no-argument constructor, so it runs on the thread that
     * built the activity. Message 1 lets the network callback hide the loading dialog there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        }
    };

    @Override
    protected void initData() {
        titleTextView = (TextView) findViewById(R.id.title_name);
        titleTextView.setText("登录");
        loadingDialog = LoadingDialogHelper.showLoadingDialog(this.activity, "请稍后,正在登录...");
        http = HttpManager.getInstance(this);
        //手机号码输入框
        phoneEditText = (EditText) findViewById(R.id.edt_login_phonenumber);
        //密码输入框
        passwordEditText = (EditText) findViewById(R.id.edt_Login_InputPassword);
        //显示密码开关
        eyeCheckBox = (CheckBox) findViewById(R.id.imgv_login_eye);
        //登录按钮
        loginButton = (TextView) findViewById(R.id.bt_login);
        //微信登录
        weixinImageView = (ImageView) findViewById(R.id.imgv_login_weixin);
        //微博登录
        weiboImageView = (ImageView) findViewById(R.id.imgv_login_weibo);
        //QQ登录
        qqImageView = (ImageView) findViewById(R.id.imgv_login_qq);
        //忘记密码
        forgetPasswordTextView = (TextView) findViewById(R.id.tv_forget_password);
        //注册
        registerTextView = (TextView) findViewById(R.id.tv_login_register);

        findViewById(R.id.back_per_info).setOnClickListener(this);
        loginButton.setOnClickListener(this);
        passwordEditText.setOnClickListener(this);
        phoneEditText.setOnClickListener(this);
        forgetPasswordTextView.setOnClickListener(this);
        registerTextView.setOnClickListener(this);
        qqImageView.setOnClickListener(this);
        weixinImageView.setOnClickListener(this);
        weiboImageView.setOnClickListener(this);
        eyeCheckBox.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.bt_login:
                //点击登录按钮，手机号信息
                loginType = 0;
                login();
                break;

            case R.id.imgv_login_eye:
                //点击 睁眼和闭眼 的小眼睛图标
                toggleEyePassword();
                break;

            case R.id.tv_forget_password:
                //忘记密码
                Intent intent = new Intent(this, ForgetPwdActivity.class);
                startActivity(intent);
                break;


            case R.id.tv_login_register:
                //注册账号
                startActivity(new Intent(this, RegisterActivity.class));
                finish();
                break;


            case R.id.back_per_info:
                //返回按钮，返回上一个activity
                finish();
                break;

            case R.id.imgv_login_weixin:
                //微信登录接口
                loginType = 1;
                // Each platform button sets loginType first, because onComplete calls login()
                // later and relies on that value.
                authPlatform(ShareSDK.getPlatform(Wechat.NAME));
                break;

            case R.id.imgv_login_weibo:
                //新浪微博登录接口
                loginType = 2;
                authPlatform(ShareSDK.getPlatform(SinaWeibo.NAME));
                break;

            case R.id.imgv_login_qq:
                //QQ登录接口
                loginType = 3;
                authPlatform(ShareSDK.getPlatform(QQ.NAME));
                break;

            default:
                break;
        }
    }

    //第三方登录
    private void authPlatform(Platform platform) {
        loadingDialog.show();
        if (platform == null) {
            AppToast.show("app授权未成功");
            return;
        }
        platform.setPlatformActionListener(this);//设置第三方登录的监听事件
        HashMap<String, Object> hashMap1 = new HashMap<>();
        //清除QQ和微信已有的授权，重新获取用户信息
        Platform platform1 = ShareSDK.getPlatform(QQ.NAME);
        Platform platform2 = ShareSDK.getPlatform(Wechat.NAME);
        if (platform1.isAuthValid()) {
            platform1.removeAccount(true);
        }
        if (platform2.isAuthValid()) {
            platform2.removeAccount(true);
        }
        System.out.println("333333333333");
        // The outcome arrives asynchronously in onComplete, onError or onCancel, through the
        // listener set above.
        platform.showUser(null);


    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // The profile is read from the platform's stored account data (getDb) rather than from the
        // hashMap argument. The icon is persisted before login() runs, and login() still uses the
        // loginType set in onClick.
        openId = platform.getDb().getUserId();
        userName = platform.getDb().getUserName();
        userIcon = platform.getDb().getUserIcon();
        new SharedPrefs(PhoneLiveApplication.getAppContext(), "preference").put("user_head_platform", userIcon);

        System.out.println("qq-->userName-->" + userName + "-----" + userIcon + "---->userIcon" + userIcon);
        login();

        System.out.println("qq-->ShareSDKonComplete---> 登陆成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        System.out.println("ShareSDK 出来啊啊啊啊啊啊 ");
        // The loading dialog is hidden here because no login request follows a failed
        // authorisation.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        AppToast.show("三方登录错误");
        System.out.println("ShareSDK onError---> 登陆失败" + throwable.toString());
        System.out.println("ShareSDK onError---> 登陆失败" + throwable.getStackTrace().toString());
        System.out.println("ShareSDK onError---> 登陆失败" + throwable.getMessage());
    }

    @Override
    public void onCancel(Platform platform, int i) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        AppToast.show("已取消三方登录");
        System.out.println("ShareSDK onError---> 登陆取消");
    }

    /**
     * The empty userid and token headers reflect that no session exists yet. The steps run in this
     * order: the phone-state permission check, the device id lookup, the per-type parameters and
     * then the request.
     */
    private void login() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        JsonRequest request = new JsonRequest(this);
        Map<Object, Object> header = new HashMap<Object, Object>();
        header.put("userid", "");
        header.put("token", "");
        final Map<Object, Object> params = new HashMap<Object, Object>();
        params.put("type", loginType);
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // getDeviceId needs READ_PHONE_STATE. Without it the attempt stops and the permission is
        // requested, and nothing in this method retries, so the user has to tap again after
        // granting it.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            AppToast.show("请授予读取手机状态权限后重试");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
            return;
        }
        imei = tm.getDeviceId();
        // The device id falls back first to the Wi-Fi MAC address and then to a fixed placeholder.
        // Any exception from the Wi-Fi lookup is swallowed, so the placeholder still applies.
        if (imei == null || imei.isEmpty()) {
            try {
                WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = wifi.getConnectionInfo();
                imei = info.getMacAddress().toString();
            } catch (Exception e) {
            }
        }
        if (imei == null || imei.isEmpty()) {
            imei = "00000000";
        }

        if (loginType == 0) {
            String username = phoneEditText.getText().toString();
            String password = passwordEditText.getText().toString();
            // Each validation failure dismisses the dialog itself, because no request is sent and
            // no response will arrive to close it.
            if (StringUtils.isEmpty(username, password)) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                AppToast.show("用户名或密码为空");
                return;
            }
            if (!FileUtil.isPhoneNumber(username)) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                AppToast.show("手机号格式有误");
                return;
            }
            // With -1 the prefix gets a random length from 1 to 9.
            randomPassword = generateRandomString(-1);
            params.put("user_name", username);
            //随机前缀 + 加密后的密码 + 等长随机后缀，前缀长度放在 len_info 中
            params.put("password", randomPassword + SignUtil.sign(password) + generateRandomString(randomPassword.length()));
            params.put("len_info", randomPassword.length());
            params.put("openstr", "");
            params.put("imei", PhoneLiveApplication.imAppId);
            params.put("identifier",PhoneLiveApplication.identifier);
            params.put("usersig",PhoneLiveApplication.userSig);
        } else {
            // A third-party login sends no password; the platform id travels in openstr with
            // len_info 0, and user_name is the name read in onComplete.
            params.put("user_name", userName);
            params.put("password", "");
            params.put("len_info", 0);
            params.put("imei", PhoneLiveApplication.imAppId);
            params.put("openstr", openId);
            params.put("identifier",PhoneLiveApplication.identifier);
            params.put("usersig",PhoneLiveApplication.userSig);
        }
        request.requestForResult(header, params, ApiUrls.loginUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String s, Gson gson) {
                // Dismissal is queued on the handler before parsing, so the dialog closes for
                // every outcome that reaches this callback, including success and the bind
                // redirect.
                handler.sendEmptyMessage(1);
                // 解析字符串
                try {
                    loginBean = gson.fromJson(s, LoginBean.class);
                } catch (com.google.gson.JsonSyntaxException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "数据出错!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Result 0 saves the session. Result 3 redirects to binding only for third-party
                // logins, so a 3 on a phone login falls through to the generic error toast. Result
                // 1 means a wrong password and 2 an unknown user.
                if (loginBean.getBody().getResult() == 0) {
                    AppToast.show("登录成功!");
                    LoginBean.BodyBean body = loginBean.getBody();
                    saveLoginInfo(body.getUserid(), body.getToken(), body.getIdentifier(), body.getUsersig());
                } else if (loginBean.getBody().getResult() == 3 && loginType != 0) {
                    Intent intent = new Intent(LoginActivity.this, BindActivity.class);
                    intent.putExtra(BindActivity.openIdKey, openId);
                    intent.putExtra(BindActivity.loginTypeKey, loginType);
                    intent.putExtra(BindActivity.headerImgKey, userIcon);
                    intent.putExtra(BindActivity.userNameKey, userName);
                    // The outcome comes back in onActivityResult under requestCodeBind.
                    startActivityForResult(intent, BindActivity.requestCodeBind);
                } else if (loginBean.getBody().getResult() == 1) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    Toast.makeText(activity, "密码错误!", Toast.LENGTH_SHORT).show();
                } else if (loginBean.getBody().getResult() == 2) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    Toast.makeText(activity, "用户不存在!", Toast.LENGTH_SHORT).show();
                } else {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    Toast.makeText(activity, "数据出错!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFaile(Object response) {

            }
        });
    }

    /**
     * Both the direct login and the bind flow end here. The token, userid, identifier and userSig
     * keys are written, each through a new SharedPrefs instance, before UserInfoLoader is started
     * with this activity.
     */
    public void saveLoginInfo(String userid, String token, String identifier, String userSiq) {
        new SharedPrefs(PhoneLiveApplication.getAppContext(), "preference").put("token", token);
        new SharedPrefs(PhoneLiveApplication.getAppContext(), "preference").put("userid", userid);
        new SharedPrefs(PhoneLiveApplication.getAppContext(), "preference").put("identifier",identifier);
        new SharedPrefs(PhoneLiveApplication.getAppContext(), "preference").put("userSig", userSiq);

        new UserInfoLoader(this).loadUserInfo();

    }

    /**
     * Posts a logged-in UserInfo event on the default EventBus so its subscribers can react, then
     * closes this screen.
     */
    public void onLoginFinished() {
        EventBus.getDefault().post(new UserInfo(true));
        finish();

    }

    /**
     * 显示出密码
     */
    private void toggleEyePassword() {//显示出密码
        // Checked shows the password as plain text with the open-eye background, and unchecked
        // masks it again.
        eyeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    eyeCheckBox.setBackgroundResource(R.mipmap.bit_eye_nor);
                    passwordEditText.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    eyeCheckBox.setBackgroundResource(R.mipmap.eye);
                    passwordEditText.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                }

            }
        });
        // Swapping the transformation method can move the cursor, so the selection is put back at
        // the end of the text.
        Editable text = passwordEditText.getText();
        if (text instanceof Spannable) {
            Selection.setSelection(text, text.length());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BindActivity.requestCodeBind) {
            if (resultCode == BindActivity.resultOk) {
                // The bind screen returns the same four session values a direct login yields, so
                // sign-in finishes through the same saveLoginInfo path.
                String userId = data.getStringExtra("userid");
                String token = data.getStringExtra("token");
                String identifier = data.getStringExtra("identifier");
                String userSig = data.getStringExtra("userSig");

                System.out.println("LoginActivity--->" + userId);
                saveLoginInfo(userId, token, identifier, userSig);
            } else if (resultCode == BindActivity.resultCanceled) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        }

    }

    /**
     * 生成一个随机盐
     *
     * @param length 随机的长度，-1 时随机取 1 到 9
     */
    protected String generateRandomString(int length) {
        // Characters come from a 35-character set: digits 1 to 9, with no 0, and lowercase a to z.
        // A length of -1 becomes nextInt(9) + 1, which is 1 to 9. Any other value is used as
        // given, so 0 or another negative number returns an empty string. For example, length 3
        // might give "k4q".
        StringBuffer buffer = new StringBuffer();
        String characters = "123456789abcdefghijklmnopqrstuvwxyz";
        Random random = new Random();
        if (length == -1) {
            length = random.nextInt(9) + 1;
        }
        for (int i = 0; i < length; i++) {
            buffer.append(characters.charAt(random.nextInt(characters.length())));
        }
        return buffer.toString();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key press, not only back, hides the loading dialog before the normal key handling
        // runs.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }
}
