/*
 * Fills the five view fields of a SearchFragment from views found by resource id in the given
 * source, and clears them on unbind. bind only constructs an InnerUnbinder, whose constructor
 * performs every lookup at once. unbind nulls the same fields and then drops the target, so a
 * second unbind throws IllegalStateException.
 */
package com.valtara.com.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class SearchFragment$$ViewBinder<T extends com.valtara.com.fragment.SearchFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.valtara.com.fragment.SearchFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a missing id or a view of another type fails here; the quoted
      // field name is only used in that error message.
      target.mRlSearch = finder.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RecyclerView.class);
      target.mHeadView = finder.findRequiredViewAsType(source, R.id.root_view, "field 'mHeadView'", RelativeLayout.class);
      target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
      target.viewDetail = finder.findRequiredViewAsType(source, R.id.view_detail, "field 'viewDetail'", TextView.class);
      target.detal = finder.findRequiredViewAsType(source, R.id.detail, "field 'detal'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRlSearch = null;
      target.mHeadView = null;
      target.name = null;
      target.viewDetail = null;
      target.detal = null;

      this.target = null;
    }
  }
}
