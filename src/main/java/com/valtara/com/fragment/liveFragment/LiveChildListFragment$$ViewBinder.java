/*
 * ButterKnife view binding for LiveChildListFragment: bind returns an InnerUnbinder whose
 * constructor looks up swipe_target as a RecyclerView and swipeToLoad as a SwipeToLoadLayout and
 * writes them into the fragment's fields. unbind clears both fields and the unbinder's target.
 */
package com.valtara.com.fragment.liveFragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.valtara.com.R;

public class LiveChildListFragment$$ViewBinder<T extends com.valtara.com.fragment.liveFragment.LiveChildListFragment>
        implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder,
      T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.valtara.com.fragment.liveFragment.LiveChildListFragment>
      implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.rvLiveMore = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvLiveMore'", RecyclerView.class);
      target.swipeToLoad = finder.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'swipeToLoad'", SwipeToLoadLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one left target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rvLiveMore = null;
      target.swipeToLoad = null;

      this.target = null;
    }
  }
}
