/*
 * Follows one lesson from download to offline playback. The path runs from the download icon on
 * the course page, to the file on external storage, then through my downloads and the course's
 * download list to the player. The path checked on disk is the same one the player must receive.
 */
package com.zalrolin.oldpeopleshome.university;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import cn.jzvd.JZVideoPlayerStandard;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.CourseDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.DownloadListActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.MyDownloadActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.PlayViodeActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Downloading a lesson from the course page and watching it offline from my downloads. */
@RunWith(StandInRunner.class)
public class DownloadTest {

    @Test
    public void downloadALessonAndWatchItOffline() {
        Ui.login();
        CourseDetailActivity detail = Ui.start(CourseDetailActivity.class, Ui.extras().putExtra("course_id", "1").putExtra("name", "零基础学书法"));
        RecyclerView lessons = detail.findViewById(R.id.course_Directory_RecyclerView);
        Ui.tap(Ui.row(lessons, 1).findViewById(R.id.download_iv));
        // The file name is the lesson title without its colon, under ZalroLinDownload on external
        // storage. The title with the colon is checked on the player below.
        File file = new File(Environment.getExternalStorageDirectory(), "ZalroLinDownload/第1课握笔与坐姿.mp4");
        // The test waits for the file to have any bytes instead of checking once. At least one
        // request for the lesson's video must also have been made.
        assertTrue(StandInRunner.waitFor(() -> file.length() > 0));
        assertTrue(Ui.requests("/uploads/video/c1_h1.mp4") >= 1);

        Ui.tap(Ui.row(lessons, 1).findViewById(R.id.is_download_tv));
        MyDownloadActivity mine = Ui.open(Ui.next(detail), MyDownloadActivity.class);
        Ui.tap(Ui.row((RecyclerView) mine.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.root_view_ll));
        DownloadListActivity list = Ui.open(Ui.next(mine), DownloadListActivity.class);
        assertEquals("零基础学书法", Ui.text(list, R.id.title_tv));
        Ui.tap(Ui.row((RecyclerView) list.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.content_ll));
        StandInRunner.settle();

        Intent play = Ui.next(list);
        // The url extra must be the local file path, not the remote video address.
        assertEquals(file.getPath(), play.getStringExtra("url"));
        PlayViodeActivity player = Ui.open(play, PlayViodeActivity.class);
        JZVideoPlayerStandard v = player.findViewById(R.id.videoplayer);
        assertEquals(file.getPath(), v.getCurrentUrl());
        assertEquals("第1课:握笔与坐姿", v.titleTextView.getText().toString());
    }
}
