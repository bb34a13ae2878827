/*
 * Binds the live-play screen's views into a LivePlayActivity and later releases them. The
 * constructor asks the Finder for each required view by id in the source, casts it and stores it
 * in the target's matching field. Seven of those views also get a debouncing click listener that
 * forwards to the target's single onClick(View). unbind() then nulls every target field, detaches
 * those seven listeners and drops the target. bind() and unbind() must each run once, in that
 * order; a second unbind() throws.
 */
package com.valtara.com.activity.live;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.valtara.com.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Entry point found by the binding library for LivePlayActivity; it holds no state, so one
 * instance can bind any number of targets.
 */
public class LivePlayActivity$$ViewBinder<T extends com.valtara.com.activity.live.LivePlayActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Delegates so that all lookups run in the ViewUnbinder constructor, and the returned
        // object is what the caller must keep to release the bindings.
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(Finder finder, T target, Object source) {
        // Each call makes a fresh unbinder, so every bound target owns its own set of click-view
        // references.
        return new LivePlayActivity$$ViewBinder.ViewUnbinder<>(target, finder, source);
    }
    
    /**
     * Holds the target plus the seven clickable views, because unbind() needs the same view
     * instances to detach their listeners after the target's fields have been nulled.
     */
    protected static class ViewUnbinder<T extends LivePlayActivity> implements Unbinder {
        protected T target;

        /**
         * Same instance as target.mBack, kept apart so its listener can still be cleared once the
         * field is nulled.
         */
        private View backClickView;

        private View fullScreenClickView;

        private View contrlClickView;

        private View adClickView;

        private View sendClickView;

        private View giftClickView;

        private View shareClickView;

        /**
         * Runs every lookup eagerly, in declaration order. A required view that is missing, or of
         * the wrong type, fails here with the quoted field description rather than leaving a field
         * null.
         */
        protected ViewUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // The typed lookup finds and casts in one step and is used for views that only need a
            // field.
            target.mTXCloudVideoView = finder.findRequiredViewAsType(source, R.id.play_video_0, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
            // Clickable views are fetched as a plain View first, so the same reference can be cast
            // into the field and also kept in a local field for the listener.
            view = finder.findRequiredView(source, R.id.back_to_finish, "field 'mBack' and method 'onClick'");
            target.mBack = (ImageView) finder.castView(view, R.id.back_to_finish, "field 'mBack'");
            backClickView = view;
            // DebouncingOnClickListener drops clicks that arrive before its re-enable, posted to
            // the main thread, has run, so a fast double tap gives one onClick.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // All seven listeners call the same target method, which picks the action by
                    // switching on the view id.
                    target.onClick(p0);
                }
            });
            target.mTvState = finder.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
            target.mQuanPing = finder.findRequiredViewAsType(source, R.id.quanping, "field 'mQuanPing'", ImageView.class);
            view = finder.findRequiredView(source, R.id.all_fucous_quanping, "field 'mAllFucousFullScreen' and method 'onClick'");
            target.mAllFucousFullScreen = (RelativeLayout) finder.castView(view, R.id.all_fucous_quanping, "field 'mAllFucousFullScreen'");
            fullScreenClickView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.mMemberCount = finder.findRequiredViewAsType(source, R.id.member_count, "field 'mMemberCount'", TextView.class);
            target.mTvTltileLive = finder.findRequiredViewAsType(source, R.id.tv_tltle_live, "field 'mTvTltileLive'", TextView.class);
            target.mRlLiveTopContrl = finder.findRequiredViewAsType(source, R.id.rl_live_top_contrl, "field 'mRlLiveTopContrl'", RelativeLayout.class);
            target.mRlLiveBottomContrl = finder.findRequiredViewAsType(source, R.id.rl_live_bottom_contrl, "field 'mRlLiveBottomContrl'", RelativeLayout.class);
            target.mPbLiveLoading = finder.findRequiredViewAsType(source, R.id.pb_live_loading, "field 'mPbLiveLoading'", ProgressBar.class);
            target.mTvLoadingMsg = finder.findRequiredViewAsType(source, R.id.id_tv_loadingmsg, "field 'mTvLoadingMsg'", TextView.class);
            target.mFrameLayout = finder.findRequiredViewAsType(source, R.id.frameLayout1, "field 'mFrameLayout'", FrameLayout.class);
            // The rl_rootview container is bound both as mRlContrl and as a click source; tapping
            // it makes the activity toggle its control bars.
            view = finder.findRequiredView(source, R.id.rl_rootview, "field 'mRlContrl' and method 'onClick'");
            target.mRlContrl = (RelativeLayout) finder.castView(view, R.id.rl_rootview, "field 'mRlContrl'");
            contrlClickView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            // The ad view is both clickable and a field, because the activity enables and disables
            // it while a request is pending.
            view = finder.findRequiredView(source, R.id.tv_advertisement, "field 'mTVAd' and method 'onClick'");
            target.mTVAd = (ImageView) finder.castView(view, R.id.tv_advertisement, "field 'mTVAd'");
            adClickView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.mRlAd = finder.findRequiredViewAsType(source, R.id.title_live_detail, "field 'mRlAd'", RelativeLayout.class);
            target.mSwipeToLoadLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
            target.mRootView = finder.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
            // The swipe_target id is the list inside the swipe layout bound on the line above, and
            // the activity uses it as its chat list.
            target.mRVChat = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRVChat'", RecyclerView.class);
            target.mEdtContent = finder.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", EditText.class);
            view = finder.findRequiredView(source, R.id.send, "field 'mSend' and method 'onClick'");
            target.mSend = (TextView) finder.castView(view, R.id.send, "field 'mSend'");
            sendClickView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.imgv_gift, "field 'mGift' and method 'onClick'");
            target.mGift = (ImageView) finder.castView(view, R.id.imgv_gift, "field 'mGift'");
            giftClickView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.imgv_share, "field 'mShare' and method 'onClick'");
            target.mShare = (ImageView) finder.castView(view, R.id.imgv_share, "field 'mShare'");
            shareClickView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.mBi = finder.findRequiredViewAsType(source, R.id.bi, "field 'mBi'", ImageView.class);
            target.mRlSend = finder.findRequiredViewAsType(source, R.id.rl_send, "field 'mRlSend'", RelativeLayout.class);
            target.mLLGiftShow = finder.findRequiredViewAsType(source, R.id.ll_gift_show, "field 'mLLGiftShow'", LinearLayout.class);
            target.mImageViewLiveCover = finder.findRequiredViewAsType(source, R.id.imgv_cover_live_activity, "field 'mImageViewLiveCover'", ImageView.class);
            // The second video view is bound like the others but is only ever assigned here and
            // nulled in unbind.
            target.mTXCloudVideoView1 = finder.findRequiredViewAsType(source, R.id.play_video_view1, "field 'mTXCloudVideoView1'", TXCloudVideoView.class);
        }

        @Override
        public void unbind() {
            // A null target means unbind() has already run, so a repeat call fails fast instead of
            // touching released views.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            // Nulls every field the constructor set, so the activity stops holding views after
            // unbind; code that runs later must not read them.
            target.mTXCloudVideoView = null;
            target.mBack = null;
            target.mTvState = null;
            target.mQuanPing = null;
            target.mAllFucousFullScreen = null;
            target.mMemberCount = null;
            target.mTvTltileLive = null;
            target.mRlLiveTopContrl = null;
            target.mRlLiveBottomContrl = null;
            target.mPbLiveLoading = null;
            target.mTvLoadingMsg = null;
            target.mFrameLayout = null;
            target.mRlContrl = null;
            target.mTVAd = null;
            target.mRlAd = null;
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
            target.mImageViewLiveCover = null;
            target.mTXCloudVideoView1 = null;

            // Clearing the listeners stops a click that is still queued from calling onClick on a
            // target whose fields are now null.
            backClickView.setOnClickListener(null);
            backClickView = null;
            fullScreenClickView.setOnClickListener(null);
            fullScreenClickView = null;
            contrlClickView.setOnClickListener(null);
            contrlClickView = null;
            adClickView.setOnClickListener(null);
            adClickView = null;
            sendClickView.setOnClickListener(null);
            sendClickView = null;
            giftClickView.setOnClickListener(null);
            giftClickView = null;
            shareClickView.setOnClickListener(null);
            shareClickView = null;

            // Cleared last; it serves as the already-unbound marker checked at the top of this
            // method.
            this.target = null;
        }
    }
}
