/*
 * Binds the views and click handlers of CertifiResultActivity and later releases them. bind hands
 * off to createUnbinder. The unbinder's constructor looks up each required view in source through
 * the Finder, stores it in the activity's fields and attaches debounced click listeners that
 * forward to onViewClicked. The unbinder keeps the target and the two clickable views so that
 * unbind can null the fields and detach the listeners, and unbind may run only once.
 */
package com.valtara.com.activity;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class CertifiResultActivity$$ViewBinder<T extends CertifiResultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return (Unbinder) createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(final Finder finder, final T target, Object source) {
    return new CertifiResultActivityUnbinder<>(target, finder, source);
  }

  /**
   * Holds only what is needed to undo the binding; target becomes null after unbind, which marks
   * the bindings as cleared.
   */
  protected static class CertifiResultActivityUnbinder<T extends CertifiResultActivity> implements Unbinder {

    protected T target;

    private View backPerInfoView;

    private View modifyBtnView;

    protected CertifiResultActivityUnbinder(final T target, Finder finder, Object source) {
      this.target = target;
      target.mTitleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);

      View backPerInfoView;
      // A missing view throws here, and the quoted description names the field and the method that
      // needed it.
      backPerInfoView = finder.findRequiredView(source, R.id.back_per_info, "field 'mBackPerInfo' and method 'onViewClicked'");
      target.mBackPerInfo = (RelativeLayout) finder.castView(backPerInfoView, R.id.back_per_info, "field 'mBackPerInfo'");
      this.backPerInfoView = backPerInfoView;
      // The debounced listener drops a rapid second tap; both clickable views go to the same
      // onViewClicked, which tells them apart by id.
      backPerInfoView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      target.mPbLoading = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", LinearLayout.class);
      target.mImgvReuslt = finder.findRequiredViewAsType(source, R.id.imgv_reuslt, "field 'mImgvReuslt'", AppCompatImageView.class);

      View modifyBtnView;
      modifyBtnView = finder.findRequiredView(source, R.id.modify_btn, "field 'mModifyBtn' and method 'onViewClicked'");
      target.mModifyBtn = (TextView) finder.castView(modifyBtnView, R.id.modify_btn, "field 'mModifyBtn'");
      this.modifyBtnView = modifyBtnView;
      modifyBtnView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      target.mCertifiLayout = finder.findRequiredViewAsType(source, R.id.certifi_layout, "field 'mCertifiLayout'", LinearLayout.class);
      target.mTvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails here instead of reaching the view references that were already
      // nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitleName = null;
      target.mBackPerInfo = null;
      target.mPbLoading = null;
      target.mImgvReuslt = null;
      target.mModifyBtn = null;
      target.mCertifiLayout = null;
      target.mTvStatus = null;

      // The listeners are detached so these views no longer hold the anonymous classes that
      // capture the activity.
      backPerInfoView.setOnClickListener(null);
      backPerInfoView = null;
      modifyBtnView.setOnClickListener(null);
      modifyBtnView = null;

      this.target = null;
    }
  }
}
