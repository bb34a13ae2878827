/*
 * Connects the views of a ReplyDialog to its fields and click handler, in the form ButterKnife
 * uses. bind creates a DialogUnbinder, whose constructor looks up each view by id and assigns it
 * to the target. It gives the four icon views click listeners that forward to
 * target.onViewClicked. unbind reverses this once, clearing the fields and those listeners. A
 * second unbind throws.
 */
package com.valtara.com.Views.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class ReplyDialog$$ViewBinder<T extends ReplyDialog> implements ViewBinder<T> {
  /**
   * ButterKnife calls this from ButterKnife.bind; the source is what the finder searches for view
   * ids.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new DialogUnbinder<T>(target, finder, source);
  }

  protected static class DialogUnbinder<T extends ReplyDialog>
      implements Unbinder {
    /**
     * Nulled by unbind; a null value marks the bindings as cleared.
     */
    protected T target;

    /**
     * The four clickable views are kept here only so unbind can detach their listeners after the
     * target fields are nulled.
     */
    private View closeView;
    private View shareView;
    private View collectView;
    private View voteView;

    protected DialogUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws if the id is missing from the inflated layout, so the dialog's
      // content view must already be set when binding runs.
      view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
      target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
      closeView = view;
      // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a
      // double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      // findRequiredViewAsType both requires the view and casts it, failing if the view has a
      // different type.
      target.rvReplyList = finder.findRequiredViewAsType(source, R.id.rv_reply_list, "field 'rvReplyList'", RecyclerView.class);
      target.tvCommenthint = finder.findRequiredViewAsType(source, R.id.tv_commenthint, "field 'tvCommenthint'", TextView.class);
      view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
      target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
      shareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_videocollect, "field 'ivVideocollect' and method 'onViewClicked'");
      target.ivVideocollect = finder.castView(view, R.id.iv_videocollect, "field 'ivVideocollect'");
      collectView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_vote, "field 'ivVote' and method 'onViewClicked'");
      target.ivVote = finder.castView(view, R.id.iv_vote, "field 'ivVote'");
      voteView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.llComentvis = finder.findRequiredViewAsType(source, R.id.ll_comentvis, "field 'llComentvis'", LinearLayout.class);
      target.rlComment = finder.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      // Guards against a second unbind, which would otherwise dereference the nulled view fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivClose = null;
      target.rvReplyList = null;
      target.tvCommenthint = null;
      target.ivShare = null;
      target.ivVideocollect = null;
      target.ivVote = null;
      target.llComentvis = null;
      target.rlComment = null;

      // Listeners are removed so the views no longer hold callbacks that reference the target
      // dialog.
      closeView.setOnClickListener(null);
      closeView = null;
      shareView.setOnClickListener(null);
      shareView = null;
      collectView.setOnClickListener(null);
      collectView = null;
      voteView.setOnClickListener(null);
      voteView = null;

      this.target = null;
    }
  }
}
