/*
 * Connects a BaseLivePushActivity to the views in its layout and later disconnects them. bind
 * delegates to createUnbinder, which builds a BindingHolder. The holder's constructor looks up
 * each view id in source through the Finder and writes the view into the matching target field.
 * Its unbind nulls those same fields and drops the target. Subclass binders override
 * createUnbinder to return a holder subclass that adds more work, so bind itself stays unchanged.
 */
package com.valtara.com.activity.livepush;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The bound T extends BaseLivePushActivity, so one binder serves the base class and any subclass;
 * the activity's fields are package-private, so this class has to stay in the same package to
 * assign them.
 */
public class BaseLivePushActivity$$ViewBinder<T extends BaseLivePushActivity> implements ViewBinder<T> {
    /**
     * Nothing here keeps the returned Unbinder, so the caller must hold it to undo the bindings
     * later.
     */
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return createUnbinder(finder, target, source);
    }

    /**
     * Override point for subclasses; LivePushActivity$$ViewBinder returns its own holder here to
     * add click listeners on top of these field bindings.
     */
    public Unbinder createUnbinder(Finder finder, T target, Object source) {
        return new BindingHolder<T>(target, finder, source);
    }

    /**
     * target is the only link to the activity; its being null marks that the bindings were already
     * cleared.
     */
    protected static class BindingHolder<T extends BaseLivePushActivity> implements Unbinder {
        protected T target;

        /**
         * All binding happens in this constructor, so a subclass constructor's own lookups run
         * only after every field below is set.
         */
        protected BindingHolder(T target, Finder finder, Object source) {
            this.target = target;

            // Each call finds the view with this id in source and casts it to the given class; the
            // quoted text names the field in the exception thrown when the id is absent or the
            // type differs, so one bad view aborts the bind with earlier fields already assigned.
            target.mVideoView = finder.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", TXCloudVideoView.class);
            target.mPlayVideoView1 = finder.findRequiredViewAsType(source, R.id.play_video_view1, "field 'mPlayVideoView1'", TXCloudVideoView.class);
            target.mLoadingImageview1 = finder.findRequiredViewAsType(source, R.id.loading_imageview1, "field 'mLoadingImageview1'", ImageView.class);
            target.mLoadingBackground1 = finder.findRequiredViewAsType(source, R.id.loading_background1, "field 'mLoadingBackground1'", FrameLayout.class);
            target.mFrameLayout1 = finder.findRequiredViewAsType(source, R.id.frameLayout1, "field 'mFrameLayout1'", FrameLayout.class);
            target.mBtnKickOut1 = finder.findRequiredViewAsType(source, R.id.btn_kick_out1, "field 'mBtnKickOut1'", Button.class);
            target.mIvHeadIcon = finder.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", ImageView.class);
            target.mTvBroadcastingTime = finder.findRequiredViewAsType(source, R.id.tv_broadcasting_time, "field 'mTvBroadcastingTime'", TextView.class);
            target.mIvRecordBall = finder.findRequiredViewAsType(source, R.id.iv_record_ball, "field 'mIvRecordBall'", ImageView.class);
            target.mTvHostName = finder.findRequiredViewAsType(source, R.id.tv_host_name, "field 'mTvHostName'", TextView.class);
            target.mTvMemberCounts = finder.findRequiredViewAsType(source, R.id.tv_member_counts, "field 'mTvMemberCounts'", TextView.class);
            target.mRvUserAvatar = finder.findRequiredViewAsType(source, R.id.rv_user_avatar, "field 'mRvUserAvatar'", RecyclerView.class);
            target.mBtnMessageInput = finder.findRequiredViewAsType(source, R.id.btn_message_input, "field 'mBtnMessageInput'", Button.class);
            target.mFlashBtn = finder.findRequiredViewAsType(source, R.id.flash_btn, "field 'mFlashBtn'", Button.class);
            target.mSwitchCam = finder.findRequiredViewAsType(source, R.id.switch_cam, "field 'mSwitchCam'", Button.class);
            target.mBeautyBtn = finder.findRequiredViewAsType(source, R.id.beauty_btn, "field 'mBeautyBtn'", Button.class);
            target.mViewMarginAudioCtrl = finder.findRequiredViewAsType(source, R.id.view_margin_audio_ctrl, "field 'mViewMarginAudioCtrl'", TextView.class);
            target.mBtnAudioCtrl = finder.findRequiredViewAsType(source, R.id.btn_audio_ctrl, "field 'mBtnAudioCtrl'", Button.class);
            target.mBtnClose = finder.findRequiredViewAsType(source, R.id.btn_close, "field 'mBtnClose'", Button.class);
            target.mToolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", LinearLayout.class);
            target.mBtnAudioEffect = finder.findRequiredViewAsType(source, R.id.btn_audio_effect, "field 'mBtnAudioEffect'", Button.class);
            target.mBtnAudioClose = finder.findRequiredViewAsType(source, R.id.btn_audio_close, "field 'mBtnAudioClose'", Button.class);
            target.mAudioPlugin = finder.findRequiredViewAsType(source, R.id.audio_plugin, "field 'mAudioPlugin'", LinearLayout.class);
            target.mImMsgListview = finder.findRequiredViewAsType(source, R.id.im_msg_listview, "field 'mImMsgListview'", RecyclerView.class);
            target.mBeautySeekbar = finder.findRequiredViewAsType(source, R.id.beauty_seekbar, "field 'mBeautySeekbar'", SeekBar.class);
            target.mWhiteningSeekbar = finder.findRequiredViewAsType(source, R.id.whitening_seekbar, "field 'mWhiteningSeekbar'", SeekBar.class);
            target.mLayoutFaceBeauty = finder.findRequiredViewAsType(source, R.id.layoutFaceBeauty, "field 'mLayoutFaceBeauty'", LinearLayout.class);
            target.mNetbusyTv = finder.findRequiredViewAsType(source, R.id.netbusy_tv, "field 'mNetbusyTv'", TextView.class);
            target.mRlPublishRoot = finder.findRequiredViewAsType(source, R.id.rl_publish_root, "field 'mRlPublishRoot'", RelativeLayout.class);
        }

        /**
         * A second call throws, because the first one leaves target null.
         */
        @Override public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Clears the same 29 fields the constructor set, in the same order; a field added to
            // one list has to be added to the other.
            target.mVideoView = null;
            target.mPlayVideoView1 = null;
            target.mLoadingImageview1 = null;
            target.mLoadingBackground1 = null;
            target.mFrameLayout1 = null;
            target.mBtnKickOut1 = null;
            target.mIvHeadIcon = null;
            target.mTvBroadcastingTime = null;
            target.mIvRecordBall = null;
            target.mTvHostName = null;
            target.mTvMemberCounts = null;
            target.mRvUserAvatar = null;
            target.mBtnMessageInput = null;
            target.mFlashBtn = null;
            target.mSwitchCam = null;
            target.mBeautyBtn = null;
            target.mViewMarginAudioCtrl = null;
            target.mBtnAudioCtrl = null;
            target.mBtnClose = null;
            target.mToolBar = null;
            target.mBtnAudioEffect = null;
            target.mBtnAudioClose = null;
            target.mAudioPlugin = null;
            target.mImMsgListview = null;
            target.mBeautySeekbar = null;
            target.mWhiteningSeekbar = null;
            target.mLayoutFaceBeauty = null;
            target.mNetbusyTv = null;
            target.mRlPublishRoot = null;

            // Cleared last, so a subclass unbind that calls this first still gets the guard above
            // on a repeat call.
            this.target = null;
        }
    }
}
