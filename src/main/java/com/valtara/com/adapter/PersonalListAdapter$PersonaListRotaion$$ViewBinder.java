/*
 * Binds the five views of the personal list header holder by looking each one up by resource id in
 * the given source and writing it into the holder's fields, and returns an unbinder that later
 * nulls those fields. bind only delegates to createUnbinder, and the unbinder's constructor does
 * the lookups, so binding happens as soon as the unbinder is created.
 */
package com.valtara.com.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;
import com.valtara.com.Views.FlyBanner;

public class PersonalListAdapter$PersonaListRotaion$$ViewBinder<T extends PersonalListAdapter.PersonaListRotaion> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new PersonaListRotaionUnbinder<>(target, finder, source);
  }

  protected static class PersonaListRotaionUnbinder<T extends PersonalListAdapter.PersonaListRotaion> implements Unbinder {
    protected T target;

    protected PersonaListRotaionUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a view missing from the layout or of another type fails here,
      // and the quoted text names the field in that failure.
      target.mVpBanner = finder.findRequiredViewAsType(source, R.id.vp_banner, "field 'mVpBanner'", FlyBanner.class);
      target.mCompanyName = finder.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyName'", TextView.class);
      target.mCb = finder.findRequiredViewAsType(source, R.id.cb, "field 'mCb'", CheckBox.class);
      target.mImgvMore = finder.findRequiredViewAsType(source, R.id.imgv_more, "field 'mImgvMore'", ImageView.class);
      target.mTvComDesc = finder.findRequiredViewAsType(source, R.id.tv_com_desc, "field 'mTvComDesc'", TextView.class);
    }

    public void unbind() {
      T target = this.target;
      // Unbinding works once; a second call finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mVpBanner = null;
      target.mCompanyName = null;
      target.mCb = null;
      target.mImgvMore = null;
      target.mTvComDesc = null;

      this.target = null;
    }
  }
}
