/*
 * Binds CaseEntrustActivity's layout views into its fields and forwards clicks on four views to
 * its onClick: the back area, the region selector, the urgent checkbox row and the pay button. The
 * binding object keeps each clicked view so that unbind can detach its listener after nulling the
 * fields. unbind may run only once.
 */
package com.valtara.com.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class CaseEntrustActivity$$ViewBinder<T extends CaseEntrustActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new CaseEntrustActivityBinding<>(target, finder, source);
  }

  /**
   * Holds the target plus the four views that carry listeners.
   */
  protected static class CaseEntrustActivityBinding<T extends CaseEntrustActivity> implements Unbinder {
    protected T target;

    private View backPerInfoView;

    private View selectLocateView;

    private View paySubView;

    private View cbLayoutView;

    protected CaseEntrustActivityBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Every lookup is required. A missing id or a view of another type stops binding with an
      // exception naming the quoted field or method.
      target.mTitleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
      view = finder.findRequiredView(source, R.id.back_per_info, "field 'mBackPerInfo' and method 'onClick'");
      target.mBackPerInfo = (RelativeLayout) finder.castView(view, R.id.back_per_info, "field 'mBackPerInfo'");
      backPerInfoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mTvLocate = finder.findRequiredViewAsType(source, R.id.tv_locate, "field 'mTvLocate'", TextView.class);
      view = finder.findRequiredView(source, R.id.select_locate, "field 'mSelectLocate' and method 'onClick'");
      target.mSelectLocate = (RelativeLayout) finder.castView(view, R.id.select_locate, "field 'mSelectLocate'");
      selectLocateView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mTvPhoneNum = finder.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNum'", EditText.class);
      target.mEdtContact = finder.findRequiredViewAsType(source, R.id.edt_contact, "field 'mEdtContact'", EditText.class);
      target.mTextSize = finder.findRequiredViewAsType(source, R.id.text_size, "field 'mTextSize'", TextView.class);
      target.mServiceDeposit = finder.findRequiredViewAsType(source, R.id.service_deposit, "field 'mServiceDeposit'", TextView.class);
      target.mCb = finder.findRequiredViewAsType(source, R.id.cb, "field 'mCb'", CheckBox.class);
      view = finder.findRequiredView(source, R.id.rl_cb_layout, "field 'mCbLayout' and method 'onClick'");
      target.mCbLayout = (RelativeLayout) finder.castView(view, R.id.rl_cb_layout, "field 'mCbLayout'");
      cbLayoutView = view;
      // The checkbox itself gets no listener here; taps on its surrounding row reach onClick,
      // which toggles it.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      // pay_sub has no field in the activity. It is looked up only to attach the listener and is
      // kept solely so unbind can clear it.
      view = finder.findRequiredView(source, R.id.pay_sub, "method 'onClick'");
      paySubView = view;
      // The click wrappers debounce rapid repeated taps before forwarding them to onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitleName = null;
      target.mBackPerInfo = null;
      target.mTvLocate = null;
      target.mSelectLocate = null;
      target.mTvPhoneNum = null;
      target.mEdtContact = null;
      target.mTextSize = null;
      target.mServiceDeposit = null;
      target.mCb = null;
      target.mCbLayout = null;

      // The pay button's listener is cleared too, even though no field refers to that view,
      // because this binding holds the only reference to it.
      backPerInfoView.setOnClickListener(null);
      backPerInfoView = null;
      selectLocateView.setOnClickListener(null);
      selectLocateView = null;
      cbLayoutView.setOnClickListener(null);
      cbLayoutView = null;
      paySubView.setOnClickListener(null);
      paySubView = null;

      // Releasing the target last makes any later unbind call fail at the null check.
      this.target = null;
    }
  }
}
