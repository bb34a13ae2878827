/*
 * ButterKnife view binding for LiveChatFragment: bind returns an InnerUnbinder whose constructor
 * finds the rv_chatlist view as a RecyclerView and stores it in the fragment's field. unbind
 * clears that field and the unbinder's own target reference.
 */
package com.valtara.com.fragment.liveFragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class LiveChatFragment$$ViewBinder<T extends com.valtara.com.fragment.liveFragment.LiveChatFragment>
        implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder,
      T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.valtara.com.fragment.liveFragment.LiveChatFragment>
      implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.rvChatlist = finder.findRequiredViewAsType(source, R.id.rv_chatlist, "field 'rvChatlist'", RecyclerView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each binding can be cleared only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rvChatlist = null;

      this.target = null;
    }
  }
}
