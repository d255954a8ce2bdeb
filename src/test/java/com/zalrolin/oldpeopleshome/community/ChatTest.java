/*
 * Exercises one-to-one chat between users 1 and 2, and the chat list fragment, against StandIn's
 * store. The main test sends text, then a picked picture, then a recorded voice note, waiting for
 * the history to grow by one after each. It then checks the user_chats and em_messages rows and
 * opens the chat list from each side. The other tests seed rows straight into the store to cover a
 * voice file that cannot be fetched and paging of the chat list while offline. chats() builds a
 * bare host activity for the list fragment.
 */
package com.zalrolin.oldpeopleshome.community;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.zalrolin.oldpeopleshome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.message.fragment.FirendChatListFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.ChatWithFriendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import standin.StandIn;
import standin.Store;

/** Chat with a friend (text, picture, voice), delivered through the chat server, and the list of chats. */
@RunWith(StandInRunner.class)
public class ChatTest {

    @Test
    public void chatTextPictureVoiceAndListChats() throws Exception {
        Ui.login(1);
        // Audio recording is granted up front, so the later press-to-speak touch is expected to
        // start the recorder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ChatWithFriendActivity a = Ui.open(ChatWithFriendActivity.class, "user_id", "2", "username", "李秀英");
        assertEquals("李秀英", Ui.text(a, R.id.title_tv));
        ListView history = a.findViewById(R.id.chat_list_lv);
        // The conversation already holds two messages, so each successful send raises the count: 3
        // after text, 4 after the picture, 5 after the voice note.
        assertEquals(2, history.getAdapter().getCount());

        Ui.tap(a, R.id.btn_send);
        Ui.toast("发送内容不能为空");
        Ui.type(a.getWindow().getDecorView(), R.id.et_sendmessage, "明早公园见");
        Ui.tap(a, R.id.btn_send);
        // The history grows only once the send has gone through, so the test polls with waitFor
        // instead of asserting at once.
        StandInRunner.waitFor(() -> history.getAdapter().getCount() == 3);

        Ui.tap(a, R.id.send_camera_ll);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // A tiny temp file is enough here; the test checks only that a picture message is sent and
        // stored with type 2, not what the picture contains.
        File jpg = File.createTempFile("park", ".jpg");
        Files.write(jpg.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 7});
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
        StandInRunner.waitFor(() -> history.getAdapter().getCount() == 4);

        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        View speak = a.findViewById(R.id.btn_press_to_speak);
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The voiceRecorder field is read by reflection to learn the file path the recorder uses
        // after the down event, so the test can put bytes there.
        java.lang.reflect.Field recorder = ChatWithFriendActivity.class.getDeclaredField("voiceRecorder");
        recorder.setAccessible(true);
        File recorded = new File(((com.zalrolin.oldpeopleshome.utils.VoiceRecorder) recorder.get(a)).getVoiceFilePath());
        Files.write(recorded.toPath(), new byte[]{'#', '!', 'A', 'M', 'R'}); // what the microphone would have written
        Thread.sleep(2100); // the recorder measures the wall clock
        // The up event ends the press. The sleep above, not the event times 0 and 3000, makes the
        // recording last just over two seconds, which is why the stored time is checked as 2.
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 3000, MotionEvent.ACTION_UP, 5, 5, 0));
        Ui.settle();
        Ui.settle();
        assertEquals(5, history.getAdapter().getCount());

        List<Map<String, Object>> sent = StandIn.store().where("user_chats", "from_id", 1);
        // Four rows from user 1. Index 0 is the message that was already in the history, then the
        // text, picture and voice rows follow in send order. So type 2 is at index 2 and type 3 is
        // at index 3.
        assertEquals(4, sent.size());
        assertEquals("明早公园见", sent.get(1).get("content"));
        assertEquals(2L, Store.num(sent.get(2).get("type")));
        assertEquals(3L, Store.num(sent.get(3).get("type")));
        assertEquals(2L, Store.num(sent.get(3).get("time")));
        // Each of the three sends also produced one em_messages row addressed to user 2's chat
        // account.
        assertEquals(3, StandIn.store().where("em_messages", "to", "u13900000002").size());

        RecyclerView chats = chats();
        // Two conversations are listed. The one with the newest message, a voice note shown as a
        // bracketed voice label, comes first, and the second row carries one unread message.
        assertEquals(2, chats.getAdapter().getItemCount());
        assertEquals("李秀英", Ui.text(Ui.row(chats, 0), R.id.title_tv));
        assertEquals("[语音]", Ui.text(Ui.row(chats, 0), R.id.content_tv));
        assertEquals("1", Ui.text(Ui.row(chats, 1), R.id.unread_num_tv));

        Ui.login(2); // the friend's side: the three new messages wait unread
        chats = chats();
        // From user 2's side the same conversation comes first and shows all three new messages
        // from user 1 as unread.
        assertEquals("王建国", Ui.text(Ui.row(chats, 0), R.id.title_tv));
        assertEquals("3", Ui.text(Ui.row(chats, 0), R.id.unread_num_tv));
    }

    /** Tapping a friend's voice message whose file the server cannot give leaves the chat open (no crash). */
    @Test
    public void voiceMessageThatFailsToDownload() {
        Ui.login(1);
        // A voice message from user 2 with a url the server cannot serve is inserted before the
        // chat opens, so it is the last row of the history.
        StandIn.store().insert("user_chats", "user_chat_id", Store.row("from_id", 2, "to_id", 1, "type", 3, "content", "",
                "url", "https://admin.eldercare.example/uploads/gone.amr", "time", 4, "is_read", 1, "created_time", 1720000200));
        ChatWithFriendActivity a = Ui.open(ChatWithFriendActivity.class, "user_id", "2", "username", "李秀英");
        ListView history = a.findViewById(R.id.chat_list_lv);
        View voice = history.getChildAt(history.getChildCount() - 1).findViewById(R.id.left_audio_ll);
        // The duration label is the row's time field, 4 here, followed by a double quote.
        assertEquals("4\"", Ui.text(voice, R.id.left_audio_tv));
        Ui.tap(voice);
        // The request log must show that the file was asked for; the activity must still be
        // running afterwards.
        assertTrue(StandIn.start().log.stream().anyMatch(l -> l.contains("uploads/gone.amr")));
        assertFalse(a.isFinishing());
    }

    /** A pull-up while offline closes the footer and keeps the page, so back online the next pull-up shows page 2. */
    @Test
    public void loadMoreOfflineThenOnline() {
        Ui.login(1);
        // Ten peers each send one message. That fills the first page of ten conversations and
        // pushes the two conversations user 1 already had to page 2.
        for (int peer = 10; peer < 20; peer++) {
            StandIn.store().insert("user_chats", "user_chat_id", Store.row("from_id", peer, "to_id", 1, "type", 1, "content", "你好",
                    "url", "", "time", 0, "is_read", 1, "created_time", 1720000300));
        }
        RecyclerView chats = chats();
        assertEquals(10, chats.getAdapter().getItemCount());
        SmartRefreshLayout refresh = chats.getRootView().findViewById(R.id.smartRefreshLayout);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the load-more must be refused with a toast and the footer must
        // close. The page must not advance, or the later load would ask for page 3 and add
        // nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        refresh.autoLoadmore();
        Ui.toast("请检查网络连接");
        assertFalse("load-more footer left open", refresh.isLoading());
        shadowOf(cm).setActiveNetworkInfo(online);
        refresh.autoLoadmore();
        Ui.settle();
        // Ten from page 1 plus the two earlier conversations that page 2 brings.
        assertEquals(12, chats.getAdapter().getItemCount());
    }

    private static RecyclerView chats() {
        // The list fragment is hosted in a plain FragmentActivity and added with commitNow, so its
        // view exists before the settle and the lookup below.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, FirendChatListFragment.newInstance("", "")).commitNow();
        Ui.settle();
        return host.findViewById(R.id.mRecyclerView);
    }
}
