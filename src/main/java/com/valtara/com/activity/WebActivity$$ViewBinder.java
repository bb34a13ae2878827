/*
 * Binds WebActivity's annotated fields and click handler to its layout. The unbinder's constructor
 * looks up each view by id and stores it in the activity, and unbind reverses that. The
 * title-right view and the back view both send clicks to the activity's single onViewClicked,
 * which tells them apart by id, and the unbinder keeps those two views so it can remove their
 * listeners.
 */
package com.valtara.com.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Each bind builds a fresh unbinder, so the lookups and listener setup run once per bind.
        return new WebActivity$$ViewBinder.WebActivityUnbinder<>(target, finder, source);
    }

    protected static class WebActivityUnbinder<T extends WebActivity> implements Unbinder {
        protected T target;

        /**
         * Held only so unbind can clear this view's click listener.
         */
        private View titleRightBtnView;

        private View backView;

        protected WebActivityUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            target.titleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
            View view;
            // A required lookup fails if the id is missing from the layout, and the quoted text
            // names the field and method in that error.
            view = finder.findRequiredView(source, R.id.title_right_btn, "field 'mTitleRightBtn' and method 'onViewClicked'");
            target.mTitleRightBtn = finder.castView(view, R.id.title_right_btn, "field 'mTitleRightBtn'");
            titleRightBtnView = view;
            // The debouncing listener ignores a click that follows another before the first is
            // handled, so rapid taps call onViewClicked once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
            target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
            backView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            target.webView = finder.findRequiredViewAsType(source, R.id.web_block, "field 'webView'", WebView.class);
            target.mDialog = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'mDialog'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds target null and throws instead of touching views that are
            // already cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.titleName = null;
            target.mTitleRightBtn = null;
            target.ivBack = null;
            target.webView = null;
            target.mDialog = null;

            // Clearing the listeners drops the references the views hold to the activity through
            // the anonymous listeners.
            titleRightBtnView.setOnClickListener(null);
            titleRightBtnView = null;
            backView.setOnClickListener(null);
            backView = null;

            this.target = null;
        }
    }
}
