/*
 * Checks the friend circle screens against StandIn's store. It covers the home list of circle
 * types and posts, the per-type pager of sub-type lists, the three tabs of the user's own circle,
 * and load-more after a dropped request. Lists are found by walking the support fragment manager:
 * page() picks a fragment by class, and list() picks a sub-type list by its param1 argument.
 * Several counts carry a +1 or -1 because those adapters hold one extra item at index 0, so the
 * first post is row 1.
 */
package com.zalrolin.oldpeopleshome.community;

import static org.junit.Assert.*;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.UserActions;
import com.zalrolin.oldpeopleshome.mvp.main.homeActity.OldFriendActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.myoldfriend.MyOldFirendCiecleActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.myoldfriend.fragment.CollcetPostFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.my.myoldfriend.fragment.FollowPostFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.my.myoldfriend.fragment.MyselfPostFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.ChildTypeCircleActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.ChildTypeCircleListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import standin.StandIn;
import standin.Store;

/** The friend circle by type; my circle (my, followed, collected posts). */
@RunWith(StandInRunner.class)
public class CircleTest {

    @Test
    public void browseByTypeAndSubType() {
        Ui.login(1);
        OldFriendActivity home = Ui.open(OldFriendActivity.class);
        RecyclerView types = home.findViewById(R.id.head_RecyclerView);
        RecyclerView posts = home.findViewById(R.id.mRecyclerView);
        // Three circle types; the post list holds five posts after its leading extra item.
        assertEquals(3, types.getAdapter().getItemCount());
        assertEquals(1 + 5, posts.getAdapter().getItemCount());
        assertEquals("广场舞新曲目", Ui.text(Ui.row(posts, 1), R.id.title_tv));

        // The first type row opens that type's screen, whose title joins the circle name and the
        // type name.
        Ui.tap(UserActions.row(types, 0));
        ChildTypeCircleActivity circle = Ui.next(home, ChildTypeCircleActivity.class);
        assertEquals("老友圈-老友生活圈", Ui.text(circle, R.id.title_tv));
        ViewPager pager = circle.findViewById(R.id.viewPager);
        // Three sub-type pages. Subtracting the leading extra item leaves 2 posts on page 0 and 1
        // post on page 2.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("旅游见闻", pager.getAdapter().getPageTitle(2));
        assertEquals(2, list(circle, 0).getAdapter().getItemCount() - 1);
        assertEquals(1, list(circle, 2).getAdapter().getItemCount() - 1);
        assertEquals("杭州西湖三日游", Ui.text(Ui.row(list(circle, 2), 1), R.id.title_tv));
    }

    @Test
    public void myCircle() {
        Ui.login(1);
        MyOldFirendCiecleActivity a = Ui.open(MyOldFirendCiecleActivity.class);
        assertEquals("我的老友圈", Ui.text(a, R.id.title_tv));
        assertEquals("我的新作品", Ui.text(Ui.row(page(a, MyselfPostFragment.class), 0), R.id.title_tv));
        assertEquals(1, page(a, MyselfPostFragment.class).getAdapter().getItemCount());
        RecyclerView followed = page(a, FollowPostFragment.class);
        assertEquals(2, followed.getAdapter().getItemCount());
        assertEquals("泡脚的好处", Ui.text(Ui.row(followed, 0), R.id.title_tv));
        RecyclerView collected = page(a, CollcetPostFragment.class);
        assertEquals(1, collected.getAdapter().getItemCount());
        assertEquals("杭州西湖三日游", Ui.text(Ui.row(collected, 0), R.id.title_tv));
    }

    /** A load-more of a circle that the network drops is asked again for the same page, so no post is skipped. */
    @Test
    public void circleLoadMoreAfterNetworkFailure() {
        Ui.login(1);
        // Nine more posts in type 11 join the 2 that page 0 already shows, making 11. The first
        // load shows 10 and leaves 1 for page 2.
        for (int k = 0; k < 9; k++) StandIn.store().insert("forums", "forum_id", Store.row("user_id", 2, "forum_type_id", 11, "forum_name", "日常" + k,
                "forum_body", "", "forum_img", "", "video", "", "video_img", "", "read_amount", 0, "created_time", 1716000000 + k));
        OldFriendActivity home = Ui.open(OldFriendActivity.class);
        Ui.tap(UserActions.row(home.findViewById(R.id.head_RecyclerView), 0));
        ChildTypeCircleActivity circle = Ui.next(home, ChildTypeCircleActivity.class);
        RecyclerView l = list(circle, 0);
        // The load-more layout is the list's direct parent in the fragment's layout, hence the
        // cast.
        SmartRefreshLayout more = (SmartRefreshLayout) l.getParent();
        assertEquals(1 + 10, l.getAdapter().getItemCount());
        // The saved value is restored after the failed load, so the retry reaches the server
        // again.
        String port = System.getProperty("https.proxyPort");
        System.setProperty("https.proxyPort", "1"); // the phone loses its network
        more.autoLoadmore();
        // waitFor returns false if the footer never closes, which fails the test. The failed load
        // must also leave the page number where it was.
        assertTrue(StandInRunner.waitFor(() -> !more.isLoading()));
        System.setProperty("https.proxyPort", port);
        more.autoLoadmore();
        Ui.settle();
        // One extra item plus 11 posts: the retry asked for page 2 again and added the one post
        // left over.
        assertEquals(1 + 11, l.getAdapter().getItemCount());
    }

    /**
     * Returns the list view of the first attached fragment of class c. The fragment must already
     * have its view, and a missing class fails as an assertion instead of returning null.
     */
    private static RecyclerView page(android.support.v4.app.FragmentActivity a, Class<?> c) {
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) return f.getView().findViewById(R.id.mRecyclerView);
        }
        throw new AssertionError("no " + c.getSimpleName());
    }

    private static RecyclerView list(ChildTypeCircleActivity a, int page) {
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            // param1 holds the pager position the list fragment was made for, so a page is found
            // by position whatever order the manager lists fragments in.
            if (f instanceof ChildTypeCircleListFragment && f.getArguments().getInt("param1") == page) {
                return f.getView().findViewById(R.id.mRecyclerView);
            }
        }
        throw new AssertionError("no page " + page);
    }
}
