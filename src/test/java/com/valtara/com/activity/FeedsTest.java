/*
 * Drives the main screen's bottom tabs and the screens they lead to: inline feed players, follows,
 * favourites, the stock watch list and goods. Each test state is checked against the test server's
 * store. A test opens MainActivity through tab, which clicks a bottom RadioGroup child by index
 * and waits, then acts through view helpers that match only shown views. Store reads and writes
 * are wrapped in synchronized blocks on the store, and has and remove look only at rows whose
 * userid is 1. click, withText and find are package-visible static helpers.
 */
package com.valtara.com.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valtara.com.AppTest;
import com.valtara.com.R;

import java.time.Duration;

import ijkvideoplayer.video.SampleVideo;
import ijkvideoplayer.video.StandardIJKVideoPlayer;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.valtara.com.AppTestSupport.await;
import static com.valtara.com.AppTestSupport.idle;
import static com.valtara.com.AppTestSupport.next;
import static com.valtara.com.AppTestSupport.open;
import static com.valtara.com.AppTestSupport.server;
import static com.valtara.com.AppTestSupport.signIn;
import static com.valtara.com.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video, legal-education, media, favourites, stock and goods feeds. */
@Config(qualifiers = "w360dp-h780dp")
public class FeedsTest extends AppTest {

    @Test
    public void discoveryTabListsVideosAndOpensThePlayer() {
        // The second bottom tab, whose first row is video 103.
        MainActivity main = tab(1);
        assertTrue(texts(main).contains("早盘观察:主要指数小幅震荡"));
        // Starting the inline player counts a play, on screen and on the server.
        TextView plays = (TextView) find(main.getWindow().getDecorView(), R.id.tv_playcount);
        int before = hits("103");
        ((ijkvideoplayer.video.SampleVideo) find(main.getWindow().getDecorView(), R.id.video_item_player))
                .getStartButton().performClick();
        // The on-screen count rises at once on start, while the stored hits rise only after the
        // request, hence await for the store.
        assertEquals(String.valueOf(before + 1), plays.getText().toString());
        assertTrue(await(() -> hits("103") == before + 1));
        // The whole-column entry must start the player for the same video.
        find(main.getWindow().getDecorView(), R.id.ll_wholecolumn).performClick();
        Intent play = next(main);
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("103", play.getStringExtra("vid"));
    }

    @Test
    public void aPausedFeedVideoResumesInTheRowShown() {
        MainActivity main = tab(1);
        RecyclerView list = (RecyclerView) find(main.getWindow().getDecorView(), R.id.swipe_target);
        // The player in the row at adapter position 0.
        SampleVideo player = (SampleVideo) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.video_item_player);
        player.getStartButton().performClick();
        // Pausing stores the play time in the row, which is bound again.
        player.getStartButton().performClick();
        idle(1000);
        SampleVideo shown = (SampleVideo) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.video_item_player);
        // After the rebind the thumbnail stays hidden, so the row keeps showing the paused video.
        assertFalse(shown.getmThumbImageView().isShown());
        shown.getStartButton().performClick();
        idle(1000);
        shown = (SampleVideo) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.video_item_player);
        // Starting again must resume in the row now shown, with the thumbnail still hidden.
        assertTrue(shown.isPlaying());
        assertFalse(shown.getmThumbImageView().isShown());
    }

    @Test
    public void aVipVideoStopsAfterItsPreviewForAUserWithoutVip() {
        signIn();
        MainActivity main = tab(1);
        RecyclerView list = (RecyclerView) find(main.getWindow().getDecorView(), R.id.swipe_target);
        // The fifth row is video 105, a VIP video; the seeded user has bought no VIP.
        list.scrollToPosition(4);
        assertTrue(await(() -> list.getLayoutManager().findViewByPosition(4) != null));
        SampleVideo player = (SampleVideo) list.getLayoutManager().findViewByPosition(4).findViewById(R.id.video_item_player);
        assertEquals("一季度经济数据解读", player.getTitleTextView().getText().toString());
        player.getStartButton().performClick();
        // The main looper is advanced to one second before the preview limit, and the video must
        // still be playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StandardIJKVideoPlayer.VIP_PREVIEW_MS - 1000));
        assertTrue(player.isPlaying());
        // The last second crosses the limit, which stops playback and brings back the thumbnail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(player.isPlaying());
        assertTrue(player.getmThumbImageView().isShown());
    }

    @Test
    public void followingFromTheFeedNeedsLoginThenOpensTheAccountList() {
        MainActivity main = tab(1);
        // As a guest, the follow button starts the login screen.
        click(main, R.id.tv_subscribe);
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());

        signIn();
        // Removes user 1's follow of account 2 from the store, so the button starts as 关注 whatever
        // earlier tests did.
        remove("subs", "mt_id", "2");
        // MainActivity is opened again after sign-in, so the row binds with the signed-in state.
        main = tab(1);
        // The first row is video 103 of media account 2.
        TextView button = (TextView) find(main.getWindow().getDecorView(), R.id.tv_subscribe);
        assertEquals("关注", button.getText().toString());
        button.performClick();
        // The wait covers both the stored row and the button's new label.
        assertTrue(await(() -> follows("2") && "已关注".equals(button.getText().toString())));
        // Following opens the row's list of accounts, each with its own follow button (法治在线 first).
        TextView first = (TextView) find(main.findViewById(R.id.rv_subscribe_list), R.id.subcirbe_btn);
        // The expected label is derived from the store: 取消关注 when already followed, 关注 otherwise.
        boolean before = follows("1");
        assertEquals(before ? "取消关注" : "关注", first.getText().toString());
        first.performClick();
        // The first click flips both the store and the label; the second restores the store.
        assertTrue(await(() -> follows("1") != before && (before ? "关注" : "取消关注").equals(first.getText().toString())));
        first.performClick();
        assertTrue(await(() -> follows("1") == before));
    }

    @Test
    public void socialTabOpensTheQuizListOfACategory() {
        MainActivity main = tab(3);
        assertTrue(texts(main).contains("租房合同签订前要注意什么"));
        // Clicking a category name opens the quiz list of that category, carrying its type as a
        // string extra.
        click(main, "劳动就业");
        Intent topics = next(main);
        assertEquals(TopicListActiivity.class.getName(), topics.getComponent().getClassName());
        assertEquals("2", topics.getStringExtra("type"));
    }

    @Test
    public void myFollowsOpenTheMediaPageWhereFollowingToggles() {
        signIn();
        // Index 6 of the bottom group leads to the user's own page.
        MainActivity main = tab(6);
        main.findViewById(R.id.rl_subscribe).performClick();
        Activity mine = open(MySubscribeActivity.class, next(main));
        // The first shown account name of the follow list is clicked, and its mt_id is read from
        // the started intent.
        String name = ((TextView) find(mine.getWindow().getDecorView(), R.id.media_name)).getText().toString();
        click(mine, name);
        Intent intent = next(mine);
        String mtId = intent.getStringExtra("mt_id");
        Activity page = open(SubcribeDetailActivity.class, intent);
        assertTrue(texts(page).contains(name));
        TextView follow = (TextView) page.findViewById(R.id.subcribe);
        assertEquals("已关注", follow.getText().toString());
        follow.performClick();
        // Unfollowing removes user 1's row and changes the label, and following again restores
        // both.
        assertTrue(await(() -> !follows(mtId) && "关注".equals(follow.getText().toString())));
        follow.performClick();
        assertTrue(await(() -> follows(mtId) && "已关注".equals(follow.getText().toString())));
    }

    @Test
    public void favouritesEditModeRemovesTheTickedVideos() {
        signIn();
        // The extra favourite is added under the store's lock.
        synchronized (server().store) {
            server().store.list("favs").add(fav("113"));
        }
        MainActivity main = tab(6);
        main.findViewById(R.id.collection).performClick();
        Activity favs = open(NewMyCollectiionActivity.class, next(main));
        assertTrue(texts(favs).contains("直播回看:邻里纠纷调解现场"));
        // The title bar's right button enters edit mode, where rows can be ticked.
        favs.findViewById(R.id.title_right_btn).performClick();
        idle(100);
        // Nothing ticked: only the warning, and nothing is removed.
        favs.findViewById(R.id.del_btn).performClick();
        idle(800);
        assertEquals("请先选择取消收藏的item", ShadowToast.getTextOfLatestToast());
        assertTrue(hasFav("113"));
        // Ticking a row updates the delete label with the number ticked.
        click(favs, "直播回看:邻里纠纷调解现场");
        assertEquals("删除(1)", ((TextView) favs.findViewById(R.id.del_btn)).getText().toString());
        favs.findViewById(R.id.del_btn).performClick();
        // Deleting removes the row from the store and from the screen, then shows a toast.
        assertTrue(await(() -> !hasFav("113") && !texts(favs).contains("直播回看:邻里纠纷调解现场")));
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stockScreenFromTheHomeIndexStripShowsIndicesAndTheWatchList() {
        signIn();
        MainActivity main = tab(0);
        // The index strip on the home starts the stock screen, which is opened with that intent.
        main.findViewById(R.id.index_linearlayout).performClick();
        Activity stocks = open(StockActivity.class, next(main));
        // The screen must show an index name, its value and its change, and a stock from the watch
        // list.
        assertTrue(texts(stocks).containsAll(java.util.Arrays.asList("上证指数", "3104.82", "-0.21%", "浦江银行")));
    }

    @Test
    public void searchAddsAStockToTheWatchListAndALongPressDeletesIt() {
        signIn();
        Activity stocks = open(StockActivity.class);
        stocks.findViewById(R.id.ll_addstock).performClick();
        SeachStockActivity search = open(SeachStockActivity.class, next(stocks));
        // A hot stock added from the list shown before typing stays added when its row is bound again.
        RecyclerView hot = (RecyclerView) search.findViewById(R.id.rv_search_hot);
        // The test waits until the hot list has bound the row with this name.
        assertTrue(await(() -> withText(hot, "平衡保险") != null));
        // findContainingItemView maps the name to its row, whose add icon is then clicked.
        find(hot.findContainingItemView(withText(hot, "平衡保险")), R.id.iv_add).performClick();
        assertTrue(await(() -> watches("601318")));
        // Rebinding every row shows the added state is read from stored data, not kept in the old
        // view.
        hot.getAdapter().notifyDataSetChanged();
        idle(100);
        assertTrue(texts(hot.findContainingItemView(withText(hot, "平衡保险"))).contains("已添加"));
        ((TextView) search.findViewById(R.id.edt_search_content)).setText("新能");
        assertTrue(await(() -> texts(search.findViewById(R.id.fl)).contains("新能电池")));
        // The first shown add icon in the results is the one for the matching stock.
        find(search.findViewById(R.id.fl), R.id.iv_add).performClick();
        assertTrue(await(() -> watches("300750") && texts(search.findViewById(R.id.fl)).contains("已添加")));

        // A new stock screen is opened, so its list is loaded fresh from the store.
        Activity again = open(StockActivity.class);
        assertTrue(texts(again).contains("新能电池"));
        View row = withText(again.getWindow().getDecorView(), "新能电池");
        // This climbs from the name to the first long-clickable ancestor, the row that handles the
        // long press.
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog deletes the stock from the store and from the list.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> !watches("300750") && !texts(again).contains("新能电池")));
    }

    @Test
    public void theWatchListNeedsLogin() {
        Activity stocks = open(StockActivity.class);
        // As a guest, refreshing the watch list shows the not-logged-in toast.
        stocks.findViewById(R.id.iv_refreach).performClick();
        assertEquals("您还未登录", ShadowToast.getTextOfLatestToast());
        SeachStockActivity search = open(SeachStockActivity.class);
        ((TextView) search.findViewById(R.id.edt_search_content)).setText("川南");
        assertTrue(await(() -> texts(search.findViewById(R.id.fl)).contains("川南食品")));
        // As a guest, adding a stock starts the login screen.
        find(search.findViewById(R.id.fl), R.id.iv_add).performClick();
        assertEquals(LoginActivity.class.getName(), next(search).getComponent().getClassName());
    }

    @Test
    public void shopTabListsGoodsVideosAndOpensTheShopPlayer() {
        MainActivity main = tab(5);
        assertTrue(texts(main).contains("走进一家老字号茶具工坊"));
        // The buy button starts the goods player for video 106.
        click(main, "购买");
        Intent shop = next(main);
        assertEquals(ShopVideoPlayActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("106", shop.getStringExtra("vid"));
        // Pulling to refresh above the newest goods brings nothing new and no repeats.
        RecyclerView list = (RecyclerView) find(main.getWindow().getDecorView(), R.id.swipe_target);
        // The number of rows before the refresh, which must stay the same after it.
        int count = list.getAdapter().getItemCount();
        ((com.aspsine.swipetoloadlayout.SwipeToLoadLayout) list.getParent()).setRefreshing(true);
        assertTrue(await(() -> "已经是最新的".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(count, list.getAdapter().getItemCount());
    }

    // ---- helpers ----

    static MainActivity tab(int index) {
        // A fresh MainActivity is opened each time, so state such as sign-in is read again.
        MainActivity main = open(MainActivity.class);
        ((RadioGroup) main.findViewById(R.id.rg_main)).getChildAt(index).performClick();
        // The wait lets the chosen tab load its first data.
        idle(1500);
        return main;
    }

    private static boolean follows(String mtId) {
        // True when user 1 has any subs row for the account.
        return has("subs", "mt_id", mtId);
    }

    private static void remove(String list, String field, String value) {
        synchronized (server().store) {
            // Removal goes through the iterator, which allows removing rows during the walk; only
            // user 1's matching rows go.
            java.util.Iterator<JsonElement> it = server().store.list(list).iterator();
            while (it.hasNext()) {
                JsonObject o = it.next().getAsJsonObject();
                if ("1".equals(o.get("userid").getAsString()) && value.equals(o.get(field).getAsString())) {
                    it.remove();
                }
            }
        }
    }

    private static int hits(String vid) {
        synchronized (server().store) {
            // Reads the stored play count of the video as an int.
            return server().store.find("videos", "vid", vid).get("hits").getAsInt();
        }
    }

    private static boolean hasFav(String vid) {
        return has("favs", "vid", vid);
    }

    private static boolean watches(String code) {
        return has("mystocks", "code", code);
    }

    /** Whether the server holds a row of the list for the seeded user with the value. */
    private static boolean has(String list, String field, String value) {
        // The store is locked while it is read, and the method returns at the first match.
        synchronized (server().store) {
            for (JsonElement e : server().store.list(list)) {
                JsonObject o = e.getAsJsonObject();
                if ("1".equals(o.get("userid").getAsString()) && value.equals(o.get(field).getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonObject fav(String vid) {
        // A favourite row for user 1 with a fixed add time.
        JsonObject o = new JsonObject();
        o.addProperty("vid", vid);
        o.addProperty("userid", "1");
        o.addProperty("addtime", "2024-05-04 09:00");
        return o;
    }

    /** Clicks the first shown view with the id. */
    static void click(Activity activity, int id) {
        // Clicks the first shown view with the id in the activity's view tree.
        find(activity.getWindow().getDecorView(), id).performClick();
    }

    /** Clicks the first shown view with the text, or its nearest clickable parent. */
    static void click(Activity activity, String text) {
        View v = withText(activity.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        // The climb stops at the root, where the parent is not a View, and the root is then
        // clicked.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static View withText(View view, String text) {
        // Hidden subtrees are cut off, and only a whole-text match counts.
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View find(View view, int id) {
        // Hidden groups are still walked, but isShown also checks ancestors, so a view inside one
        // never matches.
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
