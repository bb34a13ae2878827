/*
 * Binds the views of the personal details layout into the activity's fields, and routes clicks on
 * the no-network button and the back area to onViewClicked. The constructor does every lookup at
 * once, so each listed id must exist in the layout or binding fails. The unbinder keeps the two
 * clickable views itself, so unbind can remove their listeners after the activity's fields are
 * nulled. Unbinding works only once.
 */
package com.valtara.com.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.valtara.com.R;

public class PersonalDetailsActivity$$ViewBinder<T extends PersonalDetailsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new PersonalDetailsUnbinder<>(target, finder, source);
  }

  protected static class PersonalDetailsUnbinder<T extends PersonalDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * Kept separately from target.noNetBtn so that unbind can clear the listener without relying
     * on the activity's field.
     */
    private View noNetBtnView;

    private View backInfoView;

    protected PersonalDetailsUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.swipeToLoad = finder.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'swipeToLoad'", SwipeToLoadLayout.class);
      target.mProgressBar = finder.findRequiredViewAsType(source, R.id.pb, "field 'mProgressBar'", ImageView.class);
      // One lookup serves both the field and the click handler, which is why a combined
      // description is used in the error reported for a missing id.
      view = finder.findRequiredView(source, R.id.no_net_btn, "field 'noNetBtn' and method 'onViewClicked'");
      target.noNetBtn = (ImageView) finder.castView(view, R.id.no_net_btn, "field 'noNetBtn'");
      noNetBtnView = view;
      // Debouncing drops taps that arrive before the previous click has been handled, so a burst
      // of taps reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.noNetState = finder.findRequiredViewAsType(source, R.id.no_net_state, "field 'noNetState'", RelativeLayout.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
      target.titleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
      view = finder.findRequiredView(source, R.id.back_per_info, "field 'mBackInfo' and method 'onViewClicked'");
      target.mBackInfo = (RelativeLayout) finder.castView(view, R.id.back_per_info, "field 'mBackInfo'");
      backInfoView = view;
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
      // target doubles as the bound flag: a second unbind finds it null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.swipeToLoad = null;
      target.mProgressBar = null;
      target.noNetBtn = null;
      target.noNetState = null;
      target.mRecyclerView = null;
      target.titleName = null;
      target.mBackInfo = null;

      // Listeners are removed before the views are dropped, so the views no longer reference the
      // activity.
      noNetBtnView.setOnClickListener(null);
      noNetBtnView = null;
      backInfoView.setOnClickListener(null);
      backInfoView = null;

      this.target = null;
    }
  }
}
