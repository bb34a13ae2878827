/*
 * Attaches the four view fields of a LikeAdapter.ViewHolder to views looked up by id in a source,
 * and detaches them later. bind hands off to createUnbinder, whose Unbinder does every lookup in
 * its constructor and keeps the holder until unbind clears the fields.
 */
package com.valtara.com.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class LikeAdapter$ViewHolder$$ViewBinder<T extends LikeAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new LikeViewHolderUnbinder<>(target, finder, source);
  }

  protected static class LikeViewHolderUnbinder<T extends LikeAdapter.ViewHolder> implements Unbinder {
    protected T holder;

    protected LikeViewHolderUnbinder(final T holder, Finder finder, Object source) {
      this.holder = holder;

      // Each lookup is required: a missing id or a view of another type throws, and the quoted
      // field name goes into that error message.
      holder.ivVideoicon = finder.findRequiredViewAsType(source, R.id.iv_videoicon, "field 'ivVideoicon'", ImageView.class);
      holder.tvTimes = finder.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
      holder.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      holder.tvHihcount = finder.findRequiredViewAsType(source, R.id.tv_hihcount, "field 'tvHihcount'", TextView.class);
    }

    @Override public void unbind() {
      T holder = this.holder;
      // A second unbind finds holder already null and throws here.
      if (holder == null) throw new IllegalStateException("Bindings already cleared.");

      holder.ivVideoicon = null;
      holder.tvTimes = null;
      holder.tvTitle = null;
      holder.tvHihcount = null;

      this.holder = null;
    }
  }
}
