/*
 * Walks through the app's start in a single Robolectric test. It starts the stub server and routes
 * the app's HTTP through it, then builds the launcher activity that the manifest resolves to. From
 * there it follows each started screen through the splash, the optional guide and the main screen,
 * and clicks every tab. At each stop, show runs the looper so network replies land, prints the
 * visible texts and renders the decor view into a numbered PNG.
 */
package com.valtara.com;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.AppServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, its host here: with the server stand-in on loopback, it starts
 * the manifest's launcher and follows the screens it opens, printing each screen's texts and saving
 * a screenshot under target/screens. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Incremented before use, so the first screenshot is 01_splash.png.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port.
        AppServer server = AppServer.start(0);
        server.useAsProxy();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Sets the resolved launcher activity as the intent's explicit component, so open can load
        // that class by name.
        launch.setClassName(RuntimeEnvironment.getApplication(), pm.resolveActivity(launch, 0).activityInfo.name);
        Activity splash = open(launch);
        show(splash, "splash");
        // Gives the splash about four seconds of looper time to start its next screen.
        wait(4000);
        Activity next = follow(splash);
        // follow returns the same activity when nothing was started; that case is taken as the
        // splash showing its guide, whose start button then leads on.
        if (next == splash) {
            show(splash, "guide");
            splash.findViewById(R.id.btn_start).performClick();
            next = follow(splash);
        }
        show(next, "main");
        RadioGroup tabs = (RadioGroup) next.findViewById(R.id.rg_main);
        // A tab click switches content inside the same activity, so each tab is shown rather than
        // followed.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            RadioButton tab = (RadioButton) tabs.getChildAt(i);
            tab.performClick();
            show(next, "tab_" + tab.getText());
        }
        // The server is stopped only when every step above succeeded; an exception leaves it
        // running until the JVM ends.
        server.stop();
    }

    static Activity open(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's explicit component, so open needs an intent that names
        // one; follow hands it only such intents.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The screen that the activity started last, or the activity itself when it started none. */
    static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Implicit intents (the permission request) are the system's, not a screen of the app.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(from).getNextStartedActivity();
        }
        // A newly started screen is built as a fresh activity from its intent; the activity it
        // came from is neither finished nor destroyed here.
        return next == null ? from : open(next);
    }

    /** Lets the main looper run while the server's replies arrive on other threads. */
    static void wait(int millis) throws InterruptedException {
        // Advances the looper clock in 100 ms steps and sleeps 20 ms of real time between them, so
        // wait(4000) takes 40 steps and about 0.8 s of wall time, plus the work the steps run.
        for (int t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    void show(Activity activity, String name) throws Exception {
        // Runs the looper for 1.5 s first, so replies that arrived since the last step are drawn
        // before the texts are read.
        wait(1500);
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + name + "): " + texts);
        // A fixed 1080 by 1920 frame, measured and laid out exactly, so every screenshot has the
        // same size.
        int w = 1080;
        int h = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The counter and the name form the file name; the third shot, named main, becomes
        // 03_main.png.
        File file = new File(dir, String.format("%02d_%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot " + file);
    }

    static void collect(View view, List<String> texts) {
        // A hidden view is skipped together with all its children, so only texts on screen are
        // listed, in tree order.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
