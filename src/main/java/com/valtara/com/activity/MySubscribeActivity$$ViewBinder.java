/*
 * Connects MySubscribeActivity's title, back area, swipe layout, list and empty-state views, and
 * sends clicks on the back area to onViewClicked. bind creates a SubscribeBinder, and unbind
 * clears both the target's fields and the single listener. unbind may run once per binder.
 */
package com.valtara.com.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.valtara.com.R;

public class MySubscribeActivity$$ViewBinder<T extends MySubscribeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new MySubscribeActivity$$ViewBinder.SubscribeBinder<>(target, finder, source);
  }

  protected static class SubscribeBinder<T extends MySubscribeActivity> implements Unbinder {
    protected T target;

    private View backPerInfoView;

    /**
     * Each view is required, and a missing or mistyped one fails with the quoted field
     * description. Only the back area is clickable, through a DebouncingOnClickListener that drops
     * rapid repeat clicks.
     */
    protected SubscribeBinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mTitleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
      view = finder.findRequiredView(source, R.id.back_per_info, "field 'mBackPerInfo' and method 'onViewClicked'");
      target.mBackPerInfo = finder.castView(view, R.id.back_per_info, "field 'mBackPerInfo'");
      backPerInfoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mSwipeToLoadLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
      target.mSwipeTarget = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
      target.mRLNothing = finder.findRequiredViewAsType(source, R.id.nothing, "field 'mRLNothing'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is null only after an earlier unbind, so repeating the call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitleName = null;
      target.mBackPerInfo = null;
      target.mSwipeToLoadLayout = null;
      target.mSwipeTarget = null;
      target.mRLNothing = null;

      // The back listener captures target, so it is removed through the view reference kept for
      // this step.
      backPerInfoView.setOnClickListener(null);
      backPerInfoView = null;

      this.target = null;
    }
  }
}
