/*
 * Base screen for live pushing that supplies the layout, window settings and view fields, and ties
 * a presenter to the activity lifecycle. initData creates the presenter through the subclass's
 * createPresenter. onResume attaches the activity to it as its view and onDestroy detaches it. The
 * video view's resume, pause and destroy calls follow the activity's. The LivePushView getters
 * expose the video view, message list and flash button.
 */
package com.valtara.com.activity.livepush;

import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.valtara.com.R;
import com.valtara.com.activity.BaseActivity;
import com.valtara.com.activity.livepush.presenter.BasePresenter;
import com.valtara.com.activity.livepush.view.LivePushView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class BaseLivePushActivity<V, T extends BasePresenter<V>> extends BaseActivity implements LivePushView {

    /**
     * Assigned only in initData; onResume and onDestroy dereference it, so they throw
     * NullPointerException if initData has not run before them.
     */
    public T presenter;


    /**
     * Package-private and non-final so the binder in this package can fill them; null before bind
     * and again after unbind.
     */
    @BindView(R.id.play_video_view1)
    TXCloudVideoView mPlayVideoView1;
    @BindView(R.id.loading_imageview1)
    ImageView mLoadingImageview1;
    @BindView(R.id.loading_background1)
    FrameLayout mLoadingBackground1;
    @BindView(R.id.frameLayout1)
    FrameLayout mFrameLayout1;
    @BindView(R.id.btn_kick_out1)
    Button mBtnKickOut1;


    @BindView(R.id.iv_head_icon)
    ImageView mIvHeadIcon;
    @BindView(R.id.tv_broadcasting_time)
    TextView mTvBroadcastingTime;
    @BindView(R.id.iv_record_ball)
    ImageView mIvRecordBall;
    @BindView(R.id.tv_host_name)
    TextView mTvHostName;
    @BindView(R.id.tv_member_counts)
    TextView mTvMemberCounts;
    @BindView(R.id.rv_user_avatar)
    RecyclerView mRvUserAvatar;
    @BindView(R.id.btn_message_input)
    Button mBtnMessageInput;
    @BindView(R.id.flash_btn)
    Button mFlashBtn;
    @BindView(R.id.switch_cam)
    Button mSwitchCam;
    @BindView(R.id.beauty_btn)
    Button mBeautyBtn;
    @BindView(R.id.view_margin_audio_ctrl)
    TextView mViewMarginAudioCtrl;
    @BindView(R.id.btn_audio_ctrl)
    Button mBtnAudioCtrl;
    @BindView(R.id.btn_close)
    Button mBtnClose;
    @BindView(R.id.tool_bar)
    LinearLayout mToolBar;
    @BindView(R.id.btn_audio_effect)
    Button mBtnAudioEffect;
    @BindView(R.id.btn_audio_close)
    Button mBtnAudioClose;
    @BindView(R.id.audio_plugin)
    LinearLayout mAudioPlugin;
    @BindView(R.id.im_msg_listview)
    RecyclerView mImMsgListview;
    @BindView(R.id.whitening_seekbar)
    SeekBar mWhiteningSeekbar;
    @BindView(R.id.layoutFaceBeauty)
    LinearLayout mLayoutFaceBeauty;
    @BindView(R.id.netbusy_tv)
    TextView mNetbusyTv;
    @BindView(R.id.rl_publish_root)
    RelativeLayout mRlPublishRoot;
    @BindView(R.id.beauty_seekbar)
    SeekBar mBeautySeekbar;
    @BindView(R.id.video_view)
    TXCloudVideoView mVideoView;

    /**
     * Besides returning the layout id, this changes the window; Android accepts
     * requestWindowFeature only before the content view is set, so this has to be called before
     * that point.
     */
    @Override
    public int getLayoutId() {
        //隐藏状态栏
        ImmersionBar.hideStatusBar(getWindow());
        //点亮屏幕
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        //禁止休眠
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //不显示程序的标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_live_push;
    }

    @Override
    protected void initData() {
        presenter = createPresenter();
    }

    /**
     * The presenter returned here must use a V that the concrete activity implements, since
     * onResume casts this activity to V.
     */
    public abstract T createPresenter();

    @Override
    public TXCloudVideoView getVideoView() {
        return mVideoView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mImMsgListview;
    }

    @Override
    public Button getFlashButton() {
        return mFlashBtn;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unchecked cast that compiles for any V; the view is attached again on every resume.
        presenter.setView((V) this);
        mVideoView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Order: the presenter loses its view first, then the video view is destroyed, then the
        // base class finishes.
        presenter.clearView();
        mVideoView.onDestroy();
        super.onDestroy();
    }


}
