/*
 * Fills the six view fields of a SearchHolder from views found by resource id in the given source,
 * and nulls them on unbind. bind hands all work to an InnerUnbinder constructor that performs each
 * lookup immediately. The unbinder keeps the holder until unbind, after which a second call throws
 * IllegalStateException.
 */
package com.valtara.com.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class SearchFragment$SeachFragmentAdapter$SearchHolder$$ViewBinder<T extends com.valtara.com.fragment.SearchFragment.SeachFragmentAdapter.SearchHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.valtara.com.fragment.SearchFragment.SeachFragmentAdapter.SearchHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is absent or the view is not of the given class, so
      // each row layout must contain all six ids with these view types.
      target.mCover = finder.findRequiredViewAsType(source, R.id.cover, "field 'mCover'", ImageView.class);
      target.mLength = finder.findRequiredViewAsType(source, R.id.length, "field 'mLength'", TextView.class);
      target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
      target.mHits = finder.findRequiredViewAsType(source, R.id.hits, "field 'mHits'", TextView.class);
      target.mSub = finder.findRequiredViewAsType(source, R.id.sub, "field 'mSub'", TextView.class);
      target.mPlayImgv = finder.findRequiredViewAsType(source, R.id.play_imgv, "field 'mPlayImgv'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // The target is cleared last, which is what makes a repeated unbind detectable.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mCover = null;
      target.mLength = null;
      target.mTitle = null;
      target.mHits = null;
      target.mSub = null;
      target.mPlayImgv = null;

      this.target = null;
    }
  }
}
