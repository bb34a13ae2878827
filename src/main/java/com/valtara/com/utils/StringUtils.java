package com.valtara.com.utils;

public class StringUtils {

    /** True when any of the strings is null or "". */
    public static boolean isEmpty(String... strings) {
        // With no arguments this returns false.
        for (String s : strings) {
            if (s == null || s.length() == 0) {
                return true;
            }
        }
        return false;
    }
}
