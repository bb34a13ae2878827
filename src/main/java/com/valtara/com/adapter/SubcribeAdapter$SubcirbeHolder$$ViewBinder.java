/*
 * Connects the three view fields of SubcribeAdapter.SubcirbeHolder to views found under a source
 * object, then clears them on unbind. bind builds a SubcirbeHolderUnbinder, whose constructor
 * looks each view up by layout id and expected class and assigns it to the holder. unbind nulls
 * the fields and its holder reference.
 */
package com.valtara.com.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;
import com.valtara.com.Views.CircleImageView;

/**
 * Assigns the three SubcirbeHolder fields from finder.findRequiredViewAsType by layout id, field
 * name text and view class.
 */
public class SubcribeAdapter$SubcirbeHolder$$ViewBinder<T extends SubcribeAdapter.SubcirbeHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new SubcirbeHolderUnbinder<>(target, finder, source);
  }

  protected static class SubcirbeHolderUnbinder<T extends SubcribeAdapter.SubcirbeHolder> implements Unbinder {
    protected T target;

    protected SubcirbeHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // mHeaderSubcirbe is requested as a CircleImageView and the other two as TextViews. If an id
      // is missing from the layout or its view has another class, the lookup fails and reports the
      // quoted field name.
      target.mHeaderSubcirbe = finder.findRequiredViewAsType(source, R.id.header_subcirbe, "field 'mHeaderSubcirbe'", CircleImageView.class);
      target.mTitleSubcribe = finder.findRequiredViewAsType(source, R.id.title_subcribe, "field 'mTitleSubcribe'", TextView.class);
      target.mSubcirbeBtn = finder.findRequiredViewAsType(source, R.id.subcirbe_btn, "field 'mSubcirbeBtn'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // The null check makes unbind single-use: once the fields are cleared target is null, and a
      // second call throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mHeaderSubcirbe = null;
      target.mTitleSubcribe = null;
      target.mSubcirbeBtn = null;

      this.target = null;
    }
  }
}
