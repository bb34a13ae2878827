/*
 * Fills seven view fields of a DiscoveryFragment from views looked up by id in a source object,
 * and later clears them again. bind only builds an InnerUnbinder, whose constructor performs every
 * lookup at once, so the fields are set as soon as bind returns. unbind nulls the same seven
 * fields and the stored target, which makes each unbinder single-use.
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

public class DiscoveryFragment$$ViewBinder<T extends DiscoveryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DiscoveryFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup uses the required-view call with the expected class; the quoted text names the
      // field being filled.
      target.swipeToLoadLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
      target.videoList = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'videoList'", RecyclerView.class);
      target.mTiltleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTiltleName'", TextView.class);
      target.mTitleBack = finder.findRequiredViewAsType(source, R.id.back_per_info, "field 'mTitleBack'", RelativeLayout.class);
      target.mRelativeLayoutTItle = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'mRelativeLayoutTItle'", RelativeLayout.class);
      target.mProgressBar = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'mProgressBar'", LinearLayout.class);
      target.mToSearch = finder.findRequiredViewAsType(source, R.id.to_search, "field 'mToSearch'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is nulled at the end of a successful unbind, so a second call lands here and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.swipeToLoadLayout = null;
      target.videoList = null;
      target.mTiltleName = null;
      target.mTitleBack = null;
      target.mRelativeLayoutTItle = null;
      target.mProgressBar = null;
      target.mToSearch = null;

      this.target = null;
    }
  }
}
