/*
 * Fills and clears the eight view fields of NormalAdapter.AdHolderBigPic through ButterKnife's
 * Finder. bind hands off to createUnbinder, whose BigPicUnbinder constructor looks up each view in
 * source by resource id and stores it on the holder. The returned Unbinder later nulls those same
 * fields, and the holder it keeps is its only state.
 */
package com.valtara.com.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class NormalAdapter$AdHolderBigPic$$ViewBinder<T extends NormalAdapter.AdHolderBigPic> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new BigPicUnbinder<T>(target, finder, source);
  }

  protected static class BigPicUnbinder<T extends NormalAdapter.AdHolderBigPic> implements Unbinder {
    protected T target;

    protected BigPicUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required. If source lacks the id, or the view is not of the given class,
      // ButterKnife throws with the quoted field name in the message, so the big-picture layout
      // must contain all eight ids.
      target.mImgv = finder.findRequiredViewAsType(source, R.id.imgv, "field 'mImgv'", ImageView.class);
      target.mLength = finder.findRequiredViewAsType(source, R.id.length, "field 'mLength'", TextView.class);
      target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
      target.mFrom = finder.findRequiredViewAsType(source, R.id.from, "field 'mFrom'", TextView.class);
      target.mComment = finder.findRequiredViewAsType(source, R.id.comment, "field 'mComment'", TextView.class);
      target.mTime = finder.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
      target.mPop = finder.findRequiredViewAsType(source, R.id.pop, "field 'mPop'", ImageView.class);
      target.mRootView = finder.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", RelativeLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mImgv = null;
      target.mLength = null;
      target.mTitle = null;
      target.mFrom = null;
      target.mComment = null;
      target.mTime = null;
      target.mPop = null;
      target.mRootView = null;

      // Clearing target here makes a repeated unbind fail at the check above instead of passing
      // silently.
      this.target = null;
    }
  }
}
