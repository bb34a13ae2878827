/*
 * Exercises the payment screens reached from the 我的 tab: a membership order, a paid recharge and
 * an unpaid one. Orders and balances are checked in the server store, not only on screen;
 * lastOrder and coins read the seeded user "1". Whether a payment succeeds is set through the
 * Alipay SDK's answerForTest before the pay button is tapped, and the @After method clears it.
 * Clicks go through tap, which runs the main looper after each click so the next click is
 * accepted.
 */
package com.valtara.com.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valtara.com.AppTest;
import com.valtara.com.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.valtara.com.AppTestSupport.await;
import static com.valtara.com.AppTestSupport.idle;
import static com.valtara.com.AppTestSupport.next;
import static com.valtara.com.AppTestSupport.open;
import static com.valtara.com.AppTestSupport.server;
import static com.valtara.com.AppTestSupport.signIn;
import static com.valtara.com.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends AppTest {

    @After
    public void unpaidAgain() {
        // Clears any Alipay answer a test set, so the next test starts with none and its payment
        // is not answered as paid.
        PayTask.answerForTest(null);
    }

    /** Clicks as the user does: ButterKnife takes the next click only after the looper ran. */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Running the main looper after the click lets the screen accept the following click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the 我的 tab, clicks an entry and returns the screen it opens. */
    static Intent fromMe(int entry) {
        MainActivity main = open(MainActivity.class);
        ((RadioGroup) main.findViewById(R.id.rg_main)).getChildAt(6).performClick();
        idle(500);
        // Tab index 6 is the 我的 tab; the entry click is made only after the tab has had time to
        // show.
        tap(main, entry);
        return next(main);
    }

    static int coins() {
        // Balance of the seeded user "1" as the server holds it.
        return server().store.find("users", "userid", "1").get("coin").getAsInt();
    }

    /** The newest payment order of the seeded user. */
    static JsonObject lastOrder() {
        JsonArray orders = server().store.list("pay_orders");
        // Walks the order list backwards, so the first match is the newest order for user "1";
        // gives null if that user has none.
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i).getAsJsonObject();
            if ("1".equals(o.get("userid").getAsString())) {
                return o;
            }
        }
        return null;
    }

    @Test
    public void memberOrderIsPlacedForThePlanButStaysUnpaid() {
        signIn();
        MemberActivity member = open(MemberActivity.class, fromMe(R.id.rl_Memberr));
        assertTrue(texts(member).contains("法治观察员"));
        // Choosing the yearly plan is what gives 12 months and 198.00 on the order below.
        tap(member, R.id.ll_year);
        tap(member, R.id.rl_zhifubao);
        // UnionPay is not offered; the chosen channel stays Alipay.
        tap(member, R.id.rl_yinlian);
        assertEquals("暂未开通", ShadowToast.getTextOfLatestToast());
        // The order count before paying; a larger count afterwards shows the pay button placed a
        // new order.
        int orders = server().store.list("pay_orders").size();
        tap(member, R.id.text_member);
        // Waits for the asynchronous request to add the order.
        assertTrue(await(() -> server().store.list("pay_orders").size() > orders));
        JsonObject order = lastOrder();
        assertEquals("vip", order.get("kind").getAsString());
        // The server keeps months and amount as strings, so they are compared as text.
        assertEquals("12", order.get("months").getAsString());
        assertEquals("198.00", order.get("amount").getAsString());
        // Pay type "2" is the channel left chosen after the UnionPay tap was refused.
        assertEquals("2", order.get("paytype").getAsString());
        // Status "0": with no Alipay answer set, the order stays unpaid.
        assertEquals("0", order.get("status").getAsString());
        JsonElement vip = server().store.find("users", "userid", "1").get("isvip");
        // The user row may lack isvip altogether; either way the user must not have become a
        // member.
        assertTrue(vip == null || !"1".equals(vip.getAsString()));
    }

    @Test
    public void paidRechargeCreditsCoinsAndBringsTheBalanceBackToTheWallet() {
        signIn();
        int before = coins();
        WealthManagementActivity wallet = open(WealthManagementActivity.class, fromMe(R.id.rl_money_manager));
        assertTrue(await(() -> texts(wallet).contains(String.valueOf(before))));
        tap(wallet, R.id.fr_chongzhi);
        Intent toRecharge = next(wallet);
        RechargeActivity recharge = open(RechargeActivity.class, toRecharge);
        tap(recharge, R.id.ll_money18);
        tap(recharge, R.id.rl_zhifubao);
        // Set before the pay tap, so this payment is answered with code 9000 and counts as paid.
        PayTask.answerForTest("9000");
        tap(recharge, R.id.zhifu);
        // The 18 amount option is expected to credit 150 coins, seen first on the recharge screen.
        assertTrue(await(() -> texts(recharge).contains(String.valueOf(before + 150))));
        assertEquals(before + 150, coins());
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());

        // Backing out sets result code 2222 on the recharge screen.
        tap(recharge, R.id.iv_back);
        ShadowActivity result = shadowOf(recharge);
        assertEquals(2222, result.getResultCode());
        // Robolectric does not deliver that result by itself; it is handed to the wallet so its
        // shown balance updates.
        shadowOf(wallet).receiveResult(toRecharge, result.getResultCode(), result.getResultIntent());
        assertTrue(texts(wallet).contains(String.valueOf(before + 150)));

        tap(wallet, R.id.jilu);
        TransactionRecordActivity records = open(TransactionRecordActivity.class, next(wallet));
        assertTrue(await(() -> texts(records).contains("+150法币")));
        List<String> row = texts(records);
        // In the record list's texts, the entry label comes just before its amount, so the text
        // before +150法币 must be 充值.
        assertEquals("充值", row.get(row.indexOf("+150法币") - 1));
    }

    @Test
    public void unpaidRechargeCreditsNothing() {
        signIn();
        int before = coins();
        RechargeActivity recharge = open(RechargeActivity.class);
        tap(recharge, R.id.rl_zhifubao);
        // No amount option is tapped, so the order below is expected at 8.00.
        int orders = server().store.list("pay_orders").size();
        tap(recharge, R.id.zhifu);
        assertTrue(await(() -> server().store.list("pay_orders").size() > orders));
        idle(1000); // Alipay's answer
        JsonObject order = lastOrder();
        assertEquals("recharge", order.get("kind").getAsString());
        // The amount the recharge screen starts on when no option is chosen.
        assertEquals("8.00", order.get("amount").getAsString());
        assertEquals("0", order.get("status").getAsString());
        // An unpaid order leaves the balance where it was.
        assertEquals(before, coins());
    }
}
