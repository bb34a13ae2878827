/*
 * Drives the coin screens under Robolectric against the test server's data store. It covers the
 * coin-land entry and its login and real-name gates, collecting a seeded water drop, the two
 * rankings and the personal tab, and the water-task screen leading to the invite web page. Tests
 * sign in through the real login screen with signIn, open screens, and use await until server
 * answers have filled the views. Every read or write of server().store here holds the store's
 * lock. Expected balances are taken from the store, so the assertions follow whatever the seed
 * holds rather than fixed numbers.
 */
package com.valtara.com.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valtara.com.AppTest;
import com.valtara.com.R;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.utils.HttpManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.valtara.com.AppTestSupport.await;
import static com.valtara.com.AppTestSupport.next;
import static com.valtara.com.AppTestSupport.open;
import static com.valtara.com.AppTestSupport.server;
import static com.valtara.com.AppTestSupport.texts;
import static com.valtara.com.activity.FeedsTest.click;
import static com.valtara.com.activity.FeedsTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The coin land: water drops, rankings, my space, water tasks and the invite page. */
@Config(qualifiers = "w360dp-h780dp")
public class CoinTest extends AppTest {

    @Test
    public void coinLandNeedsLoginThenRealName() {
        // tab(6) is fetched again after each sign-in, so each click runs against a screen that
        // sees the current login state; with no session the click leads to the login screen.
        MainActivity main = tab(6);
        main.findViewById(R.id.tv_ogc_land).performClick();
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        // user 4 has not passed real-name verification
        signIn("4");
        main = tab(6);
        main.findViewById(R.id.tv_ogc_land).performClick();
        assertEquals(RealNameActivity.class.getName(), next(main).getComponent().getClassName());
        signIn("1");
        main = tab(6);
        main.findViewById(R.id.tv_ogc_land).performClick();
        assertEquals(BlockChainActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void tappingAWaterDropCollectsItsCoins() {
        signIn("1");
        synchronized (server().store) {
            // one drop of 0.37 is all that waits for user 1
            Iterator<JsonElement> it = server().store.list("coin_drops").iterator();
            // Removal goes through the iterator, which deletes while walking the JsonArray without
            // a ConcurrentModificationException; clearing user 1's earlier drops makes the text
            // 0.37 pick out only the new one.
            while (it.hasNext()) {
                if ("1".equals(it.next().getAsJsonObject().get("userid").getAsString())) {
                    it.remove();
                }
            }
            JsonObject drop = new JsonObject();
            drop.addProperty("suId", "c8-drop");
            drop.addProperty("userid", "1");
            drop.addProperty("ogCoin", new BigDecimal("0.37"));
            server().store.list("coin_drops").add(drop);
        }
        BlockChainActivity land = open(BlockChainActivity.class);
        TextView coins = (TextView) land.findViewById(R.id.lookover_wgb);
        // Waits for the balance text as well as the drop, since the balance is parsed into a
        // BigDecimal just below and an empty text would throw.
        assertTrue(await(() -> texts(land).contains("0.37") && coins.getText().length() > 0));
        BigDecimal shown = new BigDecimal(coins.getText().toString());
        BigDecimal held = coinsOf("1");
        click(land, "0.37");
        // The on-screen total is read right after the click with no wait, so the test expects the
        // screen to add the drop at once: a shown 12.5 must read 12.87, compared as doubles with a
        // tolerance.
        assertEquals(shown.add(new BigDecimal("0.37")).doubleValue(), Double.parseDouble(coins.getText().toString()), 1e-9);
        // compareTo rather than equals, because BigDecimal.equals also compares scale and 10.370
        // would not equal 10.37; a held 10 must become 10.37 once the server has booked the drop.
        assertTrue(await(() -> coinsOf("1").compareTo(held.add(new BigDecimal("0.37"))) == 0));
    }

    @Test
    public void rankingsMySpaceAndItsPages() {
        signIn("1");
        BlockChainActivity land = open(BlockChainActivity.class);
        // the lawyer holds the most coins
        assertTrue(await(() -> texts(land).contains("李明律师")));
        // the second ranking is by water: the lawyer's 22 drops
        ((android.support.design.widget.TabLayout) land.findViewById(R.id.tb_rang)).getTabAt(1).select();
        // containsAll checks both texts anywhere on the screen, not within one row.
        assertTrue(await(() -> texts(land).containsAll(java.util.Arrays.asList("水滴", "22"))));
        land.findViewById(R.id.lookover_secret).performClick();
        Intent rules = next(land);
        // The rules link passes its address in the url extra, which must be exactly coinDescrpUrl.
        assertEquals(ApiUrls.coinDescrpUrl, rules.getStringExtra("url"));

        land.findViewById(R.id.rb_mine).performClick();
        // The personal tab's views appear only after switching, so the nickname view is looked up
        // inside the wait and may still be null on the first polls.
        assertTrue(await(() -> land.findViewById(R.id.nick_name_block_two_fragment) != null
                && "法治观察员".equals(((TextView) land.findViewById(R.id.nick_name_block_two_fragment)).getText().toString())));
        TextView total = (TextView) land.findViewById(R.id.ogc_all_total);
        // Compared as doubles with a tolerance, so a text like 12.50 matches a store value of
        // 12.5.
        assertEquals(coinsOf("1").doubleValue(), Double.parseDouble(total.getText().toString()), 1e-9);
        land.findViewById(R.id.rl_myAssets).performClick();
        Intent history = next(land);
        assertEquals(WebActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(ApiUrls.coinHistoryUrl, history.getStringExtra("url"));
    }

    @Test
    public void waterTasksLeadToTheInvitePageWhichCopiesTheCode() {
        signIn("1");
        BlockChainActivity land = open(BlockChainActivity.class);
        land.findViewById(R.id.get_water).performClick();
        // The task screen is opened with exactly the intent the button started, so it gets that
        // intent's extras.
        Activity tasks = open(GetWaterActivity.class, next(land));
        assertTrue(await(() -> texts(tasks).contains("每日登录") && texts(tasks).contains("已开通")));
        click(tasks, "邀请好友");
        Intent invite = next(tasks);
        assertEquals(ApiUrls.coinVisiteUrl, invite.getStringExtra("url"));
        WebActivity page = open(WebActivity.class, invite);
        assertTrue(texts(page).containsAll(java.util.Arrays.asList("邀请码", "分享")));

        // The page as the WebView gets it: the session posted to the URL.
        String html = post(page, invite.getStringExtra("url"), page.buildRequestBody());
        WebView web = (WebView) page.findViewById(R.id.web_block);
        // The WebView client is called directly with the page's own href, driving the link
        // handling a tap would trigger; link() makes the address absolute first.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link(html, "copy-buttonclick"));
        ClipboardManager clip = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // endsWith leaves room for any text the page puts before the code.
        assertTrue(clip.getText().toString().endsWith("您的邀请码为:8001"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link(html, "ogc-buttonclick"));
        assertEquals(GetWaterActivity.class.getName(), next(page).getComponent().getClassName());
    }

    // ---- helpers ----

    /** Signs in through the login screen as a seeded user (phone 1380000000 + id, password 123456). */
    static void signIn(String userid) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_login_phonenumber)).setText("1380000000" + userid);
        ((EditText) login.findViewById(R.id.edt_Login_InputPassword)).setText("123456");
        login.findViewById(R.id.bt_login).performClick();
        String isReal;
        synchronized (server().store) {
            // The expected flag is read from the store before waiting, so the wait ends only once
            // the app holds the same real-name value as the seed; coinLandNeedsLoginThenRealName
            // relies on this when user 4 is stopped at the real-name screen.
            isReal = server().store.find("users", "userid", userid).get("isreal").getAsString();
        }
        // signed in once the user's real-name flag has come with the user info
        assertTrue(await(() -> PhoneLiveApplication.checkLogin(login, false) && userid.equals(PhoneLiveApplication.userId)
                && isReal.equals(PhoneLiveApplication.userIsReal)));
    }

    /**
     * Reads a user's current balance under the store lock as a BigDecimal, so callers compare with
     * compareTo and keep the store's scale.
     */
    private static BigDecimal coinsOf(String userid) {
        synchronized (server().store) {
            return server().store.find("users", "userid", userid).get("ogcoin").getAsBigDecimal();
        }
    }

    /** The absolute address of the page's link whose href starts with the marker. */
    private static String link(String html, String marker) {
        // The group captures the marker and the rest of the href up to the closing quote: marker
        // copy-buttonclick on href="copy-buttonclick?x=1" yields copy-buttonclick?x=1.
        Matcher m = Pattern.compile("href=\"(" + marker + "[^\"]*)\"").matcher(html);
        // The whole HTML is the failure message, so a missing link shows what the page held.
        assertTrue(html, m.find());
        // Relative hrefs are resolved by hand: the invite URL is cut just after its last slash and
        // the match appended, so a page at .../invite/index gives .../invite/copy-buttonclick?x=1.
        return ApiUrls.coinVisiteUrl.substring(0, ApiUrls.coinVisiteUrl.lastIndexOf('/') + 1) + m.group(1);
    }

    /** Posts the body to the URL as the WebView does and answers the page. */
    private static String post(Activity activity, String url, String body) {
        // A one-element array carries the answer out of the callback, because the anonymous class
        // can capture only effectively final locals.
        String[] page = new String[1];
        HttpManager.getInstance(activity).post(url, body, new HttpManager.ResultCallback() {
            @Override
            public void onFailure(IOException e) {
            }

            @Override
            public void onSuccess(String response) {
                page[0] = response;
            }
        });
        // A failed request leaves page[0] null, so the wait times out and this assertion fails
        // instead of returning null.
        assertTrue(await(() -> page[0] != null));
        return page[0];
    }
}
