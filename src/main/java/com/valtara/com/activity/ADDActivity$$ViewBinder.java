/*
 * Binds ADDActivity's title text, back button and WebView to their layout views, and sends
 * back-button clicks to onViewClicked. The unbinder returned by bind does every lookup in its
 * constructor, so the target's fields are filled as soon as bind returns. unbind later undoes each
 * assignment and detaches the listener.
 */
package com.valtara.com.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class ADDActivity$$ViewBinder<T extends ADDActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ADDActivity$$ViewBinder.ADDActivityUnbinder<T>(target, finder, source);
  }

  protected static class ADDActivityUnbinder<T extends ADDActivity> implements Unbinder {
    protected T target;

    private View viewBackPerInfo;

    /**
     * Each findRequired lookup throws when its id is missing from source, so a layout that lacks
     * any of the three views fails at bind time instead of leaving a null field.
     */
    protected ADDActivityUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mTitleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
      View view;
      view = finder.findRequiredView(source, R.id.back_per_info, "field 'mBackPerInfo' and method 'onViewClicked'");
      target.mBackPerInfo = finder.castView(view, R.id.back_per_info, "field 'mBackPerInfo'");
      // The raw view is kept only so unbind can detach its click listener.
      viewBackPerInfo = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mAboutusWebview = finder.findRequiredViewAsType(source, R.id.aboutus_webview, "field 'mAboutusWebview'", WebView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because target is set to null at the end of the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitleName = null;
      target.mBackPerInfo = null;
      target.mAboutusWebview = null;

      viewBackPerInfo.setOnClickListener(null);
      viewBackPerInfo = null;

      this.target = null;
    }
  }
}
