/*
 * Connects a LiveListFragment to its layout: bind returns an InnerUnbinder whose constructor looks
 * up six views by id in source and stores each one, cast to its field type, in the fragment.
 * unbind sets those same fields back to null and drops the target, so the fragment's views are
 * usable only between the two calls.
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

public class LiveListFragment$$ViewBinder<T extends LiveListFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LiveListFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws, naming the quoted field, when the id is missing from source
      // or the view has another type, so every id here must exist in the inflated layout.
      target.mRootView = finder.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
      target.mRvListLive = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRvListLive'", RecyclerView.class);
      target.swipeToLoadLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
      target.mProgressBar = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'mProgressBar'", LinearLayout.class);
      target.mNothing = finder.findRequiredViewAsType(source, R.id.nothing, "field 'mNothing'", RelativeLayout.class);
      target.mNothingRe = finder.findRequiredViewAsType(source, R.id.nothing_re, "field 'mNothingRe'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRootView = null;
      target.mRvListLive = null;
      target.swipeToLoadLayout = null;
      target.mProgressBar = null;
      target.mNothing = null;
      target.mNothingRe = null;

      this.target = null;
    }
  }
}
