/*
 * Fills and clears the five view fields of a CountItemViewHolder. bind creates a binding object
 * that finds the reward label, icon, name, description and done views in the source, each of them
 * required, and stores them on the holder. unbind sets all five back to null and drops the holder,
 * so the fields stay null until the next bind.
 */
package com.valtara.com.adapter.sectionedadapter.viewholders;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class CountItemViewHolder$$ViewBinder<T extends CountItemViewHolder> implements ViewBinder {
    public Unbinder bind(Finder finder, T target, Object source) {
        return new CountItemBinding<T>(target, finder, source);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // Casts the untyped target so the typed overload runs; a target of any other class throws
        // ClassCastException.
        return this.bind(finder,  (T)(CountItemViewHolder)target, source);
    }

    protected static class CountItemBinding<T extends CountItemViewHolder> implements Unbinder {
        protected T target;

        protected CountItemBinding(T target, Finder finder, Object source) {
            this.target = target;
            // Each lookup carries its field name, so a view missing from the layout fails with a
            // message naming the field that could not be bound.
            target.textView = finder.findRequiredViewAsType(source, R.id.title_count, "field 'textView'", TextView.class);
            target.imgv_task = finder.findRequiredViewAsType(source, R.id.imgv_task, "field 'imgv_task'", ImageView.class);
            target.tv_task_name = finder.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tv_task_name'", TextView.class);
            target.tv_task_info = finder.findRequiredViewAsType(source, R.id.tv_task_info, "field 'tv_task_info'", TextView.class);
            target.tv_task_done = finder.findRequiredViewAsType(source, R.id.tv_task_done, "field 'tv_task_done'", TextView.class);
        }

        public void unbind() {
            T target = this.target;
            // A second unbind throws, because the first one cleared the target reference.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target.textView = null;
                target.imgv_task = null;
                target.tv_task_name = null;
                target.tv_task_info = null;
                target.tv_task_done = null;
                this.target = null;
            }
        }
    }
}
