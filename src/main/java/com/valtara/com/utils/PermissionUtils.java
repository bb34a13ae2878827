/*
 * Filters the given permissions down to those not yet granted and asks for them in one request
 * with a fixed code.
 */
package com.valtara.com.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    /**
     * Every request uses this code, so onRequestPermissionsResult cannot tell calls apart by it.
     */
    private static final int REQUEST_CODE = 100;

    /** Asks at once for those of the permissions that are not granted yet. */
    public static void requestPermissions(Activity activity, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When all are granted no request is made, so no result callback arrives.
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }
}
