/*
 * Binds and releases the seven views of a related-video row holder. bind returns an unbinder whose
 * constructor looks up each view by id in the source and stores it on the holder, and unbind sets
 * those fields back to null. The unbinder keeps the target so that unbind can run exactly once.
 */
package com.valtara.com.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class UrActivitylRelatedAdapter$UrlActivityHolder$$ViewBinder<T extends UrActivitylRelatedAdapter.UrlActivityHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new UrlActivityHolderUnbinder<>(target, finder, source);
  }

  protected static class UrlActivityHolderUnbinder<T extends UrActivitylRelatedAdapter.UrlActivityHolder> implements Unbinder {
    protected T target;

    protected UrlActivityHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is missing or the view is not of the given class,
      // and the quoted field name tells which field failed in that error.
      target.mImgv = finder.findRequiredViewAsType(source, R.id.imgv, "field 'mImgv'", ImageView.class);
      target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
      target.mFrom = finder.findRequiredViewAsType(source, R.id.from, "field 'mFrom'", TextView.class);
      target.mComment = finder.findRequiredViewAsType(source, R.id.comment, "field 'mComment'", TextView.class);
      target.mRootView = finder.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
      target.mLength = finder.findRequiredViewAsType(source, R.id.length, "field 'mLength'", TextView.class);
      target.mPlayImgv = finder.findRequiredViewAsType(source, R.id.play_imgv, "field 'mPlayImgv'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second call finds target already null and throws, so each unbinder can be cleared only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mImgv = null;
      target.mTitle = null;
      target.mFrom = null;
      target.mComment = null;
      target.mRootView = null;
      target.mLength = null;
      target.mPlayImgv = null;

      // Dropping the reference lets the holder be collected and marks this unbinder as used.
      this.target = null;
    }
  }
}
