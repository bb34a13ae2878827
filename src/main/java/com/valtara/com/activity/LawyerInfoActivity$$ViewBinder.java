/*
 * Binds the views and click handlers of the lawyer profile screen to the fields of a
 * LawyerInfoActivity, and later releases them. bind creates a BindingUnbinder, whose constructor
 * does every lookup, cast and listener registration at once. Six of the bound views are clickable,
 * and all six forward to the activity's single onViewClicked, which tells them apart by view id.
 * unbind reverses the work: it nulls each activity field and detaches the six listeners, and it
 * may be called only once per binding.
 */
package com.valtara.com.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;
import com.valtara.com.Views.CircleImageView;

public class LawyerInfoActivity$$ViewBinder<T extends LawyerInfoActivity> implements ViewBinder<T> {

  /**
   * The returned Unbinder is the only handle for undoing this binding, so the caller has to keep
   * it until the views should be released.
   */
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new BindingUnbinder(target, finder, source);
  }

  /**
   * Holds the target and the clickable views between binding and unbinding. A non-null target
   * means the bindings are still live.
   */
  protected static class BindingUnbinder<T extends LawyerInfoActivity>
    implements Unbinder {
    protected T target;

    /**
     * Each required lookup fails with an exception naming the field if the id is absent from
     * source, so a layout missing any of these ids stops binding partway through. The quoted
     * description strings only feed that error message.
     */
    protected BindingUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mTitleName = finder.findRequiredViewAsType(source,
                  R.id.title_name, "field 'mTitleName'", TextView.class);
      // For clickable views the view is first fetched untyped, so it can be both cast into the
      // field and kept for listener removal.
      view = finder.findRequiredView(source, R.id.back_per_info,
                  "field 'mBackPerInfo' and method 'onViewClicked'");
      // castView checks that the found view really is the declared type, here RelativeLayout, and
      // reports the field name if it is not.
      target.mBackPerInfo = (RelativeLayout) finder.castView(view, R.id.back_per_info, "field 'mBackPerInfo'");
                      // Kept so that unbind can clear this listener later, because the activity
                      // field alone is nulled there.
                      backPerInfoView = view;
                      // The debouncing listener filters rapid repeat taps before forwarding, so a
                      // double tap on back or pay does not run the handler twice in quick
                      // succession.
                      view.setOnClickListener(new DebouncingOnClickListener() {
                        public void doClick(View view) {
                          target.onViewClicked(view);
                        }
                      });
      target.mLaywerHead = finder.findRequiredViewAsType(source,
                  R.id.laywer_head, "field 'mLaywerHead'", CircleImageView.class);
      target.mStatusText = finder.findRequiredViewAsType(source,
                  R.id.status_text, "field 'mStatusText'", TextView.class);
      target.mStatusIcon = finder.findRequiredViewAsType(source,
                  R.id.status_icon, "field 'mStatusIcon'", ImageView.class);
      target.mLawyerName = finder.findRequiredViewAsType(source,
                  R.id.lawyer_name, "field 'mLawyerName'", TextView.class);
      target.mLawyerWorkAge = finder.findRequiredViewAsType(source,
                  R.id.lawyer_work_age, "field 'mLawyerWorkAge'", TextView.class);
      target.mLawyerAddress = finder.findRequiredViewAsType(source,
                  R.id.lawyer_address, "field 'mLawyerAddress'", TextView.class);
      target.mLawyerCom = finder.findRequiredViewAsType(source,
                  R.id.lawyer_com, "field 'mLawyerCom'", TextView.class);
      target.mPrice = finder.findRequiredViewAsType(source,
                  R.id.price, "field 'mPrice'", TextView.class);
      target.mCertificate = finder.findRequiredViewAsType(source,
                  R.id.certificate, "field 'mCertificate'", TextView.class);
      target.mLawyerInfoView = finder.findRequiredViewAsType(source,
                  R.id.lawyer_info_view, "field 'mLawyerInfoView'", LinearLayout.class);
      target.mPraiseRate = finder.findRequiredViewAsType(source,
                  R.id.praise_rate, "field 'mPraiseRate'", TextView.class);
      target.mAskNum = finder.findRequiredViewAsType(source,
                  R.id.ask_num, "field 'mAskNum'", TextView.class);
      // Radio buttons are only bound, not given listeners; taps are handled on their surrounding
      // layouts, which then set the checked state through the activity.
      target.mRbTuwen = finder.findRequiredViewAsType(source,
                  R.id.rb_tuwen, "field 'mRbTuwen'", RadioButton.class);
      view = finder.findRequiredView(source, R.id.rl_tuwen,
                  "field 'mRlTuwen' and method 'onViewClicked'");
      // Same pattern as the back button: cast into the field, remember the view, forward clicks to
      // onViewClicked.
      target.mRlTuwen = (RelativeLayout) finder.castView(view, R.id.rl_tuwen, "field 'mRlTuwen'");
                      tuwenView = view;
                      view.setOnClickListener(new DebouncingOnClickListener() {
                        public void doClick(View view) {
                          target.onViewClicked(view);
                        }
                      });
      target.mRbPhone = finder.findRequiredViewAsType(source,
                  R.id.rb_phone, "field 'mRbPhone'", RadioButton.class);
      view = finder.findRequiredView(source, R.id.rl_phone,
                  "field 'mRlPhone' and method 'onViewClicked'");
      target.mRlPhone = (RelativeLayout) finder.castView(view, R.id.rl_phone, "field 'mRlPhone'");
                      phoneView = view;
                      view.setOnClickListener(new DebouncingOnClickListener() {
                        public void doClick(View view) {
                          target.onViewClicked(view);
                        }
                      });
      target.mRbTxtPic = finder.findRequiredViewAsType(source,
                  R.id.rb_txt_pic, "field 'mRbTxtPic'", RadioButton.class);
      view = finder.findRequiredView(source, R.id.rl_txt_pic,
                  "field 'mRlTxtPic' and method 'onViewClicked'");
      target.mRlTxtPic = (RelativeLayout) finder.castView(view, R.id.rl_txt_pic, "field 'mRlTxtPic'");
                      txtPicView = view;
                      view.setOnClickListener(new DebouncingOnClickListener() {
                        public void doClick(View view) {
                          target.onViewClicked(view);
                        }
                      });
      target.mRbCaseEnstrus = finder.findRequiredViewAsType(source,
                  R.id.rb_case_enstrus, "field 'mRbCaseEnstrus'", RadioButton.class);
      view = finder.findRequiredView(source, R.id.rl_case_enstrus,
                  "field 'mRlCaseEnstrus' and method 'onViewClicked'");
      target.mRlCaseEnstrus = (RelativeLayout) finder.castView(view, R.id.rl_case_enstrus, "field 'mRlCaseEnstrus'");
                      caseEntrustView = view;
                      view.setOnClickListener(new DebouncingOnClickListener() {
                        public void doClick(View view) {
                          target.onViewClicked(view);
                        }
                      });
      target.mPriceTuwen = finder.findRequiredViewAsType(source,
                  R.id.price_tuwen, "field 'mPriceTuwen'", TextView.class);
      target.mPricePhone = finder.findRequiredViewAsType(source,
                  R.id.price_phone, "field 'mPricePhone'", TextView.class);
      target.mPriceTxtPic = finder.findRequiredViewAsType(source,
                  R.id.price_txt_pic, "field 'mPriceTxtPic'", TextView.class);
      target.mPriceCaseEntrus = finder.findRequiredViewAsType(source,
                  R.id.price_case_enstrus, "field 'mPriceCaseEntrus'", TextView.class);
      // The pay button is a TextView rather than a layout, but it follows the same
      // field-plus-listener pattern and reaches the same click method.
      view = finder.findRequiredView(source, R.id.pay_sub,
                  "field 'mPaySub' and method 'onViewClicked'");
      target.mPaySub = (TextView) finder.castView(view, R.id.pay_sub, "field 'mPaySub'");
                      paySubView = view;
                      view.setOnClickListener(new DebouncingOnClickListener() {
                        public void doClick(View view) {
                          target.onViewClicked(view);
                        }
                      });
      target.mPbLoading = finder.findRequiredViewAsType(source,
                  R.id.pb_loading, "field 'mPbLoading'", LinearLayout.class);
    }


    /**
     * These six hold exactly the views that were given click listeners; every other bound view
     * needs no cleanup beyond nulling its activity field.
     */
    private View backPerInfoView;
    private View tuwenView;
    private View phoneView;
    private View txtPicView;
    private View caseEntrustView;
    private View paySubView;
    /**
     * Nulling the fields keeps the activity from holding references to its old views. Removing the
     * listeners matters too, because each anonymous listener captures target.
     */
    public void unbind() {
      T target = this.target;
      // A second call finds target already null and throws, so callers must unbind exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mTitleName = null;
            target.mBackPerInfo = null;
            target.mLaywerHead = null;
            target.mStatusText = null;
            target.mStatusIcon = null;
            target.mLawyerName = null;
            target.mLawyerWorkAge = null;
            target.mLawyerAddress = null;
            target.mLawyerCom = null;
            target.mPrice = null;
            target.mCertificate = null;
            target.mLawyerInfoView = null;
            target.mPraiseRate = null;
            target.mAskNum = null;
            target.mRbTuwen = null;
            target.mRlTuwen = null;
            target.mRbPhone = null;
            target.mRlPhone = null;
            target.mRbTxtPic = null;
            target.mRlTxtPic = null;
            target.mRbCaseEnstrus = null;
            target.mRlCaseEnstrus = null;
            target.mPriceTuwen = null;
            target.mPricePhone = null;
            target.mPriceTxtPic = null;
            target.mPriceCaseEntrus = null;
            target.mPaySub = null;
            target.mPbLoading = null;
              // Listeners are removed through the remembered views, which are then cleared, so the
              // Unbinder also lets go of the views.
              backPerInfoView.setOnClickListener(null);
              backPerInfoView = null;
              tuwenView.setOnClickListener(null);
              tuwenView = null;
              phoneView.setOnClickListener(null);
              phoneView = null;
              txtPicView.setOnClickListener(null);
              txtPicView = null;
              caseEntrustView.setOnClickListener(null);
              caseEntrustView = null;
              paySubView.setOnClickListener(null);
              paySubView = null;
      // Cleared last; this is the state the guard at the top of unbind checks.
      this.target = null;
    }
  }
}
