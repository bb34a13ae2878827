/*
 * Robolectric tests for what happens around the app's start and while it runs in the background: a
 * kept session, the update offer with its download and install, the splash ad, the remembered main
 * tab, screenshot feedback, chat notifications and reloading when the network returns. They reuse
 * AccountTest's `tap`, `toast` and `last`, and read or change the shared `server().store`. Changes
 * to the stored version or channels are undone in `finally` so later tests see the fixture data.
 * Before each test, the foreground tracker's count of resumed screens is reset to zero.
 */
package com.valtara.com.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.valtara.com.AppTest;
import com.valtara.com.R;
import com.valtara.com.activity.lawychat.LawyerChatActivity;
import com.valtara.com.broad.NetStatusReceiver;
import com.valtara.com.service.AppUpdateService;
import com.valtara.com.utils.ActivityStack;
import com.valtara.com.utils.ForegroundTracker;
import com.valtara.com.utils.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;

import static com.valtara.com.AppTestSupport.PHONE;
import static com.valtara.com.AppTestSupport.await;
import static com.valtara.com.AppTestSupport.idle;
import static com.valtara.com.AppTestSupport.next;
import static com.valtara.com.AppTestSupport.open;
import static com.valtara.com.AppTestSupport.server;
import static com.valtara.com.AppTestSupport.signIn;
import static com.valtara.com.AppTestSupport.texts;
import static com.valtara.com.AppTestSupport.type;
import static com.valtara.com.activity.AccountTest.last;
import static com.valtara.com.activity.AccountTest.tap;
import static com.valtara.com.activity.AccountTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppStartTest extends AppTest {

    /** Screens that earlier tests left resumed are never paused; a new start has none in front. */
    @Before
    public void nothingInTheForeground() throws Exception {
        // The count is private, so it is reached by reflection and set to zero.
        Field resumed = ForegroundTracker.class.getDeclaredField("resumed");
        resumed.setAccessible(true);
        resumed.setInt(ForegroundTracker.getInstance(), 0);
    }

    // A session kept from an earlier run is used at start and signs in to IM.
    @Test
    public void keptSessionIsUsedAtStartAndSignsInToIm() {
        JsonObject user = server().store.find("users", "phone", PHONE);
        // Writes the user id and token the app keeps between runs into the "preference" store, as
        // though a previous run had signed in.
        SharedPrefs prefs = new SharedPrefs(RuntimeEnvironment.getApplication(), "preference");
        prefs.put("userid", user.get("userid").getAsString());
        prefs.put("token", user.get("token").getAsString());
        // IM is signed in as nobody from this run yet.
        TIMManager.getInstance().login("nobody", "sig", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
        // The app starts with no log-in screen, yet 我的 must show the fixture user.
        MainActivity main = open(MainActivity.class);
        tab(main, 6);
        assertTrue(await(() -> texts(main).contains("法治观察员")));
        // Starting with the kept session signs IM in as the user's identifier, replacing "nobody".
        assertEquals(user.get("identifier").getAsString(), TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void updateIsOfferedDownloadedAndInstalled() throws IOException {
        JsonObject version = server().store.obj("version");
        String was = version.get("version").getAsString();
        // Raising the stored version makes the splash offer an update. The old value is restored
        // in `finally`.
        version.addProperty("version", "2");
        try {
            SplashActivity splash = open(SplashActivity.class);
            assertTrue(await(() -> ShadowDialog.getLatestDialog() != null));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // The dialog text is read from its decor view.
            assertTrue(texts(dialog.getWindow().getDecorView()).contains("发现新版本(V1.0.0)"));
            // The countdown waits for the answer.
            idle(4000);
            // While the dialog waits, the splash starts nothing and the guide stays hidden.
            assertNull(next(splash));
            assertFalse(splash.findViewById(R.id.parent_guide).isShown());
            dialog.findViewById(R.id.versionupdate_ljsj).performClick();
            Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(AppUpdateService.class.getName(), download.getComponent().getClassName());
            // Robolectric does not run started services, so the service is built and given its
            // start command by hand (flags 0, start id 1).
            Robolectric.buildService(AppUpdateService.class, download).create().startCommand(0, 1);
            Intent[] install = new Intent[1];
            // The assignment inside the lambda keeps the install intent that ended the polling.
            assertTrue(await(() -> (install[0] = shadowOf(splash).getNextStartedActivity()) != null));
            assertEquals(Intent.ACTION_VIEW, install[0].getAction());
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            // The package stays in the app's own cache dir and reaches the installer through a content uri.
            assertEquals("content", install[0].getData().getScheme());
            assertEquals("update.apk", install[0].getData().getLastPathSegment());
            // The file the install intent points at must exist in the cache dir with the
            // downloaded bytes.
            assertTrue(new String(Files.readAllBytes(new File(splash.getCacheDir(), "update.apk").toPath()), "UTF-8").startsWith("placeholder package"));

            // A download that fails closes the progress dialog.
            String upinfo = version.get("upinfo").getAsString();
            // An empty download address makes the second download fail. The original value is put
            // back afterwards.
            version.addProperty("upinfo", "");
            open(SplashActivity.class);
            // Waits for a dialog other than the first one, from the new splash.
            assertTrue(await(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog() != null));
            ShadowDialog.getLatestDialog().findViewById(R.id.versionupdate_ljsj).performClick();
            // After the click, the latest dialog is the download's progress dialog.
            Dialog progress = ShadowDialog.getLatestDialog();
            Robolectric.buildService(AppUpdateService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
            assertTrue(await(() -> !progress.isShowing()));
            version.addProperty("upinfo", upinfo);
        } finally {
            version.addProperty("version", was);
        }
    }

    @Test
    public void declinedUpdateLetsTheCountdownGoOn() {
        JsonObject version = server().store.obj("version");
        String was = version.get("version").getAsString();
        version.addProperty("version", "2");
        try {
            SplashActivity splash = open(SplashActivity.class);
            assertTrue(await(() -> ShadowDialog.getLatestDialog() != null));
            // Declining closes the offer without starting anything.
            ShadowDialog.getLatestDialog().findViewById(R.id.versionupdate_cancel).performClick();
            idle(4000);
            // After four seconds, the countdown has moved on and the guide is shown.
            assertTrue(splash.findViewById(R.id.parent_guide).isShown());
        } finally {
            version.addProperty("version", was);
        }
    }

    @Test
    public void splashAdOpensItsPageWhoseBackGoesToMain() {
        SplashActivity splash = open(SplashActivity.class);
        // The ad only becomes clickable once its data has loaded, so this is polled for.
        assertTrue(await(() -> splash.findViewById(R.id.iv_ad).hasOnClickListeners()));
        splash.findViewById(R.id.iv_ad).performClick();
        Intent page = next(splash);
        assertEquals(UrlActivity.class.getName(), page.getComponent().getClassName());
        // The ad's target page is passed as the "url" extra.
        assertTrue(page.getStringExtra("url").endsWith("/data/article/a109.html"));
        UrlActivity url = open(UrlActivity.class, page);
        // The ad's page is shown, not an article that never loads.
        assertFalse(texts(url).contains("加载中..."));
        ViewGroup content = (ViewGroup) url.findViewById(R.id.swipeToLoad).getParent();
        // The WebView showing the ad is the last child of the refresh layout's parent.
        WebView web = (WebView) content.getChildAt(content.getChildCount() - 1);
        assertEquals(page.getStringExtra("url"), web.getUrl());
        url.onBackPressed();
        // Going back from the ad page starts the main screen instead of just closing.
        assertEquals(MainActivity.class.getName(), next(url).getComponent().getClassName());
    }

    @Test
    public void mainShowsTheChosenTabAndOpensOnItAgain() {
        MainActivity main = open(MainActivity.class);
        tab(main, 6);
        assertTrue(texts(main).contains("登陆/注册"));
        tab(main, 4);
        assertFalse(texts(main).contains("登陆/注册"));
        MainActivity again = open(MainActivity.class);
        // A new main screen opens on the lawyer tab (child 4), the one chosen last.
        assertEquals(R.id.rb_lawyer, ((RadioGroup) again.findViewById(R.id.rg_main)).getCheckedRadioButtonId());
        assertTrue(texts(again).contains("李明"));
    }

    @Test
    public void screenshotOffersFeedbackWithThePicture() throws IOException {
        MainActivity main = open(MainActivity.class);
        // The system saves a screenshot to the media store.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, "Screenshot_" + System.nanoTime() + ".png");
        values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, "Pictures/Screenshots/");
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Inserting into the external images table gives a row whose DATA column holds a file
        // path.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File shot;
        try (Cursor c = resolver.query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null)) {
            assertTrue(c.moveToFirst());
            // The picture is written to that path, so the file exists when the change is
            // announced.
            shot = picture(new File(c.getString(0)));
        }
        // The media store announces the new image (Robolectric's media provider does not).
        resolver.notifyChange(uri, null);
        idle(100);
        // The announced screenshot opens a popup with its thumbnail.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        ((View) popup.findViewById(R.id.screenshot_thumb).getParent()).performClick();
        Intent in = next(main);
        assertEquals(OpinionsActivity.class.getName(), in.getComponent().getClassName());
        // The feedback screen receives the screenshot path as "shotimg".
        assertEquals(shot.getPath(), in.getStringExtra("shotimg"));

        OpinionsActivity opinions = open(OpinionsActivity.class, in);
        String content = "截图里的按钮点不动 " + System.nanoTime();
        type(opinions, R.id.edt_contact, content);
        tap(opinions, R.id.send);
        assertTrue(await(() -> "提交成功,感谢您的反馈!".equals(toast())));
        JsonObject saved = last("feedback");
        assertEquals(content, saved.get("content").getAsString());
        // The saved feedback counts the attached screenshot as one picture.
        assertEquals(1, saved.get("pictures").getAsInt());
    }

    @Test
    public void chatMessageIsNotifiedOnlyWhileTheAppIsInTheBackground() {
        signIn();
        // `signIn()` also signs IM in as "u1".
        assertEquals("u1", TIMManager.getInstance().getLoginUser());
        open(MainActivity.class);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        receive("您好,请问在吗");
        // While a screen is in the foreground, the incoming message posts no notification.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        // The user leaves the app.
        for (Activity activity : ActivityStack.activities) {
            new Instrumentation().callActivityOnPause(activity);
        }
        receive("合同已看完,方便通话吗");
        // The message notification is posted under id 1, with the sender's name as its title and
        // the message as its text.
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("李明律师", shadowOf(notification).getContentTitle().toString());
        assertEquals("合同已看完,方便通话吗", shadowOf(notification).getContentText().toString());
        // Opening the notification starts the chat screen for sender "u3".
        Intent chat = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LawyerChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("u3", chat.getStringExtra("identifier"));
    }

    @Test
    public void comingOnlineReloadsTheHomeChannels() {
        MainActivity main = open(MainActivity.class);
        // Waits for the first channel list to load before the new channel is added.
        assertTrue(await(() -> texts(main).contains("财经")));
        JsonObject channel = new JsonObject();
        channel.addProperty("cate_id", "990");
        channel.addProperty("cate_name", "新开栏目");
        channel.addProperty("parent_id", "0");
        channel.addProperty("nav", 1);
        // The store is shared, so it is changed under its lock, like every other access.
        synchronized (server().store) {
            server().store.list("channels").add(channel);
        }
        try {
            network(ConnectivityManager.TYPE_WIFI, false);
            // With the network down, the receiver records network type 0, and the page stays
            // without the new channel.
            assertEquals(0, NetStatusReceiver.networkType);
            idle(500);
            assertFalse(texts(main).contains("新开栏目"));
            network(ConnectivityManager.TYPE_WIFI, true);
            // When Wi-Fi comes back, the type becomes 1 and the page reloads its channels,
            // including the new one.
            assertEquals(1, NetStatusReceiver.networkType);
            assertTrue(await(() -> texts(main).contains("新开栏目")));
        } finally {
            synchronized (server().store) {
                // Removed again so later tests see only the fixture channels.
                server().store.list("channels").remove(channel);
            }
        }
    }

    // ---- helpers ----

    private static void tab(MainActivity main, int index) {
        ((RadioButton) ((RadioGroup) main.findViewById(R.id.rg_main)).getChildAt(index)).performClick();
        // Gives the chosen tab a second to load its page.
        idle(1000);
    }

    /** A one-to-one message from the lawyer u3 arrives. */
    private static void receive(String text) {
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        msg.addElement(elem);
        // `receiveForTest` delivers a one-to-one message from "u3" with that sender name, then the
        // idle lets listeners run.
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, "u3").receiveForTest(msg, "u3", "李明律师");
        idle(100);
    }

    /**
     * The device's only network (of the type) goes up or down, and the system tells the receivers
     * that the manifest declares (Robolectric registers none when it reads the manifest from the
     * resource package, so they are called here as the system calls them).
     */
    private static void network(int type, boolean up) {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, up);
        // Clearing the mobile entry leaves the given type as the only network.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(type, info);
        // With the network down, there is no active network at all.
        shadowOf(cm).setActiveNetworkInfo(up ? info : null);
        // The broadcast is what the receiver reacts to, and the idle lets it run.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(100);
    }

    private static File picture(File file) throws IOException {
        // The screenshot directory may not exist yet, so its parents are created before writing.
        file.getParentFile().mkdirs();
        // A solid-color 90×160 PNG written at the path the media store assigned.
        Bitmap bitmap = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFCC3333);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
