package com.valtara.com.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

public class BitmapSaver {

    /** Adds the bitmap to the system gallery; true when it was stored. */
    public static boolean save(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        // Saved at 1234 ms, the title is IMG_1234.
        String title = "IMG_" + System.currentTimeMillis();
        // insertImage returns the new image's Uri, or null when storing failed.
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, null) != null;
    }
}
