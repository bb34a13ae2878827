package com.valtara.com.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.c;

import com.valtara.com.R;

/**
 * Binds the stock name, code, add button and added label views of one stock row.
 */
public class SearchStockFragment$SearchStockFragmenttAdapter$SearchHolder$$ViewBinder<T extends com.valtara.com.fragment.SearchStockFragment.SearchStockFragmenttAdapter.SearchHolder> implements c<T> {
  @Override public Unbinder bind(b_2 finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.valtara.com.fragment.SearchStockFragment.SearchStockFragmenttAdapter.SearchHolder> implements Unbinder {
    protected T target;

    /**
     * The four row views are found once here, when the holder is built.
     */
    protected InnerUnbinder(T target, b_2 finder, Object source) {
      this.target = target;

      target.tvStockname = finder.a(source, R.id.tv_stockname, "field 'tvStockname'", TextView.class);
      target.tvStockid = finder.a(source, R.id.tv_stockid, "field 'tvStockid'", TextView.class);
      target.ivAdd = finder.a(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
      target.tvYiadd = finder.a(source, R.id.tv_yiadd, "field 'tvYiadd'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Unbinding twice throws, since the target is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvStockname = null;
      target.tvStockid = null;
      target.ivAdd = null;
      target.tvYiadd = null;

      this.target = null;
    }
  }
}
