// Stand-in for the ijkvideoplayer library (a GSYVideoPlayer fork, not served here): knows the one
// player that plays in the process and the list row it belongs to.
package ijkvideoplayer;

public class VideoPlayerManager {
    private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();

    private IJKVideoPlayer current;
    private int playPosition = -1;
    private boolean needMute;

    public static VideoPlayerManager getInstance() {
        return INSTANCE;
    }

    /** Pauses the player that plays (the host screen is paused). */
    public static void pause() {
        if (INSTANCE.current != null) {
            INSTANCE.current.pausePlayback();
        }
    }

    public static void resume() {
        if (INSTANCE.current != null) {
            INSTANCE.current.resumePlayback();
        }
    }

    /** Kept only: nothing here makes sound. */
    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    /** The list row of the player that plays, or -1. */
    public int getPlayingPosition() {
        return playPosition;
    }

    IJKVideoPlayer current() {
        return current;
    }

    void setCurrent(IJKVideoPlayer player) {
        if (current != null && current != player) {
            current.reset();
        }
        current = player;
        playPosition = player.getPlayPosition();
    }

    void clearCurrent(IJKVideoPlayer player) {
        if (current == player) {
            current = null;
            playPosition = -1;
        }
    }

    void releaseCurrent() {
        IJKVideoPlayer player = current;
        current = null;
        playPosition = -1;
        if (player != null) {
            player.reset();
        }
    }
}
