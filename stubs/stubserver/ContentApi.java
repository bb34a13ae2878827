/* Part of the server stand-in (see AppServer): channels, videos and articles, comments, likes,
 * favourites, media accounts and subscriptions, search, ads, feedback; plus helpers shared with
 * AccountApi and LiveShowApi. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class ContentApi {

    /** Image paths in the store are relative to this root, as ApiUrls.apiRootUrl. */
    static final String ROOT = "http://api.beta.example/api/";

    private ContentApi() {
    }

    static void register(AppServer s) {
        LiveShowApi.register(s);

        // Home tabs: the channels shown in the top bar.
        s.route("pro_index/nav", call -> {
            JsonArray nav = new JsonArray();
            for (JsonObject c : where(s, "channels", c -> num(c, "nav") == 1)) {
                JsonObject n = pick(c, "cate_id", "cate_name", "cate_url");
                n.addProperty("parent", str(c, "parent_id"));
                nav.add(n);
            }
            return AppServer.ok(obj("nav", nav, "navnum", nav.size()));
        });
        // All top-level channels, for the channel manager.
        s.route("pro_index/index_nav", call -> AppServer.ok(obj("nav",
                arr(where(s, "channels", c -> "0".equals(str(c, "parent_id"))), "cate_id", "cate_name"))));
        // The sub-channels of a channel, grouped.
        s.route("cjv5/specil", call -> AppServer.ok(obj("videoinfo", groups(s, call.get("cate_id", "")))));
        s.route("cjv5/secinfo", call -> AppServer.ok(obj("number", groups(s, call.get("tid", "")))));
        s.route("cjv5/top_ad", call -> {
            String tid = call.get("tid", "");
            return AppServer.ok(obj("listAllData", arr(where(s, "ads", a -> "top".equals(str(a, "pos"))
                    && tid.equals(str(a, "tid"))), "layout", "img", "title", "type", "forword")));
        });

        // The recommend feed: focus, buttons and the three most watched on page 1, then the other
        // videos, newest first, page by page (so no video shows twice).
        s.route("cjv5/video_index_all", call -> {
            JsonObject user = s.userOf(call);
            int p = call.getInt("p", 1);
            List<JsonObject> all = videos(s, v -> true);
            List<JsonObject> hot = new ArrayList<>(all);
            hot.sort((a, b) -> num(b, "hits") - num(a, "hits"));
            hot = hot.subList(0, Math.min(3, hot.size()));
            List<JsonObject> rest = new ArrayList<>(all);
            rest.removeAll(hot);
            JsonArray groups = new JsonArray();
            JsonObject body = new JsonObject();
            if (p <= 1) {
                body.add("focus", focus(all));
                body.add("btn", buttons(where(s, "channels", c -> "0".equals(str(c, "parent_id")))));
                groups.add(group(s, "", "热门推荐", "0", hot, user));
            }
            groups.add(group(s, "", "", "0", page(rest, p, 6), user));
            body.add("listAllData", groups);
            return AppServer.ok(body);
        });
        // One channel's feed (the channel and its sub-channels), page by page.
        s.route("cjv5/video_nal", call -> {
            JsonObject user = s.userOf(call);
            String cateId = call.get("cate_id", "");
            int p = call.getInt("p", 1);
            List<JsonObject> list = videos(s, v -> inChannel(s, v, cateId));
            JsonObject body = new JsonObject();
            if (p <= 1) {
                body.add("focus", focus(list));
                body.add("btn", buttons(children(s, cateId)));
            }
            JsonArray groups = new JsonArray();
            groups.add(group(s, cateId, "", "0", page(list, p, 6), user));
            body.add("listAllData", groups);
            return AppServer.ok(body);
        });
        // A channel page: its header, focus, buttons and one section per sub-channel.
        AppServer.Api section = call -> {
            JsonObject user = s.userOf(call);
            String cateId = call.get("cate_id", "");
            JsonObject cate = s.store.find("channels", "cate_id", cateId);
            if (cate == null) {
                return AppServer.fail(1, "栏目不存在");
            }
            JsonObject body = new JsonObject();
            body.add("topinfo", obj("top_name", str(cate, "cate_name"), "top_brief", str(cate, "brief")));
            body.add("focus", focus(videos(s, v -> inChannel(s, v, cateId))));
            List<JsonObject> subs = children(s, cateId);
            body.add("btn", buttons(subs));
            if (subs.isEmpty()) {
                subs = Collections.singletonList(cate);
            }
            JsonArray groups = new JsonArray();
            for (JsonObject c : subs) {
                String id = str(c, "cate_id");
                groups.add(group(s, id, str(c, "cate_name"), str(c, "forword"), videos(s, v -> id.equals(str(v, "cate_id"))), user));
            }
            body.add("listAllData", groups);
            return AppServer.ok(body);
        };
        s.route("cjv5/video_sec", section);
        s.route("cjv5/video_ydyl", section);
        s.route("cjv5/video_lj", section);
        s.route("cjv5/video_art", section);

        // Cursor lists: vid (or goods_id) of the first/last item shown, fs "1" newer, "2" older.
        s.route("cjv5/video_list", call -> {
            String cateId = call.get("cate_id", "");
            List<JsonObject> list = videos(s, v -> cateId.isEmpty() || inChannel(s, v, cateId));
            return AppServer.ok(obj("videolist", views(s, cursor(list, "vid", call.get("vid", ""), call.get("fs", ""),
                    call.getInt("perpage", 7)), s.userOf(call))));
        });
        s.route("cjv5/roll", call -> AppServer.ok(obj("listAllData", views(s, cursor(videos(s, v -> num(v, "roll") == 1),
                "vid", call.get("vid", ""), call.get("fs", ""), call.getInt("perpage", 7)), s.userOf(call)))));
        s.route("cjv5/video_discovery", call -> AppServer.ok(obj("videolist", views(s, cursor(
                videos(s, v -> num(v, "mt_id") != 0 && "3".equals(str(v, "top_id"))),
                "vid", call.get("vid", ""), call.get("fs", ""), call.getInt("perpage", 7)), s.userOf(call)))));
        s.route("cjv5/video_hot", call -> AppServer.ok(obj("videolist", views(s, cursor(
                videos(s, v -> "1".equals(str(v, "top_id"))),
                "goods_id", call.get("goods_id", ""), call.get("fs", ""), call.getInt("perpager", 7)), s.userOf(call)))));
        s.route("cjv5/v_hot", call -> {
            List<JsonObject> list = videos(s, v -> "1".equals(str(v, "top_id")));
            list.sort((a, b) -> num(b, "hits") - num(a, "hits"));
            return AppServer.ok(obj("videolist", views(s, page(list, 1, call.getInt("perpager", 3)), s.userOf(call))));
        });

        // Videos of the media accounts the user follows.
        s.route("cjv5/mysubs", call -> {
            JsonObject user = s.userOf(call);
            if (user == null) {
                return relogin();
            }
            List<JsonObject> list = videos(s, v -> subscribed(s, user, str(v, "mt_id")));
            JsonArray out = new JsonArray();
            for (JsonObject v : page(list, Math.max(1, call.getInt("page", 1)), 10)) {
                JsonObject o = view(s, v, user, false);
                // this list shows covers by count (layout 1 = none .. 5 = four), an absolute head
                // and the likes under plnum
                o.addProperty("layout", Math.min(4, v.getAsJsonArray("cover").size()) + 1);
                o.addProperty("img_head", abs(str(o, "img_head")));
                o.add("plnum", o.get("oknum"));
                out.add(o);
            }
            return AppServer.ok(obj("mysub_list", out));
        });

        // The player page: the video with its pre-roll ad, and related videos.
        s.route("cjv5/newvdetail", call -> {
            JsonObject user = s.userOf(call);
            JsonObject v = s.store.find("videos", "vid", call.get("vid", ""));
            if (v == null) {
                return AppServer.fail(1, "视频不存在");
            }
            JsonObject info = view(s, v, user, true);
            JsonArray pre = new JsonArray();
            for (JsonObject a : where(s, "ads", a -> "pre".equals(str(a, "pos")))) {
                pre.add(pick(a, "atype", "fpath", "ptime", "tilte", "url"));
            }
            info.add("preinfo", pre);
            JsonArray one = new JsonArray();
            one.add(info);
            return AppServer.ok(obj("videoinfo", one, "aboutinfo", views(s, related(s, v), user)));
        });
        // The article page (UrlActivity); the same path also serves the old-phone check of the
        // change-phone screen, which posts ophone/oyzm to it.
        s.route("cjv5/vdetail_url", call -> {
            if (call.get("ophone") != null) {
                return AccountApi.checkOldPhone(s, call);
            }
            JsonObject user = s.userOf(call);
            JsonObject v = s.store.find("videos", "vid", call.get("vid", ""));
            if (v == null) {
                return AppServer.fail(1, "文章不存在");
            }
            JsonObject main = view(s, v, user, false);
            JsonArray info = new JsonArray();
            info.add(main);
            info.addAll(views(s, related(s, v), user));
            JsonArray conment = new JsonArray();
            conment.add(pick(main, "isok", "oknum"));
            return AppServer.ok(obj("videoinfo", info, "conment", conment));
        });

        s.route("cjv5/addvideohits", call -> {
            JsonObject v = s.store.find("videos", "vid", call.get("vid", ""));
            if (v == null) {
                return AppServer.fail(1, "视频不存在");
            }
            v.addProperty("hits", num(v, "hits") + 1);
            AccountApi.task(s, s.userOf(call), "hits");
            return AppServer.ok(obj("hits", num(v, "hits")));
        });
        // A like; anonymous likes count once per device (imei).
        s.route("cjv5/v_ok", call -> {
            JsonObject user = s.userOf(call);
            String who = user != null ? str(user, "userid") : call.get("imei") != null ? "imei:" + call.get("imei") : null;
            String vid = call.get("vid", "");
            if (who == null) {
                return relogin();
            }
            if (s.store.find("videos", "vid", vid) == null) {
                return AppServer.fail(1, "视频不存在");
            }
            if (!where(s, "likes", l -> vid.equals(str(l, "vid")) && who.equals(str(l, "who"))).isEmpty()) {
                return AppServer.fail(2, "已经点过赞了");
            }
            s.store.list("likes").add(obj("vid", vid, "who", who));
            return AppServer.ok(obj("oknum", likes(s, vid)));
        });
        // Favourites: ac "0" adds, "1" removes; vid may list several ids, comma separated.
        s.route("cjv5/u_fav", call -> {
            JsonObject user = s.userOf(call);
            if (user == null) {
                return relogin();
            }
            String uid = str(user, "userid");
            boolean add = "0".equals(call.get("ac", "0"));
            for (String vid : call.get("vid", "").split(",")) {
                String id = vid.trim();
                if (s.store.find("videos", "vid", id) == null) {
                    continue;
                }
                s.store.list("favs").remove(find(s, "favs", f -> id.equals(str(f, "vid")) && uid.equals(str(f, "userid"))));
                if (add) {
                    s.store.list("favs").add(obj("vid", id, "userid", uid, "addtime", now()));
                }
            }
            return AppServer.ok();
        });
        s.route("cjv5/myfav", call -> {
            JsonObject user = s.userOf(call);
            if (user == null) {
                return relogin();
            }
            JsonArray out = new JsonArray();
            List<JsonObject> favs = where(s, "favs", f -> str(user, "userid").equals(str(f, "userid")));
            Collections.reverse(favs);
            for (JsonObject f : favs) {
                JsonObject v = s.store.find("videos", "vid", str(f, "vid"));
                if (v != null) {
                    JsonObject o = view(s, v, user, false);
                    o.addProperty("addtime", str(f, "addtime"));
                    out.add(o);
                }
            }
            return AppServer.ok(obj("videolist", out));
        });

        // Comments: pid names the comment replied to; the list pages by the last pid shown.
        s.route("cjv5/v_comment", call -> {
            JsonObject user = s.userOf(call);
            String vid = call.get("vid", "");
            String content = call.get("content", "").trim();
            JsonObject reply;
            if (user == null) {
                reply = relogin();
            } else if (s.store.find("videos", "vid", vid) == null) {
                reply = AppServer.fail(1, "视频不存在");
            } else if (content.isEmpty()) {
                reply = AppServer.fail(2, "评论内容不能为空");
            } else {
                String pid = call.get("pid", "");
                JsonObject parent = pid.isEmpty() ? null : s.store.find("comments", "id", pid);
                JsonObject c = obj("id", s.store.newId(), "vid", vid, "pid", parent == null ? "" : pid,
                        "userid", str(user, "userid"), "uname", str(user, "nickname"), "content", content, "p_time", now());
                s.store.list("comments").add(c);
                AccountApi.task(s, user, "comment");
                reply = AppServer.ok(obj("pid", str(c, "id")));
            }
            // VideoDetailPresenter reads the reply as a bare header, so code and msg also go on top.
            reply.add("code", reply.getAsJsonObject("header").get("code"));
            reply.add("msg", reply.getAsJsonObject("header").get("msg"));
            return reply;
        });
        s.route("cjv5/new_comment_list", call -> {
            String vid = call.get("vid", "");
            List<JsonObject> top = where(s, "comments", c -> vid.equals(str(c, "vid")) && str(c, "pid").isEmpty());
            Collections.reverse(top);
            JsonArray out = new JsonArray();
            for (JsonObject c : cursor(top, "id", call.get("pid", ""), "2", call.getInt("perpage", 30))) {
                String id = str(c, "id");
                List<JsonObject> replies = where(s, "comments", r -> id.equals(str(r, "pid")));
                Collections.reverse(replies);
                JsonObject o = obj("pid", id, "uname", str(c, "uname"), "content", str(c, "content"), "p_time", str(c, "p_time"),
                        "ppdata", arr(replies, "uname", "content", "p_time"), "show", false);
                out.add(o);
            }
            return AppServer.ok(obj("comment_list", out));
        });

        // Media accounts and subscriptions: ac "2" follows, "1" unfollows; is_subscribe 2 = following.
        s.route("cjv5/subscribe_to", call -> {
            JsonObject user = s.userOf(call);
            if (user == null) {
                return relogin();
            }
            String mtId = call.get("mt_id", "");
            if (s.store.find("media", "mt_id", mtId) == null) {
                return AppServer.fail(1, "媒体号不存在");
            }
            String uid = str(user, "userid");
            s.store.list("subs").remove(find(s, "subs", x -> mtId.equals(str(x, "mt_id")) && uid.equals(str(x, "userid"))));
            if ("2".equals(call.get("ac", ""))) {
                s.store.list("subs").add(obj("mt_id", Integer.parseInt(mtId), "userid", uid, "addtime", now()));
            }
            return AppServer.ok(obj("number", followers(s, mtId)));
        });
        s.route("cjv5/subscribe_list", call -> {
            JsonObject user = s.userOf(call);
            JsonArray out = new JsonArray();
            for (JsonObject m : all(s, "media")) {
                out.add(obj("id", m.get("mt_id"), "name", str(m, "media_name"), "img", str(m, "img_head"),
                        "is_subscribe", subscribed(s, user, str(m, "mt_id")) ? 2 : 1));
            }
            return AppServer.ok(obj("subscribe_list", out));
        });
        s.route("cjv5/mysub_list", call -> {
            JsonObject user = s.userOf(call);
            if (user == null) {
                return relogin();
            }
            List<JsonObject> mine = where(s, "subs", x -> str(user, "userid").equals(str(x, "userid")));
            Collections.reverse(mine);
            JsonArray out = new JsonArray();
            for (JsonObject x : cursor(mine, "mt_id", call.get("mt_id", ""), call.get("fs", ""), call.getInt("perpage", 10))) {
                JsonObject m = s.store.find("media", "mt_id", str(x, "mt_id"));
                out.add(obj("mt_id", str(x, "mt_id"), "name", str(m, "media_name"), "img", str(m, "img_head"),
                        "addtime", str(x, "addtime")));
            }
            return AppServer.ok(obj("mysub_list", out));
        });
        s.route("cjv5/Subscription_Details", call -> {
            JsonObject user = s.userOf(call);
            String mtId = call.get("mt_id", "");
            JsonObject m = s.store.find("media", "mt_id", mtId);
            if (m == null) {
                return AppServer.fail(1, "媒体号不存在");
            }
            JsonObject data = pick(m, "mt_id", "media_name", "img_head");
            data.addProperty("number", followers(s, mtId));
            data.addProperty("is_subscribe", subscribed(s, user, mtId) ? "2" : "1");
            data.add("video", views(s, cursor(videos(s, v -> mtId.equals(str(v, "mt_id"))), "vid", call.get("vid", ""),
                    call.get("fs", ""), call.getInt("perpage", 10)), user));
            return AppServer.ok(obj("data", data));
        });

        // Search: hot words, then channels and videos matching the keyword.
        s.route("cjv5/kword", call -> {
            String cateId = call.get("cate_id", "");
            JsonArray words = new JsonArray();
            for (JsonObject w : where(s, "searchwords", w -> cateId.isEmpty() || cateId.equals(str(w, "cate_id")))) {
                words.add(str(w, "word"));
            }
            return AppServer.ok(words);
        });
        s.route("cjv5/v_search", call -> {
            String key = call.get("keyword", "").trim();
            JsonArray cats = new JsonArray();
            JsonArray found = new JsonArray();
            if (!key.isEmpty()) {
                for (JsonObject c : where(s, "channels", c -> str(c, "cate_name").contains(key))) {
                    cats.add(obj("cate_id", str(c, "cate_id"), "categroy_name", str(c, "cate_name"),
                            "cate_desc", str(c, "brief"), "forword", str(c, "forword"), "top_id", ""));
                }
                List<JsonObject> hits = videos(s, v -> str(v, "title").contains(key) || str(v, "tag").contains(key));
                int start = call.getInt("start", 0);
                for (JsonObject v : hits.subList(Math.min(start, hits.size()), Math.min(hits.size(), start + call.getInt("perpage", 20)))) {
                    JsonObject o = view(s, v, null, false);
                    o.addProperty("timelength", str(v, "time_length"));
                    found.add(o);
                }
            }
            return AppServer.ok(obj("categroy", cats, "videolist", found));
        });

        // The legal-education page: slides, notices and topic types.
        s.route("cjv5/pufa_info", call -> {
            JsonArray lunbo = new JsonArray();
            for (JsonObject v : videos(s, v -> num(v, "pufa") == 1)) {
                JsonObject o = pick(v, "vid", "top_id", "title");
                o.addProperty("img", abs(first(v)));
                lunbo.add(o);
            }
            List<JsonObject> notices = videos(s, v -> "2".equals(str(v, "top_id")));
            JsonObject info = obj("lunbo", lunbo, "notice", arr(page(notices, 1, 5), "vid", "top_id", "title"),
                    "type", s.store.list("pufa_types"));
            return AppServer.ok(obj("pufa_info", info));
        });

        // Feedback from the settings screen, with up to six base64 pictures.
        s.route("cjv5/yj", call -> {
            String content = call.get("content", "").trim();
            if (content.isEmpty()) {
                return AppServer.fail(1, "请填写反馈内容");
            }
            JsonObject user = s.userOf(call);
            int pictures = 0;
            for (String k : new String[]{"img", "img1", "img2", "img3", "img4", "img5"}) {
                pictures += call.get(k, "").isEmpty() ? 0 : 1;
            }
            s.store.list("feedback").add(obj("id", s.store.newId(), "userid", user == null ? "" : str(user, "userid"),
                    "content", content, "contact", call.get("lxfs", ""), "pictures", pictures, "time", now()));
            return AppServer.ok(obj("status", "succ"));
        });
    }

    // ---- videos ----

    /** Videos matching the test, newest first. */
    static List<JsonObject> videos(AppServer s, Predicate<JsonObject> test) {
        List<JsonObject> list = where(s, "videos", test);
        list.sort((a, b) -> str(b, "sub_time").compareTo(str(a, "sub_time")));
        return list;
    }

    /** A video as the lists show it: absolute covers (relative ones where the player prefixes them),
     * its media account, counts, the caller's like/favourite/follow marks (0 = done for isok/isfav)
     * and its VIP flag for the caller. */
    static JsonObject view(AppServer s, JsonObject v, JsonObject user, boolean relativeCover) {
        JsonObject o = v.deepCopy();
        if (!relativeCover) {
            JsonArray covers = new JsonArray();
            for (JsonElement c : v.getAsJsonArray("cover")) {
                covers.add(abs(c.getAsString()));
            }
            o.add("cover", covers);
        }
        String vid = str(v, "vid");
        String mtId = str(v, "mt_id");
        JsonObject m = s.store.find("media", "mt_id", mtId);
        o.addProperty("img_head", str(m, "img_head"));
        o.addProperty("media_name", str(m, "media_name"));
        o.addProperty("about_num", followers(s, mtId));
        o.addProperty("is_subscribe", subscribed(s, user, mtId) ? 2 : 1);
        int comments = where(s, "comments", c -> vid.equals(str(c, "vid"))).size();
        o.addProperty("plnum", comments);
        o.addProperty("commentnum", comments);
        o.addProperty("pnum", comments);
        o.addProperty("oknum", likes(s, vid));
        String uid = user == null ? "" : str(user, "userid");
        o.addProperty("isok", find(s, "likes", l -> vid.equals(str(l, "vid")) && uid.equals(str(l, "who"))) != null ? 0 : 1);
        o.addProperty("isfav", find(s, "favs", f -> vid.equals(str(f, "vid")) && uid.equals(str(f, "userid"))) != null ? 0 : 1);
        o.addProperty("public_time", str(v, "sub_time"));
        // A VIP video plays as a preview, unless the caller's membership is active.
        o.addProperty("isvip", "1".equals(str(v, "isvip")) && !ServiceApi.activeVip(user) ? "1" : "0");
        o.addProperty("timelength", num(v, "time_length"));
        o.addProperty("cateinfo", str(s.store.find("channels", "cate_id", str(v, "cate_id")), "cate_name"));
        JsonArray kwords = new JsonArray();
        JsonArray kwordsHome = new JsonArray();
        JsonObject c = s.store.find("channels", "cate_id", str(v, "cate_id"));
        if (c != null) {
            kwords.add(pick(c, "cate_id", "cate_name", "parent_id", "forword"));
            JsonObject k = pick(c, "cate_id", "parent_id", "forword");
            k.addProperty("kname", str(c, "cate_name"));
            kwordsHome.add(k);
        }
        o.add("kword_list", kwords);
        o.add("kwordListEntities", kwordsHome);
        return o;
    }

    static JsonArray views(AppServer s, List<JsonObject> list, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonObject v : list) {
            out.add(view(s, v, user, false));
        }
        return out;
    }

    /** Up to five other videos of the same channel or media account. */
    private static List<JsonObject> related(AppServer s, JsonObject v) {
        String vid = str(v, "vid");
        return page(videos(s, o -> !vid.equals(str(o, "vid")) && (str(o, "cate_id").equals(str(v, "cate_id"))
                || num(v, "mt_id") != 0 && str(o, "mt_id").equals(str(v, "mt_id")))), 1, 5);
    }

    private static JsonArray focus(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject v : list) {
            if (num(v, "focus") == 1) {
                JsonObject o = pick(v, "vid", "top_id", "title");
                o.addProperty("img", abs(first(v)));
                out.add(o);
            }
        }
        return out;
    }

    private static JsonObject group(AppServer s, String cateId, String name, String forword, List<JsonObject> list, JsonObject user) {
        return obj("cate_id", cateId, "cate_name", name, "forword", forword, "forword_img", "", "video_list", views(s, list, user));
    }

    private static String first(JsonObject v) {
        JsonArray c = v.getAsJsonArray("cover");
        return c.size() == 0 ? "" : c.get(0).getAsString();
    }

    // ---- channels ----

    static List<JsonObject> children(AppServer s, String cateId) {
        return where(s, "channels", c -> cateId.equals(str(c, "parent_id")));
    }

    private static boolean inChannel(AppServer s, JsonObject v, String cateId) {
        JsonObject c = s.store.find("channels", "cate_id", str(v, "cate_id"));
        return cateId.equals(str(v, "cate_id")) || c != null && cateId.equals(str(c, "parent_id"));
    }

    /** Category buttons; type 1 opens the filter page (channels with forword 1), 2 the company page. */
    private static JsonArray buttons(List<JsonObject> channels) {
        JsonArray out = new JsonArray();
        for (JsonObject c : channels) {
            out.add(obj("cate_id", str(c, "cate_id"), "cate_name", str(c, "cate_name"), "type", num(c, "forword") == 1 ? 1 : 2));
        }
        return out;
    }

    /** The sub-channels of a channel grouped by their "group"; isclick 0 where the channel has videos. */
    private static JsonArray groups(AppServer s, String cateId) {
        Map<String, JsonArray> byGroup = new LinkedHashMap<>();
        for (JsonObject c : children(s, cateId)) {
            JsonObject d = pick(c, "cate_id", "cate_name", "parent_id", "cate_url");
            String id = str(c, "cate_id");
            d.addProperty("isclick", videos(s, v -> id.equals(str(v, "cate_id"))).isEmpty() ? 1 : 0);
            byGroup.computeIfAbsent(str(c, "group"), g -> new JsonArray()).add(d);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byGroup.entrySet()) {
            out.add(obj("title", e.getKey(), "data", e.getValue()));
        }
        return out;
    }

    // ---- marks ----

    private static int likes(AppServer s, String vid) {
        return where(s, "likes", l -> vid.equals(str(l, "vid"))).size();
    }

    static int followers(AppServer s, String mtId) {
        return where(s, "subs", x -> mtId.equals(str(x, "mt_id"))).size();
    }

    static boolean subscribed(AppServer s, JsonObject user, String mtId) {
        return user != null && find(s, "subs", x -> mtId.equals(str(x, "mt_id")) && str(user, "userid").equals(str(x, "userid"))) != null;
    }

    // ---- shared helpers ----

    /** The answer to a call whose token is missing or stale; the app logs in again on code 9. */
    static JsonObject relogin() {
        return AppServer.fail(9, "登录已失效,请重新登录");
    }

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String key) {
        try {
            return (int) Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** An absolute URL for a path relative to ROOT; absolute and empty values stay as they are. */
    static String abs(String path) {
        return path.isEmpty() || path.startsWith("http") || path.startsWith("rtmp") ? path : ROOT + path;
    }

    static List<JsonObject> all(AppServer s, String list) {
        return where(s, list, o -> true);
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

    static JsonObject find(AppServer s, String list, Predicate<JsonObject> test) {
        List<JsonObject> found = where(s, list, test);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Page p (from 1) of the list. */
    static List<JsonObject> page(List<JsonObject> list, int p, int size) {
        int from = Math.max(0, (p - 1) * size);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    /** Newest-first list read by cursor: no cursor gives the first page; fs "1" the items above the
     * cursor (newer), any other fs the items below it (older). */
    static List<JsonObject> cursor(List<JsonObject> list, String key, String at, String fs, int size) {
        int i = -1;
        for (int j = 0; j < list.size() && !at.isEmpty(); j++) {
            if (at.equals(str(list.get(j), key))) {
                i = j;
            }
        }
        if (i < 0) {
            return page(list, 1, size);
        }
        if ("1".equals(fs)) {
            return new ArrayList<>(list.subList(Math.max(0, i - size), i));
        }
        return new ArrayList<>(list.subList(i + 1, Math.min(list.size(), i + 1 + size)));
    }

    /** A copy holding only the chosen fields. */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (src != null && src.has(k)) {
                o.add(k, src.get(k).deepCopy());
            }
        }
        return o;
    }

    static JsonArray arr(List<JsonObject> list, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonObject o : list) {
            out.add(pick(o, keys));
        }
        return out;
    }

    /** An object from key/value pairs; values are strings, numbers, booleans or JSON. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.add((String) kv[i], new JsonPrimitive((Number) v));
            } else if (v instanceof Boolean) {
                o.add((String) kv[i], new JsonPrimitive((Boolean) v));
            } else {
                o.addProperty((String) kv[i], v == null ? "" : v.toString());
            }
        }
        return o;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
