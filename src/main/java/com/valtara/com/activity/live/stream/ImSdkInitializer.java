/*
 * Initializes the Tencent IM SDK at most once per process. It turns on debug log printing to a
 * folder under external storage and turns off crash reporting. A static flag makes repeat calls
 * return at once.
 */
package com.valtara.com.activity.live.stream;

import android.content.Context;
import android.os.Environment;

import com.valtara.com.app.PhoneLiveApplication;
import com.tencent.imsdk.TIMLogLevel;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;

public class ImSdkInitializer {
    private static boolean initialized = false;


    public static void init(Context context) {
        if (initialized) return;

        // Same app id that ImLoginHelper sets on its TIMUser.
        TIMSdkConfig config = new TIMSdkConfig(1400103148)
                .enableCrashReport(false)
                .enableLogPrint(true)
                .setLogLevel(TIMLogLevel.DEBUG)
                .setLogPath(Environment.getExternalStorageDirectory().getPath() + "/justfortest/");
        boolean ok = TIMManager.getInstance().init(PhoneLiveApplication.getAppContext(), config);
        System.out.println("im初始化-------------------->" + ok);
        // Set whether or not ok is true, so a failed init is not attempted again.
        initialized = true;
    }

}
