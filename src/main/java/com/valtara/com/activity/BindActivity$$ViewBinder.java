/*
 * Wires BindActivity's layout views into its fields and sends clicks on the back area, the
 * get-code text and the bind button to onViewClicked. bind returns a BindActivityBinding whose
 * constructor does every lookup at once. Its unbind later clears those fields and listeners, may
 * run only once, and then releases the target.
 */
package com.valtara.com.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class BindActivity$$ViewBinder<T extends BindActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new BindActivityBinding<>(target, finder, source);
  }

  /**
   * Holds the target and the three clickable views, so that unbind can detach exactly the
   * listeners the constructor attached.
   */
  protected static class BindActivityBinding<T extends BindActivity> implements Unbinder {
    protected T target;

    private View backPerInfoView;

    private View getCodeView;

    private View bindButtonView;

    protected BindActivityBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup fails with the quoted field description if the id is absent or the
      // view has the wrong type, so a layout mismatch shows up at bind time rather than as a later
      // null.
      target.mTitleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
      view = finder.findRequiredView(source, R.id.back_per_info, "field 'mBackPerInfo' and method 'onViewClicked'");
      target.mBackPerInfo = (RelativeLayout) finder.castView(view, R.id.back_per_info, "field 'mBackPerInfo'");
      backPerInfoView = view;
      // DebouncingOnClickListener suppresses rapid repeat clicks. All three listeners forward to
      // the same onViewClicked, which switches on the view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.mEtPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
      target.mEtCode = finder.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
      view = finder.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
      target.mTvGetCode = (TextView) finder.castView(view, R.id.tv_get_code, "field 'mTvGetCode'");
      getCodeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_bind, "field 'mBtnBind' and method 'onViewClicked'");
      target.mBtnBind = (Button) finder.castView(view, R.id.btn_bind, "field 'mBtnBind'");
      bindButtonView = view;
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
      // A second unbind is rejected before it touches view references that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitleName = null;
      target.mBackPerInfo = null;
      target.mEtPhone = null;
      target.mEtCode = null;
      target.mTvGetCode = null;
      target.mBtnBind = null;
      target.mPbLoading = null;

      // Listeners are removed as well as fields nulled, because the views would otherwise keep the
      // anonymous listeners that capture target.
      backPerInfoView.setOnClickListener(null);
      backPerInfoView = null;
      getCodeView.setOnClickListener(null);
      getCodeView = null;
      bindButtonView.setOnClickListener(null);
      bindButtonView = null;

      this.target = null;
    }
  }
}
