/*
 * Binder for ThreePicHolder: it reuses the base unbinder for the shared views and adds three image
 * views, which unbind clears after the shared ones.
 */
package com.valtara.com.adapter.attentionadapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valtara.com.R;

public class ThreePicHolder$$ViewBinder<T extends ThreePicHolder> extends BaseAttentionHolder$$ViewBinder {
    @Override
    public Unbinder bindTarget(Finder finder, BaseAttentionHolder target, Object source) {
        return bindTarget(finder, (T) target, source);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindTarget(finder, (T) target, source);
    }

    public Unbinder bindTarget(Finder finder, T target, Object source) {
        return new ThreePicUnbinder<>(target, finder, source);
    }

    protected static class ThreePicUnbinder<T extends  ThreePicHolder> extends BaseHolderUnbinder<T> {
        protected ThreePicUnbinder(T target, Finder finder, Object source) {
            super(target, finder, source);
            // Looked up after super, so a missing shared view fails before any image lookup.
            target.mImageView1 =  finder.findRequiredViewAsType(source, R.id.imgv1, "field 'mImageView1'", ImageView.class);
            target.mImageView2 =  finder.findRequiredViewAsType(source, R.id.imgv2, "field 'mImageView2'", ImageView.class);
            target.mImageView3 =  finder.findRequiredViewAsType(source, R.id.imgv3, "field 'mImageView3'", ImageView.class);
        }

        @Override
        public void unbind() {
            // Kept locally, because super.unbind sets this.target to null before the image fields
            // are cleared.
            T target = this.target;
            super.unbind();
            target.mImageView1 = null;
            target.mImageView2 = null;
            target.mImageView3 = null;

        }
    }
}
