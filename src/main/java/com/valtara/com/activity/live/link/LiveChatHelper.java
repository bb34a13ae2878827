package com.valtara.com.activity.live.link;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.valtara.com.R;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The small window of a link-mic partner in a live room (the screen's play_video_view1). It plays
 * the partner's low-delay stream and passes the player's events on through ChatCallback. While
 * this device is the pushing side, the screen shows its own camera in the window instead.
 */
public class LiveChatHelper {
    /** The low-delay (accelerated rtmp) play type of TXLivePlayer. */
    private static final int PLAY_TYPE_LIVE_RTMP_ACC = 5;

    public final TXCloudVideoView videoView;
    /** The partner in the window; "" while this device is the pushing side. */
    public String userId = "";
    /** The stream played in the window last. */
    public String playUrl;
    /** Set while the window waits for a stream that has not shown yet. */
    public boolean needsReset;

    private final Activity activity;
    private final ChatCallback callback;
    private final ProgressBar loadingView;
    private TXLivePlayer player;

    public LiveChatHelper(Activity activity, ChatCallback.Listener listener) {
        this.activity = activity;
        callback = new ChatCallback(listener);
        videoView = (TXCloudVideoView) activity.findViewById(R.id.play_video_view1);
        loadingView = new ProgressBar(activity);
        loadingView.setVisibility(View.GONE);
        // The spinner is a child of the video view, centred, so it is hidden whenever the window
        // is; it starts GONE until startLoading.
        videoView.addView(loadingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Shows the window loading, until stopLoading. */
    public void startLoading() {
        videoView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
    }

    /** The awaited stream shows: the loading ends. */
    public void stopLoading() {
        loadingView.setVisibility(View.GONE);
        needsReset = false;
    }

    /**
     * The player is built on the first call and reused after, so each later call only restarts
     * play on the new url.
     */
    public void playUrl(String url) {
        if (player == null) {
            player = new TXLivePlayer(activity);
            player.setPlayerView(videoView);
            player.setPlayListener(callback);
        }
        playUrl = url;
        // The callback gets the url before play starts so even the first events carry the stream
        // they belong to.
        callback.setPlayUrl(url);
        player.startPlay(url, PLAY_TYPE_LIVE_RTMP_ACC);
    }

    /**
     * Before the first playUrl, or after release, pause and resume do nothing.
     */
    public void pauseChat() {
        if (player != null) {
            player.pause();
        }
    }

    public void resumeChat() {
        if (player != null) {
            player.resume();
        }
    }

    public void stopChat(boolean clearLastFrame) {
        // The spinner hides even when no player was ever built.
        loadingView.setVisibility(View.GONE);
        if (player != null) {
            player.stopPlay(clearLastFrame);
        }
    }

    /** Forgets the partner and the stream and hides the window. */
    public void clearState() {
        userId = "";
        playUrl = null;
        needsReset = false;
        videoView.setVisibility(View.GONE);
    }

    /** Stops the player for good; the screen is closing. */
    public void release() {
        stopChat(true);
        if (player != null) {
            // The listener is dropped so late player events reach no callback; a later playUrl
            // builds a new player.
            player.setPlayListener(null);
            player = null;
        }
    }
}
