/*
 * Binds the transaction record screen's views onto a TransactionRecordActivity and turns clicks on
 * its back view into onViewClicked calls. The constructor resolves each required view by id from
 * the source and stores it on the target. The back view is kept in its own field so unbind can
 * clear its listener. unbind nulls the five bound fields, detaches the listener and clears target,
 * so a repeated unbind throws.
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

public class TransactionRecordActivity$$ViewBinder<T extends TransactionRecordActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new TransactionRecordBinding<>(target, finder, source);
  }

  protected static class TransactionRecordBinding<T extends TransactionRecordActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.backPerInfo because unbind nulls that field before it removes the
     * listener.
     */
    private View backView;

    protected TransactionRecordBinding(final T target, Finder finder, Object source) {
      this.target = target;

      target.titleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
      // One lookup serves both the backPerInfo field and the onViewClicked binding, and the
      // description names both for the missing-view error.
      backView = finder.findRequiredView(source, R.id.back_per_info, "field 'backPerInfo' and method 'onViewClicked'");
      target.backPerInfo = (RelativeLayout) finder.castView(backView, R.id.back_per_info, "field 'backPerInfo'");
      backView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The target's click method takes no parameter, so the clicked view p0 is not passed on.
          target.onViewClicked();
        }
      });
      target.mSwipeToLoadLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
      target.swipeTarget = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
      // The nothing view is a RelativeLayout that the activity shows when there are no records.
      target.mNothing = finder.findRequiredViewAsType(source, R.id.nothing, "field 'mNothing'", RelativeLayout.class);
    }

    @Override public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleName = null;
      target.backPerInfo = null;
      target.mSwipeToLoadLayout = null;
      target.swipeTarget = null;
      target.mNothing = null;

      // Detaching the listener drops the anonymous class's reference to target.
      backView.setOnClickListener(null);
      backView = null;

      this.target = null;
    }
  }
}
