/*
 * Video playback screen built on JZVideoPlayerStandard. initViews takes the source and title from
 * the intent and starts playing. The player's back button and the system back both go through
 * onBackPressed, and onPause releases every player.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle;

import android.view.View;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;

/**
 * 播放视频：动态、帖子里的视频和已下载的课时。"url" is a web address or a file path, "name" the
 * title shown on the player. Playback starts at once; back leaves full screen first.
 */
public class PlayViodeActivity extends BaseActivity {

    JZVideoPlayerStandard videoplayer;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_play_viode);
        videoplayer = findViewById(R.id.videoplayer);
        videoplayer.setUp(getIntent().getStringExtra("url"), JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, getIntent().getStringExtra("name"));
        videoplayer.startVideo();
    }

    @Override
    protected void setListener() {
        // The player's own back button, not a layout view, is routed to this activity's click
        // handling.
        videoplayer.backButton.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
    }

    @Override
    public void onClick(View v) {
        // Checks identity against the player's button; any other click is ignored.
        if (v == videoplayer.backButton) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause keeps the video from playing on after the screen leaves the
        // foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void setPresenter(Object presenter) {

    }
}
