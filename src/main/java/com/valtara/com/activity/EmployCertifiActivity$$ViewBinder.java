/*
 * Binds the certification screen's views to the activity's fields and sends clicks on five of
 * those views to the activity's onClick. bind casts the target and passes it to createUnbinder,
 * which builds a CertifiViewBinding. The binding's constructor does every lookup at once, so the
 * layout must already be in source. The binding keeps the five clickable views so that unbind can
 * remove their listeners and null every bound field. After unbind the binding can't be used again.
 */
package com.valtara.com.activity;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;
import com.valtara.com.Views.CircleImageView;

public class EmployCertifiActivity$$ViewBinder<T extends EmployCertifiActivity> implements ViewBinder{
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    // The cast is unchecked and relies on the caller passing an EmployCertifiActivity as the
    // target.
    return createUnbinder(finder, (T) target, source);
  }

  /**
   * Returns a new binding on each call; all view lookups happen in its constructor, not later.
   */
  public Unbinder createUnbinder(
      Finder finder, T target, Object source) {
    return new CertifiViewBinding<T>(target, finder, source);
  }

  /**
   * Holds the activity and the five views that got click listeners; unbind needs these references
   * to undo what the constructor did.
   */
  protected static class CertifiViewBinding<T extends EmployCertifiActivity> implements
      Unbinder {
   /**
    * Set to null at the end of unbind, and unbind uses that to reject a second call.
    */
   protected T target;

    /**
     * This field and the four view fields below are kept only so unbind can remove each view's
     * click listener after the target's fields have been cleared.
     */
    private View backView;

    private View headRlView;

    private View paySubView;

    private View selectAddressView;

    private View modifyView;

    /**
     * Each findRequired call throws if the id is missing from source, so a layout without one of
     * these ids fails here rather than later with a null field. The description string passed with
     * each lookup only serves that error message.
     */
    protected CertifiViewBinding(final T target, Finder finder, Object source) {
      this.target = target;

      target.mTitleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
      // One local is reused for each clickable view: looked up once, cast into the field, stored
      // for unbind, then given a listener.
      View view;
      view = finder.findRequiredView(source, R.id.back_per_info, "field 'mBackPerInfo' and method 'onClick'");
      target.mBackPerInfo = (RelativeLayout) finder.castView(view, R.id.back_per_info, "field 'mBackPerInfo'");
      backView = view;
      // DebouncingOnClickListener drops a click that comes right after another, so a double tap
      // reaches onClick once. All five listeners pass the clicked view on, so onClick can switch
      // on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mHead = finder.findRequiredViewAsType(source, R.id.head, "field 'mHead'", CircleImageView.class);
      view = finder.findRequiredView(source, R.id.head_rl, "field 'mHeadRl' and method 'onClick'");
      target.mHeadRl = (RelativeLayout) finder.castView(view, R.id.head_rl, "field 'mHeadRl'");
      headRlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mName = finder.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
      target.mGender = finder.findRequiredViewAsType(source, R.id.gender, "field 'mGender'", EditText.class);
      target.mDepartment = finder.findRequiredViewAsType(source, R.id.department, "field 'mDepartment'", EditText.class);
      target.mDuty = finder.findRequiredViewAsType(source, R.id.duty, "field 'mDuty'", EditText.class);
      target.mIdCard = finder.findRequiredViewAsType(source, R.id.idCard, "field 'mIdCard'", EditText.class);
      view = finder.findRequiredView(source, R.id.pay_sub, "field 'mPaySub' and method 'onClick'");
      target.mPaySub = (TextView) finder.castView(view, R.id.pay_sub, "field 'mPaySub'");
      paySubView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mPbLoading = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", LinearLayout.class);
      target.mSelectAddress = finder.findRequiredViewAsType(source, R.id.select_address, "field 'mSelectAddress'", TextView.class);
      view = finder.findRequiredView(source, R.id.rl_select_address, "field 'mRlSelectAddress' and method 'onClick'");
      target.mRlSelectAddress = (RelativeLayout) finder.castView(view, R.id.rl_select_address, "field 'mRlSelectAddress'");
      selectAddressView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mDetailsAddress = finder.findRequiredViewAsType(source, R.id.details_address, "field 'mDetailsAddress'", EditText.class);
      target.mScrollView = finder.findRequiredViewAsType(source, R.id.sum_info_scrollview, "field 'mScrollView'", ScrollView.class);
      target.mImgvReuslt = finder.findRequiredViewAsType(source, R.id.imgv_reuslt, "field 'mImgvReuslt'", AppCompatImageView.class);
      view = finder.findRequiredView(source, R.id.modify_btn, "field 'mModifyBtn' and method 'onClick'");
      target.mModifyBtn = (TextView) finder.castView(view, R.id.modify_btn, "field 'mModifyBtn'");
      modifyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mCertifiLayout = finder.findRequiredViewAsType(source, R.id.certifi_layout, "field 'mCertifiLayout'", LinearLayout.class);
      target.mTvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    }

    /**
     * Clears every field the constructor set, then removes the listeners, so the activity no
     * longer holds the views and the views' listeners no longer hold the activity.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A second call throws here because the first call nulled target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitleName = null;
      target.mBackPerInfo = null;
      target.mHead = null;
      target.mHeadRl = null;
      target.mName = null;
      target.mGender = null;
      target.mDepartment = null;
      target.mDuty = null;
      target.mIdCard = null;
      target.mPaySub = null;
      target.mPbLoading = null;
      target.mSelectAddress = null;
      target.mRlSelectAddress = null;
      target.mDetailsAddress = null;
      target.mScrollView = null;
      target.mImgvReuslt = null;
      target.mModifyBtn = null;
      target.mCertifiLayout = null;
      target.mTvStatus = null;

      // The listeners are removed through the stored views, because the matching target fields
      // were nulled just above.
      backView.setOnClickListener(null);
      backView = null;
      headRlView.setOnClickListener(null);
      headRlView = null;
      paySubView.setOnClickListener(null);
      paySubView = null;
      selectAddressView.setOnClickListener(null);
      selectAddressView = null;
      modifyView.setOnClickListener(null);
      modifyView = null;

      this.target = null;
    }
  }
}
