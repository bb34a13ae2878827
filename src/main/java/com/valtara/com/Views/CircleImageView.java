/*
 * Makes the image round by erasing, not by clipping the canvas. onSizeChanged rebuilds a path that
 * covers everything outside the circle, and onDraw paints that path with a clearing paint over the
 * normally drawn image.
 */
package com.valtara.com.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView drawn as a circle: the image is drawn as usual, then everything outside the largest
 * circle that fits the content area is cleared.
 */
public class CircleImageView extends ImageView {
    private final Path outside = new Path();
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int contentW = w - getPaddingLeft() - getPaddingRight();
        int contentH = h - getPaddingTop() - getPaddingBottom();
        outside.reset();
        // The centre and radius come from the content box. For a 100x80 view with 10 px padding
        // all round, the content is 80x60, the centre is (50, 40) and the radius is 30.
        outside.addCircle(getPaddingLeft() + contentW / 2f, getPaddingTop() + contentH / 2f,
                Math.min(contentW, contentH) / 2f, Path.Direction.CW);
        outside.setFillType(Path.FillType.INVERSE_WINDING);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing into an offscreen layer makes CLEAR erase only this view's pixels. Restoring
        // composites the layer, so whatever is behind the view shows through the cleared corners.
        int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);
        canvas.drawPath(outside, clearPaint);
        canvas.restoreToCount(saved);
    }
}
