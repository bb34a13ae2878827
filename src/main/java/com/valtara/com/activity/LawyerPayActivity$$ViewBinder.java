/*
 * Binds the views a LawyerPayActivity needs to its fields by id through a butterknife Finder, and
 * sends clicks on five of them to the activity's onClick. The work happens when the unbinder is
 * built: bind creates it, and its constructor does every lookup and attaches every listener in one
 * pass. unbind reverses this by clearing the same fields, detaching the listeners and dropping the
 * target. It can run only once, because a second call finds target already null and throws.
 */
package com.valtara.com.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

/**
 * bind does no work of its own; the returned unbinder is the only handle for undoing these
 * bindings.
 */
public class LawyerPayActivity$$ViewBinder<T extends LawyerPayActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new LawyerPayUnbinder<>(target, finder, source);
  }

  protected static class LawyerPayUnbinder<T extends LawyerPayActivity> implements
      Unbinder {
    /**
     * Holds the activity until unbind; a null value here marks the bindings as already cleared.
     */
    protected T target;

    /**
     * The clickable views are kept here as well as in the activity's fields, so unbind can still
     * detach their listeners after the activity fields are nulled; the next four fields follow the
     * same pattern.
     */
    private View backPerInfoView;

    private View rlZhifubaoView;

    private View rlWeixinView;

    private View rlBalanceView;

    private View paySubView;

    /**
     * Lookups use the required variants, so binding fails at once if a view with one of these
     * thirteen ids is missing from source, rather than leaving a null field behind.
     */
    protected LawyerPayUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mTitleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
      // The description names both the field and the onClick method, so a lookup failure points to
      // both bindings that depend on this view.
      view = finder.findRequiredView(source, R.id.back_per_info, "field 'mBackPerInfo' and method 'onClick'");
      target.mBackPerInfo = (RelativeLayout) finder.castView(view, R.id.back_per_info, "field 'mBackPerInfo'");
      backPerInfoView = view;
      // The debouncing listener ignores a click delivered before the previous one has been
      // handled, so a fast double tap does not call onClick twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      target.mServiceCharge = finder.findRequiredViewAsType(source, R.id.service_charge, "field 'mServiceCharge'", TextView.class);
      target.mUrgentCharge = finder.findRequiredViewAsType(source, R.id.urgent_charge, "field 'mUrgentCharge'", TextView.class);
      target.mTotalCharge = finder.findRequiredViewAsType(source, R.id.total_charge, "field 'mTotalCharge'", TextView.class);
      target.mRbZhifubao = finder.findRequiredViewAsType(source, R.id.rb_zhifubao, "field 'mRbZhifubao'", RadioButton.class);
      view = finder.findRequiredView(source, R.id.rl_zhifubao, "field 'mRlZhifubao' and method 'onClick'");
      target.mRlZhifubao = (RelativeLayout) finder.castView(view, R.id.rl_zhifubao, "field 'mRlZhifubao'");
      rlZhifubaoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      target.mRbWeixin = finder.findRequiredViewAsType(source, R.id.rb_weixin, "field 'mRbWeixin'", RadioButton.class);
      view = finder.findRequiredView(source, R.id.rl_weixin, "field 'mRlWeixin' and method 'onClick'");
      target.mRlWeixin = (RelativeLayout) finder.castView(view, R.id.rl_weixin, "field 'mRlWeixin'");
      rlWeixinView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      target.mRbBalance = finder.findRequiredViewAsType(source, R.id.rb_balance, "field 'mRbBalance'", RadioButton.class);
      view = finder.findRequiredView(source, R.id.rl_balance, "field 'mRlBalance' and method 'onClick'");
      target.mRlBalance = (RelativeLayout) finder.castView(view, R.id.rl_balance, "field 'mRlBalance'");
      rlBalanceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      target.mPbLoading = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.pay_sub, "field 'mPaySub' and method 'onClick'");
      target.mPaySub = (TextView) finder.castView(view, R.id.pay_sub, "field 'mPaySub'");
      paySubView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind stops here, before setOnClickListener would be called on the view
      // references that the first call set to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitleName = null;
      target.mBackPerInfo = null;
      target.mServiceCharge = null;
      target.mUrgentCharge = null;
      target.mTotalCharge = null;
      target.mRbZhifubao = null;
      target.mRlZhifubao = null;
      target.mRbWeixin = null;
      target.mRlWeixin = null;
      target.mRbBalance = null;
      target.mRlBalance = null;
      target.mPbLoading = null;
      target.mPaySub = null;

      // Listeners are removed through the unbinder's own references, because the matching activity
      // fields were set to null just above.
      backPerInfoView.setOnClickListener(null);
      backPerInfoView = null;
      rlZhifubaoView.setOnClickListener(null);
      rlZhifubaoView = null;
      rlWeixinView.setOnClickListener(null);
      rlWeixinView = null;
      rlBalanceView.setOnClickListener(null);
      rlBalanceView = null;
      paySubView.setOnClickListener(null);
      paySubView = null;

      // Clearing target last means any later unbind call hits the check at the top.
      this.target = null;
    }
  }
}
