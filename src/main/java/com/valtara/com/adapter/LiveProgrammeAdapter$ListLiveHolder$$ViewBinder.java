/*
 * Links the five view fields of a LiveProgrammeAdapter.ListLiveHolder to views located by id in a
 * source, and unlinks them on demand. bind passes through createUnbinder, whose Unbinder looks up
 * every view in its constructor and holds the holder until unbind runs.
 */
package com.valtara.com.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class LiveProgrammeAdapter$ListLiveHolder$$ViewBinder<T extends LiveProgrammeAdapter.ListLiveHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new LiveProgrammeHolderUnbinder<>(target, finder, source);
  }

  protected static class LiveProgrammeHolderUnbinder<T extends LiveProgrammeAdapter.ListLiveHolder> implements Unbinder {
    protected T holder;

    protected LiveProgrammeHolderUnbinder(final T holder, Finder finder, Object source) {
      this.holder = holder;

      // All five lookups are required; an absent id or a view of a different class throws, with
      // the quoted field name in the message.
      holder.tvTimes = finder.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
      holder.lineVerticalWhite = finder.findRequiredViewAsType(source, R.id.line_vertical_white, "field 'lineVerticalWhite'", TextView.class);
      holder.imgvDot = finder.findRequiredViewAsType(source, R.id.imgv_dot, "field 'imgvDot'", ImageView.class);
      holder.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
      holder.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    }

    @Override public void unbind() {
      T holder = this.holder;
      // After the first unbind, holder is null, so any later call throws.
      if (holder == null) throw new IllegalStateException("Bindings already cleared.");

      // The fields are nulled so the holder no longer references views once unbound.
      holder.tvTimes = null;
      holder.lineVerticalWhite = null;
      holder.imgvDot = null;
      holder.address = null;
      holder.time = null;

      this.holder = null;
    }
  }
}
