/*
 * Binds a SocialSecurityAdapter.SocialSecurityAdapterHolder's image and name views by id, casting
 * each to its field's type, and unbind clears both fields; the constructor fails if either view is
 * missing from source.
 */
package com.valtara.com.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class SocialSecurityAdapter$SocialSecurityAdapterHolder$$ViewBinder<T extends SocialSecurityAdapter.SocialSecurityAdapterHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new SocialSecurityAdapter$SocialSecurityAdapterHolder$$ViewBinder.SocialSecurityAdapterHolderUnbinder<>(target, finder, source);
    }

    protected static class SocialSecurityAdapterHolderUnbinder<T extends SocialSecurityAdapter.SocialSecurityAdapterHolder> implements Unbinder {
        protected T target;

        protected SocialSecurityAdapterHolderUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // The image field is an AppCompatImageView, so the view with this id must be one or a
            // subclass of it.
            target.mItemImgv = finder.findRequiredViewAsType(source, R.id.item_imgv, "field 'mItemImgv'", AppCompatImageView.class);
            target.mItemName = finder.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Because target is nulled at the end of unbind, unbinding a second time throws
            // IllegalStateException.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mItemImgv = null;
            target.mItemName = null;

            this.target = null;
        }
    }
}
