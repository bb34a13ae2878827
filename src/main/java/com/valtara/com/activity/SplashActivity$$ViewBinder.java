/*
 * Binds the splash screen's views and its two click handlers into a SplashActivity, and releases
 * them again. bind passes straight to createBinding, which builds a ViewUnbinder. The ViewUnbinder
 * constructor looks up each view by id through the Finder, writes it into the activity's fields,
 * and routes clicks on the start button and the skip region to onViewClicked. The unbinder keeps
 * the two clickable views so that unbind can detach their listeners after the activity's fields
 * have been nulled.
 */
package com.valtara.com.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ViewBinder<T> {

  public Unbinder bind(Finder finder, T target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, T target, Object source) {
    return new ViewUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity until unbind runs; a null target marks a binding that has already
   * been released.
   */
  protected static class ViewUnbinder<T extends SplashActivity> implements Unbinder {
    protected T target;

    /**
     * These references outlive the nulled activity fields, so unbind can still reach the views
     * whose click listeners must be cleared.
     */
    private View btnStartView;
    private View rlTimeView;

    protected ViewUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.ivAd = finder.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
      target.tvTimes = finder.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
      target.mViewPager = finder.findRequiredViewAsType(source, R.id.vp_guide, "field 'mViewPager'", ViewPager.class);
      target.mRedPoint = finder.findRequiredView(source, R.id.view_red_point, "field 'mRedPoint'");
      target.mParentViewAdd = finder.findRequiredViewAsType(source, R.id.parentview_add, "field 'mParentViewAdd'", LinearLayout.class);
      target.llPointGroup = finder.findRequiredViewAsType(source, R.id.ll_point_group, "field 'llPointGroup'", LinearLayout.class);
      // The start button is looked up once as a plain View, so the same reference serves the typed
      // field, the saved copy and the listener.
      View view = finder.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onViewClicked'");
      target.btnStart = (TextView) finder.castView(view, R.id.btn_start, "field 'btnStart'");
      btnStartView = view;
      // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps reaches
      // onViewClicked only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mParentGuide = finder.findRequiredViewAsType(source, R.id.parent_guide, "field 'mParentGuide'", RelativeLayout.class);
      // The view variable is reused for the skip region, which is wired to the same onViewClicked
      // handler as the start button.
      view = finder.findRequiredView(source, R.id.rl_tv_tiem, "field 'mRlRVTime' and method 'onViewClicked'");
      target.mRlRVTime = (RelativeLayout) finder.castView(view, R.id.rl_tv_tiem, "field 'mRlRVTime'");
      rlTimeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here, because the first call set target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivAd = null;
      target.tvTimes = null;
      target.mViewPager = null;
      target.mRedPoint = null;
      target.mParentViewAdd = null;
      target.llPointGroup = null;
      target.btnStart = null;
      target.mParentGuide = null;
      target.mRlRVTime = null;

      // Listeners are cleared after the fields are nulled, so a late click cannot reach the
      // released activity through the view.
      btnStartView.setOnClickListener(null);
      btnStartView = null;
      rlTimeView.setOnClickListener(null);
      rlTimeView = null;

      this.target = null;
    }
  }
}
