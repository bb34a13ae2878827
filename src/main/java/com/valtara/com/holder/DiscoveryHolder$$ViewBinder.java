/*
 * Connects a DiscoveryHolder's view fields to views looked up by resource id in the given source,
 * and sends clicks on six of those views to the holder's onViewClicked. bind hands off to
 * createBinding, which builds a DiscoveryHolderBinding. The binding's constructor does every
 * lookup and listener setup. It keeps the six clickable views so that unbind can detach their
 * listeners. unbind nulls the holder's twelve view fields, clears those listeners and drops the
 * target, so a second unbind throws.
 */
package com.valtara.com.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

import ijkvideoplayer.video.SampleVideo;

public class DiscoveryHolder$$ViewBinder<T extends DiscoveryHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return createBinding(finder, target, source);
    }

    /**
     * Kept separate from bind and public, so a subclass can override it to supply a different
     * Unbinder while bind stays unchanged.
     */
    public Unbinder createBinding(Finder finder, T target, Object source) {
        return new DiscoveryHolderBinding<>(target, finder, source);
    }

    /**
     * Owns the link between one holder and its views for as long as the binding lasts. It keeps
     * the target so unbind can clear the holder's fields.
     */
    protected static class DiscoveryHolderBinding<T extends DiscoveryHolder> implements Unbinder {
        protected T target;

        /**
         * Only views that get a click listener are kept here. unbind needs them to remove the
         * listeners, and the other views need no cleanup.
         */
        private View playcountView;
        private View shareView;
        private View wholecolumnView;
        private View videonameView;
        private View subscribeIconView;
        private View subscribeTextView;

        protected DiscoveryHolderBinding(final T target, Finder finder, Object source) {
            this.target = target;

            // Required lookups fail at bind time rather than leaving a null field. The quoted
            // field name is used only in the error message.
            target.mllSubscribe = finder.findRequiredViewAsType(source, R.id.rl_subscribe_list, "field 'mllSubscribe'", LinearLayout.class);
            target.mRVSubscribeList = finder.findRequiredViewAsType(source, R.id.rv_subscribe_list, "field 'mRVSubscribeList'", RecyclerView.class);
            // The view is fetched untyped first so the same reference can carry the click
            // listener. castView then assigns it to the typed field.
            playcountView = finder.findRequiredView(source, R.id.iv_playcount, "field 'ivPlaycount' and method 'onViewClicked'");
            target.ivPlaycount = finder.castView(playcountView, R.id.iv_playcount, "field 'ivPlaycount'");
            // The debouncing listener drops rapid repeat clicks. All six listeners call the same
            // onViewClicked, which tells the views apart by id.
            playcountView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // The captured target stays reachable through this listener until unbind
                    // removes it.
                    target.onViewClicked(p0);
                }
            });
            target.tvPlaycount = finder.findRequiredViewAsType(source, R.id.tv_playcount, "field 'tvPlaycount'", TextView.class);
            target.tvPlaycomment = finder.findRequiredViewAsType(source, R.id.tv_playcomment, "field 'tvPlaycomment'", TextView.class);
            shareView = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
            target.ivShare = finder.castView(shareView, R.id.iv_share, "field 'ivShare'");
            shareView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            wholecolumnView = finder.findRequiredView(source, R.id.ll_wholecolumn, "field 'llWholecolumn' and method 'onViewClicked'");
            target.llWholecolumn = finder.castView(wholecolumnView, R.id.ll_wholecolumn, "field 'llWholecolumn'");
            wholecolumnView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.gsyVideoPlayer = finder.findRequiredViewAsType(source, R.id.video_item_player, "field 'gsyVideoPlayer'", SampleVideo.class);
            target.mTag = finder.findRequiredViewAsType(source, R.id.tag, "field 'mTag'", TextView.class);
            videonameView = finder.findRequiredView(source, R.id.tv_videoname, "field 'tvVideoname' and method 'onViewClicked'");
            target.tvVideoname = finder.castView(videonameView, R.id.tv_videoname, "field 'tvVideoname'");
            videonameView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            subscribeIconView = finder.findRequiredView(source, R.id.iv_subscribe, "field 'ivSubscribe' and method 'onViewClicked'");
            target.ivSubscribe = finder.castView(subscribeIconView, R.id.iv_subscribe, "field 'ivSubscribe'");
            subscribeIconView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            subscribeTextView = finder.findRequiredView(source, R.id.tv_subscribe, "field 'tvSubscribe' and method 'onViewClicked'");
            target.tvSubscribe = finder.castView(subscribeTextView, R.id.tv_subscribe, "field 'tvSubscribe'");
            subscribeTextView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The target is nulled at the end of unbind, so this check turns a repeated unbind
            // into an explicit error instead of a null dereference.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Clearing the fields stops the holder from keeping views alive after unbinding.
            target.mllSubscribe = null;
            target.mRVSubscribeList = null;
            target.ivPlaycount = null;
            target.tvPlaycount = null;
            target.tvPlaycomment = null;
            target.ivShare = null;
            target.llWholecolumn = null;
            target.gsyVideoPlayer = null;
            target.mTag = null;
            target.tvVideoname = null;
            target.ivSubscribe = null;
            target.tvSubscribe = null;

            // Each listener is removed before its view reference is dropped. Otherwise the
            // anonymous listeners, which capture the target, would stay attached to views that
            // outlive the binding.
            playcountView.setOnClickListener(null);
            playcountView = null;
            shareView.setOnClickListener(null);
            shareView = null;
            wholecolumnView.setOnClickListener(null);
            wholecolumnView = null;
            videonameView.setOnClickListener(null);
            videonameView = null;
            subscribeIconView.setOnClickListener(null);
            subscribeIconView = null;
            subscribeTextView.setOnClickListener(null);
            subscribeTextView = null;

            // This is cleared last so the guard above still sees a live target during the rest of
            // this method.
            this.target = null;
        }
    }
}
