/*
 * Binds the withdrawal form's fields and sends clicks on three views to a single onViewClicked:
 * the title's right button, the back button and the submit button. bind casts the target and calls
 * createUnbinder, and the WithdrawalUnbinder constructor does every lookup. unbind clears all ten
 * fields, detaches the three listeners and empties the unbinder, so a second call throws.
 */
package com.valtara.com.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class LawyerWithdrawalActivity$$ViewBinder<T extends LawyerWithdrawalActivity> implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (T) target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new WithdrawalUnbinder<T>(target, finder, source);
  }

  protected static class WithdrawalUnbinder<T extends LawyerWithdrawalActivity> implements Unbinder {
    protected T target;

    /**
     * Each clickable view is kept in its own field because unbind must reach all three to remove
     * their listeners.
     */
    private View rightBtnView;

    private View backView;

    private View paySubView;

    protected WithdrawalUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mTitleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
      // The title's right button is bound as mTixianRecord. A single lookup fills that field and
      // attaches the click listener.
      rightBtnView = view = finder.findRequiredView(source, R.id.title_right_btn, "field 'mTixianRecord' and method 'onViewClicked'");
      target.mTixianRecord = (TextView) finder.castView(view, R.id.title_right_btn, "field 'mTixianRecord'");
      // Each listener is ButterKnife's debouncing type, so a tap that comes straight after another
      // is ignored. This also limits repeat submits from the pay_sub button.
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The back button follows the same pattern, and its clicks also reach onViewClicked, where
      // the view id picks the action.
      backView = view = finder.findRequiredView(source, R.id.back_per_info, "field 'mBackPerInfo' and method 'onViewClicked'");
      target.mBackPerInfo = (RelativeLayout) finder.castView(view, R.id.back_per_info, "field 'mBackPerInfo'");
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // These four input fields only need a typed lookup. A view of another type makes the lookup
      // fail at bind time.
      target.mName = finder.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
      target.mCoidCard = finder.findRequiredViewAsType(source, R.id.coid_card, "field 'mCoidCard'", EditText.class);
      target.mAlipayId = finder.findRequiredViewAsType(source, R.id.alipay_id, "field 'mAlipayId'", EditText.class);
      target.mWithdrwalMoney = finder.findRequiredViewAsType(source, R.id.withdrwal_money, "field 'mWithdrwalMoney'", EditText.class);
      // The submit button is the third and last clickable view. It is also bound as mPaySub.
      paySubView = view = finder.findRequiredView(source, R.id.pay_sub, "field 'mPaySub' and method 'onViewClicked'");
      target.mPaySub = (TextView) finder.castView(view, R.id.pay_sub, "field 'mPaySub'");
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mPbLoading = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", LinearLayout.class);
      target.mTvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target becomes null at the end of a successful unbind, so a repeat call fails here before
      // touching any view.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitleName = null;
      target.mTixianRecord = null;
      target.mBackPerInfo = null;
      target.mName = null;
      target.mCoidCard = null;
      target.mAlipayId = null;
      target.mWithdrwalMoney = null;
      target.mPaySub = null;
      target.mPbLoading = null;
      target.mTvTip = null;

      // Listeners are removed only after the fields are nulled. That works because the views are
      // reached through the unbinder's own references.
      rightBtnView.setOnClickListener(null);
      rightBtnView = null;
      backView.setOnClickListener(null);
      backView = null;
      paySubView.setOnClickListener(null);
      paySubView = null;

      this.target = null;
    }
  }
}
