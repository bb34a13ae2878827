/*
 * Wraps one private SharedPreferences file opened by name. Every write takes a fresh editor and
 * commits it with apply(), so the disk write happens asynchronously while reads in this process
 * see the new value at once.
 */
package com.valtara.com.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes one named SharedPreferences file. A missing string reads as "" and a missing
 * int as 0.
 */
public class SharedPrefs {
    private final SharedPreferences prefs;

    public SharedPrefs(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Same as putString.
     */
    public void put(String key, String value) {
        putString(key, value);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /**
     * A stored 0 and a missing key read the same.
     */
    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
