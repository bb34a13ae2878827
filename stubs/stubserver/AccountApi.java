/* Part of the server stand-in (see AppServer): SMS codes, register, log-in (phone or third party),
 * profile, phone change, real name; the stock watch list and indices; the 网高币 coin game and its
 * WebView pages; start-up info (version and splash ad). */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

import static stubserver.ContentApi.ROOT;
import static stubserver.ContentApi.all;
import static stubserver.ContentApi.arr;
import static stubserver.ContentApi.find;
import static stubserver.ContentApi.num;
import static stubserver.ContentApi.obj;
import static stubserver.ContentApi.pick;
import static stubserver.ContentApi.relogin;
import static stubserver.ContentApi.str;
import static stubserver.ContentApi.where;

final class AccountApi {

    private static final Random RANDOM = new SecureRandom();
    private static final long HOUR = 3600_000L;

    private AccountApi() {
    }

    static void register(AppServer s) {
        // Seed users get a fresh token and IM sig at start; a real token comes with each log-in.
        for (JsonObject u : all(s, "users")) {
            if (str(u, "token").isEmpty()) {
                u.addProperty("token", hex(16));
            }
            if (str(u, "usersig").isEmpty()) {
                u.addProperty("usersig", hex(24));
            }
        }

        // reason: 1 register, 2 forgotten password, 3 bind a third-party account, 4 old phone, 5 new phone.
        s.route("cjvuser/smscode", call -> {
            String phone = call.get("phone", "");
            String reason = call.get("reason", "");
            if (!phone.matches("1\\d{10}")) {
                return AppServer.ok(obj("result", "4"));
            }
            boolean known = s.store.find("users", "phone", phone) != null;
            if (known && ("1".equals(reason) || "3".equals(reason) || "5".equals(reason))) {
                return AppServer.ok(obj("result", "2"));
            }
            if (!known && ("2".equals(reason) || "4".equals(reason))) {
                return AppServer.ok(obj("result", "1"));
            }
            JsonObject last = find(s, "smscodes", c -> phone.equals(str(c, "phone")) && reason.equals(str(c, "reason")));
            if (last != null && System.currentTimeMillis() - last.get("time").getAsLong() < 60_000L) {
                return AppServer.ok(obj("result", "1"));
            }
            s.store.list("smscodes").remove(last);
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            s.store.list("smscodes").add(obj("phone", phone, "reason", reason, "code", code, "time", System.currentTimeMillis()));
            // No text message is sent; the code is only printed to the server's console, where a
            // real SMS service would deliver it to the phone.
            System.out.println("[server] SMS to " + phone + " (reason " + reason + "): code " + code);
            return AppServer.ok(obj("result", "0"));
        });

        // result: 0 done, 1 phone already registered, 2 wrong SMS code, 3 bad phone number.
        s.route("cjvuser/reg", call -> {
            String phone = call.get("phone", "");
            if (!phone.matches("1\\d{10}")) {
                return AppServer.ok(obj("result", 3));
            }
            if (s.store.find("users", "phone", phone) != null) {
                return AppServer.ok(obj("result", 1));
            }
            if (!code(s, phone, "1", call.get("verify", ""), true)) {
                return AppServer.ok(obj("result", 2));
            }
            String password = call.get("password", "");
            if (password.isEmpty()) {
                return AppServer.fail(1, "请输入密码");
            }
            JsonObject u = newUser(s, phone, call.get("nickname", ""), "");
            u.addProperty("pwd", md5(password));
            JsonObject inviter = s.store.find("users", "invite", call.get("invite", "").trim());
            if (inviter != null) {
                task(s, inviter, "invite");
            }
            return AppServer.ok(obj("result", 0));
        });

        // Type 0: phone and password, sent as prefix(len_info) + md5(password) + suffix.
        // Other types: a third-party openid (openstr); result 3 when no account is bound to it yet.
        s.route("cjvuser/login", call -> {
            String type = call.get("type", "0");
            JsonObject u;
            if ("0".equals(type)) {
                u = s.store.find("users", "phone", call.get("user_name", ""));
                if (u == null) {
                    return AppServer.ok(obj("result", 2));
                }
                String sent = call.get("password", "");
                int from = call.getInt("len_info", 0);
                String hash = from >= 0 && sent.length() >= from + 32 ? sent.substring(from, from + 32) : "";
                if (!hash.equalsIgnoreCase(str(u, "pwd"))) {
                    return AppServer.ok(obj("result", 1));
                }
            } else {
                String openid = call.get("openstr", "");
                if (openid.isEmpty()) {
                    return AppServer.ok(obj("result", 4));
                }
                u = s.store.find("users", "open_" + type, openid);
                if (u == null) {
                    return AppServer.ok(obj("result", 3));
                }
            }
            return AppServer.ok(signIn(s, u));
        });

        // Binds a third-party log-in to a new phone account; refusals come as header codes.
        s.route("cjvuser/bind", call -> {
            String openid = call.get("openstr", "");
            String type = call.get("utype", "");
            String phone = call.get("phone", "");
            if (openid.isEmpty() || type.isEmpty() || "0".equals(type)) {
                return AppServer.fail(1, "第三方授权信息缺失");
            }
            if (!phone.matches("1\\d{10}")) {
                return AppServer.fail(2, "手机号格式不正确");
            }
            if (s.store.find("users", "phone", phone) != null) {
                return AppServer.fail(4, "该手机号已注册");
            }
            if (s.store.find("users", "open_" + type, openid) != null) {
                return AppServer.fail(5, "该账号已绑定手机号");
            }
            if (!code(s, phone, "3", call.get("smscode", ""), true)) {
                return AppServer.fail(3, "验证码错误");
            }
            JsonObject u = newUser(s, phone, call.get("user_name", ""), call.get("header_img", ""));
            u.addProperty("open_" + type, openid);
            return AppServer.ok(signIn(s, u));
        });

        s.route("cjvuser/userinfo", call -> {
            JsonObject u = s.userOf(call);
            if (u == null) {
                return relogin();
            }
            JsonObject body = pick(u, "nickname", "head", "uname", "isreal", "role", "identifier", "usersig", "phone");
            body.addProperty("coin", str(u, "coin"));
            return AppServer.ok(body);
        });

        // A new token for the current one.
        s.route("cjvuser/reflush", call -> {
            JsonObject u = s.userOf(call);
            if (u == null) {
                return relogin();
            }
            u.addProperty("token", hex(16));
            JsonObject body = pick(u, "userid", "token", "identifier", "usersig");
            body.addProperty("result", 0);
            return AppServer.ok(body);
        });

        s.route("cjvuser/findpass", call -> {
            String phone = call.get("user_name", "");
            String password = call.get("password", "");
            JsonObject u = s.store.find("users", "phone", phone);
            if (u == null) {
                return AppServer.fail(1, "该手机号未注册");
            }
            if (password.trim().isEmpty()) {
                return AppServer.fail(2, "请输入新密码");
            }
            if (!code(s, phone, "2", call.get("yzm", ""), true)) {
                return AppServer.fail(3, "验证码错误");
            }
            u.addProperty("pwd", md5(password));
            return AppServer.ok(obj("result", "0"));
        });

        // Change password while signed in (both as typed); refusals come as header codes.
        s.route("cjvuser/changepass", call -> {
            JsonObject u = s.userOf(call);
            if (u == null) {
                return relogin();
            }
            if (!md5(call.get("oldpassword", "")).equals(str(u, "pwd"))) {
                return AppServer.fail(2, "原密码错误");
            }
            String password = call.get("password", "");
            if (password.trim().isEmpty()) {
                return AppServer.fail(1, "请输入新密码");
            }
            u.addProperty("pwd", md5(password));
            return AppServer.ok(obj("result", "0"));
        });

        // The avatar arrives as base64; the new head URL is answered (the server serves it as a PNG).
        s.route("cjvuser/headup", call -> {
            JsonObject u = s.userOf(call);
            if (u == null) {
                return relogin();
            }
            byte[] img;
            try {
                img = Base64.getMimeDecoder().decode(call.get("img", ""));
            } catch (IllegalArgumentException e) {
                img = new byte[0];
            }
            if (img.length == 0) {
                return AppServer.fail(1, "图片数据有误");
            }
            int n = num(u, "head_n") + 1;
            u.addProperty("head_n", n);
            u.addProperty("head", ROOT + "data/img/head_" + str(u, "userid") + "_" + n + ".png");
            return AppServer.ok(obj("imageurl", str(u, "head")));
        });

        // result: 0 changed, 2 taken by another user.
        s.route("cjvuser/changenick", call -> {
            JsonObject u = s.userOf(call);
            if (u == null) {
                return relogin();
            }
            String nick = call.get("nick", "").trim();
            if (nick.isEmpty() || nick.length() > 16) {
                return AppServer.fail(1, "昵称应为1-16个字");
            }
            JsonObject other = s.store.find("users", "nickname", nick);
            if (other != null && other != u) {
                return AppServer.ok(obj("result", 2));
            }
            u.addProperty("nickname", nick);
            return AppServer.ok(obj("result", 0));
        });

        s.route("cjvuser/upRealinfo", call -> {
            JsonObject u = s.userOf(call);
            if (u == null) {
                return relogin();
            }
            String name = call.get("usDname", "").trim();
            String card = call.get("iccard", "").trim();
            if (name.isEmpty()) {
                return AppServer.fail(1, "请填写真实姓名");
            }
            if (!card.matches("\\d{17}[\\dXx]")) {
                return AppServer.fail(2, "身份证号码格式不正确");
            }
            u.addProperty("realname", name);
            u.addProperty("iccard", card.toUpperCase());
            u.addProperty("isreal", 1);
            return AppServer.ok();
        });

        // Phone change, after checkOldPhone: result 0 done, 1 old phone/code wrong, 2 new phone
        // taken, 3 new code wrong, 4 new phone invalid.
        s.route("cjvuser/cpsmscode", call -> {
            JsonObject u = s.userOf(call);
            if (u == null) {
                return relogin();
            }
            String ophone = call.get("ophone", "").trim();
            String nphone = call.get("nphone", "").trim();
            int result;
            if (!ophone.equals(str(u, "phone")) || !code(s, ophone, "4", call.get("oyzm", "").trim(), false)) {
                result = 1;
            } else if (!nphone.matches("1\\d{10}")) {
                result = 4;
            } else if (s.store.find("users", "phone", nphone) != null) {
                result = 2;
            } else if (!code(s, nphone, "5", call.get("nyzm", "").trim(), true)) {
                result = 3;
            } else {
                code(s, ophone, "4", call.get("oyzm", "").trim(), true);
                u.addProperty("phone", nphone);
                u.addProperty("uname", nphone);
                result = 0;
            }
            return AppServer.ok(obj("result", result));
        });

        // ---- stocks ----

        s.route("cjv5/sinfo", call -> AppServer.ok(obj("sinfo", s.store.list("indices"))));
        s.route("cjvuser/mystock", call -> {
            JsonObject u = s.userOf(call);
            if (u == null) {
                return relogin();
            }
            JsonArray out = new JsonArray();
            for (JsonObject m : where(s, "mystocks", m -> str(u, "userid").equals(str(m, "userid")))) {
                JsonObject st = s.store.find("stocks", "code", str(m, "code"));
                if (st != null) {
                    JsonObject o = pick(st, "code", "price", "zde", "zdf", "istp");
                    o.addProperty("stockname", str(st, "stock_name"));
                    out.add(o);
                }
            }
            return AppServer.ok(obj("result", out));
        });
        // result: 0 added, 1 already in the list, 2 no such stock.
        s.route("cjvuser/addstock", call -> {
            JsonObject u = s.userOf(call);
            if (u == null) {
                return relogin();
            }
            String code = call.get("code", "");
            if (s.store.find("stocks", "code", code) == null) {
                return AppServer.ok(obj("result", 2));
            }
            if (mine(s, u, code) != null) {
                return AppServer.ok(obj("result", 1));
            }
            s.store.list("mystocks").add(obj("userid", str(u, "userid"), "code", code));
            return AppServer.ok(obj("result", 0));
        });
        // result: 0 removed, 1 not in the list.
        s.route("cjvuser/delstock", call -> {
            JsonObject u = s.userOf(call);
            if (u == null) {
                return relogin();
            }
            JsonObject m = mine(s, u, call.get("code", ""));
            if (m == null) {
                return AppServer.ok(obj("result", 1));
            }
            s.store.list("mystocks").remove(m);
            return AppServer.ok(obj("result", 0));
        });
        s.route("cjvuser/search", call -> {
            String key = call.get("search_str", "").trim();
            JsonObject u = s.userOf(call);
            List<JsonObject> found = key.isEmpty() ? new ArrayList<>()
                    : where(s, "stocks", st -> str(st, "code").startsWith(key) || str(st, "stock_name").contains(key));
            return AppServer.ok(obj("result", stockRows(s, u, found)));
        });
        s.route("cjvuser/hotstock", call -> {
            List<JsonObject> hot = all(s, "stocks");
            hot.sort((a, b) -> num(b, "hot") - num(a, "hot"));
            return AppServer.ok(obj("result", stockRows(s, s.userOf(call), hot.subList(0, Math.min(6, hot.size())))));
        });

        // ---- start-up ----

        s.route("baseinfo/init", call -> {
            JsonObject body = s.store.obj("version").deepCopy();
            JsonObject ad = find(s, "ads", a -> "splash".equals(str(a, "pos")));
            JsonObject indexAd = obj("ptime", num(ad, "ptime"), "als", str(ad, "img"), "type", num(ad, "type"),
                    "url", str(ad, "url"), "title", str(ad, "title"));
            body.add("index_ad", indexAd);
            return AppServer.ok(body);
        });

        registerCoin(s);
    }

    /** The old-phone check of the change-phone screen: result 0 right, 1 wrong phone or code, 9 bad token. */
    static JsonObject checkOldPhone(AppServer s, AppServer.Call call) {
        JsonObject u = s.userOf(call);
        if (u == null) {
            return AppServer.ok(obj("result", 9));
        }
        String ophone = call.get("ophone", "").trim();
        boolean right = ophone.equals(str(u, "phone")) && code(s, ophone, "4", call.get("oyzm", "").trim(), false);
        return AppServer.ok(obj("result", right ? 0 : 1));
    }

    // ---- the coin game: drops of 网高币 grow hourly with the user's water (hoNum); tasks add water ----

    private static void registerCoin(AppServer s) {
        s.route("ogcoin/coinIndex", call -> {
            JsonObject u = s.userOf(call);
            if (u == null) {
                return relogin();
            }
            long now = System.currentTimeMillis();
            long since = u.has("drop_time") ? u.get("drop_time").getAsLong() : now - 3 * HOUR;
            int pending = drops(s, u).size();
            int fresh = (int) Math.min((now - since) / HOUR, Math.max(0, 6 - pending));
            for (int i = 0; i < fresh; i++) {
                BigDecimal amount = BigDecimal.valueOf(num(u, "honum")).multiply(new BigDecimal("0.02")).setScale(2, RoundingMode.HALF_UP);
                s.store.list("coin_drops").add(obj("suId", s.store.newId(), "userid", str(u, "userid"), "ogCoin", amount));
            }
            u.addProperty("drop_time", pending + fresh >= 6 ? now : since + fresh * HOUR);
            JsonObject usercoin = obj("hoNum", str(u, "honum"), "ogCoin", ogcoin(u).toPlainString());
            return AppServer.ok(obj("coindata", arr(drops(s, u), "suId", "ogCoin"), "usercoin", usercoin));
        });
        s.route("ogcoin/getcoin", call -> {
            JsonObject u = s.userOf(call);
            if (u == null) {
                return relogin();
            }
            String id = call.get("suID", "");
            JsonObject drop = find(s, "coin_drops", d -> id.equals(str(d, "suId")) && str(u, "userid").equals(str(d, "userid")));
            if (drop == null) {
                return AppServer.fail(1, "已领取");
            }
            s.store.list("coin_drops").remove(drop);
            BigDecimal amount = drop.get("ogCoin").getAsBigDecimal();
            u.addProperty("ogcoin", ogcoin(u).add(amount));
            s.store.list("coin_log").add(obj("userid", str(u, "userid"), "amount", amount, "time", ContentApi.now()));
            return AppServer.ok(obj("ogCoin", ogcoin(u).toPlainString()));
        });
        // sorttype 1: by 网高币, 2: by water.
        s.route("ogcoin/sortdata", call -> {
            boolean byWater = "2".equals(call.get("sorttype", "1"));
            List<JsonObject> users = all(s, "users");
            users.sort((a, b) -> byWater ? num(b, "honum") - num(a, "honum") : ogcoin(b).compareTo(ogcoin(a)));
            JsonArray out = new JsonArray();
            for (JsonObject u : users.subList(0, Math.min(20, users.size()))) {
                out.add(obj("nickname", str(u, "nickname"), "ogCoin", ogcoin(u).toPlainString(), "hoNum", str(u, "honum")));
            }
            return AppServer.ok(obj("sortdata", out));
        });
        s.route("ogcoin/myspace", call -> {
            JsonObject u = s.userOf(call);
            if (u == null) {
                return relogin();
            }
            // 昨日收益: what the user picked up yesterday, from the pickup log.
            String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 24 * HOUR));
            BigDecimal last = BigDecimal.ZERO;
            for (JsonObject l : where(s, "coin_log", l -> str(u, "userid").equals(str(l, "userid"))
                    && str(l, "time").startsWith(yesterday))) {
                last = last.add(l.get("amount").getAsBigDecimal());
            }
            return AppServer.ok(obj("mydata", obj("headimg", str(u, "head"), "nick", str(u, "nickname"),
                    "allcoin", ogcoin(u), "lastcoin", last)));
        });
        // Daily tasks with the times left today, and the tasks opened by a condition (status 2 = open).
        s.route("ogcoin/dutylist", call -> {
            JsonObject u = s.userOf(call);
            JsonArray duty = new JsonArray();
            JsonArray special = new JsonArray();
            for (JsonObject t : all(s, "coin_tasks")) {
                if ("duty".equals(str(t, "kind"))) {
                    JsonObject o = pick(t, "did", "hnum", "dname", "decrtion", "ico", "sort");
                    o.addProperty("lastnum", Math.max(0, num(t, "times") - doneToday(s, u, str(t, "did"))));
                    duty.add(o);
                } else {
                    JsonObject o = pick(t, "did", "dname", "decrtion", "ico", "sort");
                    o.addProperty("status", u != null && met(s, u, str(t, "cond")) ? "2" : "1");
                    special.add(o);
                }
            }
            return AppServer.ok(obj("dutylist", duty, "dutydjdata", special));
        });

        // WebView pages (WebActivity posts the session envelope to them).
        s.page("ogcoin/history", call -> {
            JsonObject u = s.userOf(call);
            if (u == null) {
                return html("网高币记录", "<p>请先登录</p>");
            }
            StringBuilder rows = new StringBuilder();
            List<JsonObject> log = where(s, "coin_log", l -> str(u, "userid").equals(str(l, "userid")));
            Collections.reverse(log);
            for (JsonObject l : log) {
                rows.append("<li>").append(esc(str(l, "time"))).append(" 领取 +").append(esc(str(l, "amount"))).append("</li>");
            }
            return html("网高币记录", "<p>当前网高币:" + ogcoin(u).toPlainString() + "</p><ul>"
                    + (log.isEmpty() ? "<li>暂无记录</li>" : rows) + "</ul>");
        });
        s.page("ogcoin/visite", call -> {
            JsonObject u = s.userOf(call);
            if (u == null) {
                return html("邀请码", "<p>请先登录</p>");
            }
            int invited = doneTotal(s, u, "4");
            // the app catches these links: copy-buttonclick + the 4-character code, ogc-buttonclick to the tasks
            return html("邀请码", "<p>我的邀请码:<b>" + esc(str(u, "invite")) + "</b></p><p>好友注册时填写邀请码,你可获得水滴奖励。</p>"
                    + "<p>已邀请:" + invited + " 人</p><p><a href=\"copy-buttonclick" + esc(str(u, "invite")) + "\">复制邀请码</a></p>"
                    + "<p><a href=\"ogc-buttonclick\">去做水滴任务</a></p>");
        });
        s.page("ogcoin/descrp", call -> {
            StringBuilder rows = new StringBuilder();
            for (JsonObject t : all(s, "coin_tasks")) {
                rows.append("<li>").append(esc(str(t, "dname"))).append(":").append(esc(str(t, "decrtion")))
                        .append("duty".equals(str(t, "kind")) ? ",每次水滴 +" + esc(str(t, "hnum")) : "").append("</li>");
            }
            return html("网高新大陆", "<p>每小时按水滴数生成网高币,最多积攒6颗,点击即可领取。</p><ul>" + rows + "</ul>");
        });
    }

    /** Counts a task action for the user (once per call, up to its daily times) and adds its water. */
    static void task(AppServer s, JsonObject u, String act) {
        JsonObject t = u == null ? null : find(s, "coin_tasks", x -> act.equals(str(x, "act")));
        if (t == null || doneToday(s, u, str(t, "did")) >= num(t, "times")) {
            return;
        }
        s.store.list("coin_done").add(obj("userid", str(u, "userid"), "did", str(t, "did"), "day", today()));
        u.addProperty("honum", num(u, "honum") + num(t, "hnum"));
    }

    private static int doneToday(AppServer s, JsonObject u, String did) {
        return u == null ? 0 : where(s, "coin_done", d -> str(u, "userid").equals(str(d, "userid"))
                && did.equals(str(d, "did")) && today().equals(str(d, "day"))).size();
    }

    private static int doneTotal(AppServer s, JsonObject u, String did) {
        return where(s, "coin_done", d -> str(u, "userid").equals(str(d, "userid")) && did.equals(str(d, "did"))).size();
    }

    private static boolean met(AppServer s, JsonObject u, String cond) {
        if ("isreal".equals(cond)) {
            return num(u, "isreal") == 1;
        }
        return "subscribe".equals(cond) && find(s, "subs", x -> str(u, "userid").equals(str(x, "userid"))) != null;
    }

    private static List<JsonObject> drops(AppServer s, JsonObject u) {
        return where(s, "coin_drops", d -> str(u, "userid").equals(str(d, "userid")));
    }

    private static BigDecimal ogcoin(JsonObject u) {
        return u.has("ogcoin") ? u.get("ogcoin").getAsBigDecimal() : BigDecimal.ZERO;
    }

    // ---- helpers ----

    private static JsonObject newUser(AppServer s, String phone, String nickname, String head) {
        String id = s.store.newId();
        JsonObject u = obj("userid", id, "phone", phone, "pwd", "", "nickname", nickname.trim().isEmpty()
                        ? "用户" + phone.substring(phone.length() - 4) : nickname.trim(), "uname", phone,
                "head", head.isEmpty() ? ROOT + "data/img/head_default.png" : head, "role", 1, "isreal", 0, "coin", 0,
                "token", hex(16), "identifier", "u" + id, "usersig", hex(24), "invite", id, "honum", 10,
                "ogcoin", 0, "regtime", ContentApi.now());
        s.store.list("users").add(u);
        return u;
    }

    /** A new session for the user: the log-in answer with result 0. */
    private static JsonObject signIn(AppServer s, JsonObject u) {
        u.addProperty("token", hex(16));
        if (str(u, "usersig").isEmpty()) {
            u.addProperty("usersig", hex(24));
        }
        task(s, u, "login");
        JsonObject body = pick(u, "userid", "token", "identifier", "usersig");
        body.addProperty("result", 0);
        return body;
    }

    /** Whether the code is the last one sent to the phone for the reason, within ten minutes. */
    private static boolean code(AppServer s, String phone, String reason, String code, boolean use) {
        JsonObject c = find(s, "smscodes", x -> phone.equals(str(x, "phone")) && reason.equals(str(x, "reason")));
        boolean right = c != null && !code.isEmpty() && code.equals(str(c, "code"))
                && System.currentTimeMillis() - c.get("time").getAsLong() < 10 * 60_000L;
        if (right && use) {
            s.store.list("smscodes").remove(c);
        }
        return right;
    }

    private static JsonObject mine(AppServer s, JsonObject u, String code) {
        return find(s, "mystocks", m -> str(u, "userid").equals(str(m, "userid")) && code.equals(str(m, "code")));
    }

    private static JsonArray stockRows(AppServer s, JsonObject u, List<JsonObject> stocks) {
        JsonArray out = new JsonArray();
        for (JsonObject st : stocks) {
            JsonObject o = pick(st, "code", "stock_name");
            o.addProperty("ismy", u != null && mine(s, u, str(st, "code")) != null ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            sb.append(String.format("%02x", RANDOM.nextInt(256)));
        }
        return sb.toString();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static String html(String title, String content) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>"
                + content + "</body></html>";
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
