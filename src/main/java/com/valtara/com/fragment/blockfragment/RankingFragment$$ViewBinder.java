/*
 * Connects the ranking screen's list view and empty-state text to their ids and clears them again.
 * bind returns an InnerUnbinder that looks up both views at construction, each a required lookup
 * that throws if the id is missing or the view has another type. unbind nulls both fields and then
 * its target, so a second call throws IllegalStateException.
 */
package com.valtara.com.fragment.blockfragment;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class RankingFragment$$ViewBinder<T extends RankingFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder(target, finder, source);
    }

    protected static class InnerUnbinder<T extends RankingFragment> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target,
                                Finder finder, Object source) {
            this.target = target;

            target.mRvFragmentRank = finder.findRequiredViewAsType(source, R.id.rv_fragment_rank, "field 'mRvFragmentRank'", RecyclerView.class);
            target.mTvNoThing = finder.findRequiredViewAsType(source, R.id.tv_nothing, "field 'mTvNoThing'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mRvFragmentRank = null;
            target.mTvNoThing = null;

            this.target = null;
        }
    }
}
