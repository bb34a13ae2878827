/*
 * Binds the staff-info screen's views to the activity's fields and sends clicks on the back view
 * to onViewClicked. bind casts the target and passes it to createUnbinder, whose InfoViewBinding
 * looks up all views in its constructor. unbind nulls every bound field, removes the one listener
 * and marks the binding as used.
 */
package com.valtara.com.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;
import com.valtara.com.Views.CircleImageView;

public class EmployInfoActivity$$ViewBinder<T extends EmployInfoActivity> implements ViewBinder{
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (T) target, source);
  }

  public Unbinder createUnbinder(
      Finder finder, T target, Object source) {
    return new InfoViewBinding<T>(target, finder, source);
  }

  /**
   * Keeps the target and the back view, which unbind needs in order to reverse the constructor's
   * work.
   */
  protected static class InfoViewBinding<T extends EmployInfoActivity> implements Unbinder {
   protected T target;

    private View backView;

    /**
     * Each lookup throws if its id is missing from source, so an incomplete layout fails at bind
     * time. Only back_per_info gets a listener; the other views are for display only.
     */
    protected InfoViewBinding(final T target, Finder finder, Object source) {
      this.target = target;

      target.mTitleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
      View view;
      view = finder.findRequiredView(source, R.id.back_per_info, "field 'mBackPerInfo' and method 'onViewClicked'");
      target.mBackPerInfo = (RelativeLayout) finder.castView(view, R.id.back_per_info, "field 'mBackPerInfo'");
      backView = view;
      // The clicked view isn't passed on, because onViewClicked takes no argument; debouncing
      // turns rapid repeat taps into one call.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onViewClicked();
        }
      });
      target.mHead = finder.findRequiredViewAsType(source, R.id.head, "field 'mHead'", CircleImageView.class);
      target.mName = finder.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
      target.mSex = finder.findRequiredViewAsType(source, R.id.sex, "field 'mSex'", TextView.class);
      target.mDeapartment = finder.findRequiredViewAsType(source, R.id.deapartment, "field 'mDeapartment'", TextView.class);
      target.mDuty = finder.findRequiredViewAsType(source, R.id.duty, "field 'mDuty'", TextView.class);
      target.mIdcard = finder.findRequiredViewAsType(source, R.id.idcard, "field 'mIdcard'", TextView.class);
      target.mHasUserLayout = finder.findRequiredViewAsType(source, R.id.ll_has_user, "field 'mHasUserLayout'", LinearLayout.class);
      target.mNoUser = finder.findRequiredViewAsType(source, R.id.no_user, "field 'mNoUser'", TextView.class);
      target.mPbLoading = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", LinearLayout.class);
      target.mProCode = finder.findRequiredViewAsType(source, R.id.pro_code, "field 'mProCode'", TextView.class);
      target.mDetailAddress = finder.findRequiredViewAsType(source, R.id.detail_address, "field 'mDetailAddress'", TextView.class);
    }

    /**
     * Throws on a second call because target is nulled at the end. backView is kept so its
     * listener can still be removed after the fields are cleared.
     */
    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitleName = null;
      target.mBackPerInfo = null;
      target.mHead = null;
      target.mName = null;
      target.mSex = null;
      target.mDeapartment = null;
      target.mDuty = null;
      target.mIdcard = null;
      target.mHasUserLayout = null;
      target.mNoUser = null;
      target.mPbLoading = null;
      target.mProCode = null;
      target.mDetailAddress = null;

      backView.setOnClickListener(null);
      backView = null;

      this.target = null;
    }
  }
}
