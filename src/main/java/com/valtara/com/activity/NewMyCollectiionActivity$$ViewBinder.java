/*
 * Binds the collection screen's views onto the activity's annotated fields and routes clicks on
 * three of them to its onViewClicked method, then undoes all of it on unbind. bind casts the
 * target and hands off to createUnbinder. The ActivityUnbinder constructor then does every lookup
 * at once and keeps the three clickable views so unbind can detach their listeners. unbind can run
 * only once, because it nulls target and a second call throws.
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

public class NewMyCollectiionActivity$$ViewBinder<T extends NewMyCollectiionActivity> implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    // The cast to T is unchecked at this point; a target that is not a NewMyCollectiionActivity
    // fails when createUnbinder receives it.
    return createUnbinder(finder, (T) target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new ActivityUnbinder<>(target, finder, source);
  }

  protected static class ActivityUnbinder<T extends NewMyCollectiionActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the target's fields because unbind nulls those fields first and still needs
     * this view to remove its listener.
     */
    private View backView;

    private View titleRightView;

    private View deleteView;

    protected ActivityUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mTitleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
      // The quoted description names the field and method for the error raised when the id is
      // missing from source.
      view = finder.findRequiredView(source, R.id.back_per_info, "field 'mBackPerInfo' and method 'onViewClicked'");
      target.mBackPerInfo = (RelativeLayout) finder.castView(view, R.id.back_per_info, "field 'mBackPerInfo'");
      backView = view;
      // All three clickable views send clicks to the same onViewClicked, which tells them apart by
      // view id; the debouncing listener drops rapid repeat clicks.
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.title_right_btn, "field 'mTitleRightBtn' and method 'onViewClicked'");
      target.mTitleRightBtn = (TextView) finder.castView(view, R.id.title_right_btn, "field 'mTitleRightBtn'");
      titleRightView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      target.mSwipeToLoadLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
      target.mSwipeTarget = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
      target.mRLdelete = finder.findRequiredViewAsType(source, R.id.rl_delete, "field 'mRLdelete'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.del_btn, "field 'mDelBtn' and method 'onViewClicked'");
      target.mDelBtn = (TextView) finder.castView(view, R.id.del_btn, "field 'mDelBtn'");
      deleteView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      target.mRLNothing = finder.findRequiredViewAsType(source, R.id.nothing, "field 'mRLNothing'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so this guard makes a second unbind fail instead of
      // touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitleName = null;
      target.mBackPerInfo = null;
      target.mTitleRightBtn = null;
      target.mSwipeToLoadLayout = null;
      target.mSwipeTarget = null;
      target.mRLdelete = null;
      target.mDelBtn = null;
      target.mRLNothing = null;

      // Uses the saved view references, since the target's fields were already set to null above.
      backView.setOnClickListener(null);
      backView = null;
      titleRightView.setOnClickListener(null);
      titleRightView = null;
      deleteView.setOnClickListener(null);
      deleteView = null;

      this.target = null;
    }
  }
}
