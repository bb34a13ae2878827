/*
 * Draws a view into an offscreen bitmap and writes it as a PNG into the app's cache directory,
 * returning the path a share dialog can attach. A single process-wide instance, created lazily
 * under a lock, fixes the directory once from the application context.
 */
package com.valtara.com.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Renders a view into a PNG file that a share dialog can attach. */
public class ShareImageHelper {
    private static ShareImageHelper instance;
    private final File dir;

    private ShareImageHelper(Context context) {
        File cache = context.getApplicationContext().getExternalCacheDir();
        // Prefers the external cache directory and falls back to the internal one when
        // getExternalCacheDir returns null because external storage is unavailable.
        dir = cache != null ? cache : context.getApplicationContext().getCacheDir();
    }

    public static synchronized ShareImageHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ShareImageHelper(context);
        }
        return instance;
    }

    /** Path of the written image, or null when it could not be written. */
    public String saveViewImage(View view) {
        // A view that is not yet laid out has width or height 0, which createBitmap rejects, so
        // each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Every call writes the same file name, so each save replaces the previous image.
        File file = new File(dir, "share_image.png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on both success and failure, so the bitmap's pixels are freed either way once
            // the PNG has been written or has failed.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
