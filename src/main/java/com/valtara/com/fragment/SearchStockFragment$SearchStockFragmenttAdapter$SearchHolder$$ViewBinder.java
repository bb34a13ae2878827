/*
 * Binds the four view fields of a stock result row holder by resource id and nulls them on unbind.
 * The InnerUnbinder constructor runs every lookup when bind is called. unbind clears the fields
 * and then the target, so a repeated unbind throws IllegalStateException.
 */
package com.valtara.com.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class SearchStockFragment$SearchStockFragmenttAdapter$SearchHolder$$ViewBinder<T extends com.valtara.com.fragment.SearchStockFragment.SearchStockFragmenttAdapter.SearchHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.valtara.com.fragment.SearchStockFragment.SearchStockFragmenttAdapter.SearchHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: the row layout must hold all four ids with these view types, or
      // binding fails before the holder is usable.
      target.tvStockname = finder.findRequiredViewAsType(source, R.id.tv_stockname, "field 'tvStockname'", TextView.class);
      target.tvStockid = finder.findRequiredViewAsType(source, R.id.tv_stockid, "field 'tvStockid'", TextView.class);
      target.ivAdd = finder.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
      target.tvYiadd = finder.findRequiredViewAsType(source, R.id.tv_yiadd, "field 'tvYiadd'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvStockname = null;
      target.tvStockid = null;
      target.ivAdd = null;
      target.tvYiadd = null;

      this.target = null;
    }
  }
}
