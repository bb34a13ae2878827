/*
 * Builds its pager and caption bar in code and keeps the image urls and titles in two lists shared
 * by the adapter, the caption and the timer. setImagesAndTitles fills the lists, rebuilds the
 * dots, installs a fresh adapter and restarts the timer. Every page selection, whether from a
 * swipe or the timer, goes through showPage to update the caption and dots. The cycle runnable
 * reposts itself, so it is cancelled on touch down and on detach and scheduled again only through
 * restartCycle.
 */
package com.valtara.com.Views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner that moves on to the next picture every few seconds. A bar at the bottom shows
 * the current picture's title and one dot per picture; touching the banner holds the cycle.
 */
public class FlyBanner extends RelativeLayout {
    /**
     * Delay between automatic page moves, in milliseconds.
     */
    private static final long INTERVAL = 3000;

    private final ViewPager pager;
    private final TextView titleView;
    private final LinearLayout dots;
    private final List<String> images = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                // Wraps after the last image: with 3 images and index 2 showing, the next item is
                // (2 + 1) % 3 = 0. With 0 or 1 image nothing moves, but the runnable keeps
                // rescheduling itself.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
            }
            // Reposts itself on every run, so it keeps going until removeCallbacks cancels it.
            postDelayed(this, INTERVAL);
        }
    };

    public FlyBanner(Context context) {
        this(context, null);
    }

    public FlyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        // The pager is added before the bar, so the bar is drawn over the bottom of the pictures.
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int padding = dp(6);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(Color.parseColor("#66000000"));
        bar.setPadding(padding * 2, padding, padding * 2, padding);
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        barParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(bar, barParams);

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        // Zero width with weight 1 lets the title take whatever space the dots leave, and the
        // single line keeps the bar's height fixed.
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        dots = new LinearLayout(context);
        dots.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams dotsParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dotsParams.gravity = Gravity.CENTER_VERTICAL;
        bar.addView(dots, dotsParams);

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }

    /** Shows the pictures at these urls, each with the title at the same index. */
    public void setImagesAndTitles(List<String> imageUrls, List<String> imageTitles) {
        images.clear();
        images.addAll(imageUrls);
        titles.clear();
        titles.addAll(imageTitles);
        // One 6dp dot per image, each 4dp from the dot to its left; showPage sets their colours.
        dots.removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(4);
            dots.addView(dot, params);
        }
        // A new adapter makes the pager rebuild every page from the replaced lists; page 0's
        // caption and dot are then shown directly.
        pager.setAdapter(new BannerAdapter());
        showPage(0);
        // The first automatic move comes a full interval after the new pictures appear.
        restartCycle();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    private void showPage(int position) {
        // Titles are matched to images by index, and an image without a title gets an empty
        // caption.
        titleView.setText(position < titles.size() ? titles.get(position) : "");
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : Color.parseColor("#80ffffff"));
            dots.getChildAt(i).setBackground(dot);
        }
    }

    private void restartCycle() {
        // Removing first keeps at most one cycle pending, however often this is called.
        removeCallbacks(cycle);
        postDelayed(cycle, INTERVAL);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // A finger down holds the cycle until the finger lifts or the gesture is cancelled,
            // which restarts a full interval.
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
        // Stops the self-reposting runnable once the banner leaves the window; attaching again
        // restarts it.
        removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    private int dp(float value) {
        // Converts dp to pixels and truncates the result: 6dp at density 1.5 gives 9 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so identity is the match.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(container.getContext()).load(images.get(position)).into(image);
            // The listener is read at tap time, so one set after the pages were built is still
            // used. The position reported is the one the page was built for.
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
