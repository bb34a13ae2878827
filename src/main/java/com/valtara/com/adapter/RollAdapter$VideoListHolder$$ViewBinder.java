/*
 * Connects a RollAdapter.VideoListHolder to the views of its row. bind creates an unbinder whose
 * constructor looks up each required view by id in source, casts it to the field's type and stores
 * it on the holder. The share icon and the whole-column layout also get debounced click listeners
 * that forward to the holder's onViewClicked. unbind undoes all of this and may run only once per
 * bind.
 */
package com.valtara.com.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

import ijkvideoplayer.video.SampleVideo;

public class RollAdapter$VideoListHolder$$ViewBinder<T extends RollAdapter.VideoListHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new RollAdapter$VideoListHolder$$ViewBinder.VideoListHolderUnbinder<>(target, finder, source);
    }

    protected static class VideoListHolderUnbinder<T extends RollAdapter.VideoListHolder> implements Unbinder {
        protected T target;

        /**
         * Kept so unbind can remove the click listener set on this view, since the holder's own
         * field is nulled before that happens.
         */
        private View shareView;

        private View wholeColumnView;

        protected VideoListHolderUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            target.tvVideoname = finder.findRequiredViewAsType(source, R.id.tv_videoname, "field 'tvVideoname'", TextView.class);
            target.ivPlaycount = finder.findRequiredViewAsType(source, R.id.iv_playcount, "field 'ivPlaycount'", ImageView.class);
            target.tvPlaycount = finder.findRequiredViewAsType(source, R.id.tv_playcount, "field 'tvPlaycount'", TextView.class);
            target.tvPlaycomment = finder.findRequiredViewAsType(source, R.id.tv_playcomment, "field 'tvPlaycomment'", TextView.class);
            // Found untyped first so the same View serves both the typed field and the click
            // listener; if the layout has no view with this id, the lookup fails with the
            // description string naming the field and method.
            shareView = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
            target.ivShare = (ImageView) finder.castView(shareView, R.id.iv_share, "field 'ivShare'");
            ((View) shareView).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View view) {
                    target.onViewClicked(view);
                }
            });

            wholeColumnView = finder.findRequiredView(source, R.id.ll_wholecolumn, "field 'llWholecolumn' and method 'onViewClicked'");
            target.llWholecolumn = (LinearLayout) finder.castView(wholeColumnView, R.id.ll_wholecolumn, "field 'llWholecolumn'");
            ((View) wholeColumnView).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View view) {
                    target.onViewClicked(view);
                }
            });

            target.gsyVideoPlayer = finder.findRequiredViewAsType(source, R.id.video_item_player, "field 'gsyVideoPlayer'", SampleVideo.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Holder fields are nulled first, then listeners are detached from the saved views,
            // and target is cleared last so a later call hits the null check above.
            target.tvVideoname = null;
            target.ivPlaycount = null;
            target.tvPlaycount = null;
            target.tvPlaycomment = null;
            target.ivShare = null;
            target.llWholecolumn = null;
            target.gsyVideoPlayer = null;

            ((View) shareView).setOnClickListener(null);
            shareView = null;
            ((View) wholeColumnView).setOnClickListener(null);
            wholeColumnView = null;

            // Clearing target marks this unbinder as spent, which is what makes a second unbind
            // throw.
            this.target = null;
        }
    }
}
