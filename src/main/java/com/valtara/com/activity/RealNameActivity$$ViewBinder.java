/*
 * Binds the real-name screen's title, back icon, name and ID card inputs, and check button into
 * the activity's fields. Clicks on the back icon and the button are sent to onViewClicked. Each id
 * is required, so the layout must contain all of them when the constructor runs. The unbinder
 * keeps the two clickable views so unbind can remove their listeners after nulling the fields; a
 * second unbind throws IllegalStateException.
 */
package com.valtara.com.activity;

import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class RealNameActivity$$ViewBinder<T extends RealNameActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new RealNameUnbinder<>(target, finder, source);
  }

  protected static class RealNameUnbinder<T extends RealNameActivity> implements Unbinder {
    protected T target;

    private View ivBackView;

    private View btnCheckUserView;

    protected RealNameUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.titleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
      // One lookup serves both the ivBack field and the click handler, hence the combined
      // description reported if the id is absent.
      view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
      target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
      ivBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.editRealName = finder.findRequiredViewAsType(source, R.id.edit_real_name, "field 'editRealName'", TextInputEditText.class);
      target.editRealIdCard = finder.findRequiredViewAsType(source, R.id.edit_real_idCard, "field 'editRealIdCard'", TextInputEditText.class);
      view = finder.findRequiredView(source, R.id.btn_check_user, "field 'btnCheckUser' and method 'onViewClicked'");
      target.btnCheckUser = (AppCompatButton) finder.castView(view, R.id.btn_check_user, "field 'btnCheckUser'");
      btnCheckUserView = view;
      // Debouncing suppresses taps that arrive before the previous click has been handled, so a
      // quick double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target marks cleared bindings, so unbinding again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleName = null;
      target.ivBack = null;
      target.editRealName = null;
      target.editRealIdCard = null;
      target.btnCheckUser = null;

      // Detaching the listeners drops the views' references to the activity.
      ivBackView.setOnClickListener(null);
      ivBackView = null;
      btnCheckUserView.setOnClickListener(null);
      btnCheckUserView = null;

      this.target = null;
    }
  }
}
