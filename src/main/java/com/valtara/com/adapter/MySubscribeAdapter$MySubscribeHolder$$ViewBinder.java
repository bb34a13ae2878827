/*
 * Binds the subscription row holder's avatar, name, introduction and root fields to views in an
 * inflated row and clears them again. bind returns an unbinder whose constructor finds each view
 * by id and casts it to the field's type, and ButterKnife throws when one is missing or of another
 * type.
 */
package com.valtara.com.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;
import com.valtara.com.Views.CircleImageView;

public class MySubscribeAdapter$MySubscribeHolder$$ViewBinder<T extends MySubscribeAdapter.MySubscribeHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new MySubscribeHolderUnbinder<>(target, finder, source);
  }

  protected static class MySubscribeHolderUnbinder<T extends MySubscribeAdapter.MySubscribeHolder> implements Unbinder {
    protected T target;

    protected MySubscribeHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mItemHeadSub = finder.findRequiredViewAsType(source, R.id.item_head_sub, "field 'mItemHeadSub'", CircleImageView.class);
      target.mMediaName = finder.findRequiredViewAsType(source, R.id.media_name, "field 'mMediaName'", TextView.class);
      target.mMediaIntroduction = finder.findRequiredViewAsType(source, R.id.media_introduction, "field 'mMediaIntroduction'", TextView.class);
      target.mRootView = finder.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
    }

    /**
     * Nulls all four fields and then the target; because the target is cleared last, any later
     * unbind hits the null check and throws.
     */
    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mItemHeadSub = null;
      target.mMediaName = null;
      target.mMediaIntroduction = null;
      target.mRootView = null;

      this.target = null;
    }
  }
}
