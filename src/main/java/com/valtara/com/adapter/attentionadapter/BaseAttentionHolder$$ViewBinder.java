/*
 * Fills and clears a BaseAttentionHolder's annotated view fields. bind casts the target and hands
 * off to bindTarget, whose unbinder looks up the seven header and counter views by id in its
 * constructor and nulls them again in unbind. Subclass binders extend both the binder and the
 * unbinder, so their image views are bound on top of these.
 */
package com.valtara.com.adapter.attentionadapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;
import com.valtara.com.Views.CircleImageView;

public class BaseAttentionHolder$$ViewBinder<T extends BaseAttentionHolder> implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindTarget(finder, (T) target, source);
    }

    /**
     * Subclass binders override this, so a call made through this type still builds the subclass
     * unbinder.
     */
    public Unbinder bindTarget(Finder finder, T target, Object source) {

        return new BaseHolderUnbinder<>(target, finder, source);
    }

    protected static class BaseHolderUnbinder<T extends BaseAttentionHolder> implements Unbinder {
        protected T target;

        /**
         * Each lookup requires the id to exist in source with the given type; the quoted field
         * name only labels the failure.
         */
        protected BaseHolderUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.mItemLogo =  finder.findRequiredViewAsType(source, R.id.item_logo, "field 'mItemLogo'", CircleImageView.class);
            target.mItemComName =  finder.findRequiredViewAsType(source, R.id.item_com_name, "field 'mItemComName'", TextView.class);
            target.mItemComPubTime =  finder.findRequiredViewAsType(source, R.id.item_com_pub_time, "field 'mItemComPubTime'", TextView.class);
            target.mItemTitle = finder.findRequiredViewAsType(source, R.id.item_title, "field 'mItemTitle'", TextView.class);
            target.mItemBrowseNum =  finder.findRequiredViewAsType(source, R.id.item_browse_num, "field 'mItemBrowseNum'", TextView.class);
            target.mItemCommentsNum =  finder.findRequiredViewAsType(source, R.id.item_comments_num, "field 'mItemCommentsNum'", TextView.class);
            target.mItemPraiseNum =  finder.findRequiredViewAsType(source, R.id.item_praise_num, "field 'mItemPraiseNum'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind has already run, so a second call fails instead of
            // passing silently.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.mItemLogo = null;
            target.mItemComName = null;
            target.mItemComPubTime=null;
            target.mItemTitle =null;
            target.mItemBrowseNum=null;
            target.mItemCommentsNum=null;
            target.mItemPraiseNum=null;
            this.target = null;
        }
    }
}
