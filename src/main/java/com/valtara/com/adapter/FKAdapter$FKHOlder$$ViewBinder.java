/*
 * Binds the two ImageViews of an FKAdapter.FKHOlder from an inflated item view and returns an
 * Unbinder that clears them again. bind passes straight to createUnbinder, and the Unbinder
 * constructor does the lookups, so both fields are set once bind returns.
 */
package com.valtara.com.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class FKAdapter$FKHOlder$$ViewBinder<T extends FKAdapter.FKHOlder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new FKHolderUnbinder<>(target, finder, source);
  }

  protected static class FKHolderUnbinder<T extends FKAdapter.FKHOlder> implements Unbinder {
    protected T target;

    protected FKHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mFkPic = finder.findRequiredViewAsType(source, R.id.fk_pic, "field 'mFkPic'", ImageView.class);
      target.mFkPicDel = finder.findRequiredViewAsType(source, R.id.fk_pic_del, "field 'mFkPicDel'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first unbind clears target, so a second call on the same Unbinder throws instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mFkPic = null;
      target.mFkPicDel = null;

      this.target = null;
    }
  }
}
