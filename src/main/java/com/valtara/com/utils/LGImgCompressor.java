/*
 * Compresses images through one application-wide instance. startCompress captures the listener set
 * by withListener at call time, so a later withListener does not redirect jobs already started.
 * Each job runs on its own new thread: compress reads the bounds, decodes with a power-of-two
 * sample, scales down exactly, lowers the JPEG quality in steps and writes a new file in the cache
 * directory. The result is posted to the main thread.
 */
package com.valtara.com.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shrinks an image to about the requested size and re-encodes it as JPEG under a size limit, on a
 * background thread. The listener hears of each finished image on the main thread.
 */
public class LGImgCompressor {
    /**
     * Created from the first Context given; later getInstance calls return it whatever their
     * argument.
     */
    private static LGImgCompressor instance;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Shared by all jobs and advanced only through the synchronized nextId.
     */
    private static int fileCounter = 0;
    private final Context context;
    private CompressListener listener;

    private LGImgCompressor(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized LGImgCompressor getInstance(Context context) {
        if (instance == null) {
            instance = new LGImgCompressor(context);
        }
        return instance;
    }

    public LGImgCompressor withListener(CompressListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * imageUri is a file:// or content:// uri string. The image is scaled down (by powers of two,
     * then exactly) to fit reqWidth x reqHeight, and the JPEG quality is lowered until the file is
     * at most maxFileSizeKB. If the image cannot be read or written, the result carries the
     * source path so the caller still gets one result per image.
     */
    public void startCompress(final String imageUri, final int reqWidth, final int reqHeight,
                              final int maxFileSizeKB) {
        final CompressListener target = listener;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String outPath = compress(Uri.parse(imageUri), reqWidth, reqHeight, maxFileSizeKB);
                final CompressResult result = new CompressResult(outPath != null ? outPath
                        : Uri.parse(imageUri).getPath());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (target != null) {
                            target.onCompressFinished(result);
                        }
                    }
                });
            }
        }).start();
    }

    private String compress(Uri uri, int reqWidth, int reqHeight, int maxFileSizeKB) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(uri, options);
            // A stream that is not a decodable image leaves the bounds non-positive, and the job
            // falls back to the source path.
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            int sample = 1;
            // Doubles the sample while the halved image still covers both requested sides.
            // Example: 4000x3000 with 1000x1000 gives 2, since at 4 the height 750 would fall
            // short.
            while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
                sample *= 2;
            }
            // New options clear inJustDecodeBounds, so this decode returns pixels.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = decode(uri, options);
            if (bitmap == null) {
                return null;
            }
            // Continuing the example, the 2000x1500 decode gives scale min(0.5, 0.667) = 0.5 and a
            // 1000x750 bitmap; a scale of 1 or more leaves the bitmap untouched, so nothing is
            // enlarged.
            float scale = Math.min((float) reqWidth / bitmap.getWidth(), (float) reqHeight / bitmap.getHeight());
            if (scale < 1) {
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
                bitmap.recycle();
                bitmap = scaled;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            int quality = 90;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            // Quality goes 90, 80, down to 10; if the JPEG is still over the limit at 10 the loop
            // stops and that output is written anyway.
            while (bytes.size() > maxFileSizeKB * 1024 && quality > 10) {
                quality -= 10;
                bytes.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            }
            bitmap.recycle();
            // The timestamp plus the counter keeps names distinct when two jobs write in the same
            // millisecond.
            File out = new File(context.getCacheDir(), "compressed_" + System.currentTimeMillis() + "_" + nextId() + ".jpg");
            FileOutputStream stream = new FileOutputStream(out);
            try {
                bytes.writeTo(stream);
            } finally {
                stream.close();
            }
            return out.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
        // Each decode opens its own stream because the bounds pass has already consumed the first
        // one.
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    private static synchronized int nextId() {
        return ++fileCounter;
    }

    public interface CompressListener {
        void onCompressFinished(CompressResult result);
    }

    public static class CompressResult {
        private final String outPath;

        CompressResult(String outPath) {
            this.outPath = outPath;
        }

        public String getOutPath() {
            return outPath;
        }
    }
}
