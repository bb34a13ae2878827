/*
 * Binder for TwoPicHolder that layers two image views on the base unbinder. It binds them after
 * the shared views and clears them after unbind has cleared those.
 */
package com.valtara.com.adapter.attentionadapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valtara.com.R;

public class TwoPicHolder$$ViewBinder<T extends TwoPicHolder> extends BaseAttentionHolder$$ViewBinder {
    @Override
    public Unbinder bindTarget(Finder finder, BaseAttentionHolder target, Object source) {
        return bindTarget(finder, (T) target, source);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindTarget(finder, (T) target, source);
    }

    public Unbinder bindTarget(Finder finder, T target, Object source) {
        return new TwoPicUnbinder<>(target, finder, source);
    }

    protected static class TwoPicUnbinder<T extends TwoPicHolder> extends BaseHolderUnbinder<T> {

        protected TwoPicUnbinder(T target, Finder finder, Object source) {
            super(target, finder, source);
            target.mImageView1 =  finder.findRequiredViewAsType(source, R.id.imgv1, "field 'mImageView1'", ImageView.class);
            target.mImageView2 =  finder.findRequiredViewAsType(source, R.id.imgv2, "field 'mImageView2'", ImageView.class);

        }

        @Override
        public void unbind() {
            // Saved before super.unbind nulls the stored target; the super call also guards
            // against a second unbind.
            T target = this.target;
            super.unbind();
            target.mImageView1 = null;
            target.mImageView2 = null;

        }
    }
}
