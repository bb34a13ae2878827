// Stand-in for lib_zxing (com.uuzuche.lib_zxing), which is not served: the library's set-up call.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {

    /**
     * The library measures the screen here for its camera preview. The stand-in has no camera
     * preview, so there is nothing to set up.
     */
    public static void initDisplayOpinion(Context context) {
    }
}
