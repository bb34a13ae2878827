/*
 * Connects LiveTextFragment's view fields to the views with matching ids in the source, and sends
 * clicks on the two empty-state layouts to the fragment's onClick. bind does no work of its own:
 * it builds an InnerUnbinder, and that constructor does every lookup and sets every listener up
 * front. The unbinder keeps the two clickable views so it can detach their listeners later. unbind
 * reverses the binding and may run only once, because it nulls target and a second call throws.
 */
package com.valtara.com.fragment.liveFragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.valtara.com.R;

public class LiveTextFragment$$ViewBinder<T extends LiveTextFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookups happen in the constructor, so a missing required view fails here, when binding,
    // rather than later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LiveTextFragment> implements Unbinder {
    /**
     * Kept only so unbind can remove the click listener that was attached to this view.
     */
    private View viewNothing;

    private View viewNothingRe;

    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mRvListLive = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRvListLive'", RecyclerView.class);
      target.swipeToLoadLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
      target.mProgressBar = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'mProgressBar'", LinearLayout.class);
      View view;
      // The one view found here fills the field and also receives the listener. The message names
      // both the field and the method so a failed lookup reports each use.
      view = finder.findRequiredView(source, R.id.nothing, "field 'mNothing' and method 'onClick'");
      target.mNothing = (RelativeLayout) finder.castView(view, R.id.nothing, "field 'mNothing'");
      viewNothing = view;
      // The debouncing listener ignores rapid repeat taps, so one burst of taps starts a single
      // reload rather than several.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.nothing_re, "field 'mNothingRe' and method 'onClick'");
      target.mNothingRe = (RelativeLayout) finder.castView(view, R.id.nothing_re, "field 'mNothingRe'");
      viewNothingRe = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so this check makes a second unbind fail loudly
      // instead of running on cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRvListLive = null;
      target.swipeToLoadLayout = null;
      target.mProgressBar = null;
      target.mNothing = null;
      target.mNothingRe = null;

      // The anonymous listeners capture target, so clearing them stops the views from keeping the
      // fragment reachable.
      viewNothing.setOnClickListener(null);
      viewNothing = null;
      viewNothingRe.setOnClickListener(null);
      viewNothingRe = null;

      this.target = null;
    }
  }
}
