/*
 * Walks the legal-consultation flows end to end under Robolectric: the lawyer list and profiles,
 * the service forms and their validation toasts, paying by balance or through PayTask, the timed
 * chat with its refund and continue paths, the client's consultation lists, litigation-fee filing
 * and a lawyer's withdrawal. Helpers sign in through the login screen, tap with a main-looper idle
 * after each click, fill forms, and follow started activities by opening the next intent as the
 * following screen. Server effects are checked through server().store lists, usually by comparing
 * sizes before and after or by reading the newest entry. The @After hook clears the PayTask answer
 * and detaches chat screens from TIMManager so that state does not reach the next test.
 */
package com.valtara.com.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.valtara.com.AppTest;
import com.valtara.com.R;
import com.valtara.com.activity.lawychat.LawyerChatActivity;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.fragment.LawyerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.valtara.com.AppTestSupport.await;
import static com.valtara.com.AppTestSupport.idle;
import static com.valtara.com.AppTestSupport.next;
import static com.valtara.com.AppTestSupport.open;
import static com.valtara.com.AppTestSupport.server;
import static com.valtara.com.AppTestSupport.texts;
import static com.valtara.com.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The only instance state is chats, filled by openChat and walked by leave; every other helper is
 * static and works on the screen passed in.
 */
public class LegalTest extends AppTest {

    /** Seeded: a user who consults lawyers (no coins at first) and the lawyer 李明 (uid 3, IM u3). */
    private static final String CLIENT = "13800000070";
    private static final String LAWYER = "13800000003";

    /**
     * Holds each chat screen opened through openChat so leave() can remove each one as a message
     * listener; chat screens opened with open() directly are not in it.
     */
    private final List<LawyerChatActivity> chats = new ArrayList<>();

    @Before
    public void device() {
        // A gallery app to pick pictures from, and sounds that play.
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "gallery";
        gallery.activityInfo.name = "gallery.Pick";
        // The ResolveInfo is registered for the exact ACTION_PICK intent on external images, so
        // the gallery choice in the litigation-fee form resolves to an activity and is started for
        // a result.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery);
        // Every data source gets an empty MediaInfo, so ShadowMediaPlayer accepts any sound a
        // screen sets instead of rejecting an unknown source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @After
    public void leave() {
        // Tests that set the answer directly, such as the service-payment and litigation-fee
        // tests, never reset it, so it is cleared here before the next test.
        PayTask.answerForTest(null);
        // The IM stand-in lives in the process; chat screens of this test stop listening.
        for (LawyerChatActivity chat : chats) {
            TIMManager.getInstance().removeMessageListener(chat);
        }
    }

    static void signInAs(String phone) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.edt_login_phonenumber, phone);
        type(login, R.id.edt_Login_InputPassword, "123456");
        tap(login, R.id.bt_login);
        // Login counts as done only when both hold: the screen has finished and
        // PhoneLiveApplication.role has moved off 0.
        assertTrue(await(() -> login.isFinishing() && PhoneLiveApplication.role != 0));
    }

    /** Clicks as the user does: ButterKnife takes the next click only after the looper ran. */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        // Returns the newest toast shown so far, which may be one from an earlier step if no newer
        // one came, so callers read it right after the tap that should show it.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the toast that the server's answer brings. */
    static void expectToast(String text) {
        // await's result is ignored; the assertion repeats the check so that a timeout fails with
        // both the expected and the actual text.
        await(() -> text.equals(toast()));
        assertEquals(text, toast());
    }

    /**
     * Types a 101st character at the end of a form's note: the form cuts it off and the cursor
     * stays at the end.
     */
    static void typePastTheNoteLimit(Activity form) {
        EditText note = form.findViewById(R.id.edt_contact);
        // Builds exactly 100 characters by turning 100 NUL chars into the same character.
        note.setText(new String(new char[100]).replace('\0', '字'));
        // The cursor is moved to the end first so the append lands past the limit.
        note.setSelection(100);
        note.append("多");
        // Length and cursor both staying at 100 show the extra character was dropped, not one
        // earlier in the text.
        assertEquals(100, note.length());
        assertEquals(100, note.getSelectionStart());
    }

    /** Waits for the screen that the activity starts next. */
    static Intent awaitNext(Activity activity) {
        // Polls with peek so the intent stays queued, then next takes it; used where the screen
        // starts only after a server answer.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return next(activity);
    }

    static String screen(Intent intent) {
        // Returns null for a null intent so a missing start can be compared directly; otherwise
        // the name relative to the package, such as .activity.LoginActivity.
        return intent == null ? null : intent.getComponent().getShortClassName();
    }

    static Intent fromMe(int entry) {
        MainActivity main = open(MainActivity.class);
        ((RadioGroup) main.findViewById(R.id.rg_main)).getChildAt(6).performClick();
        // The 500 ms idle lets the tab's content come up before the entry is tapped.
        idle(500);
        tap(main, entry);
        return next(main);
    }

    /** A lawyer's profile, as the lawyer list opens it, once loaded. */
    static LawyerInfoActivity profile(String uid) {
        // The uid goes in a String extra, the same form the lawyer list passes, as the lawyer-list
        // test checks for 202.
        LawyerInfoActivity info = open(LawyerInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LawyerInfoActivity.class).putExtra("uid", uid));
        // The profile counts as loaded once its loading bar is GONE.
        await(() -> info.findViewById(R.id.pb_loading).getVisibility() == View.GONE);
        return info;
    }

    /** Picks a service on a lawyer's profile and submits it; the screen it opens. */
    static Intent service(String uid, int serviceRow) {
        LawyerInfoActivity info = profile(uid);
        // The row must be tapped first: submit acts on the chosen service, so the same uid with
        // another row opens another screen or price.
        tap(info, serviceRow);
        tap(info, R.id.pay_sub);
        // May be null when submitting shows a dialog instead of starting a screen, as for the
        // offline lawyer 202.
        return next(info);
    }

    /** Confirms the first item of the wheel that a click opens. */
    static void pickFirst(Activity activity, int id) {
        tap(activity, id);
        // Confirm takes the item the wheel shows, which is its first one as nothing was scrolled.
        ShadowDialog.getLatestDialog().findViewById(R.id.wheel_dialog_confirm).performClick();
    }

    /** Confirms the first region, once the region picker has read its data. */
    static void pickRegion(Activity activity) {
        // The dialog shown before is kept so the loop can tell the new picker from an old dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        await(() -> {
            // Taps again on each poll, since a tap before the region data is read opens no dialog;
            // the loop ends at the first new dialog.
            tap(activity, R.id.select_locate);
            return ShadowDialog.getLatestDialog() != before;
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so the chosen region reaches the form before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the phone-consultation form (urgent) as the profile opens it; the payment screen. */
    static Intent phoneOrder(String uid, int price) {
        // The extras match what the profile passes to the phone form: the price as an int under
        // service_price and the lawyer id under laywer_id.
        TelephoneInterviewActivity form = open(TelephoneInterviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TelephoneInterviewActivity.class)
                        .putExtra("service_price", price).putExtra("laywer_id", uid));
        pickFirst(form, R.id.select_service_type);
        type(form, R.id.tv_phone_num, "13900001111");
        // This option adds 5 to the price on payment: 40 shows a total of ￥45.00, and 80 is stored
        // as 85.00.
        tap(form, R.id.rl_cb_layout);
        tap(form, R.id.pay_sub);
        return next(form);
    }

    /** Pays on the payment screen through Alipay, which answers paid for this payment only. */
    static LawyerPayActivity payByAlipay(Intent payment) {
        LawyerPayActivity pay = open(LawyerPayActivity.class, payment);
        tap(pay, R.id.rl_zhifubao);
        PayTask.answerForTest("9000");
        tap(pay, R.id.pay_sub);
        // The payment screen finishes once paid; the caller reads the screen it started from the
        // returned activity.
        await(pay::isFinishing);
        PayTask.answerForTest(null);
        return pay;
    }

    LawyerChatActivity openChat(Intent intent) {
        LawyerChatActivity chat = open(LawyerChatActivity.class, intent);
        // Recorded before the wait so leave() detaches the screen even if the wait below fails.
        chats.add(chat);
        // The screen sets up once the room's remaining time has come.
        await(() -> ((TextView) chat.findViewById(R.id.title_name)).getText().toString().contains("结束"));
        return chat;
    }

    /** The lawyer answers through the IM stand-in, as from their own device. */
    static void lawyerSays(String lawyer, String text) {
        TIMCallBack none = new TIMCallBack() {
            public void onError(int code, String desc) {
            }

            public void onSuccess() {
            }
        };
        TIMManager im = TIMManager.getInstance();
        // The current user is read before switching, because the message is addressed to that user
        // and the login is restored to it afterwards.
        String me = im.getLoginUser();
        // Logging in as the lawyer makes the message come from the lawyer's id; both logins use
        // the same signature string.
        im.login(lawyer, "sig", none);
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        msg.addElement(elem);
        // The send result is not awaited; the 200 ms idle below gives the chat screen time to show
        // the message.
        im.getConversation(TIMConversationType.C2C, me).sendMessage(msg, null);
        im.login(me, "sig", none);
        idle(200);
    }

    static void passMinutes(long minutes) {
        // Advances the main looper's clock and runs every task due within the span, so the chat
        // screen's countdown moves on by that many minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
    }

    static boolean shown(Activity activity, int id) {
        // isShown is false when the view or any ancestor is not visible, not only the view itself.
        return activity.findViewById(id).isShown();
    }

    /** Clicks the list row that shows the text; false while there is none. */
    static boolean clickRow(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Collects every view in the window whose text contains the given text.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            // Only a visible match counts, so a hidden tab holding the same text is passed over.
            if (v.isShown()) {
                // Climbs to the RecyclerView's direct child, the row's item view, which is the
                // view that gets clicked.
                while (!(v.getParent() instanceof RecyclerView)) {
                    v = (View) v.getParent();
                }
                // Returns performClick's result, true only when a listener took the click.
                return v.performClick();
            }
        }
        return false;
    }

    static JsonObject last(String list) {
        JsonArray all = server().store.list(list);
        // Takes the newest entry; the list must not be empty, since index -1 throws.
        return all.get(all.size() - 1).getAsJsonObject();
    }

    // ---- lawyer list ----

    @Test
    public void lawyerTabListsTheLawyersAndOpensTheTappedProfile() {
        MainActivity main = open(MainActivity.class);
        ((RadioGroup) main.findViewById(R.id.rg_main)).getChildAt(4).performClick();
        // Child 4 of the bottom bar opens the lawyer list; waiting for the first card's texts
        // ensures the adapter has its data before counting.
        assertTrue(await(() -> texts(main).containsAll(Arrays.asList("李明", "在线", "北京明法律师事务所", "￥30/次"))));
        RecyclerView list = null;
        // Takes the list from the LawyerFragment; if several were attached, the last one found
        // wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LawyerFragment) {
                list = (RecyclerView) f.getView().findViewById(R.id.swipe_target);
            }
        }
        // One row per entry of the store's lawyers list.
        assertEquals(server().store.list("lawyers").size(), list.getAdapter().getItemCount());
        // Scrolling and idling lay out row 2, since findViewHolderForAdapterPosition returns null
        // for a position with no bound view.
        list.scrollToPosition(2);
        idle(100);
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        assertTrue(texts(row).containsAll(Arrays.asList("赵强", "离线")));
        row.performClick();
        Intent profile = next(main);
        assertEquals(".activity.LawyerInfoActivity", screen(profile));
        // The tapped row passes its lawyer's uid as a String extra, here 202.
        assertEquals("202", profile.getStringExtra("uid"));
    }

    // ---- lawyer profile ----

    @Test
    public void profileShowsTheLawyerAndOpensTheChosenService() {
        signInAs(CLIENT);
        LawyerInfoActivity info = profile("3");
        assertTrue(texts(info).containsAll(Arrays.asList("李明", "在线", "98%", "￥50/次")));
        // Each service row decides what submit opens: the phone row opens the phone form with the
        // price as an int, while the text row goes straight to payment as type 3 with its own
        // price.
        tap(info, R.id.rl_phone);
        tap(info, R.id.pay_sub);
        Intent phone = next(info);
        assertEquals(".activity.TelephoneInterviewActivity", screen(phone));
        assertEquals(50, phone.getIntExtra("service_price", 0));
        assertEquals("3", phone.getStringExtra("laywer_id"));
        tap(info, R.id.rl_tuwen);
        tap(info, R.id.pay_sub);
        Intent chat = next(info);
        assertEquals(".activity.LawyerPayActivity", screen(chat));
        assertEquals(3, chat.getIntExtra("type", 0));
        assertEquals(30, chat.getIntExtra("service_price", 0));
    }

    @Test
    public void signedOutUserIsSentToLoginAndOfflineLawyerNeedsConfirmation() {
        // Signed out, submitting a service leads to the login screen instead of the offline check.
        assertEquals(".activity.LoginActivity", screen(service("202", R.id.rl_tuwen)));

        signInAs(CLIENT);
        LawyerInfoActivity info = profile("202");
        tap(info, R.id.pay_sub);
        // For the offline lawyer 202, submitting starts nothing and shows a confirmation dialog
        // instead.
        assertNull(next(info));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("律师当前可能不在线，无法及时回复，是否继续咨询？"));
        // The ok button keeps the user on the profile and the cancel button continues, as the
        // second tap below shows.
        confirm.findViewById(R.id.tv_ok_dialog_check).performClick(); // 我再看看
        assertNull(next(info));
        tap(info, R.id.pay_sub);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel_dialog_check).performClick(); // 继续咨询
        // After continuing, payment opens at price 50 although no service row was tapped.
        Intent pay = next(info);
        assertEquals(".activity.LawyerPayActivity", screen(pay));
        assertEquals(50, pay.getIntExtra("service_price", 0));
    }

    // ---- service forms ----

    @Test
    public void phoneFormNamesTheMissingFieldThenCarriesTheOrderToPayment() {
        signInAs(CLIENT);
        TelephoneInterviewActivity form = open(TelephoneInterviewActivity.class, service("201", R.id.rl_phone));
        // Each submit names only the first missing field: first the service type, then, once that
        // is picked, the phone number; nothing starts until both are set.
        tap(form, R.id.pay_sub);
        assertEquals("请选择服务类型", toast());
        pickFirst(form, R.id.select_service_type);
        tap(form, R.id.pay_sub);
        assertEquals("请输入电话号码", toast());
        assertNull(next(form));
        type(form, R.id.tv_phone_num, "13900001111");
        tap(form, R.id.rl_cb_layout);
        tap(form, R.id.pay_sub);
        Intent payment = next(form);
        // Type 2 marks a phone order, beside 3 for the text chat, 4 for a document, 1 for a case
        // entrustment and 5 for continuing a chat, as these tests assert.
        assertEquals(2, payment.getIntExtra("type", 0));
        assertEquals("1.婚姻家事", payment.getStringExtra("serviceType"));
        LawyerPayActivity pay = open(LawyerPayActivity.class, payment);
        // The payment screen shows price, urgent fee and total with two decimals: 40 plus 5 gives
        // ￥45.00.
        assertTrue(texts(pay).containsAll(Arrays.asList("￥40.00", "￥5.00", "￥45.00")));
    }

    @Test
    public void documentAndCaseFormsCarryTheirChoicesToPayment() {
        signInAs(CLIENT);
        TextServiceActivity text = open(TextServiceActivity.class, service("201", R.id.rl_txt_pic));
        // Both forms cap their note at 100 characters, checked before the rest is filled.
        typePastTheNoteLimit(text);
        pickFirst(text, R.id.select_service_type);
        tap(text, R.id.pay_sub);
        // The document form asks for the contract type after the service type; the toast is
        // matched exactly as the app words it.
        assertEquals("请选择合同类型类型", toast());
        pickFirst(text, R.id.select_contract_type);
        tap(text, R.id.pay_sub);
        Intent document = next(text);
        assertEquals(4, document.getIntExtra("type", 0));
        assertEquals("文书定制", document.getStringExtra("contractType"));
        assertEquals(25, document.getIntExtra("service_price", 0));

        CaseEntrustActivity entrust = open(CaseEntrustActivity.class, service("201", R.id.rl_case_enstrus));
        typePastTheNoteLimit(entrust);
        tap(entrust, R.id.pay_sub);
        // The case form asks for the region before anything else.
        assertEquals("请选择区域", toast());
        pickRegion(entrust);
        type(entrust, R.id.tv_phone_num, "13900001111");
        tap(entrust, R.id.pay_sub);
        Intent entrusted = next(entrust);
        assertEquals(1, entrusted.getIntExtra("type", 0));
        // priCode begins with the first region's name, since pickRegion confirms the picker's
        // first choice.
        assertTrue(entrusted.getStringExtra("priCode").startsWith("北京"));
    }

    // ---- paying for a service ----

    @Test
    public void servicePaymentIsRefusedWhenTheBalanceIsShortAndMadeThroughAlipay() {
        signInAs(CLIENT);
        // Counted before paying; the three submits below must leave exactly two more consults, the
        // newest one paid.
        int consults = server().store.list("consults").size();
        LawyerPayActivity pay = open(LawyerPayActivity.class, phoneOrder("202", 80));
        tap(pay, R.id.pay_sub); // the balance is the default channel
        expectToast("法币余额不足,请充值");
        tap(pay, R.id.rl_zhifubao);
        tap(pay, R.id.pay_sub); // Alipay answers unpaid
        expectToast("支付取消");
        assertNull(next(pay));
        assertEquals("0", last("consults").get("status").getAsString());

        // The answer is set only now, so the first Alipay submit above ran without it.
        PayTask.answerForTest("9000");
        tap(pay, R.id.pay_sub);
        // awaitNext because the success screen starts only after the server confirms the order.
        Intent done = awaitNext(pay);
        assertEquals(".activity.OtherPaySuccessActivity", screen(done));
        JsonObject paid = last("consults");
        assertEquals(consults + 2, server().store.list("consults").size());
        assertEquals("1", paid.get("status").getAsString());
        // The stored amount is the price plus the urgent fee, 80 plus 5, as a two-decimal string.
        assertEquals("85.00", paid.get("amount").getAsString());
        assertTrue(texts(open(OtherPaySuccessActivity.class, done)).contains("支付成功"));
    }

    @Test
    public void lawyerCannotConsultThemself() {
        signInAs(LAWYER);
        int consults = server().store.list("consults").size();
        LawyerPayActivity pay = open(LawyerPayActivity.class, phoneOrder("3", 50));
        tap(pay, R.id.pay_sub);
        // The refusal comes before any order is stored, so the consult count is unchanged.
        assertEquals("不能向自己咨询", toast());
        assertEquals(consults, server().store.list("consults").size());
    }

    // ---- consultation chat ----

    @Test
    public void paidChatCarriesMessagesBothWays() {
        signInAs(CLIENT);
        // payByAlipay returns the finished payment screen, and next reads the chat intent it
        // started; identifier carries the lawyer's IM id.
        Intent toChat = next(payByAlipay(service("3", R.id.rl_tuwen)));
        assertEquals("u3", toChat.getStringExtra("identifier"));
        LawyerChatActivity chat = openChat(toChat);
        // The first text on screen is the title with the remaining time.
        assertTrue(texts(chat).get(0).endsWith("分钟后结束"));
        assertTrue(shown(chat, R.id.input_layout));
        // The refund button stays hidden right after paying.
        assertFalse(shown(chat, R.id.title_right_btn));

        int sent = server().store.list("chat_msgs").size();
        type(chat, R.id.edit_text, "合同对方违约了怎么办");
        tap(chat, R.id.emotion_send);
        assertTrue(texts(chat).contains("合同对方违约了怎么办"));
        // The message shows on screen at once, while the stored copy arrives later, so the store
        // is polled for a new entry.
        assertTrue(await(() -> server().store.list("chat_msgs").size() > sent));
        JsonObject sms = last("chat_msgs");
        // Each stored message names its room, which must match the roomid the payment screen
        // handed the chat.
        assertEquals(toChat.getStringExtra("roomid"), sms.get("room_id").getAsString());
        assertEquals("合同对方违约了怎么办", sms.get("sms").getAsString());

        lawyerSays("u3", "请把合同发给我看看");
        assertTrue(texts(chat).contains("请把合同发给我看看"));
        // Under 45 minutes left, but the lawyer has answered: no refund.
        passMinutes(toChat.getIntExtra("time", 0) / 60 - 44);
        assertFalse(shown(chat, R.id.title_right_btn));
    }

    @Test
    public void unansweredChatOffersARefundUnderFortyFiveMinutes() {
        signInAs(CLIENT);
        // The client's JsonObject is kept and read again after the refund, so the final check
        // expects the store to update this same object.
        JsonObject client = server().store.find("users", "phone", CLIENT);
        int coins = client.get("coin").getAsInt();
        Intent toChat = next(payByAlipay(service("201", R.id.rl_tuwen)));
        LawyerChatActivity chat = openChat(toChat);
        // Leaves 46 minutes, still above 45, so no refund button; three more minutes leave 43 and
        // the button shows.
        passMinutes(toChat.getIntExtra("time", 0) / 60 - 46);
        assertFalse(shown(chat, R.id.title_right_btn));
        passMinutes(3);
        assertTrue(shown(chat, R.id.title_right_btn));

        tap(chat, R.id.title_right_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_dialog_check).performClick(); // 确定退款
        assertTrue(await(() -> texts(chat).contains("已退款")));
        assertFalse(shown(chat, R.id.input_layout));
        // The refund returns 250 coins to the client.
        assertEquals(coins + 250, client.get("coin").getAsInt());
    }

    @Test
    public void endedChatOffersToContinueWhichBuysMoreTime() {
        signInAs(CLIENT);
        Intent toChat = next(payByAlipay(service("3", R.id.rl_tuwen)));
        LawyerChatActivity chat = openChat(toChat);
        // The add panel is opened first so the test can check that it closes along with the input
        // when time runs out.
        tap(chat, R.id.emotion_add);
        assertTrue(shown(chat, R.id.emotion_layout));
        // Passes one minute beyond the paid time, so the countdown has ended.
        passMinutes(toChat.getIntExtra("time", 0) / 60 + 1);
        assertTrue(texts(chat).containsAll(Arrays.asList("咨询时间已结束", "继续咨询")));
        assertFalse(shown(chat, R.id.input_layout));
        assertFalse("the 拍照/相册 panel goes with the input", shown(chat, R.id.emotion_layout));

        tap(chat, R.id.continue_ask);
        Intent more = awaitNext(chat);
        // Continuing opens payment as type 5 at price 30.
        assertEquals(5, more.getIntExtra("type", 0));
        assertEquals(30, more.getIntExtra("service_price", 0));
        LawyerPayActivity pay = payByAlipay(more);
        // The payment screen returns RESULT_OK with the new time, here above 3000.
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertTrue(shadowOf(pay).getResultIntent().getIntExtra("time", 0) > 3000);
        // Robolectric does not pass results between these activities on its own, so the result is
        // handed to the chat screen, which then brings back the input and the countdown.
        shadowOf(chat).receiveResult(more, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        idle(100);
        assertTrue(shown(chat, R.id.input_layout));
        assertTrue(texts(chat).get(0).endsWith("分钟后结束"));
    }

    // ---- my consultations ----

    @Test
    public void myMessagesAndConsultationsListTheChatAndOpenIt() {
        signInAs(CLIENT);
        // A text chat and a phone order with lawyer 203 give both kinds of rows to list; next()
        // consumes each started intent.
        next(payByAlipay(service("203", R.id.rl_tuwen)));
        next(payByAlipay(phoneOrder("203", 40)));
        MyAskListActivity messages = open(MyAskListActivity.class, fromMe(R.id.rl_my_ask));
        // Polled because rows load from the server; clickRow returns false until a visible row
        // shows the name.
        assertTrue(await(() -> clickRow(messages, "孙悦")));
        Intent chat = next(messages);
        assertEquals(".activity.lawychat.LawyerChatActivity", screen(chat));
        assertEquals("lawyer_203", chat.getStringExtra("identifier"));
        // A phone consultation has no chat room: its row opens no chat.
        tap(messages, R.id.tv2);
        assertTrue(await(() -> texts(messages).contains("电话咨询 13900001111")));
        clickRow(messages, "电话咨询 13900001111");
        assertNull(next(messages));

        MyConsultationActivity consultations = open(MyConsultationActivity.class, fromMe(R.id.rl_my_consultation));
        // The list shows the ongoing chat under its status.
        assertTrue(await(() -> texts(consultations).containsAll(Arrays.asList("我的咨询", "进行中", "孙悦"))));
        assertTrue(clickRow(consultations, "孙悦"));
        assertEquals("lawyer_203", next(consultations).getStringExtra("identifier"));
    }

    // ---- litigation fee ----

    @Test
    public void litigationFeeIsRefusedWhenTheBalanceIsShortAndFiledWhenCovered() throws Exception {
        signInAs(CLIENT);
        LegalCostActivity form = open(LegalCostActivity.class, fromMe(R.id.legal_cost_ll));
        // Submitting with nothing filled asks for the evidence picture first.
        tap(form, R.id.pay_sub);
        assertEquals("选择诉讼费用凭证据", toast());
        tap(form, R.id.imgv_evidence);
        ShadowDialog.getLatestDialog().findViewById(R.id.pic_dialog_gallery).performClick();
        // The gallery option starts the pick intent for a result; the test answers it with a small
        // temp file's Uri, as the gallery registered in device() would.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        File evidence = File.createTempFile("evidence", ".png");
        Files.write(evidence.toPath(), new byte[]{1, 2, 3});
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(evidence)));
        type(form, R.id.name, "张三");
        type(form, R.id.idcard, "110105199003070017");
        type(form, R.id.details_address, "朝阳路1号");
        type(form, R.id.court_name, "北京市朝阳区人民法院");
        type(form, R.id.court_num, "(2024)京0105民初1号");
        // 100000 of fees is far above a new client's balance, so the server refuses and files
        // nothing.
        type(form, R.id.payment, "100000");
        pickRegion(form);
        int filed = server().store.list("legal_costs").size();
        tap(form, R.id.pay_sub);
        expectToast("法币余额不足,请充值");
        assertEquals(filed, server().store.list("legal_costs").size());

        // 8 yuan recharged through Alipay make 80 coins, enough for 1.5 yuan of fees.
        RechargeActivity recharge = open(RechargeActivity.class);
        tap(recharge, R.id.rl_zhifubao);
        PayTask.answerForTest("9000");
        tap(recharge, R.id.zhifu);
        expectToast("充值成功");
        // Only the amount changes; every other field and the picture stay filled from the refused
        // attempt.
        type(form, R.id.payment, "1.5");
        tap(form, R.id.pay_sub);
        expectToast("提交成功");
        Intent records = next(form);
        assertEquals(".activity.LegalCostRecordActivity", screen(records));
        // The newest filing holds the typed address.
        assertEquals("朝阳路1号", last("legal_costs").get("address").getAsString());
        LegalCostRecordActivity list = open(LegalCostRecordActivity.class, records);
        assertTrue(await(() -> texts(list).containsAll(Arrays.asList("北京市朝阳区人民法院", "申请中"))));
    }

    // ---- lawyer withdrawal ----

    @Test
    public void lawyerWithdrawsEarningsButNotMoreThanTheBalance() {
        // A client pays 李明 for an urgent phone consultation, which earns the lawyer 550 coins.
        signInAs(CLIENT);
        // The consultation paid here funds the lawyer's balance for the withdrawal below.
        assertEquals(".activity.OtherPaySuccessActivity", screen(next(payByAlipay(phoneOrder("3", 50)))));
        // Signing in again switches the session to the lawyer.
        signInAs(LAWYER);
        LawyerWithdrawalActivity form = open(LawyerWithdrawalActivity.class, fromMe(R.id.lawyer_tixian));
        type(form, R.id.name, "李明");
        type(form, R.id.coid_card, "110105199003070017");
        type(form, R.id.alipay_id, "liming@example.com");
        // An amount above the balance is refused with a toast and starts nothing.
        type(form, R.id.withdrwal_money, "99999");
        tap(form, R.id.pay_sub);
        expectToast("余额不足");
        assertNull(next(form));
        type(form, R.id.withdrwal_money, "10");
        tap(form, R.id.pay_sub);
        // awaitNext because the records screen opens only after the server accepts.
        Intent records = awaitNext(form);
        assertEquals(".activity.LawyerPresentRecord", screen(records));
        LawyerPresentRecord list = open(LawyerPresentRecord.class, records);
        // The record lists the withdrawal as pending, with the amount in two decimals.
        assertTrue(await(() -> texts(list).containsAll(Arrays.asList("申请中", "￥10.00"))));
    }
}
