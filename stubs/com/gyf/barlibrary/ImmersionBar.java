// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary), which is not served: content under a
// transparent status bar with dark or light icons (a dark tint where dark icons are unsupported).
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

public class ImmersionBar {

    // One instance per activity or fragment, so settings made through with(..) carry over to the
    // next with(..) on the same owner until destroy(), as in the library.
    private static final Map<Object, ImmersionBar> BARS = new HashMap<>();

    private final Object owner;
    private final Window window;
    private boolean darkFont;
    private float statusBarAlpha;
    private boolean keyboardEnable;

    private ImmersionBar(Object owner, Activity activity) {
        this.owner = owner;
        this.window = activity.getWindow();
    }

    public static ImmersionBar with(Activity activity) {
        return get(activity, activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return get(fragment, fragment.getActivity());
    }

    private static ImmersionBar get(Object owner, Activity activity) {
        ImmersionBar bar = BARS.get(owner);
        if (bar == null) {
            bar = new ImmersionBar(owner, activity);
            BARS.put(owner, bar);
        }
        return bar;
    }

    /** Dark status-bar icons; where they are unsupported the bar is tinted black at statusAlpha. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        darkFont = isDarkFont;
        statusBarAlpha = isDarkFont && !isSupportStatusBarDarkFont() ? statusAlpha : 0f;
        return this;
    }

    /** FLAG_SHOW_BAR, the only choice the code makes, is what init always does: it hides no bar. */
    public ImmersionBar hideBar(BarHide barHide) {
        return this;
    }

    /** Resizes the window for the soft keyboard, so input fields stay above it. */
    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    /** The stand-in never colours the navigation bar, on KitKat or later: nothing to set. */
    public ImmersionBar navigationBarWithKitkatEnable(boolean enable) {
        return this;
    }

    public void init() {
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Window status-bar colours and layout flags exist from Lollipop on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkFont && isSupportStatusBarDarkFont()) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.argb(Math.round(255 * statusBarAlpha), 0, 0, 0));
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public void destroy() {
        BARS.remove(owner);
    }

    public static void hideStatusBar(Window window) {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Dark status-bar icons need Android 6.0 (API 23). */
    public static boolean isSupportStatusBarDarkFont() {
        // The library also says true on some vendor ROMs below API 23; this stub checks the API
        // level only.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
