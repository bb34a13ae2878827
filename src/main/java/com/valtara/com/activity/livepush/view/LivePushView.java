/*
 * Gives the push presenter the camera preview surface, the chat list, and the flash button it
 * restyles.
 */
package com.valtara.com.activity.livepush.view;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.tencent.rtmp.ui.TXCloudVideoView;

public interface LivePushView {
    TXCloudVideoView getVideoView();

    RecyclerView getRecyclerView();

    Button getFlashButton();
}
