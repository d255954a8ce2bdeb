/*
 * Publishes circle posts through the issue screen as user 1: one with two gallery photos, a title,
 * a body and a place picked on the location screen, one with a camera photo, and one with a
 * recorded video. Each picker is answered by catching the intent the screen started and feeding a
 * result back through its Robolectric shadow. The tests then read the saved forum row and the
 * uploads table. The photo helper writes small temp files that the upload path can read.
 */
package com.zalrolin.oldpeopleshome.community;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.UserActions;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.CameraActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.IssueOldFriendCircleActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.SelectLocationAddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import standin.StandIn;
import standin.Store;

/** Publish a post with photos in a category, at a place; or one with a video. */
@RunWith(StandInRunner.class)
public class PublishTest {

    @Test
    public void publishWithTwoPhotos() throws Exception {
        Ui.login(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        IssueOldFriendCircleActivity a = Ui.open(IssueOldFriendCircleActivity.class);
        // The category label is already filled in before anything is picked.
        assertEquals("老友生活-晒晒日常", Ui.text(a, R.id.class_tv));

        // Submitting with nothing entered must stop at the content prompt, before photos or text
        // are added.
        Ui.tap(a, R.id.cimmit_tv);
        Ui.toast("请输入内容");

        Ui.tap(a, R.id.select_pic_tv);
        // getNextStartedActivityForResult takes the gallery request off the queue, so its intent
        // can be answered directly here.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        Intent picked = new Intent();
        // Two URIs in one ClipData make a multi-select gallery result; the saved forum_img must
        // then split into two parts, with two upload rows recorded.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(photo("rose1")));
        clip.addItem(new ClipData.Item(Uri.fromFile(photo("rose2"))));
        picked.setClipData(clip);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, picked);
        Ui.type(a.getWindow().getDecorView(), R.id.add_title_edt, "院子里的月季开了");
        Ui.type(a.getWindow().getDecorView(), R.id.content_edt, "红的粉的都有");
        Ui.tap(a, R.id.location_ll);
        // Peeking leaves the request queued, so Ui.next below can still open the location screen
        // from it, while this intent is kept to deliver that screen's result.
        Intent where = shadowOf(a).peekNextStartedActivityForResult().intent;
        SelectLocationAddressActivity place = Ui.next(a, SelectLocationAddressActivity.class);
        // Tapping row 1 of the address list makes the location screen set its result code and
        // intent; both are handed back to the issue screen, as on a real return.
        Ui.tap(UserActions.row(place.findViewById(R.id.mRecyclerView), 1));
        shadowOf(a).receiveResult(where, shadowOf(place).getResultCode(), shadowOf(place).getResultIntent());
        assertEquals("东长安街", Ui.text(a, R.id.location_tv));
        Ui.tap(a, R.id.cimmit_tv);
        Ui.toast("发布成功");

        Map<String, Object> post = StandIn.store().find("forums", "forum_name", "院子里的月季开了");
        assertNotNull(post);
        assertEquals(11L, Store.num(post.get("forum_type_id")));
        assertEquals("红的粉的都有", post.get("forum_body"));
        assertEquals("东长安街", post.get("address"));
        // forum_img holds the photo URLs joined by commas, so two parts means both picked photos
        // were saved.
        assertEquals(2, Store.text(post.get("forum_img")).split(",").length);
        assertEquals(2, StandIn.store().table("uploads").size());
        assertTrue(a.isFinishing());
    }

    /** A photo from the camera goes up with the post, as one from the gallery does (IssueOldFriendCircleActivity asks for it compressed). */
    @Test
    public void publishACameraPhoto() throws Exception {
        Ui.login(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        IssueOldFriendCircleActivity a = Ui.open(IssueOldFriendCircleActivity.class);
        Ui.tap(a, R.id.take_pic_tv);
        // The camera request is answered with a file URI in the intent's data field.
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("morning"))));
        Ui.type(a.getWindow().getDecorView(), R.id.content_edt, "公园的早晨");
        Ui.tap(a, R.id.cimmit_tv);
        Ui.toast("发布成功");
        Map<String, Object> post = StandIn.store().find("forums", "forum_body", "公园的早晨");
        // Only the https prefix is checked, so the exact URL is not fixed by the test; one upload
        // row stands for the single photo.
        assertTrue(Store.text(post.get("forum_img")).startsWith("https://"));
        assertEquals(1, StandIn.store().table("uploads").size());
    }

    @Test
    public void publishAVideo() throws Exception {
        Ui.login(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        IssueOldFriendCircleActivity a = Ui.open(IssueOldFriendCircleActivity.class);
        Ui.tap(a, R.id.take_video_iv);
        // Peeked for the same reason as the location request: Ui.next opens the camera screen from
        // it, and the intent is kept to return the camera's result.
        Intent toCamera = shadowOf(a).peekNextStartedActivityForResult().intent;
        CameraActivity camera = Ui.next(a, CameraActivity.class);
        Ui.tap(camera, R.id.record_tv);
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        File mp4 = photo("dance");
        // Registers a 16 by 16 frame for this file's path with the media retriever shadow, so code
        // reading a frame from the five-byte file gets a bitmap.
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(org.robolectric.shadows.util.DataSource.toDataSource(mp4.getPath()), 1,
                android.graphics.Bitmap.createBitmap(16, 16, android.graphics.Bitmap.Config.ARGB_8888));
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(mp4)));
        // The camera screen's own result code and intent are passed on to the issue screen,
        // closing the chain from the issue screen to CameraActivity and back.
        shadowOf(a).receiveResult(toCamera, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        Ui.tap(a, R.id.cimmit_tv);
        Ui.toast("发布成功");
        // The newest forum row is taken because this post has no title or body to look it up by.
        Map<String, Object> post = StandIn.store().table("forums").get(StandIn.store().table("forums").size() - 1);
        assertTrue(Store.text(post.get("video")).startsWith("https://"));
        assertTrue(Store.text(post.get("video_img")).startsWith("https://"));
        // A video post saves an empty forum_img; the two uploads match the two URLs, video and
        // video_img.
        assertEquals("", post.get("forum_img"));
        assertEquals(2, StandIn.store().table("uploads").size());
    }

    /**
     * Each call makes a new temp file under the given prefix, so several photos in one test never
     * share a file; the same helper also supplies the video file.
     */
    private static File photo(String name) throws Exception {
        File f = File.createTempFile(name, ".jpg");
        Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        return f;
    }
}
