/*
 * Binds the views of the video-play activity's layout into the activity's fields and routes six of
 * them to its single onClick handler. All binding happens inside the unbinder's constructor: each
 * required view is looked up by id from the source, cast to the field's type and stored on the
 * target. Views that get a click listener are also kept in the unbinder, so unbind can detach the
 * listeners later. unbind nulls every bound field, detaches each listener and clears the target,
 * so a second call to it throws.
 */
package com.valtara.com.activity.live;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.valtara.com.R;

import ijkvideoplayer.video.SampleVideo;

/**
 * The binder itself holds no state; bind only forwards to createUnbinder, which a subclass can
 * override to return a different Unbinder.
 */
public class VidePlayActivity$$ViewBinder<T extends VidePlayActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return createUnbinder(finder, target, source);
    }

    /**
     * The returned unbinder has already done all the work, so every bound field is set once this
     * returns.
     */
    public Unbinder createUnbinder(Finder finder, T target, Object source) {
        return new VidePlayActivityUnbinder<>(target, finder, source);
    }

    /**
     * A null target marks an unbinder whose bindings are already cleared; the six view fields
     * exist only so unbind can remove their click listeners.
     */
    protected static class VidePlayActivityUnbinder<T extends VidePlayActivity> implements Unbinder {
        private View adView;
        private View backView;
        private View giftView;
        private View rootClickView;
        private View sendView;
        private View shareView;
        protected T target;

        protected VidePlayActivityUnbinder(final T target, Finder finder, Object source) {
            this.target = target;
            // The quoted text names what needed the view and is used in the failure message when
            // the id is missing from the layout or the view has the wrong type.
            target.videoPlayer = finder.findRequiredViewAsType(source, R.id.av_root_view, "field 'videoPlayer'", SampleVideo.class);
            target.mMemberCount = finder.findRequiredViewAsType(source, R.id.member_count, "field 'mMemberCount'", TextView.class);
            // Looked up once as a plain View and then cast, because the same view serves both the
            // field and the click binding.
            View view = finder.findRequiredView(source, R.id.tv_advertisement, "field 'mTVAd' and method 'onClick'");
            target.mTVAd = (ImageView) finder.castView(view, R.id.tv_advertisement, "field 'mTVAd'");
            this.adView = view;
            // Each listener forwards to the same target.onClick, which tells the sources apart by
            // the clicked view's id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.mSwipeToLoadLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
            target.mRootView = finder.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
            target.mRVChat = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRVChat'", RecyclerView.class);
            target.mEdtContent = finder.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", EditText.class);
            view = finder.findRequiredView(source, R.id.send, "field 'mSend' and method 'onClick'");
            target.mSend = (TextView) finder.castView(view, R.id.send, "field 'mSend'");
            this.sendView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.imgv_gift, "field 'mGift' and method 'onClick'");
            target.mGift = (ImageView) finder.castView(view, R.id.imgv_gift, "field 'mGift'");
            this.giftView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.imgv_share, "field 'mShare' and method 'onClick'");
            target.mShare = (ImageView) finder.castView(view, R.id.imgv_share, "field 'mShare'");
            this.shareView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.mBi = finder.findRequiredViewAsType(source, R.id.bi, "field 'mBi'", ImageView.class);
            target.mRlSend = finder.findRequiredViewAsType(source, R.id.rl_send, "field 'mRlSend'", RelativeLayout.class);
            target.mLLGiftShow = finder.findRequiredViewAsType(source, R.id.ll_gift_show, "field 'mLLGiftShow'", LinearLayout.class);
            // This view gets a click binding but no field, so the reference kept in the unbinder
            // is the only one it holds.
            view = finder.findRequiredView(source, R.id.rl_rootview, "method 'onClick'");
            this.rootClickView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
            this.backView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }

        @Override
        public void unbind() {
            // Reading the target into a local first lets a repeat call be detected: after the
            // first unbind it is null and the exception is thrown.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Each of the 13 fields set in the constructor is cleared, so the activity holds no
            // view references after unbinding.
            target.videoPlayer = null;
            target.mMemberCount = null;
            target.mTVAd = null;
            target.mSwipeToLoadLayout = null;
            target.mRootView = null;
            target.mRVChat = null;
            target.mEdtContent = null;
            target.mSend = null;
            target.mGift = null;
            target.mShare = null;
            target.mBi = null;
            target.mRlSend = null;
            target.mLLGiftShow = null;
            // Removing the listeners drops the anonymous classes that capture target, so the views
            // stop referring back to the activity.
            this.adView.setOnClickListener(null);
            this.adView = null;
            this.sendView.setOnClickListener(null);
            this.sendView = null;
            this.giftView.setOnClickListener(null);
            this.giftView = null;
            this.shareView.setOnClickListener(null);
            this.shareView = null;
            this.rootClickView.setOnClickListener(null);
            this.rootClickView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            // Cleared last, after all the work that needs target is done, so that a second unbind
            // call hits the exception.
            this.target = null;
        }
    }
}
