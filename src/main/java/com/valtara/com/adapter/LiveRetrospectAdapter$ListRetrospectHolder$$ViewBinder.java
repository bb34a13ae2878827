/*
 * Hooks the five view fields of a LiveRetrospectAdapter.ListRetrospectHolder, including the
 * rlWhole RelativeLayout, up to views found by id in a source, and clears them on unbind. bind
 * delegates to createUnbinder, whose Unbinder performs every lookup in its constructor and keeps
 * the holder until unbind.
 */
package com.valtara.com.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class LiveRetrospectAdapter$ListRetrospectHolder$$ViewBinder<T extends LiveRetrospectAdapter.ListRetrospectHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new ListRetrospectHolderUnbinder<>(target, finder, source);
  }

  protected static class ListRetrospectHolderUnbinder<T extends LiveRetrospectAdapter.ListRetrospectHolder> implements Unbinder {
    protected T holder;

    protected ListRetrospectHolderUnbinder(final T holder, Finder finder, Object source) {
      this.holder = holder;

      // Each view is required: a missing id or the wrong class throws, naming the field in the
      // error.
      holder.ivVideoIcon = finder.findRequiredViewAsType(source, R.id.iv_video_icon, "field 'ivVideoIcon'", ImageView.class);
      holder.tvVideoTitle = finder.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
      holder.ivVideoType = finder.findRequiredViewAsType(source, R.id.iv_video_type, "field 'ivVideoType'", ImageView.class);
      holder.rlWhole = finder.findRequiredViewAsType(source, R.id.rl_whole, "field 'rlWhole'", RelativeLayout.class);
      holder.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override public void unbind() {
      T holder = this.holder;
      // A null holder means the bindings were already cleared, so calling unbind again throws.
      if (holder == null) throw new IllegalStateException("Bindings already cleared.");

      holder.ivVideoIcon = null;
      holder.tvVideoTitle = null;
      holder.ivVideoType = null;
      holder.rlWhole = null;
      holder.tvTime = null;

      // Dropping the holder reference here is what makes the check above fail on a repeat call.
      this.holder = null;
    }
  }
}
