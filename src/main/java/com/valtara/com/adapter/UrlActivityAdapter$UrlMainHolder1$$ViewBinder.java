/*
 * Binds the related_video RecyclerView of the related-videos section holder into its mRelatedVideo
 * field, and unbind clears that field again. The unbinder holds the target until unbind, which
 * throws if it is called a second time.
 */
package com.valtara.com.adapter;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class UrlActivityAdapter$UrlMainHolder1$$ViewBinder<T extends UrlActivityAdapter.UrlMainHolder1> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new UrlMainHolder1Unbinder<>(target, finder, source);
  }

  protected static class UrlMainHolder1Unbinder<T extends UrlActivityAdapter.UrlMainHolder1> implements Unbinder {
    protected T target;

    protected UrlMainHolder1Unbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The lookup fails with an error naming mRelatedVideo if the layout lacks the id or the view
      // is not a RecyclerView.
      target.mRelatedVideo = finder.findRequiredViewAsType(source, R.id.related_video, "field 'mRelatedVideo'", RecyclerView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRelatedVideo = null;

      this.target = null;
    }
  }
}
