/*
 * Looks up the six views that SuperShopFragment declares, by resource id in the given source,
 * casts each to its field's type, and nulls them again on unbind. The constructor of InnerUnbinder
 * does every lookup, so a missing or wrongly typed view fails during binding with the quoted field
 * name in the message. The swipe_target id is bound to videoList, the list inside the swipe
 * layout. The unbinder holds the target until unbind, and a second unbind throws because the
 * target is gone by then.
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

public class SuperShopFragment$$ViewBinder<T extends SuperShopFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SuperShopFragment> implements Unbinder {
    /**
     * Non-null only while the bindings are live; unbind clears it.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.swipeToLoadLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
      target.videoList = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'videoList'", RecyclerView.class);
      target.mTiltleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTiltleName'", TextView.class);
      target.mTitleBack = finder.findRequiredViewAsType(source, R.id.back_per_info, "field 'mTitleBack'", RelativeLayout.class);
      target.mRelativeLayoutTItle = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'mRelativeLayoutTItle'", RelativeLayout.class);
      target.mProgressBar = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'mProgressBar'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Rejects a repeated unbind, since the first call already dropped the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.swipeToLoadLayout = null;
      target.videoList = null;
      target.mTiltleName = null;
      target.mTitleBack = null;
      target.mRelativeLayoutTItle = null;
      target.mProgressBar = null;

      this.target = null;
    }
  }
}
