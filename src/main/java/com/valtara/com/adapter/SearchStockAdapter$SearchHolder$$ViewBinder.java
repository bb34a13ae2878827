/*
 * Binds a SearchStockAdapter.SearchHolder's four views. The unbinder's constructor finds each
 * required view by id in source, casts it to the field's type and stores it on the holder, and
 * unbind nulls them again.
 */
package com.valtara.com.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class SearchStockAdapter$SearchHolder$$ViewBinder<T extends SearchStockAdapter.SearchHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new SearchStockAdapter$SearchHolder$$ViewBinder.SearchHolderUnbinder<>(target, finder, source);
    }

    protected static class SearchHolderUnbinder<T extends SearchStockAdapter.SearchHolder> implements Unbinder {
        protected T target;

        protected SearchHolderUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // A view that is missing from the layout or has the wrong type fails here, with the
            // field named in the message.
            target.tvStockname = finder.findRequiredViewAsType(source, R.id.tv_stockname, "field 'tvStockname'", TextView.class);
            target.tvStockid = finder.findRequiredViewAsType(source, R.id.tv_stockid, "field 'tvStockid'", TextView.class);
            target.ivAdd = finder.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
            target.tvYiadd = finder.findRequiredViewAsType(source, R.id.tv_yiadd, "field 'tvYiadd'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // target is cleared at the end of unbind, so a second call finds null and throws
            // instead of running twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tvStockname = null;
            target.tvStockid = null;
            target.ivAdd = null;
            target.tvYiadd = null;

            this.target = null;
        }
    }
}
