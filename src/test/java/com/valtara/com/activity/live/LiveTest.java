/*
 * Covers live rooms seen from the live tab: when a video room may be entered, chat that reaches
 * the room's IM group, gifts that need coins or a sign-in, text-live rooms, and the anchor's push
 * screen. Rooms are added straight to the server store with times relative to now, and their IM
 * group ids derive from the new id, so a test can check the same group through groupLines. Screens
 * are found by their texts with row, and a gift that lacks coins leads to the recharge screen,
 * whose result the test feeds back by hand.
 */
package com.valtara.com.activity.live;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.valtara.com.AppTest;
import com.valtara.com.R;
import com.valtara.com.activity.LoginActivity;
import com.valtara.com.activity.MainActivity;
import com.valtara.com.activity.RechargeActivity;
import com.valtara.com.activity.livepush.LivePushActivity;
import com.valtara.com.activity.livepush.pushutils.beautysetting.BeautyDialog;

import ijkvideoplayer.video.SampleVideo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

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

/** A tall screen, so that the room list shows every room. */
@Config(qualifiers = "h2000dp")
public class LiveTest extends AppTest {

    /** Adds a room to the server that starts and ends the given seconds from now; returns its nowid. */
    private static String room(String title, long from, long to) {
        // Server room times are in seconds, so the clock is cut down from milliseconds.
        long now = System.currentTimeMillis() / 1000;
        String id = server().store.newId();
        JsonObject r = new JsonObject();
        // room_id is "t" plus the id and groupId is "tg" plus the id; tests later rebuild these to
        // look in the IM group and in the viewer list.
        for (String[] kv : new String[][]{{"nowid", id}, {"cate_id", "1"}, {"room_id", "t" + id}, {"groupId", "tg" + id},
                {"title", title}, {"zb_userid", "3"}, {"cover", ""}, {"playRtmp", "rtmp://live.example/app/t" + id}, {"ad", ""}}) {
            r.addProperty(kv[0], kv[1]);
        }
        // For example, from -600 and to 3600 give a room that began ten minutes ago and ends in an
        // hour.
        r.addProperty("stime", now + from);
        r.addProperty("etime", now + to);
        r.addProperty("oknum", 0);
        // Appended to the seeded rooms; the tall screen config keeps it visible in the list.
        server().store.list("liverooms").add(r);
        return id;
    }

    /** The live tab of a fresh main screen, its lists loaded. */
    private static MainActivity liveTab() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_live);
        // Gives both live lists time to load from the server.
        idle(1500);
        return main;
    }

    /** Taps the cover of the room row with the given title. */
    private static void tapRoom(MainActivity main, String title) {
        View row = row(main.getWindow().getDecorView(), title);
        assertNotNull(title + " in " + texts(main), row);
        // The cover image is the part of a row that reacts to a tap.
        row.findViewById(R.id.img_nowList).performClick();
        // The room check and any toast happen on the main looper, so the test idles before reading
        // them.
        idle(300);
    }

    /** The row of a shown list whose texts include the given one. */
    private static View row(View root, String text) {
        // Only direct children of a shown RecyclerView count as rows; lists on hidden pages are
        // skipped.
        if (root instanceof RecyclerView && root.isShown()) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        // Searches depth-first through every child, so the first matching row in view-tree order
        // wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no shown list holds the text; tapRoom asserts on that.
        return null;
    }

    /** The text lines the IM group holds, oldest first. */
    private static List<String> groupLines(String groupId) {
        final List<String> lines = new ArrayList<>();
        // Asks the IM SDK for up to 50 messages of the group and collects them in the callback.
        TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId).getMessage(50, null,
                new TIMValueCallBack<List<TIMMessage>>() {
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess(List<TIMMessage> msgs) {
                        for (TIMMessage m : msgs) {
                            // Only the first element of each message is looked at, and only text
                            // elements are kept.
                            if (m.getElement(0) instanceof TIMTextElem) {
                                // Inserting at the front reverses the order in which the callback
                                // delivers the messages.
                                lines.add(0, ((TIMTextElem) m.getElement(0)).getText());
                            }
                        }
                    }
                });
        // The list is read after getMessage returns, so only lines the callback has already added
        // are included.
        return lines;
    }

    /** Shrinks the visible frame as an opening keyboard does; the text box and 发送 then have room. */
    private static void keyboardUp(android.app.Activity room) {
        Display display = ShadowDisplay.getDefaultDisplay();
        // Cuts 800 pixels from the display height, the way an opening keyboard shrinks the visible
        // frame.
        shadowOf(display).setHeight(display.getHeight() - 800);
        // The new height takes effect only once the window is laid out again.
        room.getWindow().getDecorView().requestLayout();
        idle(300);
        assertTrue(room.findViewById(R.id.send).isShown());
        // The send button and the text box must both have width, or their clicks would not act as
        // a user's would.
        assertTrue(room.findViewById(R.id.send).getWidth() > 0 && room.findViewById(R.id.edt_content).getWidth() > 0);
    }

    private static <T extends android.app.Activity> T openNext(android.app.Activity from, Class<T> cls) {
        // Fails here with a clear message when the screen started nothing or the wrong screen.
        Intent intent = next(from);
        assertNotNull(intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    @Test
    public void liveTabOpensALiveRoomAndATextLiveRoom() {
        // This room started ten minutes ago, so it opens straight into playback.
        room("正在开庭", -600, 3600);
        MainActivity main = liveTab();
        assertTrue(texts(main).contains("晚间财经说"));
        tapRoom(main, "正在开庭");
        LivePlayActivity playing = openNext(main, LivePlayActivity.class);
        assertTrue(texts(playing).contains("正在开庭"));
        // A running room shows no countdown.
        assertFalse(texts(playing).toString().contains("距离直播开始还有"));

        ((ViewPager) main.findViewById(R.id.vp_live)).setCurrentItem(1);
        idle(500);
        // Page 1 of the live pager holds the text-live list, where a whole row reacts to a tap.
        row(main.getWindow().getDecorView(), "今日两市成交概览").performClick();
        VidePlayActivity room = openNext(main, VidePlayActivity.class);
        assertTrue(texts(room).contains("今日两市成交概览"));
    }

    @Test
    public void aRoomOpensOnlyFromAnHourBeforeItsStartUntilItsEnd() {
        // The room ended an hour ago.
        room("已结束的庭审", -7200, -3600);
        // 7260 seconds is two hours and one minute ahead, beyond the one-hour window.
        room("两小时后开播", 7260, 10800);
        // Ten minutes ahead is inside the hour, so this room opens.
        room("十分钟后开播", 600, 4200);
        MainActivity main = liveTab();

        tapRoom(main, "已结束的庭审");
        // A refused room starts no screen and only shows a toast.
        assertNull(next(main));
        assertEquals("直播已结束", ShadowToast.getTextOfLatestToast());
        tapRoom(main, "两小时后开播");
        assertNull(next(main));
        // Two hours and one minute ahead is expected to be announced as 2小时.
        assertEquals("距离直播开始还有2小时", ShadowToast.getTextOfLatestToast());
        // Within the hour the room opens on a countdown.
        tapRoom(main, "十分钟后开播");
        LivePlayActivity waiting = openNext(main, LivePlayActivity.class);
        assertTrue(texts(waiting).toString(), texts(waiting).toString().contains("距离直播开始还有"));
    }

    @Test
    public void aViewerChatsIntoTheRoomAndIsSentToRechargeForAGift() {
        // An empty wallet, whatever other tests recharged.
        server().store.find("users", "userid", "1").addProperty("coin", 0);
        // Chat and gifts need a signed-in viewer.
        signIn();
        String id = room("周末法律夜话", -600, 3600);
        MainActivity main = liveTab();
        tapRoom(main, "周末法律夜话");
        // Built with a controller rather than open, so the test can run pause, stop and destroy at
        // the end.
        ActivityController<LivePlayActivity> screen = Robolectric.buildActivity(LivePlayActivity.class, next(main)).setup();
        idle(500);
        LivePlayActivity play = screen.get();
        // Alone in the room.
        assertTrue(texts(play).toString(), texts(play).contains("1人参与"));

        // Without the shrunk frame, the text box and send button would not have room to be used.
        keyboardUp(play);
        type(play, R.id.edt_content, "请问租房押金不退怎么办");
        click(play, R.id.send);
        idle(300);
        assertTrue(texts(play.findViewById(R.id.swipe_target)).contains("请问租房押金不退怎么办"));
        // The line sent must reach the room's IM group, the only line there.
        assertEquals("[请问租房押金不退怎么办]", groupLines("tg" + id).toString());
        // Another viewer's line comes into the list.
        TIMMessage line = new TIMMessage();
        TIMTextElem text = new TIMTextElem();
        text.setText("可以先发律师函");
        line.addElement(text);
        // Feeds a message into the same group as if another viewer sent it, so the room's listener
        // puts it in the list.
        TIMManager.getInstance().getConversation(TIMConversationType.Group, "tg" + id).receiveForTest(line, "u4", "晨读者");
        idle(300);
        assertTrue(texts(play.findViewById(R.id.swipe_target)).contains("可以先发律师函"));

        click(play, R.id.imgv_gift);
        idle(300);
        // The gift panel is a popup window, so it is read from the application's latest popup.
        PopupWindow gifts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(texts(gifts.getContentView()).contains("0法币"));
        gifts.getContentView().findViewById(R.id.award_btn).performClick();
        // With a zero balance, the award button is refused with a dialog that offers a recharge.
        AlertDialog refusal = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(refusal.getWindow().getDecorView()).contains("余额不足,是否去充值?"));
        refusal.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        // The recharge screen answers the new balance to request 1111.
        ShadowActivity.IntentForResult started;
        // Skips other screens started for a result until the recharge request with code 1111 is
        // found.
        do {
            started = shadowOf(play).getNextStartedActivityForResult();
        } while (started != null && started.requestCode != 1111);
        assertEquals(RechargeActivity.class.getName(), started.intent.getComponent().getClassName());
        // Recharged, the gift is booked to the room watched.
        server().store.find("users", "userid", "1").addProperty("coin", 1000);
        // Both the server balance and the result say 1000, so the room's view of the balance
        // matches the server.
        shadowOf(play).receiveResult(started.intent, 2222, new Intent().putExtra("balance", "1000"));
        gifts.getContentView().findViewById(R.id.award_btn).performClick();
        idle(800);
        // The newest reward row must name the room being watched.
        JsonObject reward = server().store.list("rewards").get(server().store.list("rewards").size() - 1).getAsJsonObject();
        assertEquals(id, reward.get("now_id").getAsString());

        // Closing the room screen must remove the viewer from the server.
        screen.pause().stop().destroy();
        idle(500);
        // The room_id is matched with its quotes, so a room whose id merely starts with the same
        // text does not count.
        assertFalse("left the room", server().store.list("room_viewers").toString().contains("\"t" + id + "\""));
    }

    @Test
    public void aRoomWithNoGiftsOpensAndSaysSoAtTheGiftButton() {
        JsonArray gifts = server().store.list("gifts");
        // A copy of the seeded gifts, restored in finally so later tests still have them.
        JsonArray saved = gifts.deepCopy();
        try {
            // Empties the list in place, since the server keeps reading this same array.
            while (gifts.size() > 0) {
                gifts.remove(0);
            }
            signIn();
            room("没有礼物的直播", -600, 3600);
            MainActivity main = liveTab();
            tapRoom(main, "没有礼物的直播");
            LivePlayActivity play = openNext(main, LivePlayActivity.class);
            click(play, R.id.imgv_gift);
            assertEquals("没有礼物", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restores the gifts even when an assertion fails.
            gifts.addAll(saved);
        }
    }

    @Test
    public void aGuestIsSentToSignInToChatOrGiveGifts() {
        // No sign-in: the viewer is a guest.
        String id = room("访客也能看的直播", -600, 3600);
        MainActivity main = liveTab();
        tapRoom(main, "访客也能看的直播");
        LivePlayActivity play = openNext(main, LivePlayActivity.class);
        type(play, R.id.edt_content, "游客发言");
        click(play, R.id.send);
        idle(300);
        // A guest's send opens the sign-in screen instead of sending.
        assertEquals(LoginActivity.class.getName(), next(play).getComponent().getClassName());
        assertFalse(texts(play.findViewById(R.id.swipe_target)).contains("游客发言"));
        // Nothing reached the IM group either.
        assertTrue(groupLines("tg" + id).isEmpty());
        // The gift button sends a guest to sign in as well.
        click(play, R.id.imgv_gift);
        assertEquals(LoginActivity.class.getName(), next(play).getComponent().getClassName());
    }

    @Test
    public void aTextLiveRoomChatReachesItsGroup() {
        signIn();
        MainActivity main = liveTab();
        ((ViewPager) main.findViewById(R.id.vp_live)).setCurrentItem(1);
        idle(500);
        // The text-live room's intent carries its groupId, read below to check the group.
        row(main.getWindow().getDecorView(), "今日两市成交概览").performClick();
        Intent intent = next(main);
        VidePlayActivity room = open(VidePlayActivity.class, intent);
        keyboardUp(room);
        type(room, R.id.edt_content, "今天成交量放大了");
        click(room, R.id.send);
        idle(300);
        assertTrue(texts(room.findViewById(R.id.swipe_target)).contains("今天成交量放大了"));
        // The line sent is looked up in the group named by the intent's groupId.
        assertTrue(groupLines(intent.getStringExtra("groupId")).contains("今天成交量放大了"));
    }

    @Test
    public void aTextLiveRoomPlaysAndBooksAGiftToItsRoomAfterARecharge() {
        // An empty wallet, so the first gift press is refused and leads to recharge.
        server().store.find("users", "userid", "1").addProperty("coin", 0);
        signIn();
        MainActivity main = liveTab();
        ((ViewPager) main.findViewById(R.id.vp_live)).setCurrentItem(1);
        idle(500);
        row(main.getWindow().getDecorView(), "今日两市成交概览").performClick();
        VidePlayActivity room = open(VidePlayActivity.class, next(main));
        SampleVideo player = (SampleVideo) room.findViewById(R.id.av_root_view);
        // Pressing start should set the text-live room's video playing.
        player.getStartButton().performClick();
        assertTrue(player.isPlaying());

        click(room, R.id.imgv_gift);
        idle(300);
        PopupWindow gifts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        gifts.getContentView().findViewById(R.id.award_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        ShadowActivity.IntentForResult started;
        // Skips started screens until the recharge request with code 1111.
        do {
            started = shadowOf(room).getNextStartedActivityForResult();
        } while (started != null && started.requestCode != 1111);
        server().store.find("users", "userid", "1").addProperty("coin", 1000);
        // The result's balance matches the server's new balance.
        shadowOf(room).receiveResult(started.intent, 2222, new Intent().putExtra("balance", "1000"));
        // The gift panel shows the new balance once the result arrives.
        assertTrue(texts(gifts.getContentView()).contains("1000财币"));
        gifts.getContentView().findViewById(R.id.award_btn).performClick();
        idle(800);
        JsonObject reward = server().store.list("rewards").get(server().store.list("rewards").size() - 1).getAsJsonObject();
        // The gift is expected to be booked to now_id "4".
        assertEquals("4", reward.get("now_id").getAsString());
    }

    @Test
    public void anAnchorBroadcastsChatsAndSetsBeauty() {
        // Broadcasting needs a signed-in user.
        signIn();
        // A text-live room watched and closed before broadcasting.
        MainActivity main = liveTab();
        ((ViewPager) main.findViewById(R.id.vp_live)).setCurrentItem(1);
        idle(500);
        row(main.getWindow().getDecorView(), "今日两市成交概览").performClick();
        Intent watched = next(main);
        // Watching a text-live room first gives a group to check that the anchor's messages don't
        // reach.
        Robolectric.buildActivity(VidePlayActivity.class, watched).setup().pause().stop().destroy();
        // The broadcast entry is on the 我的 tab.
        click(main, R.id.rb_me);
        idle(1000);
        click(main, R.id.tv_ILive);
        LivePushActivity push = openNext(main, LivePushActivity.class);
        // The flash answers only once the push has started (there is no rear camera here).
        click(push, R.id.flash_btn);
        idle(100);
        // With no push started yet, the flash button only asks to switch to the rear camera.
        assertEquals("请切换后摄像头", ShadowToast.getTextOfLatestToast());

        // The anchor's message input opens a dialog whose confirm button sends the text.
        click(push, R.id.btn_message_input);
        idle(100);
        Dialog input = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) input.findViewById(R.id.et_input_message)).setText("欢迎来到直播间");
        input.findViewById(R.id.confrim_btn).performClick();
        idle(300);
        assertTrue(texts(push.findViewById(R.id.im_msg_listview)).contains("欢迎来到直播间"));
        // The anchor's message shows in the push screen but does not reach the watched room's
        // group.
        assertFalse(groupLines(watched.getStringExtra("groupId")).contains("欢迎来到直播间"));

        click(push, R.id.beauty_btn);
        idle(300);
        // The beauty panel is added as a fragment under an empty tag.
        assertTrue(push.getFragmentManager().findFragmentByTag("") instanceof BeautyDialog);
        click(push, R.id.btn_close);
        // Closing finishes the push screen.
        assertTrue(push.isFinishing());
    }

    @Test
    public void aGuestCannotBroadcastAndLeavesCleanly() {
        // Called before the screen is built; its return value is not kept.
        server();
        // No sign-in: the push screen is opened by a guest.
        ActivityController<LivePushActivity> screen = Robolectric.buildActivity(LivePushActivity.class).setup();
        idle(500);
        click(screen.get(), R.id.flash_btn);
        idle(100);
        // A guest's flash tap shows no toast.
        assertNull("no push, no flash", ShadowToast.getTextOfLatestToast());
        // The controller runs the full teardown, so the test can check the screen ends up
        // destroyed.
        screen.pause().stop().destroy();
        assertTrue(screen.get().isDestroyed());
    }
}
