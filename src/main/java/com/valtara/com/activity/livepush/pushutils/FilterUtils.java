/*
 * Maps small integer keys from the beauty settings to push effects. loadFilter decodes one of
 * eight bundled drawable bitmaps for keys 1 to 8, and getGreenScreenFile gives a file name for
 * keys 1 and 2. Other keys yield null from loadFilter and an empty string from getGreenScreenFile,
 * and LivePushPresenter passes either result straight to the pusher.
 */
package com.valtara.com.activity.livepush.pushutils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;

import com.valtara.com.R;

public class FilterUtils {
    /**
     * openRawResource is called only to fill value with the resource's density. Setting
     * inTargetDensity to that same density stops decodeResource from scaling the bitmap to the
     * screen density, so the filter keeps its original pixel size.
     */
    private static Bitmap decodeFilterBitmap(Resources resources, int resId) {
        // 获取drawable资源的TypedValue
        TypedValue value = new TypedValue();
        resources.openRawResource(resId, value);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inTargetDensity = value.density;
        // 获取原始Bitmap
        return BitmapFactory.decodeResource(resources, resId, options);
    }

    public static Bitmap loadFilter(Resources resources, int key) {
        Bitmap bmp = null;
        // Keys outside 1 to 8 match no case, so bmp stays null.
        switch (key) {
            case 1:
                bmp = decodeFilterBitmap(resources, R.drawable.filter_langman);
                break;
            case 2:
                bmp = decodeFilterBitmap(resources, R.drawable.filter_qingxin);
                break;
            case 3:
                bmp = decodeFilterBitmap(resources, R.drawable.filter_weimei);
                break;
            case 4:
                bmp = decodeFilterBitmap(resources, R.drawable.filter_fennen);
                break;
            case 5:
                bmp = decodeFilterBitmap(resources, R.drawable.filter_huaijiu);
                break;
            case 6:
                bmp = decodeFilterBitmap(resources, R.drawable.filter_landiao);
                break;
            case 7:
                bmp = decodeFilterBitmap(resources, R.drawable.filter_qingliang);
                break;
            case 8:
                bmp = decodeFilterBitmap(resources, R.drawable.filter_rixi);
                break;
        }
        return bmp;
    }

    /**
     * Key 0, and any key other than 1 or 2, leaves the result as the empty string it started with.
     */
    static public String getGreenScreenFile(int key) {
        String sdcardPath = "";
        switch (key) {
            case 0:
                break;
            case 1:
                sdcardPath = "green_1.mp4";
                break;
            case 2:
                sdcardPath = "green_2.mp4";
                break;
            default:
                break;
        }
        return sdcardPath;
    }
}
