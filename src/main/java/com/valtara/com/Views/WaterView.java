/*
 * Keeps a queue of drops not yet shown and at most one bubble per entry in SLOTS. setWaters clears
 * everything and fills the slots in order from the queue. A tap runs pick, which reports the drop
 * at once and, when the fly-off animation ends, hands the freed slot to the next queued drop.
 * onLayout places each bubble by its slot rather than by FrameLayout rules, and the attach and
 * detach callbacks stop and resume each bubble's endless bobbing animation.
 */
package com.valtara.com.Views;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valtara.com.bean.Water;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The coin page's water drops: each Water is a floating bubble showing its amount. Tapping a
 * bubble sends it flying off and reports it to the listener; the next waiting drop then takes its
 * place. A placeholder list (no drops to collect) shows one bubble that cannot be tapped.
 */
public class WaterView extends FrameLayout {
    /** Bubble centres as fractions of the view's width and height. */
    private static final float[][] SLOTS = {
            {0.18f, 0.30f}, {0.50f, 0.22f}, {0.82f, 0.30f},
            {0.30f, 0.68f}, {0.70f, 0.68f}, {0.50f, 0.55f}
    };
    /**
     * Text shown on the placeholder bubble.
     */
    private static final String PLACEHOLDER_TEXT = "生长中";

    /**
     * Drops still to be shown, taken from the front as slots free up.
     */
    private final List<Water> waiting = new ArrayList<>();
    private OnWaterClickListener listener;
    /**
     * Side of every bubble in pixels, 56dp.
     */
    private final int bubbleSize;

    public interface OnWaterClickListener {
        void onWaterClick(Water water);
    }

    public WaterView(Context context) {
        this(context, null);
    }

    public WaterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bubbleSize = dp(56);
    }

    public void setOnItemWaterCLickLis(OnWaterClickListener listener) {
        this.listener = listener;
    }

    /** Shows the drops; with placeholder true the list holds a single stand-in drop. */
    public void setWaters(List<Water> waters, boolean placeholder) {
        // The bobbing animators repeat forever, so they are cancelled before their bubbles are
        // removed.
        for (int i = 0; i < getChildCount(); i++) {
            ((Bubble) getChildAt(i)).floating.cancel();
        }
        removeAllViews();
        waiting.clear();
        if (placeholder) {
            // The placeholder has no drop and no click listener, so tapping it does nothing. It
            // takes slot 0, and the waters list is ignored in this case.
            Bubble bubble = new Bubble(getContext(), null, 0);
            bubble.setText(PLACEHOLDER_TEXT);
            addView(bubble, new LayoutParams(bubbleSize, bubbleSize));
            return;
        }
        waiting.addAll(waters);
        // Fills at most six slots in order, and the rest wait. With eight drops, slots 0 to 5 get
        // the first six and two stay queued.
        for (int slot = 0; slot < SLOTS.length && !waiting.isEmpty(); slot++) {
            addBubble(waiting.remove(0), slot);
        }
    }

    private void addBubble(final Water water, int slot) {
        final Bubble bubble = new Bubble(getContext(), water, slot);
        // Shows the amount without trailing zeros: a value written as 2.0 shows as 2.
        // toPlainString prints 100 rather than the 1E+2 form that stripTrailingZeros would
        // otherwise produce.
        bubble.setText(new BigDecimal(String.valueOf(water.getNumber())).stripTrailingZeros().toPlainString());
        bubble.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                pick(bubble);
            }
        });
        addView(bubble, new LayoutParams(bubbleSize, bubbleSize));
    }

    private void pick(final Bubble bubble) {
        // Removing the listener first means a second tap during the fly-off cannot report the same
        // drop twice. The picked flag keeps onAttachedToWindow from restarting this bubble's
        // bobbing.
        bubble.setOnClickListener(null);
        bubble.picked = true;
        // Cancelled so the bobbing animator does not keep setting translationY while the fly-off
        // animates it.
        bubble.floating.cancel();
        // The bubble rises by the view's full height while fading out over 600 ms.
        bubble.animate().translationY(-getHeight()).alpha(0f).setDuration(600).withEndAction(new Runnable() {
            @Override
            public void run() {
                removeView(bubble);
                if (!waiting.isEmpty()) {
                    // The refill reuses the freed slot, so queued drops appear where drops were
                    // taken.
                    addBubble(waiting.remove(0), bubble.slot);
                }
            }
        });
        if (listener != null) {
            // The listener hears of the drop as soon as it is tapped, before the fly-off ends.
            listener.onWaterClick(bubble.water);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            Bubble bubble = (Bubble) getChildAt(i);
            float[] centre = SLOTS[bubble.slot];
            // Centres the bubble on its slot. In a 360 by 200 px view, a 56 px bubble in slot 0
            // goes to x = 64 - 28 = 36 and y = 60 - 28 = 32.
            int x = (int) (width * centre[0]) - bubble.getMeasuredWidth() / 2;
            int y = (int) (height * centre[1]) - bubble.getMeasuredHeight() / 2;
            bubble.layout(x, y, x + bubble.getMeasuredWidth(), y + bubble.getMeasuredHeight());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        for (int i = 0; i < getChildCount(); i++) {
            ((Bubble) getChildAt(i)).floating.cancel();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (int i = 0; i < getChildCount(); i++) {
            Bubble bubble = (Bubble) getChildAt(i);
            // Picked bubbles that are still flying off are not restarted.
            if (!bubble.picked) {
                bubble.floating.start();
            }
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** One round drop that bobs up and down; water is null for the placeholder. */
    private class Bubble extends TextView {
        final Water water;
        final int slot;
        final ObjectAnimator floating;
        boolean picked;

        /**
         * A null water marks the placeholder, which gets smaller text and a paler fill.
         */
        Bubble(Context context, Water water, int slot) {
            super(context);
            this.water = water;
            this.slot = slot;
            setGravity(Gravity.CENTER);
            setTextColor(Color.WHITE);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, water == null ? 12 : 14);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(water == null ? Color.parseColor("#9ec9f5") : Color.parseColor("#3d9df5"));
            setBackground(circle);
            // Drops bob out of step with each other
            floating = ObjectAnimator.ofFloat(this, "translationY", -dp(6), dp(6));
            // Periods run 1400, 1600 and 1800 ms across slots 0 to 2 and again across slots 3 to
            // 5. Each bubble swings between 6dp above and 6dp below its place.
            floating.setDuration(1400 + 200 * (slot % 3));
            floating.setRepeatMode(ValueAnimator.REVERSE);
            floating.setRepeatCount(ValueAnimator.INFINITE);
            floating.start();
        }
    }
}
