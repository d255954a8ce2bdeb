package com.zalrolin.oldpeopleshome.p0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.main.MainActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.MineFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.community.CommunityFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.OldFriendCircleFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.fragment.ZalroLinFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.home.HomePageFragment;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;
import standin.Store;

/** Issue 4: the legacy home shell, started as Android would start it, opens each of its five tabs. */
@RunWith(StandInRunner.class)
public class MainActivityTest {
    @After
    public void close() {
        Screens.closeAll();
    }


    @Test
    public void fiveTabsOpen() {
        Map<String, Object> u = StandIn.store().find("users", "user_id", 1);
        for (String k : new String[]{"user_id", "access_token", "username", "mobile", "avatar", "is_bind", "hx_username"}) {
            SPUtils.INSTANCE.put(RuntimeEnvironment.getApplication(), k, Store.text(u.get(k)));
        }
        FragmentActivity a = Screens.start(MainActivity.class, null);
        StandInRunner.settle();
        ViewPager pager = a.findViewById(R.id.mViewpager);

        // 首页: the recommendations of the legacy home page
        assertEquals(0, pager.getCurrentItem());
        View home = shown(a, HomePageFragment.class);
        assertEquals(StandIn.store().table("recommends").size(),
                ((RecyclerView) home.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // the pushed messages he has not read yet (none read so far)
        assertEquals(String.valueOf(StandIn.store().table("push_messages").size()),
                ((TextView) home.findViewById(R.id.news_num_tv)).getText().toString());

        // 养老院: the nursing homes of the server
        View homes = open(a, R.id.rb_pension, 1, ZalroLinFragment.class);
        List<String> names = texts(homes.findViewById(R.id.mRecyclerView), R.id.item_oldhos_name_tv);
        assertFalse(names.isEmpty());
        assertTrue(names + "", StandIn.store().table("hospices").stream().map(h -> Store.text(h.get("hos_name")))
                .collect(Collectors.toList()).containsAll(names));

        // 老友圈
        View friends = open(a, R.id.rb_firend, 2, OldFriendCircleFragment.class);
        assertEquals("老友圈", ((TextView) friends.findViewById(R.id.title_tv)).getText().toString());

        // 社区: the activity types as the section tabs
        View community = open(a, R.id.rb_furnish, 3, CommunityFragment.class);
        assertEquals(Store.text(StandIn.store().find("activity_types", "sort", 1).get("type_name")),
                ((TextView) community.findViewById(R.id.homesearch_tab1)).getText().toString());

        // 我的: the signed-in user
        View mine = open(a, R.id.rb_my, 4, MineFragment.class);
        assertEquals("王建国", ((TextView) mine.findViewById(R.id.name_tv)).getText().toString());
    }

    /** Taps the tab's radio button; the pager moves to the page and shows that fragment. */
    private static View open(FragmentActivity a, int radio, int page, Class<? extends Fragment> c) {
        com.zalrolin.oldpeopleshome.UserActions.tap(a.findViewById(radio));
        StandInRunner.settle();
        assertEquals(page, ((ViewPager) a.findViewById(R.id.mViewpager)).getCurrentItem());
        return shown(a, c);
    }

    private static View shown(FragmentActivity a, Class<? extends Fragment> c) {
        String name = c.getSimpleName();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) {
                assertTrue(name + " not shown", f.getUserVisibleHint() && f.getView() != null);
                return f.getView();
            }
        }
        throw new AssertionError("no " + name);
    }

    private static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, List<String> out) {
        if (v instanceof TextView && v.getId() == id) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }
}
