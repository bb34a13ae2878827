/*
 * ButterKnife binder for the live child grid's row holder: bind looks up each required view by id,
 * casts it and assigns it to the holder's fields, and wires a debounced click on the cover image
 * to the holder's onViewClicked. The returned unbinder remembers the holder and the clicked view,
 * so unbind can null every field and detach the listener; it may be called only once.
 */
package com.valtara.com.adapter.liveadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class LiveChildGridAdapter$LiveItemHolder$$ViewBinder<T extends LiveChildGridAdapter.LiveItemHolder>
        implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return createUnbinder(finder, (T) target, source);
    }

    /**
     * Binds the holder's views and returns the {@link butterknife.Unbinder} that clears them.
     */
    public Unbinder createUnbinder(Finder finder, T target,
                                   Object source) {
        return new LiveChildHolderUnbinder<T>(target, finder, source);
    }

    /**
     * Holds the two references needed to undo the binding: the holder whose fields are cleared and
     * the view whose listener is removed.
     */
    protected static class LiveChildHolderUnbinder<T extends LiveChildGridAdapter.LiveItemHolder>
            implements Unbinder {
        protected T target;

        private View clickableView;

        protected LiveChildHolderUnbinder(final T holder,
                                          Finder finder, Object source) {
            this.target = holder;

            View view;

            // findRequiredView throws when the id is absent from source; the description string
            // only feeds that error message.
            view = finder.findRequiredView(source, R.id.imgv_live_child, "field 'imgvLiveChild' and method 'onViewClicked'");
            holder.imgvLiveChild = (ImageView) finder.castView(view, R.id.imgv_live_child, "field 'imgvLiveChild'");
            // Kept so unbind can remove the listener without looking the view up again.
            clickableView = view;
            // ButterKnife's debouncing listener ignores further debounced clicks until its
            // re-enable step runs on the main thread, then forwards the click to the holder.
            view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    holder.onViewClicked();
                }
            });
            // findRequiredViewAsType looks up and casts in one step, failing if the id is missing
            // or the view has another type.
            holder.tvLiveChildTime = finder.findRequiredViewAsType(source, R.id.tv_live_child_time, "field 'tvLiveChildTime'", TextView.class);
            holder.imgvLivingBgLeft = finder.findRequiredViewAsType(source, R.id.imgv_living_bg_left, "field 'imgvLivingBgLeft'", ImageView.class);
            holder.tvLiveLeftNum = finder.findRequiredViewAsType(source, R.id.tv_live_left_num, "field 'tvLiveLeftNum'", TextView.class);
            holder.llLvingChildLeft = finder.findRequiredViewAsType(source, R.id.ll_lving_child_left, "field 'llLvingChildLeft'", LinearLayout.class);
            holder.tvLiveRifhtNum = finder.findRequiredViewAsType(source, R.id.tv_live_rifht_num, "field 'tvLiveRifhtNum'", TextView.class);
            holder.liveRightPic = finder.findRequiredViewAsType(source, R.id.live_right_pic, "field 'liveRightPic'", ImageView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws, because the first one nulls target at its end.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.imgvLiveChild = null;
            target.tvLiveChildTime = null;
            target.imgvLivingBgLeft = null;
            target.tvLiveLeftNum = null;
            target.llLvingChildLeft = null;
            target.tvLiveRifhtNum = null;
            target.liveRightPic = null;

            // The listener is detached before the reference is dropped, so the view no longer
            // calls back into the released holder.
            clickableView.setOnClickListener(null);
            clickableView = null;

            this.target = null;
        }
    }
}
