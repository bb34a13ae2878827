/*
 * Binds the single RecyclerView field of a SearchStockFragment by resource id when bind is called,
 * and nulls it on unbind. The InnerUnbinder holds the fragment until unbind. A second unbind
 * throws IllegalStateException because the target is then null.
 */
package com.valtara.com.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class SearchStockFragment$$ViewBinder<T extends com.valtara.com.fragment.SearchStockFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.valtara.com.fragment.SearchStockFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Required lookup: a missing id or a view that is not a RecyclerView fails at bind time.
      target.mRlSearch = finder.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RecyclerView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRlSearch = null;

      this.target = null;
    }
  }
}
