/* Part of the server stand-in (see AppServer): the coin wallet, gifts and rewards, recharge and
 * membership orders, the payment report, plus helpers shared with ShopApi and LegalApi. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

final class ServiceApi {

    /** Coins (法币) per yuan, as LegalCostActivity checks the balance. */
    static final int COINS_PER_YUAN = 10;

    private static final Random RANDOM = new Random();

    private ServiceApi() {
    }

    static void register(AppServer s) {
        ShopApi.register(s);
        LegalApi.register(s);

        // Gift list with the caller's balance and what they spent on rewards.
        s.route("reward/reward_gain_new", call -> {
            JsonObject user = s.userOf(call);
            JsonObject body = new JsonObject();
            body.addProperty("userCont", user == null ? "0" : String.valueOf(coin(user)));
            int spent = 0;
            if (user != null) {
                for (JsonObject r : where(s, "rewards", r -> str(r, "userid").equals(str(user, "userid")))) {
                    spent += r.get("coin").getAsInt();
                }
            }
            body.addProperty("reword_con", String.valueOf(spent));
            body.add("goods", s.store.list("gifts"));
            return AppServer.ok(body);
        });

        // A gift to the anchor, paid from the coin balance.
        s.route("reward/give_reward", call -> {
            JsonObject user = s.userOf(call);
            if (user == null) {
                return relogin();
            }
            JsonObject gift = s.store.find("gifts", "present_id", call.get("present_id", ""));
            if (gift == null) {
                return AppServer.fail(1, "礼物不存在");
            }
            int price = gift.get("present_coin").getAsInt();
            if (coin(user) < price) {
                return AppServer.fail(2, "法币余额不足,请充值");
            }
            addCoin(s, user, -price, "1");
            JsonObject r = new JsonObject();
            r.addProperty("userid", str(user, "userid"));
            r.addProperty("now_id", call.get("now_id", ""));
            r.addProperty("present_id", str(gift, "present_id"));
            r.addProperty("coin", price);
            r.addProperty("time", now());
            s.store.list("rewards").add(r);
            JsonObject body = new JsonObject();
            body.addProperty("ucon", String.valueOf(coin(user)));
            return okMsg(body, "打赏成功");
        });

        // The wallet history, newest first; fs 2 continues below the given reward_id.
        s.route("reward/reward_record", call -> {
            JsonObject user = s.userOf(call);
            if (user == null) {
                return relogin();
            }
            int last = call.getInt("reward_id", Integer.MAX_VALUE);
            boolean more = "2".equals(call.get("fs"));
            int perpage = call.getInt("perpage", 10);
            JsonArray out = new JsonArray();
            List<JsonObject> mine = where(s, "wallet_records", r -> str(r, "userid").equals(str(user, "userid")));
            for (int i = mine.size() - 1; i >= 0 && out.size() < perpage; i--) {
                JsonObject r = mine.get(i);
                if (!more || Integer.parseInt(str(r, "reward_id")) < last) {
                    out.add(pick(r, "reward_id", "type", "connum", "times"));
                }
            }
            JsonObject body = new JsonObject();
            if (out.size() > 0) {
                body.add("record", out);
            }
            return AppServer.ok(body);
        });

        // A recharge order (RechargeActivity), or the order for a lawyer service paid by
        // Alipay/WeChat (LawyerPayActivity, which sends "type"). Nothing is credited here.
        s.route("seeding/give_recharge", call -> {
            JsonObject user = s.userOf(call);
            if (user == null) {
                return relogin();
            }
            if (!checkstr(user, call)) {
                return AppServer.fail(1, "校验失败");
            }
            BigDecimal yuan = money(call.get("cion_num"));
            if (yuan == null || yuan.signum() <= 0) {
                return AppServer.fail(1, "金额有误");
            }
            String paytype = call.get("paytype", "2");
            if (call.get("type") == null) {
                JsonObject order = payOrder(s, user, "recharge", yuan, paytype);
                return AppServer.ok(payBody(order, "info"));
            }
            JsonObject consult = LegalApi.newConsult(s, user, call, yuan);
            JsonObject order = payOrder(s, user, "consult", yuan, paytype);
            order.addProperty("zx_id", str(consult, "zx_id"));
            JsonObject body = payBody(order, "info");
            body.addProperty("zx_id", consult.get("zx_id").getAsInt());
            return AppServer.ok(body);
        });

        // A membership order; the plan decides the price, not the amount the app sends.
        s.route("cjvip/vipadd", call -> {
            JsonObject user = s.userOf(call);
            if (user == null) {
                return relogin();
            }
            JsonObject plan = s.store.find("vip_plans", "months", call.get("longinfo", ""));
            if (plan == null) {
                return AppServer.fail(1, "没有这个会员套餐");
            }
            JsonObject order = payOrder(s, user, "vip", money(str(plan, "price")), call.get("paytype", "2"));
            order.addProperty("months", str(plan, "months"));
            return AppServer.ok(payBody(order, "info"));
        });

        // The app's report of a payment result (after the billing SDK answered). Settles the order
        // once; a second report changes nothing.
        s.route("cjvip/app_update_order_status", call -> {
            JsonObject user = s.userOf(call);
            if (user == null) {
                return relogin();
            }
            String sn = call.get("order_sn", "");
            JsonObject order = s.store.find("pay_orders", "order_sn", sn);
            JsonObject shop = order == null ? s.store.find("orders", "order_sn", sn) : null;
            JsonObject o = order != null ? order : shop;
            if (o == null || !str(o, "userid").equals(str(user, "userid"))) {
                return AppServer.fail(1, "订单不存在");
            }
            if (!"1".equals(call.get("pay_status"))) {
                return AppServer.fail(1, "支付未完成");
            }
            JsonObject body = new JsonObject();
            if (shop != null) {
                body.addProperty("result", ShopApi.settle(shop) ? "支付成功" : "订单已支付");
            } else if (!"0".equals(str(order, "status"))) {
                body.addProperty("result", "订单已支付");
            } else {
                order.addProperty("status", "1");
                order.addProperty("pay_time", now());
                String kind = str(order, "kind");
                if ("recharge".equals(kind)) {
                    addCoin(s, user, order.get("coins").getAsInt(), "2");
                    body.addProperty("result", "充值成功");
                } else if ("vip".equals(kind)) {
                    Calendar end = Calendar.getInstance();
                    end.add(Calendar.MONTH, Integer.parseInt(str(order, "months")));
                    user.addProperty("isvip", "1");
                    user.addProperty("vip_end", new SimpleDateFormat("yyyy-MM-dd").format(end.getTime()));
                    body.addProperty("result", "开通成功");
                } else {
                    body.addProperty("result", "支付成功");
                }
            }
            return AppServer.ok(body);
        });
    }

    // ---- shared helpers ----

    static JsonObject relogin() {
        return AppServer.fail(9, "登录已失效,请重新登录");
    }

    static JsonObject okMsg(JsonElement body, String msg) {
        JsonObject reply = AppServer.ok(body);
        reply.getAsJsonObject("header").addProperty("msg", msg);
        return reply;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A copy holding only the named fields (absent ones as ""). */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject c = new JsonObject();
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e == null || e.isJsonNull()) {
                c.addProperty(k, "");
            } else {
                c.add(k, e.deepCopy());
            }
        }
        return c;
    }

    static List<JsonObject> where(AppServer s, String list, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.store.list(list)) {
            if (test.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** Page p (1-based; 0 or less is the first page) of size items. */
    static List<JsonObject> page(List<JsonObject> items, int p, int size) {
        int from = Math.max(p, 1) * size - size;
        return from >= items.size() ? new ArrayList<>() : items.subList(from, Math.min(items.size(), from + size));
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static long seconds() {
        return System.currentTimeMillis() / 1000;
    }

    static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Whether the user has a membership that a paid order opened (app_update_order_status) and
     * that has not run out. */
    static boolean activeVip(JsonObject user) {
        return user != null && "1".equals(str(user, "isvip"))
                && new SimpleDateFormat("yyyy-MM-dd").format(new Date()).compareTo(str(user, "vip_end")) <= 0;
    }

    static int coin(JsonObject user) {
        JsonElement c = user.get("coin");
        return c == null || c.isJsonNull() ? 0 : (int) Math.round(Double.parseDouble(c.getAsString()));
    }

    /** Changes the user's coin balance and writes the wallet record of the given type. */
    static void addCoin(AppServer s, JsonObject user, int delta, String type) {
        user.addProperty("coin", coin(user) + delta);
        JsonObject r = new JsonObject();
        r.addProperty("reward_id", s.store.newId());
        r.addProperty("userid", str(user, "userid"));
        r.addProperty("type", type);
        r.addProperty("connum", String.valueOf(Math.abs(delta)));
        r.addProperty("times", now());
        s.store.list("wallet_records").add(r);
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The check string the app builds from the user id (SignUtil). */
    static boolean checkstr(JsonObject user, AppServer.Call call) {
        return md5("@++@uid++" + md5(str(user, "userid")) + "+&+").equals(call.get("checkstr"));
    }

    /** A new unpaid order in "pay_orders". */
    static JsonObject payOrder(AppServer s, JsonObject user, String kind, BigDecimal yuan, String paytype) {
        JsonObject o = new JsonObject();
        o.addProperty("order_sn", orderSn(s, kind.substring(0, 2).toUpperCase()));
        o.addProperty("userid", str(user, "userid"));
        o.addProperty("kind", kind);
        o.addProperty("amount", yuan.toPlainString());
        o.addProperty("coins", yuan.multiply(BigDecimal.valueOf(COINS_PER_YUAN)).intValue());
        o.addProperty("paytype", paytype);
        o.addProperty("status", "0");
        o.addProperty("add_time", now());
        s.store.list("pay_orders").add(o);
        return o;
    }

    static String orderSn(AppServer s, String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + s.store.newId();
    }

    /**
     * The body that starts the billing SDK for an order with "order_sn", "amount" and "paytype":
     * Alipay (2) gets an order string in "info"; WeChat (1) gets the signed fields under
     * wxKey.data ("info" or "payinfo", as the callers' beans read them).
     */
    static JsonObject payBody(JsonObject order, String wxKey) {
        JsonObject body = new JsonObject();
        String sn = str(order, "order_sn");
        body.addProperty("order_sn", sn);
        if ("1".equals(str(order, "paytype"))) {
            JsonObject data = new JsonObject();
            data.addProperty("appid", "wx0000000000000000");
            data.addProperty("partnerid", "1900000000");
            data.addProperty("prepayid", "wx" + sn);
            data.addProperty("package", "Sign=WXPay");
            data.addProperty("noncestr", Long.toHexString(RANDOM.nextLong()));
            data.addProperty("timestamp", seconds());
            data.addProperty("sign", md5(sn + str(data, "noncestr")).toUpperCase());
            JsonObject info = new JsonObject();
            info.add("data", data);
            body.add(wxKey, info);
        } else {
            body.addProperty("info", "app_id=2021000000000000&amp;method=alipay.trade.app.pay&amp;out_trade_no=" + sn
                    + "&amp;total_amount=" + str(order, "amount") + "&amp;subject=" + sn + "&amp;sign_type=RSA2");
        }
        return body;
    }
}
