/*
 * Connects VideoListActivity fields to the views in its layout, and later undoes that link. bind
 * creates a VideoListUnbinder. Its constructor looks up each required view by id, casts it to the
 * field's type and stores it on the target. It also attaches a debounced click handler to the back
 * view that calls onViewClicked. unbind reverses this: it nulls every bound field, detaches the
 * click handler and drops the target, so a second unbind call throws.
 */
package com.valtara.com.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.valtara.com.R;

public class VideoListActivity$$ViewBinder<T extends VideoListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new VideoListUnbinder<>(target, finder, source);
  }

  protected static class VideoListUnbinder<T extends VideoListActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener from the same view it was attached to.
     */
    private View backPerInfoView;

    protected VideoListUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.videoList = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'videoList'", RecyclerView.class);
      target.swipeToLoadLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
      target.mTiltleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTiltleName'", TextView.class);
      View view;
      // The description names both the field and the method, so a missing view reports which
      // bindings needed it.
      view = finder.findRequiredView(source, R.id.back_per_info, "field 'mBack' and method 'onViewClicked'");
      target.mBack = (RelativeLayout) finder.castView(view, R.id.back_per_info, "field 'mBack'");
      backPerInfoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
      target.mTvNothing = finder.findRequiredViewAsType(source, R.id.tv_nothing, "field 'mTvNothing'", TextView.class);
      target.mProgressBar = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'mProgressBar'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target also serves as the bound flag: null means unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.videoList = null;
      target.swipeToLoadLayout = null;
      target.mTiltleName = null;
      target.mBack = null;
      target.mTvNothing = null;
      target.mProgressBar = null;

      backPerInfoView.setOnClickListener(null);
      backPerInfoView = null;

      this.target = null;
    }
  }
}
