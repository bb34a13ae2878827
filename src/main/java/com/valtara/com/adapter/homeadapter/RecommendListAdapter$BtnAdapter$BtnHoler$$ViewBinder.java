/*
 * Binds and unbinds the single TextView of a button-grid row holder for ButterKnife: bind looks up
 * tv_item in the source view and stores it in mTvItem, and unbind clears that field again.
 */
package com.valtara.com.adapter.homeadapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class RecommendListAdapter$BtnAdapter$BtnHoler$$ViewBinder<T extends RecommendListAdapter.BtnAdapter.BtnHoler> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new RecommendListAdapter$BtnAdapter$BtnHoler$$ViewBinder.BtnHolderUnbinder<>(target, finder, source);
    }

    protected static class BtnHolderUnbinder<T extends RecommendListAdapter.BtnAdapter.BtnHoler> implements Unbinder {
        protected T target;

        protected BtnHolderUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails when tv_item is absent or not a TextView, naming the
            // field in its message.
            target.mTvItem = finder.findRequiredViewAsType(source, R.id.tv_item, "field 'mTvItem'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Unbinding works once; the target reference is dropped afterwards, so a second call
            // throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mTvItem = null;

            this.target = null;
        }
    }
}
