/*
 * Binds the order goods row holder's picture, name and price fields to views in an inflated row
 * and clears them again. The unbinder's constructor looks up each id and casts the view, and
 * ButterKnife throws if any view is absent or of another type. unbind nulls the three fields and
 * then the stored target, so a second call fails the null check.
 */
package com.valtara.com.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class MyOderItemAdapter$MyOderItemHolder$$ViewBinder<T extends MyOderItemAdapter.MyOderItemHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new MyOderItemHolderUnbinder<>(target, finder, source);
  }

  protected static class MyOderItemHolderUnbinder<T extends MyOderItemAdapter.MyOderItemHolder> implements Unbinder {
    protected T target;

    protected MyOderItemHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mGoodPic = finder.findRequiredViewAsType(source, R.id.good_pic, "field 'mGoodPic'", ImageView.class);
      target.mGoodName = finder.findRequiredViewAsType(source, R.id.good_name, "field 'mGoodName'", TextView.class);
      target.mGoodPrice = finder.findRequiredViewAsType(source, R.id.good_price, "field 'mGoodPrice'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mGoodPic = null;
      target.mGoodName = null;
      target.mGoodPrice = null;

      this.target = null;
    }
  }
}
