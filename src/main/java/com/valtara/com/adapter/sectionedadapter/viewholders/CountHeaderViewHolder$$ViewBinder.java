/*
 * Fills and clears the text field of a CountHeaderViewHolder. bind creates a binding object that
 * finds the required count_header TextView in the source and stores it on the holder. unbind sets
 * that field back to null and drops the holder.
 */
package com.valtara.com.adapter.sectionedadapter.viewholders;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class CountHeaderViewHolder$$ViewBinder<T extends CountHeaderViewHolder> implements ViewBinder {
    public Unbinder bind(Finder finder, T target, Object source) {
        return new CountHeaderBinding<T>(target, finder, source);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // Casts the untyped target so the typed overload runs; a target of any other class throws
        // ClassCastException.
        return this.bind(finder, (T) (CountHeaderViewHolder) target, source);
    }

    protected static class CountHeaderBinding<T extends CountHeaderViewHolder> implements Unbinder {
        protected T target;

        protected CountHeaderBinding(T target, Finder finder, Object source) {
            this.target = target;
            target.textView = finder.findRequiredViewAsType(source, R.id.count_header, "field 'textView'", TextView.class);
        }

        public void unbind() {
            T target = this.target;
            // A second unbind throws, because the first one cleared the target reference.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target.textView = null;
                this.target = null;
            }
        }
    }
}
