/*
 * Connects the thirteen views of a LiveFocusHolder row to the holder's fields: a slider with its
 * page indicator, left, centre and right counters with their icons and containers, and a bottom
 * information area. bind builds a Binding that looks up every view in source at once. unbind
 * clears the same fields, so the holder stops referencing the views, and then marks the Binding as
 * spent.
 */
package com.valtara.com.adapter.liveadapter.holder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;
import com.valtara.com.Views.slider.Indicators.PagerIndicator;
import com.valtara.com.Views.slider.SliderLayout;

public class LiveFocusHolder$$ViewBinder<T extends LiveFocusHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The Binding itself is the Unbinder, so callers keep this return value to release the
        // views later.
        return new Binding(target, finder, source);
    }

    protected static class Binding<T extends LiveFocusHolder> implements Unbinder {
        protected T target;

        /**
         * Each lookup fails at once, naming its field in the message, if the id is missing from
         * source or the view has another type, so the layout must contain all thirteen ids.
         */
        protected Binding(T target, Finder finder, Object source) {
            this.target = target;

            target.mVpBanner = finder.findRequiredViewAsType(source, R.id.live_banner, "field 'mVpBanner'", SliderLayout.class);
            target.imgvLivingBgLeft = finder.findRequiredViewAsType(source, R.id.imgv_living_bg_left, "field 'imgvLivingBgLeft'", ImageView.class);
            target.tvLiveLeftNum = finder.findRequiredViewAsType(source, R.id.tv_live_left_num, "field 'tvLiveLeftNum'", TextView.class);
            target.llLvingLeft = finder.findRequiredViewAsType(source, R.id.ll_lving_left, "field 'llLvingLeft'", LinearLayout.class);
            target.imgvLivingBgRight = finder.findRequiredViewAsType(source, R.id.imgv_living_bg_right, "field 'imgvLivingBgRight'", ImageView.class);
            target.tvLiveRightNum = finder.findRequiredViewAsType(source, R.id.tv_live_right_num, "field 'tvLiveRightNum'", TextView.class);
            target.llLivingRight = finder.findRequiredViewAsType(source, R.id.ll_living_right, "field 'llLivingRight'", LinearLayout.class);
            target.imgvLivingBgCenter = finder.findRequiredViewAsType(source, R.id.imgv_living_bg_center, "field 'imgvLivingBgCenter'", ImageView.class);
            target.tvLiveCenterNum = finder.findRequiredViewAsType(source, R.id.tv_live_center_num, "field 'tvLiveCenterNum'", TextView.class);
            target.tvBottomInfo = finder.findRequiredViewAsType(source, R.id.tv_bottom_info, "field 'tvBottomInfo'", TextView.class);
            target.liveIndicator = finder.findRequiredViewAsType(source, R.id.live_indicator, "field 'liveIndicator'", PagerIndicator.class);
            target.rlBottomLiveInfo = finder.findRequiredViewAsType(source, R.id.rl_bottom_live_info, "field 'rlBottomLiveInfo'", RelativeLayout.class);
            target.llLiveBottomInfo = finder.findRequiredViewAsType(source, R.id.ll_live_bottom_info, "field 'llLiveBottomInfo'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // target is null only after an earlier unbind, so a second call throws here instead of
            // silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.mVpBanner = null;
            target.imgvLivingBgLeft = null;
            target.tvLiveLeftNum = null;
            target.llLvingLeft = null;
            target.imgvLivingBgRight = null;
            target.tvLiveRightNum = null;
            target.llLivingRight = null;
            target.imgvLivingBgCenter = null;
            target.tvLiveCenterNum = null;
            target.tvBottomInfo = null;
            target.liveIndicator = null;
            target.rlBottomLiveInfo = null;
            target.llLiveBottomInfo = null;

            // Clearing target last is what lets the check above detect a repeated unbind.
            this.target = null;
        }
    }
}
