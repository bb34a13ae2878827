/*
 * Connects MyConsultationActivity's annotated fields to the views of its layout, and sends clicks
 * on the back area and the three tab labels to its onViewClicked. bind creates a
 * ConsultationBinder, whose constructor looks up each view in source and assigns it to the target;
 * unbind later reverses that. The binder keeps its own references to the four clickable views, so
 * their listeners can still be removed after the target's fields are cleared. unbind may run once
 * per binder, because a second call finds target null and throws.
 */
package com.valtara.com.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class MyConsultationActivity$$ViewBinder<T extends MyConsultationActivity> implements ViewBinder<T> {
  /**
   * Each call returns a new binder, and the caller must keep that binder to undo these bindings
   * later.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new MyConsultationActivity$$ViewBinder.ConsultationBinder<>(target, finder, source);
  }

  protected static class ConsultationBinder<T extends MyConsultationActivity> implements Unbinder {
    protected T target;

    private View backPerInfoView;

    private View tv1View;

    private View tv2View;

    private View tv3View;

    /**
     * Every lookup is required: a missing id or a view of the wrong type makes the Finder fail,
     * and the quoted description names the field in that error. Each clickable view gets a
     * DebouncingOnClickListener, which drops rapid repeat clicks and passes the clicked view to
     * onViewClicked so the activity can switch on its id.
     */
    protected ConsultationBinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mTitleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
      view = finder.findRequiredView(source, R.id.back_per_info, "field 'mBackPerInfo' and method 'onViewClicked'");
      target.mBackPerInfo = finder.castView(view, R.id.back_per_info, "field 'mBackPerInfo'");
      backPerInfoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mTitleRightBtn = finder.findRequiredViewAsType(source, R.id.title_right_btn, "field 'mTitleRightBtn'", TextView.class);
      target.mTitleLayout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.tv1, "field 'mTv1' and method 'onViewClicked'");
      target.mTv1 = finder.castView(view, R.id.tv1, "field 'mTv1'");
      tv1View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv2, "field 'mTv2' and method 'onViewClicked'");
      target.mTv2 = finder.castView(view, R.id.tv2, "field 'mTv2'");
      tv2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv3, "field 'mTv3' and method 'onViewClicked'");
      target.mTv3 = finder.castView(view, R.id.tv3, "field 'mTv3'");
      tv3View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mVp = finder.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
      target.cursor = finder.findRequiredViewAsType(source, R.id.cursor, "field 'cursor'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target also serves as the bound flag: it is null only after an earlier unbind, so a second
      // call throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitleName = null;
      target.mBackPerInfo = null;
      target.mTitleRightBtn = null;
      target.mTitleLayout = null;
      target.mTv1 = null;
      target.mTv2 = null;
      target.mTv3 = null;
      target.mVp = null;
      target.cursor = null;

      // The listeners are detached because each one captures target, and leaving them set would
      // keep the activity reachable from its views.
      backPerInfoView.setOnClickListener(null);
      backPerInfoView = null;
      tv1View.setOnClickListener(null);
      tv1View = null;
      tv2View.setOnClickListener(null);
      tv2View = null;
      tv3View.setOnClickListener(null);
      tv3View = null;

      this.target = null;
    }
  }
}
