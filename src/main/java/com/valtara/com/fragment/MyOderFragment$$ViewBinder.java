/*
 * Binds the three annotated view fields of a MyOderFragment by id and clears them again. bind
 * returns an InnerUnbinder whose constructor looks up the RecyclerView, SwipeToLoadLayout and
 * TextView in source and assigns them to the target; unbind sets all three back to null.
 */
package com.valtara.com.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.valtara.com.R;

public class MyOderFragment$$ViewBinder<T extends com.valtara.com.fragment.MyOderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.valtara.com.fragment.MyOderFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mRv = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRv'", RecyclerView.class);
      target.mSwipeToLoad = finder.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoad'", SwipeToLoadLayout.class);
      target.nothing = finder.findRequiredViewAsType(source, R.id.nothing, "field 'nothing'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRv = null;
      target.mSwipeToLoad = null;
      target.nothing = null;

      this.target = null;
    }
  }
}
