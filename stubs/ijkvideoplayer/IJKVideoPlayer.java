// Stand-in for the ijkvideoplayer library (a GSYVideoPlayer fork, not served here): the player
// view. It keeps its source, title, state and play position and reports to its callbacks when its
// controls are used, but decodes no video: it shows its thumbnail, title and buttons only.
package ijkvideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ijkvideoplayer.listener.StandardVideoAllCallBack;

public class IJKVideoPlayer extends FrameLayout {
    private static final int STATE_NORMAL = 0;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 5;
    private static final int STATE_AUTO_COMPLETE = 6;
    private static final int MATCH = LayoutParams.MATCH_PARENT;
    private static final int WRAP = LayoutParams.WRAP_CONTENT;

    /** The player that is fullscreen now, if any. */
    private static IJKVideoPlayer fullscreenPlayer;

    private final FrameLayout thumbLayout;
    private final TextView titleView;
    private final ImageView backButton;
    private final ImageView startButton;
    private final ImageView fullscreenButton;

    private String url;
    private String title;
    private StandardVideoAllCallBack callBack;
    private int state = STATE_NORMAL;
    private boolean fullscreen;
    private String playTag = "";
    private int playPosition = -1;
    private long seekOnStart;
    // Play time in ms up to the last pause, and the uptime at which playing last (re)started.
    private long playTime;
    private long resumedAt;
    private int progress;

    public IJKVideoPlayer(Context context) {
        this(context, null);
    }

    public IJKVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumbLayout = new FrameLayout(context);
        thumbLayout.setOnClickListener(v -> {
            if (state == STATE_NORMAL) {
                if (callBack != null) {
                    callBack.onClickStartThumb(url, title, this);
                }
                startPlayLogic();
            }
        });
        addView(thumbLayout, params(MATCH, MATCH, Gravity.NO_GRAVITY));

        LinearLayout topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        topBar.addView(backButton);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        topBar.addView(titleView);
        addView(topBar, params(MATCH, WRAP, Gravity.TOP));

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(v -> clickStartIcon());
        addView(startButton, params(WRAP, WRAP, Gravity.CENTER));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(fullscreenButton, params(WRAP, WRAP, Gravity.BOTTOM | Gravity.END));
    }

    /** Stops whatever plays and leaves no player fullscreen. */
    public static void releaseAllVideos() {
        VideoPlayerManager.getInstance().releaseCurrent();
        if (fullscreenPlayer != null) {
            fullscreenPlayer.fullscreen = false;
            fullscreenPlayer = null;
        }
    }

    /** Leaves fullscreen if a player is fullscreen; true when it did, so back is used up. */
    public static boolean backFromFullScreen(Context context) {
        if (fullscreenPlayer == null) {
            return false;
        }
        fullscreenPlayer.quitFullscreen();
        return true;
    }

    /** The back key for a host screen: true when a player used it up. */
    public static boolean handleBackPressed(Context context) {
        return backFromFullScreen(context);
    }

    /** A new source: playing stops unless this player already plays the same URL. */
    protected void setUp(String url, String title) {
        this.title = title;
        titleView.setText(title);
        if (state != STATE_NORMAL && TextUtils.equals(this.url, url)) {
            return;
        }
        if (state != STATE_NORMAL) {
            VideoPlayerManager.getInstance().clearCurrent(this);
            setState(STATE_NORMAL);
        }
        this.url = url;
        playTime = 0;
        progress = 0;
        takeOver();
    }

    public void setThumbImageView(View view) {
        thumbLayout.removeAllViews();
        if (view != null) {
            thumbLayout.addView(view, params(MATCH, MATCH, Gravity.NO_GRAVITY));
        }
    }

    /** The thumbnail's frame, which keeps its click listener when the thumbnail is replaced. */
    public View getmThumbImageView() {
        return thumbLayout;
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public View getStartButton() {
        return startButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setStandardVideoAllCallBack(StandardVideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    /** Names the list the player sits in. */
    public void setPlayTag(String playTag) {
        this.playTag = playTag;
        takeOver();
    }

    /** The list row of this player, which VideoPlayerManager reports while it plays. */
    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
        takeOver();
    }

    /**
     * A list row rebound into this view while another view plays its video: this view takes over
     * that playing (or paused) state, and the other view goes back to its start without reporting.
     */
    private void takeOver() {
        IJKVideoPlayer other = VideoPlayerManager.getInstance().current();
        if (other == null || other == this || url == null || !url.equals(other.url)
                || !playTag.equals(other.playTag) || playPosition != other.playPosition) {
            return;
        }
        playTime = other.currentPlayTime();
        progress = other.progress;
        if (fullscreenPlayer == other) {
            fullscreenPlayer = this;
            fullscreen = true;
            other.fullscreen = false;
        }
        int otherState = other.state;
        other.setState(STATE_NORMAL);
        VideoPlayerManager.getInstance().setCurrent(this);
        setState(otherState);
    }

    int getPlayPosition() {
        return playPosition;
    }

    /** Play time in ms to start from. */
    public void setSeekOnStart(long seekOnStart) {
        this.seekOnStart = seekOnStart;
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    /** Percent played: 100 once the video has ended, 0 before (no length is known here). */
    public int getmProgress() {
        return progress;
    }

    /** Length in ms; nothing is decoded, so it is unknown (0). */
    public int getDuration() {
        return 0;
    }

    public boolean isIfCurrentIsFullscreen() {
        return fullscreen;
    }

    /**
     * Only flags this player and tells the callback; GSYVideoPlayer instead shows a new player
     * over the window, which is not done here.
     */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (fullscreen) {
            return;
        }
        if (fullscreenPlayer != null) {
            fullscreenPlayer.quitFullscreen();
        }
        fullscreen = true;
        fullscreenPlayer = this;
        if (callBack != null) {
            callBack.onEnterFullscreen(url, title, this);
        }
    }

    protected void quitFullscreen() {
        if (!fullscreen) {
            return;
        }
        fullscreen = false;
        if (fullscreenPlayer == this) {
            fullscreenPlayer = null;
        }
        if (callBack != null) {
            callBack.onQuitFullscreen(url, title, this);
        }
    }

    /** Pauses this player if it plays (its host leaves the screen). */
    public void pauseVideo() {
        pausePlayback();
    }

    /** The media engine's end-of-video event (no engine runs here to send it). */
    public void onAutoCompletion() {
        if (state != STATE_PLAYING && state != STATE_PAUSE) {
            return;
        }
        playTime = currentPlayTime();
        progress = 100;
        VideoPlayerManager.getInstance().clearCurrent(this);
        setState(STATE_AUTO_COMPLETE);
        if (callBack != null) {
            callBack.onAutoComplete(url, title, this);
        }
    }

    private void clickStartIcon() {
        if (state == STATE_PLAYING) {
            if (callBack != null) {
                if (fullscreen) {
                    callBack.onClickStopFullscreen(url, title, this);
                } else {
                    callBack.onClickStop(url, title, this);
                }
            }
            pausePlayback();
        } else if (state == STATE_PAUSE) {
            if (callBack != null) {
                if (fullscreen) {
                    callBack.onClickResumeFullscreen(url, title, this);
                } else {
                    callBack.onClickResume(url, title, this);
                }
            }
            resumePlayback();
        } else {
            if (callBack != null) {
                callBack.onClickStartIcon(url, title, this);
            }
            startPlayLogic();
        }
    }

    /** Starts from the seek position; an empty URL reports a start error instead. */
    private void startPlayLogic() {
        if (TextUtils.isEmpty(url)) {
            if (callBack != null) {
                callBack.onClickStartError(url, title, this);
            }
            return;
        }
        VideoPlayerManager.getInstance().setCurrent(this);
        playTime = seekOnStart;
        progress = 0;
        setState(STATE_PLAYING);
        if (callBack != null) {
            callBack.onPrepared(url, title, this);
        }
    }

    void pausePlayback() {
        if (state != STATE_PLAYING) {
            return;
        }
        playTime = currentPlayTime();
        setState(STATE_PAUSE);
        reportProgress();
    }

    void resumePlayback() {
        if (state == STATE_PAUSE) {
            setState(STATE_PLAYING);
        }
    }

    /** Stopped by the manager (another player started, or all were released). */
    void reset() {
        if (state != STATE_PLAYING && state != STATE_PAUSE) {
            return;
        }
        playTime = currentPlayTime();
        if (fullscreenPlayer == this) {
            fullscreenPlayer = null;
        }
        fullscreen = false;
        setState(STATE_NORMAL);
        reportProgress();
    }

    protected long currentPlayTime() {
        if (state != STATE_PLAYING) {
            return playTime;
        }
        // Counted from the clock, as no frames are decoded; a real player takes the decoder's
        // position.
        return playTime + SystemClock.uptimeMillis() - resumedAt;
    }

    private static LayoutParams params(int width, int height, int gravity) {
        return new LayoutParams(width, height, gravity);
    }

    private void reportProgress() {
        if (callBack != null) {
            callBack.onProgress(progress, playTime);
        }
    }

    private void setState(int state) {
        this.state = state;
        if (state == STATE_PLAYING) {
            resumedAt = SystemClock.uptimeMillis();
        }
        updateThumb();
        startButton.setImageResource(state == STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        onStateChanged();
    }

    /** Whether the thumbnail shows: while nothing plays. */
    protected boolean showsThumb() {
        return state == STATE_NORMAL || state == STATE_AUTO_COMPLETE;
    }

    protected void updateThumb() {
        thumbLayout.setVisibility(showsThumb() ? VISIBLE : INVISIBLE);
    }

    /** Called after each change of state (playing, paused, stopped, ended). */
    protected void onStateChanged() {
    }
}
