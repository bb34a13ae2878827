/*
 * Drives the certification flows end to end against the stub server. A seeded user signs in
 * through the login screen, opens a form from the 我的 tab, picks pictures through a registered
 * gallery handler and fills the fields. The test then checks the validation toasts, the record the
 * server's store holds and the text the result screen shows. The helpers wrap single user steps
 * and run the main looper after clicks, so ButterKnife accepts the next one. The QR tests render
 * with native graphics so the drawn code can be decoded from its bitmap.
 */
package com.valtara.com.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.valtara.com.AppTest;
import com.valtara.com.R;
import com.valtara.com.app.PhoneLiveApplication;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import static com.valtara.com.AppTestSupport.await;
import static com.valtara.com.AppTestSupport.idle;
import static com.valtara.com.AppTestSupport.next;
import static com.valtara.com.AppTestSupport.open;
import static com.valtara.com.AppTestSupport.server;
import static com.valtara.com.AppTestSupport.texts;
import static com.valtara.com.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CertificationTest extends AppTest {

    /** Seeded users: one without any certification, and the certified staff member 周晓 (id 2). */
    private static final String APPLICANT = "13800000050";
    private static final String STAFF = "13800000002";

    @Before
    public void galleryApp() {
        // Registers a resolvable activity for the image pick intent, so the app's gallery choice
        // finds a handler and starts it for a result; pickImages then supplies that result.
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "gallery";
        gallery.activityInfo.name = "gallery.Pick";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery);
    }

    /** Signs in through LoginActivity as a seeded user (password 123456). */
    static void signInAs(String phone) {
        // The login screen needs READ_PHONE_STATE granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.edt_login_phonenumber, phone);
        type(login, R.id.edt_Login_InputPassword, "123456");
        click(login, R.id.bt_login);
        // Done once login has finished and a role is loaded; the assertion fails if that takes
        // longer than about five seconds.
        assertTrue(await(() -> login.isFinishing() && PhoneLiveApplication.role != 0));
    }

    /** Clicks as the user does: ButterKnife takes the next click only after the looper ran. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Running the looper re-enables ButterKnife's click debounce, which would otherwise drop
        // the next click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        // Reads as "null" when no toast was shown, so assertions compare plain strings.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Types into several fields: id, text, id, text... */
    private static void fill(Activity activity, Object... idsAndTexts) {
        // For (id1, "a", id2, "b") the loop runs with i = 0 and then i = 2, pairing each id with
        // the text after it.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            type(activity, (Integer) idsAndTexts[i], (String) idsAndTexts[i + 1]);
        }
    }

    private static boolean shows(Activity activity, String... texts) {
        // True only when every given text is among the visible ones; order and extra texts do not
        // matter.
        return texts(activity).containsAll(Arrays.asList(texts));
    }

    /** Opens the 我的 tab, clicks an entry and returns the screen it opens. */
    private static Intent fromMe(int id) {
        // The 我的 tab is the seventh child of the tab group, at index 6. Half a second of looper
        // time after its click lets the tab's content exist before the entry is clicked.
        MainActivity main = open(MainActivity.class);
        ((RadioGroup) main.findViewById(R.id.rg_main)).getChildAt(6).performClick();
        idle(500);
        click(main, id);
        // Returns null when the entry started no screen.
        return next(main);
    }

    /** Picks a picture for each slot through the app's bottom dialog and the gallery. */
    private static void pickImages(Activity activity, int... slots) throws IOException {
        // A small temporary file; only its file URI is handed back as the picked result.
        File file = File.createTempFile("pic", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        for (int slot : slots) {
            click(activity, slot);
            // Each slot click opens the app's picture dialog. Its gallery choice starts the pick
            // for a result, which is answered at once with RESULT_OK and the file's URI.
            ShadowDialog.getLatestDialog().findViewById(R.id.pic_dialog_gallery).performClick();
            Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        }
    }

    /** Confirms the first item of the wheel, date or city picker that a click opened. */
    private static void confirmFirst(Activity activity, int id) {
        click(activity, id);
        // A picker that opens as an AlertDialog is confirmed with its positive button; the others
        // are expected to carry the wheel dialog's confirm button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            dialog.findViewById(R.id.wheel_dialog_confirm).performClick();
        }
        // Lets the work that the confirm posted run before the test reads the form.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user's last certification of a type, as the server holds it. */
    private static JsonObject cert(String userid, String type) {
        JsonObject last = null;
        // Walks every cert in list order, so when a user filed the same type twice the later
        // record wins; null when there is none.
        for (JsonElement e : server().store.list("certs")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("userid").getAsString().equals(userid) && c.get("type").getAsString().equals(type)) {
                last = c;
            }
        }
        return last;
    }

    @Test
    public void lawyerCertificationGoesThroughBothFormsToReview() throws IOException {
        signInAs(APPLICANT);
        LawyerCertifiActivity form = open(LawyerCertifiActivity.class, fromMe(R.id.lawyer_cer));
        pickImages(form, R.id.head_rl);
        click(form, R.id.next_btn);
        // Submitting with only the head picture is refused with this toast.
        assertEquals("请上传图片", toast());
        pickImages(form, R.id.pic_slect1, R.id.pic_slect2);
        confirmFirst(form, R.id.select_work_time);
        fill(form, R.id.name, "王律", R.id.com_name, "正义律师事务所");
        click(form, R.id.next_btn);

        // The first form's next button leads to the setting form, and a successful submit there
        // finishes both.
        LawyerCertifiSettingActivity setting = open(LawyerCertifiSettingActivity.class, next(form));
        fill(setting, R.id.pic_tex_ask_price, "30", R.id.phone_ask_price, "50", R.id.weichat, "wang_lv",
                R.id.aliypay, "wang@pay.example", R.id.email, "wang@");
        confirmFirst(setting, R.id.select_good_local);
        confirmFirst(setting, R.id.select_address);
        confirmFirst(setting, R.id.select_gender);
        click(setting, R.id.next_btn);
        // An email with no domain fails the format check; the second attempt uses a complete
        // address.
        assertEquals("邮箱格式错误", toast());
        type(setting, R.id.email, "wang@law.example");
        click(setting, R.id.next_btn);
        assertTrue(await(setting::isFinishing));
        assertTrue(form.isFinishing());

        // User 50 is the applicant and type 2 is the lawyer record. Status 1 is the waiting state
        // that the result screen reports, and good_field 1 comes from confirming the first item of
        // the wheel.
        JsonObject held = cert("50", "2");
        assertEquals("1", held.get("status").getAsString());
        assertEquals("1", held.get("good_field").getAsString());
        assertTrue(shows(open(CertifiResultActivity.class, next(setting)), "请等待，你的申请正在审核中"));
    }

    @Test
    public void employeeCertificationIsFiledForReview() throws IOException {
        signInAs(APPLICANT);
        EmployCertifiActivity form = open(EmployCertifiActivity.class, fromMe(R.id.employ_cer));
        click(form, R.id.pay_sub);
        // The head picture is the first field checked.
        assertEquals("选择头像", toast());
        pickImages(form, R.id.head_rl);
        fill(form, R.id.name, "王五", R.id.gender, "男", R.id.department, "法务部", R.id.duty, "专员",
                R.id.details_address, "朝阳路1号", R.id.idCard, "110101199003074478");
        click(form, R.id.pay_sub);
        // This ID number is rejected; the one on the next line differs only in its last digit and
        // passes.
        assertEquals("身份证号码无效", toast());
        type(form, R.id.idCard, "110101199003074477");
        click(form, R.id.pay_sub);
        // The city is checked after the ID number.
        assertEquals("请选择所在城市", toast());
        confirmFirst(form, R.id.rl_select_address);
        click(form, R.id.pay_sub);
        assertTrue(await(form::isFinishing));

        JsonObject held = cert("50", "1");
        assertEquals("1", held.get("status").getAsString());
        // The gender typed as 男 is stored as sex 1.
        assertEquals("1", held.get("sex").getAsString());
        // The first province, city and district offered by the picker, joined with underscores.
        assertEquals("北京市_北京市_东城区", held.get("priCode").getAsString());
        assertTrue(shows(open(CertifiResultActivity.class, next(form)), "请等待，你的申请正在审核中"));
    }

    @Test
    public void headlineAccountIsFiledThenShowsItsBackendLogin() throws IOException {
        signInAs(APPLICANT);
        OpenHeadNumActivity form = open(OpenHeadNumActivity.class, fromMe(R.id.opening_head_num));
        pickImages(form, R.id.head_rl, R.id.pic_slect1, R.id.pic_slect2);
        fill(form, R.id.head_num_name, "法治前线", R.id.prussian_name, "王五", R.id.com_name, "前线传媒",
                R.id.phone_num, "13900000000", R.id.details_address, "朝阳路1号");
        confirmFirst(form, R.id.rl_select_address);
        click(form, R.id.sub);
        // The news type is the last check before the submit goes through.
        assertEquals("请选择新闻类型", toast());
        confirmFirst(form, R.id.rl_select_new_type);
        click(form, R.id.sub);
        assertTrue(await(form::isFinishing));
        // The headline form also leads to the result screen once it finishes.
        assertEquals(CertifiResultActivity.class.getName(), next(form).getComponent().getClassName());

        // The reviewer passes it and hands out the backend login.
        JsonObject held = cert("50", "3");
        assertEquals("1", held.get("news_type").getAsString());
        // Edits the stored record in place as a reviewer would, with status 2 meaning passed.
        // Reopening the form without extras then shows the login details read back from the
        // server.
        held.addProperty("status", "2");
        held.addProperty("url", "http://admin.example/");
        held.addProperty("account", "fzqx");
        held.addProperty("pwd", "s3cret");
        assertTrue(shows(open(OpenHeadNumActivity.class),
                "恭喜你，你的审核已通过", "登录账号:fzqx", "登录密码:s3cret", "http://admin.example/"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the QR code is read off the screen
    public void reviewStatusOffersResubmitWhenRejectedAndTheQrCodeWhenPassed() {
        signInAs("13800000060");
        // A rejected lawyer record, status 3 for user 60, is added straight to the server's store.
        JsonObject rejected = new JsonObject();
        rejected.addProperty("userid", "60");
        rejected.addProperty("type", "2");
        rejected.addProperty("status", "3");
        server().store.list("certs").add(rejected);
        // Extra type 2 asks the result screen about the lawyer certification.
        Intent lawyer = new Intent(RuntimeEnvironment.getApplication(), CertifiResultActivity.class).putExtra("type", 2);
        CertifiResultActivity result = open(CertifiResultActivity.class, lawyer);
        assertTrue(shows(result, "对不起，你的审核未通过", "重新提交"));
        // The rejected screen's button opens the lawyer form, and the form's own modify button
        // brings its info scroll view into view.
        click(result, R.id.modify_btn);
        LawyerCertifiActivity form = open(LawyerCertifiActivity.class, next(result));
        click(form, R.id.modify_btn);
        assertTrue(form.findViewById(R.id.sum_info_scrollview).isShown());

        signInAs(STAFF);
        // putExtra replaces the extra on the same intent, so it now asks about the staff member's
        // type 1 certification.
        result = open(CertifiResultActivity.class, lawyer.putExtra("type", 1));
        assertTrue(shows(result, "恭喜你，你的审核已通过", "查看二维码"));
        click(result, R.id.modify_btn);
        SuccessfulCertificationActivity success = open(SuccessfulCertificationActivity.class, next(result));
        // The code the success screen draws decodes to the staff member's id 2.
        assertEquals("qr_user_id://2", CodeUtils.analyzeBitmap(qrCode(success)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void employeeIsFoundByNameByNumberAndByTheirQrCode() throws IOException {
        signInAs(STAFF);
        // The staff member's QR code is captured first; the applicant then signs in to scan it.
        Bitmap code = qrCode(open(SuccessfulCertificationActivity.class));
        signInAs(APPLICANT);
        ScanActivity scan = open(ScanActivity.class, fromMe(R.id.scanning));
        type(scan, R.id.edt_sno, "S9999");
        click(scan, R.id.bt_sno_cx);
        // An unknown staff number gives a toast and starts no screen.
        assertTrue(await(() -> "没有查到该员工".equals(toast())));
        assertNull(next(scan));
        type(scan, R.id.edt_name, "刘洋");
        click(scan, R.id.bt_name_cx);
        // Peeks instead of taking the intent, so next can still take it on the following line.
        await(() -> shadowOf(scan).peekNextStartedActivity() != null);
        assertTrue(shows(open(EmployInfoActivity.class, next(scan)), "刘洋", "社保服务部", "主管"));

        // The camera reads the staff member's code; a picture without one finds nobody.
        assertTrue(shows(scan(scan, code), "周晓", "法务部"));
        // An all-white picture holds no code to read.
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(0xFFFFFFFF);
        // scan leaves the first ScanActivity finishing, so a fresh one is opened.
        assertTrue(shows(scan(open(ScanActivity.class), blank), "暂无员工信息"));
    }

    /** Scans the picture with the scanner that ScanActivity opens; the screen the result leads to. */
    private static EmployInfoActivity scan(ScanActivity scan, Bitmap picture) throws IOException {
        click(scan, R.id.tv_scan);
        // The scan button starts the library's CaptureActivity for a result.
        Intent capture = shadowOf(scan).getNextStartedActivityForResult().intent;
        File file = File.createTempFile("scan", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Builds the real CaptureActivity with the picture's file URI as data. Its result code and
        // result intent are then handed back to ScanActivity as its activity result.
        CaptureActivity camera = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(capture).setData(Uri.fromFile(file))).setup().get();
        shadowOf(scan).receiveResult(capture, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // ScanActivity finishes once it handles the result and starts the employee info screen.
        assertTrue(scan.isFinishing());
        return open(EmployInfoActivity.class, next(scan));
    }

    /** The QR code the success screen shows, once it reads. */
    private static Bitmap qrCode(SuccessfulCertificationActivity activity) {
        ImageView view = (ImageView) activity.findViewById(R.id.qr_code);
        Bitmap[] code = new Bitmap[1];
        await(() -> {
            Drawable d = view.getDrawable();
            // While fading in, Glide can show a TransitionDrawable whose second layer holds the
            // loaded image.
            d = d instanceof TransitionDrawable ? ((TransitionDrawable) d).getDrawable(1).getCurrent() : d;
            code[0] = d instanceof GlideBitmapDrawable ? ((GlideBitmapDrawable) d).getBitmap() : null;
            // Polls until the bitmap exists and decodes to a text. After about five seconds,
            // whatever was last found is returned, which may be null.
            return code[0] != null && CodeUtils.analyzeBitmap(code[0]) != null;
        });
        return code[0];
    }
}
