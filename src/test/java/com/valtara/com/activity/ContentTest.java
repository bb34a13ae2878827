/*
 * Drives the app's content screens in Robolectric against the test server, whose in-memory store
 * both supplies the data and records what the app sends back. Each test opens an activity, acts on
 * it through clicks, taps, typing or direct swipe-layout triggers, and then checks two things:
 * what the screen shows, and which intent was started with which extras. Replies arrive
 * asynchronously, so checks wait with await and idle, or with eventually, which re-reads a value
 * until it matches. The find, count and vids helpers read either the view tree or the store, so
 * the screen is compared with the rows the server holds. The tall-screen qualifier gives lists
 * more height to lay out rows.
 */
package com.valtara.com.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.JsonObject;
import com.valtara.com.AppTest;
import com.valtara.com.R;
import com.valtara.com.Views.pop.LiveGiftPop;
import com.valtara.com.adapter.HomeFragmentPagerAdapter;
import com.valtara.com.adapter.homeadapter.BaseHomeAdapter;
import com.valtara.com.adapter.homeadapter.holder.BaseVideoHolder;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.HomePageTransBean;
import com.valtara.com.bean.HomePageVideoBean;
import com.valtara.com.fragment.CompanyMainFragment;

import ijkvideoplayer.video.SampleVideo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.Supplier;

import static com.valtara.com.AppTestSupport.await;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** News and video content: home feed and channels, search, the player, articles, column lists. */
@Config(qualifiers = "h2000dp")
public class ContentTest extends AppTest {

    // ---- home feed ----

    @Test
    public void recommendFeedShowsEachVideoOncePagesOnAndOpensAVideo() {
        // The feed is read from the adapter's items, not from the laid-out rows, so a repeat
        // anywhere in the loaded list is caught even when it is off screen.
        MainActivity main = open(MainActivity.class);
        View page = page(main);
        // An empty list means the first page has not arrived yet, so the test waits for at least
        // one video.
        assertTrue(await(() -> !vids(page).isEmpty()));
        List<String> first = vids(page);
        // Comparing the list size with the size of a HashSet of the same vids fails on any repeat.
        // For example, [101, 102, 101] has size 3 but set size 2. The list itself is the failure
        // message.
        assertEquals(first.toString(), first.size(), new HashSet<>(first).size());
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) page.findViewById(R.id.swipeToLoad);
        // Setting loading-more directly fires the layout's load-more callback, as a swipe past the
        // end would, so the next page is appended.
        swipe.setLoadingMore(true);
        assertTrue(await(() -> vids(page).size() > first.size()));
        List<String> two = vids(page);
        assertEquals(two.toString(), two.size(), new HashSet<>(two).size());
        // A refresh starts from page 1 again, so the next page is page 2 once more.
        swipe.setRefreshing(true);
        // Equality, not just size, so the refreshed list must be exactly the first page in its
        // first order.
        assertTrue(await(() -> vids(page).equals(first)));
        swipe.setLoadingMore(true);
        // The second load-more must rebuild the same two pages. Had the page counter not been
        // reset, it would ask for a third page instead.
        assertTrue(await(() -> vids(page).equals(two)));

        // The list inside the swipe layout; only its current children are walked, so only laid-out
        // rows can be clicked.
        RecyclerView list = (RecyclerView) page.findViewById(R.id.swipe_target);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            // Header and other holder types are skipped; the first video holder found is the one
            // clicked, and the test returns after it.
            if (holder instanceof BaseVideoHolder) {
                holder.itemView.performClick();
                // The feed index is the adapter position minus one (position 1 is item 0),
                // matching one row placed ahead of the items.
                HomePageVideoBean bean = (HomePageVideoBean) feed(page).get(holder.getAdapterPosition() - 1);
                // The intent the click started must carry the clicked bean's vid.
                Intent play = next(main);
                assertEquals(bean.getVid(), play.getStringExtra("vid"));
                return;
            }
        }
        // Reached only when no video holder is laid out, so the test fails instead of passing
        // without a click.
        throw new AssertionError("no video row shown");
    }

    @Test
    public void followTabListsTheVideosOfFollowedMediaOnly() {
        // The home is opened as a guest; homeTab picks the tab by its title and waits for it to
        // load.
        MainActivity main = open(MainActivity.class);
        homeTab(main, "关注");
        // Signed in after the tab loaded as a guest, pulling to refresh loads the followed feed.
        signIn();
        ((SwipeToLoadLayout) page(main).findViewById(R.id.swipeToLoad)).setRefreshing(true);
        // A fixed wait instead of await, because the checks below need the whole refreshed list,
        // not just its first row.
        idle(1000);
        List<String> shown = texts(page(main));
        // At least one of these two names must show before each account is checked, so an empty
        // screen cannot pass.
        assertTrue(shown.toString(), shown.contains("普法课堂") || shown.contains("法治在线"));
        // Every media account in the store is checked, followed or not.
        for (com.google.gson.JsonElement media : server().store.list("media")) {
            JsonObject m = media.getAsJsonObject();
            // An account counts as followed when user 1 has a subs row for its mt_id. Its name
            // must be on screen exactly when that is true.
            boolean followed = count("subs", "mt_id", m.get("mt_id").getAsString(), "userid", "1") > 0;
            assertEquals(m.toString(), followed, shown.contains(m.get("media_name").getAsString()));
        }
    }

    @Test
    public void headlineStripShowsARollItemAndOpensIt() {
        // The headline strip fills in from the server, so the test waits until its text is
        // non-empty.
        MainActivity main = open(MainActivity.class);
        TextView headline = (TextView) page(main).findViewById(R.id.tv_line_roll_up);
        assertTrue(await(() -> headline.getText().length() > 0));
        // The store row whose title matches the shown text must be flagged with roll 1.
        JsonObject roll = find("videos", "title", headline.getText().toString());
        assertEquals(1, roll.get("roll").getAsInt());
        // Clicking the strip must open that same row, checked through the vid extra of the started
        // intent.
        click(main, R.id.ll_tt);
        Intent opened = next(main);
        assertEquals(roll.get("vid").getAsString(), opened.getStringExtra("vid"));
    }

    @Test
    public void channelButtonOpensTheCompanyPageOfItsSubChannel() {
        MainActivity main = open(MainActivity.class);
        // Switching to this tab loads the channel whose header holds the sub-channel button grid.
        homeTab(main, "法治");
        // The header's button grid lists the channel's sub-channels.
        assertTrue(await(() -> find(page(main).findViewById(R.id.item_intent), "案例") != null));
        // tap climbs from the text to the nearest ancestor with a click listener, since the
        // listener may sit on the grid cell rather than the label.
        tap(page(main).findViewById(R.id.item_intent), "案例");
        Intent company = next(main);
        assertEquals(CompanyMainActivity.class.getName(), company.getComponent().getClassName());
        // The company page receives the sub-channel's id as a string extra.
        assertEquals("21", company.getStringExtra("cate_id"));
        CompanyMainActivity activity = open(CompanyMainActivity.class, company);
        // The company page is then opened with that very intent; it must list the sub-channel's
        // item and show its own name.
        assertTrue(await(() -> texts(activity).contains("一起合同纠纷的调解全过程")));
        assertTrue(texts(activity).contains("案例"));
    }

    // ---- keyword, column list ----

    @Test
    public void keywordOfAFeedVideoOpensItsColumnListWhichOpensTheVideo() {
        MainActivity main = open(MainActivity.class);
        // 103 (早盘观察) sits in 股市, a sub-channel of 财经 whose list is a column list.
        RecyclerView list = (RecyclerView) page(main).findViewById(R.id.swipe_target);
        // The title appears only once the feed has loaded and the row is laid out.
        assertTrue(await(() -> find(list, "早盘观察:主要指数小幅震荡") != null));
        View row = null;
        // The loop stops at the first list child containing the title, so the keyword is then
        // tapped inside that row only and not in any other row.
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            if (find(list.getChildAt(i), "早盘观察:主要指数小幅震荡") != null) {
                row = list.getChildAt(i);
            }
        }
        assertNotNull(row);
        // Tapping the keyword label opens the column list of that sub-channel.
        tap(row, "股市");
        Intent column = next(main);
        assertEquals(VideoListActivity.class.getName(), column.getComponent().getClassName());
        // The column list receives the sub-channel id as a string extra.
        assertEquals("11", column.getStringExtra("cate_id"));

        // The column screen is opened with the started intent, then checked for its own title and
        // the video.
        VideoListActivity activity = open(VideoListActivity.class, column);
        assertTrue(texts(activity).contains("股市"));
        assertTrue(texts(activity).contains("早盘观察:主要指数小幅震荡"));
        // Nothing newer than the top item: the refresh says so.
        ((SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoad)).setRefreshing(true);
        // The toast appears once the refresh reply is handled, so eventually polls the latest
        // toast text until it matches.
        eventually("已经是最新的", ShadowToast::getTextOfLatestToast);
        // The whole-column entry must start the player for the same video.
        click(activity, R.id.ll_wholecolumn);
        Intent play = next(activity);
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("103", play.getStringExtra("vid"));
    }

    // ---- manage channels ----

    @Test
    public void addingAChannelGivesTheHomeATabForIt() {
        MainActivity main = open(MainActivity.class);
        // The category icon starts the channel catalogue; the catalogue is then opened with the
        // intent it produced.
        click(main, R.id.icon_category);
        Intent intent = next(main);
        assertEquals(AllChannelActivity.class.getName(), intent.getComponent().getClassName());
        AllChannelActivity channels = open(AllChannelActivity.class, intent);
        // The catalogue opens on 财经 with its sub-channels; a channel already in the grid is refused.
        tap(channels.findViewById(R.id.rv_level_one), "法治");
        assertTrue(await(() -> find(channels.findViewById(R.id.rv_level_three), "普法") != null));
        tap(channels.findViewById(R.id.rv_level_three), "普法");
        // Gives the add time to reach the grid of chosen channels before it is checked.
        idle(300);
        assertTrue(texts(channels.findViewById(R.id.grv_mine_channel)).contains("普法"));
        // A second tap on a sub-channel already in the grid only raises the toast.
        tap(channels.findViewById(R.id.rv_level_three), "普法");
        assertEquals("此栏目您已添加", ShadowToast.getTextOfLatestToast());
        // The back button must finish the catalogue.
        click(channels, R.id.back_per_info);
        assertTrue(channels.isFinishing());

        // The new list reaches the home at once, through the bus.
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp);
        // The new channel is appended as the last pager page, and the pager moves to it.
        int last = pager.getAdapter().getCount() - 1;
        assertEquals("普法", pager.getAdapter().getPageTitle(last));
        assertEquals(last, pager.getCurrentItem());
        // A sub-channel page is a CompanyMainFragment, which must then load the sub-channel's
        // items.
        assertTrue(((HomeFragmentPagerAdapter) pager.getAdapter()).getFragment(last) instanceof CompanyMainFragment);
        assertTrue(await(() -> texts(main).contains("租房合同签订前要注意什么")));

        // A channel with no sub-channels empties the list below it.
        JsonObject empty = new JsonObject();
        empty.addProperty("cate_id", "99");
        empty.addProperty("cate_name", "空栏目");
        empty.addProperty("parent_id", "0");
        empty.addProperty("nav", 1);
        server().store.list("channels").add(empty);
        // The finally removes the row even when an assertion fails, so later reads of the channel
        // list see it unchanged.
        try {
            AllChannelActivity again = open(AllChannelActivity.class, intent);
            tap(again.findViewById(R.id.rv_level_one), "法治");
            // 法治's sub-channels are shown first, so the next check sees them disappear rather than
            // never appear.
            assertTrue(await(() -> find(again.findViewById(R.id.rv_level_three), "普法") != null));
            tap(again.findViewById(R.id.rv_level_one), "空栏目");
            // Selecting the new channel must clear the third-level list, since no sub-channel for
            // it is shown.
            assertTrue(await(() -> find(again.findViewById(R.id.rv_level_three), "普法") == null));
        } finally {
            server().store.list("channels").remove(empty);
        }
    }

    // ---- search, filter ----

    @Test
    public void searchFromHomeListsMatchesKeepsHistoryAndOpensOne() {
        MainActivity main = open(MainActivity.class);
        // The home search button starts the search screen, which is opened with that intent.
        click(main, R.id.to_search);
        Intent intent = next(main);
        assertEquals(SeachActivity.class.getName(), intent.getComponent().getClassName());
        SeachActivity search = open(SeachActivity.class, intent);
        // A hot entry's text is its rank and keyword separated by two spaces. find matches the
        // whole text exactly, so the spacing matters.
        assertTrue(texts(search).toString(), texts(search).contains("1  合同"));
        tap(search.findViewById(R.id.rv_search_hot), "1  合同");
        // Results must include a title with the keyword and leave out one without it.
        assertTrue(await(() -> texts(search).contains("三分钟了解劳动合同试用期")));
        assertFalse(texts(search).contains("智能制造车间一日"));
        // Results sit in the fl container; tapping a title starts the player.
        tap(search.findViewById(R.id.fl), "三分钟了解劳动合同试用期");
        Intent play = next(search);
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("110", play.getStringExtra("vid"));

        // A fresh search screen must list the keyword in its history, so history outlives the
        // activity that recorded it.
        SeachActivity again = open(SeachActivity.class);
        // The history texts are joined by toString, so this is a substring check on the joined
        // list.
        assertTrue(texts(again.findViewById(R.id.rv_search_history)).toString().contains("合同"));
    }

    @Test
    public void searchRefusesAnEmptyKeywordAndSaysWhenNothingMatches() {
        SeachActivity search = open(SeachActivity.class);
        // With the box empty, searching shows a toast and sends no query.
        click(search, R.id.imgv_search);
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        type(search, R.id.edt_search_content, "不存在的词");
        click(search, R.id.imgv_search);
        // A keyword with no match yields a toast once the reply is handled, and the results
        // container stays hidden.
        eventually("没有搜到相关信息", () -> ShadowToast.getTextOfLatestToast());
        assertFalse(search.findViewById(R.id.fl).isShown());
    }

    @Test
    public void searchedChannelOpensItsFilterPageWhoseTagsOpenCompanyPages() {
        SeachActivity search = open(SeachActivity.class);
        type(search, R.id.edt_search_content, "财经");
        click(search, R.id.imgv_search);
        // A keyword matching a channel name shows the channel block root_view, which the test
        // waits for.
        assertTrue(await(() -> search.findViewById(R.id.root_view).isShown()));
        // Its detail link starts the filter page for that channel.
        click(search, R.id.view_detail);
        Intent intent = next(search);
        assertEquals(FilterActivity.class.getName(), intent.getComponent().getClassName());
        FilterActivity filter = open(FilterActivity.class, intent);
        List<String> shown = texts(filter);
        // The filter page shows the channel and its tags.
        assertTrue(shown.toString(), shown.contains("财经") && shown.contains("市场") && shown.contains("理财"));
        // Tapping a tag opens the company page of that tag's channel, carrying its id.
        tap(filter.findViewById(R.id.swipe_target), "理财");
        Intent company = next(filter);
        assertEquals(CompanyMainActivity.class.getName(), company.getComponent().getClassName());
        assertEquals("12", company.getStringExtra("cate_id"));
    }

    // ---- watch a video ----

    @Test
    public void signedInViewerCommentsLikesFavouritesAndFollows() {
        signIn();
        // The player is opened straight from an intent built with the intent helper, carrying only
        // the vid extra.
        PlayVideoActivity play = open(PlayVideoActivity.class, intent(PlayVideoActivity.class, "vid", "108"));
        assertTrue(texts(play).contains("企业观察"));
        // Likes are counted over all users, so the check below expects exactly one more row for
        // this video.
        int likes = count("likes", "vid", "108");

        type(play, R.id.et_hint, "车间很整洁");
        click(play, R.id.send);
        assertTrue(await(() -> texts(play).contains("车间很整洁")));
        // The comment must appear both on screen and as a stored row.
        assertNotNull(find("comments", "content", "车间很整洁"));

        click(play, R.id.iv_vote);
        // A like raises both the stored count and the counter shown beside the button by one.
        eventually(likes + 1, () -> count("likes", "vid", "108"));
        eventually(String.valueOf(likes + 1), () -> ((TextView) play.findViewById(R.id.tv_votenum)).getText().toString());

        // favs is 0 or 1 for this user, so the expected toast and the expected count 1 - favs
        // cover both starting states. From 0 a click adds a favourite; from 1 it removes it.
        int favs = count("favs", "vid", "108", "userid", "1");
        click(play, R.id.iv_videocollect);
        eventually(favs == 0 ? "收藏成功！" : "已取消收藏！", () -> ShadowToast.getTextOfLatestToast());
        assertEquals(1 - favs, count("favs", "vid", "108", "userid", "1"));

        // Following is checked both ways: the first click flips the stored row, the second
        // restores the starting count.
        int follows = count("subs", "mt_id", "3", "userid", "1");
        click(play, R.id.iv_follow);
        eventually(1 - follows, () -> count("subs", "mt_id", "3", "userid", "1"));
        // The wait lets the first reply settle before the second click.
        idle(300);
        click(play, R.id.iv_follow);
        eventually(follows, () -> count("subs", "mt_id", "3", "userid", "1"));
    }

    @Test
    public void preRollAdShowsOnStartAndOpensItsPage() {
        PlayVideoActivity play = open(PlayVideoActivity.class, intent(PlayVideoActivity.class, "vid", "101"));
        SampleVideo player = (SampleVideo) play.findViewById(R.id.video_item_player);
        // Starting the player brings up the pre-roll, which shows in the thumb image view.
        player.getStartButton().performClick();
        idle(300);
        // Clicking the ad image starts the ad page for a result, so the intent is read with
        // getNextStartedActivityForResult and not with next.
        player.getmThumbImageView().performClick();
        Intent ad = shadowOf(play).getNextStartedActivityForResult().intent;
        assertEquals(ADDActivity.class.getName(), ad.getComponent().getClassName());
        // The ad page gets the url of the store ad whose pos is pre.
        assertEquals(find("ads", "pos", "pre").get("url").getAsString(), ad.getStringExtra("url"));
    }

    @Test
    public void guestIsSentToLoginToFavouriteFollowOrReward() {
        PlayVideoActivity play = open(PlayVideoActivity.class, intent(PlayVideoActivity.class, "vid", "101"));
        // Each of the three buttons is clicked in turn, and each must start the login screen on
        // its own.
        for (int id : new int[]{R.id.iv_videocollect, R.id.iv_follow, R.id.iv_reward}) {
            click(play, id);
            idle(100);
            assertEquals(LoginActivity.class.getName(), next(play).getComponent().getClassName());
        }
    }

    @Test
    public void aRewardIsRefusedWithZeroBalance() {
        // 晨读者 (13800000004) never tops up, so the balance is 0.
        grantPhoneState();
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.edt_login_phonenumber, "13800000004");
        type(login, R.id.edt_Login_InputPassword, "123456");
        click(login, R.id.bt_login);
        // Login is complete once checkLogin reports a signed-in user; false is passed as its
        // second argument.
        assertTrue(await(() -> PhoneLiveApplication.checkLogin(login, false)));
        PlayVideoActivity play = open(PlayVideoActivity.class, intent(PlayVideoActivity.class, "vid", "101"));
        // The number of reward rows before the attempt, so any new row would show up.
        int rewards = server().store.list("rewards").size();
        click(play, R.id.iv_reward);
        // The gift popup exposes its balance view through a static accessor; the view must read 0
        // 法币.
        TextView balance = LiveGiftPop.getBalanceText();
        assertEquals("0法币", balance.getText().toString());
        // The send button is looked up from the popup's root view, since it is not part of the
        // activity's layout.
        balance.getRootView().findViewById(R.id.award_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's text is read from its window's decor view.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("余额不足,是否去充值?"));
        idle(500);
        // After the wait, the store still has the same number of reward rows.
        assertEquals(rewards, server().store.list("rewards").size());
    }

    // ---- read an article ----

    @Test
    public void articleReaderFollowsFavouritesLikesAndComments() {
        signIn();
        JsonObject stored = new JsonObject();
        // A comment row is built from key and value pairs. Its id comes from the store's newId,
        // and its empty pid stores it as a top-level comment.
        for (String[] kv : new String[][]{{"id", server().store.newId()}, {"vid", "104"}, {"pid", ""}, {"userid", "4"},
                {"uname", "晨读者"}, {"content", "先存后花,每月留出应急金"}, {"p_time", "2024-05-04 09:00"}}) {
            stored.addProperty(kv[0], kv[1]);
        }
        // The row is stored before the article opens, so it is already there when the article asks
        // for its comments.
        server().store.list("comments").add(stored);
        UrlActivity article = open(UrlActivity.class, intent(UrlActivity.class, "vid", "104", "title", "家庭理财的三个基本原则"));
        assertTrue(await(() -> texts(article).contains("财经早知道")));
        idle(800);
        // The page finishes loading in the web view after the stored comments came: they show.
        WebView web = (WebView) ((ViewGroup) article.findViewById(R.id.swipe_target)).getChildAt(0);
        // Robolectric's WebView loads nothing, so the client's onPageFinished is called by hand to
        // run what follows the page load.
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        assertTrue(await(() -> texts(article.findViewById(R.id.swipe_target)).contains("先存后花,每月留出应急金")));
        int likes = count("likes", "vid", "104");

        // Follows of account 2 are counted before and after each click to check both directions.
        int follows = count("subs", "mt_id", "2", "userid", "1");
        click(article, R.id.subcribe);
        // The button's label flips with the follow: 已关注 after following, 关注 after unfollowing.
        eventually(follows == 0 ? "已关注" : "关注", () -> ((TextView) article.findViewById(R.id.subcribe)).getText().toString());
        assertEquals(1 - follows, count("subs", "mt_id", "2", "userid", "1"));
        click(article, R.id.subcribe);
        // The second click restores the starting count, so the test leaves the store as it found
        // it.
        eventually(follows, () -> count("subs", "mt_id", "2", "userid", "1"));

        int favs = count("favs", "vid", "104", "userid", "1");
        click(article, R.id.iv_videocollect);
        // The favourite toggles from the starting count; the like adds one row for this video.
        eventually(1 - favs, () -> count("favs", "vid", "104", "userid", "1"));
        click(article, R.id.iv_vote);
        eventually(likes + 1, () -> count("likes", "vid", "104"));

        // The typed comment is sent and must show inside the article's list and as a stored row.
        type(article, R.id.tv_commenthint, "三个原则很实用");
        click(article, R.id.send);
        assertTrue(await(() -> texts(article.findViewById(R.id.swipe_target)).contains("三个原则很实用")));
        assertNotNull(find("comments", "content", "三个原则很实用"));
    }

    @Test
    public void articleMediaListTogglesTheFollowBothWays() {
        signIn();
        UrlActivity article = open(UrlActivity.class, intent(UrlActivity.class, "vid", "102", "title", "t"));
        // The arrow opens the list of media accounts; the wait lets it load.
        click(article, R.id.more_arrow);
        idle(500);
        // The first account of the list is 法治在线 (mt 1); each tap flips the follow on the server.
        View button = ((RecyclerView) article.findViewById(R.id.rv_subscribe_list)).getChildAt(0).findViewById(R.id.subcirbe_btn);
        int before = count("subs", "mt_id", "1", "userid", "1");
        button.performClick();
        eventually(1 - before, () -> count("subs", "mt_id", "1", "userid", "1"));
        // The wait lets the first reply settle before the second click.
        idle(300);
        button.performClick();
        eventually(before, () -> count("subs", "mt_id", "1", "userid", "1"));
    }

    // ---- helpers ----

    private static Intent intent(Class<?> cls, String... extras) {
        // Extras come as key and value pairs, so ("vid", "104", "title", "t") puts two string
        // extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /** Waits for the server's reply (and its handling) to make actual equal expected. */
    private static <T> void eventually(T expected, Supplier<T> actual) {
        // The first idle lets the triggering request go out before polling starts.
        idle(100);
        // await's result is ignored. The assertEquals after it then fails with both values shown
        // when the wait runs out.
        await(() -> expected.equals(actual.get()));
        assertEquals(expected, actual.get());
    }

    private static void grantPhoneState() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** The shown page of the home pager. */
    private static View page(MainActivity main) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp);
        // The pager gets its adapter once the channel list has loaded, so the test waits for it.
        assertTrue(await(() -> pager.getAdapter() != null));
        // This returns the root view of the fragment at the current item, so after a tab switch it
        // is the newly selected page.
        return ((HomeFragmentPagerAdapter) pager.getAdapter()).getFragment(pager.getCurrentItem()).getView();
    }

    private static void homeTab(MainActivity main, String title) {
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tab);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // contentEquals compares the String with the tab's CharSequence text.
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
                // The wait lets the selected tab's fragment load its first data.
                idle(1000);
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    private static List<HomePageTransBean> feed(View page) {
        RecyclerView list = (RecyclerView) page.findViewById(R.id.swipe_target);
        // Before the adapter is set an empty list is returned, so vids stays empty and await keeps
        // polling.
        return list.getAdapter() == null ? new ArrayList<>() : ((BaseHomeAdapter) list.getAdapter()).items;
    }

    /** The vids of the feed's video items, in order. */
    private static List<String> vids(View page) {
        List<String> vids = new ArrayList<>();
        for (HomePageTransBean item : feed(page)) {
            // Items that are not videos are skipped, so only video vids are returned, in feed
            // order.
            if (item instanceof HomePageVideoBean) {
                vids.add(((HomePageVideoBean) item).getVid());
            }
        }
        return vids;
    }

    /** The shown text view under root with exactly this text, or null. */
    private static View find(View root, String text) {
        // Hidden subtrees are cut off at once, so a match on another pager page or in a hidden
        // panel is never returned.
        if (!root.isShown()) {
            return null;
        }
        // The whole text must match; a view whose text merely contains it is passed over.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // The search is depth-first in child order, and the first match wins.
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text as the user does: the nearest view that handles the click gets it. */
    private static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no " + text, view);
        // This climbs to the first ancestor with a click listener, for rows whose listener sits on
        // the container and not on the label.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // The wait lets the click's effects settle before the test goes on.
        idle(300);
    }

    private static JsonObject find(String list, String field, String value) {
        return server().store.find(list, field, value);
    }

    /** Rows of a server list whose fields equal the given values. */
    private static int count(String list, String... fieldValues) {
        // fieldValues holds field and value pairs. A row counts only when every field exists and
        // its string equals the value; with no pairs every row counts. For example, count("subs",
        // "mt_id", "3", "userid", "1") counts user 1's follows of account 3.
        int n = 0;
        for (com.google.gson.JsonElement e : server().store.list(list)) {
            boolean all = true;
            for (int i = 0; i < fieldValues.length; i += 2) {
                JsonObject o = e.getAsJsonObject();
                // The has check keeps a missing field from being read, and &= keeps the row
                // rejected once any pair fails.
                all &= o.has(fieldValues[i]) && fieldValues[i + 1].equals(o.get(fieldValues[i]).getAsString());
            }
            n += all ? 1 : 0;
        }
        return n;
    }
}
