package com.valtara.com.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.c;

import com.valtara.com.R;

/**
 * Binds the result list view of SearchStockFragment.
 */
public class SearchStockFragment$$ViewBinder<T extends com.valtara.com.fragment.SearchStockFragment> implements c<T> {
  @Override public Unbinder bind(b_2 finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.valtara.com.fragment.SearchStockFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, b_2 finder, Object source) {
      this.target = target;

      // The list view is the only bound field in this fragment.
      target.mRlSearch = finder.a(source, R.id.rl_search, "field 'mRlSearch'", RecyclerView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A repeated unbind throws, so onDestroyView must unbind only once per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRlSearch = null;

      this.target = null;
    }
  }
}
