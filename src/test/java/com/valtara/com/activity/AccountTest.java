/*
 * Robolectric tests that drive the account screens the way a user would: log-in, registration,
 * third-party binding, password reset, profile edits, real-name checks, feedback and the web
 * pages. Each test types into fields and taps views through the AppTestSupport helpers, then
 * checks two things: the latest toast, and the records the test server keeps in `server().store`.
 * Tests that change an account first make their own with `newUser()` or `freshPhone()`, so the
 * shared fixture account behind PHONE is only read. Every read of the store is synchronized on the
 * store itself, the same lock `smsCode` and `last` take.
 */
package com.valtara.com.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valtara.com.AppTest;
import com.valtara.com.R;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.shop.ShoppingCartActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import static com.valtara.com.AppTestSupport.PASSWORD;
import static com.valtara.com.AppTestSupport.PHONE;
import static com.valtara.com.AppTestSupport.await;
import static com.valtara.com.AppTestSupport.click;
import static com.valtara.com.AppTestSupport.idle;
import static com.valtara.com.AppTestSupport.next;
import static com.valtara.com.AppTestSupport.open;
import static com.valtara.com.AppTestSupport.server;
import static com.valtara.com.AppTestSupport.signIn;
import static com.valtara.com.AppTestSupport.texts;
import static com.valtara.com.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {

    /**
     * Shared by every test and never seeded, so numbers differ from run to run. `freshPhone()`
     * still checks each candidate against the store.
     */
    private static final Random RANDOM = new Random();
    /**
     * Differs from PASSWORD, so a later log-in that succeeds with it proves the change reached the
     * server.
     */
    private static final String NEW_PASSWORD = "abc789";

    // ---- log in, register, bind, reset ----

    @Test
    public void logInFromMeShowsTheUser() {
        MainActivity main = me();
        assertTrue(texts(main).contains("登陆/注册"));
        // A positive width shows the log-in button was laid out, not just inflated.
        assertTrue(main.findViewById(R.id.btn_log).getWidth() > 0);
        tap(main, R.id.btn_log);
        // `opened` asserts that the next started intent targets LoginActivity, and `open` builds
        // the screen from that same intent.
        LoginActivity login = open(LoginActivity.class, opened(main, LoginActivity.class));
        logIn(login, PHONE, PASSWORD);
        // The server answers asynchronously, so `await` polls until the screen finishes and then
        // until 我的 shows the fixture nickname.
        assertTrue(await(login::isFinishing));
        assertTrue(await(() -> texts(main).contains("法治观察员")));
    }

    @Test
    public void logInRefusalsAreShownAndNobodyIsSignedIn() {
        LoginActivity login = open(LoginActivity.class);
        // Five digits fail the screen's own format check, so the toast is there at once and is
        // read without `await`.
        logIn(login, "12345", PASSWORD);
        assertEquals("手机号格式有误", toast());
        logIn(login, PHONE, "000000");
        // A wrong password is refused by the server, so this toast is polled for.
        assertTrue(await(() -> "密码错误!".equals(toast())));
        // `freshPhone` yields a number no account has, which gets the server's no-such-user
        // refusal.
        logIn(login, freshPhone(), PASSWORD);
        assertTrue(await(() -> "用户不存在!".equals(toast())));
        // No third-party app answers here: the sign-in ends cancelled.
        tap(login, R.id.imgv_login_qq);
        assertEquals("已取消三方登录", toast());
        // The cancelled third-party sign-in leaves the log-in screen open.
        assertFalse(login.isFinishing());
        // None of the attempts above left a signed-in session.
        assertFalse(PhoneLiveApplication.checkLogin(login, false));
    }

    @Test
    public void thirdPartyAccountIsBoundToANewPhoneAndSignedIn() {
        String phone = freshPhone();
        // Deriving the id from the fresh phone keeps it unique per run, and the same string is
        // checked later in the user's `open_3` field.
        String openId = "qq-" + phone;
        // As LoginActivity opens it when the server knows no account for the QQ sign-in.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), BindActivity.class)
                .putExtra(BindActivity.openIdKey, openId).putExtra(BindActivity.loginTypeKey, 3)
                .putExtra(BindActivity.headerImgKey, "").putExtra(BindActivity.userNameKey, "QQ好友");
        BindActivity bind = open(BindActivity.class, in);
        // PHONE already has an account, so the code request is refused before any code is sent.
        type(bind, R.id.et_phone, PHONE);
        tap(bind, R.id.tv_get_code);
        assertTrue(await(() -> "手机号已注册".equals(toast())));
        type(bind, R.id.et_phone, phone);
        tap(bind, R.id.tv_get_code);
        // Waits for the code the server stored for this phone under reason "3", the reason used by
        // this screen's request.
        String code = smsCode(phone, "3");
        // `wrong` returns a code that cannot equal the real one, so the server's refusal is
        // certain.
        type(bind, R.id.et_code, wrong(code));
        tap(bind, R.id.btn_bind);
        assertTrue(await(() -> "验证码错误".equals(toast())));
        type(bind, R.id.et_code, code);
        tap(bind, R.id.btn_bind);
        assertTrue(await(bind::isFinishing));
        // The bind screen reports `resultOk` to its caller, and its result intent is reused below.
        assertEquals(BindActivity.resultOk, shadowOf(bind).getResultCode());
        JsonObject user = user(phone);
        assertEquals(openId, user.get("open_3").getAsString());
        assertEquals("QQ好友", user.get("nickname").getAsString());

        LoginActivity login = open(LoginActivity.class);
        // Delivers the bind result to a fresh log-in screen as though it had started the bind with
        // `requestCodeBind`. That screen then completes the sign-in, and the session's userId
        // becomes the new account's id.
        shadowOf(login).callOnActivityResult(BindActivity.requestCodeBind, BindActivity.resultOk,
                shadowOf(bind).getResultIntent());
        assertTrue(await(login::isFinishing));
        assertEquals(user.get("userid").getAsString(), PhoneLiveApplication.userId);
    }

    @Test
    public void registerWithSmsCodeThenLogIn() {
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.tv_login_register);
        RegisterActivity reg = open(RegisterActivity.class, opened(login, RegisterActivity.class));
        String phone = freshPhone();
        // `phone` has 11 characters ("139" plus eight digits), so `substring(7)` keeps the last
        // four. For example, 13912345678 gives "新人5678".
        String nick = "新人" + phone.substring(7);
        type(reg, R.id.edt_username, nick);
        type(reg, R.id.edt_phoneNumber, phone);
        tap(reg, R.id.tv_YZM);
        // Registration requests are stored under reason "1".
        String code = smsCode(phone, "1");
        type(reg, R.id.edt_YZM, code);
        type(reg, R.id.edt_setPassword, NEW_PASSWORD);
        type(reg, R.id.edt_confirm, NEW_PASSWORD);
        tap(reg, R.id.bt_register);
        assertTrue(await(reg::isFinishing));
        // The success toast is shown by the time the screen finishes, so it is read directly.
        assertEquals("恭喜注册成功!", toast());
        assertEquals(nick, user(phone).get("nickname").getAsString());
        // Finishing registration starts the log-in screen, which is signed in with the new
        // password.
        logIn(open(LoginActivity.class, opened(reg, LoginActivity.class)), phone, NEW_PASSWORD);
        assertTrue(await(() -> PhoneLiveApplication.checkLogin(reg, false)));
    }

    @Test
    public void registerRefusals() {
        // The screen is opened directly, without coming from log-in.
        RegisterActivity reg = open(RegisterActivity.class);
        type(reg, R.id.edt_username, "张三");
        type(reg, R.id.edt_phoneNumber, PHONE);
        tap(reg, R.id.tv_YZM);
        assertTrue(await(() -> "手机号已注册".equals(toast())));
        String phone = freshPhone();
        type(reg, R.id.edt_phoneNumber, phone);
        tap(reg, R.id.tv_YZM);
        String code = smsCode(phone, "1");
        // Five digits fail the local length check, so the toast comes without a server call and
        // the confirm field is still empty.
        type(reg, R.id.edt_YZM, "12345");
        type(reg, R.id.edt_setPassword, NEW_PASSWORD);
        tap(reg, R.id.bt_register);
        assertEquals("验证码错误，请重新输入", toast());
        // A six-digit code passes the length check. The empty confirm field is caught next, still
        // locally.
        type(reg, R.id.edt_YZM, wrong(code));
        tap(reg, R.id.bt_register);
        assertEquals("两次输入的密码不一致", toast());
        type(reg, R.id.edt_confirm, NEW_PASSWORD);
        // With both passwords matching, the request reaches the server, which refuses the wrong
        // code.
        tap(reg, R.id.bt_register);
        assertTrue(await(() -> "短信验证失败!".equals(toast())));
        // No account is created for the phone after the refusal.
        assertNull(user(phone));
    }

    @Test
    public void resetForgottenPasswordThenLogInWithIt() {
        String phone = newUser();
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.tv_forget_password);
        ForgetPwdActivity reset = open(ForgetPwdActivity.class, opened(login, ForgetPwdActivity.class));
        type(reset, R.id.edt_forgetpwd_phoneNumber, phone);
        tap(reset, R.id.tv_forget_password_YZM);
        // Password-reset codes are stored under reason "2".
        String code = smsCode(phone, "2");
        type(reset, R.id.edt_forgetpwd_YZM, code);
        type(reset, R.id.edt_forgetpwd_setPassword, NEW_PASSWORD);
        // Appending "0" makes the confirmation differ, which the screen rejects before sending
        // anything.
        type(reset, R.id.edt_forgetpwd_confirm, NEW_PASSWORD + "0");
        tap(reset, R.id.bt_findpwd);
        assertEquals("两次密码不一样", toast());
        type(reset, R.id.edt_forgetpwd_confirm, NEW_PASSWORD);
        // With matching passwords, the wrong code now goes to the server, so the refusal is
        // awaited.
        type(reset, R.id.edt_forgetpwd_YZM, wrong(code));
        tap(reset, R.id.bt_findpwd);
        assertTrue(await(() -> "验证码错误".equals(toast())));
        type(reset, R.id.edt_forgetpwd_YZM, code);
        tap(reset, R.id.bt_findpwd);
        assertTrue(await(reset::isFinishing));
        assertEquals("修改成功!", toast());
        // `signInAs` fails unless the log-in screen finishes with the new password.
        signInAs(phone, NEW_PASSWORD);
    }

    // ---- 我的 and the screens it opens ----

    @Test
    public void meShowsSectionsByRoleAndGatesEntriesOnLogIn() {
        MainActivity main = me();
        assertEquals("普通用户", text(main, R.id.user_type));
        // A signed-out user sees both certification entries and no withdrawal entry.
        assertTrue(shown(main, R.id.ls_rz_ll) && shown(main, R.id.yg_rz_ll) && !shown(main, R.id.tixian_ll));
        tap(main, R.id.rl_subscribe);
        // While signed out, subscriptions and the cart lead to log-in, but settings open without
        // it.
        opened(main, LoginActivity.class);
        tap(main, R.id.fr_shopcar);
        opened(main, LoginActivity.class);
        tap(main, R.id.setting_per_forward);
        opened(main, MeSettingActivity.class);

        // Signing in as a lawyer account updates the still-open 我的 tab, which the `await` below
        // polls for.
        signInAs("13800000003", PASSWORD);
        assertTrue(await(() -> texts(main).contains("李明律师")));
        assertEquals("律师用户", text(main, R.id.user_type));
        assertTrue(shown(main, R.id.tixian_ll));
        // For a lawyer, withdrawal appears and both certification entries and the legal-cost entry
        // are hidden.
        assertFalse(shown(main, R.id.ls_rz_ll) || shown(main, R.id.yg_rz_ll) || shown(main, R.id.legal_cost_ll));
        tap(main, R.id.rl_subscribe);
        opened(main, MySubscribeActivity.class);
        tap(main, R.id.fr_shopcar);
        // Once signed in, the same taps reach the real screens instead of log-in.
        opened(main, ShoppingCartActivity.class);
    }

    @Test
    public void avatarIsCroppedAndUploaded() throws IOException {
        String phone = newUser();
        PerInfoActivity info = perInfo(phone);
        tap(info, R.id.rl_avatar);
        Intent modifyIntent = opened(info, AvatorModifyActivity.class);
        AvatorModifyActivity modify = open(AvatorModifyActivity.class, modifyIntent);
        tap(modify, R.id.btn_modify);
        // Submitting before choosing a picture is refused locally.
        assertEquals("请先选择头像", toast());
        tap(modify, R.id.avatar);
        // Gives the picture-source choice time to appear before its gallery entry is tapped.
        idle(200);
        tap(modify, R.id.gallery_pic);
        Intent pick = shadowOf(modify).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Stands in for the gallery returning a picture file, which makes the screen start the
        // cropper.
        shadowOf(modify).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        Intent crop = opened(modify, UCropActivity.class);
        // The cropper is only created. The result code and intent it has at that point are handed
        // back to the avatar screen.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).create().get();
        shadowOf(modify).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // A refused upload takes the loading view down again and says why.
        String token = user(phone).get("token").getAsString();
        // Changing the stored token makes the server treat the app's session as expired.
        user(phone).addProperty("token", "signed-in-elsewhere");
        tap(modify, R.id.btn_modify);
        assertTrue(await(() -> "登录已失效,请重新登录".equals(toast())));
        // The refusal must also hide the loading view the upload showed.
        assertFalse(modify.findViewById(R.id.pb_loading).isShown());
        user(phone).addProperty("token", token);
        tap(modify, R.id.btn_modify);
        assertTrue(await(modify::isFinishing));
        String head = user(phone).get("head").getAsString();
        // The stored head address must name this user's id after "head_". It is also the value
        // handed back to the caller under "avator".
        assertTrue(head, head.contains("head_" + user(phone).get("userid").getAsString()));
        assertEquals(head, shadowOf(modify).getResultIntent().getStringExtra("avator"));
    }

    @Test
    public void nicknameIsChangedFromPersonalInfo() {
        String phone = newUser();
        PerInfoActivity info = perInfo(phone);
        assertEquals(phone, text(info, R.id.tv_phone));
        tap(info, R.id.rl_nick);
        Intent in = opened(info, NickModifyActivity.class);
        NickModifyActivity nick = open(NickModifyActivity.class, in);
        // That nickname belongs to the fixture account, so the server refuses it as taken.
        type(nick, R.id.edt_name, "法治观察员");
        tap(nick, R.id.btn_modify);
        assertTrue(await(() -> "该昵称已经被注册，请换一个试一试".equals(toast())));
        // The last four digits of the phone keep the new name unique per run.
        String name = "新名" + phone.substring(7);
        type(nick, R.id.edt_name, name);
        tap(nick, R.id.btn_modify);
        assertTrue(await(nick::isFinishing));
        // Forwarding the result the way the system would lets personal info show the new nickname.
        shadowOf(info).receiveResult(in, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertEquals(name, text(info, R.id.tv_nick));
        assertEquals(name, user(phone).get("nickname").getAsString());
    }

    @Test
    public void boundPhoneIsChangedAfterCheckingTheOldOne() {
        String phone = newUser();
        // Looked up while the old number still finds the account. After the change, a lookup by
        // the old phone would no longer match.
        JsonObject user = user(phone);
        PerInfoActivity info = perInfo(phone);
        tap(info, R.id.rl_phone);
        Intent in = opened(info, ChangePhoneNumeberActivity.class);
        ChangePhoneNumeberActivity change = open(ChangePhoneNumeberActivity.class, in);
        type(change, R.id.edt_phoneNumber, phone);
        tap(change, R.id.tv_YZM);
        // Codes for the current number are stored under reason "4", and codes for the new number
        // under reason "5".
        String oldCode = smsCode(phone, "4");
        type(change, R.id.edt_YZM, wrong(oldCode));
        tap(change, R.id.btn_changenumber);
        assertTrue(await(() -> toast().startsWith("原手机信息有误")));
        // The new-number section stays hidden until the current number has been verified.
        assertFalse(shown(change, R.id.newnumber));
        type(change, R.id.edt_YZM, oldCode);
        tap(change, R.id.btn_changenumber);
        assertTrue(await(() -> shown(change, R.id.newnumber)));
        String newPhone = freshPhone();
        type(change, R.id.edt_phoneNumber1, newPhone);
        tap(change, R.id.tv_YZM1);
        type(change, R.id.edt_newYZM, smsCode(newPhone, "5"));
        tap(change, R.id.btn_changenumber);
        assertTrue(await(change::isFinishing));
        assertEquals(newPhone, user.get("phone").getAsString());
        // The result carries the new number back to personal info, which shows it.
        shadowOf(info).receiveResult(in, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        assertEquals(newPhone, text(info, R.id.tv_phone));
    }

    @Test
    public void realNameUnlocksTheCoinLand() {
        String phone = newUser();
        signInAs(phone, PASSWORD);
        MainActivity main = me();
        tap(main, R.id.tv_ogc_land);
        RealNameActivity real = open(RealNameActivity.class, opened(main, RealNameActivity.class));
        // A one-character name is refused by the screen before any server call.
        type(real, R.id.edit_real_name, "张");
        tap(real, R.id.btn_check_user);
        assertEquals("姓名长度不合法", toast());
        type(real, R.id.edit_real_name, "张三");
        // This ID number is refused locally. The accepted one below differs only in its last
        // character.
        type(real, R.id.edit_real_idCard, "110105194912310021");
        tap(real, R.id.btn_check_user);
        assertEquals("身份证号码无效", toast());
        // Gives any request time to reach the server, so the unchanged `isreal` of 0 shows nothing
        // was sent.
        idle(300);
        assertEquals(0, user(phone).get("isreal").getAsInt());
        type(real, R.id.edit_real_idCard, "11010519491231002X");
        tap(real, R.id.btn_check_user);
        assertTrue(await(real::isFinishing));
        assertEquals("实名认证提交成功", toast());
        assertEquals(1, user(phone).get("isreal").getAsInt());
        // With real-name verification done, the same entry now opens the block-chain screen
        // instead of verification.
        tap(main, R.id.tv_ogc_land);
        opened(main, BlockChainActivity.class);
    }

    @Test
    public void feedbackFromSettingsReachesTheServer() {
        // `signIn()` signs in the fixture user, whose id the saved feedback must carry.
        signIn();
        MeSettingActivity setting = setting();
        tap(setting, R.id.rl_opinions);
        OpinionsActivity opinions = open(OpinionsActivity.class, opened(setting, OpinionsActivity.class));
        // Content this short is refused locally.
        type(opinions, R.id.edt_contact, "太短了");
        tap(opinions, R.id.send);
        assertEquals("内容太少，请输入更多内容后提交！", toast());
        // `nanoTime` makes the content unique, so the newest feedback entry can be matched to this
        // submission.
        String content = "希望增加夜间模式 " + System.nanoTime();
        type(opinions, R.id.edt_contact, content);
        type(opinions, R.id.edt_contact_information, "qq 10001");
        tap(opinions, R.id.send);
        assertTrue(await(() -> "提交成功,感谢您的反馈!".equals(toast())));
        // `last` reads the newest entry of the store's "feedback" list.
        JsonObject saved = last("feedback");
        assertEquals(content, saved.get("content").getAsString());
        assertEquals("1", saved.get("userid").getAsString());
        assertEquals("qq 10001", saved.get("contact").getAsString());
    }

    @Test
    public void passwordIsChangedInSettingsThenLogOut() {
        String phone = newUser();
        signInAs(phone, PASSWORD);
        MainActivity main = me();
        tap(main, R.id.setting_per_forward);
        MeSettingActivity setting = open(MeSettingActivity.class, opened(main, MeSettingActivity.class));
        tap(setting, R.id.rl_change_pass);
        // Tapping the entry expands the change-password panel on the same screen.
        assertTrue(shown(setting, R.id.ll_change_pass));
        type(setting, R.id.edt_old_pass, "000000");
        type(setting, R.id.edt_new_pass, NEW_PASSWORD);
        type(setting, R.id.edt_confirm_pass, NEW_PASSWORD);
        tap(setting, R.id.btn_change_pass);
        // A wrong old password is refused by the server, so the toast is polled for.
        assertTrue(await(() -> "原密码错误".equals(toast())));
        type(setting, R.id.edt_old_pass, PASSWORD);
        tap(setting, R.id.btn_change_pass);
        assertTrue(await(() -> "修改成功!".equals(toast())));
        tap(setting, R.id.btn_logout);
        // Logging out finishes the settings screen at once.
        assertTrue(setting.isFinishing());
        // The still-open 我的 tab falls back to its signed-out text.
        assertTrue(await(() -> texts(main).contains("登陆/注册")));
        // Fails unless the new password now signs in.
        signInAs(phone, NEW_PASSWORD);
    }

    @Test
    public void webPagesOpenTheirAddresses() {
        MainActivity main = me();
        tap(main, R.id.rl_falv_per);
        LegalStatementActivity legal = open(LegalStatementActivity.class, opened(main, LegalStatementActivity.class));
        assertEquals("http://static.example/images/app_html/falufuwu.html", loaded(legal, R.id.legal_webview));

        // The user agreement is reached from the registration screen's link.
        RegisterActivity reg = open(RegisterActivity.class);
        tap(reg, R.id.tv_sm_activity_card_register);
        AboutUsActivity about = open(AboutUsActivity.class, opened(reg, AboutUsActivity.class));
        assertEquals("用户协议", text(about, R.id.title_name));
        assertEquals("http://app.example/xieyi.html", loaded(about, R.id.aboutus_webview));
        // Other links load in the page; a tel: link asks for the call permission, then calls the number.
        WebView web = (WebView) about.findViewById(R.id.aboutus_webview);
        // Returning false lets the WebView load an ordinary link itself, so no activity is
        // started.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://app.example/other.html"));
        assertNull(shadowOf(about).getNextStartedActivity());
        // Without the call permission, a tel: link only requests CALL_PHONE.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:01012345678");
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(about).getLastRequestedPermission().requestedPermissions[0]);
        // Clears anything queued, so the next started activity checked is the call.
        shadowOf(about).clearNextStartedActivities();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Once the permission is held, the same link starts an ACTION_CALL for the number.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:01012345678");
        Intent call = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:01012345678", call.getDataString());
    }

    // ---- helpers ----

    /** Clicks, then lets the click settle (ButterKnife ignores a second click in the same frame). */
    static void tap(Activity activity, int id) {
        click(activity, id);
        idle(50);
    }

    /** The main screen on its 我的 tab. */
    static MainActivity me() {
        // Child 6 of the bottom radio group is the 我的 tab. The one-second idle lets its page load
        // and lay out.
        MainActivity main = open(MainActivity.class);
        ((RadioButton) ((RadioGroup) main.findViewById(R.id.rg_main)).getChildAt(6)).performClick();
        idle(1000);
        return main;
    }

    private static MeSettingActivity setting() {
        MainActivity main = me();
        tap(main, R.id.setting_per_forward);
        // Settings open from 我的 whether or not anyone is signed in.
        return open(MeSettingActivity.class, opened(main, MeSettingActivity.class));
    }

    /** Signs in as the user and opens 个人信息 by the avatar on 我的. */
    private static PerInfoActivity perInfo(String phone) {
        signInAs(phone, PASSWORD);
        MainActivity main = me();
        // Waits until 我的 shows this user's nickname, so the avatar tap opens this user's info.
        assertTrue(await(() -> texts(main).contains(user(phone).get("nickname").getAsString())));
        tap(main, R.id.avantor_mefragment);
        return open(PerInfoActivity.class, opened(main, PerInfoActivity.class));
    }

    private static void logIn(LoginActivity login, String phone, String password) {
        // Granted before each log-in, so the tap proceeds with READ_PHONE_STATE already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        type(login, R.id.edt_login_phonenumber, phone);
        type(login, R.id.edt_Login_InputPassword, password);
        tap(login, R.id.bt_login);
    }

    static void signInAs(String phone, String password) {
        LoginActivity login = open(LoginActivity.class);
        logIn(login, phone, password);
        // Asserts the log-in succeeded: the screen finishes only then.
        assertTrue(await(login::isFinishing));
    }

    /** The next screen started, which must be of the class. */
    private static Intent opened(Activity from, Class<?> cls) {
        Intent in = next(from);
        // A missing intent compares null with the expected class name, so the test fails with a
        // clear message instead of a NullPointerException.
        assertEquals(cls.getName(), in == null ? null : in.getComponent().getClassName());
        return in;
    }

    /** A phone number that no account has. */
    static String freshPhone() {
        while (true) {
            // `nextInt` gives 0 to 99,999,999, padded to eight digits. For example, 4321 gives
            // "13900004321". The loop retries until the store has no user with that phone.
            String phone = "139" + String.format("%08d", RANDOM.nextInt(100_000_000));
            if (user(phone) == null) {
                return phone;
            }
        }
    }

    /** A new account (password 123456), registered at the server as another device would. */
    static String newUser() {
        String phone = freshPhone();
        // Posts straight to the server's endpoints without any screen. The code request must come
        // first, because `smsCode` waits for the reason-"1" code that this request stores.
        server().answer("cjvuser/smscode", "{\"body\":{\"phone\":\"" + phone + "\",\"reason\":1}}");
        server().answer("cjvuser/reg", "{\"body\":{\"phone\":\"" + phone + "\",\"password\":\"" + PASSWORD
                + "\",\"verify\":\"" + smsCode(phone, "1") + "\"}}");
        return phone;
    }

    static JsonObject user(String phone) {
        // Locks the store, the same lock every other read here takes.
        synchronized (server().store) {
            return server().store.find("users", "phone", phone);
        }
    }

    /** The code the server sent to the phone for the reason, once it is sent. */
    static String smsCode(String phone, String reason) {
        // A one-element array lets the polled lambda hand the found code out.
        String[] code = new String[1];
        assertTrue(await(() -> {
            synchronized (server().store) {
                for (JsonElement e : server().store.list("smscodes")) {
                    JsonObject c = e.getAsJsonObject();
                    // Every matching entry is visited and the last one kept, so if several codes
                    // were sent, the latest wins.
                    if (phone.equals(c.get("phone").getAsString()) && reason.equals(c.get("reason").getAsString())) {
                        code[0] = c.get("code").getAsString();
                    }
                }
            }
            return code[0] != null;
        }));
        return code[0];
    }

    static JsonObject last(String list) {
        synchronized (server().store) {
            // Returns the final element of the named list. An empty list makes the index -1 and
            // throws.
            return server().store.list(list).get(server().store.list(list).size() - 1).getAsJsonObject();
        }
    }

    private static String wrong(String code) {
        // "000000" is wrong unless it is the real code, in which case "111111" is.
        return "000000".equals(code) ? "111111" : "000000";
    }

    private static File picture() throws IOException {
        // A solid-color 120×80 PNG in the app's cache dir, handed to the avatar screen as the
        // gallery's pick.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static String toast() {
        // `valueOf` turns "no toast yet" into the string "null", so comparisons never meet null.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        // False when the view is missing, or when it or any ancestor is not visible.
        return view != null && view.isShown();
    }

    private static String loaded(Activity activity, int id) {
        // Reports the URL the shadowed WebView was last asked to load.
        return shadowOf((WebView) activity.findViewById(id)).getLastLoadedUrl();
    }

}
