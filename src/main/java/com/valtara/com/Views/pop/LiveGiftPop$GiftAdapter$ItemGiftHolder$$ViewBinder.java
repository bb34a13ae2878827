/*
 * Binds the four child views of a gift list item holder by id and later clears them. bind creates
 * an unbinder. The unbinder's constructor looks up each required view, casts it to its expected
 * type and stores it in the holder's field. unbind later nulls those fields and the unbinder's own
 * target reference.
 */
package com.valtara.com.Views.pop;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class LiveGiftPop$GiftAdapter$ItemGiftHolder$$ViewBinder<T extends LiveGiftPop.GiftAdapter.ItemGiftHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(Finder finder, T target, Object source) {
        return new LiveGiftPop$GiftAdapter$ItemGiftHolder$$ViewBinder.ItemGiftHolderUnbinder<>(target, finder, source);
    }

    protected static class ItemGiftHolderUnbinder<T extends LiveGiftPop.GiftAdapter.ItemGiftHolder> implements Unbinder {
        protected T target;



        protected ItemGiftHolderUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is required, so a missing id or a view of the wrong type fails here, and
            // the quoted field name appears in the error.
            target.mImgvPic = finder.findRequiredViewAsType(source, R.id.imgv_pic, "field 'mImgvPic'", ImageView.class);
            target.mCb = finder.findRequiredViewAsType(source, R.id.cb, "field 'mCb'", CheckBox.class);
            target.mGiftPrice = finder.findRequiredViewAsType(source, R.id.gift_price, "field 'mGiftPrice'", TextView.class);
            target.mGiftName = finder.findRequiredViewAsType(source, R.id.tv_gift_Name, "field 'mGiftName'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds the target already cleared and throws instead of nulling the
            // fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mImgvPic = null;
            target.mCb = null;
            target.mGiftPrice = null;
            target.mGiftName = null;

            this.target = null;
        }
    }
}
