/*
 * Binds StockActivity's annotated view fields and its shared click handler to views found in a
 * layout source, then undoes those bindings on request. bind hands off to createUnbinder, whose
 * InnerUnbinder constructor looks up each view by resource id and casts it into the activity
 * field. For the five clickable views it also attaches a debouncing listener that forwards to
 * target.onViewClicked. InnerUnbinder keeps the target and those five views so unbind can null the
 * activity's fields and detach the listeners; a second unbind throws.
 */
package com.valtara.com.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

/**
 * Implements ButterKnife's ViewBinder contract for StockActivity and its subclasses; all lookup
 * work happens in InnerUnbinder.
 */
public class StockActivity$$ViewBinder<T extends StockActivity>
    implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target,
            Object source) {
        // Releasing these bindings later needs the Unbinder returned here.
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(Finder finder, T target,
            Object source) {
        // Binding runs inside the InnerUnbinder constructor, so by the time this returns every
        // required view has been found and assigned.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the activity plus the five views that carry click listeners; the other bound views
     * need no reference here because unbind only nulls them on the target.
     */
    protected static class InnerUnbinder<T extends StockActivity>
            implements Unbinder {
        /**
         * Set to null by unbind; a null value marks the bindings as cleared.
         */
        protected T target;

        /**
         * Each of these five fields keeps a clickable view so its listener can still be removed in
         * unbind after the activity's own field is nulled.
         */
        private android.view.View backSearchView;

        private android.view.View searchContentView;

        private android.view.View stockKhView;

        private android.view.View refreshView;

        private android.view.View addStockView;

        /**
         * Every lookup is a required one: a view missing from source ends binding with an error
         * built from the description string, so the layout must contain all twenty ids.
         */
        protected InnerUnbinder(final T target, Finder finder,
                Object source) {
            this.target = target;

            android.view.View view;
            // The description names both the field and the click method because this one view
            // serves both; the raw View is fetched first so it can be cast into the field and also
            // kept for the listener.
            view = finder.findRequiredView(source, R.id.back_search, "field 'backSearch' and method 'onViewClicked'");
            target.backSearch = finder.castView(view, R.id.back_search, "field 'backSearch'");
            backSearchView = view;
            // The listener captures target, which is why unbind must remove it; the debouncing
            // base class drops rapid repeat clicks before doClick forwards to the single
            // onViewClicked, which tells views apart by id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View view) {
                    target.onViewClicked(view);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_search_content, "field 'tvSearchContent' and method 'onViewClicked'");
            target.tvSearchContent = finder.castView(view, R.id.tv_search_content, "field 'tvSearchContent'");
            searchContentView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View view) {
                    target.onViewClicked(view);
                }
            });
            view = finder.findRequiredView(source, R.id.iv_stockkh, "field 'ivStockkh' and method 'onViewClicked'");
            target.ivStockkh = finder.castView(view, R.id.iv_stockkh, "field 'ivStockkh'");
            stockKhView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View view) {
                    target.onViewClicked(view);
                }
            });
            // Views with no click method are fetched already typed in one step and are not kept in
            // this class.
            target.searchTitle = finder.findRequiredViewAsType(source, R.id.search_title, "field 'searchTitle'", RelativeLayout.class);
            target.tvZsnamea = finder.findRequiredViewAsType(source, R.id.tv_zsnamea, "field 'tvZsnamea'", TextView.class);
            target.tvZsa1 = finder.findRequiredViewAsType(source, R.id.tv_zsa1, "field 'tvZsa1'", TextView.class);
            target.tvZsa2 = finder.findRequiredViewAsType(source, R.id.tv_zsa2, "field 'tvZsa2'", TextView.class);
            target.tvZsa3 = finder.findRequiredViewAsType(source, R.id.tv_zsa3, "field 'tvZsa3'", TextView.class);
            target.tvZsnameb = finder.findRequiredViewAsType(source, R.id.tv_zsnameb, "field 'tvZsnameb'", TextView.class);
            target.tvZsb1 = finder.findRequiredViewAsType(source, R.id.tv_zsb1, "field 'tvZsb1'", TextView.class);
            target.tvZsb2 = finder.findRequiredViewAsType(source, R.id.tv_zsb2, "field 'tvZsb2'", TextView.class);
            target.tvZsb3 = finder.findRequiredViewAsType(source, R.id.tv_zsb3, "field 'tvZsb3'", TextView.class);
            target.tvZsnamec = finder.findRequiredViewAsType(source, R.id.tv_zsnamec, "field 'tvZsnamec'", TextView.class);
            target.tvZsc1 = finder.findRequiredViewAsType(source, R.id.tv_zsc1, "field 'tvZsc1'", TextView.class);
            target.tvZsc2 = finder.findRequiredViewAsType(source, R.id.tv_zsc2, "field 'tvZsc2'", TextView.class);
            target.tvZsc3 = finder.findRequiredViewAsType(source, R.id.tv_zsc3, "field 'tvZsc3'", TextView.class);
            view = finder.findRequiredView(source, R.id.iv_refreach, "field 'ivRefreach' and method 'onViewClicked'");
            target.ivRefreach = finder.castView(view, R.id.iv_refreach, "field 'ivRefreach'");
            refreshView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View view) {
                    target.onViewClicked(view);
                }
            });
            target.rvStocklist = finder.findRequiredViewAsType(source, R.id.rv_stocklist, "field 'rvStocklist'", RecyclerView.class);
            view = finder.findRequiredView(source, R.id.ll_addstock, "field 'llAddstock' and method 'onViewClicked'");
            target.llAddstock = finder.castView(view, R.id.ll_addstock, "field 'llAddstock'");
            addStockView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View view) {
                    target.onViewClicked(view);
                }
            });
            target.pbLoading = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The first call ends by nulling target, so a second call stops here instead of
            // touching released views.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            // Nulling the activity's view fields lets the views be collected while the activity
            // object lives on; code reading them afterwards sees null.
            target.backSearch = null;
            target.tvSearchContent = null;
            target.ivStockkh = null;
            target.searchTitle = null;
            target.tvZsnamea = null;
            target.tvZsa1 = null;
            target.tvZsa2 = null;
            target.tvZsa3 = null;
            target.tvZsnameb = null;
            target.tvZsb1 = null;
            target.tvZsb2 = null;
            target.tvZsb3 = null;
            target.tvZsnamec = null;
            target.tvZsc1 = null;
            target.tvZsc2 = null;
            target.tvZsc3 = null;
            target.ivRefreach = null;
            target.rvStocklist = null;
            target.llAddstock = null;
            target.pbLoading = null;

            // Each listener is detached before its reference is dropped, since once the field is
            // null this class has no other path back to the view.
            backSearchView.setOnClickListener(null);
            backSearchView = null;
            searchContentView.setOnClickListener(null);
            searchContentView = null;
            stockKhView.setOnClickListener(null);
            stockKhView = null;
            refreshView.setOnClickListener(null);
            refreshView = null;
            addStockView.setOnClickListener(null);
            addStockView = null;

            // Cleared last, which marks the bindings as released for the guard at the top.
            this.target = null;
        }
    }
}
