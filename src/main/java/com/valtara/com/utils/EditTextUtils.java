package com.valtara.com.utils;

import android.widget.EditText;

public class EditTextUtils {

    /** The field's text without leading and trailing whitespace. */
    public static String getTrimmedText(EditText editText) {
        // trim drops every character up to space, so tabs and newlines go as well.
        return editText.getText().toString().trim();
    }

    /** True when the field holds nothing but whitespace. */
    public static boolean isEmpty(EditText editText) {
        return getTrimmedText(editText).length() == 0;
    }
}
