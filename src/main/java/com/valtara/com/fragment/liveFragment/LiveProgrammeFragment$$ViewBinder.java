/*
 * Connects a LiveProgrammeFragment to its layout: bind returns an InnerUnbinder that looks up
 * rv_programmelist and nothing_re in source and stores them in the fragment, and unbind sets both
 * fields back to null and drops the target.
 */
package com.valtara.com.fragment.liveFragment;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class LiveProgrammeFragment$$ViewBinder<T extends LiveProgrammeFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LiveProgrammeFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Both views are required: a missing id or a view of another type makes the lookup throw.
      target.rvProgrammelist = finder.findRequiredViewAsType(source, R.id.rv_programmelist, "field 'rvProgrammelist'", RecyclerView.class);
      target.nothingRe = finder.findRequiredViewAsType(source, R.id.nothing_re, "field 'nothingRe'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice throws, because the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rvProgrammelist = null;
      target.nothingRe = null;

      this.target = null;
    }
  }
}
