/*
 * Looks up each of the seven views that SocialSecurityFragment declares, by resource id in the
 * given source, casts it to the field's type, and clears them again on unbind. bind only creates
 * an InnerUnbinder, and its constructor does every lookup at once. A missing or wrongly typed view
 * therefore fails during binding, with the quoted field name in the message. The unbinder keeps
 * the target so unbind can null each field, and it drops the target afterwards so a second unbind
 * is rejected.
 */
package com.valtara.com.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;
import com.valtara.com.Views.slider.Indicators.PagerIndicator;
import com.valtara.com.Views.slider.SliderLayout;
import com.paradoxie.autoscrolltextview.VerticalTextview;

public class SocialSecurityFragment$$ViewBinder<T extends SocialSecurityFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SocialSecurityFragment> implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null, and that is the state the
     * guard in unbind checks.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mVpBanner = finder.findRequiredViewAsType(source, R.id.vp_banner, "field 'mVpBanner'", SliderLayout.class);
      target.mPagerIndicator = finder.findRequiredViewAsType(source, R.id.custom_indicator, "field 'mPagerIndicator'", PagerIndicator.class);
      target.mVerticalTextview = finder.findRequiredViewAsType(source, R.id.vertical_text, "field 'mVerticalTextview'", VerticalTextview.class);
      target.mTiltleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTiltleName'", TextView.class);
      target.mTitleBack = finder.findRequiredViewAsType(source, R.id.back_per_info, "field 'mTitleBack'", RelativeLayout.class);
      target.mRVSocial = finder.findRequiredViewAsType(source, R.id.rv_fragment_social_sty, "field 'mRVSocial'", RecyclerView.class);
      target.mPbLoading = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // After one unbind the target is already null, so any later call throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mVpBanner = null;
      target.mPagerIndicator = null;
      target.mVerticalTextview = null;
      target.mTiltleName = null;
      target.mTitleBack = null;
      target.mRVSocial = null;
      target.mPbLoading = null;

      // Dropping the target marks this unbinder as used, so only the first unbind clears fields.
      this.target = null;
    }
  }
}
