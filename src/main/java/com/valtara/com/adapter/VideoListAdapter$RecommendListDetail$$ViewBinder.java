/*
 * Binds the five views of a RecommendListDetail holder with ButterKnife. bind hands the target and
 * root source to a binding object, whose constructor looks up each view by id and stores it in the
 * holder's matching field. unbind later clears those fields. The binding keeps the target so
 * unbind can run exactly once.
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

public class VideoListAdapter$RecommendListDetail$$ViewBinder<T extends VideoListAdapter.RecommendListDetail> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new RecommendListDetailBinding<>(target, finder, source);
  }

  protected static class RecommendListDetailBinding<T extends VideoListAdapter.RecommendListDetail> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws an exception naming the quoted field if the id is absent from the
     * inflated layout, so the layout must contain all five ids.
     */
    protected RecommendListDetailBinding(T target, Finder finder, Object source) {
      this.target = target;

      target.mVpBanner = finder.findRequiredViewAsType(source, R.id.vp_banner, "field 'mVpBanner'", FlyBanner.class);
      target.mCompanyName = finder.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyName'", TextView.class);
      target.mCb = finder.findRequiredViewAsType(source, R.id.cb, "field 'mCb'", CheckBox.class);
      target.mImgvMore = finder.findRequiredViewAsType(source, R.id.imgv_more, "field 'mImgvMore'", ImageView.class);
      target.mTvComDesc = finder.findRequiredViewAsType(source, R.id.tv_com_desc, "field 'mTvComDesc'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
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
