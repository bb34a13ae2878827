/* Part of the server stand-in (see AppServer): what the goods routes read from the video data that
 * the content routes keep (likes, favourites and comments by video id). */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.ServiceApi.pick;
import static stubserver.ServiceApi.str;
import static stubserver.ServiceApi.where;

final class ContentLink {

    private ContentLink() {
    }

    static boolean liked(AppServer s, JsonObject user, String vid) {
        return !where(s, "likes", l -> str(l, "vid").equals(vid) && str(l, "who").equals(str(user, "userid"))).isEmpty();
    }

    static boolean faved(AppServer s, JsonObject user, String vid) {
        return !where(s, "favs", f -> str(f, "vid").equals(vid) && str(f, "userid").equals(str(user, "userid"))).isEmpty();
    }

    static int likes(AppServer s, String vid) {
        return where(s, "likes", l -> str(l, "vid").equals(vid)).size();
    }

    /** The video's comments, newest first, as ShopCommentBean reads them. */
    static JsonArray comments(AppServer s, String vid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : where(s, "comments", c -> str(c, "vid").equals(vid))) {
            JsonObject g = pick(c, "uname", "p_time", "content");
            g.addProperty("uid", str(c, "userid"));
            g.addProperty("header", str(s.store.find("users", "userid", str(c, "userid")), "head"));
            out.add(0, g);
        }
        return ServiceApi.array(out);
    }
}
