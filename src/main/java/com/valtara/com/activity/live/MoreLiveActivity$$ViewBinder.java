/*
 * Fills the view fields of MoreLiveActivity from its layout, wires the back row's click to
 * onViewClicked, and undoes both on unbind. bind hands off to createUnbinder, whose BindingHolder
 * looks up every required view by id in its constructor and assigns it to the target. The holder
 * keeps the target and the clicked view so that unbind can null every field and detach the
 * listener. unbind may run once; a second call throws.
 */
package com.valtara.com.activity.live;

import android.support.design.widget.TabLayout;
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

public class MoreLiveActivity$$ViewBinder<T extends MoreLiveActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  /**
   * Overridable factory; the holder does all lookups in its constructor, so binding is complete as
   * soon as it is created.
   */
  public Unbinder createUnbinder(final Finder finder, final T target, Object source) {
    return new BindingHolder<>(target, finder, source);
  }

  protected static class BindingHolder<T extends MoreLiveActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener from the back row.
     */
    private View clickView;

    protected BindingHolder(final T target, final Finder finder, Object source) {
      this.target = target;

      target.titlePic = finder.findRequiredViewAsType(source, R.id.title_pic, "field 'titlePic'", TextView.class);
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      View view;
      // One lookup serves as both the backLive field and the click source, so the listener lands
      // on the same view the field holds.
      view = finder.findRequiredView(source, R.id.back_live, "field 'backLive' and method 'onViewClicked'");
      target.backLive = (RelativeLayout) finder.castView(view, R.id.back_live, "field 'backLive'");
      clickView = view;
      // The debouncing listener suppresses a rapid repeat click, so a double tap calls
      // onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked();
        }
      });
      target.rlLiveTitle = finder.findRequiredViewAsType(source, R.id.rl_live_title, "field 'rlLiveTitle'", RelativeLayout.class);
      target.tbMoreLive = finder.findRequiredViewAsType(source, R.id.tb_more_live, "field 'tbMoreLive'", TabLayout.class);
      target.tvRedLeft = finder.findRequiredViewAsType(source, R.id.tv_red_left, "field 'tvRedLeft'", TextView.class);
      target.tvLiveTitleName = finder.findRequiredViewAsType(source, R.id.tv_live_title_name, "field 'tvLiveTitleName'", TextView.class);
      target.vpMoreLive = finder.findRequiredViewAsType(source, R.id.vp_more_live, "field 'vpMoreLive'", ViewPager.class);
    }

    @Override
    public void unbind() {
      // A null target means unbind already ran; the second call fails with IllegalStateException
      // instead of a NullPointerException on clickView.
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      target.titlePic = null;
      target.ivBack = null;
      target.backLive = null;
      target.rlLiveTitle = null;
      target.tbMoreLive = null;
      target.tvRedLeft = null;
      target.tvLiveTitleName = null;
      target.vpMoreLive = null;

      // Detaching the listener drops the anonymous class's reference to the target, so the view no
      // longer holds the activity.
      clickView.setOnClickListener(null);
      clickView = null;
      this.target = null;
    }
  }
}
