/* Part of the server stand-in (see AppServer): goods, cart, shop orders, addresses and regions. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static stubserver.ServiceApi.array;
import static stubserver.ServiceApi.money;
import static stubserver.ServiceApi.now;
import static stubserver.ServiceApi.okMsg;
import static stubserver.ServiceApi.pick;
import static stubserver.ServiceApi.relogin;
import static stubserver.ServiceApi.str;
import static stubserver.ServiceApi.where;

final class ShopApi {

    /** The goods fields of an order line (MyOderBean goods). */
    private static final String[] LINE = {"goods_id", "vid", "goods_name", "goods_desc", "goods_img", "goods_price", "shop_price"};

    private ShopApi() {
    }

    static void register(AppServer s) {
        // The goods page, found by its video id.
        s.route("order/get_order_now", call -> {
            JsonObject g = s.store.find("goods", "vid", call.get("vid", ""));
            if (g == null) {
                return AppServer.fail(1, "商品不存在");
            }
            JsonObject user = s.userOf(call);
            JsonObject b = new JsonObject();
            b.add("goods_show", pick(g, "goods_id", "goods_name", "author", "shop_price", "goods_img"));
            JsonObject desc = pick(g, "goods_name", "goods_desc", "shop_price");
            desc.addProperty("hits", str(video(s, g), "hits"));
            b.add("goods_desc", desc);
            b.add("spec", pick(g, "author", "goods_size", "goods_name", "goods_material", "creative_time", "goods_sn"));
            JsonObject video = pick(g, "vid", "title", "cover", "img", "filepath1", "filepath2", "hdpath");
            video.addProperty("oknum", String.valueOf(ContentLink.likes(s, str(g, "vid"))));
            JsonArray path = new JsonArray();
            path.add(video);
            b.add("video_path", path);
            b.add("zs_img", paths(g.getAsJsonArray("zs_img")));
            b.add("author_desc", paths(g.getAsJsonArray("author_desc")));
            b.addProperty("cart_sum", user == null ? 0 : cartSum(s, user));
            // "0" means done on this server (ShopVideoPlayActivity.parseDetail)
            b.addProperty("isok", user != null && ContentLink.liked(s, user, str(g, "vid")) ? "0" : "1");
            b.addProperty("isfav", user != null && ContentLink.faved(s, user, str(g, "vid")) ? "0" : "1");
            JsonArray other = new JsonArray();
            JsonArray see = new JsonArray();
            for (JsonElement e : s.store.list("goods")) {
                JsonObject o = e.getAsJsonObject();
                if (o != g) {
                    other.add(pick(o, "vid", "goods_name", "goods_img"));
                    JsonObject v = pick(o, "vid", "title", "cover", "hdpath");
                    v.addProperty("timelength", str(video(s, o), "time_length"));
                    v.addProperty("hits", str(video(s, o), "hits"));
                    v.addProperty("top_id", "1");
                    see.add(v);
                }
            }
            b.add("other", other);
            b.add("goto_see", see);
            b.add("hot_video", see);
            return AppServer.ok(b);
        });

        // The comments on a goods video: the video comments kept by the content routes.
        s.route("order/sp_comment", call -> {
            JsonObject b = new JsonObject();
            b.add("goods_comment", ContentLink.comments(s, call.get("vid", "")));
            return AppServer.ok(b);
        });

        s.route("cart/add_cart", call -> {
            JsonObject user = s.userOf(call);
            if (user == null) {
                return relogin();
            }
            String goodsId = call.get("goods_id", "");
            if (s.store.find("goods", "goods_id", goodsId) == null) {
                return AppServer.fail(1, "商品不存在");
            }
            JsonObject item = cartItem(s, user, goodsId);
            if (item == null) {
                item = new JsonObject();
                item.addProperty("userid", str(user, "userid"));
                item.addProperty("goods_id", goodsId);
                item.addProperty("num", 0);
                s.store.list("carts").add(item);
            }
            item.addProperty("num", item.get("num").getAsInt() + 1);
            return okMsg(new JsonObject(), "已加入购物车");
        });

        s.route("cart/get_shopping_details", call -> {
            JsonObject user = s.userOf(call);
            if (user == null) {
                return relogin();
            }
            JsonArray goods = new JsonArray();
            for (JsonObject c : where(s, "carts", c -> str(c, "userid").equals(str(user, "userid")))) {
                JsonObject l = line(s.store.find("goods", "goods_id", str(c, "goods_id")));
                l.add("num", c.get("num"));
                goods.add(l);
            }
            JsonObject b = new JsonObject();
            b.add("goods", goods);
            return AppServer.ok(b);
        });

        s.route("cart/remove_cart", call -> {
            JsonObject user = s.userOf(call);
            if (user == null) {
                return relogin();
            }
            JsonObject item = cartItem(s, user, call.get("goods_id", ""));
            if (item == null) {
                return AppServer.fail(1, "购物车中没有该商品");
            }
            s.store.list("carts").remove(item);
            return okMsg(new JsonObject(), "已移出购物车");
        });

        // "Guess you like": the best sellers.
        s.route("cart/get_find_like", call -> {
            List<JsonObject> all = where(s, "goods", g -> true);
            all.sort((a, b) -> Integer.parseInt(str(b, "sales_number")) - Integer.parseInt(str(a, "sales_number")));
            JsonArray goods = new JsonArray();
            for (JsonObject g : all.subList(0, Math.min(6, all.size()))) {
                JsonObject c = line(g);
                for (String k : new String[]{"author", "goods_size", "goods_material", "creative_time", "sales_number",
                        "click_count", "sort", "is_active", "content_type", "goods_click"}) {
                    c.addProperty(k, str(g, k));
                }
                goods.add(c);
            }
            JsonObject b = new JsonObject();
            b.add("goods", goods);
            return AppServer.ok(b);
        });

        // The order to confirm: the goods (comma-separated ids), the default address, the totals.
        s.route("orderdetail/virtual_order", call -> {
            JsonObject user = s.userOf(call);
            if (user == null) {
                return relogin();
            }
            List<JsonObject> lines = lines(s, user, call.get("goods_id", ""));
            if (lines == null) {
                return AppServer.fail(1, "商品不存在");
            }
            JsonObject b = new JsonObject();
            b.add("goods", array(lines));
            JsonArray shoping = new JsonArray();
            for (String[] t : new String[][]{{"2", "快递"}, {"1", "自提"}}) {
                JsonObject o = new JsonObject();
                o.addProperty("shoping_id", t[0]);
                o.addProperty("name", t[1]);
                shoping.add(o);
            }
            b.add("shoping", shoping);
            JsonObject addr = null;
            for (JsonObject a : where(s, "addresses", a -> str(a, "userid").equals(str(user, "userid")))) {
                if (addr == null || "1".equals(str(a, "default"))) {
                    addr = a;
                }
            }
            String[] fields = {"address_id", "address_name", "consignee", "province", "city", "district", "address"};
            b.add("address", addr == null ? pick(new JsonObject(), fields) : pick(addr, fields));
            b.addProperty("sum", String.valueOf(lines.size()));
            b.addProperty("total_sum", total(lines).toPlainString());
            return AppServer.ok(b);
        });

        s.route("order/get_zt", call -> AppServer.ok(s.store.obj("pickup_point")));

        // Places an unpaid order (status 8) and answers with what starts Alipay or WeChat.
        s.route("orderdetail/submit_order", call -> {
            JsonObject user = s.userOf(call);
            if (user == null) {
                return relogin();
            }
            if (!ServiceApi.checkstr(user, call)) {
                return AppServer.fail(1, "校验失败");
            }
            List<JsonObject> lines = lines(s, user, call.get("goods_id", ""));
            if (lines == null || lines.isEmpty()) {
                return AppServer.fail(1, "商品不存在");
            }
            boolean pickup = "1".equals(call.get("shoping_id"));
            JsonObject o = new JsonObject();
            o.addProperty("order_sn", ServiceApi.orderSn(s, "SP"));
            o.addProperty("order_id", s.store.newId());
            o.addProperty("userid", str(user, "userid"));
            o.addProperty("order_status", "8");
            o.addProperty("order_price", total(lines).toPlainString());
            o.addProperty("amount", str(o, "order_price"));
            o.addProperty("paytype", call.get("paymethod", "2"));
            o.addProperty("add_time", now());
            o.addProperty("pay_time", "");
            o.addProperty("shoping_id", pickup ? "1" : "2");
            o.addProperty("msg_content", call.get("msg_content", ""));
            if (pickup) {
                JsonObject p = s.store.obj("pickup_point");
                o.addProperty("address_name", str(p, "name"));
                o.addProperty("consignee", str(p, "tel"));
                o.addProperty("adress", str(p, "address"));
                for (String k : new String[]{"province", "city", "district"}) {
                    o.addProperty(k, "");
                }
            } else {
                if (call.get("address", "").isEmpty() || call.get("consignee", "").isEmpty()) {
                    return AppServer.fail(1, "请完善收货信息");
                }
                for (String k : new String[]{"address_name", "consignee", "province", "city", "district"}) {
                    o.addProperty(k, call.get(k, ""));
                }
                o.addProperty("adress", call.get("address", ""));
            }
            o.add("goods", array(lines));
            s.store.list("orders").add(o);
            for (JsonObject l : lines) {
                s.store.list("carts").remove(cartItem(s, user, str(l, "goods_id")));
            }
            return AppServer.ok(ServiceApi.payBody(o, "payinfo"));
        });

        // Pays an existing unpaid order again.
        s.route("get_pay/topay", call -> {
            JsonObject user = s.userOf(call);
            if (user == null) {
                return relogin();
            }
            JsonObject o = order(s, user, call);
            if (o == null || !"8".equals(str(o, "order_status"))) {
                return AppServer.fail(1, "订单不可支付");
            }
            o.addProperty("paytype", call.get("paymethod", "2"));
            return AppServer.ok(ServiceApi.payBody(o, "payinfo"));
        });

        s.route("orderdetail/read_order", call -> {
            JsonObject user = s.userOf(call);
            if (user == null) {
                return relogin();
            }
            String status = call.get("order_status");
            JsonArray data = new JsonArray();
            List<JsonObject> mine = mine(s, user);
            for (int i = mine.size() - 1; i >= 0; i--) {
                if (status == null || status.equals(str(mine.get(i), "order_status"))) {
                    data.add(view(mine.get(i)));
                }
            }
            JsonObject b = new JsonObject();
            b.add("data", data);
            return AppServer.ok(b);
        });

        s.route("orderdetail/read_order_des", call -> {
            JsonObject user = s.userOf(call);
            if (user == null) {
                return relogin();
            }
            JsonObject o = order(s, user, call);
            if (o == null) {
                return AppServer.fail(1, "订单不存在");
            }
            JsonArray data = new JsonArray();
            data.add(view(o));
            JsonObject b = new JsonObject();
            b.add("data", data);
            return AppServer.ok(b);
        });

        s.route("get_pay/succpage", call -> {
            JsonObject user = s.userOf(call);
            if (user == null) {
                return relogin();
            }
            JsonObject o = order(s, user, call);
            return o == null ? AppServer.fail(1, "订单不存在") : AppServer.ok(pick(o, "order_sn", "order_price"));
        });

        s.route("cart/qx_oder", call -> orderStep(s, call, "8", null, "只能取消未支付的订单"));
        s.route("cart/remove_order", call -> orderStep(s, call, "2", null, "只能删除已完成的订单"));
        s.route("get_pay/qr_order", call -> orderStep(s, call, "1", "2", "订单未发货"));

        // Shipment of the caller's order that the app names.
        s.route("cjvuser/tracesinfo", call -> {
            JsonObject user = s.userOf(call);
            if (user == null) {
                return relogin();
            }
            JsonObject shipped = order(s, user, call);
            if (shipped != null && !shipped.has("Traces")) {
                shipped = null;
            }
            JsonObject r = AppServer.ok();
            r.addProperty("EBusinessID", "1000000");
            r.addProperty("ShipperCode", shipped == null ? "" : str(shipped, "ShipperCode"));
            r.addProperty("LogisticCode", shipped == null ? "" : str(shipped, "LogisticCode"));
            r.addProperty("State", shipped == null ? "0" : "2");
            r.addProperty("Success", shipped != null);
            r.add("Traces", shipped == null ? new JsonArray() : shipped.getAsJsonArray("Traces").deepCopy());
            return r;
        });

        s.route("orderdetail/read_address", call -> {
            JsonObject user = s.userOf(call);
            if (user == null) {
                return relogin();
            }
            JsonArray list = new JsonArray();
            for (JsonObject a : where(s, "addresses", a -> str(a, "userid").equals(str(user, "userid")))) {
                list.add(pick(a, "address_id", "address_name", "consignee", "province", "city", "district", "address", "default"));
            }
            JsonObject b = new JsonObject();
            b.add("address", list);
            return AppServer.ok(b);
        });

        s.route("orderdetail/add_address", call -> saveAddress(s, call, false));
        s.route("orderdetail/update_address", call -> saveAddress(s, call, true));

        s.route("orderdetail/remove_address", call -> {
            JsonObject user = s.userOf(call);
            if (user == null) {
                return relogin();
            }
            JsonObject a = address(s, user, call.get("address_id", ""));
            if (a == null) {
                return AppServer.fail(1, "地址不存在");
            }
            s.store.list("addresses").remove(a);
            return okMsg(new JsonObject(), "删除成功");
        });

        s.route("orderdetail/default_address", call -> {
            JsonObject user = s.userOf(call);
            if (user == null) {
                return relogin();
            }
            JsonObject a = address(s, user, call.get("address_id", ""));
            if (a == null) {
                return AppServer.fail(1, "地址不存在");
            }
            for (JsonObject o : where(s, "addresses", o -> str(o, "userid").equals(str(user, "userid")))) {
                o.addProperty("default", o == a ? "1" : "0");
            }
            return okMsg(new JsonObject(), "设置成功");
        });

        // Child regions of district_id ("0" = provinces); a region without children ends the chain.
        s.route("orderdetail/get_areas", call -> {
            String parent = call.get("district_id", "0");
            JsonArray areas = new JsonArray();
            for (JsonObject r : where(s, "regions", r -> str(r, "parent_id").equals(parent))) {
                areas.add(pick(r, "district_id", "district_name"));
            }
            if (areas.size() == 0) {
                return AppServer.fail(1, "没有下级地区");
            }
            JsonObject b = new JsonObject();
            b.add("areas", areas);
            return AppServer.ok(b);
        });
    }

    /** Marks a shop order paid and shipped; false when it was not waiting for payment. */
    static boolean settle(JsonObject o) {
        if (!"8".equals(str(o, "order_status"))) {
            return false;
        }
        o.addProperty("order_status", "1");
        o.addProperty("pay_time", now());
        o.addProperty("ShipperCode", "SF");
        o.addProperty("LogisticCode", "SF" + str(o, "order_id") + "0001");
        JsonArray traces = new JsonArray();
        for (String station : new String[]{"商家已发货", "快件已到达转运中心", "快件正在派送途中"}) {
            JsonObject t = new JsonObject();
            t.addProperty("AcceptTime", now());
            t.addProperty("AcceptStation", station);
            traces.add(t);
        }
        o.add("Traces", traces);
        return true;
    }

    /** The video that shows the goods; its play count and length are the video's own. */
    private static JsonObject video(AppServer s, JsonObject g) {
        return s.store.find("videos", "vid", str(g, "vid"));
    }

    private static JsonArray paths(JsonArray urls) {
        JsonArray out = new JsonArray();
        if (urls != null) {
            for (JsonElement u : urls) {
                JsonObject p = new JsonObject();
                p.add("path", u);
                out.add(p);
            }
        }
        return out;
    }

    private static JsonObject cartItem(AppServer s, JsonObject user, String goodsId) {
        List<JsonObject> l = where(s, "carts", c -> str(c, "userid").equals(str(user, "userid")) && str(c, "goods_id").equals(goodsId));
        return l.isEmpty() ? null : l.get(0);
    }

    private static int cartSum(AppServer s, JsonObject user) {
        int n = 0;
        for (JsonObject c : where(s, "carts", c -> str(c, "userid").equals(str(user, "userid")))) {
            n += c.get("num").getAsInt();
        }
        return n;
    }

    private static JsonObject line(JsonObject g) {
        JsonObject l = pick(g, LINE);
        l.addProperty("goods_price", str(g, "shop_price"));
        return l;
    }

    /** Order lines for comma-separated goods ids, one per unit in the cart (at least one); null if one is unknown. */
    private static List<JsonObject> lines(AppServer s, JsonObject user, String ids) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject g = s.store.find("goods", "goods_id", id.trim());
            if (g == null) {
                return null;
            }
            JsonObject c = cartItem(s, user, str(g, "goods_id"));
            for (int n = Math.max(1, c == null ? 1 : c.get("num").getAsInt()); n > 0; n--) {
                out.add(line(g));
            }
        }
        return out;
    }

    private static BigDecimal total(List<JsonObject> lines) {
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (JsonObject l : lines) {
            sum = sum.add(money(str(l, "shop_price")));
        }
        return sum;
    }

    private static List<JsonObject> mine(AppServer s, JsonObject user) {
        return where(s, "orders", o -> str(o, "userid").equals(str(user, "userid")));
    }

    private static JsonObject order(AppServer s, JsonObject user, AppServer.Call call) {
        JsonObject o = s.store.find("orders", "order_sn", call.get("order_sn", ""));
        return o != null && str(o, "userid").equals(str(user, "userid")) ? o : null;
    }

    private static JsonObject view(JsonObject o) {
        return pick(o, "order_sn", "order_id", "order_status", "order_price", "add_time", "pay_time",
                "address_name", "consignee", "province", "city", "district", "adress", "goods");
    }

    /** Cancel (from 8, deletes), delete (from 2) or confirm receipt (1 to 2). */
    private static JsonObject orderStep(AppServer s, AppServer.Call call, String from, String to, String refusal) {
        JsonObject user = s.userOf(call);
        if (user == null) {
            return relogin();
        }
        JsonObject o = order(s, user, call);
        if (o == null) {
            return AppServer.fail(1, "订单不存在");
        }
        if (!from.equals(str(o, "order_status"))) {
            return AppServer.fail(1, refusal);
        }
        if (to == null) {
            s.store.list("orders").remove(o);
        } else {
            o.addProperty("order_status", to);
        }
        return AppServer.ok();
    }

    private static JsonObject address(AppServer s, JsonObject user, String id) {
        JsonObject a = s.store.find("addresses", "address_id", id);
        return a != null && str(a, "userid").equals(str(user, "userid")) ? a : null;
    }

    private static JsonObject saveAddress(AppServer s, AppServer.Call call, boolean update) {
        JsonObject user = s.userOf(call);
        if (user == null) {
            return relogin();
        }
        String[] fields = {"address_name", "consignee", "province", "city", "district", "address"};
        for (String k : fields) {
            if (call.get(k, "").trim().isEmpty()) {
                return AppServer.fail(1, "请填写完整的收货信息");
            }
        }
        JsonObject a;
        if (update) {
            a = address(s, user, call.get("address_id", ""));
            if (a == null) {
                return AppServer.fail(1, "地址不存在");
            }
        } else {
            a = new JsonObject();
            a.addProperty("address_id", s.store.newId());
            a.addProperty("userid", str(user, "userid"));
            a.addProperty("default", where(s, "addresses", o -> str(o, "userid").equals(str(user, "userid"))).isEmpty() ? "1" : "0");
            s.store.list("addresses").add(a);
        }
        for (String k : fields) {
            a.addProperty(k, call.get(k).trim());
        }
        a.addProperty("email", call.get("email", ""));
        return okMsg(new JsonObject(), "保存成功");
    }
}
