/*
 * Butter Knife view binder for WholeReplyHolder. Building the binding object fills four view
 * fields of the holder from the source, and unbind nulls those fields and then forgets the holder.
 * A second unbind throws.
 */
package com.valtara.com.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;
import com.valtara.com.Views.CircleImageView;

public class WholeReplyHolder$$ViewBinder<T extends com.valtara.com.holder.WholeReplyHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(Finder finder, T target, Object source) {
        return new WholeReplyHolder$$ViewBinder.WholeReplyHolderBinding(target, finder, source);
    }

    protected static class WholeReplyHolderBinding<T extends com.valtara.com.holder.WholeReplyHolder> implements Unbinder {
        protected T target;

        protected WholeReplyHolderBinding(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup throws if the id is absent or the view is not of the requested class, so
            // a layout missing any of the four views fails at bind time.
            target.ivCommenticon = finder.findRequiredViewAsType(source, R.id.iv_commenticon, "field 'ivCommenticon'", CircleImageView.class);
            target.tvCommentname = finder.findRequiredViewAsType(source, R.id.tv_commentname, "field 'tvCommentname'", TextView.class);
            target.tvCommentdate = finder.findRequiredViewAsType(source, R.id.tv_commentdate, "field 'tvCommentdate'", TextView.class);
            target.commentContext = finder.findRequiredViewAsType(source, R.id.comment_context, "field 'commentContext'", TextView.class);
        }

        @Override
        public void unbind() {
            // After the first unbind the target is null, and calling unbind again reports it
            // instead of doing nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            this.target.ivCommenticon = null;
            this.target.tvCommentname = null;
            this.target.tvCommentdate = null;
            this.target.commentContext = null;


            // Clearing target marks these bindings as released.
            this.target = null;
        }
    }
}
