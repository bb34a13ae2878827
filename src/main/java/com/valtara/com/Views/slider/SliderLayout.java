/*
 * Owns one ViewPager and its SliderAdapter for its whole life; sliders are added through the
 * adapter, and a reposting runnable advances the pager by one page in a loop. restartCycle cancels
 * and reschedules that runnable whenever the sliders or duration change, a touch ends or the
 * layout is attached. removeCallbacks stops it on touch down and on detach. Indicators are
 * PagerIndicator rows bound to the same pager, and only a preset one is a child of this layout.
 */
package com.valtara.com.Views.slider;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.valtara.com.Views.slider.Indicators.PagerIndicator;
import com.valtara.com.Views.slider.types.BaseSlider;

/**
 * Banner of sliders that moves on to the next one every duration milliseconds, in a loop.
 * Touching it holds the cycle. Page dots come from a preset indicator drawn inside the layout or
 * from a custom PagerIndicator placed elsewhere.
 */
public class SliderLayout extends RelativeLayout {
    private final ViewPager pager;
    private final SliderAdapter adapter;
    private PagerIndicator indicator;
    /**
     * True only while indicator is the preset row added to this layout, which removeIndicator must
     * then take out. A custom indicator is left where the caller put it.
     */
    private boolean presetIndicator;
    /**
     * Milliseconds between automatic moves; 4000 unless setDuration changes it.
     */
    private long duration = 4000;

    public enum Transformer {
        /** The page moving out shrinks and fades. */
        ZoomOut
    }

    public enum PresetIndicators {
        Right_Bottom
    }

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            // Loops back to the first slider after the last: with 4 sliders and index 3 showing,
            // the next is (3 + 1) % 4 = 0. With one slider or none, the runnable only reschedules
            // itself.
            if (adapter.getCount() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount());
            }
            postDelayed(this, duration);
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new SliderAdapter(context);
        pager = new ViewPager(context);
        pager.setAdapter(adapter);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public <T extends BaseSlider> void addSlider(T slider) {
        adapter.addItem(slider);
        // Each addition restarts the timer, so the first move comes a full duration after the last
        // slider is added.
        restartCycle();
    }

    public void setPresetTransformer(Transformer transformer) {
        if (transformer == Transformer.ZoomOut) {
            pager.setPageTransformer(true, new ZoomOutTransformer());
        }
    }

    /** Shows the layout's own page dots at the given place. */
    public void setPresetIndicator(PresetIndicators place) {
        // Any previous indicator is replaced, so this layout binds at most one.
        removeIndicator();
        PagerIndicator preset = new PagerIndicator(getContext());
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (place == PresetIndicators.Right_Bottom) {
            params.addRule(ALIGN_PARENT_RIGHT);
            params.addRule(ALIGN_PARENT_BOTTOM);
        }
        params.setMargins(margin, margin, margin, margin);
        // Added after the pager, so it is drawn over the sliders' bottom-right corner, 8dp in from
        // each edge.
        addView(preset, params);
        presetIndicator = true;
        indicator = preset;
        indicator.setViewPager(pager);
    }

    /** Shows the page dots in an indicator placed elsewhere, in place of the preset one. */
    public void setCustomIndicator(PagerIndicator custom) {
        removeIndicator();
        indicator = custom;
        indicator.setViewPager(pager);
    }

    /** Time each slider stays, in milliseconds. */
    public void setDuration(long duration) {
        this.duration = duration;
        // Restarting applies the new duration to the pending move at once, instead of after the
        // old delay.
        restartCycle();
    }

    private void removeIndicator() {
        if (presetIndicator) {
            removeView(indicator);
            presetIndicator = false;
        }
        indicator = null;
    }

    private void restartCycle() {
        removeCallbacks(cycle);
        postDelayed(cycle, duration);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Holding a finger down stops the cycle; lifting it or cancelling the gesture restarts
            // a full duration.
            removeCallbacks(cycle);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            restartCycle();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting runnable while detached; onAttachedToWindow restarts it.
        removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    private static class ZoomOutTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.85f;
        private static final float MIN_ALPHA = 0.5f;

        @Override
        public void transformPage(View page, float position) {
            // Pages more than one page width from the centre are hidden.
            if (position < -1 || position > 1) {
                page.setAlpha(0f);
                return;
            }
            // Scale falls from 1 at the centre to the 0.85 floor at 0.15 page away and stays
            // there, and alpha maps that scale range onto 0.5 to 1. At position 0.1 the scale is
            // 0.9 and the alpha is 0.5 + (0.05 / 0.15) × 0.5 ≈ 0.67.
            float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        }
    }
}
