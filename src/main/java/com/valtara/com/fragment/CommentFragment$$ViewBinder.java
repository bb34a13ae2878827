/*
 * Butter Knife binder for CommentFragment. It finds the comment RecyclerView and the no-comment
 * TextView by id, failing if either is absent, and writes them into the fragment's fields. unbind
 * nulls both fields and then the target, so a second unbind throws IllegalStateException.
 */
package com.valtara.com.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class CommentFragment$$ViewBinder<T extends com.valtara.com.fragment.CommentFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.valtara.com.fragment.CommentFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted description names the field in the error raised when the view is missing.
      target.rvCommentList = finder.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'rvCommentList'", RecyclerView.class);
      target.mNoComment = finder.findRequiredViewAsType(source, R.id.no_comment, "field 'mNoComment'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rvCommentList = null;
      target.mNoComment = null;

            this.target = null;
    }
  }
}
