/*
 * Connects SubcribeDetailActivity to its layout. bind returns a holder whose constructor looks up
 * each annotated view by id, casts it into the matching activity field, and attaches click
 * listeners to the back area and the subscribe button that forward to onViewClicked. The holder
 * keeps the target and those two clickable views so that unbind can later clear every field,
 * detach both listeners and mark itself spent. bind needs the layout to exist already, and unbind
 * can run only once.
 */
package com.valtara.com.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.valtara.com.R;
import com.valtara.com.Views.CircleImageView;

public class SubcribeDetailActivity$$ViewBinder<T extends SubcribeDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call builds a fresh holder and does all lookups in its constructor, so a required view
    // missing from source fails here rather than on first use.
    return new BindingHolder<>(target, finder, source);
  }

  protected static class BindingHolder<T extends SubcribeDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can remove the listener set on this view.
     */
    private View viewBackPerInfo;

    private View viewSubcribe;

    protected BindingHolder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The quoted text names the field and appears in the error raised when the id is not found
      // in source.
      target.mTitleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
      view = finder.findRequiredView(source, R.id.back_per_info, "field 'mBackPerInfo' and method 'onViewClicked'");
      target.mBackPerInfo = finder.castView(view, R.id.back_per_info, "field 'mBackPerInfo'");
      viewBackPerInfo = view;
      // DebouncingOnClickListener ignores clicks that come too soon after one it has just handled,
      // so a fast double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.mHeaderSubdetial = finder.findRequiredViewAsType(source, R.id.header_subdetial, "field 'mHeaderSubdetial'", CircleImageView.class);
      target.mFromSubdetail = finder.findRequiredViewAsType(source, R.id.from_subdetail, "field 'mFromSubdetail'", TextView.class);
      target.mSubNumSubdetail = finder.findRequiredViewAsType(source, R.id.sub_num_subdetail, "field 'mSubNumSubdetail'", TextView.class);
      view = finder.findRequiredView(source, R.id.subcribe, "field 'mSubcribe' and method 'onViewClicked'");
      target.mSubcribe = finder.castView(view, R.id.subcribe, "field 'mSubcribe'");
      viewSubcribe = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.mTitleSubdetail = finder.findRequiredViewAsType(source, R.id.title_subdetail, "field 'mTitleSubdetail'", RelativeLayout.class);
      target.mLine1Subdetail = finder.findRequiredViewAsType(source, R.id.line1_subdetail, "field 'mLine1Subdetail'", TextView.class);
      // The RecyclerView field is bound to swipe_target, the id SwipeToLoadLayout expects for its
      // scrolling child.
      target.mRvSubdetail = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRvSubdetail'", RecyclerView.class);
      target.mIdTvLoadingmsg = finder.findRequiredViewAsType(source, R.id.id_tv_loadingmsg, "field 'mIdTvLoadingmsg'", TextView.class);
      target.mPbLoading = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", LinearLayout.class);
      target.swipeToLoadLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws here because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitleName = null;
      target.mBackPerInfo = null;
      target.mHeaderSubdetial = null;
      target.mFromSubdetail = null;
      target.mSubNumSubdetail = null;
      target.mSubcribe = null;
      target.mTitleSubdetail = null;
      target.mLine1Subdetail = null;
      target.mRvSubdetail = null;
      target.mIdTvLoadingmsg = null;
      target.mPbLoading = null;
      target.swipeToLoadLayout = null;

      // Removing the listeners drops the views' reference to target, which the anonymous listener
      // classes hold.
      viewBackPerInfo.setOnClickListener(null);
      viewBackPerInfo = null;
      viewSubcribe.setOnClickListener(null);
      viewSubcribe = null;

      this.target = null;
    }
  }
}
