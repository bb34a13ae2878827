/*
 * Wires TextServiceActivity's view fields and click handling to an inflated layout, and later
 * undoes that wiring. bind casts the target and passes it to createUnbinder. The
 * TextServiceUnbinder constructor then looks up each view by id, stores it in the activity's
 * fields and routes five of them to the activity's single onClick. The unbinder keeps its own
 * references to those five clickable views so unbind can detach their listeners. unbind then
 * clears the activity's fields and its own target, so it can succeed only once.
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

public class TextServiceActivity$$ViewBinder<T extends TextServiceActivity> implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // The cast is unchecked at compile time, but after erasure the call to createUnbinder still
    // requires a TextServiceActivity, so any other target throws ClassCastException here.
    return createUnbinder(finder, (T) target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new TextServiceUnbinder<>(target, finder, source);
  }

  protected static class TextServiceUnbinder<T extends TextServiceActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;

    /**
     * These five View fields hold the clickable views apart from the activity's fields, so unbind
     * can still remove their listeners after it has nulled the activity's copies.
     */
    private View backPerInfoView;

    private View selectServiceTypeView;

    private View selectContractTypeView;

    private View paySubView;

    private View cbLayoutView;

    /**
     * Each lookup throws if its id is missing from source and puts the quoted description in the
     * message. If a lookup fails part way, the fields assigned before it stay set. The activity
     * fields are written directly from this class, so they must not be private.
     */
    protected TextServiceUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mTitleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
      View view;
      // findRequiredView followed by castView, rather than findRequiredViewAsType, keeps the plain
      // View for the listener below. The cast result goes to the activity field, whose declared
      // type decides what castView returns.
      view = finder.findRequiredView(source, R.id.back_per_info, "field 'mBackPerInfo' and method 'onClick'");
      target.mBackPerInfo = finder.castView(view, R.id.back_per_info, "field 'mBackPerInfo'");
      backPerInfoView = view;
      // Every clickable view forwards to the same onClick, which tells them apart by id. The
      // debouncing listener drops a click that follows too quickly on an earlier one before it
      // reaches the activity.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mTvServiceType = finder.findRequiredViewAsType(source, R.id.tv_service_type, "field 'mTvServiceType'", TextView.class);
      view = finder.findRequiredView(source, R.id.select_service_type, "field 'mSelectServiceType' and method 'onClick'");
      target.mSelectServiceType = finder.castView(view, R.id.select_service_type, "field 'mSelectServiceType'");
      selectServiceTypeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mTvContractType = finder.findRequiredViewAsType(source, R.id.tv_contract_type, "field 'mTvContractType'", TextView.class);
      view = finder.findRequiredView(source, R.id.select_contract_type, "field 'mSelectContractType' and method 'onClick'");
      target.mSelectContractType = finder.castView(view, R.id.select_contract_type, "field 'mSelectContractType'");
      selectContractTypeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mEdtContact = finder.findRequiredViewAsType(source, R.id.edt_contact, "field 'mEdtContact'", EditText.class);
      target.mTextSize = finder.findRequiredViewAsType(source, R.id.text_size, "field 'mTextSize'", TextView.class);
      target.mDepositView = finder.findRequiredViewAsType(source, R.id.deposit, "field 'mDepositView'", TextView.class);
      target.mPingtiajiajiLeft = finder.findRequiredViewAsType(source, R.id.urgent_charge, "field 'mPingtiajiajiLeft'", TextView.class);
      target.mCb = finder.findRequiredViewAsType(source, R.id.cb, "field 'mCb'", CheckBox.class);
      view = finder.findRequiredView(source, R.id.pay_sub, "field 'mPaySub' and method 'onClick'");
      target.mPaySub = finder.castView(view, R.id.pay_sub, "field 'mPaySub'");
      paySubView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_cb_layout, "field 'mCbLayout' and method 'onClick'");
      target.mCbLayout = finder.castView(view, R.id.rl_cb_layout, "field 'mCbLayout'");
      cbLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran. Nulling target as the last step is what makes a
      // repeat call fail here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitleName = null;
      target.mBackPerInfo = null;
      target.mTvServiceType = null;
      target.mSelectServiceType = null;
      target.mTvContractType = null;
      target.mSelectContractType = null;
      target.mEdtContact = null;
      target.mTextSize = null;
      target.mDepositView = null;
      target.mPingtiajiajiLeft = null;
      target.mCb = null;
      target.mPaySub = null;
      target.mCbLayout = null;

      // The anonymous listeners capture target, so clearing them stops the retained views from
      // keeping the activity reachable.
      backPerInfoView.setOnClickListener(null);
      backPerInfoView = null;
      selectServiceTypeView.setOnClickListener(null);
      selectServiceTypeView = null;
      selectContractTypeView.setOnClickListener(null);
      selectContractTypeView = null;
      paySubView.setOnClickListener(null);
      paySubView = null;
      cbLayoutView.setOnClickListener(null);
      cbLayoutView = null;

      this.target = null;
    }
  }
}
