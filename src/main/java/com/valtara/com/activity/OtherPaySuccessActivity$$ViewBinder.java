/*
 * Binds the title, back area and pay button fields of an OtherPaySuccessActivity and sends clicks
 * on the latter two to its onClick method through debouncing listeners. bind hands off to
 * bindActivity, whose holder does the lookups in its constructor and keeps the target and both
 * clickable views. unbind nulls the three fields, removes both listeners and drops the target, so
 * a second call throws IllegalStateException.
 */
package com.valtara.com.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class OtherPaySuccessActivity$$ViewBinder<T extends OtherPaySuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, T target, Object source) {
    return new OtherPaySuccessActivityBindingHolder<T>(target, finder, source);
  }

  protected static class OtherPaySuccessActivityBindingHolder<T extends OtherPaySuccessActivity> implements Unbinder {
    protected T target;

    private View backPerInfoView;

    /**
     * Stored views let unbind detach the listeners after the target's fields are already null.
     */
    private View paySubView;

    protected OtherPaySuccessActivityBindingHolder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mTitleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
      // This view is both a field and a click source, so one lookup serves both and its
      // description names both.
      View backPerInfoView = finder.findRequiredView(source, R.id.back_per_info, "field 'mBackPerInfo' and method 'onClick'");
      target.mBackPerInfo = finder.castView(backPerInfoView, R.id.back_per_info, "field 'mBackPerInfo'");
      this.backPerInfoView = backPerInfoView;
      backPerInfoView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      View paySubView = finder.findRequiredView(source, R.id.pay_sub, "field 'mPaySub' and method 'onClick'");
      target.mPaySub = finder.castView(paySubView, R.id.pay_sub, "field 'mPaySub'");
      this.paySubView = paySubView;
      // The debouncing listener ignores clicks in quick succession, so a double tap does not reach
      // onClick twice in a row.
      paySubView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means the bindings were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitleName = null;
      target.mBackPerInfo = null;
      target.mPaySub = null;

      backPerInfoView.setOnClickListener(null);
      backPerInfoView = null;
      paySubView.setOnClickListener(null);
      paySubView = null;

      this.target = null;
    }
  }
}
