/*
 * Binds the four timeline views of a tracking list row onto a TranceInfoHolder by looking each one
 * up by id in the row's view, and clears them again on unbind. Unlike the activity binders, it
 * registers no click listener, so it keeps no extra view reference. A null target marks the
 * binding as already cleared and makes a second unbind throw.
 */
package com.valtara.com.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class TranceInfoActivity$TranceInfoAdapter$TranceInfoHolder$$ViewBinder<T extends TranceInfoActivity.TranceInfoAdapter.TranceInfoHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new TranceInfoHolderBinding<>(target, finder, source);
  }

  protected static class TranceInfoHolderBinding<T extends TranceInfoActivity.TranceInfoAdapter.TranceInfoHolder> implements Unbinder {
    protected T target;

    protected TranceInfoHolderBinding(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails with the quoted field name if the row layout lacks that id, so every row
      // layout must contain all four views.
      target.mLineVerticalWhite = finder.findRequiredViewAsType(source, R.id.line_vertical_white, "field 'mLineVerticalWhite'", TextView.class);
      target.mAddress = finder.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
      target.mTime = finder.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
      target.mDot = finder.findRequiredViewAsType(source, R.id.imgv_dot, "field 'mDot'", ImageView.class);
    }

    @Override public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mLineVerticalWhite = null;
      target.mAddress = null;
      target.mTime = null;
      target.mDot = null;

      this.target = null;
    }
  }
}
