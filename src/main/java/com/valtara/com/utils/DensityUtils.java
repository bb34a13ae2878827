package com.valtara.com.utils;

import android.content.Context;

public class DensityUtils {

    /** Converts dp to whole pixels, rounded to the nearest pixel. */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds before the cast: 3dp at density 1.5 is 4.5, plus 0.5 gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
