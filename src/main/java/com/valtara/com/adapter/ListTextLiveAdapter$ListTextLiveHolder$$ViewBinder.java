/*
 * Wires the nine view fields of a ListTextLiveAdapter.ListTextLiveHolder to views found by id in a
 * source, and clears them on unbind. bind delegates to createUnbinder, and the returned Unbinder
 * does all lookups in its constructor. It keeps a reference to the holder until unbind. The
 * holder's own constructor reads mCover and mImageAlpha right after binding, so both must be set
 * here.
 */
package com.valtara.com.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class ListTextLiveAdapter$ListTextLiveHolder$$ViewBinder<T extends ListTextLiveAdapter.ListTextLiveHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new ListTextLiveHolderUnbinder<>(target, finder, source);
  }

  protected static class ListTextLiveHolderUnbinder<T extends ListTextLiveAdapter.ListTextLiveHolder> implements Unbinder {
    protected T holder;

    protected ListTextLiveHolderUnbinder(final T holder, Finder finder, Object source) {
      this.holder = holder;

      // Each lookup is required: if an id is absent from the layout or the view is not of the
      // stated class, the call throws, naming the field in quotes.
      holder.mCover = finder.findRequiredViewAsType(source, R.id.cover, "field 'mCover'", ImageView.class);
      holder.mVideoType = finder.findRequiredViewAsType(source, R.id.video_type, "field 'mVideoType'", TextView.class);
      holder.mHostHead = finder.findRequiredViewAsType(source, R.id.host_imgv, "field 'mHostHead'", ImageView.class);
      holder.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
      holder.mState = finder.findRequiredViewAsType(source, R.id.imgv_state, "field 'mState'", ImageView.class);
      holder.mMemberSize = finder.findRequiredViewAsType(source, R.id.memeber_size, "field 'mMemberSize'", TextView.class);
      holder.mThumSize = finder.findRequiredViewAsType(source, R.id.thum_size, "field 'mThumSize'", TextView.class);
      holder.mThumBtn = finder.findRequiredViewAsType(source, R.id.thum_btn, "field 'mThumBtn'", ImageView.class);
      holder.mImageAlpha = finder.findRequiredViewAsType(source, R.id.imgv_alpha1, "field 'mImageAlpha'", TextView.class);
    }

    @Override public void unbind() {
      T holder = this.holder;
      // A null holder marks the already-unbound state, so a second call throws instead of passing
      // silently.
      if (holder == null) throw new IllegalStateException("Bindings already cleared.");

      holder.mCover = null;
      holder.mVideoType = null;
      holder.mHostHead = null;
      holder.mTitle = null;
      holder.mState = null;
      holder.mMemberSize = null;
      holder.mThumSize = null;
      holder.mThumBtn = null;
      holder.mImageAlpha = null;

      this.holder = null;
    }
  }
}
