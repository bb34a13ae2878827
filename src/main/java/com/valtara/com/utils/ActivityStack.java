/*
 * Holds activities in one static list; push appends them in call order, and nothing here removes
 * them.
 */
package com.valtara.com.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
    public static List<Activity> activities = new ArrayList<>();

    public static void push(Activity activity) {
        activities.add(activity);
    }
}
