/*
 * Covers the older community screens and the forum: the five-tab community home, the community
 * page with its type and post lists, forum boards, publishing a forum post with a picture, and a
 * publish whose picture upload fails. Data come from StandIn's store. Each publish check reads the
 * forums table afterwards to confirm what was or was not written. The static list() helper
 * searches each top-level fragment's child fragment manager, so it finds tab fragments nested one
 * level down.
 */
package com.zalrolin.oldpeopleshome.community;

import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.UserActions;
import com.zalrolin.oldpeopleshome.mvp.main.homeActity.CommunityHomeActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.ActivityDetailsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.ActivityTypeActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.ForumActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.ForumDetailsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.MyForumPostsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.PromptlyIssueActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.ZalroLinCommunityActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.community.HealthFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.community.NewsFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.community.PublicGoodFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.community.ZalroLinVoiceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import standin.StandIn;
import standin.Store;

/** The old community tab, the old community page, the forum. */
@RunWith(StandInRunner.class)
public class CommunityTest {

    @Test
    public void communityTabSections() {
        Ui.login(1);
        CommunityHomeActivity a = Ui.open(CommunityHomeActivity.class);
        assertEquals("养老资讯", Ui.text(a, R.id.homesearch_tab1));
        assertEquals("社区之声", Ui.text(a, R.id.homesearch_tab5));
        ViewPager pager = a.findViewById(R.id.mViewPager);
        assertEquals(5, pager.getAdapter().getCount());
        // The pager starts on index 0, so the news list is counted without a tap; each later list
        // is checked right after its own tab tap.
        assertEquals(10, list(a, NewsFragment.class).getAdapter().getItemCount());
        Ui.tap(a, R.id.homesearch_tab2);
        // Tab ids count from 1 and pager positions from 0, so the second tab is index 1.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, list(a, HealthFragment.class).getAdapter().getItemCount());
        Ui.tap(a, R.id.homesearch_tab4);
        assertEquals(2, list(a, PublicGoodFragment.class).getAdapter().getItemCount());
        Ui.tap(a, R.id.homesearch_tab5);
        assertEquals(3, list(a, ZalroLinVoiceFragment.class).getAdapter().getItemCount());
    }

    @Test
    public void communityPageTypesAndPosts() {
        Ui.login(1);
        ZalroLinCommunityActivity a = Ui.open(ZalroLinCommunityActivity.class);
        RecyclerView types = a.findViewById(R.id.type_RecyclerView);
        // Four type rows. The post list again has a leading extra item, so row 1 is the first
        // post.
        assertEquals(4, types.getAdapter().getItemCount());
        assertEquals("养老资讯", Ui.text(UserActions.row(types, 0), R.id.name_tv));
        RecyclerView posts = a.findViewById(R.id.recyclerView);
        assertEquals(1 + 10, posts.getAdapter().getItemCount());
        assertEquals("春季郊外踏青游", Ui.text(UserActions.row(posts, 1), R.id.name_tv));

        Ui.tap(UserActions.row(posts, 1));
        ActivityDetailsActivity detail = Ui.next(a, ActivityDetailsActivity.class);
        // The activity id travels to the detail screen as a string extra, 7 for the first post.
        assertEquals("7", detail.getIntent().getStringExtra("activity_id"));
        Ui.tap(UserActions.row(types, 0));
        ActivityTypeActivity type = Ui.next(a, ActivityTypeActivity.class);
        // The first type's screen lists a single activity.
        assertEquals(1, ((RecyclerView) type.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void forumBoardsPostAndMyPosts() throws Exception {
        Ui.login(1);
        // Both storage permissions are granted so the picture pick and upload run without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ForumActivity forum = Ui.open(ForumActivity.class);
        RecyclerView boards = forum.findViewById(R.id.horizontal_recyclerView);
        assertEquals(3, boards.getAdapter().getItemCount());
        assertEquals(1 + 5, ((RecyclerView) forum.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        Ui.tap(UserActions.row(boards, 2));
        ForumDetailsActivity board = Ui.next(forum, ForumDetailsActivity.class);
        // Board 2 holds two posts once the leading extra item is removed, which matches its post
        // count label.
        assertEquals(2, ((RecyclerView) board.findViewById(R.id.recyclerView)).getAdapter().getItemCount() - 1);
        assertEquals("帖子量：2", Ui.text(board, R.id.forum_number_tv));
        assertEquals("阅读量：92", Ui.text(board, R.id.read_number_tv));

        // Publishing is tried three times in order: without a category, without a picture, then
        // complete. Each missing field gets its own toast, and only the last attempt writes a row.
        Ui.tap(forum, R.id.promptly_issue_tv);
        PromptlyIssueActivity issue = Ui.next(forum, PromptlyIssueActivity.class);
        Ui.type(issue.getWindow().getDecorView(), R.id.add_title_edt, "太极拳交流");
        Ui.tap(issue, R.id.right_tv);
        Ui.toast("请选择分类");
        Ui.tap(issue, R.id.class_tv);
        // Confirming the category picker fills the class label, and the stored post later carries
        // forum_type_id 1.
        Ui.tap(issue.findViewById(R.id.tv_finish));
        assertEquals("老友生活圈", Ui.text(issue, R.id.class_tv));
        Ui.type(issue.getWindow().getDecorView(), R.id.content_edt, "每天早上练一小时");
        Ui.tap(issue, R.id.right_tv);
        Ui.toast("请选择图片");
        // Row 0 of the image grid opens the picker. Its result is answered with a real 20 by 20
        // JPEG so the picked file is a valid picture for the upload.
        Ui.tap(UserActions.row(issue.findViewById(R.id.img_recycler), 0));
        Intent pick = shadowOf(issue).getNextStartedActivityForResult().intent;
        File jpg = File.createTempFile("taiji", ".jpg");
        android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, Files.newOutputStream(jpg.toPath()));
        shadowOf(issue).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
        Ui.tap(issue, R.id.right_tv);
        Ui.toast("发布成功");
        Map<String, Object> post = StandIn.store().find("forums", "forum_name", "太极拳交流");
        assertEquals(1L, Store.num(post.get("forum_type_id")));
        assertTrue(Store.text(post.get("forum_img")).startsWith("https://"));

        MyForumPostsActivity mine = Ui.open(MyForumPostsActivity.class);
        // User 1 has two posts, counting the one just published.
        assertEquals(2, ((RecyclerView) mine.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
    }

    /** A photo upload that the network drops says so and closes the loading dialog, so the user can publish again. */
    @Test
    public void forumPostPhotoUploadFails() throws Exception {
        Ui.login(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PromptlyIssueActivity issue = Ui.open(PromptlyIssueActivity.class);
        Ui.type(issue.getWindow().getDecorView(), R.id.add_title_edt, "太极拳交流");
        Ui.tap(issue, R.id.class_tv);
        Ui.tap(issue.findViewById(R.id.tv_finish));
        Ui.type(issue.getWindow().getDecorView(), R.id.content_edt, "每天早上练一小时");
        Ui.tap(UserActions.row(issue.findViewById(R.id.img_recycler), 0));
        Intent pick = shadowOf(issue).getNextStartedActivityForResult().intent;
        File jpg = File.createTempFile("taiji", ".jpg");
        android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, Files.newOutputStream(jpg.toPath()));
        shadowOf(issue).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
        // The saved proxy port is restored after the failure toast, so later requests in this JVM
        // reach the server again.
        String port = System.getProperty("https.proxyPort");
        System.setProperty("https.proxyPort", "1"); // the phone loses its network
        UserActions.tap(issue.findViewById(R.id.right_tv));
        Ui.toast("图片上传失败");
        System.setProperty("https.proxyPort", port);
        // After the failure the loading dialog must be closed and no forums row with this title
        // may exist, so the user can publish again from a clean state.
        assertFalse(Ui.dialog().isShowing());
        assertNull(StandIn.store().find("forums", "forum_name", "太极拳交流"));
    }

    /**
     * Looks only one level down, at children of each top-level fragment, and returns the first
     * child of class c's list view; a missing class fails as an assertion.
     */
    static RecyclerView list(FragmentActivity a, Class<?> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            for (Fragment g : f.getChildFragmentManager().getFragments()) {
                if (c.isInstance(g)) return g.getView().findViewById(R.id.mRecyclerView);
            }
        }
        throw new AssertionError("no " + c.getSimpleName());
    }
}
