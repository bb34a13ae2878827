/*
 * Shows short or long toasts through one shared Toast made on the application context, reusing it
 * by changing its text and duration. cancel dismisses that toast and drops the reference, so the
 * next show builds a fresh one.
 */
package com.valtara.com.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static Toast toast = null;

    private static boolean cancelPending = false;

    /**
     * 显示时间较短的吐丝
     *
     * @param context
     * @param msg
     */
    public static void showShort(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * 显示时间较长的吐司
     *
     * @param context
     * @param msg
     */
    public static void showLong(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }


    /**
     * 显示时间的吐司
     *
     * @param context
     * @param msg
     * @param duration
     */
    private static void show(Context context, CharSequence msg, int duration) {
        if (cancelPending) {
            cancel();
        }
        if (null == toast) {
            // With the application context, the static toast keeps no reference to the caller's
            // activity.
            toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        } else {
            toast.setText(msg);
            toast.setDuration(duration);
        }
        toast.show();
    }

    public static void cancel() {
        if (null != toast) {
            toast.cancel();
            // Clearing the reference makes the next show create a new Toast instead of reusing the
            // cancelled one.
            toast = null;
        }
    }

}
