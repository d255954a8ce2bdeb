/*
 * Checks a profile seen by user 1: user 3's posts, following them and setting a remark, then user
 * 1's follow and fan lists, and load-more after a dropped request on two paged lists. Each follow
 * or remark is confirmed by a toast and a label, and also by the matching row in StandIn's store.
 * The network is cut by pointing https.proxyPort at port 1, then restored from the saved value
 * before the retry. The retry must bring the one item left after a first page of ten, taking the
 * count from 10 to 11.
 */
package com.zalrolin.oldpeopleshome.community;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.UserActions;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.FriendInfoActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.OtherUserFocusActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.UserFansListActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.UserDynamicFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

import standin.StandIn;
import standin.Store;

/** A user's profile and posts, follow them, set a remark; whom I follow and my fans. */
@RunWith(StandInRunner.class)
public class PeopleTest {

    @Test
    public void viewUserFollowAndRemark() {
        Ui.login(1);
        FriendInfoActivity a = Ui.open(FriendInfoActivity.class, "user_id", "3");
        assertEquals("张桂兰", Ui.text(a, R.id.name_tv));
        assertEquals("粉丝 1", Ui.text(a, R.id.fans_num_tv));
        assertEquals("+ 关注", Ui.text(a, R.id.is_follow_tv));
        // posts stays null if no UserDynamicFragment is attached, and the count assertion then
        // fails with a NullPointerException.
        RecyclerView posts = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserDynamicFragment) posts = f.getView().findViewById(R.id.mRecyclerView);
        }
        assertEquals(2, posts.getAdapter().getItemCount());
        assertEquals("杭州西湖三日游", Ui.text(Ui.row(posts, 0), R.id.title_tv));

        // Following raises the fan count from 1 to 2 and turns the button into its cancel label.
        Ui.tap(a, R.id.is_follow_tv);
        Ui.toast("操作成功");
        assertTrue(StandIn.store().where("user_follows", "user_id", 1).stream().anyMatch(f -> Store.same(f.get("follow_id"), 3)));
        assertEquals("粉丝 2", Ui.text(a, R.id.fans_num_tv));
        assertEquals("取消关注", Ui.text(a, R.id.is_follow_tv));

        Ui.tap(a, R.id.set_tips_name_tv);
        Dialog d = Ui.dialog();
        Ui.type(d.getWindow().getDecorView(), R.id.name_edt, "张姐");
        Ui.tap(d.findViewById(R.id.dialog_commit_tv));
        Ui.toast("设置成功");
        // The remark is stored in user_remarks under to_id 3. The name label then shows the
        // remark, and the tips label shows the original nickname.
        assertEquals("张姐", StandIn.store().find("user_remarks", "to_id", 3).get("remarks"));
        assertEquals("张姐", Ui.text(a, R.id.name_tv));
        assertEquals("原昵称:张桂兰", Ui.text(a, R.id.tips_name_tv));
    }

    @Test
    public void myFollowsAndFans() {
        Ui.login(1);
        // user_id 1 is the signed-in user, so the screen is titled as the user's own follows.
        OtherUserFocusActivity follows = Ui.open(OtherUserFocusActivity.class, "user_id", "1");
        assertEquals("我的关注", Ui.text(follows, R.id.title_tv));
        RecyclerView l = follows.findViewById(R.id.mRecyclerView);
        assertEquals(1, l.getAdapter().getItemCount());
        assertEquals("李秀英", Ui.text(Ui.row(l, 0), R.id.name_tv));

        UserFansListActivity fans = Ui.open(UserFansListActivity.class, "user_id", "1");
        assertEquals("我的粉丝", Ui.text(fans, R.id.title_tv));
        RecyclerView f = fans.findViewById(R.id.mRecyclerView);
        assertEquals(1, f.getAdapter().getItemCount());
        assertEquals("张桂兰", Ui.text(Ui.row(f, 0), R.id.name_tv));
        // The single fan is not followed back yet, so its button offers to follow. Tapping it adds
        // a user_follows row from 1 to 3 and flips the label.
        assertEquals("关注", Ui.text(Ui.row(f, 0), R.id.follow_tv));
        Ui.tap(UserActions.row(f, 0).findViewById(R.id.follow_tv));
        Ui.toast("操作成功");
        assertTrue(StandIn.store().where("user_follows", "user_id", 1).stream().anyMatch(x -> Store.same(x.get("follow_id"), 3)));
        assertEquals("取消关注", Ui.text(Ui.row(f, 0), R.id.follow_tv));
    }

    /** A load-more that the network drops is asked again for the same page, so no followed user is skipped. */
    @Test
    public void followsLoadMoreAfterNetworkFailure() {
        Ui.login(1);
        // Ten extra follows, ids 10 to 19, join the one already present to make 11: ten on page 1
        // and one left for page 2.
        for (int k = 10; k < 20; k++) StandIn.store().insert("user_follows", null, Store.row("user_id", 1, "follow_id", k, "created_time", 1716000000 + k));
        OtherUserFocusActivity follows = Ui.open(OtherUserFocusActivity.class, "user_id", "1");
        RecyclerView l = follows.findViewById(R.id.mRecyclerView);
        SmartRefreshLayout more = follows.findViewById(R.id.smartRefreshLayout);
        assertEquals(10, l.getAdapter().getItemCount());
        String port = System.getProperty("https.proxyPort");
        System.setProperty("https.proxyPort", "1"); // the phone loses its network
        more.autoLoadmore();
        // waitFor returns false if the footer never closes, failing the test; the failed load must
        // not advance the page.
        assertTrue(StandInRunner.waitFor(() -> !more.isLoading()));
        System.setProperty("https.proxyPort", port);
        more.autoLoadmore();
        Ui.settle();
        assertEquals(11, l.getAdapter().getItemCount());
    }

    /** A pull-up on a user's posts that the network drops is asked again for the same page, so no post is skipped. */
    @Test
    public void userPostsLoadMoreAfterNetworkFailure() {
        Ui.login(1);
        // Nine more posts by user 3 join the two already shown, 11 in all: 10 on page 1 and one
        // for page 2.
        for (int k = 0; k < 9; k++) StandIn.store().insert("forums", "forum_id", Store.row("user_id", 3, "forum_type_id", 12, "forum_name", "游记" + k,
                "forum_body", "", "forum_img", "", "video", "", "video_img", "", "read_amount", 0, "created_time", 1716000000 + k));
        FriendInfoActivity a = Ui.open(FriendInfoActivity.class, "user_id", "3");
        Fragment posts = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof UserDynamicFragment) posts = f;
        RecyclerView l = posts.getView().findViewById(R.id.mRecyclerView);
        SwipyRefreshLayout swipe = posts.getView().findViewById(R.id.swipe_container);
        // The pull listener is read from the layout's mListener field by reflection, so the test
        // can fire a bottom pull directly without a swipe gesture.
        SwipyRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(swipe, "mListener");
        assertEquals(10, l.getAdapter().getItemCount());
        String port = System.getProperty("https.proxyPort");
        System.setProperty("https.proxyPort", "1"); // the phone loses its network
        // Refreshing is switched on before the listener is called, so the waitFor below can see
        // the failed load switch it off.
        swipe.setRefreshing(true);
        pull.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        assertTrue(StandInRunner.waitFor(() -> !swipe.isRefreshing()));
        System.setProperty("https.proxyPort", port);
        // The retry after the network comes back must ask for page 2 again and add the one
        // remaining post.
        pull.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        Ui.settle();
        assertEquals(11, l.getAdapter().getItemCount());
    }
}
