/*
 * Fills five view fields of a LawyerFragment from views found by id in a source object, and clears
 * them again. bind only builds an InnerUnbinder, whose constructor does every lookup, so the
 * fields are set when bind returns; unbind nulls them and the stored target.
 */
package com.valtara.com.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.valtara.com.R;

public class LawyerFragment$$ViewBinder<T extends LawyerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LawyerFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required and typed; the quoted text names the field being filled.
      target.mTitleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
      target.mBacPerinfo = finder.findRequiredViewAsType(source, R.id.back_per_info, "field 'mBacPerinfo'", RelativeLayout.class);
      target.mSwipeTarget = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
      target.mSwipeToLoad = finder.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoad'", SwipeToLoadLayout.class);
      target.mPbLoading = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is nulled after a successful unbind, so calling unbind twice throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitleName = null;
      target.mBacPerinfo = null;
      target.mSwipeTarget = null;
      target.mSwipeToLoad = null;
      target.mPbLoading = null;

      this.target = null;
    }
  }
}
