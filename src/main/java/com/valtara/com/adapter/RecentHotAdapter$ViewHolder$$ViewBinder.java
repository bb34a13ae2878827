/*
 * Binds the four view fields of a hot-video row holder by resource id from the source when the
 * unbinder is built, and returns an unbinder that nulls them again. bind only delegates to
 * createUnbinder.
 */
package com.valtara.com.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class RecentHotAdapter$ViewHolder$$ViewBinder<T extends RecentHotAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new ViewHolderUnbinder<>(target, finder, source);
  }

  protected static class ViewHolderUnbinder<T extends RecentHotAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected ViewHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Lookups are required, so a row layout lacking any of these ids fails at bind time, and the
      // quoted field name appears in the failure.
      target.ivVideoicon = finder.findRequiredViewAsType(source, R.id.iv_videoicon, "field 'ivVideoicon'", ImageView.class);
      target.tvTimes = finder.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.tvHihcount = finder.findRequiredViewAsType(source, R.id.tv_hihcount, "field 'tvHihcount'", TextView.class);
    }

    public void unbind() {
      T target = this.target;
      // A second unbind throws because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivVideoicon = null;
      target.tvTimes = null;
      target.tvTitle = null;
      target.tvHihcount = null;

      this.target = null;
    }
  }
}
