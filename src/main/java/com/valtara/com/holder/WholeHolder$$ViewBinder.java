/*
 * Butter Knife view binder for WholeHolder. bind hands off to createUnbinder, whose binding object
 * looks up seven views in the source while it is being constructed and writes them into the
 * holder's public fields. The returned Unbinder keeps the holder so that unbind can later null
 * those same fields. unbind works only once, because a second call throws.
 */
package com.valtara.com.holder;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;
import com.valtara.com.Views.CircleImageView;

public class WholeHolder$$ViewBinder<T extends com.valtara.com.holder.WholeHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(Finder finder, T target, Object source) {
        return new WholeHolder$$ViewBinder.WholeHolderBinding(target, finder, source);
    }

    /**
     * Bindings are complete once the constructor returns, and the target reference stays here
     * until unbind clears it.
     */
    protected static class WholeHolderBinding<T extends com.valtara.com.holder.WholeHolder> implements Unbinder {
        protected T target;

        protected WholeHolderBinding(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws if the id is missing from the source or the view is
            // not of the given class, and the quoted field text is used in that error message.
            target.ivCommenticon = finder.findRequiredViewAsType(source, R.id.iv_commenticon, "field 'ivCommenticon'", CircleImageView.class);
            target.ivDown = finder.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDoen'", ImageView.class);
            // The reply list field is filled from the rv_reply_list id, not from an id named after
            // the field.
            target.rvCommentList = finder.findRequiredViewAsType(source, R.id.rv_reply_list, "field 'rvCommentList'", RecyclerView.class);
            target.tvCommentname = finder.findRequiredViewAsType(source, R.id.tv_commentname, "field 'tvCommentname'", TextView.class);
            target.tvCommentdate = finder.findRequiredViewAsType(source, R.id.tv_commentdate, "field 'tvCommentdate'", TextView.class);
            target.commentContext = finder.findRequiredViewAsType(source, R.id.comment_context, "field 'commentContext'", TextView.class);
            target.rlComment = finder.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
        }

        @Override
        public void unbind() {
            // A null target means unbind already ran, so a repeated call fails instead of passing
            // silently.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.target.ivCommenticon = null;
                this.target.ivDown = null;
                this.target.rvCommentList = null;
                this.target.tvCommentname = null;
                this.target.tvCommentdate = null;
                this.target.commentContext = null;
                this.target.rlComment = null;

                // Dropping the holder reference releases it and makes any later unbind call hit
                // the check above.
                this.target = null;
            }
        }
    }
}
