// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.GSYVideoManager): knows the one player that plays, with its
// list position and tag.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private GSYBaseVideoPlayer listener;
    private GSYBaseVideoPlayer lastListener;
    private int playPosition = -22;
    private String playTag = "";

    public static synchronized GSYVideoManager instance() {
        return INSTANCE;
    }

    public GSYBaseVideoPlayer listener() {
        return listener;
    }

    public void setListener(GSYBaseVideoPlayer listener) {
        this.listener = listener;
    }

    public void setLastListener(GSYBaseVideoPlayer lastListener) {
        this.lastListener = lastListener;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    /** Stops and forgets the playing video. */
    public static void releaseAllVideos() {
        GSYBaseVideoPlayer playing = INSTANCE.listener;
        INSTANCE.listener = null;
        INSTANCE.lastListener = null;
        INSTANCE.playPosition = -22;
        INSTANCE.playTag = "";
        if (playing != null) {
            playing.release();
        }
    }

    public static void onPause() {
        if (INSTANCE.listener != null) {
            INSTANCE.listener.onVideoPause();
        }
    }

    /** Whether the playing video is shown full screen in this activity. */
    public static boolean isFullState(Activity activity) {
        GSYBaseVideoPlayer playing = INSTANCE.listener;
        // The library looks for its full-screen view in the activity's window; here the player's
        // own flag and its context decide.
        return playing != null && playing.isIfCurrentIsFullscreen() && playing.getContext() == activity;
    }
}
