/*
 * Connects a LiveRetrospectFragment to its layout: bind returns an InnerUnbinder that looks up the
 * list, the swipe layout, the loading indicator and the empty view by id in source and stores them
 * in the fragment. unbind sets all four fields back to null and drops the target.
 */
package com.valtara.com.fragment.liveFragment;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.valtara.com.R;

public class LiveRetrospectFragment$$ViewBinder<T extends LiveRetrospectFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LiveRetrospectFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: a missing id or a view of another type throws while binding.
      target.rvRetrospectList = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvRetrospectList'", RecyclerView.class);
      target.mSwipeToLoadLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
      target.mProgressBar = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'mProgressBar'", LinearLayout.class);
      target.mNothingRe = finder.findRequiredViewAsType(source, R.id.nothing_re, "field 'mNothingRe'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A repeated unbind finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rvRetrospectList = null;
      target.mSwipeToLoadLayout = null;
      target.mProgressBar = null;
      target.mNothingRe = null;

      this.target = null;
    }
  }
}
