/*
 * Butter Knife binder for AskListFragment. On bind it finds four required views in the source by
 * id and writes them into the fragment's package-visible fields, and unbind sets those fields back
 * to null. The fragment's setNetLayout and response handler check these fields for null, so
 * callbacks that arrive after unbind skip their view updates.
 */
package com.valtara.com.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.valtara.com.R;

public class AskListFragment$$ViewBinder<T extends com.valtara.com.fragment.AskListFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.valtara.com.fragment.AskListFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each quoted description names the field in the error raised when the layout lacks that id.
      target.mRv = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRv'", RecyclerView.class);
      target.mSwipeToLoad = finder.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoad'", SwipeToLoadLayout.class);
      target.nothing = finder.findRequiredViewAsType(source, R.id.nothing, "field 'nothing'", TextView.class);
      target.nPbLoading = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'nPbLoading'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Because this.target is cleared at the end of unbind, a second unbind throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRv = null;
      target.mSwipeToLoad = null;
      target.nothing = null;
      target.nPbLoading = null;

            this.target = null;
    }
  }
}
