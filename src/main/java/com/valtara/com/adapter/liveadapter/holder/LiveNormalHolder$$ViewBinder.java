/*
 * Attaches nine views of a LiveNormalHolder: the cover image, the left, centre and right counters
 * with their icons, the title, and the left counter's container. Taps on the cover are sent to
 * onViewClicked. bind returns a Binding that does every lookup in its constructor. unbind clears
 * the fields, removes the cover's click listener and can run only once.
 */
package com.valtara.com.adapter.liveadapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class LiveNormalHolder$$ViewBinder<T extends LiveNormalHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new Binding(target, finder, source);
    }

    protected static class Binding<T extends LiveNormalHolder> implements Unbinder {
        protected T target;
        private View viewImgvLivePic;

        protected Binding(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // The cover is found once and then cast, so the same view becomes both the field and
            // the click target. viewImgvLivePic keeps that view for unbind.
            view = finder.findRequiredView(source, R.id.imgv_live_pic, "field 'imgvLivePic' and method 'onViewClicked'");
            target.imgvLivePic = (ImageView) finder.castView(view, R.id.imgv_live_pic, "field 'imgvLivePic'");
            viewImgvLivePic = view;
            // The debouncing listener ignores further taps until the main thread has run its
            // posted re-enable, so a double tap calls onViewClicked only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked();
                }
            });
            // Each remaining lookup fails with the quoted field name if its id is missing from
            // source or the view has another type.
            target.imgvLivingBgLeft = finder.findRequiredViewAsType(source, R.id.imgv_living_bg_left, "field 'imgvLivingBgLeft'", ImageView.class);
            target.tvLiveLeftNum = finder.findRequiredViewAsType(source, R.id.tv_live_left_num, "field 'tvLiveLeftNum'", TextView.class);
            target.imgvLivingBgRight = finder.findRequiredViewAsType(source, R.id.imgv_living_bg_right, "field 'imgvLivingBgRight'", ImageView.class);
            target.tvLiveRightNum = finder.findRequiredViewAsType(source, R.id.tv_live_right_num, "field 'tvLiveRightNum'", TextView.class);
            target.imgvLivingBgCenter = finder.findRequiredViewAsType(source, R.id.imgv_living_bg_center, "field 'imgvLivingBgCenter'", ImageView.class);
            target.tvLiveCenterNum = finder.findRequiredViewAsType(source, R.id.tv_live_center_num, "field 'tvLiveCenterNum'", TextView.class);
            target.tvLiveName = finder.findRequiredViewAsType(source, R.id.tv_live_name, "field 'tvLiveName'", TextView.class);
            target.llLvingLeft = finder.findRequiredViewAsType(source, R.id.ll_lving_left, "field 'llLvingLeft'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.imgvLivePic = null;
            target.imgvLivingBgLeft = null;
            target.tvLiveLeftNum = null;
            target.imgvLivingBgRight = null;
            target.tvLiveRightNum = null;
            target.imgvLivingBgCenter = null;
            target.tvLiveCenterNum = null;
            target.tvLiveName = null;
            target.llLvingLeft = null;

            // Removing the listener stops the cover from calling into the holder after its fields
            // are cleared.
            viewImgvLivePic.setOnClickListener(null);
            viewImgvLivePic = null;

            // With target set to null, a later unbind fails the check above instead of running a
            // second time.
            this.target = null;
        }
    }
}
