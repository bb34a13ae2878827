/*
 * Binds RollActivity's annotated view fields and its back-button click. bind hands off to
 * createUnbinder, whose ActivityUnbinder constructor looks each view up in source through the
 * Finder, stores it on the target and routes clicks on back_per_info to target.onViewClicked. The
 * unbinder keeps the target and the back view so that unbind can null every bound field and detach
 * the click listener; a second unbind throws.
 */
package com.valtara.com.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.valtara.com.R;

public class RollActivity$$ViewBinder<T extends RollActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return createUnbinder(finder, target, source);
    }

    /**
     * Public and non-final, so a subclass binder can override it to return a different Unbinder.
     */
    public Unbinder createUnbinder(Finder finder, T target, Object source) {
        return new ActivityUnbinder<>(target, finder, source);
    }

    protected static class ActivityUnbinder<T extends RollActivity> implements Unbinder {
        protected T target;

        /**
         * Kept only so unbind can remove the click listener from the same view.
         */
        private View backView;

        protected ActivityUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // The description string goes into the error ButterKnife raises when the id is missing
            // or the view has the wrong type.
            target.videoList = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'videoList'", RecyclerView.class);
            target.swipeToLoadLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
            target.mTiltleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTiltleName'", TextView.class);
            // The view is looked up once and then both cast into mBack and given the click
            // listener.
            View view = finder.findRequiredView(source, R.id.back_per_info, "field 'mBack' and method 'onViewClicked'");
            target.mBack = (RelativeLayout) finder.castView(view, R.id.back_per_info, "field 'mBack'");
            backView = view;
            // The debouncing listener drops a second click that arrives before the first has been
            // handled, so a double tap calls onViewClicked once.
            view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onViewClicked();
                }
            });
            target.mTvNothing = finder.findRequiredViewAsType(source, R.id.tv_nothing, "field 'mTvNothing'", TextView.class);
            target.mProgressBar = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'mProgressBar'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // target is nulled at the end of unbind, so this check catches a repeated call.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.videoList = null;
            target.swipeToLoadLayout = null;
            target.mTiltleName = null;
            target.mBack = null;
            target.mTvNothing = null;
            target.mProgressBar = null;

            // Clearing the listener stops the back view from holding the anonymous listener, and
            // through it the activity.
            backView.setOnClickListener(null);
            backView = null;

            this.target = null;
        }
    }
}
