/*
 * Walks the home feed: it checks HomeFragment's tab bar, finds the NewsFragment page for a type
 * id, opens feed items and shares one through the Umeng ShareAction. Each tab's page is a
 * NewsFragment in the home fragment's child fragment manager, told apart by its activity_type_id
 * argument, and page looks it up by that argument. HomeRulesTest reuses the same helper.
 */
package com.zalrolin.oldpeopleshome.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.ActivityDetailsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.ZalroLinVioceDetailActivity;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.HomeFragment;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.NewHomeActivity;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.NewsFragment;
import com.zalrolin.oldpeopleshome.ui.shopping.view.EnhanceTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;

/** The home feed by type tabs (推荐 first), an item opened, an item shared. */
@RunWith(StandInRunner.class)
public class HomeFeedTest {

    /**
     * Scans NewsFragments by index until one's activity_type_id argument equals typeId, then
     * returns that page's recyclerView. The loop has no bound of its own, so it returns nothing
     * for a type id that no page holds. The fragment must already have a view, or getView() is
     * null.
     */
    static RecyclerView page(FragmentManager fm, String typeId) {
        for (int i = 0; ; i++) {
            NewsFragment f = Ui.fragment(fm, NewsFragment.class, i);
            if (typeId.equals(f.getArguments().getString("activity_type_id"))) return f.getView().findViewById(R.id.recyclerView);
        }
    }

    @Test
    public void typeTabsOpenAndShare() {
        Ui.login(1);
        NewHomeActivity a = Ui.home();
        HomeFragment home = Ui.fragment(a.getSupportFragmentManager(), HomeFragment.class, 0);
        EnhanceTabLayout tabs = home.getView().findViewById(R.id.toolbar_tab);
        assertEquals(5, tabs.getTabLayout().getTabCount());
        assertEquals("推荐", tabs.getTabLayout().getTabAt(0).getText().toString());
        assertEquals("社区活动", tabs.getTabLayout().getTabAt(3).getText().toString());
        FragmentManager fm = home.getChildFragmentManager();
        RecyclerView all = page(fm, "-1");
        // The -1 page is counted from the BaseQuickAdapter's data list rather than from
        // getItemCount, because that adapter's item count can also include header, footer or
        // empty-view rows.
        assertEquals(10, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) all.getAdapter()).getData().size());
        assertEquals("春季郊外踏青游", Ui.text(Ui.row(all, 0), R.id.titleTxt));

        Ui.tab(tabs, 3);
        // Tab 3 (社区活动) belongs to the page with type id 4. The ViewPager must have moved to item 3
        // before that page is read.
        assertEquals(3, ((ViewPager) home.getView().findViewById(R.id.activityViewPager)).getCurrentItem());
        RecyclerView events = page(fm, "4");
        assertEquals(4, events.getAdapter().getItemCount());
        // The expected subtitle is the type name, a date and a trailing space, and the space is
        // part of the exact match.
        assertEquals("社区活动 2024-09-22 ", Ui.text(Ui.row(events, 1), R.id.subTitleTxt));
        Ui.tap(Ui.row(events, 0));
        Intent detail = Ui.started(a, ActivityDetailsActivity.class);
        // Tapping row 0 must start ActivityDetailsActivity with activity_id 7 as a string extra.
        assertEquals("7", detail.getStringExtra("activity_id"));

        // Share a row of the feed to QQ: the link names the activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The share runs with the write-storage permission granted and a package under QQ's app
        // package name installed in the shadow package manager.
        PackageInfo qq = new PackageInfo();
        qq.packageName = SHARE_MEDIA.QQ.getAppPackage();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        // SHARED is counted before the tap, and the new entry is read at that index, so shares
        // recorded earlier in the run do not affect the check.
        int before = ShareAction.SHARED.size();
        // The share control on row 1 is used, which is activity 6 and not row 0 opened above.
        // settle runs before the platform is picked in the dialog.
        Ui.tap(Ui.row(events, 1).findViewById(R.id.transmitTxt));
        StandInRunner.settle();
        Ui.tapDialog(R.id.qq_friend_tv);
        assertEquals(before + 1, ShareAction.SHARED.size());
        ShareAction shared = ShareAction.SHARED.get(before);
        assertEquals(SHARE_MEDIA.QQ, shared.getPlatform());
        assertEquals("社区书法兴趣班", shared.getWeb().getTitle());
        // Only the end of the link is checked, and it must end in the shared row's activity id, 6.
        assertTrue(shared.getWeb().toUrl().endsWith("/share/soundInfo/activity_id/6"));
        assertEquals("分享成功", Ui.toast());

        Ui.tab(tabs, 1);
        // Tab 1 belongs to the page with type id 2, which holds one article.
        RecyclerView news = page(fm, "2");
        assertEquals(1, news.getAdapter().getItemCount());
        Ui.tap(Ui.row(news, 0));
        ZalroLinVioceDetailActivity article = Ui.next(a, ZalroLinVioceDetailActivity.class);
        assertEquals("本市新增三家普惠型养老机构", Ui.text(article, R.id.detail_title_tv));
    }
}
