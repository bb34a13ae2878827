/*
 * Attaches the single ImageView of a LiveTopPicHolder to its imgv_live_top field, and clears it
 * again on unbind. The lookup fails, naming the field, if the id is missing or the view is not an
 * ImageView. A second unbind throws because target is already null.
 */
package com.valtara.com.adapter.liveadapter.holder;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class LiveTopPicHolder$$ViewBinder<T extends LiveTopPicHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new Binding(target, finder, source);
    }

    protected static class Binding<T extends LiveTopPicHolder> implements Unbinder {
        protected T target;

        protected Binding(T target, Finder finder, Object source) {
            this.target = target;

            target.imgv_live_top = finder.findRequiredViewAsType(source, R.id.imgv_live_top, "field 'imgv_live_top'", ImageView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.imgv_live_top = null;

            this.target = null;
        }
    }
}
