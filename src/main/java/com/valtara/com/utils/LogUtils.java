package com.valtara.com.utils;

import android.util.Log;

/**
 * Thin wrapper over Log.d, so every line logs at debug level.
 */
public class LogUtils {

    /** Debug-level log line; a null message is logged as "null". */
    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
