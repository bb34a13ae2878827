/*
 * Binds the logistics detail screen's views onto a TranceInfoActivity and routes clicks on its
 * back icon to onViewClicked. The constructor looks up each required view by id from the source
 * and fails with the given field description if one is missing. The back view is also kept here so
 * unbind can remove its listener. unbind nulls every bound field, detaches the listener and then
 * clears target, so a second call throws.
 */
package com.valtara.com.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class TranceInfoActivity$$ViewBinder<T extends TranceInfoActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new TranceInfoBinding<>(target, finder, source);
  }

  protected static class TranceInfoBinding<T extends TranceInfoActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.mBack because unbind nulls that field before it detaches the
     * listener.
     */
    private View backView;

    protected TranceInfoBinding(final T target, Finder finder, Object source) {
      this.target = target;

      target.mPic = finder.findRequiredViewAsType(source, R.id.pic, "field 'mPic'", ImageView.class);
      target.mSendState = finder.findRequiredViewAsType(source, R.id.send_state, "field 'mSendState'", TextView.class);
      target.mRvContent = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
      target.mTranceSn = finder.findRequiredViewAsType(source, R.id.trance_sn, "field 'mTranceSn'", TextView.class);
      // Looked up untyped and then cast, because the same view feeds both the mBack field and the
      // onViewClicked click binding.
      backView = finder.findRequiredView(source, R.id.iv_back, "field 'mBack' and method 'onViewClicked'");
      target.mBack = (ImageView) finder.castView(backView, R.id.iv_back, "field 'mBack'");
      // Forwards the clicked view to onViewClicked, which switches on its id.
      backView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The shared title_name id is bound to the field named mTitle in this activity.
      target.mTitle = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTitle'", TextView.class);
    }

    @Override public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mPic = null;
      target.mSendState = null;
      target.mRvContent = null;
      target.mTranceSn = null;
      target.mBack = null;
      target.mTitle = null;

      // Removing the listener drops the anonymous class's reference to target before the view
      // reference is cleared.
      backView.setOnClickListener(null);
      backView = null;

      this.target = null;
    }
  }
}
