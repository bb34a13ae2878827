/*
 * Fills the eight view fields of VideoRelatedAdapter.ViewHolder from its row layout by resource
 * id, and clears them again on unbind. bind returns an unbinder whose constructor does the
 * lookups. Each lookup is required and typed, so a missing id or a view of another class fails
 * with an exception naming the field. The unbinder holds the holder until unbind, which nulls
 * every field once.
 */
package com.valtara.com.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class VideoRelatedAdapter$ViewHolder$$ViewBinder<T extends VideoRelatedAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(final Finder finder, final T target,
      Object source) {
    // All lookups happen in the unbinder's constructor, so the views are set on the holder as soon
    // as bind returns.
    return new ViewHolderUnbinder<>(target, finder, source);
  }

  protected static class ViewHolderUnbinder<T extends VideoRelatedAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected ViewHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.imgv = finder.findRequiredViewAsType(source, R.id.imgv, "field 'imgv'", ImageView.class);
      target.webLable = finder.findRequiredViewAsType(source, R.id.web_lable, "field 'webLable'", ImageView.class);
      target.rl = finder.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tagMore = finder.findRequiredViewAsType(source, R.id.tag_more, "field 'tagMore'", TextView.class);
      target.labelRv = finder.findRequiredViewAsType(source, R.id.label_rv, "field 'labelRv'", RecyclerView.class);
      target.fromLl = finder.findRequiredViewAsType(source, R.id.from_ll, "field 'fromLl'", LinearLayout.class);
      target.comment = finder.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imgv = null;
      target.webLable = null;
      target.rl = null;
      target.title = null;
      target.tagMore = null;
      target.labelRv = null;
      target.fromLl = null;
      target.comment = null;

      // Dropping the holder reference makes any later unbind call fail the check above.
      this.target = null;
    }
  }
}
