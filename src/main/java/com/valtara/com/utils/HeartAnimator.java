/*
 * Builds random rising paths for floating heart animations from a HeartAnimConfig. fromTypedArray
 * fills the config from a styled attribute array with resource defaults, plus a base x, delay and
 * repeat count from the caller. createHeartPath draws two cubic Bézier segments from the start
 * point near the bottom of the view up to a random height. Subclasses supply start to run the
 * animation.
 */
package com.valtara.com.utils;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

import com.valtara.com.R;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class HeartAnimator {
    public static class HeartAnimConfig {
        public int startX;
        public int bottomMargin;

        public int duration;
        public int length;
        public int lengthRandom;
        public int bezierFactor;
        public int bezierXRandom;
        public int baseX;
        public int repeatCount;
        public int startDelay;

        /**
         * Attributes are read by index (6, 7, 9, 0, 1, 3, 2); a missing one falls back to the
         * given default or the matching resource value, and dimensions are truncated to whole
         * pixels.
         */
        public static HeartAnimConfig fromTypedArray(TypedArray arr, float defaultStartX, float defaultBottomMargin,
                                                     int w, int startDelay, int repeatCount) {
            HeartAnimConfig haConfig = new HeartAnimConfig();
            Resources r = arr.getResources();
            haConfig.startX = (int) arr.getDimension(
                    6,
                    defaultStartX);
            haConfig.bottomMargin = (int) arr.getDimension(
                    7,
                    defaultBottomMargin);

            haConfig.bezierXRandom = (int) arr.getDimension(
                    9,
                    r.getDimensionPixelOffset(R.dimen.heart_anim_bezier_x_rand));

            haConfig.length = (int) arr.getDimension(
                    0,
                    r.getDimensionPixelOffset(R.dimen.heart_anim_length));

            haConfig.lengthRandom = (int) arr.getDimension(
                    1,
                    r.getDimensionPixelOffset(R.dimen.heart_anim_length_rand));

            haConfig.bezierFactor = arr.getInteger(
                    3,
                    r.getInteger(R.integer.heart_anim_bezier_factor));

            haConfig.baseX = w;
            haConfig.startDelay = startDelay;
            haConfig.repeatCount = repeatCount;

            haConfig.duration = arr.getInteger(2,
                    r.getInteger(R.integer.anim_duration));

            return haConfig;
        }
    }

    protected final HeartAnimConfig config;

    public HeartAnimator(HeartAnimConfig config) {
        this.config = config;
        mRandom = new Random();
    }

    private final Random mRandom;

    public float randomOffset() {
        // nextFloat lies in [0, 1), so the result lies in [-14.3, 14.3); e.g. 0.5 gives 0.
        return mRandom.nextFloat() * 28.6F - 14.3F;
    }

    public Path createHeartPath(AtomicInteger id, View view,int loop) {
        Random random = mRandom;
        // nextInt needs a positive bound, so bezierXRandom and lengthRandom must be at least 1 or
        // these calls throw.
        int xRandom = random.nextInt(config.bezierXRandom);
        int xRandom2 = random.nextInt(config.bezierXRandom);
        int h = view.getHeight() - config.bottomMargin;
        // Length grows with id and loop; e.g. id 2, length 300, loop 1 and a random 40 give 30 +
        // 300 + 40 = 370.
        int length = id.intValue() * 15 + config.length * loop + random.nextInt(config.lengthRandom);

        // The configured factor must be non-zero; a larger factor gives smaller control-point
        // offsets and straighter curves.
        int bezierFactor = length / config.bezierFactor;
        int x = config.baseX + xRandom;
        int x2 = config.baseX + xRandom2;


        // y is the top of the path and y2 its midpoint; with h 1000 and length 370, y is 630 and
        // y2 is 815.
        int y = h - length;
        int y2 = h - length / 2;

        Path path = new Path();
        path.moveTo(config.startX, h);
        //使用贝塞尔曲线绘制一条path
        path.cubicTo(config.startX, h - bezierFactor, x, y2 + bezierFactor,
                x, y2);

        // The second segment starts where the first one ends, so the two curves meet at (x, y2).
        path.moveTo(x, y2);
        path.cubicTo(x, y2 - bezierFactor, x2, y + bezierFactor,
                x2, y);
        return path;
    }
    public abstract void start(View v, ViewGroup parent);
}
