/*
 * Connects LiveTitleFragment's tab strip and pager fields to the views with matching ids, and
 * clears them on unbind. No click listeners are set, so unbind only nulls the two fields and the
 * target. It throws if it is called a second time.
 */
package com.valtara.com.fragment.liveFragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class LiveTitleFragment$$ViewBinder<T extends LiveTitleFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LiveTitleFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tlLiveTitle = finder.findRequiredViewAsType(source, R.id.tl_live_title, "field 'tlLiveTitle'", TabLayout.class);
      target.vpLive = finder.findRequiredViewAsType(source, R.id.vp_live, "field 'vpLive'", ViewPager.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target becomes null at the end of the first unbind, so any later call ends up here and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tlLiveTitle = null;
      target.vpLive = null;
      this.target = null;
    }
  }
}
