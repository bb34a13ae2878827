/*
 * Binds and releases the three view fields of OtherVideoAdapter.ViewHolder using ButterKnife's
 * Finder. bind delegates to createUnbinder, whose OtherVideoHolderUnbinder constructor looks up
 * each id in source and assigns the view to the holder. It then keeps the holder so that one
 * unbind can null the same fields.
 */
package com.valtara.com.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class OtherVideoAdapter$ViewHolder$$ViewBinder<T extends OtherVideoAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new OtherVideoHolderUnbinder<T>(target, finder, source);
  }

  protected static class OtherVideoHolderUnbinder<T extends OtherVideoAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected OtherVideoHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // These are required lookups. A missing id or a view of another class throws and names the
      // field, so item_othervideo_list must contain all three ids.
      target.ivVideoicon = finder.findRequiredViewAsType(source, R.id.iv_videoicon, "field 'ivVideoicon'", ImageView.class);
      target.tvTimes = finder.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
      target.tvWorksname = finder.findRequiredViewAsType(source, R.id.tv_worksname, "field 'tvWorksname'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Throws on a second unbind, since the first one clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivVideoicon = null;
      target.tvTimes = null;
      target.tvWorksname = null;

      this.target = null;
    }
  }
}
