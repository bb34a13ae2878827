/*
 * Fills the comment section holder's comment list and empty-comment label from the view by id, and
 * clears both on unbind. The two lookups run once in the unbinder's constructor. unbind nulls the
 * fields and the stored target.
 */
package com.valtara.com.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class UrlActivityAdapter$UrlMainHolder2$$ViewBinder<T extends UrlActivityAdapter.UrlMainHolder2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new UrlMainHolder2Unbinder<>(target, finder, source);
  }

  protected static class UrlMainHolder2Unbinder<T extends UrlActivityAdapter.UrlMainHolder2> implements Unbinder {
    protected T target;

    protected UrlMainHolder2Unbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mSwipeTarget = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
      // Both views must exist in the inflated layout. A missing id or a wrong type stops binding
      // with an error that names the field.
      target.mTextViewCommentNull = finder.findRequiredViewAsType(source, R.id.tv_commentnull, "field 'mTextViewCommentNull'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Throws on a repeat call because target was nulled the first time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mSwipeTarget = null;
      target.mTextViewCommentNull = null;

      this.target = null;
    }
  }
}
