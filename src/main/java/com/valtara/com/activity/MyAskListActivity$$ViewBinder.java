/*
 * Fills MyAskListActivity's view fields from source through the Finder and sends clicks on the
 * back view and both tabs to onViewClicked. bind passes the work to createUnbinder. Its
 * ActivityUnbinder does every lookup in its constructor and keeps the three clickable views so
 * their listeners can be removed later. unbind reverses each assignment and then clears target, so
 * a second call fails.
 */
package com.valtara.com.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class MyAskListActivity$$ViewBinder<T extends MyAskListActivity> implements ViewBinder {
    @Override public Unbinder bind(Finder finder, Object target, Object source) {
        // Unchecked cast: the target passed in must be a MyAskListActivity or a subclass of it.
        return createUnbinder(finder, (T) target, source);
    }

    public Unbinder createUnbinder(Finder finder, T target, Object source) {
        return new ActivityUnbinder<>(target, finder, source);
    }

    protected static class ActivityUnbinder<T extends MyAskListActivity> implements Unbinder {
        /**
         * A null value marks these bindings as already released.
         */
        protected T target;

        /**
         * The clickable views are kept here rather than read back from target, because unbind
         * nulls the target fields before it removes the listeners.
         */
        private View backView;

        private View tab1View;

        private View tab2View;

        protected ActivityUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // Required lookups fail with the quoted description when the id is absent from source,
            // so every id bound here must exist in the activity's layout.
            target.mTitleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
            view = finder.findRequiredView(source, R.id.back_per_info, "field 'mBackPerInfo' and method 'onViewClicked'");
            target.mBackPerInfo = (RelativeLayout) finder.castView(view, R.id.back_per_info, "field 'mBackPerInfo'");
            this.backView = view;
            // Butter Knife's debouncing listener drops a repeat click that arrives before the
            // previous one has been handled, so a fast double tap calls onViewClicked only once.
            view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.mTitleRightBtn = finder.findRequiredViewAsType(source, R.id.title_right_btn, "field 'mTitleRightBtn'", TextView.class);
            target.mTitleLayout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
            view = finder.findRequiredView(source, R.id.tv1, "field 'mTv1' and method 'onViewClicked'");
            target.mTv1 = (TextView) finder.castView(view, R.id.tv1, "field 'mTv1'");
            this.tab1View = view;
            view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv2, "field 'mTv2' and method 'onViewClicked'");
            target.mTv2 = (TextView) finder.castView(view, R.id.tv2, "field 'mTv2'");
            this.tab2View = view;
            view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.mVp = finder.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
            target.cursor = finder.findRequiredViewAsType(source, R.id.cursor, "field 'cursor'", ImageView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Guards against a double unbind, since every field below would already be null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mTitleName = null;
            target.mBackPerInfo = null;
            target.mTitleRightBtn = null;
            target.mTitleLayout = null;
            target.mTv1 = null;
            target.mTv2 = null;
            target.mVp = null;
            target.cursor = null;

            // Removing the listeners drops the anonymous listeners' hold on the activity.
            backView.setOnClickListener(null);
            backView = null;
            tab1View.setOnClickListener(null);
            tab1View = null;
            tab2View.setOnClickListener(null);
            tab2View = null;

            this.target = null;
        }
    }
}
