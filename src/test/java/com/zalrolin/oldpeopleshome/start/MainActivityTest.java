package com.zalrolin.oldpeopleshome.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.main.MainActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.HomePageFragment;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;
import standin.Store;

/**
 * The legacy home shell, started as Android would start it, shows its home page. Its other four tabs cannot be
 * reached: ZalroLinFragment hides the tab bar as soon as the pager builds it (left as written, see the README).
 */
@RunWith(StandInRunner.class)
public class MainActivityTest {
    @After
    public void close() {
        Screens.closeAll();
    }


    @Test
    public void homePageShows() {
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
}
