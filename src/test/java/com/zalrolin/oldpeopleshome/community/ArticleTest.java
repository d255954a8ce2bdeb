/*
 * Drives user 1 through one article from the home feed's third category tab, which holds two
 * items. It checks the detail screen and its one recommended article. Then it checks each action
 * on the detail screen twice: by the visible label, and by the rows StandIn's store holds
 * afterwards. The steps must stay in this order, because later assertions depend on state left by
 * earlier ones.
 */
package com.zalrolin.oldpeopleshome.community;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.widget.RecyclerView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.UserActions;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.ZalroLinVioceDetailActivity;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.NewHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;
import standin.Store;

/** From the home feed, read an article, like it, collect it, comment on it, see the recommended ones, share it. */
@RunWith(StandInRunner.class)
public class ArticleTest {

    @Test
    public void readLikeCollectComment() {
        Ui.login(1);
        NewHomeActivity home = Ui.open(NewHomeActivity.class);
        Ui.tab(home, "健康养生");
        RecyclerView health = Ui.feed(home, "3");
        assertEquals(2, health.getAdapter().getItemCount());
        // Row index 1 of this two-item feed is the article whose title and read count are checked
        // next.
        Ui.tap(UserActions.row(health, 1));
        ZalroLinVioceDetailActivity a = Ui.next(home, ZalroLinVioceDetailActivity.class);
        assertEquals("夏季老年人防暑小常识", Ui.text(a, R.id.detail_title_tv));
        assertEquals("513", Ui.text(a, R.id.tv_num_syes));
        RecyclerView recommended = a.findViewById(R.id.rv_recommendedarticle);
        assertEquals(1, recommended.getAdapter().getItemCount());

        Ui.tap(a, R.id.cl_zan);
        assertEquals("已赞", Ui.text(a, R.id.tv_like));
        assertEquals(1, Ui.count("activity_likes", "user_id", 1));
        // The store already holds a collect row for this user and article before the test, so the
        // first press on collect removes it instead of adding one.
        assertEquals("已收藏", Ui.text(a, R.id.tv_collect)); // collected before
        Ui.tap(a, R.id.cl_collect);
        assertEquals("收藏", Ui.text(a, R.id.tv_collect));
        // Only the row with relation_id 2 and type 1 must be gone; other collects of user 1 may
        // remain.
        assertFalse(StandIn.store().where("collects", "user_id", 1).stream().anyMatch(c -> Store.same(c.get("relation_id"), 2) && Store.same(c.get("type"), 1)));

        // Submitting before any text is typed must be refused with a toast and write nothing,
        // which is why the comment title later shows a count of 1.
        Ui.tap(a, R.id.post_comment);
        Ui.toast("请输入评论内容");
        Ui.type(a.getWindow().getDecorView(), R.id.edit_comment, "记住了，多喝温水");
        Ui.tap(a, R.id.post_comment);
        Ui.toast("评论成功");
        assertEquals("记住了，多喝温水", StandIn.store().find("activity_comments", "activity_id", 2).get("content"));
        assertEquals("评论(1)", Ui.text(a, R.id.tv_comment_title));

        // Storage write permission is granted before the share tap, so the share step is expected
        // to end in the dialog asserted below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Ui.tap(a, R.id.cl_share);
        assertTrue(Ui.dialog().isShowing());
    }
}
