// Stand-in for the Umeng analytics SDK (com.umeng, not served here): page statistics. Nothing is
// counted or sent here.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
