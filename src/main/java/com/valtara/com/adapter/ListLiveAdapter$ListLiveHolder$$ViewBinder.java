/*
 * Connects the three view fields of a ListLiveAdapter.ListLiveHolder to views found by id in a
 * source, and later disconnects them. bind goes through createUnbinder, and the Unbinder's
 * constructor performs every lookup, keeping the holder until unbind.
 */
package com.valtara.com.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class ListLiveAdapter$ListLiveHolder$$ViewBinder<T extends ListLiveAdapter.ListLiveHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new ListLiveHolderUnbinder<>(target, finder, source);
  }

  protected static class ListLiveHolderUnbinder<T extends ListLiveAdapter.ListLiveHolder> implements Unbinder {
    protected T holder;

    protected ListLiveHolderUnbinder(final T holder, Finder finder, Object source) {
      this.holder = holder;

      // Every lookup is required; a missing id or a mismatched type throws, with the quoted field
      // name in the message.
      holder.mNowList = finder.findRequiredViewAsType(source, R.id.img_nowList, "field 'mNowList'", ImageView.class);
      holder.mTvLiveTime = finder.findRequiredViewAsType(source, R.id.tv_live_time, "field 'mTvLiveTime'", TextView.class);
      holder.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override public void unbind() {
      T holder = this.holder;
      // Unbinding twice throws, since the first call nulls holder.
      if (holder == null) throw new IllegalStateException("Bindings already cleared.");

      holder.mNowList = null;
      holder.mTvLiveTime = null;
      holder.mTvTitle = null;

      this.holder = null;
    }
  }
}
