/*
 * Checks an address against Android's EMAIL_ADDRESS pattern, with null counted as invalid.
 */
package com.valtara.com.utils;

import android.util.Patterns;

public class ValidateUtils {

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
