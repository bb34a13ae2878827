/*
 * Connects the six view fields of StockAdapter.StockHolder to views found under a source object,
 * and clears them again on unbind. bind hands the work to StockHolderUnbinder. Its constructor
 * looks up each view by layout id and expected class and stores it straight into the holder's
 * package-visible fields. unbind nulls the same fields and drops its holder reference.
 */
package com.valtara.com.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

/**
 * Assigns the six StockHolder fields, passing finder.findRequiredViewAsType the layout id, the
 * field name text and the expected view class.
 */
public class StockAdapter$StockHolder$$ViewBinder<T extends StockAdapter.StockHolder> implements ViewBinder<T> {
  /**
   * All lookups happen at once in the unbinder constructor, and the returned Unbinder is the only
   * handle for clearing them later.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new StockHolderUnbinder<>(target, finder, source);
  }

  protected static class StockHolderUnbinder<T extends StockAdapter.StockHolder> implements Unbinder {
    protected T target;

    protected StockHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup passes the field's name as text, which the finder uses in its error when the
      // id is missing or the view is of another class; ivRecentprice is requested as a TextView.
      target.tvStockname = finder.findRequiredViewAsType(source, R.id.tv_stockname, "field 'tvStockname'", TextView.class);
      target.tvStockid = finder.findRequiredViewAsType(source, R.id.tv_stockid, "field 'tvStockid'", TextView.class);
      target.ivRecentprice = finder.findRequiredViewAsType(source, R.id.iv_recentprice, "field 'ivRecentprice'", TextView.class);
      target.tvUpdown = finder.findRequiredViewAsType(source, R.id.tv_updown, "field 'tvUpdown'", TextView.class);
      target.tvUpdownfu = finder.findRequiredViewAsType(source, R.id.tv_updownfu, "field 'tvUpdownfu'", TextView.class);
      target.llStockwhole = finder.findRequiredViewAsType(source, R.id.ll_stockwhole, "field 'llStockwhole'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // After the first unbind target is null, so a second call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvStockname = null;
      target.tvStockid = null;
      target.ivRecentprice = null;
      target.tvUpdown = null;
      target.tvUpdownfu = null;
      target.llStockwhole = null;

      // Dropping the holder reference is what lets a repeated unbind be detected by the check
      // above.
      this.target = null;
    }
  }
}
