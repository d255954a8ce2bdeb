package com.zalrolin.oldpeopleshome.p7;

import static org.junit.Assert.*;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.main.homeActity.CommunityHomeActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.ActivityDetailsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.ActivityTypeActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.ZalroLinCommunityActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.community.HealthFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.community.NewsFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.community.PublicGoodFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.community.ZalroLinVoiceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Jobs 67-69: the old community tab, the old community page, the forum. */
@RunWith(StandInRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CommunityTest {

    @Test
    public void communityTabSections() {
        U.login(1);
        CommunityHomeActivity a = U.open(CommunityHomeActivity.class);
        assertEquals("养老资讯", U.text(a, R.id.homesearch_tab1));
        assertEquals("社区之声", U.text(a, R.id.homesearch_tab5));
        ViewPager pager = a.findViewById(R.id.mViewPager);
        assertEquals(5, pager.getAdapter().getCount());
        U.tap(a, R.id.homesearch_tab2);
        assertEquals(1, pager.getCurrentItem());
        U.tap(a, R.id.homesearch_tab4);
        U.tap(a, R.id.homesearch_tab5);
        assertEquals(10, list(a, NewsFragment.class).getAdapter().getItemCount());
        assertEquals(1, list(a, HealthFragment.class).getAdapter().getItemCount());
        assertEquals(2, list(a, PublicGoodFragment.class).getAdapter().getItemCount());
        assertEquals(3, list(a, ZalroLinVoiceFragment.class).getAdapter().getItemCount());
    }

    @Test
    public void communityPageTypesAndPosts() {
        U.login(1);
        ZalroLinCommunityActivity a = U.open(ZalroLinCommunityActivity.class);
        RecyclerView types = a.findViewById(R.id.type_RecyclerView);
        assertEquals(4, types.getAdapter().getItemCount());
        assertEquals("养老资讯", U.text(U.row(types, 0), R.id.name_tv));
        RecyclerView posts = a.findViewById(R.id.recyclerView);
        assertEquals(1 + 10, posts.getAdapter().getItemCount());
        assertEquals("秋季养生吃什么", U.text(U.row(posts, 1), R.id.name_tv));

        U.tap(U.row(posts, 1));
        ActivityDetailsActivity detail = U.next(a, ActivityDetailsActivity.class);
        assertEquals("11", detail.getIntent().getStringExtra("activity_id"));
        U.tap(U.row(types, 0));
        ActivityTypeActivity type = U.next(a, ActivityTypeActivity.class);
        assertEquals(1, ((RecyclerView) type.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    static RecyclerView list(FragmentActivity a, Class<?> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) return f.getView().findViewById(R.id.mRecyclerView);
        }
        throw new AssertionError("no " + c.getSimpleName());
    }
}
