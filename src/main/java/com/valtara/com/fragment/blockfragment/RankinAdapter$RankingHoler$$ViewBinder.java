/*
 * Connects a ranking row holder's five view fields to views in its item layout and disconnects
 * them again. bind returns an InnerUnbinder whose constructor does every lookup at once and writes
 * the results into the holder. unbind later nulls the same fields and drops its reference to the
 * holder, so it can run only once per bind.
 */
package com.valtara.com.fragment.blockfragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class RankinAdapter$RankingHoler$$ViewBinder<T extends RankinAdapter.RankingHoler> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder(target, finder, source);
    }

    protected static class InnerUnbinder<T extends RankinAdapter.RankingHoler> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target,
                                Finder finder, Object source) {
            this.target = target;

            // Each lookup is required: ButterKnife throws if source has no view with this id or
            // the view is not of the given class, and the quoted field name goes into that error
            // message.
            target.mRank = finder.findRequiredViewAsType(source, R.id.rank, "field 'mRank'", TextView.class);
            target.mUserNameRankItem = finder.findRequiredViewAsType(source, R.id.user_name_rank_item, "field 'mUserNameRankItem'", TextView.class);
            target.mCoinRankItem = finder.findRequiredViewAsType(source, R.id.coin_rank_item, "field 'mCoinRankItem'", TextView.class);
            target.mRootView = finder.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
            target.mRankTop3Item = finder.findRequiredViewAsType(source, R.id.imgv_top3_rank_item, "field 'mRankTop3Item'", ImageView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a second call fails here instead of
            // silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mRank = null;
            target.mUserNameRankItem = null;
            target.mCoinRankItem = null;
            target.mRootView = null;
            target.mRankTop3Item = null;

            this.target = null;
        }
    }
}
