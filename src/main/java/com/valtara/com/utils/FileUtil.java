package com.valtara.com.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean isPhoneNumber(String phone) {
        // matches needs the whole string to fit: 13812345678 passes, +8613812345678 and
        // 12812345678 do not.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /** The whole file, or an empty array when it cannot be read. */
    public static byte[] readBytes(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // The whole file is held in memory.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            // An empty array stands for both an unreadable and an empty file.
            return new byte[0];
        } finally {
            close(in);
        }
    }

    /**
     * A file path for a file:// or content:// Uri. Content the media store cannot place on disk
     * (documents, FileProvider uris) is copied into the cache dir and that copy's path returned.
     * Null when the Uri cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            // The path comes straight from the Uri; whether the file exists is not checked.
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // Other schemes, such as http, give null.
            return null;
        }
        Cursor cursor = null;
        try {
            // The media tables share the _data column, so the images' DATA name works for any
            // media Uri.
            cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                // A null or unreadable path falls through to the copy.
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // The provider has no _data column; fall back to a copy.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            // Named from the time and the Uri's hash, as in uri_1234_98765; Math.abs leaves
            // Integer.MIN_VALUE negative.
            File copy = new File(context.getCacheDir(), "uri_" + System.currentTimeMillis() + "_"
                    + Math.abs(uri.toString().hashCode()));
            out = new FileOutputStream(copy);
            copy(in, out);
            // Each call makes a new copy in the cache dir; nothing here deletes it.
            return copy.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
            close(out);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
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
