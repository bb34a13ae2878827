package com.valtara.com.adapter.attentionadapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.c;

import com.valtara.com.R;
import com.valtara.com.Views.CircleImageView;

public class BaseAttentionHolder$$ViewBinder<T extends BaseAttentionHolder> implements c {
    @Override
    public Unbinder bind(b_2 finder, Object target, Object source) {
        return bindTarget(finder, (T) target, source);
    }

    public Unbinder bindTarget(b_2 finder, T target, Object source) {

        return new BaseHolderUnbinder<>(target, finder, source);
    }

    protected static class BaseHolderUnbinder<T extends BaseAttentionHolder> implements Unbinder {
        protected T target;

        protected BaseHolderUnbinder(T target, b_2 finder, Object source) {
            this.target = target;
            target.mItemLogo =  finder.a(source, R.id.item_logo, "field 'mItemLogo'", CircleImageView.class);
            target.mItemComName =  finder.a(source, R.id.item_com_name, "field 'mItemComName'", TextView.class);
            target.mItemComPubTime =  finder.a(source, R.id.item_com_pub_time, "field 'mItemComPubTime'", TextView.class);
            target.mItemTitle = finder.a(source, R.id.item_title, "field 'mItemTitle'", TextView.class);
            target.mItemBrowseNum =  finder.a(source, R.id.item_browse_num, "field 'mItemBrowseNum'", TextView.class);
            target.mItemCommentsNum =  finder.a(source, R.id.item_comments_num, "field 'mItemCommentsNum'", TextView.class);
            target.mItemPraiseNum =  finder.a(source, R.id.item_praise_num, "field 'mItemPraiseNum'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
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
