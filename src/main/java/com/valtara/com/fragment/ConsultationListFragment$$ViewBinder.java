/*
 * ButterKnife binder that fills the four annotated view fields of a ConsultationListFragment from
 * a root view and clears them again. bind returns an InnerUnbinder whose constructor looks up each
 * view by id and type. Its unbind nulls the same fields and drops the target, so calling unbind a
 * second time throws.
 */
package com.valtara.com.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.valtara.com.R;

public class ConsultationListFragment$$ViewBinder<T extends ConsultationListFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ConsultationListFragment> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // A missing id or a view of another type makes the lookup fail, with the quoted field
            // name in the error.
            target.mRv = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRv'", RecyclerView.class);
            target.mSwipeToLoad = finder.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoad'", SwipeToLoadLayout.class);
            target.nothing = finder.findRequiredViewAsType(source, R.id.nothing, "field 'nothing'", TextView.class);
            target.nPbLoading = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'nPbLoading'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // target is nulled at the end of unbind, so this guard turns a repeated unbind into an
            // IllegalStateException.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mRv = null;
            target.mSwipeToLoad = null;
            target.nothing = null;
            target.nPbLoading = null;

            this.target = null;
        }
    }
}
