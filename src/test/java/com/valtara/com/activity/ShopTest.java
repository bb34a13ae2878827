/*
 * Drives the app's shop flow end to end under Robolectric against the in-memory server reached
 * through server(): the goods page, cart, addresses, order confirmation, payment, and the order
 * list with its detail, pay and shipment screens. Each test signs in or stays a guest, opens a
 * screen, clicks views and waits with idle so requests finish, then checks the latest toast, the
 * next started intent and the server's stored rows. Helpers find views by shown text or by list
 * row, chain screens through the intent each one starts, and seed orders straight into the
 * server's store. The pay answer set through PayTask.answerForTest outlives a test, so unpaidAgain
 * clears it after each one.
 */
package com.valtara.com.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valtara.com.AppTest;
import com.valtara.com.R;
import com.valtara.com.shop.ShoppingCartActivity;
import com.valtara.com.wxapi.WXEntryActivity;
import com.valtara.com.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that the order lists show all the rows a test adds. */
@Config(qualifiers = "h2000dp")
public class ShopTest extends AppTest {

    @After
    public void unpaidAgain() {
        // Without this reset, a test that set 9000 would make later tests pay successfully, while
        // the unpaid tests expect the cancel toast when no answer is set.
        PayTask.answerForTest(null);
    }

    /** Clicks the shown text, or the nearest ancestor of it that listens for clicks. */
    private static void tap(View root, String text) {
        // The assertion message lists every shown text, so a miss shows what the screen held
        // instead.
        View v = find(root, text);
        assertNotNull(text + " in " + texts(root), v);
        // Text views inside rows often have no listener of their own, so the click climbs to the
        // nearest parent that has one; if none does, the loop stops at the topmost View parent and
        // clicks that.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Lets the click's follow-up work, such as requests and popups, run before the caller
        // checks results.
        idle(800);
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the argument; a
     * hidden view returns null for its whole subtree, so text in hidden layouts is never matched.
     */
    private static View find(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of a shown list whose texts include the given one. */
    private static View row(View root, String text) {
        // Only the attached children of a shown RecyclerView are searched, so rows scrolled off
        // screen are missed; the tall-screen qualifier keeps the tests' rows attached.
        if (root instanceof RecyclerView && root.isShown()) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        // Other groups, and lists without a matching row, are searched recursively, so a list
        // nested anywhere in the window is still reached.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The decor view is the window's root, so searches from it cover the whole screen including
     * the title and bottom bars.
     */
    private static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Fails unless the activity just started the expected screen, then creates that screen from
     * the very intent, so the extras arrive exactly as the app set them.
     */
    private static <T extends Activity> T openNext(Activity from, Class<T> cls) {
        Intent intent = next(from);
        assertNotNull(intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    /** Hands the child's result to the parent that started it for a result. */
    private static void returnResult(Activity child, Activity parent, Intent started) {
        ShadowActivity c = shadowOf(child);
        // Robolectric matches the parent's request by the intent it started, so the caller must
        // pass the same intent object that next returned for that start.
        shadowOf(parent).receiveResult(started, c.getResultCode(), c.getResultIntent());
        idle(800);
    }

    private static PopupWindow popup() {
        // The region picker and the delivery choice both show here; re-reading it after each tap
        // follows the popup's changing content.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The goods page of the first goods, opened from the shop tab. */
    private static ShopVideoPlayActivity goodsPage() {
        // The shop tab's list loads from the server, hence the longer wait before its row is
        // looked up.
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_shop);
        idle(1500);
        // Clicks the buy control inside the row showing that title; the tests then expect goods 1
        // and video 106 on the page that opens.
        row(decor(main), "走进一家老字号茶具工坊").findViewById(R.id.item_buy_dis).performClick();
        return openNext(main, ShopVideoPlayActivity.class);
    }

    /**
     * Opens the confirm screen directly with the goods id as its only extra, skipping the goods
     * page.
     */
    private static ConfirmOrderActivity confirm(String goodsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class);
        intent.putExtra("goods_id", goodsId);
        return open(ConfirmOrderActivity.class, intent);
    }

    /** The server's rows of a list for the signed-in user 1 that match the field. */
    private static int count(String list, String field, String value) {
        // Cart rows carry a quantity in num, so it is summed; rows without num count once, e.g.
        // two cart rows with num 2 and 1 give 3.
        int n = 0;
        for (JsonElement e : server().store.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if ("1".equals(o.get("userid").getAsString()) && value.equals(o.get(field).getAsString())) {
                n += o.has("num") ? o.get("num").getAsInt() : 1;
            }
        }
        return n;
    }

    private static String status(String orderSn) {
        JsonObject o = server().store.find("orders", "order_sn", orderSn);
        // Null means the order is gone from the server, which is how the tests check cancelling
        // and deleting.
        return o == null ? null : o.get("order_status").getAsString();
    }

    /** An order of user 1 for goods 2 at the given price, as the server keeps it; returns its number. */
    private static String order(String orderStatus, String price) {
        // The price fills both goods_price and shop_price, so "1.01" gives the total text that
        // orderRow looks for.
        JsonObject goods = new JsonObject();
        for (String[] kv : new String[][]{{"goods_id", "2"}, {"vid", "107"}, {"goods_name", "手工竹编收纳篮"},
                {"goods_desc", "天然楠竹手工编制,透气耐用"}, {"goods_img", ""}, {"goods_price", price}, {"shop_price", price}}) {
            goods.addProperty(kv[0], kv[1]);
        }
        JsonArray lines = new JsonArray();
        lines.add(goods);
        // The same id builds both the order number and the logistic code, so the shipment test
        // recovers it with substring(3).
        String id = server().store.newId();
        JsonObject o = new JsonObject();
        for (String[] kv : new String[][]{{"order_sn", "SPT" + id}, {"order_id", id}, {"userid", "1"},
                {"order_status", orderStatus}, {"order_price", price}, {"add_time", "2026-01-02 10:00"}, {"pay_time", ""},
                {"shoping_id", "2"}, {"address_name", "王小明"}, {"consignee", "13912345678"}, {"province", "广东省"},
                {"city", "广州市"}, {"district", "天河区"}, {"adress", "科韵路1号"}, {"ShipperCode", "SF"},
                {"LogisticCode", "SF" + id}}) {
            o.addProperty(kv[0], kv[1]);
        }
        o.add("goods", lines);
        // Only status "1" orders get a trace entry, which the shipment test expects to see on the
        // trace screen.
        if ("1".equals(orderStatus)) {
            JsonArray traces = new JsonArray();
            JsonObject t = new JsonObject();
            t.addProperty("AcceptTime", "2026-01-03 09:00");
            t.addProperty("AcceptStation", "快件正在派送途中");
            traces.add(t);
            o.add("Traces", traces);
        }
        // Added straight to the store, so the order list must be opened after this call to load
        // it.
        server().store.list("orders").add(o);
        return "SPT" + id;
    }

    /** The order list, with the row of the order priced as given. */
    private static View orderRow(MyOderActivity orders, String price) {
        // Each test seeds its own price, so the total text finds exactly one row.
        View row = row(decor(orders), "合计：¥" + price);
        assertNotNull(texts(orders).toString(), row);
        return row;
    }

    /**
     * One signed-in visit to goods 1 exercises favouriting, adding to the cart, commenting on the
     * second tab and starting a purchase.
     */
    @Test
    public void aGoodsPageFavouritesAddsToCartCommentsAndBuys() {
        signIn();
        ShopVideoPlayActivity page = goodsPage();
        assertTrue(texts(page).contains("青瓷茶具套装"));
        assertTrue(texts(page).contains("￥268.00"));

        // Favouriting toggles, so the expected toast and result depend on whether video 106 was
        // already a favourite of user 1.
        boolean faved = count("favs", "vid", "106") > 0;
        click(page, R.id.iv_videocollect);
        idle(800);
        assertEquals(faved ? "已取消收藏！" : "收藏成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(!faved, count("favs", "vid", "106") > 0);

        // The summed count rises by one whether the click adds a new row or raises a row's num.
        int inCart = count("carts", "goods_id", "1");
        click(page, R.id.button_addcart);
        idle(800);
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        assertEquals(inCart + 1, count("carts", "goods_id", "1"));

        // The comment bar comes with the 商品评价 tab.
        TabLayout tabs = (TabLayout) page.findViewById(R.id.toolbar_tab);
        assertEquals("商品评价", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        idle(100);
        assertTrue(texts(page.findViewById(R.id.ll_comentvis)).contains("写评论..."));
        type(page, R.id.et_hint, "做工很细致");
        click(page, R.id.send);
        idle(800);
        assertEquals("评论成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(server().store.list("comments").toString().contains("做工很细致"));

        click(page, R.id.button_shop);
        idle(800);
        // Buying only starts the confirm screen with goods id 1; the test checks the intent and
        // does not open it.
        Intent buy = next(page);
        assertEquals(ConfirmOrderActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("1", buy.getStringExtra("goods_id"));
    }

    /**
     * As a guest, the favourite and cart buttons start the login screen, and an empty comment is
     * refused with a toast.
     */
    @Test
    public void aGuestMustSignInToFavouriteOrBuyButAnEmptyCommentIsRefusedFirst() {
        ShopVideoPlayActivity page = goodsPage();
        int carts = server().store.list("carts").size();
        click(page, R.id.iv_videocollect);
        idle(100);
        assertEquals(LoginActivity.class.getName(), next(page).getComponent().getClassName());
        click(page, R.id.button_addcart);
        idle(300);
        assertEquals(LoginActivity.class.getName(), next(page).getComponent().getClassName());
        // The refused add leaves the server's cart rows untouched.
        assertEquals(carts, server().store.list("carts").size());
        idle(100);
        click(page, R.id.send);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertNull(next(page));
    }

    /**
     * Settling needs a checked row and carries that goods id; deleting a row removes goods 1 from
     * the server cart and from the list.
     */
    @Test
    public void theCartSettlesOnlyCheckedGoodsAndRemovesThem() {
        signIn();
        ShopVideoPlayActivity page = goodsPage();
        click(page, R.id.button_addcart);
        idle(800);
        click(page, R.id.ll_cart);
        ShoppingCartActivity cart = openNext(page, ShoppingCartActivity.class);
        View row = row(decor(cart), "青瓷茶具套装");
        assertNotNull(texts(cart).toString(), row);

        // With nothing checked, settling shows a toast and starts no screen.
        click(cart, R.id.btn_settle);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertNull(next(cart));
        row.findViewById(R.id.cb_check).performClick();
        click(cart, R.id.btn_settle);
        assertEquals("1", openNext(cart, ConfirmOrderActivity.class).getIntent().getStringExtra("goods_id"));

        // The row is fetched again after settling, and the count must reach zero, so none of goods
        // 1 stays in user 1's cart.
        row(decor(cart), "青瓷茶具套装").findViewById(R.id.tv_delete).performClick();
        idle(800);
        assertEquals(0, count("carts", "goods_id", "1"));
        assertFalse(texts(cart).contains("青瓷茶具套装"));
    }

    @Test
    public void anAddressIsAddedWithTheRegionPickerAndThenDelivered() {
        signIn();
        // No address yet for this user.
        for (JsonElement a : server().store.list("addresses").deepCopy()) {
            if ("1".equals(a.getAsJsonObject().get("userid").getAsString())) {
                server().store.list("addresses").remove(a);
            }
        }
        ConfirmOrderActivity confirm = confirm("2");
        assertTrue(texts(confirm).contains("没有收货人信息，点击添加"));
        // Submitting without an address is refused with a toast.
        click(confirm, R.id.submit_order);
        assertEquals("请完善收货信息", ShadowToast.getTextOfLatestToast());

        click(confirm, R.id.modify_receiver_address);
        Intent toAll = next(confirm);
        AllRecevierAdressActivity all = open(AllRecevierAdressActivity.class, toAll);
        click(all, R.id.add_address);
        Intent toAdd = next(all);
        AddAdressActivity add = open(AddAdressActivity.class, toAdd);
        type(add, R.id.name, "王小明");
        type(add, R.id.phone, "13912345678");
        type(add, R.id.adress, "科韵路1号");
        click(add, R.id.save);
        // Saving before a region is picked is refused with a toast.
        assertEquals("请选择完整所在地区", ShadowToast.getTextOfLatestToast());
        idle(100);
        click(add, R.id.adress_pcc);
        idle(800);
        // Province, city and district are tapped in turn, and the latest popup is fetched again
        // for each tap.
        for (String region : new String[]{"广东省", "广州市", "天河区"}) {
            tap(popup().getContentView(), region);
        }
        assertTrue(texts(add).contains("广东省,广州市,天河区"));
        click(add, R.id.save);
        idle(800);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count("addresses", "district", "天河区"));

        // Results go back from the innermost screen outward, add to list, then list to confirm,
        // after which confirm shows the new address.
        returnResult(add, all, toAdd);
        returnResult(all, confirm, toAll);
        assertTrue(texts(confirm).contains("收货人：王小明"));
        assertTrue(texts(confirm).contains("广东省广州市天河区科韵路1号"));

        // The edit screen's lower button deletes an address; the default one stays the default.
        JsonObject home = server().store.find("addresses", "district", "天河区");
        // Home is removed and added again after the two copies so it ends up last; the first edit
        // button found then belongs to the first copy.
        server().store.list("addresses").remove(home);
        for (String district : new String[]{"海珠区", "越秀区"}) {
            JsonObject other = home.deepCopy();
            other.addProperty("address_id", server().store.newId());
            other.addProperty("district", district);
            other.addProperty("default", "0");
            server().store.list("addresses").add(other);
        }
        server().store.list("addresses").add(home);
        AllRecevierAdressActivity again = open(AllRecevierAdressActivity.class);
        assertTrue(texts(again).toString().contains("海珠区"));
        tap(decor(again), "编辑");
        Intent toEdit = next(again);
        // Built through a controller rather than open, so the test can destroy the edit screen by
        // hand below.
        ActivityController<AddAdressActivity> edit = Robolectric.buildActivity(AddAdressActivity.class, toEdit).setup();
        idle(500);
        assertTrue(texts(edit.get()).contains("编辑收货地址"));
        click(edit.get(), R.id.save);
        // The edit screen goes while the list's delete request is on its way.
        shadowOf(again).receiveResult(toEdit, shadowOf(edit.get()).getResultCode(), shadowOf(edit.get()).getResultIntent());
        // The screen is destroyed before idle, so the delete request finishes after it is gone and
        // the list must still update.
        edit.pause().stop().destroy();
        idle(800);
        assertEquals(0, count("addresses", "district", "海珠区"));
        assertFalse(texts(again).toString().contains("海珠区"));
        // Home is the same object the store holds, so this reads the server's current default flag
        // after the delete.
        assertEquals("1", home.get("default").getAsString());
    }

    /**
     * Self-pickup plus an unpaid payment leaves a new order with status 8 on the server; a failed
     * WeChat payment moves on to the order list.
     */
    @Test
    public void anUnpaidOrderStaysOpenAndAFailedWeChatPayGoesToMyOrders() {
        signIn();
        ConfirmOrderActivity confirm = confirm("3");
        click(confirm, R.id.delivery_type);
        idle(300);
        tap(popup().getContentView(), "自提");
        assertTrue(texts(confirm).toString().contains("优品自提点"));
        click(confirm, R.id.rl_yinlian);
        assertEquals("暂未开通", ShadowToast.getTextOfLatestToast());

        // Orders with status 8 are counted before submitting, so the check below sees exactly one
        // new one.
        int open = count("orders", "order_status", "8");
        click(confirm, R.id.rl_zhifubao);
        click(confirm, R.id.submit_order);
        idle(1500);
        // With no pay answer set, the payment ends in the cancel toast, no screen starts, yet the
        // order stays on the server.
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertNull(next(confirm));
        assertEquals(open + 1, count("orders", "order_status", "8"));

        click(confirm, R.id.rl_weixin);
        click(confirm, R.id.submit_order);
        idle(1500);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        MyOderActivity orders = openNext(confirm, MyOderActivity.class);
        assertTrue(texts(orders).contains("未支付"));
    }

    @Test
    public void aPaidOrderShowsPaySuccess() {
        signIn();
        ConfirmOrderActivity confirm = confirm("3");
        click(confirm, R.id.delivery_type);
        idle(300);
        tap(popup().getContentView(), "自提");
        click(confirm, R.id.rl_zhifubao);
        // With the answer 9000 the submit leads to the pay success screen, which receives the
        // order number as an extra.
        PayTask.answerForTest("9000");
        click(confirm, R.id.submit_order);
        idle(1500);
        PaySuccessActivity paid = openNext(confirm, PaySuccessActivity.class);
        String sn = paid.getIntent().getStringExtra("order_sn");
        // The order number passed on must exist among the server's orders.
        assertNotNull(status(sn));
        assertTrue(texts(paid).contains("订单号：" + sn));
        assertTrue(texts(paid).contains("支付金额：¥49.90"));
    }

    @Test
    public void myOrdersCancelsConfirmsReceiptAndDeletes() {
        signIn();
        // Three orders with distinct prices and statuses 8, 1 and 2, each shown with its own
        // status label.
        String unpaid = order("8", "1.01");
        String shipped = order("1", "2.02");
        String done = order("2", "3.03");
        MyOderActivity orders = open(MyOderActivity.class);
        idle(500);
        assertTrue(texts(orderRow(orders, "1.01")).contains("未支付"));
        assertTrue(texts(orderRow(orders, "2.02")).contains("已发货"));
        assertTrue(texts(orderRow(orders, "3.03")).contains("交易完成"));

        // The first button of an unpaid row cancels it; the second button moves a shipped order to
        // status "2" and deletes a finished one.
        orderRow(orders, "1.01").findViewById(R.id.btn1).performClick();
        idle(800);
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        assertNull(status(unpaid));
        orderRow(orders, "2.02").findViewById(R.id.btn2).performClick();
        idle(800);
        assertEquals("2", status(shipped));
        orderRow(orders, "3.03").findViewById(R.id.btn2).performClick();
        idle(800);
        assertEquals("删除订单成功", ShadowToast.getTextOfLatestToast());
        assertNull(status(done));
    }

    @Test
    public void anOrderDetailShowsTheOrderAndCancelsIt() {
        signIn();
        String sn = order("8", "4.04");
        MyOderActivity orders = open(MyOderActivity.class);
        idle(500);
        // The goods line shows the name in brackets followed by the description that order()
        // seeded, and tapping it opens the detail screen.
        tap(orderRow(orders, "4.04"), "《手工竹编收纳篮》天然楠竹手工编制,透气耐用");
        OderDetailActivity detail = openNext(orders, OderDetailActivity.class);
        idle(500);
        assertTrue(texts(detail).contains("订单编号：" + sn));
        assertTrue(texts(detail).contains("还未付款"));
        click(detail, R.id.cancel_order);
        idle(800);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertNull(status(sn));
    }

    @Test
    public void anOpenOrderIsPaidAgainFromMyOrders() {
        signIn();
        String sn = order("8", "5.05");
        MyOderActivity orders = open(MyOderActivity.class);
        idle(500);
        // The second button of an unpaid row opens the pay screen for that order number.
        orderRow(orders, "5.05").findViewById(R.id.btn2).performClick();
        ToPayActivity pay = openNext(orders, ToPayActivity.class);
        assertTrue(texts(pay).contains(sn));
        click(pay, R.id.rl_zhifubao);
        idle(100);
        click(pay, R.id.btn_pay);
        idle(1500);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertNull(next(pay));

        // A second attempt on the same screen, now with 9000 set, succeeds and passes the same
        // order number on.
        PayTask.answerForTest("9000");
        click(pay, R.id.btn_pay);
        idle(1500);
        assertEquals(sn, openNext(pay, PaySuccessActivity.class).getIntent().getStringExtra("order_sn"));
    }

    @Test
    public void aShippedOrderShowsItsShipment() {
        signIn();
        String sn = order("1", "6.06");
        // A second shipped order in the list makes the test pick the right row by its price.
        order("1", "7.07");
        MyOderActivity orders = open(MyOderActivity.class);
        idle(500);
        orderRow(orders, "6.06").findViewById(R.id.btn1).performClick();
        TranceInfoActivity trace = openNext(orders, TranceInfoActivity.class);
        idle(500);
        assertTrue(texts(trace).toString(), texts(trace).toString().contains("快件正在派送途中"));
        // Dropping the three-letter prefix of the order number leaves the id, so the shown code is
        // "SF" plus that id, as order() seeded.
        assertTrue(texts(trace).toString(), texts(trace).contains("SF快递单号:SF" + sn.substring(3)));
    }

    /**
     * Both entry screens must be created without a WeChat app present.
     */
    @Test
    public void theWeChatEntryScreensStartWithoutWeChat() {
        assertNotNull(open(WXEntryActivity.class));
        assertNotNull(open(WXPayEntryActivity.class));
    }
}
