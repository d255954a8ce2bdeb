package com.zalrolin.oldpeopleshome.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.UserActions;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.HomeFragment;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.MineFragment;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.NewHomeActivity;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.OrganizationFragment;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.ServiceFragment;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;
import standin.Store;

/** The home shell's four tabs show what the server holds; two back presses leave the app. */
@RunWith(StandInRunner.class)
public class HomeTabsTest {
    @After
    public void close() {
        // Runs after every test, also a failed one, so the home activity started below is torn
        // down even when an assertion throws.
        Screens.closeAll();
    }


    @Test
    public void fourTabsThenDoubleBack() {
        Map<String, Object> u = StandIn.store().find("users", "user_id", 1);
        // Writes the fields a login would leave, taken from user 1's store row; Store.text turns
        // each value into the string SPUtils keeps.
        for (String k : new String[]{"user_id", "access_token", "username", "mobile", "avatar", "is_bind", "hx_username"}) {
            SPUtils.INSTANCE.put(RuntimeEnvironment.getApplication(), k, Store.text(u.get(k)));
        }
        // A null intent lets Robolectric build a default one; settle then lets the start-up
        // requests finish before any view is read.
        FragmentActivity a = Screens.start(NewHomeActivity.class, null);
        StandInRunner.settle();
        ViewPager pager = a.findViewById(R.id.viewpager);

        // 首页: the activity types as tabs after 推荐, each page listing activities of the server
        View home = fragment(a, HomeFragment.class).getView();
        List<String> types = names(StandIn.store().table("activity_types"), "type_name");
        // The first tab is the fixed 推荐 label, so it is put in front of the server's types, e.g.
        // types [A, B] give [推荐, A, B].
        types.add(0, "推荐");
        assertEquals(types, texts(home.findViewById(R.id.toolbar_tab)));
        // Collects titles from every page the activity pager has laid out, so the check that
        // follows is a subset test rather than an exact list.
        List<String> shown = texts(home.findViewById(R.id.activityViewPager), R.id.titleTxt);
        assertFalse(shown.isEmpty());
        // The shown list goes into the failure message so a mismatch shows which titles were on
        // screen.
        assertTrue(shown + "", names(StandIn.store().table("activities"), "activity_name").containsAll(shown));

        // 机构: nursing homes of the server
        UserActions.tap(a.findViewById(R.id.organizationImg));
        StandInRunner.settle();
        // Tapping the second tab icon must move the pager to index 1, since pages are numbered
        // from 0.
        assertEquals(1, pager.getCurrentItem());
        List<String> homes = texts(fragment(a, OrganizationFragment.class).getView().findViewById(R.id.recyclerView), R.id.item_oldhos_name_tv);
        assertFalse(homes.isEmpty());
        assertTrue(homes + "", names(StandIn.store().table("hospices"), "hos_name").containsAll(homes));

        // 服务: the nursing-home categories, the at-home categories as tabs, the first one's services
        UserActions.tap(a.findViewById(R.id.serviceImg));
        StandInRunner.settle();
        assertEquals(2, pager.getCurrentItem());
        View service = fragment(a, ServiceFragment.class).getView();
        List<Map<String, Object>> home1 = StandIn.store().where("service_catalogs", "type", 1);
        List<Map<String, Object>> home2 = StandIn.store().where("service_catalogs", "type", 2);
        assertEquals(names(home1, "type_name"), texts(service.findViewById(R.id.rv_classification), R.id.name));
        assertEquals(names(home2, "type_name"), texts(service.findViewById(R.id.toolbar_tab)));
        // The expected services belong to the at-home catalog with the lowest sort, the one shown
        // first; get() throws if the store holds no type-2 catalog.
        Object first = home2.stream().min(Comparator.comparingLong(c -> Store.num(c.get("sort")))).get().get("service_catalog_id");
        List<String> services = texts(service.findViewById(R.id.service_recyclerView), R.id.server_name);
        assertFalse(services.isEmpty());
        assertTrue(services + "", names(StandIn.store().where("services", "service_catalog_id", first), "sever_name").containsAll(services));

        // 我的: the signed-in user with the counts the server keeps for him
        UserActions.tap(a.findViewById(R.id.mineImg));
        StandInRunner.settle();
        assertEquals(3, pager.getCurrentItem());
        View mine = fragment(a, MineFragment.class).getView();
        // The name is compared to a fixed string rather than to the store row, so changing user
        // 1's seed data breaks this assertion.
        assertEquals("王建国", text(mine, R.id.name_txt));
        // The counts are compared as the text the screen shows, so the store sizes are turned into
        // strings.
        assertEquals(String.valueOf(StandIn.store().where("collects", "user_id", 1).size()), text(mine, R.id.collect_txt));
        assertEquals(String.valueOf(StandIn.store().where("footprints", "user_id", 1).size()), text(mine, R.id.footmark_txt));

        // back once warns, back again within two seconds leaves
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // No looper time is advanced between the two presses, so the second press falls inside the
        // two-second window.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }

    private static Fragment fragment(FragmentActivity a, Class<? extends Fragment> c) {
        // Returns the first fragment of the class that the support manager holds; the
        // AssertionError names the class that is missing.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return f;
        throw new AssertionError("no " + c.getSimpleName());
    }

    /** The field of the rows, in the server's order (by sort where the rows have one). */
    private static List<String> names(List<Map<String, Object>> rows, String key) {
        // Copied so that sorting never reorders the list the store handed out.
        List<Map<String, Object>> sorted = new ArrayList<>(rows);
        // Only the first row is checked for a sort key. List.sort is stable, so rows with equal
        // sort keep store order, e.g. sorts 3, 1, 1 give rows two, three, one.
        if (!sorted.isEmpty() && sorted.get(0).containsKey("sort")) sorted.sort(Comparator.comparingLong(r -> Store.num(r.get("sort"))));
        return sorted.stream().map(r -> Store.text(r.get(key))).collect(Collectors.toList());
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if
        // root holds no view with the id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Texts of the views with this id under root (any text view when id is 0), in order. */
    private static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static List<String> texts(View root) {
        return texts(root, 0);
    }

    private static void collect(View v, int id, List<String> out) {
        // Preorder: a view is added before its children, and children left to right, which gives
        // the order the assertEquals checks rely on.
        if (v instanceof TextView && (id == 0 || v.getId() == id)) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }
}
