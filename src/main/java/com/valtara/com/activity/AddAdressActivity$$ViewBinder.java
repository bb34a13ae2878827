/*
 * Binds AddAdressActivity's title bar, input fields, save button and region selector to their
 * layout views. Clicks on the back, right-title, save and region views all go to the one
 * onViewClicked method, which tells them apart by view id. The unbinder does every lookup in its
 * constructor, so bind leaves the target fully populated. unbind clears all nine fields and
 * detaches the four click listeners.
 */
package com.valtara.com.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class AddAdressActivity$$ViewBinder<T extends AddAdressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new AddAdressActivity$$ViewBinder.AddAdressActivityUnbinder<T>(target, finder, source);
  }

  protected static class AddAdressActivityUnbinder<T extends AddAdressActivity> implements Unbinder {
    protected T target;

    /**
     * The four clickable views are held here only so unbind can remove their listeners.
     */
    private View viewBackPerInfo;

    private View viewTitleRightBtn;

    private View viewSave;

    private View viewAdressPcc;

    /**
     * Each required lookup throws if its id is absent from source, so a layout missing any bound
     * view fails at bind time instead of leaving a null field.
     */
    protected AddAdressActivityUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // One local is reused for each clickable view: it is cast into the target field, saved in
      // its holder and given a listener.
      View view;
      view = finder.findRequiredView(source, R.id.back_per_info, "field 'mBackPerInfo' and method 'onViewClicked'");
      target.mBackPerInfo = finder.castView(view, R.id.back_per_info, "field 'mBackPerInfo'");
      viewBackPerInfo = view;
      // DebouncingOnClickListener drops clicks that follow too quickly, so a fast double tap
      // reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mTitleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
      view = finder.findRequiredView(source, R.id.title_right_btn, "field 'mTitleRightBtn' and method 'onViewClicked'");
      target.mTitleRightBtn = finder.castView(view, R.id.title_right_btn, "field 'mTitleRightBtn'");
      viewTitleRightBtn = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mTitleLayout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
      target.mName = finder.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
      target.mPhone = finder.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
      target.mAdress = finder.findRequiredViewAsType(source, R.id.adress, "field 'mAdress'", EditText.class);
      view = finder.findRequiredView(source, R.id.save, "field 'mSave' and method 'onViewClicked'");
      target.mSave = finder.castView(view, R.id.save, "field 'mSave'");
      viewSave = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.adress_pcc, "field 'mAddressPCC' and method 'onViewClicked'");
      target.mAddressPCC = finder.castView(view, R.id.adress_pcc, "field 'mAddressPCC'");
      viewAdressPcc = view;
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
      // Calling unbind twice throws, because target is nulled at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mBackPerInfo = null;
      target.mTitleName = null;
      target.mTitleRightBtn = null;
      target.mTitleLayout = null;
      target.mName = null;
      target.mPhone = null;
      target.mAdress = null;
      target.mSave = null;
      target.mAddressPCC = null;

      // Detaching the listeners stops clicks that come after unbind from reaching the cleared
      // target.
      viewBackPerInfo.setOnClickListener(null);
      viewBackPerInfo = null;
      viewTitleRightBtn.setOnClickListener(null);
      viewTitleRightBtn = null;
      viewSave.setOnClickListener(null);
      viewSave = null;
      viewAdressPcc.setOnClickListener(null);
      viewAdressPcc = null;

      this.target = null;
    }
  }
}
