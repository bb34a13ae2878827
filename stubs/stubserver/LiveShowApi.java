/* Part of the server stand-in (see AppServer): live rooms (lists, viewer counts, co-host links),
 * anchors, replays, programmes and text-live posts. A room's state follows the clock: before its
 * start it is a trailer (type 1), then live (0), then a replay (2). */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static stubserver.ContentApi.abs;
import static stubserver.ContentApi.all;
import static stubserver.ContentApi.arr;
import static stubserver.ContentApi.cursor;
import static stubserver.ContentApi.find;
import static stubserver.ContentApi.obj;
import static stubserver.ContentApi.pick;
import static stubserver.ContentApi.relogin;
import static stubserver.ContentApi.str;
import static stubserver.ContentApi.views;
import static stubserver.ContentApi.where;

final class LiveShowApi {

    private LiveShowApi() {
    }

    static void register(AppServer s) {
        // The live home: one section per live category with its rooms.
        s.route("cjv_now/now_index", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : all(s, "livecates")) {
                JsonObject o = pick(c, "cate_id", "cate_name", "forword", "layout");
                o.add("video_list", items(s, rooms(s, str(c, "cate_id"))));
                out.add(o);
            }
            return AppServer.ok(obj("nowList", out));
        });
        s.route("cjv_now/nav", call -> {
            JsonArray nav = new JsonArray();
            for (JsonObject c : all(s, "livecates")) {
                nav.add(obj("vnowCateID", str(c, "cate_id"), "vnowCatename", str(c, "cate_name")));
            }
            return AppServer.ok(obj("nav", nav));
        });
        // All rooms, newest start first, paged after the nowid given.
        s.route("cjv_now/now_list", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject item : asObjects(items(s, cursor(rooms(s, null), "nowid", call.get("nowid", ""), "2", 10)))) {
                item.add("adsMid", item.getAsJsonArray("adsMid").get(0));
                out.add(item);
            }
            return AppServer.ok(obj("nowList", out));
        });
        // One category's rooms; fs 1 continues after nowId, fs 0 starts over.
        s.route("cjv_now/now_nlist", call -> {
            String after = "1".equals(call.get("fs", "0")) ? call.get("nowId", "") : "";
            return AppServer.ok(obj("nowList", items(s, cursor(rooms(s, call.get("cate_id", "")), "nowid", after, "2", 10))));
        });

        // Viewer count: ac 0 enters the room, 1 leaves it.
        s.route("cjv_now/upInnum", call -> {
            String roomId = call.get("roomId", "");
            if (s.store.find("liverooms", "room_id", roomId) == null) {
                return AppServer.fail(1, "直播间不存在");
            }
            String who = call.get("userid", "guest");
            JsonObject seat = find(s, "room_viewers", v -> roomId.equals(str(v, "room_id")) && who.equals(str(v, "who")));
            if ("0".equals(call.get("ac", "0"))) {
                if (seat == null) {
                    s.store.list("room_viewers").add(obj("room_id", roomId, "who", who));
                }
            } else {
                s.store.list("room_viewers").remove(seat);
            }
            // The others in the room: the app adds the caller itself.
            return AppServer.ok(obj("inNum", where(s, "room_viewers", v -> roomId.equals(str(v, "room_id")) && !who.equals(str(v, "who"))).size()));
        });
        // Co-host link: a viewer accepted by the anchor gets a push URL; others play it by conid.
        s.route("cjv_now/contZb", call -> {
            JsonObject u = s.userOf(call);
            if (u == null) {
                return relogin();
            }
            String roomId = call.get("roomId", "");
            if (s.store.find("liverooms", "room_id", roomId) == null) {
                return AppServer.fail(1, "直播间不存在");
            }
            String conid = s.store.newId();
            JsonObject link = obj("room_id", roomId, "conid", conid, "userid", str(u, "userid"),
                    "pushUrl", "rtmp://push.example/live/" + roomId + "_" + conid,
                    "playUrl", "rtmp://live.example/app/" + roomId + "_" + conid);
            s.store.list("room_links").add(link);
            return AppServer.ok(pick(link, "pushUrl", "conid"));
        });
        // The anchor's low-latency stream, for a viewer who is linked in.
        s.route("cjv_now/uGetConnect", call -> {
            JsonObject room = s.store.find("liverooms", "room_id", call.get("roomId", ""));
            if (room == null) {
                return AppServer.fail(1, "直播间不存在");
            }
            return AppServer.ok(obj("playUrl", str(room, "playRtmp") + "?bizid=acc"));
        });
        s.route("cjv_now/uGurl", call -> {
            String roomId = call.get("roomId", "");
            String conid = call.get("conid", "");
            List<JsonObject> links = where(s, "room_links", l -> roomId.equals(str(l, "room_id")));
            JsonObject link = find(s, "room_links", l -> roomId.equals(str(l, "room_id")) && conid.equals(str(l, "conid")));
            int rank = call.getInt("conid", 0);
            if (link == null && rank >= 1 && rank <= links.size()) {
                link = links.get(rank - 1);
            }
            if (link == null) {
                return AppServer.fail(1, "连麦已结束");
            }
            return AppServer.ok(pick(link, "playUrl", "conid"));
        });
        s.route("cjv_now/ucloseConnect", call -> {
            String roomId = call.get("roomId", "");
            String conid = call.get("conid", "");
            s.store.list("room_links").remove(find(s, "room_links", l -> roomId.equals(str(l, "room_id")) && conid.equals(str(l, "conid"))));
            return AppServer.ok();
        });

        s.route("seeding/host_des", call -> {
            JsonObject a = s.store.find("anchors", "identifier", call.get("Owner_Account", ""));
            if (a == null) {
                return AppServer.fail(1, "主播不存在");
            }
            return AppServer.ok(obj("des", a.deepCopy()));
        });
        // Replays recorded in a room.
        s.route("seeding/zb_list", call -> {
            String roomId = call.get("av_room_id", "");
            List<JsonObject> list = ContentApi.videos(s, v -> roomId.equals(str(v, "room_id")));
            JsonArray out = new JsonArray();
            for (JsonObject v : asObjects(views(s, cursor(list, "vid", call.get("vid", ""), call.get("fs", ""), call.getInt("perpage", 7)), null))) {
                out.add(pick(v, "vid", "title", "sub_time", "cover"));
            }
            return AppServer.ok(obj("videolist", out));
        });
        // Text-live posts of a room; this reply carries code/msg/data at the top.
        s.route("suixinbo/get_groups_info", call -> {
            String pid = call.get("zb_pid", "");
            JsonArray data = new JsonArray();
            for (JsonObject p : where(s, "livetexts", t -> pid.equals(str(t, "zb_pid")))) {
                JsonObject o = pick(p, "nowid", "title", "cover", "upNum", "filepath1", "filepath2", "hdpath");
                o.add("memberLis", new JsonArray());
                data.add(o);
            }
            JsonObject reply = AppServer.ok();
            reply.addProperty("code", 0);
            reply.addProperty("msg", "success");
            reply.add("data", data);
            return reply;
        });
        // Programme list of a room (type 1 today, 2 earlier); this reply carries errorCode/data at the top.
        s.route("suixinbologin/get_programs", call -> {
            String nowId = call.get("now_id", "");
            String type = call.get("type", "1");
            JsonObject reply = AppServer.ok();
            reply.addProperty("errorCode", 0);
            reply.add("data", arr(where(s, "programmes", p -> nowId.equals(str(p, "now_id")) && type.equals(str(p, "type"))),
                    "title", "times", "des"));
            return reply;
        });
    }

    /** Rooms of a category (all when null), latest start first. */
    private static List<JsonObject> rooms(AppServer s, String cateId) {
        List<JsonObject> list = where(s, "liverooms", r -> cateId == null || cateId.equals(str(r, "cate_id")));
        list.sort((a, b) -> Long.compare(times(b)[0], times(a)[0]));
        return list;
    }

    /** Start and end in epoch seconds: today's slot for a daily room, else the stored times. */
    private static long[] times(JsonObject r) {
        String daily = str(r, "daily");
        if (daily.isEmpty()) {
            return new long[]{r.get("stime").getAsLong(), r.get("etime").getAsLong()};
        }
        String[] slot = daily.split("-");
        return new long[]{today(slot[0]), today(slot[1])};
    }

    private static long today(String hhmm) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hhmm.split(":")[0]));
        c.set(Calendar.MINUTE, Integer.parseInt(hhmm.split(":")[1]));
        c.set(Calendar.SECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    private static JsonArray items(AppServer s, List<JsonObject> rooms) {
        long now = System.currentTimeMillis() / 1000;
        JsonArray out = new JsonArray();
        for (JsonObject r : rooms) {
            long[] t = times(r);
            int type = now < t[0] ? 1 : now <= t[1] ? 0 : 2;
            JsonObject replay = s.store.find("videos", "vid", str(r, "replay_vid"));
            JsonObject o = obj("nowId", str(r, "nowid"), "nowid", str(r, "nowid"), "room_id", str(r, "room_id"),
                    "title", str(r, "title"), "cover", abs(str(r, "cover")), "stime", String.valueOf(t[0]), "etime", String.valueOf(t[1]),
                    "date_show", new SimpleDateFormat("MM-dd HH:mm").format(new Date(t[0] * 1000)),
                    "show", type == 0 ? "直播中" : type == 1 ? "预告" : "回看", "type", type,
                    "userNum", viewers(s, str(r, "room_id")), "oknum", r.get("oknum"), "replayPath", str(replay, "hdpath"));
            JsonArray roomdata = new JsonArray();
            roomdata.add(obj("rid", str(r, "room_id"), "groupId", str(r, "groupId")));
            JsonArray play = new JsonArray();
            play.add(obj("playRtmp", str(r, "playRtmp")));
            JsonArray zb = new JsonArray();
            zb.add(obj("userid", str(r, "zb_userid")));
            JsonArray ads = new JsonArray();
            ads.add(obj("fpath", abs(str(r, "ad"))));
            o.add("roomdata", roomdata);
            o.add("playUrl", play);
            o.add("zbdata", zb);
            o.add("adsMid", ads);
            out.add(o);
        }
        return out;
    }

    private static int viewers(AppServer s, String roomId) {
        return where(s, "room_viewers", v -> roomId.equals(str(v, "room_id"))).size();
    }

    private static List<JsonObject> asObjects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        array.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }
}
