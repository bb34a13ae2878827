/*
 * Binds the block-two fragment's eight view fields and hooks its two clickable rows to the
 * fragment's onViewClicked. The InnerUnbinder does every lookup in its constructor and keeps the
 * two clickable views as bind0 and bind1. That lets unbind clear the target's fields first and
 * then detach both listeners. unbind works once; a second call throws.
 */
package com.valtara.com.fragment.blockfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;
import com.valtara.com.Views.CircleImageView;

public class BlockTwoFragment$$ViewBinder<T extends BlockTwoFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }


    protected static class InnerUnbinder<T extends BlockTwoFragment> implements Unbinder {
        protected T target;
        /**
         * bind0 is the assets row and bind1 the speed-up row. They outlive the target's nulled
         * fields just long enough for unbind to remove their listeners.
         */
        private View bind0;
        private View bind1;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;


            // Every id must exist in source with the named type, or binding fails right here.
            target.mHead = finder.findRequiredViewAsType(source, R.id.head_img_block_two_fragment, "field 'mHead'", CircleImageView.class);
            target.mNickName = finder.findRequiredViewAsType(source, R.id.nick_name_block_two_fragment, "field 'mNickName'", TextView.class);
            target.mOgcAllTotal = finder.findRequiredViewAsType(source, R.id.ogc_all_total, "field 'mOgcAllTotal'", TextView.class);
            target.mOgcLatTotal = finder.findRequiredViewAsType(source, R.id.ogc_last_total, "field 'mOgcLatTotal'", TextView.class);
            View view;
            view = finder.findRequiredView(source, R.id.rl_myAssets, "field 'rlMyAssets' and method 'onViewClicked'");
            target.rlMyAssets = (RelativeLayout) finder.castView(view, R.id.rl_myAssets, "field 'rlMyAssets'");
            bind0 = view;
            // Debounced, so repeated taps before the next main-thread pass reach onViewClicked
            // only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.rl_speedUp_water, "field 'rlSpeedUpWater' and method 'onViewClicked'");
            target.rlSpeedUpWater = (RelativeLayout) finder.castView(view, R.id.rl_speedUp_water, "field 'rlSpeedUpWater'");
            bind1 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.mLLBlockTwo = finder.findRequiredViewAsType(source, R.id.ll_1_block_two, "field 'mLLBlockTwo'", LinearLayout.class);
            // The back image is bound without a click listener.
            target.imgv_back_mine = finder.findRequiredViewAsType(source, R.id.imgv_back_mine, "field 'imgv_back_mine'", ImageView.class);

        }

        @Override
        public void unbind() {
            T target = this.target;
            // target is null only after a completed unbind, so this catches a second unbind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.mHead = null;
            target.mNickName = null;
            target.mOgcAllTotal = null;
            target.mOgcLatTotal = null;
            target.rlMyAssets = null;
            target.rlSpeedUpWater = null;
            target.mLLBlockTwo = null;
            target.imgv_back_mine = null;
            bind0.setOnClickListener(null);
            bind0 = null;
            bind1.setOnClickListener(null);
            bind1 = null;

            // Cleared last, so the guard above trips only after all cleanup has run.
            this.target = null;
        }
    }
}
