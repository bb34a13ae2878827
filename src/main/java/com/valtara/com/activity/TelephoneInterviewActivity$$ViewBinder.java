/*
 * Binds TelephoneInterviewActivity's views and sends taps on four views to its onClick: the back
 * area, the pay button, the checkbox row and the service-type selector. Eight fields are looked
 * up, and two of them are also clickable. The row and the selector get only listeners, so their
 * views are held in the holder and never assigned to the activity. unbind clears the fields,
 * detaches all four listeners, and throws if called again.
 */
package com.valtara.com.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class TelephoneInterviewActivity$$ViewBinder<T extends TelephoneInterviewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new BindingHolder<>(target, finder, source);
  }

  protected static class BindingHolder<T extends TelephoneInterviewActivity> implements Unbinder {
    protected T target;

    private View viewBackPerInfo;

    private View viewPaySub;

    /**
     * The row and the selector have no field on the activity, so these references are the only way
     * to remove their listeners.
     */
    private View viewRlCbLayout;

    private View viewSelectServiceType;

    protected BindingHolder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mTitleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
      view = finder.findRequiredView(source, R.id.back_per_info, "field 'mBackPerInfo' and method 'onClick'");
      target.mBackPerInfo = finder.castView(view, R.id.back_per_info, "field 'mBackPerInfo'");
      viewBackPerInfo = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mTvServiceType = finder.findRequiredViewAsType(source, R.id.tv_service_type, "field 'mTvServiceType'", TextView.class);
      view = finder.findRequiredView(source, R.id.pay_sub, "field 'mPaySub' and method 'onClick'");
      target.mPaySub = finder.castView(view, R.id.pay_sub, "field 'mPaySub'");
      viewPaySub = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mPbLoading = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", LinearLayout.class);
      // findRequiredViewAsType casts to the given class, so the layout's cb view has to be a
      // CheckBox or binding throws.
      target.mCb = finder.findRequiredViewAsType(source, R.id.cb, "field 'mCb'", CheckBox.class);
      target.mDepositView = finder.findRequiredViewAsType(source, R.id.deposit, "field 'mDepositView'", TextView.class);
      target.mTvPhoneNum = finder.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNum'", EditText.class);
      // Only a listener is attached here; the description names a method and no field, and the
      // view is not stored on the activity.
      view = finder.findRequiredView(source, R.id.rl_cb_layout, "method 'onClick'");
      viewRlCbLayout = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.select_service_type, "method 'onClick'");
      viewSelectServiceType = view;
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
      // Fails on a second call because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitleName = null;
      target.mBackPerInfo = null;
      target.mTvServiceType = null;
      target.mPaySub = null;
      target.mPbLoading = null;
      target.mCb = null;
      target.mDepositView = null;
      target.mTvPhoneNum = null;

      // All four listeners are removed, including those on views the activity never held, so none
      // of them keeps the activity reachable.
      viewBackPerInfo.setOnClickListener(null);
      viewBackPerInfo = null;
      viewPaySub.setOnClickListener(null);
      viewPaySub = null;
      viewRlCbLayout.setOnClickListener(null);
      viewRlCbLayout = null;
      viewSelectServiceType.setOnClickListener(null);
      viewSelectServiceType = null;

      this.target = null;
    }
  }
}
