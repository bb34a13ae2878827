/*
 * Binds ToPayActivity's order, price and payment-choice views to an inflated layout and routes
 * five clickable views to its onViewClicked. The ToPayUnbinder constructor performs the lookups
 * and writes each found view into the activity's package-private fields. Three of the clickable
 * views, the rl_zhifubao, rl_weixin and rl_yinlian rows, get a listener but no field. The unbinder
 * keeps all five clickable views itself so unbind can strip their listeners. unbind then clears
 * the fields and its target, after which a second call throws.
 */
package com.valtara.com.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class ToPayActivity$$ViewBinder<T extends ToPayActivity> implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // Unchecked at compile time, but the erased createUnbinder call still needs a ToPayActivity,
    // so any other target throws ClassCastException.
    return createUnbinder(finder, (T) target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new ToPayUnbinder<>(target, finder, source);
  }

  protected static class ToPayUnbinder<T extends ToPayActivity> implements Unbinder {
    /**
     * Non-null between construction and unbind. unbind nulls it last, which makes a second unbind
     * throw.
     */
    protected T target;

    private View btnPayView;

    private View backPerInfoView;

    /**
     * The three row views are stored only here, not on the activity, so these references are the
     * sole way unbind can reach them.
     */
    private View zhifubaoLayoutView;

    private View weixinLayoutView;

    private View yinlianLayoutView;

    /**
     * Lookups run in source order, and each throws when its id is absent from source, naming the
     * quoted field or method in the message. Fields set before a failure stay set.
     */
    protected ToPayUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mTvSn = finder.findRequiredViewAsType(source, R.id.tv_sn, "field 'mTvSn'", TextView.class);
      target.mTvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
      View view;
      // mBtnPay's declared Button type decides what castView returns, so the btn_pay view must be
      // a Button or the cast fails.
      view = finder.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onViewClicked'");
      target.mBtnPay = finder.castView(view, R.id.btn_pay, "field 'mBtnPay'");
      btnPayView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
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
      // findRequiredViewAsType checks the type it is given, so pb_loading must be a LinearLayout
      // and each rb_ view a RadioButton, or binding fails here.
      target.mPbLoading = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", LinearLayout.class);
      target.mRbZhifubao = finder.findRequiredViewAsType(source, R.id.rb_zhifubao, "field 'mRbZhifubao'", RadioButton.class);
      target.mRbWeixin = finder.findRequiredViewAsType(source, R.id.rb_weixin, "field 'mRbWeixin'", RadioButton.class);
      target.mRbYinlian = finder.findRequiredViewAsType(source, R.id.rb_yinlian, "field 'mRbYinlian'", RadioButton.class);
      // Only the method is bound for these rows, which is why the description names no field.
      view = finder.findRequiredView(source, R.id.rl_zhifubao, "method 'onViewClicked'");
      zhifubaoLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_weixin, "method 'onViewClicked'");
      weixinLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_yinlian, "method 'onViewClicked'");
      yinlianLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTvSn = null;
      target.mTvPrice = null;
      target.mBtnPay = null;
      target.mTitleName = null;
      target.mBackPerInfo = null;
      target.mPbLoading = null;
      target.mRbZhifubao = null;
      target.mRbWeixin = null;
      target.mRbYinlian = null;

      // The listeners capture target, so clearing them stops the retained views from keeping the
      // activity reachable.
      btnPayView.setOnClickListener(null);
      btnPayView = null;
      backPerInfoView.setOnClickListener(null);
      backPerInfoView = null;
      zhifubaoLayoutView.setOnClickListener(null);
      zhifubaoLayoutView = null;
      weixinLayoutView.setOnClickListener(null);
      weixinLayoutView = null;
      yinlianLayoutView.setOnClickListener(null);
      yinlianLayoutView = null;

      this.target = null;
    }
  }
}
