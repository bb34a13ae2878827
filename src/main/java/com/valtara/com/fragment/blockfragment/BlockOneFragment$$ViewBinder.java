/*
 * Binds the block-one fragment's views and click handling, and later undoes both. bind hands all
 * the work to an InnerUnbinder. Its constructor finds each view by id in source, stores it in the
 * matching target field, and hooks seven of those views to the fragment's single onViewClicked,
 * which then branches on the view id. The unbinder keeps its own references to the seven clickable
 * views, so unbind can still detach their listeners after it has cleared the target's fields. Call
 * bind once per view hierarchy, and call the returned Unbinder once when that hierarchy is torn
 * down.
 */
package com.valtara.com.fragment.blockfragment;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;
import com.valtara.com.Views.ChildViewPager;
import com.valtara.com.Views.WaterView;

public class BlockOneFragment$$ViewBinder<T extends BlockOneFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups happen eagerly in the constructor. A missing or wrongly typed view therefore
        // fails here, during bind, rather than at first use.
        return new InnerUnbinder<>(target, finder, source);
    }


    /**
     * Holds the target and each view given a click listener so unbind can clear both.
     */
    protected static class InnerUnbinder<T extends BlockOneFragment> implements Unbinder {
        /**
         * Null once unbind has run; that null is what makes a second unbind throw.
         */
        protected T target;
        /**
         * One field per clickable view. These are kept apart from the target's fields because
         * unbind nulls those first and still needs these to remove the listeners.
         */
        private View lookoverWaterView;
        private View lookoverWgbView;
        private View lookoverSecretView;
        private View getWaterView;
        private View actionWgbView;
        private View backView;
        private View titleBarView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // The water view is only looked up and typed, with no listener. The description string
            // is what the library puts in its error if the id is absent or the type does not
            // match.
            target.mWaterView = finder.findRequiredViewAsType(source, R.id.wv_water, "field 'mWaterView'", WaterView.class);
            View view;
            // Clickable views take two steps: findRequiredView returns a plain View for the
            // listener, then castView checks it and narrows it to the field's type.
            view = finder.findRequiredView(source, R.id.lookover_water, "field 'lookoverWater' and method 'onViewClicked'");
            target.lookoverWater = (AppCompatTextView) finder.castView(view, R.id.lookover_water, "field 'lookoverWater'");
            lookoverWaterView = view;
            // The debouncing listener drops repeat clicks that arrive before it re-enables on the
            // next main-thread pass, so one tap yields one onViewClicked call.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.lookover_wgb, "field 'lookoverWgb' and method 'onViewClicked'");
            target.lookoverWgb = (AppCompatTextView) finder.castView(view, R.id.lookover_wgb, "field 'lookoverWgb'");
            lookoverWgbView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.lookover_secret, "field 'lookoverSecret' and method 'onViewClicked'");
            target.lookoverSecret = (AppCompatTextView) finder.castView(view, R.id.lookover_secret, "field 'lookoverSecret'");
            lookoverSecretView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.get_water, "field 'getWater' and method 'onViewClicked'");
            target.getWater = (AppCompatTextView) finder.castView(view, R.id.get_water, "field 'getWater'");
            getWaterView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.action_wgb, "field 'actionWgb' and method 'onViewClicked'");
            target.actionWgb = (AppCompatTextView) finder.castView(view, R.id.action_wgb, "field 'actionWgb'");
            actionWgbView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // These three views get no click listener, so unbind only nulls their fields.
            target.vpBlock = finder.findRequiredViewAsType(source, R.id.vp_block, "field 'vpBlock'", ChildViewPager.class);
            target.tbRang = finder.findRequiredViewAsType(source, R.id.tb_rang, "field 'tbRang'", TabLayout.class);
            target.mNameTableBlockOne = finder.findRequiredViewAsType(source, R.id.name_table_block_one, "field 'mNameTableBlockOne'", TextView.class);
            view = finder.findRequiredView(source, R.id.qkl_back_block_one, "field 'mQklBlockOneBack' and method 'onViewClicked'");
            target.mQklBlockOneBack = (ImageView) finder.castView(view, R.id.qkl_back_block_one, "field 'mQklBlockOneBack'");
            backView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.mNestedScorllBlockOne = finder.findRequiredViewAsType(source, R.id.nestedScorll_block_one, "field 'mNestedScorllBlockOne'", NestedScrollView.class);
            // The title bar layout is itself clickable; the fragment uses that click to scroll its
            // content back to the top.
            view = finder.findRequiredView(source, R.id.tiltle_bar_layout_one, "field 'mTitleBarLayout' and method 'onViewClicked'");
            target.mTitleBarLayout = (RelativeLayout) finder.castView(view, R.id.tiltle_bar_layout_one, "field 'mTitleBarLayout'");
            titleBarView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.mAlpTvBlockOne = finder.findRequiredViewAsType(source, R.id.alp_tv_block_one, "field 'mAlpTvBlockOne'", TextView.class);

        }

        @Override
        public void unbind() {
            T target = this.target;
            // Guards against a second unbind: after the first call target is null, so this throws
            // instead of touching the views again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            // Clearing every bound field stops the fragment from holding views it no longer shows.
            // Any later code in the fragment must treat these fields as possibly null.
            target.mWaterView = null;
            target.lookoverWater = null;
            target.lookoverWgb = null;
            target.lookoverSecret = null;
            target.getWater = null;
            target.actionWgb = null;
            target.vpBlock = null;
            target.tbRang = null;
            target.mNameTableBlockOne = null;
            target.mQklBlockOneBack = null;
            target.mNestedScorllBlockOne = null;
            target.mTitleBarLayout = null;
            target.mAlpTvBlockOne = null;
            // Each listener is removed before its reference is dropped, so the detached views stop
            // holding the anonymous listeners that capture target.
            lookoverWaterView.setOnClickListener(null);
            lookoverWaterView = null;
            lookoverWgbView.setOnClickListener(null);
            lookoverWgbView = null;
            lookoverSecretView.setOnClickListener(null);
            lookoverSecretView = null;
            getWaterView.setOnClickListener(null);
            getWaterView = null;
            actionWgbView.setOnClickListener(null);
            actionWgbView = null;
            backView.setOnClickListener(null);
            backView = null;
            titleBarView.setOnClickListener(null);
            titleBarView = null;
            // Nulled last, so the guard above trips only after every cleanup step has finished.
            this.target = null;
        }
    }
}
