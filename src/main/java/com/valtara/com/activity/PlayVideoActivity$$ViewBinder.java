/*
 * Binds PlayVideoActivity's view fields and click handling for one layout. bind creates a
 * ButterKnifeHolder, whose constructor looks up each view by resource id and assigns it to the
 * activity field. For eleven of the views it also installs a debounced click listener that
 * forwards to the activity's single onViewClicked method. The holder remembers the target and each
 * clicked view so that unbind can later null the activity's fields, detach every listener and drop
 * its own references. bind must run after the layout is inflated into source, and unbind may run
 * only once per holder; a second call throws.
 */
package com.valtara.com.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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

import ijkvideoplayer.video.SampleVideo;

/**
 * Holds no state itself; every bind call returns a new holder, so each binding is released
 * independently through its own Unbinder.
 */
public class PlayVideoActivity$$ViewBinder<T extends PlayVideoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The caller keeps the returned Unbinder; the fields and listeners stay attached to target
    // until unbind is called on it.
    return new ButterKnifeHolder<T>(target, finder, source);
  }

  /**
   * Owns one binding: target is non-null from construction until unbind, and the eleven view
   * fields below exist only so their listeners can be removed later.
   */
  protected static class ButterKnifeHolder<T extends PlayVideoActivity> implements Unbinder {
    protected T target;

    /**
     * The close view has no activity field; this reference is the only handle unbind has to clear
     * its listener.
     */
    private View viewClose;

    private View viewMore;

    private View viewReply;

    private View viewFollow;

    private View viewHint;

    private View viewReward;

    private View viewShare;

    private View viewCollect;

    private View viewVote;

    private View viewCommentHint;

    private View viewSend;

    /**
     * Each findRequired call fails with an exception naming the quoted field or method when the id
     * is missing from source, so a layout lacking any of these views fails at bind time rather
     * than later with a null field.
     */
    protected ButterKnifeHolder(final T target, Finder finder, Object source) {
      this.target = target;

      // Scratch reference reused for each view that gets both a field and a click listener,
      // because that view must be stored in a holder field and also passed to setOnClickListener.
      View view;
      target.swipeToLoadLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
      target.videoPlayer = finder.findRequiredViewAsType(source, R.id.video_item_player, "field 'videoPlayer'", SampleVideo.class);
      target.rvCommentList = finder.findRequiredViewAsType(source, R.id.rv_swipe_target, "field 'rvCommentList'", RecyclerView.class);
      // Found as a plain View first so the same object can be cast for the field and kept for
      // listener removal; castView fails, naming the field, when the view's type does not match.
      view = finder.findRequiredView(source, R.id.tv_commenthint, "field 'tvCommenthint' and method 'onViewClicked'");
      target.tvCommenthint = finder.castView(view, R.id.tv_commenthint, "field 'tvCommenthint'");
      viewCommentHint = view;
      // Butter Knife's debouncing listener ignores further clicks on any debounced view until the
      // current one has been dispatched; every listener passes the clicked view, so onViewClicked
      // tells the sources apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
            View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
      target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
      viewShare = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
            View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_videocollect, "field 'ivVideocollect' and method 'onViewClicked'");
      target.ivVideocollect = finder.castView(view, R.id.iv_videocollect, "field 'ivVideocollect'");
      viewCollect = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
            View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_vote, "field 'vote' and method 'onViewClicked'");
      target.vote = finder.castView(view, R.id.iv_vote, "field 'vote'");
      viewVote = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
            View v) {
          target.onViewClicked(v);
        }
      });
      // Display-only views are fetched already cast and get no listener, so the holder keeps no
      // reference to them.
      target.tvCommentnull = finder.findRequiredViewAsType(source, R.id.tv_commentnull, "field 'tvCommentnull'", TextView.class);
      target.nsDetail = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'nsDetail'", NestedScrollView.class);
      target.mLoading = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'mLoading'", LinearLayout.class);
      target.rvRelatedList = finder.findRequiredViewAsType(source, R.id.rv_related, "field 'rvRelatedList'", RecyclerView.class);
      target.mRlDetail = finder.findRequiredViewAsType(source, R.id.rl_detail, "field 'mRlDetail'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.iv_reply, "field 'ivReplyIcon' and method 'onViewClicked'");
      target.ivReplyIcon = finder.castView(view, R.id.iv_reply, "field 'ivReplyIcon'");
      viewReply = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
            View v) {
          target.onViewClicked(v);
        }
      });
      target.ivVideoicon = finder.findRequiredViewAsType(source, R.id.iv_videoicon, "field 'ivVideoicon'", ImageView.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
      view = finder.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onViewClicked'");
      target.ivFollow = finder.castView(view, R.id.iv_follow, "field 'ivFollow'");
      viewFollow = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
            View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
      target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
      viewMore = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
            View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.et_hint, "field 'etHint' and method 'onViewClicked'");
      target.etHint = finder.castView(view, R.id.et_hint, "field 'etHint'");
      viewHint = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
            View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
      target.send = finder.castView(view, R.id.send, "field 'send'");
      viewSend = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
            View v) {
          target.onViewClicked(v);
        }
      });
      target.tvVoteNum = finder.findRequiredViewAsType(source, R.id.tv_votenum, "field 'tvVoteNum'", TextView.class);
      view = finder.findRequiredView(source, R.id.iv_reward, "field 'mIvReward' and method 'onViewClicked'");
      target.mIvReward = finder.castView(view, R.id.iv_reward, "field 'mIvReward'");
      viewReward = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
            View v) {
          target.onViewClicked(v);
        }
      });
      target.mLlSend = finder.findRequiredViewAsType(source, R.id.ll_comentvis, "field 'mLlSend'", LinearLayout.class);
      target.llWhole = finder.findRequiredViewAsType(source, R.id.ll_whole, "field 'llWhole'", LinearLayout.class);
      // Only a listener is bound here; the close action is handled entirely in onViewClicked.
      view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
      viewClose = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
            View v) {
          target.onViewClicked(v);
        }
      });
    }

    @Override
    public void unbind() {
      // Reading into a local first lets the null check detect a holder that an earlier unbind call
      // has already cleared.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clears every field assigned in the constructor so the activity holds no view references
      // after unbinding.
      target.swipeToLoadLayout = null;
      target.videoPlayer = null;
      target.rvCommentList = null;
      target.tvCommenthint = null;
      target.ivShare = null;
      target.ivVideocollect = null;
      target.vote = null;
      target.tvCommentnull = null;
      target.nsDetail = null;
      target.mLoading = null;
      target.rvRelatedList = null;
      target.mRlDetail = null;
      target.ivReplyIcon = null;
      target.ivVideoicon = null;
      target.tvName = null;
      target.ivFollow = null;
      target.tvMore = null;
      target.etHint = null;
      target.send = null;
      target.tvVoteNum = null;
      target.mIvReward = null;
      target.mLlSend = null;
      target.llWhole = null;

      // Each listener captures target, so removing them stops later clicks from reaching
      // onViewClicked after unbinding.
      viewCommentHint.setOnClickListener(null);
      viewCommentHint = null;
      viewShare.setOnClickListener(null);
      viewShare = null;
      viewCollect.setOnClickListener(null);
      viewCollect = null;
      viewVote.setOnClickListener(null);
      viewVote = null;
      viewReply.setOnClickListener(null);
      viewReply = null;
      viewFollow.setOnClickListener(null);
      viewFollow = null;
      viewMore.setOnClickListener(null);
      viewMore = null;
      viewHint.setOnClickListener(null);
      viewHint = null;
      viewSend.setOnClickListener(null);
      viewSend = null;
      viewReward.setOnClickListener(null);
      viewReward = null;
      viewClose.setOnClickListener(null);
      viewClose = null;

      // Set last so that a second unbind reaches the exception above instead of dereferencing
      // already-cleared view fields.
      this.target = null;
    }
  }
}
