/*
 * Attaches the title label and the "more" label of a LiveHeaderTitleHolder, and routes taps on the
 * "more" label to the holder's onViewClicked. The Binding keeps its own reference to the tapped
 * view so that unbind can remove the listener as well as clear the fields.
 */
package com.valtara.com.adapter.liveadapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class LiveHeaderTitleHolder$$ViewBinder<T extends LiveHeaderTitleHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new Binding(target, finder, source);
    }

    protected static class Binding<T extends LiveHeaderTitleHolder> implements Unbinder {
        protected T target;
        private View viewTvLiveMore;

        protected Binding(final T target, Finder finder, Object source) {
            this.target = target;

            target.tvLiveTitleName = finder.findRequiredViewAsType(source, R.id.tv_live_title_name, "field 'tvLiveTitleName'", TextView.class);
            View view;
            // The view is looked up once and then cast, so the same instance serves as both the
            // field and the click target.
            view = finder.findRequiredView(source, R.id.tv_live_more, "field 'tvLiveMore' and method 'onViewClicked'");
            target.tvLiveMore = (TextView) finder.castView(view, R.id.tv_live_more, "field 'tvLiveMore'");
            viewTvLiveMore = view;
            // The debouncing listener ignores further taps until the main thread has run its
            // posted re-enable, so a fast double tap calls onViewClicked only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked();
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.tvLiveTitleName = null;
            target.tvLiveMore = null;

            // The listener is removed before the reference is dropped, so the view can no longer
            // call into a holder whose fields are cleared.
            viewTvLiveMore.setOnClickListener(null);
            viewTvLiveMore = null;

            this.target = null;
        }
    }
}
