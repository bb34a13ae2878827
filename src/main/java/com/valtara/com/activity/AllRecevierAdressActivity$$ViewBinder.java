/*
 * Connects the address-list screen's views to its fields and routes taps on them to the activity's
 * click handler. bind casts the target and passes it to createUnbinder. The unbinder's constructor
 * looks up each required view in source and assigns it to a field of the activity. It also
 * attaches a debouncing click listener to the add-address, back and title-right views, and each
 * listener calls onViewClicked. The unbinder keeps those three clicked views so unbind can detach
 * their listeners, and unbind nulls every bound field and may run only once.
 */
package com.valtara.com.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class AllRecevierAdressActivity$$ViewBinder<T extends com.valtara.com.activity.AllRecevierAdressActivity> implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (T) target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new com.valtara.com.activity.AllRecevierAdressActivity$$ViewBinder.AllRecevierAdressActivityUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the three clickable views between bind and unbind; a null target marks
   * the bindings as already cleared.
   */
  protected static class AllRecevierAdressActivityUnbinder<T extends com.valtara.com.activity.AllRecevierAdressActivity> implements Unbinder {
    protected T target;

    private View viewAddAddress;

    private View viewBackPerInfo;

    private View viewTitleRightBtn;

    protected AllRecevierAdressActivityUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails instead of returning null when the id is missing or the view
      // has the wrong type, and uses the quoted description in its error message.
      target.mRv = finder.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
      // The view is looked up once, cast into the field, and kept in viewAddAddress so unbind can
      // later remove its listener.
      view = finder.findRequiredView(source, R.id.add_address, "field 'mAddAddress' and method 'onViewClicked'");
      target.mAddAddress = (TextView) finder.castView(view, R.id.add_address, "field 'mAddAddress'");
      viewAddAddress = view;
      // DebouncingOnClickListener drops a tap that arrives too soon after a previous one, so a
      // double tap starts only one action.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.mTitleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
      view = finder.findRequiredView(source, R.id.back_per_info, "field 'mBackPerInfo' and method 'onViewClicked'");
      target.mBackPerInfo = (RelativeLayout) finder.castView(view, R.id.back_per_info, "field 'mBackPerInfo'");
      viewBackPerInfo = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.title_right_btn, "field 'mTitleRightBtn' and method 'onViewClicked'");
      target.mTitleRightBtn = (TextView) finder.castView(view, R.id.title_right_btn, "field 'mTitleRightBtn'");
      viewTitleRightBtn = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call arrives here with target already null and throws rather than passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRv = null;
      target.mAddAddress = null;
      target.mTitleName = null;
      target.mBackPerInfo = null;
      target.mTitleRightBtn = null;

      // Listeners are removed before the references are dropped, so the views stop holding the
      // anonymous listeners that reference the activity.
      viewAddAddress.setOnClickListener(null);
      viewAddAddress = null;
      viewBackPerInfo.setOnClickListener(null);
      viewBackPerInfo = null;
      viewTitleRightBtn.setOnClickListener(null);
      viewTitleRightBtn = null;

      // Clearing target last is what makes any later unbind throw.
      this.target = null;
    }
  }
}
