/*
 * Attaches the single RecyclerView of a LiveAmazingPersonHolder to its target field, and detaches
 * it again. bind returns a Binding that does the lookup in its constructor, and that Binding can
 * be unbound only once.
 */
package com.valtara.com.adapter.liveadapter.holder;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class LiveAmazingPersonHolder$$ViewBinder<T extends LiveAmazingPersonHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new Binding(target, finder, source);
    }

    protected static class Binding<T extends LiveAmazingPersonHolder> implements Unbinder {
        protected T target;

        protected Binding(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails with the quoted field name if rv_live_amazing_people is
            // absent from source or is not a RecyclerView.
            target.rvLiveAmazingPeople = finder.findRequiredViewAsType(source, R.id.rv_live_amazing_people, "field 'rvLiveAmazingPeople'", RecyclerView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.rvLiveAmazingPeople = null;

            this.target = null;
        }
    }
}
