/*
 * ButterKnife binder for DetailShopFragment that fills its 23 annotated view fields from a root
 * view and clears them again. bind only creates an InnerUnbinder, whose constructor does every
 * lookup at once, so one missing or mistyped view fails the whole bind. unbind sets the same 23
 * fields to null and drops the target, and calling it again throws. The ids and field names here
 * must match the @BindView annotations on the fragment. A field added there without a matching
 * line in both the constructor and unbind would stay unbound or keep its view after unbind.
 */
package com.valtara.com.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class DetailShopFragment$$ViewBinder<T extends DetailShopFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends DetailShopFragment> implements Unbinder {
        protected T target;

        /**
         * Holds the target so unbind can later clear exactly the fields set here.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup needs a view with that id and a matching type; otherwise it fails and
            // names the quoted field in the error.
            target.tvWorkername = finder.findRequiredViewAsType(source, R.id.tv_workername, "field 'tvWorkername'", TextView.class);
            target.tvWorker = finder.findRequiredViewAsType(source, R.id.tv_worker, "field 'tvWorker'", TextView.class);
            target.tvSizename = finder.findRequiredViewAsType(source, R.id.tv_sizename, "field 'tvSizename'", TextView.class);
            target.tvSize = finder.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
            target.tvWorktimename = finder.findRequiredViewAsType(source, R.id.tv_worktimename, "field 'tvWorktimename'", TextView.class);
            target.tvWorktime = finder.findRequiredViewAsType(source, R.id.tv_worktime, "field 'tvWorktime'", TextView.class);
            target.tvProductionname = finder.findRequiredViewAsType(source, R.id.tv_productionname, "field 'tvProductionname'", TextView.class);
            target.tvProduction = finder.findRequiredViewAsType(source, R.id.tv_production, "field 'tvProduction'", TextView.class);
            target.tvQualityname = finder.findRequiredViewAsType(source, R.id.tv_qualityname, "field 'tvQualityname'", TextView.class);
            target.tvQuality = finder.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
            target.tvSn = finder.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
            target.itemDetail = finder.findRequiredViewAsType(source, R.id.item_detail, "field 'itemDetail'", LinearLayout.class);
            target.rvImglist = finder.findRequiredViewAsType(source, R.id.rv_imglist, "field 'rvImglist'", RecyclerView.class);
            // The id is tv_other while the field is tvOtherTitle; the id must match the fragment's
            // @BindView annotation, not the field name.
            target.tvOtherTitle = finder.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOtherTitle'", TextView.class);
            target.rvOtherworkslist = finder.findRequiredViewAsType(source, R.id.rv_otherworkslist, "field 'rvOtherworkslist'", RecyclerView.class);
            target.itemOther = finder.findRequiredViewAsType(source, R.id.item_other, "field 'itemOther'", LinearLayout.class);
            target.tvLike = finder.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
            target.likelist = finder.findRequiredViewAsType(source, R.id.likelist, "field 'likelist'", RecyclerView.class);
            target.itemRecommend = finder.findRequiredViewAsType(source, R.id.item_recommend, "field 'itemRecommend'", LinearLayout.class);
            target.tvRecnthot = finder.findRequiredViewAsType(source, R.id.tv_recnthot, "field 'tvRecnthot'", TextView.class);
            target.recentlist = finder.findRequiredViewAsType(source, R.id.recentlist, "field 'recentlist'", RecyclerView.class);
            target.itemCorrelation = finder.findRequiredViewAsType(source, R.id.item_correlation, "field 'itemCorrelation'", LinearLayout.class);
            // nsvDetail is declared first in the fragment but bound last; the order of these
            // lookups does not matter because each one is independent.
            target.nsvDetail = finder.findRequiredViewAsType(source, R.id.nsv_detail, "field 'nsvDetail'", NestedScrollView.class);
        }

        /**
         * Clears the same 23 fields the constructor set, so the fragment no longer holds views
         * after its view is destroyed.
         */
        @Override
        public void unbind() {
            T target = this.target;
            // target is nulled at the end, so a second unbind reaches this check and throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tvWorkername = null;
            target.tvWorker = null;
            target.tvSizename = null;
            target.tvSize = null;
            target.tvWorktimename = null;
            target.tvWorktime = null;
            target.tvProductionname = null;
            target.tvProduction = null;
            target.tvQualityname = null;
            target.tvQuality = null;
            target.tvSn = null;
            target.itemDetail = null;
            target.rvImglist = null;
            target.tvOtherTitle = null;
            target.rvOtherworkslist = null;
            target.itemOther = null;
            target.tvLike = null;
            target.likelist = null;
            target.itemRecommend = null;
            target.tvRecnthot = null;
            target.recentlist = null;
            target.itemCorrelation = null;
            target.nsvDetail = null;

            // Dropping the target marks these bindings as cleared for the guard above.
            this.target = null;
        }
    }
}
