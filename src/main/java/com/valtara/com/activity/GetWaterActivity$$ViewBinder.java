/*
 * Connects GetWaterActivity to its layout. ActivityBinding looks up the title text, back icon and
 * task list by id and stores them in the activity's fields, and it sends back-icon taps through a
 * debouncing listener to onViewClicked. unbind reverses this by nulling the fields and detaching
 * the listener. It clears the target last, so a second unbind throws.
 */
package com.valtara.com.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class GetWaterActivity$$ViewBinder<T extends GetWaterActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new ActivityBinding<>(target, finder, source);
  }

  @SuppressWarnings("unchecked")
  protected static class ActivityBinding<T extends GetWaterActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener from the same view after the activity's
     * field is cleared.
     */
    private View ivBackView;

    protected ActivityBinding(T target, final Finder finder, Object source) {
      this.target = target;

      target.titleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
      View view;
      // The description string names both the field and the click method, for the error raised
      // when the id is missing from the layout.
      view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
      target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
      ivBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
      target.rvMytask = finder.findRequiredViewAsType(source, R.id.rv_mytask, "field 'rvMytask'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleName = null;
      target.ivBack = null;
      target.rvMytask = null;

      ivBackView.setOnClickListener(null);
      ivBackView = null;

      this.target = null;
    }
  }
}
