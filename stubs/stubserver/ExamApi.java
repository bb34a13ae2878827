/* Part of the server stand-in (see AppServer): the legal quiz rooms; answers are scored against the
 * stored ones and correct answers earn coins from the room's bonus pool. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static stubserver.ServiceApi.COINS_PER_YUAN;
import static stubserver.ServiceApi.addCoin;
import static stubserver.ServiceApi.money;
import static stubserver.ServiceApi.now;
import static stubserver.ServiceApi.page;
import static stubserver.ServiceApi.pick;
import static stubserver.ServiceApi.relogin;
import static stubserver.ServiceApi.str;
import static stubserver.ServiceApi.where;

final class ExamApi {

    private ExamApi() {
    }

    static void register(AppServer s) {
        s.route("cjv5/exam_list", call -> {
            String type = call.get("type", "");
            JsonArray list = new JsonArray();
            for (JsonObject e : page(where(s, "exams", e -> str(e, "type").equals(type)), call.getInt("p", 1), 10)) {
                list.add(pick(e, "id", "title", "stime", "etime", "img_head", "media_name"));
            }
            JsonObject b = new JsonObject();
            b.add("exam_list", list);
            return AppServer.ok(b);
        });

        s.route("cjv5/exam_info", call -> {
            JsonObject exam = s.store.find("exams", "id", call.get("exam_id", ""));
            if (exam == null) {
                return AppServer.fail(1, "考场不存在");
            }
            JsonObject user = s.userOf(call);
            JsonObject info = pick(exam, "id", "media_name", "title", "all_price", "now_price", "stime", "etime", "remark", "img", "ex_code");
            info.addProperty("num", String.valueOf(where(s, "exam_answers", a -> str(a, "exam_id").equals(str(exam, "id"))).size()));
            info.addProperty("is_kk", open(exam) && user != null && studied(s, exam, user) ? "1" : "0");
            info.addProperty("is_done", user != null && answer(s, exam, user) != null ? "1" : "0");
            JsonObject b = new JsonObject();
            b.add("exam_info", info);
            return AppServer.ok(b);
        });

        // Study questions with their answers, and the exam questions without them. The caller's
        // first fetch starts their study time.
        s.route("cjv5/exam_question", call -> {
            JsonObject exam = s.store.find("exams", "id", call.get("exam_id", ""));
            if (exam == null) {
                return AppServer.fail(1, "考场不存在");
            }
            JsonObject user = s.userOf(call);
            if (user != null && study(s, exam, user) == null) {
                JsonObject start = new JsonObject();
                start.addProperty("exam_id", str(exam, "id"));
                start.addProperty("userid", str(user, "userid"));
                start.addProperty("start", ServiceApi.seconds());
                s.store.list("exam_studies").add(start);
            }
            JsonObject info = pick(exam, "train_time", "exam_time");
            JsonArray train = new JsonArray();
            for (JsonElement q : exam.getAsJsonArray("train")) {
                JsonObject t = pick(q.getAsJsonObject(), "title", "q_a", "q_b", "q_c", "q_d", "answer", "remark", "result");
                train.add(t);
            }
            JsonArray questions = new JsonArray();
            for (JsonElement q : exam.getAsJsonArray("questions")) {
                questions.add(pick(q.getAsJsonObject(), "id", "title", "q_a", "q_b", "q_c", "q_d"));
            }
            info.add("train_questions", train);
            info.add("exam_questions", questions);
            JsonObject b = new JsonObject();
            b.add("exam_info", info);
            return AppServer.ok(b);
        });

        // "exams" = "questionId_option" joined by "@#@". One sitting per user; a second one
        // answers code 1 with the first result.
        s.route("cjv5/exam_add", call -> {
            JsonObject user = s.userOf(call);
            if (user == null) {
                return relogin();
            }
            JsonObject exam = s.store.find("exams", "id", call.get("exam_id", ""));
            if (exam == null) {
                return AppServer.fail(1, "考场不存在");
            }
            JsonObject done = answer(s, exam, user);
            if (done != null) {
                JsonObject reply = result(exam, done);
                reply.getAsJsonObject("header").addProperty("code", 1);
                reply.getAsJsonObject("header").addProperty("msg", "你已经考过了");
                return reply;
            }
            if (!open(exam)) {
                return AppServer.fail(1, "不在考试时间内");
            }
            JsonObject answers = new JsonObject();
            for (String part : call.get("exams", "").split("@#@")) {
                int cut = part.lastIndexOf('_');
                if (cut > 0) {
                    answers.addProperty(part.substring(0, cut), part.substring(cut + 1));
                }
            }
            JsonArray questions = exam.getAsJsonArray("questions");
            int right = 0;
            for (JsonElement q : questions) {
                JsonObject o = q.getAsJsonObject();
                if (str(o, "answer").equals(str(answers, str(o, "id")))) {
                    right++;
                }
            }
            int score = questions.size() == 0 ? 0 : Math.round(100f * right / questions.size());
            // Coins from the pool: q_coin per correct answer, as far as now_price (yuan) lasts.
            BigDecimal pool = money(str(exam, "now_price")).multiply(BigDecimal.valueOf(COINS_PER_YUAN));
            int coins = Math.min(right * exam.get("q_coin").getAsInt(), pool.intValue());
            if (coins > 0) {
                exam.addProperty("now_price", pool.subtract(BigDecimal.valueOf(coins))
                        .divide(BigDecimal.valueOf(COINS_PER_YUAN)).setScale(2).toPlainString());
                addCoin(s, user, coins, "3");
            }
            List<JsonObject> others = where(s, "exam_answers", a -> str(a, "exam_id").equals(str(exam, "id")));
            int ahead = 0;
            for (JsonObject a : others) {
                if (a.get("cj").getAsInt() >= score) {
                    ahead++;
                }
            }
            JsonObject a = new JsonObject();
            a.addProperty("exam_id", str(exam, "id"));
            a.addProperty("userid", str(user, "userid"));
            a.add("answers", answers);
            a.addProperty("cj", score);
            a.addProperty("zq_num", right);
            a.addProperty("price", coins);
            a.addProperty("ord", ahead + 1);
            a.addProperty("time", now());
            s.store.list("exam_answers").add(a);
            return result(exam, a);
        });

        // Each question with the caller's choice ("answer") and the right one ("p_answer").
        s.route("cjv5/exam_answer_info", call -> {
            JsonObject user = s.userOf(call);
            if (user == null) {
                return relogin();
            }
            JsonObject exam = s.store.find("exams", "id", call.get("exam_id", ""));
            JsonObject done = exam == null ? null : answer(s, exam, user);
            if (done == null) {
                return AppServer.fail(1, "你还没有参加该考试");
            }
            JsonArray list = new JsonArray();
            for (JsonElement q : exam.getAsJsonArray("questions")) {
                JsonObject o = q.getAsJsonObject();
                JsonObject item = pick(o, "title", "q_a", "q_b", "q_c", "q_d", "remark");
                item.addProperty("answer", str(done.getAsJsonObject("answers"), str(o, "id")));
                item.addProperty("p_answer", str(o, "answer"));
                list.add(item);
            }
            JsonObject b = new JsonObject();
            b.add("exam_info", list);
            return AppServer.ok(b);
        });
    }

    private static JsonObject answer(AppServer s, JsonObject exam, JsonObject user) {
        for (JsonObject a : where(s, "exam_answers", a -> str(a, "exam_id").equals(str(exam, "id")))) {
            if (str(a, "userid").equals(str(user, "userid"))) {
                return a;
            }
        }
        return null;
    }

    /** When the user first fetched the room's study questions, or null. */
    private static JsonObject study(AppServer s, JsonObject exam, JsonObject user) {
        for (JsonObject st : where(s, "exam_studies", st -> str(st, "exam_id").equals(str(exam, "id")))) {
            if (str(st, "userid").equals(str(user, "userid"))) {
                return st;
            }
        }
        return null;
    }

    /** Whether the room's study time (train_time, seconds) has passed since the user began studying. */
    private static boolean studied(AppServer s, JsonObject exam, JsonObject user) {
        JsonObject st = study(s, exam, user);
        return st != null && ServiceApi.seconds() - st.get("start").getAsLong() >= Long.parseLong(str(exam, "train_time"));
    }

    /** Whether now lies between the room's stime and etime ("yyyy-MM-dd HH:mm"). */
    private static boolean open(JsonObject exam) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date now = new Date();
            return !now.before(f.parse(str(exam, "stime"))) && !now.after(f.parse(str(exam, "etime")));
        } catch (ParseException e) {
            return false;
        }
    }

    private static JsonObject result(JsonObject exam, JsonObject a) {
        int score = a.get("cj").getAsInt();
        JsonObject info = pick(a, "time", "cj", "price", "zq_num", "ord");
        info.addProperty("title", str(exam, "title"));
        info.addProperty("num", String.valueOf(exam.getAsJsonArray("questions").size()));
        info.addProperty("level", score >= 90 ? "优秀" : score >= 75 ? "良好" : score >= 60 ? "及格" : "不及格");
        JsonObject b = new JsonObject();
        b.add("exam_info", info);
        return AppServer.ok(b);
    }
}
