/*
 * Detects new screenshots by observing the internal and external image collections of the media
 * store. start first calls stop, so repeated starts never leave duplicate observers, then records
 * the start time and registers one observer per collection. Each observer is bound to a
 * main-looper handler, so handleChange and the listener run on the main thread. On each change the
 * newest image of that collection is reported only if it was added after start, differs from the
 * last reported path and contains a screenshot keyword.
 */
package com.valtara.com.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.Locale;

/**
 * Watches the media store for screenshots taken while it is started, and reports the file path
 * of each new one to its listener on the main thread.
 */
public class ImagePicker {

    /** Path fragments that mark an image as a screenshot. */
    private static final String[] KEYWORDS = {
            "screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture",
            "screencap", "screen_cap", "screen-cap", "截屏", "截图"
    };

    private static final String[] PROJECTION = {
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_ADDED
    };

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ContentObserver internalObserver;
    private ContentObserver externalObserver;
    private ImageSelectListener listener;
    private long startTime;
    /**
     * Path of the last reported screenshot, so repeated notifications about the same file pass it
     * on once; only the latest path is remembered.
     */
    private String lastPath;

    public interface ImageSelectListener {
        void onImageSelected(String imagePath);
    }

    private ImagePicker(Context context) {
        // Uses the application context for the resolver, so an activity passed in is not kept by
        // this object.
        this.context = context.getApplicationContext();
    }

    public static ImagePicker newInstance(Context context) {
        return new ImagePicker(context);
    }

    public void setListener(ImageSelectListener listener) {
        this.listener = listener;
    }

    /** Starts watching; only images added from now on are reported. */
    public void start() {
        stop();
        startTime = System.currentTimeMillis();
        internalObserver = new MediaObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        externalObserver = new MediaObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        context.getContentResolver().registerContentObserver(
                MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, internalObserver);
        context.getContentResolver().registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, externalObserver);
    }

    public void stop() {
        if (internalObserver != null) {
            context.getContentResolver().unregisterContentObserver(internalObserver);
            internalObserver = null;
        }
        if (externalObserver != null) {
            context.getContentResolver().unregisterContentObserver(externalObserver);
            externalObserver = null;
        }
    }

    /** Reads the newest image of the collection and reports it if it is a new screenshot. */
    private void handleChange(Uri collection) {
        Cursor cursor = null;
        try {
            // Sorting by DATE_ADDED descending puts the newest image first, and only that row is
            // read.
            cursor = context.getContentResolver().query(collection, PROJECTION, null, null,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
            long dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED));
            // DATE_ADDED is in seconds; allow a second of rounding
            if (dateAdded * 1000 < startTime - 1000) {
                // Example: with startTime 10,500 ms, an image added at 9 s gives 9,000 < 9,500 and
                // is skipped, while one added at 10 s gives 10,000 and passes.
                return;
            }
            // A null path is ignored; the keyword match covers the whole path, so a folder name
            // containing a keyword counts too.
            if (path == null || path.equals(lastPath) || !isScreenshot(path)) {
                return;
            }
            lastPath = path;
            if (listener != null) {
                listener.onImageSelected(path);
            }
        } catch (SecurityException e) {
            // no permission to read the media store: nothing to report
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static boolean isScreenshot(String path) {
        // Locale.US keeps lowercasing independent of the device language; the Chinese keywords
        // have no case and match as written.
        String lower = path.toLowerCase(Locale.US);
        for (String keyword : KEYWORDS) {
            if (lower.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private class MediaObserver extends ContentObserver {
        private final Uri collection;

        MediaObserver(Uri collection) {
            // Passing the outer handler makes onChange arrive on the main looper.
            super(handler);
            this.collection = collection;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            handleChange(collection);
        }
    }
}
