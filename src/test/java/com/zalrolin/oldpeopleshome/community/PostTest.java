/*
 * Drives the post detail screen as user 1, reading post 1 and then liking, collecting, commenting
 * on and sharing it. Each step is checked by its toast and by the rows the store holds afterwards.
 * All steps act on one activity, so later counts include what earlier steps wrote.
 */
package com.zalrolin.oldpeopleshome.community;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.InvitationDetailsActivity;

import org.junit.Test;
import standin.StandIn;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Read a post, like it, collect it, comment on it, share it. */
@RunWith(StandInRunner.class)
public class PostTest {

    @Test
    public void readLikeCollectCommentShare() {
        Ui.login(1);
        InvitationDetailsActivity a = Ui.open(InvitationDetailsActivity.class, "forum_id", "1");
        assertEquals("今天去公园晨练", Ui.text(a, R.id.title_tv2));
        assertEquals("李秀英", Ui.text(a, R.id.userName_tv));
        RecyclerView comments = a.findViewById(R.id.recyclerView);
        // The adapter counts one header row ahead of the two stored comments, so position 2 below
        // is the second comment.
        assertEquals(1 + 2, comments.getAdapter().getItemCount());
        assertEquals("好呀，周末约。", Ui.text(Ui.row(comments, 2), R.id.content_tv));
        assertEquals(37L, standin.Store.num(StandIn.store().find("forums", "forum_id", 1).get("read_amount")));

        Ui.tap(a, R.id.praise_number_ll);
        Ui.toast("点赞成功");
        // Filtering by user as well as post counts only user 1's like, whatever likes others left
        // on this post.
        assertEquals(1, StandIn.store().where("forum_likes", "forum_id", 1).stream().filter(l -> standin.Store.same(l.get("user_id"), 1)).count());

        Ui.tap(a, R.id.collect_iv);
        Ui.toast("收藏成功");
        // This counts every collection of user 1, not only this post's.
        assertEquals(2, Ui.count("forum_collects", "user_id", 1));

        // Sending with the box still empty must be refused with the prompt toast before any text
        // is typed.
        Ui.tap(a, R.id.btn_send);
        Ui.toast("请输入内容");
        Ui.type(a.getWindow().getDecorView(), R.id.et_content, "我也常去地坛");
        Ui.tap(a, R.id.btn_send);
        Ui.toast("评论成功");
        assertEquals(1, Ui.count("forum_evaluates", "f_message", "我也常去地坛"));
        // The new comment appears in the same adapter, one row more than before.
        assertEquals(1 + 3, comments.getAdapter().getItemCount());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Ui.tap(a, R.id.share_iv);
        assertTrue(Ui.dialog().isShowing());
    }
}
