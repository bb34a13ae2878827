/*
 * Shows short messages through one reused Toast on the application context; later calls only
 * replace its text before showing it again.
 */
package com.valtara.com.utils;

import android.widget.Toast;

import com.valtara.com.app.PhoneLiveApplication;

public class AppToast {
    private static Toast toast;

    public static void show(CharSequence msg) {
        if (toast == null) {
            toast = Toast.makeText(PhoneLiveApplication.appContext, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

}
