/*
 * Binds SuccessfulCertificationActivity's title, avatar, QR image and loading views by id, and
 * routes clicks on the back area and the learn-now button to onViewClicked through debounced
 * listeners. The holder remembers those two clickable views so that unbind can detach their
 * listeners after clearing the activity's fields. It refuses to unbind twice.
 */
package com.valtara.com.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class SuccessfulCertificationActivity$$ViewBinder<T extends SuccessfulCertificationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new BindingHolder<>(target, finder, source);
  }

  protected static class BindingHolder<T extends SuccessfulCertificationActivity> implements Unbinder {
    protected T target;

    /**
     * Stored only for unbind, which detaches this view's listener.
     */
    private View viewBackPerInfo;

    private View viewBtnLearnNow;

    protected BindingHolder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mTitleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
      view = finder.findRequiredView(source, R.id.back_per_info, "field 'mBackPerInfo' and method 'onViewClicked'");
      target.mBackPerInfo = finder.castView(view, R.id.back_per_info, "field 'mBackPerInfo'");
      viewBackPerInfo = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.mUserHead = finder.findRequiredViewAsType(source, R.id.user_head, "field 'mUserHead'", ImageView.class);
      target.mQrCode = finder.findRequiredViewAsType(source, R.id.qr_code, "field 'mQrCode'", ImageView.class);
      // The same view object is assigned to mBtnLearnNow and given the click listener, so the
      // field and the handler refer to one button.
      view = finder.findRequiredView(source, R.id.btn_learn_now, "field 'mBtnLearnNow' and method 'onViewClicked'");
      target.mBtnLearnNow = finder.castView(view, R.id.btn_learn_now, "field 'mBtnLearnNow'");
      viewBtnLearnNow = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.mPbLoading = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is null only after an earlier unbind, so a repeated call fails at once instead of
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitleName = null;
      target.mBackPerInfo = null;
      target.mUserHead = null;
      target.mQrCode = null;
      target.mBtnLearnNow = null;
      target.mPbLoading = null;

      // Clearing the listeners breaks the views' reference to target through the anonymous
      // listener classes.
      viewBackPerInfo.setOnClickListener(null);
      viewBackPerInfo = null;
      viewBtnLearnNow.setOnClickListener(null);
      viewBtnLearnNow = null;

      this.target = null;
    }
  }
}
