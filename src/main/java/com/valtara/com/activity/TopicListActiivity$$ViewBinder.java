/*
 * Binds the topic list screen's views onto a TopicListActiivity and wires its back button, then
 * undoes both on unbind. bind creates a TopicListBinding. Its constructor looks up each required
 * view by resource id from the source and stores it on the target. The back view is also kept in a
 * field of its own so unbind can detach its listener. unbind may run at most once: a second call
 * finds target null and throws.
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

public class TopicListActiivity$$ViewBinder<T extends TopicListActiivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new TopicListBinding<>(target, finder, source);
  }

  protected static class TopicListBinding<T extends TopicListActiivity> implements Unbinder {
    protected T target;

    /**
     * Held apart from target.mBackPerInfo because unbind nulls that field before it detaches the
     * listener.
     */
    private View backView;

    protected TopicListBinding(final T target, Finder finder, Object source) {
      this.target = target;

      target.mTitleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
      target.mPbLoading = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", LinearLayout.class);
      // A single lookup serves both the mBackPerInfo field and the onClick binding, so the
      // description names both for the error raised when the view is missing.
      backView = finder.findRequiredView(source, R.id.back_per_info, "field 'mBackPerInfo' and method 'onClick'");
      target.mBackPerInfo = (RelativeLayout) finder.castView(backView, R.id.back_per_info, "field 'mBackPerInfo'");
      // Routes clicks on the back view to the activity's onClick, passing along the clicked view.
      backView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mSwipeTarget = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
      target.mSwipeToLoad = finder.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoad'", SwipeToLoadLayout.class);
      target.mNotopocLL = finder.findRequiredViewAsType(source, R.id.notopic_ll, "field 'mNotopocLL'", LinearLayout.class);
    }

    @Override public void unbind() {
      // Nulling target at the end of this method is what makes a repeated unbind fail here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitleName = null;
      target.mPbLoading = null;
      target.mBackPerInfo = null;
      target.mSwipeTarget = null;
      target.mSwipeToLoad = null;
      target.mNotopocLL = null;

      // Detaches the anonymous listener, which holds a reference to target, before the view
      // reference is dropped.
      backView.setOnClickListener(null);
      backView = null;

      this.target = null;
    }
  }
}
