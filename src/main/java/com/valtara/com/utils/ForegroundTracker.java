/*
 * Counts the app's activities that are resumed but not yet paused, and treats any count above zero
 * as being in the foreground. Only the resume and pause callbacks change the count; the other
 * callbacks are empty.
 */
package com.valtara.com.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells whether one of the app's screens is in the foreground; the application registers it for the
 * activity lifecycle.
 */
public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    private static final ForegroundTracker instance = new ForegroundTracker();
    /**
     * When one activity opens another, the old one pauses before the new one resumes, so the count
     * goes 1, then 0, then 1, and isForeground briefly returns false in between.
     */
    private int resumed;

    public static ForegroundTracker getInstance() {
        return instance;
    }

    public boolean isForeground() {
        return resumed > 0;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed++;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumed--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
