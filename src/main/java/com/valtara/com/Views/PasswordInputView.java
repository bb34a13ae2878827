/*
 * Replaces EditText drawing with its own. onDraw does not call the superclass, so the typed text
 * and cursor are never painted; only a frame split into six cells and one dot per character are
 * drawn. Input and text handling stay those of EditText, capped at six characters by a length
 * filter.
 */
package com.valtara.com.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Password field drawn as a row of six boxes, with a dot in each box already typed. The typed
 * text is read with getText() as in any EditText.
 */
public class PasswordInputView extends EditText {
    private static final int LENGTH = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.LTGRAY);
        dotPaint.setColor(Color.BLACK);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        // The cursor is hidden and the background made transparent because neither fits the drawn
        // boxes.
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Without an exact height, the height is a sixth of the width so each cell is square: a
        // 300 px width gives a 50 px height.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // square boxes
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth() / LENGTH);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Every line is inset by half the stroke width so the outer border is not cut off at the
        // view's edges.
        float half = borderPaint.getStrokeWidth() / 2;
        float cell = (getWidth() - 2 * half) / LENGTH;
        float top = half;
        float bottom = getHeight() - half;
        box.set(half, top, getWidth() - half, bottom);
        canvas.drawRect(box, borderPaint);
        for (int i = 1; i < LENGTH; i++) {
            float x = half + cell * i;
            canvas.drawLine(x, top, x, bottom, borderPaint);
        }
        // The dot radius is an eighth of the smaller of the cell width and the inner height. At
        // 300 by 50 px with a 2 px stroke, the cell is about 49.67 px wide, the inner height is 48
        // px and the radius is 6 px.
        float radius = Math.min(cell, bottom - top) / 8;
        float cy = getHeight() / 2f;
        // length() is the typed character count, at most six, so dots fill the cells from the
        // left.
        for (int i = 0; i < length(); i++) {
            canvas.drawCircle(half + cell * i + cell / 2, cy, radius, dotPaint);
        }
    }
}
