/*
 * Connects LegalCostRecordActivity to its layout by looking up six required views by id and
 * storing them in the activity's fields. The back row gets a click listener that calls
 * onViewClicked. The returned Unbinder later nulls those fields and removes the listener, and
 * calling unbind a second time throws IllegalStateException.
 */
package com.valtara.com.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.valtara.com.R;

public class LegalCostRecordActivity$$ViewBinder<T extends LegalCostRecordActivity> implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // The cast is checked at run time only against LegalCostRecordActivity, the erasure of T.
    return bind(finder, (T) target, source);
  }

  public Unbinder bind(Finder finder, T target, Object source) {
    return new LegalCostRecordBinding<>(target, finder, source);
  }

  protected static class LegalCostRecordBinding<T extends LegalCostRecordActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can still reach the back view after the activity field has been nulled.
     */
    private View viewBackPerInfo;

    protected LegalCostRecordBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.titleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
      view = finder.findRequiredView(source, R.id.back_per_info, "field 'backPerInfo' and method 'onViewClicked'");
      target.backPerInfo = (RelativeLayout) finder.castView(view, R.id.back_per_info, "field 'backPerInfo'");
      viewBackPerInfo = view;
      // The clicked view is dropped because onViewClicked takes no argument, and clicks in quick
      // succession after one has been handled are ignored.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
      // A missing id, or a view of another class, makes binding fail with the quoted field name in
      // the error.
      target.mSwipeToLoadLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
      target.swipeTarget = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
      target.mNothing = finder.findRequiredViewAsType(source, R.id.nothing, "field 'mNothing'", RelativeLayout.class);
      target.nPbLoading = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'nPbLoading'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleName = null;
      target.backPerInfo = null;
      target.mSwipeToLoadLayout = null;
      target.swipeTarget = null;
      target.mNothing = null;
      target.nPbLoading = null;

      // Removing the listener releases the anonymous class that holds target.
      viewBackPerInfo.setOnClickListener(null);
      viewBackPerInfo = null;

      this.target = null;
    }
  }
}
