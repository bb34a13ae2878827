/*
 * Connects the channel screen's layout views to fields of AllChannelActivity. bind hands off to
 * ChannelBinding, whose constructor looks up each view by resource id in the given source and
 * stores it, typed, on the activity. unbind later sets the same fields back to null. Each
 * ChannelBinding serves one bind, and its unbind may run only once.
 */
package com.valtara.com.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;
import com.valtara.com.Views.MyRecycleView;

public class AllChannelActivity$$ViewBinder<T extends AllChannelActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // A fresh binding is built on every call, so each bind gets its own Unbinder tied to that
    // target.
    return new AllChannelActivity$$ViewBinder.ChannelBinding<>(target, finder, source);
  }

  protected static class ChannelBinding<T extends AllChannelActivity> implements Unbinder {
    protected T target;

    protected ChannelBinding(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: the finder fails rather than returning null when the id is absent
      // or the view has another type, and the quoted field name identifies the field in that
      // failure.
      target.mNestedScrollView = finder.findRequiredViewAsType(source, R.id.scrollViewNet, "field 'mNestedScrollView'", NestedScrollView.class);
      target.mTextView = finder.findRequiredViewAsType(source, R.id.tv, "field 'mTextView'", TextView.class);
      target.mTitleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
      target.mBackPerInfo = finder.findRequiredViewAsType(source, R.id.back_per_info, "field 'mBackPerInfo'", RelativeLayout.class);
      target.mGrvMineChannel = finder.findRequiredViewAsType(source, R.id.grv_mine_channel, "field 'mGrvMineChannel'", RecyclerView.class);
      target.mRvLevelOne = finder.findRequiredViewAsType(source, R.id.rv_level_one, "field 'mRvLevelOne'", RecyclerView.class);
      target.mRvLevelTwo = finder.findRequiredViewAsType(source, R.id.rv_level_two, "field 'mRvLevelTwo'", RecyclerView.class);
      target.mRvLevelThree = finder.findRequiredViewAsType(source, R.id.rv_level_three, "field 'mRvLevelThree'", MyRecycleView.class);
      target.mEdit = finder.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", TextView.class);
      target.mProgressBar = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'mProgressBar'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target marks a finished unbind, so a second call throws here instead of touching an
      // activity that was already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mNestedScrollView = null;
      target.mTextView = null;
      target.mTitleName = null;
      target.mBackPerInfo = null;
      target.mGrvMineChannel = null;
      target.mRvLevelOne = null;
      target.mRvLevelTwo = null;
      target.mRvLevelThree = null;
      target.mEdit = null;
      target.mProgressBar = null;

      // Dropping the reference releases the activity and arms the guard above.
      this.target = null;
    }
  }
}
