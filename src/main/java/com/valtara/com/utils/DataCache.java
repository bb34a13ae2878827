/*
 * Maps each key to a file of the same name in a DataCache folder, writing the value as UTF-8 and
 * reading the whole file back. There is one shared instance, and its public methods are
 * synchronized on it, so within the process a read through it cannot overlap a write through it.
 */
package com.valtara.com.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A string cache kept as one file per key under the app's cache dir, so it outlives the process
 * (until the system clears the cache).
 */
public class DataCache {
    private static DataCache instance;
    private final File dir;

    private DataCache(Context context) {
        // Uses the application context, so the singleton does not hold on to the first caller's
        // activity. mkdirs just returns false when the folder already exists.
        dir = new File(context.getApplicationContext().getCacheDir(), "DataCache");
        dir.mkdirs();
    }

    public static synchronized DataCache getInstance(Context context) {
        if (instance == null) {
            instance = new DataCache(context);
        }
        return instance;
    }

    /**
     * Overwrites any earlier value. An IOException is only printed, so the caller cannot tell that
     * a write failed, and a null value throws from getBytes.
     */
    public synchronized void put(String key, String value) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(fileFor(key));
            out.write(value.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /** The stored string, or null when nothing is stored under the key. */
    public synchronized String get(String key) {
        File file = fileFor(key);
        // Besides a read error, a missing file is the only case that returns null.
        if (!file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    public synchronized void remove(String key) {
        fileFor(key).delete();
    }

    private File fileFor(String key) {
        // The key is used as the file name exactly as given, so it must be a valid file name with
        // no path separators.
        return new File(dir, key);
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
