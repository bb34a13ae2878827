/*
 * ButterKnife binder for the live grid row holder: it looks up the title and count text views and
 * the cover image, assigns them to the holder, and sends a debounced click on the cover to
 * onViewClicked. The returned unbinder keeps the holder and the clicked view so unbind can null
 * all three fields and remove the listener, once only.
 */
package com.valtara.com.adapter.liveadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class LiveGridAdapter$LiveItemHolder$$ViewBinder<T extends LiveGridAdapter.LiveItemHolder>
        implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return createUnbinder(finder, (T) target, source);
    }

    /**
     * Binds the holder's views and returns the {@link Unbinder} that clears them.
     */
    public Unbinder createUnbinder(Finder finder, T target,
                                   Object source) {
        return new LiveGridHolderUnbinder<T>(target, finder, source);
    }

    protected static class LiveGridHolderUnbinder<T extends LiveGridAdapter.LiveItemHolder>
            implements Unbinder {
        protected T target;

        private View clickableView;

        /**
         * The two text views use typed lookups; the image needs the untyped lookup first because
         * that same view also receives the click listener.
         */
        protected LiveGridHolderUnbinder(final T holder,
                                         Finder finder, Object source) {
            this.target = holder;

            View view;
            holder.tvAmazingPeopleLiveName = finder.findRequiredViewAsType(source, R.id.tv_amazing_people_live_name, "field 'tvAmazingPeopleLiveName'", TextView.class);
            holder.tvLiveNumAmazing = finder.findRequiredViewAsType(source, R.id.tv_live_num_amazing, "field 'tvLiveNumAmazing'", TextView.class);
            view = finder.findRequiredView(source, R.id.imgv_live_pic_amazing, "field 'imgvLivePicAmazing' and method 'onViewClicked'");
            holder.imgvLivePicAmazing = (ImageView) finder.castView(view, R.id.imgv_live_pic_amazing, "field 'imgvLivePicAmazing'");
            clickableView = view;
            // The debouncing listener ignores further debounced clicks until its re-enable runs on
            // the main thread, then calls the holder.
            view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    holder.onViewClicked();
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Throws on a second call, since target is nulled at the end of the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tvAmazingPeopleLiveName = null;
            target.tvLiveNumAmazing = null;
            target.imgvLivePicAmazing = null;

            // Detaching the listener stops the view from calling into the released holder.
            clickableView.setOnClickListener(null);
            clickableView = null;

            this.target = null;
        }
    }
}
