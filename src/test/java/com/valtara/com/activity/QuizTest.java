/*
 * Drives the exam flow end to end against the in-process test server: a category lists exam rooms,
 * a room decides whether the signed-in taker may enter, and an answered exam is scored and shown
 * with its analysis. Each test opens screens one at a time with open and checks the intent a
 * screen started with next. Room state lives in the server store, whose rows the helpers read or
 * rewrite directly. Study time is not waited out; studyTimePasses moves the recorded study start
 * back instead, so a test must open the study screen for an exam before calling it.
 */
package com.valtara.com.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valtara.com.AppTest;
import com.valtara.com.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static com.valtara.com.AppTestSupport.await;
import static com.valtara.com.AppTestSupport.idle;
import static com.valtara.com.AppTestSupport.next;
import static com.valtara.com.AppTestSupport.open;
import static com.valtara.com.AppTestSupport.server;
import static com.valtara.com.AppTestSupport.texts;
import static com.valtara.com.activity.CertificationTest.click;
import static com.valtara.com.activity.CertificationTest.signInAs;
import static com.valtara.com.activity.CertificationTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class QuizTest extends AppTest {

    /** A seeded user who has taken no exam. */
    private static final String TAKER = "13800000060";

    /**
     * Every exam-room screen is opened the same way, keyed only by the exam_id extra, so a test
     * can reopen a room after changing server state and see the new decision.
     */
    private static ExaRoomDetailsActivity room(String examId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExaRoomDetailsActivity.class);
        return open(ExaRoomDetailsActivity.class, intent.putExtra("exam_id", examId));
    }

    /** The list row at a position, laid out and on screen. */
    private static View row(RecyclerView list, int position) {
        // The list only lays out rows near the visible area, so the row must be scrolled to and
        // then awaited before findViewByPosition can return it.
        list.scrollToPosition(position);
        await(() -> list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void categoryListsItsExamRoomsWhichNeedASignIn() {
        MainActivity main = open(MainActivity.class);
        ((RadioGroup) main.findViewById(R.id.rg_main)).getChildAt(3).performClick();
        // Gives the tab's list time to load from the server before the grid is read.
        idle(1000);
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.rv_fragment_social_sty);
        // Grid row 1 is the category whose topics are expected to carry type "2".
        row(grid, 1).performClick();
        Intent topics = next(main);
        assertEquals("2", topics.getStringExtra("type"));

        TopicListActiivity list = open(TopicListActiivity.class, topics);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.swipe_target);
        assertTrue(texts(list).toString(), texts(list).containsAll(Arrays.asList("劳动合同常识测试", "社保缴纳小测验")));
        // The first tap is made as a guest, so the expected next screen is the sign-in screen
        // rather than a room.
        row(rows, 0).performClick();
        assertEquals(LoginActivity.class.getName(), next(list).getComponent().getClassName());
        signInAs(TAKER);
        // The same row tapped again after signing in opens the room for exam_id "2".
        row(rows, 0).performClick();
        Intent room = next(list);
        assertEquals(ExaRoomDetailsActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("2", room.getStringExtra("exam_id"));
    }

    @Test
    public void examRoomLetsInOnlyWithPrizeMoneyInTimeAndWithItsPassword() {
        signInAs(TAKER);
        ExaRoomDetailsActivity room = room("1");
        assertTrue(texts(room).containsAll(Arrays.asList("婚姻家庭法知识竞赛", "300元", "法治在线")));
        // The study button opens the study screen directly, with none of the entry checks the test
        // button makes.
        click(room, R.id.btn_learn_now);
        assertEquals(AnswerTestActivity.class.getName(), next(room).getComponent().getClassName());

        // Room "3" is refused for its prize money, before any study-time check is reached.
        room = room("3");
        click(room, R.id.btn_test_now);
        assertEquals("考场奖金不足", toast());
        // An ended room stays closed, even after study.
        studyLongEnough("6");
        // Room "6" is refused with the study-time toast even though its study time was moved back.
        room = room("6");
        click(room, R.id.btn_test_now);
        assertEquals("您的学习时间不足哦", toast());

        studyLongEnough("4");
        room = room("4");
        click(room, R.id.btn_test_now);
        // Room "4" passes the study check and asks for a password in a dialog; the same dialog is
        // reused for the second attempt.
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.passwordInputView)).setText("316");
        password.findViewById(R.id.determine).performClick();
        assertEquals("密码错误", toast());
        ((EditText) password.findViewById(R.id.passwordInputView)).setText("315");
        // Only the matching password lets the room start the exam screen.
        password.findViewById(R.id.determine).performClick();
        assertEquals(AnswerExamActivity.class.getName(), next(room).getComponent().getClassName());
    }

    @Test
    public void studyThenTakeTheExamWhichTheServerScores() {
        signInAs(TAKER);
        // Opening the study screen is what gives the taker a study start for exam "2" on the
        // server; studyTimePasses below needs that row.
        Intent study = new Intent(RuntimeEnvironment.getApplication(), AnswerTestActivity.class).putExtra("exam_id", "2");
        AnswerTestActivity learn = open(AnswerTestActivity.class, study);
        assertTrue(texts(learn).toString(), texts(learn).contains("1.用人单位自用工之日起多久内应订立书面劳动合同?"));

        // The room stays closed until the study time (train_time) has passed since studying began.
        ExaRoomDetailsActivity room = room("2");
        click(room, R.id.btn_test_now);
        assertEquals("您的学习时间不足哦", toast());
        // Moves the start back by exactly train_time, which is just enough for the next attempt to
        // be let in.
        studyTimePasses("2");
        room = room("2");
        click(room, R.id.btn_test_now);
        // Reopening the room is required, since the earlier screen already gave its refusal.
        AnswerExamActivity exam = open(AnswerExamActivity.class, next(room));
        RecyclerView questions = (RecyclerView) exam.findViewById(R.id.rv_hor_answer_act);
        // Submitting from the last question with nothing answered is refused with a toast and the
        // exam stays open.
        row(questions, 2).findViewById(R.id.submit_test).performClick();
        assertEquals("亲，请答完题，在提交！", toast());
        // 201 and 203 are answered right (A, D), 202 wrong (B instead of A).
        int[] picks = {R.id.ll_a, R.id.ll_b, R.id.ll_d};
        // Row i gets picks[i], so rows 0, 1 and 2 receive A, B and D.
        for (int i = 0; i < picks.length; i++) {
            row(questions, i).findViewById(picks[i]).performClick();
        }
        // Swiped to the last question, 下一题 says it is the last.
        row(questions, 2).findViewById(R.id.next_ques).performClick();
        assertEquals("已是最后一题", toast());
        // Lets the toast from the next-question press settle before the real submit.
        idle(100);
        row(questions, 2).findViewById(R.id.submit_test).performClick();
        // A successful submit finishes the exam screen; waiting for that ensures the result intent
        // has been started.
        await(exam::isFinishing);

        ExamResultActivity result = open(ExamResultActivity.class, next(exam));
        // Two of three answers right is expected to show 67分 with 3题 asked and 2题 correct, a pass,
        // and a 20法币 reward.
        assertTrue(texts(result).toString(), texts(result).containsAll(Arrays.asList("67分", "20法币", "3题", "2题", "及格")));
        // The reward is checked on the server too, in the taker's user row (userid "60").
        assertEquals(20, user("60").get("coin").getAsInt());
        click(result, R.id.question_analysis);
        QuestionAnalysisActivity analysis = open(QuestionAnalysisActivity.class, next(result));
        RecyclerView answers = (RecyclerView) analysis.findViewById(R.id.rv_hor_answer_act);
        // Row 0 was answered right; row 1 was answered B and is expected to name A as the right
        // answer.
        assertTrue(texts(row(answers, 0)).contains("回答正确"));
        assertTrue(texts(row(answers, 1)).contains("回答错误（正确答案A）"));

        // Once the exam is scored, the same room refuses a second attempt.
        room = room("2");
        click(room, R.id.btn_test_now);
        assertEquals("你已经考过了", toast());
    }

    /**
     * Opens the study screen first so the server holds a study row for the exam, then ages it.
     */
    private static void studyLongEnough(String examId) {
        open(AnswerTestActivity.class, new Intent(RuntimeEnvironment.getApplication(), AnswerTestActivity.class)
                .putExtra("exam_id", examId));
        studyTimePasses(examId);
    }

    /** Moves the taker's study start on the server back by the room's study time. */
    private static void studyTimePasses(String examId) {
        // Holds the store's monitor while rewriting, so code that also synchronizes on the store
        // waits until every matching row is shifted.
        synchronized (server().store) {
            // The room's required study time, in the same units as the study start it is
            // subtracted from.
            long trainTime = server().store.find("exams", "id", examId).get("train_time").getAsLong();
            for (JsonElement e : server().store.list("exam_studies")) {
                JsonObject study = e.getAsJsonObject();
                // Only rows for this exam and for the taker's userid "60" are changed; other
                // takers' study rows stay as they are.
                if (examId.equals(study.get("exam_id").getAsString()) && "60".equals(study.get("userid").getAsString())) {
                    // For example, a start of 1000 with train_time 600 becomes 400, so the study
                    // time counts as already passed.
                    study.addProperty("start", study.get("start").getAsLong() - trainTime);
                }
            }
        }
    }

    /**
     * Reads the user row straight from the server store, for balances the screens may not show.
     */
    private static JsonObject user(String userid) {
        return server().store.find("users", "userid", userid);
    }
}
