/*
 * Wires the views of a LawyerCertifiSettingActivity layout into that activity's fields, routes
 * clicks on five of them to its onViewClicked, and later undoes all of it. bind does no lookup
 * itself; it builds an ActivityUnbinder, whose constructor finds each view in the source by id,
 * casts it to the field's type and stores it on the target. For the five clickable views it also
 * keeps its own reference and attaches a debouncing listener. unbind clears the target's fields,
 * detaches those five listeners through the kept references, and drops the target, so it works
 * once per binding.
 */
package com.valtara.com.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class LawyerCertifiSettingActivity$$ViewBinder<T extends LawyerCertifiSettingActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // All binding happens in the constructor, so the returned Unbinder is the only handle for
    // reversing it.
    return new ActivityUnbinder<>(target, finder, source);
  }

  protected static class ActivityUnbinder<T extends LawyerCertifiSettingActivity> implements Unbinder {
    /**
     * Set to null at the end of unbind, which is how a repeated unbind call is detected.
     */
    protected T target;

    /**
     * Held apart from target.mBackPerInfo because unbind nulls the target's fields before it
     * removes listeners, and still needs this view to detach its listener.
     */
    private View viewBackPerInfo;

    private View viewSelectGoodLocal;

    private View viewSelectAddress;

    private View viewSelectGender;

    private View viewNextBtn;

    protected ActivityUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mTitleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
      // findRequiredView fails if the id is missing from source; the description string only feeds
      // that failure message.
      view = finder.findRequiredView(source, R.id.back_per_info, "field 'mBackPerInfo' and method 'onViewClicked'");
      // castView checks the found view against RelativeLayout before it is assigned, so a layout
      // change to this view's type fails here.
      target.mBackPerInfo = (RelativeLayout) finder.castView(view, R.id.back_per_info, "field 'mBackPerInfo'");
      viewBackPerInfo = view;
      // The debouncing listener drops rapid repeat taps. All five clickable views share
      // onViewClicked, which tells them apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.mPicTexAskPrice = finder.findRequiredViewAsType(source, R.id.pic_tex_ask_price, "field 'mPicTexAskPrice'", EditText.class);
      target.mPhoneAskPrice = finder.findRequiredViewAsType(source, R.id.phone_ask_price, "field 'mPhoneAskPrice'", EditText.class);
      target.mTvGoodLocal = finder.findRequiredViewAsType(source, R.id.tv_good_local, "field 'mTvGoodLocal'", TextView.class);
      view = finder.findRequiredView(source, R.id.select_good_local, "field 'mSelectGoodLocal' and method 'onViewClicked'");
      target.mSelectGoodLocal = (RelativeLayout) finder.castView(view, R.id.select_good_local, "field 'mSelectGoodLocal'");
      viewSelectGoodLocal = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.mTvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
      view = finder.findRequiredView(source, R.id.select_address, "field 'mSelectAddress' and method 'onViewClicked'");
      target.mSelectAddress = (RelativeLayout) finder.castView(view, R.id.select_address, "field 'mSelectAddress'");
      viewSelectAddress = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.mTvGender = finder.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
      view = finder.findRequiredView(source, R.id.select_gender, "field 'mSelectGender' and method 'onViewClicked'");
      target.mSelectGender = (RelativeLayout) finder.castView(view, R.id.select_gender, "field 'mSelectGender'");
      viewSelectGender = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.mEmail = finder.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", EditText.class);
      target.mWeichat = finder.findRequiredViewAsType(source, R.id.weichat, "field 'mWeichat'", EditText.class);
      target.mAliypay = finder.findRequiredViewAsType(source, R.id.aliypay, "field 'mAliypay'", EditText.class);
      view = finder.findRequiredView(source, R.id.next_btn, "field 'mNextBtn' and method 'onViewClicked'");
      target.mNextBtn = (TextView) finder.castView(view, R.id.next_btn, "field 'mNextBtn'");
      viewNextBtn = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      // Bound without a listener; the activity only toggles its visibility around the network
      // request.
      target.mPbLoading = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind, or an unbind after a failed bind, stops here before it touches any view.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields lets the activity's views be collected once the activity is gone; the
      // click listeners are still attached at this point.
      target.mTitleName = null;
      target.mBackPerInfo = null;
      target.mPicTexAskPrice = null;
      target.mPhoneAskPrice = null;
      target.mTvGoodLocal = null;
      target.mSelectGoodLocal = null;
      target.mTvAddress = null;
      target.mSelectAddress = null;
      target.mTvGender = null;
      target.mSelectGender = null;
      target.mEmail = null;
      target.mWeichat = null;
      target.mAliypay = null;
      target.mNextBtn = null;
      target.mPbLoading = null;

      // Each listener is removed through the reference kept at bind time, because the matching
      // target field was nulled above.
      viewBackPerInfo.setOnClickListener(null);
      viewBackPerInfo = null;
      viewSelectGoodLocal.setOnClickListener(null);
      viewSelectGoodLocal = null;
      viewSelectAddress.setOnClickListener(null);
      viewSelectAddress = null;
      viewSelectGender.setOnClickListener(null);
      viewSelectGender = null;
      viewNextBtn.setOnClickListener(null);
      viewNextBtn = null;

      // Cleared last, so the guard at the top rejects any later call.
      this.target = null;
    }
  }
}
