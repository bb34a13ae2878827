/*
 * Connects LegalCostActivity to its layout. Binding looks up each required view by id in the
 * source, casts it and stores it in one of the activity's fields. It also attaches click listeners
 * to six of those views, and all six forward to the activity's single onClick(View). The returned
 * Unbinder keeps the activity and the six clickable views so that unbind can later null every
 * field and detach every listener. Each binding may be unbound only once; a second call throws
 * IllegalStateException.
 */
package com.valtara.com.activity;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class LegalCostActivity$$ViewBinder<T extends LegalCostActivity> implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // The unchecked cast is checked at run time only against LegalCostActivity, the erasure of T,
    // so a target of any other type fails here with ClassCastException.
    return bind(finder, (T) target, source);
  }

  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call builds a fresh binding that does all of its lookups in the constructor, and the
    // caller must keep the returned Unbinder to release the views later.
    return new LegalCostBinding<>(target, finder, source);
  }

  protected static class LegalCostBinding<T extends LegalCostActivity> implements Unbinder {
    protected T target;

    /**
     * These six View fields hold the clickable views so that unbind can still remove their
     * listeners after it has nulled the activity's own fields, which happens first.
     */
    private View viewBackPerInfo;

    private View viewTitleRightBtn;

    private View viewSelectLocate;

    private View viewImgvEvidence;

    private View viewPaySub;

    private View viewModifyBtn;

    protected LegalCostBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A findRequired call fails with an error that carries the quoted description if the id is
      // absent from the source, or if the view has another class, so a layout change that drops or
      // retypes a view breaks binding as soon as it runs.
      target.mTitleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
      view = finder.findRequiredView(source, R.id.back_per_info, "field 'mBackPerInfo' and method 'onClick'");
      // The view is looked up once and then cast, so the same instance serves both the activity
      // field and the reference kept for unbind.
      target.mBackPerInfo = (RelativeLayout) finder.castView(view, R.id.back_per_info, "field 'mBackPerInfo'");
      viewBackPerInfo = view;
      // The debouncing listener ignores clicks arriving in quick succession after one has been
      // handled. The view passed on lets onClick tell the six sources apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.title_right_btn, "field 'mTitileRightBtn' and method 'onClick'");
      target.mTitileRightBtn = (TextView) finder.castView(view, R.id.title_right_btn, "field 'mTitileRightBtn'");
      viewTitleRightBtn = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mName = finder.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
      target.mIdcard = finder.findRequiredViewAsType(source, R.id.idcard, "field 'mIdcard'", EditText.class);
      target.mTvLocate = finder.findRequiredViewAsType(source, R.id.tv_locate, "field 'mTvLocate'", TextView.class);
      target.mDetailsAddress = finder.findRequiredViewAsType(source, R.id.details_address, "field 'mDetailsAddress'", TextView.class);
      view = finder.findRequiredView(source, R.id.select_locate, "field 'mSelectLocate' and method 'onClick'");
      target.mSelectLocate = (RelativeLayout) finder.castView(view, R.id.select_locate, "field 'mSelectLocate'");
      viewSelectLocate = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mCourtName = finder.findRequiredViewAsType(source, R.id.court_name, "field 'mCourtName'", EditText.class);
      target.mCourtNum = finder.findRequiredViewAsType(source, R.id.court_num, "field 'mCourtNum'", EditText.class);
      target.mPayment = finder.findRequiredViewAsType(source, R.id.payment, "field 'mPayment'", EditText.class);
      view = finder.findRequiredView(source, R.id.imgv_evidence, "field 'mImgvEvidence' and method 'onClick'");
      target.mImgvEvidence = (ImageView) finder.castView(view, R.id.imgv_evidence, "field 'mImgvEvidence'");
      viewImgvEvidence = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pay_sub, "field 'mPaySub' and method 'onClick'");
      target.mPaySub = (TextView) finder.castView(view, R.id.pay_sub, "field 'mPaySub'");
      viewPaySub = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Views with no listener use the single-step typed lookup and keep no extra View reference
      // in this binding.
      target.mPbLoading = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", LinearLayout.class);
      target.mScrollView = finder.findRequiredViewAsType(source, R.id.sum_info_scrollview, "field 'mScrollView'", ScrollView.class);
      target.mCertifiLayout = finder.findRequiredViewAsType(source, R.id.certifi_layout, "field 'mCertifiLayout'", LinearLayout.class);
      target.mImgvReuslt = finder.findRequiredViewAsType(source, R.id.imgv_reuslt, "field 'mImgvReuslt'", AppCompatImageView.class);
      view = finder.findRequiredView(source, R.id.modify_btn, "field 'mModifyBtn' and method 'onClick'");
      target.mModifyBtn = (TextView) finder.castView(view, R.id.modify_btn, "field 'mModifyBtn'");
      viewModifyBtn = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mTvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    }

    /**
     * Nulls all nineteen activity fields, then detaches and drops the six listeners, then clears
     * target. The null target is what marks the binding as spent.
     */
    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitleName = null;
      target.mBackPerInfo = null;
      target.mTitileRightBtn = null;
      target.mName = null;
      target.mIdcard = null;
      target.mTvLocate = null;
      target.mDetailsAddress = null;
      target.mSelectLocate = null;
      target.mCourtName = null;
      target.mCourtNum = null;
      target.mPayment = null;
      target.mImgvEvidence = null;
      target.mPaySub = null;
      target.mPbLoading = null;
      target.mScrollView = null;
      target.mCertifiLayout = null;
      target.mImgvReuslt = null;
      target.mModifyBtn = null;
      target.mTvStatus = null;

      // Removing each listener also releases its anonymous class, which holds target, so the
      // activity stops being reachable through these views.
      viewBackPerInfo.setOnClickListener(null);
      viewBackPerInfo = null;
      viewTitleRightBtn.setOnClickListener(null);
      viewTitleRightBtn = null;
      viewSelectLocate.setOnClickListener(null);
      viewSelectLocate = null;
      viewImgvEvidence.setOnClickListener(null);
      viewImgvEvidence = null;
      viewPaySub.setOnClickListener(null);
      viewPaySub = null;
      viewModifyBtn.setOnClickListener(null);
      viewModifyBtn = null;

      this.target = null;
    }
  }
}
