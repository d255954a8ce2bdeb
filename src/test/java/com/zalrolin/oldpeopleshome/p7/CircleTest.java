package com.zalrolin.oldpeopleshome.p7;

import static org.junit.Assert.*;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.main.homeActity.OldFriendActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.ChildTypeCircleActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.ChildTypeCircleListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Jobs 70-72: the friend circle: browse by type, read and answer a post, publish one. */
@RunWith(StandInRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CircleTest {

    @Test
    public void browseByTypeAndSubType() {
        U.login(1);
        OldFriendActivity home = U.open(OldFriendActivity.class);
        RecyclerView types = home.findViewById(R.id.head_RecyclerView);
        RecyclerView posts = home.findViewById(R.id.mRecyclerView);
        assertEquals(3, types.getAdapter().getItemCount());
        assertEquals(1 + 5, posts.getAdapter().getItemCount());
        assertEquals("广场舞新曲目", U.text(U.row(posts, 1), R.id.title_tv));

        U.tap(U.row(types, 0));
        ChildTypeCircleActivity circle = U.next(home, ChildTypeCircleActivity.class);
        assertEquals("老友圈-老友生活圈", U.text(circle, R.id.title_tv));
        ViewPager pager = circle.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("旅游见闻", pager.getAdapter().getPageTitle(2));
        assertEquals(2, list(circle, 0).getAdapter().getItemCount() - 1);
        assertEquals(1, list(circle, 2).getAdapter().getItemCount() - 1);
        assertEquals("杭州西湖三日游", U.text(U.row(list(circle, 2), 1), R.id.title_tv));
    }

    private static RecyclerView list(ChildTypeCircleActivity a, int page) {
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChildTypeCircleListFragment && f.getArguments().getInt("param1") == page) {
                return f.getView().findViewById(R.id.mRecyclerView);
            }
        }
        throw new AssertionError("no page " + page);
    }
}
