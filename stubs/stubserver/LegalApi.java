/* Part of the server stand-in (see AppServer): lawyers, paid consultations with their chat rooms,
 * legal-cost requests, lawyer withdrawals, certifications, staff look-up and the legal quiz. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static stubserver.ServiceApi.COINS_PER_YUAN;
import static stubserver.ServiceApi.addCoin;
import static stubserver.ServiceApi.array;
import static stubserver.ServiceApi.coin;
import static stubserver.ServiceApi.money;
import static stubserver.ServiceApi.now;
import static stubserver.ServiceApi.page;
import static stubserver.ServiceApi.pick;
import static stubserver.ServiceApi.relogin;
import static stubserver.ServiceApi.seconds;
import static stubserver.ServiceApi.str;
import static stubserver.ServiceApi.where;

final class LegalApi {

    /** Seconds of chat that one consultation (type 3) or one extension (type 5) buys. */
    private static final int CHAT_SECONDS = 3600;

    private LegalApi() {
    }

    static void register(AppServer s) {
        s.route("cjv5/lawyer_list", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.store.list("lawyers")) {
                list.add(pick(e.getAsJsonObject(), "uid", "imgatt", "realname", "diff", "priCode", "company", "is_zx", "graphic_price"));
            }
            JsonObject b = new JsonObject();
            b.add("lawyer_list", list);
            return AppServer.ok(b);
        });

        // The app sends the lawyer's uid as "userid" in the header, without a token.
        s.route("cjv5/lawyer_info", call -> {
            JsonObject l = s.store.find("lawyers", "uid", call.get("userid", ""));
            if (l == null) {
                return AppServer.fail(1, "律师不存在");
            }
            JsonObject info = pick(l, "imgatt", "realname", "diff", "priCode", "company", "rate", "is_zx", "graphic_price", "tel_price");
            int asked = where(s, "consults", c -> str(c, "laywer_id").equals(str(l, "uid")) && !"0".equals(str(c, "status"))).size();
            info.addProperty("ask", String.valueOf(l.get("ask").getAsInt() + asked));
            JsonObject b = new JsonObject();
            b.add("mysub_list", info);
            return AppServer.ok(b);
        });

        // A lawyer service paid from the coin balance; refused when the balance is short.
        s.route("cjv5/user_zx_add", call -> {
            JsonObject user = s.userOf(call);
            if (user == null) {
                return relogin();
            }
            JsonObject consult = newConsult(s, user, call, BigDecimal.ZERO);
            String refusal = bindLawyer(s, user, consult, call);
            if (refusal != null) {
                s.store.list("consults").remove(consult);
                return AppServer.fail(1, refusal);
            }
            BigDecimal yuan = price(s, consult, call);
            int coins = yuan.multiply(BigDecimal.valueOf(COINS_PER_YUAN)).intValue();
            if (coin(user) < coins) {
                s.store.list("consults").remove(consult);
                return AppServer.fail(2, "法币余额不足,请充值");
            }
            addCoin(s, user, -coins, "4");
            consult.addProperty("amount", yuan.toPlainString());
            consult.addProperty("paid_by", "balance");
            return AppServer.ok(start(s, user, consult));
        });

        // After Alipay/WeChat answered for the order from seeding/give_recharge: the app's report
        // of that payment. Starts the service once.
        s.route("cjv5/creatsms", call -> {
            JsonObject user = s.userOf(call);
            if (user == null) {
                return relogin();
            }
            JsonObject consult = s.store.find("consults", "zx_id", call.get("zx_id", ""));
            if (consult == null || !str(consult, "userid").equals(str(user, "userid")) || !"0".equals(str(consult, "status"))) {
                return AppServer.fail(1, "订单不存在或已处理");
            }
            if (!str(consult, "type").equals(call.get("type", ""))) {
                return AppServer.fail(1, "订单类型不符");
            }
            String refusal = bindLawyer(s, user, consult, call);
            if (refusal != null) {
                return AppServer.fail(1, refusal);
            }
            if (price(s, consult, call).compareTo(money(str(consult, "amount"))) != 0) {
                return AppServer.fail(1, "支付金额与服务价格不符");
            }
            consult.addProperty("paid_by", "online");
            JsonObject order = s.store.find("pay_orders", "zx_id", str(consult, "zx_id"));
            if (order != null) {
                order.addProperty("status", "1");
            }
            return AppServer.ok(start(s, user, consult));
        });

        s.route("cjv5/zxprice", call -> {
            JsonObject user = s.userOf(call);
            if (user == null) {
                return relogin();
            }
            JsonObject room = room(s, user, call.get("room_id", ""));
            if (room == null) {
                return AppServer.fail(1, "咨询不存在");
            }
            JsonObject price = new JsonObject();
            price.addProperty("fw_price", str(s.store.find("lawyers", "uid", str(room, "to_uid")), "graphic_price"));
            price.addProperty("jiaji_price", "0");
            JsonObject b = new JsonObject();
            b.add("price", price);
            return AppServer.ok(b);
        });

        // The room between the caller and the other party (identifier2).
        s.route("cjv5/getsmsroom", call -> {
            JsonObject user = s.userOf(call);
            if (user == null) {
                return relogin();
            }
            String other = call.get("identifier2", "");
            JsonObject found = null;
            for (JsonObject r : rooms(s, user)) {
                if (other.equals(str(r, "to_identifier")) || other.equals(str(r, "from_identifier"))) {
                    found = r;
                }
            }
            if (found == null) {
                return AppServer.fail(1, "没有咨询记录");
            }
            JsonObject rooms = pick(found, "room_id", "is_tuikuan", "from_identifier", "to_identifier", "from_imgatt", "to_imgatt");
            rooms.addProperty("time", String.valueOf(remaining(found)));
            JsonObject b = new JsonObject();
            b.add("rooms", rooms);
            return AppServer.ok(b);
        });

        // Records a chat message; the lawyer's first reply pays the lawyer what the room holds.
        s.route("cjv5/roomsms_add", call -> {
            JsonObject user = s.userOf(call);
            if (user == null) {
                return relogin();
            }
            JsonObject room = room(s, user, call.get("room_id", ""));
            if (room == null) {
                return AppServer.fail(1, "咨询不存在");
            }
            if ("1".equals(str(room, "is_tuikuan"))) {
                return AppServer.fail(1, "该咨询已退款");
            }
            JsonObject m = new JsonObject();
            m.addProperty("room_id", str(room, "room_id"));
            m.addProperty("userid", str(user, "userid"));
            m.addProperty("sms", call.get("sms", ""));
            m.addProperty("addtime", now());
            s.store.list("chat_msgs").add(m);
            if (str(room, "to_uid").equals(str(user, "userid"))) {
                room.addProperty("replied", "1");
                payLawyer(s, room);
            }
            JsonObject b = new JsonObject();
            b.addProperty("add", "ok");
            return AppServer.ok(b);
        });

        // Refund of a chat the lawyer never answered, back to the asker's coin balance.
        s.route("cjv5/sms_tuikuan", call -> {
            JsonObject user = s.userOf(call);
            if (user == null) {
                return relogin();
            }
            JsonObject room = room(s, user, call.get("room_id", ""));
            if (room == null || !str(room, "from_uid").equals(str(user, "userid"))) {
                return AppServer.fail(1, "咨询不存在");
            }
            if ("1".equals(str(room, "is_tuikuan"))) {
                return AppServer.fail(1, "该咨询已退款");
            }
            if ("1".equals(str(room, "replied"))) {
                return AppServer.fail(1, "律师已回复,不能退款");
            }
            addCoin(s, user, room.get("pending").getAsInt(), "8");
            room.addProperty("pending", 0);
            room.addProperty("is_tuikuan", "1");
            for (JsonObject c : where(s, "consults", c -> str(c, "room_id").equals(str(room, "room_id")))) {
                c.addProperty("status", "3");
            }
            JsonObject b = new JsonObject();
            b.addProperty("add", "ok");
            return AppServer.ok(b);
        });

        // type 1: chat rooms; type 2: phone consultations.
        s.route("cjv5/mysms_list", call -> {
            JsonObject user = s.userOf(call);
            if (user == null) {
                return relogin();
            }
            String uid = str(user, "userid");
            List<JsonObject> items = new ArrayList<>();
            if ("2".equals(call.get("type"))) {
                for (JsonObject c : where(s, "consults", c -> "2".equals(str(c, "type")) && !"0".equals(str(c, "status"))
                        && (uid.equals(str(c, "userid")) || uid.equals(str(c, "laywer_id"))))) {
                    items.add(entry(s, c, uid));
                }
            } else {
                for (JsonObject r : rooms(s, user)) {
                    boolean asker = uid.equals(str(r, "from_uid"));
                    JsonObject m = pick(r, "addtime", "room_id", "from_imgatt", "from_name", "to_imgatt", "to_name",
                            "from_identifier", "from_usersig", "to_identifier", "to_usersig");
                    m.addProperty("imgatt", str(r, asker ? "to_imgatt" : "from_imgatt"));
                    m.addProperty("name", str(r, asker ? "to_name" : "from_name"));
                    String last = "";
                    for (JsonObject msg : where(s, "chat_msgs", msg -> str(msg, "room_id").equals(str(r, "room_id")))) {
                        last = str(msg, "sms");
                    }
                    m.addProperty("sms", last);
                    m.addProperty("time", remaining(r));
                    items.add(m);
                }
            }
            Collections.reverse(items);
            JsonObject b = new JsonObject();
            b.add("mysms", array(page(items, call.getInt("p", 1), 10)));
            return AppServer.ok(b);
        });

        // type 1 ongoing, 2 finished, 3 refunded; a lawyer (role 3) sees the ones asked of them.
        s.route("cjv5/myzx_list", call -> {
            JsonObject user = s.userOf(call);
            if (user == null) {
                return relogin();
            }
            String uid = str(user, "userid");
            String field = "3".equals(call.get("role")) ? "laywer_id" : "userid";
            String type = call.get("type", "1");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : where(s, "consults", c -> uid.equals(str(c, field)) && !"0".equals(str(c, "status"))
                    && !"5".equals(str(c, "type")))) {
                if (!type.equals(state(s, c))) {
                    continue;
                }
                items.add(0, entry(s, c, uid));
            }
            JsonObject b = new JsonObject();
            b.add("info", array(page(items, call.getInt("p", 1), 10)));
            return AppServer.ok(b);
        });

        s.route("cjv5/mycon", call -> {
            JsonObject user = s.userOf(call);
            if (user == null) {
                return relogin();
            }
            JsonObject con = new JsonObject();
            con.addProperty("ucon", String.valueOf(coin(user)));
            JsonObject b = new JsonObject();
            b.add("con", con);
            return AppServer.ok(b);
        });

        // A legal-cost payment request, paid from the balance (10 coins a yuan) when filed.
        s.route("cjv5/daijiao", call -> {
            JsonObject user = s.userOf(call);
            if (user == null) {
                return relogin();
            }
            BigDecimal yuan = money(call.get("money", ""));
            if (yuan == null || yuan.signum() <= 0 || call.get("fy_name", "").isEmpty()) {
                return AppServer.fail(1, "请填写完整信息");
            }
            int coins = yuan.multiply(BigDecimal.valueOf(COINS_PER_YUAN)).intValue();
            if (coin(user) < coins) {
                return AppServer.fail(2, "法币余额不足,请充值");
            }
            user.addProperty("coin", coin(user) - coins);
            JsonObject d = copy(call, "realname", "idcards", "priCode", "address", "fy_name", "fy_card_num", "money");
            d.addProperty("id", s.store.newId());
            d.addProperty("userid", str(user, "userid"));
            d.addProperty("regtime", now());
            d.addProperty("status", "0");
            s.store.list("legal_costs").add(d);
            JsonObject b = new JsonObject();
            b.addProperty("daijiao", "ok");
            return AppServer.ok(b);
        });

        s.route("cjv5/mydaijiao_list", call -> listOf(s, call, "legal_costs", "daijiao_list", "fy_name", "regtime", "status"));

        // A lawyer's withdrawal of earned coins (10 coins a yuan); refused when short.
        s.route("cjv5/lawyer_tx_add", call -> {
            JsonObject user = s.userOf(call);
            if (user == null) {
                return relogin();
            }
            if (!"3".equals(str(user, "role"))) {
                return AppServer.fail(1, "仅认证律师可以提现");
            }
            BigDecimal yuan = money(call.get("price", ""));
            if (yuan == null || yuan.signum() <= 0) {
                return AppServer.fail(1, "提现金额有误");
            }
            int coins = yuan.multiply(BigDecimal.valueOf(COINS_PER_YUAN)).intValue();
            if (coin(user) < coins) {
                return AppServer.fail(2, "余额不足");
            }
            addCoin(s, user, -coins, "6");
            JsonObject t = copy(call, "realname", "idcard", "aipay");
            t.addProperty("price", yuan.toPlainString());
            t.addProperty("userid", str(user, "userid"));
            t.addProperty("addtime", now());
            t.addProperty("status", "0");
            s.store.list("withdrawals").add(t);
            JsonObject b = new JsonObject();
            b.addProperty("tx_appley", "ok");
            return AppServer.ok(b);
        });

        s.route("cjv5/lawyer_tx_list", call -> listOf(s, call, "withdrawals", "tx_list", "status", "addtime", "price"));

        // Certifications: type 1 staff, 2 lawyer, 3 media account; status 0 none, 1 in review,
        // 2 passed, 3 refused.
        s.route("cjv5/staff_cert", call -> certify(s, call, "1", "realname", "sex", "department", "place", "idcards", "priCode", "address"));
        s.route("cjv5/lawyer_cert", call -> certify(s, call, "2", "realname", "sex", "stime", "company", "graphic_price", "tel_price",
                "good_field", "priCode", "email", "wx", "alipay"));
        s.route("cjv5/apply_source", call -> certify(s, call, "3", "s_name", "news_type", "c_name", "company", "tel", "priCode", "address"));

        s.route("cjv5/cert_info", call -> {
            JsonObject user = s.userOf(call);
            if (user == null) {
                return relogin();
            }
            JsonObject c = cert(s, user, call.get("type", ""));
            JsonObject b = new JsonObject();
            b.addProperty("status", c == null ? 0 : Integer.parseInt(str(c, "status")));
            if (c != null && "2".equals(str(c, "status")) && "3".equals(str(c, "type"))) {
                b.addProperty("url", str(c, "url"));
                b.addProperty("account", str(c, "account"));
                b.addProperty("pwd", str(c, "pwd"));
            }
            return AppServer.ok(b);
        });

        // A certified staff member by user id (header "userid"); code 2 when there is none.
        s.route("cjv5/staff_info", call -> {
            JsonObject st = s.store.find("staff", "userid", call.get("userid", ""));
            if (st == null) {
                return AppServer.fail(2, "没有该员工信息");
            }
            JsonObject b = new JsonObject();
            b.add("mysub_list", pick(st, "imgatt", "realname", "sex", "department", "place", "idcards", "priCode", "address"));
            return AppServer.ok(b);
        });

        // Staff look-up by number (type 1, "code") or name (type 2, "name").
        s.route("cjv5/getstaffinfo", call -> {
            JsonObject st = "1".equals(call.get("type"))
                    ? s.store.find("staff", "code", call.get("code", ""))
                    : s.store.find("staff", "realname", call.get("name", ""));
            if (st == null) {
                return AppServer.fail(1, "没有查到该员工");
            }
            JsonObject b = new JsonObject();
            b.add("info", pick(st, "userid"));
            return AppServer.ok(b);
        });

        ExamApi.register(s);
    }

    /** A new unpaid consultation (status 0) from the order fields LawyerPayActivity sends. */
    static JsonObject newConsult(AppServer s, JsonObject user, AppServer.Call call, BigDecimal yuan) {
        JsonObject c = copy(call, "type", "s_type", "ht_type", "priCode", "tel", "note", "fw_price", "jiaji_price");
        c.addProperty("zx_id", s.store.newId());
        c.addProperty("userid", str(user, "userid"));
        c.addProperty("amount", yuan.toPlainString());
        c.addProperty("status", "0");
        c.addProperty("addtime", now());
        s.store.list("consults").add(c);
        return c;
    }

    /** Sets the consultation's lawyer (from laywer_id, or the room for type 5); a refusal or null. */
    private static String bindLawyer(AppServer s, JsonObject user, JsonObject consult, AppServer.Call call) {
        String type = str(consult, "type");
        String lawyerId = call.get("laywer_id", "");
        if ("5".equals(type)) {
            JsonObject room = room(s, user, call.get("room_id", ""));
            if (room == null || !str(room, "from_uid").equals(str(user, "userid"))) {
                return "咨询不存在";
            }
            if ("1".equals(str(room, "is_tuikuan"))) {
                return "该咨询已退款";
            }
            consult.addProperty("room_id", str(room, "room_id"));
            lawyerId = str(room, "to_uid");
        } else if (!type.matches("[1-4]")) {
            return "服务类型有误";
        }
        if (s.store.find("lawyers", "uid", lawyerId) == null) {
            return "律师不存在";
        }
        if (lawyerId.equals(str(user, "userid"))) {
            return "不能向自己咨询";
        }
        consult.addProperty("laywer_id", lawyerId);
        return null;
    }

    /** The lawyer's price for the service (phone: tel_price, else graphic_price) plus 5 when urgent. */
    private static BigDecimal price(AppServer s, JsonObject consult, AppServer.Call call) {
        JsonObject l = s.store.find("lawyers", "uid", str(consult, "laywer_id"));
        BigDecimal p = money(str(l, "2".equals(str(consult, "type")) ? "tel_price" : "graphic_price"));
        if (!"5".equals(str(consult, "type")) && call.getInt("jiaji_price", 0) > 0) {
            p = p.add(BigDecimal.valueOf(5));
        }
        return p;
    }

    /** Starts a paid consultation; the body LawyerPayActivity reads ("info"). */
    private static JsonObject start(AppServer s, JsonObject user, JsonObject consult) {
        consult.addProperty("status", "1");
        JsonObject lawyer = s.store.find("lawyers", "uid", str(consult, "laywer_id"));
        int coins = money(str(consult, "amount")).multiply(BigDecimal.valueOf(COINS_PER_YUAN)).intValue();
        String type = str(consult, "type");
        JsonObject info = new JsonObject();
        info.addProperty("uid", str(lawyer, "uid"));
        info.addProperty("zx_id", str(consult, "zx_id"));
        if ("3".equals(type) || "5".equals(type)) {
            JsonObject room = "5".equals(type) ? s.store.find("chat_rooms", "room_id", str(consult, "room_id")) : null;
            if (room == null) {
                for (JsonObject r : rooms(s, user)) {
                    if (str(r, "to_uid").equals(str(lawyer, "uid")) && !"1".equals(str(r, "is_tuikuan"))) {
                        room = r;
                    }
                }
            }
            if (room == null) {
                room = new JsonObject();
                room.addProperty("room_id", s.store.newId());
                room.addProperty("from_uid", str(user, "userid"));
                room.addProperty("from_identifier", identifier(user));
                room.addProperty("from_usersig", str(user, "usersig"));
                room.addProperty("from_imgatt", str(user, "head"));
                room.addProperty("from_name", str(user, "nickname"));
                room.addProperty("to_uid", str(lawyer, "uid"));
                room.addProperty("to_identifier", lawyerIdentifier(s, lawyer));
                room.addProperty("to_usersig", "");
                room.addProperty("to_imgatt", str(lawyer, "imgatt"));
                room.addProperty("to_name", str(lawyer, "realname"));
                room.addProperty("addtime", now());
                room.addProperty("end", seconds());
                room.addProperty("is_tuikuan", "0");
                room.addProperty("replied", "0");
                room.addProperty("pending", 0);
                s.store.list("chat_rooms").add(room);
            }
            room.addProperty("end", Math.max(seconds(), room.get("end").getAsLong()) + CHAT_SECONDS);
            room.addProperty("pending", room.get("pending").getAsInt() + coins);
            consult.addProperty("room_id", str(room, "room_id"));
            if ("1".equals(str(room, "replied"))) {
                payLawyer(s, room);
            }
            info.addProperty("identifier", str(room, "to_identifier"));
            info.addProperty("usersig", str(user, "usersig"));
            info.addProperty("time", String.valueOf(remaining(room)));
            info.addProperty("room_id", str(room, "room_id"));
            info.addProperty("imgatt", str(room, "to_imgatt"));
        } else {
            JsonObject lawyerUser = s.store.find("users", "userid", str(lawyer, "uid"));
            if (lawyerUser != null) {
                addCoin(s, lawyerUser, coins, "5");
            }
        }
        JsonObject b = new JsonObject();
        b.add("info", info);
        return b;
    }

    /**
     * A consultation as the lists show it to uid: the other side's name and picture, the last
     * message (or the service asked for), both IM identifiers and the chat time left.
     */
    private static JsonObject entry(AppServer s, JsonObject c, String uid) {
        JsonObject room = s.store.find("chat_rooms", "room_id", str(c, "room_id"));
        JsonObject lawyer = s.store.find("lawyers", "uid", str(c, "laywer_id"));
        JsonObject asker = s.store.find("users", "userid", str(c, "userid"));
        boolean isLawyer = uid.equals(str(c, "laywer_id"));
        JsonObject e = pick(c, "zx_id", "type", "amount", "addtime", "room_id", "tel", "note");
        e.addProperty("name", isLawyer ? str(asker, "nickname") : str(lawyer, "realname"));
        e.addProperty("imgatt", isLawyer ? str(asker, "head") : str(lawyer, "imgatt"));
        e.addProperty("from_identifier", identifier(asker));
        e.addProperty("to_identifier", lawyerIdentifier(s, lawyer));
        String sms = "2".equals(str(c, "type")) ? "电话咨询 " + str(c, "tel") : str(c, "note");
        if (room != null) {
            for (JsonObject m : where(s, "chat_msgs", m -> str(m, "room_id").equals(str(room, "room_id")))) {
                sms = str(m, "sms");
            }
        }
        e.addProperty("sms", sms);
        e.addProperty("time", room == null ? 0 : remaining(room));
        e.addProperty("status", state(s, c));
        return e;
    }

    /** Pays the lawyer (when they have an account) what the room holds for them. */
    private static void payLawyer(AppServer s, JsonObject room) {
        JsonObject lawyerUser = s.store.find("users", "userid", str(room, "to_uid"));
        int pending = room.get("pending").getAsInt();
        if (lawyerUser != null && pending > 0) {
            addCoin(s, lawyerUser, pending, "5");
            room.addProperty("pending", 0);
        }
    }

    private static String identifier(JsonObject user) {
        String id = str(user, "identifier");
        return id.isEmpty() ? "user_" + str(user, "userid") : id;
    }

    private static String lawyerIdentifier(AppServer s, JsonObject lawyer) {
        JsonObject u = s.store.find("users", "userid", str(lawyer, "uid"));
        return u != null ? identifier(u) : str(lawyer, "identifier");
    }

    private static List<JsonObject> rooms(AppServer s, JsonObject user) {
        String uid = str(user, "userid");
        return where(s, "chat_rooms", r -> uid.equals(str(r, "from_uid")) || uid.equals(str(r, "to_uid")));
    }

    /** A room the caller takes part in. */
    private static JsonObject room(AppServer s, JsonObject user, String roomId) {
        for (JsonObject r : rooms(s, user)) {
            if (str(r, "room_id").equals(roomId)) {
                return r;
            }
        }
        return null;
    }

    private static long remaining(JsonObject room) {
        return "1".equals(str(room, "is_tuikuan")) ? 0 : Math.max(0, room.get("end").getAsLong() - seconds());
    }

    /** "1" ongoing, "2" finished, "3" refunded. */
    private static String state(AppServer s, JsonObject c) {
        if ("3".equals(str(c, "status"))) {
            return "3";
        }
        JsonObject room = s.store.find("chat_rooms", "room_id", str(c, "room_id"));
        return room != null && remaining(room) == 0 ? "2" : "1";
    }

    static JsonObject copy(AppServer.Call call, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.addProperty(k, call.get(k, ""));
        }
        return o;
    }

    /** The caller's records of a list, newest first, page p of 10, as the chosen fields. */
    private static JsonObject listOf(AppServer s, AppServer.Call call, String list, String key, String... fields) {
        JsonObject user = s.userOf(call);
        if (user == null) {
            return relogin();
        }
        List<JsonObject> mine = where(s, list, o -> str(o, "userid").equals(str(user, "userid")));
        Collections.reverse(mine);
        JsonArray out = new JsonArray();
        for (JsonObject o : page(mine, call.getInt("p", 1), 10)) {
            out.add(pick(o, fields));
        }
        JsonObject b = new JsonObject();
        b.add(key, out);
        return AppServer.ok(b);
    }

    private static JsonObject cert(AppServer s, JsonObject user, String type) {
        JsonObject last = null;
        for (JsonObject c : where(s, "certs", c -> str(c, "userid").equals(str(user, "userid")) && str(c, "type").equals(type))) {
            last = c;
        }
        return last;
    }

    /** Files a certification for review (status 1); refused while one is in review or passed. */
    private static JsonObject certify(AppServer s, AppServer.Call call, String type, String... fields) {
        JsonObject user = s.userOf(call);
        if (user == null) {
            return relogin();
        }
        JsonObject old = cert(s, user, type);
        if (old != null && "1".equals(str(old, "status"))) {
            return AppServer.fail(1, "你的申请正在审核中");
        }
        if (old != null && "2".equals(str(old, "status"))) {
            return AppServer.fail(1, "你已通过认证");
        }
        if (call.get(fields[0], "").isEmpty() || call.get("img", "").isEmpty()) {
            return AppServer.fail(1, "请填写完整信息");
        }
        JsonObject c = copy(call, fields);
        c.addProperty("userid", str(user, "userid"));
        c.addProperty("type", type);
        c.addProperty("status", "1");
        c.addProperty("addtime", now());
        s.store.list("certs").add(c);
        JsonObject b = new JsonObject();
        b.addProperty("cert", "ok");
        return AppServer.ok(b);
    }
}
