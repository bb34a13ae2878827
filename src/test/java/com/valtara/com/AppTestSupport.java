package com.valtara.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valtara.com.activity.LoginActivity;
import com.valtara.com.app.PhoneLiveApplication;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.AppServer;

import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the server stand-in on loopback, the main looper, screens, signing in. */
public final class AppTestSupport {

    /** A seeded user of the server stand-in (stubs/stubserver/seed.json) and its password. */
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";

    private static AppServer server;

    private AppTestSupport() {
    }

    /** Starts the server stand-in once per JVM and points the app's HTTP at it. */
    public static synchronized AppServer server() {
        if (server == null) {
            try {
                // Port 0 lets the system pick a free port.
                server = AppServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // Pointed on every call, not only when started, so every open() routes the app's HTTP
        // through it.
        server.useAsProxy();
        return server;
    }

    /** Runs the main looper while the server's replies arrive on other threads. */
    public static void idle(int millis) {
        // Each step runs 50 ms of looper time and sleeps 10 ms of real time for other threads.
        // millis rounds up to whole steps, so idle(120) runs 150 ms.
        for (int t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Runs the looper until the condition holds or about five seconds have passed. */
    public static boolean await(java.util.function.BooleanSupplier condition) {
        // Checks before each 50 ms step. After about 5 s it returns false instead of failing, so
        // the caller decides whether to assert.
        for (int t = 0; t < 5000; t += 50) {
            if (condition.getAsBoolean()) {
                return true;
            }
            idle(50);
        }
        // One last check after the final step.
        return condition.getAsBoolean();
    }

    public static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        server();
        // setup() runs create, start, post-create and resume, then makes the activity visible. The
        // 500 ms that follow let the first requests answer.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle(500);
        return activity;
    }

    /** The next screen the activity started (the system's implicit intents skipped), or null. */
    public static Intent next(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Intents without a component are implicit and are not a screen of the app.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    /** Signs in through the app's own login screen, as the user does. */
    public static void signIn() {
        // The user granted the permissions that the splash asks for; login needs READ_PHONE_STATE.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_login_phonenumber)).setText(PHONE);
        ((EditText) login.findViewById(R.id.edt_Login_InputPassword)).setText(PASSWORD);
        login.findViewById(R.id.bt_login).performClick();
        // Waits until the app holds a login and a non-zero role.
        await(() -> PhoneLiveApplication.checkLogin(login, false) && PhoneLiveApplication.role != 0);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The texts shown under a view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view's whole subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out; the order is depth-first, each parent before its children.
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

    public static List<String> texts(Activity activity) {
        // The decor view covers the whole window, title bar included.
        return texts(activity.getWindow().getDecorView());
    }
}
