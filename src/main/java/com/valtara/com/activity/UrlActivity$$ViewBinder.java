/*
 * Binds UrlActivity's annotated fields to views in its layout and sends clicks on eight views to
 * the activity's one onClick method. bind passes straight to createUnbinder, whose
 * UrlActivityUnbinder constructor does every lookup and listener registration at once through the
 * Finder against the given source. Each required lookup carries the field or method name in its
 * description, so a missing or wrongly typed view is reported by name. The unbinder keeps the
 * clicked views in its own fields so that unbind can later detach their listeners and null every
 * bound field on the activity. unbind is meant to run once: a second call throws.
 */
package com.valtara.com.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.valtara.com.R;

public class UrlActivity$$ViewBinder<T extends UrlActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target,source);
  }

  /**
   * Returns a new UrlActivityUnbinder; building it performs all lookups, so the returned object
   * already holds the bindings it will later clear.
   */
  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new UrlActivityUnbinder<T>(target, finder, source);
  }

  /**
   * Holds the activity until unbind; T is bounded by UrlActivity so the anonymous listeners can
   * call target.onClick without a cast.
   */
  protected static class UrlActivityUnbinder<T extends UrlActivity> implements Unbinder {
    protected T target;

    /**
     * Clicked views are kept here as well as in target fields because back_splash has no target
     * field, and unbind needs every clicked view to remove its listener.
     */
    private View viewBack;

    private View viewVote;

    private View viewCollect;

    private View viewShare;

    private View viewSend;

    private View viewSubcribe;

    private View viewMoreArrow;

    private View viewBackSplash;

    /**
     * target is final so the anonymous listeners below can capture it. A required view that is
     * missing throws at that lookup, leaving the fields set before it already assigned on target.
     */
    protected UrlActivityUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.swipeToLoadLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
      target.mSwipeTargetView = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTargetView'", RecyclerView.class);
      // Where one view is both a field and a click source, findRequiredView then castView is used
      // so the same View object is stored on target and given the listener; the cast type is
      // inferred from the target field's declared type.
      view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
      target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
      viewBack = view;
      // DebouncingOnClickListener uses one enabled flag shared by all such listeners and resets it
      // on a later main-thread post, so taps arriving before that reset, even on another bound
      // view, do not reach onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mTvCommenthint = finder.findRequiredViewAsType(source, R.id.tv_commenthint, "field 'mTvCommenthint'", EditText.class);
      view = finder.findRequiredView(source, R.id.iv_vote, "field 'mIvVote' and method 'onClick'");
      target.mIvVote = finder.castView(view, R.id.iv_vote, "field 'mIvVote'");
      viewVote = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_videocollect, "field 'mIvVideocollect' and method 'onClick'");
      target.mIvVideocollect = finder.castView(view, R.id.iv_videocollect, "field 'mIvVideocollect'");
      viewCollect = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onClick'");
      target.mIvShare = finder.castView(view, R.id.iv_share, "field 'mIvShare'");
      viewShare = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.send, "field 'mSend' and method 'onClick'");
      target.mSend = finder.castView(view, R.id.send, "field 'mSend'");
      viewSend = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mActionLL = finder.findRequiredViewAsType(source, R.id.action_ll, "field 'mActionLL'", LinearLayout.class);
      // The type passed here must match the class of the view in the layout, since
      // findRequiredViewAsType throws when the cast fails.
      target.mProgressBar = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'mProgressBar'", LinearLayout.class);
      target.mTvVotenum = finder.findRequiredViewAsType(source, R.id.tv_votenum, "field 'mTvVotenum'", TextView.class);
      view = finder.findRequiredView(source, R.id.subcribe, "field 'mSubcribe' and method 'onClick'");
      target.mSubcribe = finder.castView(view, R.id.subcribe, "field 'mSubcribe'");
      viewSubcribe = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mBigTitle = finder.findRequiredViewAsType(source, R.id.big_title, "field 'mBigTitle'", TextView.class);
      target.mTag = finder.findRequiredViewAsType(source, R.id.from_url_act, "field 'mTag'", TextView.class);
      target.mSubcirbetime = finder.findRequiredViewAsType(source, R.id.original_tv, "field 'mSubcirbetime'", TextView.class);
      target.mAboutNum = finder.findRequiredViewAsType(source, R.id.about_num, "field 'mAboutNum'", TextView.class);
      target.mRVSubscribeList = finder.findRequiredViewAsType(source, R.id.rv_subscribe_list, "field 'mRVSubscribeList'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.more_arrow, "field 'mMoreArrow' and method 'onClick'");
      target.mMoreArrow = finder.castView(view, R.id.more_arrow, "field 'mMoreArrow'");
      viewMoreArrow = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mRlSubscribeList = finder.findRequiredViewAsType(source, R.id.rl_subscribe_list, "field 'mRlSubscribeList'", LinearLayout.class);
      target.mTitleUrlAct = finder.findRequiredViewAsType(source, R.id.title_url_act, "field 'mTitleUrlAct'", LinearLayout.class);
      target.mIsSubRl = finder.findRequiredViewAsType(source, R.id.isSubRl, "field 'mIsSubRl'", RelativeLayout.class);
      target.mHeadUrlAct = finder.findRequiredViewAsType(source, R.id.header_url_act, "field 'mHeadUrlAct'", ImageView.class);
      // back_splash only has a click handler, so its view is kept solely in viewBackSplash and
      // never cast into a field.
      view = finder.findRequiredView(source, R.id.back_splash, "method 'onClick'");
      viewBackSplash = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    /**
     * Reading this.target into a local and throwing when it is null makes a second call fail with
     * a clear message before any field is touched.
     */
    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.swipeToLoadLayout = null;
      target.mSwipeTargetView = null;
      target.mBack = null;
      target.mTvCommenthint = null;
      target.mIvVote = null;
      target.mIvVideocollect = null;
      target.mIvShare = null;
      target.mSend = null;
      target.mActionLL = null;
      target.mProgressBar = null;
      target.mTvVotenum = null;
      target.mSubcribe = null;
      target.mBigTitle = null;
      target.mTag = null;
      target.mSubcirbetime = null;
      target.mAboutNum = null;
      target.mRVSubscribeList = null;
      target.mMoreArrow = null;
      target.mRlSubscribeList = null;
      target.mTitleUrlAct = null;
      target.mIsSubRl = null;
      target.mHeadUrlAct = null;

      // Each listener is removed before the reference is dropped, so the views no longer hold
      // listeners that capture the activity.
      viewBack.setOnClickListener(null);
      viewBack = null;
      viewVote.setOnClickListener(null);
      viewVote = null;
      viewCollect.setOnClickListener(null);
      viewCollect = null;
      viewShare.setOnClickListener(null);
      viewShare = null;
      viewSend.setOnClickListener(null);
      viewSend = null;
      viewSubcribe.setOnClickListener(null);
      viewSubcribe = null;
      viewMoreArrow.setOnClickListener(null);
      viewMoreArrow = null;
      viewBackSplash.setOnClickListener(null);
      viewBackSplash = null;

      // Clearing target last is what the null check at the top of unbind tests for.
      this.target = null;
    }
  }
}
