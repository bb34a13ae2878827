/*
 * Connects the list screen's annotated fields to views in its layout and routes the back button's
 * clicks to onViewClicked. bind casts the target and hands it to createUnbinder, whose
 * RecordUnbinder constructor does every lookup at once. The returned Unbinder later clears those
 * fields and detaches the click listener, and it can be used only once.
 */
package com.valtara.com.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.valtara.com.R;

public class LawyerPresentRecord$$ViewBinder<T extends LawyerPresentRecord> implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (T) target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new RecordUnbinder<>(target, finder, source);
  }

  protected static class RecordUnbinder<T extends LawyerPresentRecord> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the back button's listener; no other view gets a listener
     * here.
     */
    private View clickableView;

    protected RecordUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mTitleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
      // One lookup serves both the mBackPerInfo field and the click binding. A missing view makes
      // the required lookup fail at bind time instead of leaving the field null.
      clickableView = view = finder.findRequiredView(source, R.id.back_per_info, "field 'mBackPerInfo' and method 'onViewClicked'");
      target.mBackPerInfo = (RelativeLayout) finder.castView(view, R.id.back_per_info, "field 'mBackPerInfo'");
      // ButterKnife's debouncing listener drops a click that comes right after another, so one
      // fast double tap calls finish only once.
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mTitleRightBtn = finder.findRequiredViewAsType(source, R.id.title_right_btn, "field 'mTitleRightBtn'", TextView.class);
      target.mSwipeTarget = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
      target.mSwipeToLoad = finder.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoad'", SwipeToLoadLayout.class);
      target.mNothing = finder.findRequiredViewAsType(source, R.id.nothing, "field 'mNothing'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitleName = null;
      target.mBackPerInfo = null;
      target.mTitleRightBtn = null;
      target.mSwipeTarget = null;
      target.mSwipeToLoad = null;
      target.mNothing = null;

      // Removing the listener drops the anonymous class's reference to the activity.
      clickableView.setOnClickListener(null);
      clickableView = null;
      this.target = null;
    }
  }
}
