package com.valtara.com.activity.livepush;

import android.view.View;

import butterknife.OnClick;

import com.valtara.com.R;
import com.valtara.com.activity.livepush.presenter.LivePushPresenter;
import com.valtara.com.activity.livepush.view.LivePushView;

/**
 * The concrete live push screen. It uses LivePushPresenter with LivePushView as the view type.
 */
public class LivePushActivity extends BaseLivePushActivity<LivePushView, LivePushPresenter> {

    /**
     * 创建对象
     */
    public LivePushPresenter createLivePushPresenter() {
        return new LivePushPresenter();
    }

    @Override
    public LivePushPresenter createPresenter() {
        return createLivePushPresenter();
    }

    private boolean viewInitialized;


    @Override
    protected void onResume() {
        super.onResume();
        // Runs after super.onResume, which has already attached the view to the presenter.
        // initView therefore sees a set view; it runs on the first resume only, and later
        // resumes restart the push that onStop paused.
        if (!viewInitialized) {
            viewInitialized = true;
            presenter.initView();
        } else {
            presenter.resumePush();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        presenter.pausePush();
    }

    @OnClick({R.id.btn_close, R.id.btn_message_input, R.id.flash_btn, R.id.switch_cam, R.id.beauty_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                // As back does: onDestroy stops the push.
                finish();
                break;
            case R.id.btn_message_input:
                presenter.showInputDialog();
                break;
            case R.id.flash_btn:
                presenter.toggleFlash();
                break;
            case R.id.switch_cam:
                presenter.switchCamera();
                break;
            case R.id.beauty_btn:
                presenter.toggleBeautyDialog();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the presenter has already cleared its view when stopPush
        // is called.
        presenter.stopPush();
    }
}
