package com.valtara.com.utils;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Checks that form fields are filled in. The first empty field is reported with a toast of its
 * hint (or a general prompt when it has none), so callers only need to stop on false.
 */
public class InputValidator {

    public static boolean areAllFilled(TextView... views) {
        for (TextView view : views) {
            // Whitespace alone counts as empty. No views at all yields true.
            if (view.getText().toString().trim().length() == 0) {
                CharSequence hint = view.getHint();
                AppToast.show(TextUtils.isEmpty(hint) ? "请完善信息" : hint);
                return false;
            }
        }
        return true;
    }
}
