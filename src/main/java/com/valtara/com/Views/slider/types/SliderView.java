/*
 * Builds a slider page in code on each getView call: a full-size ImageView with, when the title is
 * non-empty, a single-line title bar laid over its bottom edge. BaseSlider.bindImageAndClick then
 * sets the image's scaling, starts its load and makes the whole page clickable.
 */
package com.valtara.com.Views.slider.types;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Slider page with the picture filling the page and its title in a bar along the bottom.
 */
public class SliderView extends BaseSlider {

    public SliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        FrameLayout page = new FrameLayout(mContext);
        ImageView image = new ImageView(mContext);
        page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        String title = getTitle();
        if (title != null && title.length() > 0) {
            // Eight density-independent pixels converted to pixels; on a screen with density 2.0
            // this gives 16 px of padding on every side.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                    mContext.getResources().getDisplayMetrics());
            TextView titleView = new TextView(mContext);
            titleView.setText(title);
            titleView.setTextColor(Color.WHITE);
            titleView.setSingleLine(true);
            // ARGB colour with alpha 0x66, about 40% opaque black, so the picture stays visible
            // behind the white text.
            titleView.setBackgroundColor(Color.parseColor("#66000000"));
            titleView.setPadding(padding, padding, padding, padding);
            page.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        bindImageAndClick(page, image);
        return page;
    }
}
