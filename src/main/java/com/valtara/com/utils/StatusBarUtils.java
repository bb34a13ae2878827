package com.valtara.com.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Status bar colour and icon tint. Older systems than the APIs need keep their default bar. */
public class StatusBarUtils {

    /**
     * Colours the status bar (API 21+). alpha 0..255 darkens the colour towards black; 0 keeps it
     * as given.
     */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // Rounds to nearest. Example: alpha 51 gives keep 0.8, so red 255 becomes 204; alpha 255
        // gives black.
        float keep = 1 - alpha / 255f;
        int shaded = Color.rgb((int) (Color.red(color) * keep + 0.5f),
                (int) (Color.green(color) * keep + 0.5f), (int) (Color.blue(color) * keep + 0.5f));
        Window window = activity.getWindow();
        // A translucent status bar is not coloured by setStatusBarColor. The colour is drawn only
        // with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(shaded);
    }

    /** Light mode means dark icons on a light bar (API 23+); false gives light icons. */
    public static void setStatusBarLightMode(Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Only the light-status-bar bit changes; the other system UI flags are kept.
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
