/*
 * Hosts the Services tab in an activity and checks the all-services list as each drop-down filter
 * is set and cleared. The test then combines a hot tag with an area chosen on the picker's wheels.
 * A second test checks that the two shortcut icons open the service list on its own catalog, and
 * that the first tab then swaps the catalog. Lists are read through names, which reads every
 * adapter row by position, so the assertions follow the adapter's order and count.
 */
package com.zalrolin.oldpeopleshome.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.NumberPicker;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise.PensionServiseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise.PensionServiseTwoActivity;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.ServiceFragment;
import com.zalrolin.oldpeopleshome.ui.shopping.view.EnhanceTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** All at-home services (the Services tab's 查看全部) narrowed by target, institution, type, hot tag and area; the 家政/护理 shortcuts. */
@RunWith(StandInRunner.class)
public class AllServicesTest {
    /**
     * Collects the name of every adapter row in order. An empty adapter gives an empty list.
     */
    private static List<String> names(PensionServiseTwoActivity p) {
        RecyclerView rv = p.findViewById(R.id.mRecyclerView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) out.add(Ui.text(Ui.row(rv, i), R.id.item_sever_name_tv));
        return out;
    }

    /** Opens a filter's drop-down and picks its row. */
    private static void filter(PensionServiseTwoActivity p, int tab, int row) {
        // Tapping the tab opens its drop-down. Row 0 of each drop-down is used below to clear that
        // filter again.
        Ui.tap(p, tab);
        Ui.pick((AbsListView) Ui.popup(p).findViewById(R.id.popuwingdow_listview_lv), row);
    }

    private static void wheel(NumberPicker w, int value) {
        // Fires the picker's value-change listener with old value 0 and the given new value. The
        // picker's own value is not set, so only code that listens for the change sees it.
        shadowOf(w).getOnValueChangeListener().onValueChange(w, 0, value);
    }

    @Test
    public void filterAllServices() {
        Ui.login(1);
        FragmentActivity a = Ui.host(new ServiceFragment());
        Ui.tap(a, R.id.life_look_at_all_img);
        PensionServiseTwoActivity p = Ui.next(a, PensionServiseTwoActivity.class);
        assertEquals(Arrays.asList("上门打针换药", "上门测血压血糖", "居家深度保洁", "上门助浴"), names(p));
        filter(p, R.id.select_composite_ll, 1);
        assertEquals("全护理", Ui.text(p, R.id.select_composite_tv));
        assertEquals(Arrays.asList("上门打针换药", "上门测血压血糖"), names(p));
        // Each filter is reset with row 0 before the next one is set, so every assertion checks
        // one filter alone.
        filter(p, R.id.select_composite_ll, 0);
        filter(p, R.id.select_host_ll, 2);
        assertEquals("松鹤园养老中心", Ui.text(p, R.id.select_host_tv));
        assertEquals(Arrays.asList("居家深度保洁"), names(p));
        filter(p, R.id.select_host_ll, 0);
        filter(p, R.id.select_life_ll, 1);
        assertEquals("上门护理", Ui.text(p, R.id.select_life_tv));
        assertEquals(Arrays.asList("上门打针换药", "上门测血压血糖"), names(p));
        filter(p, R.id.select_life_ll, 0);

        RecyclerView tags = p.findViewById(R.id.mRecyclerView_tag);
        assertEquals(3, tags.getAdapter().getItemCount());
        // Tag row 2 narrows the full list of four to the two 上门 services.
        Ui.tap(Ui.row(tags, 2).findViewById(R.id.tag_tv)); // 上门服务
        assertEquals(Arrays.asList("上门打针换药", "上门测血压血糖"), names(p));
        Ui.tap(p, R.id.select_address_ll);
        // The wheels are collected from the whole decor view, so they are found wherever the
        // address picker was added. Index 0 and index 2 are the two wheels that get set.
        List<NumberPicker> wheels = Ui.all(p.getWindow().getDecorView(), NumberPicker.class);
        wheel(wheels.get(0), 3); // 广东省, 广州市
        wheel(wheels.get(2), 1); // 天河区
        Ui.tap(p.findViewById(R.id.tv_finish));
        // The area pick narrows the tag's two services to one. This shows that the tag and the
        // area filter combine rather than replace each other.
        assertEquals(Arrays.asList("上门打针换药"), names(p));
    }

    /** 家政服务 and 护理服务 open the service list on the catalogs they name (9 and 14); the first tab then loads its own. */
    @Test
    public void shortcutsOpenTheirOwnCategories() {
        Ui.login(1);
        FragmentActivity a = Ui.host(new ServiceFragment());
        Ui.tap(a, R.id.housekeeping_service_img);
        PensionServiseActivity p = Ui.next(a, PensionServiseActivity.class);
        RecyclerView list = p.findViewById(R.id.mRecyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("居室清洁整理", Ui.text(Ui.row(list, 0), R.id.item_sever_name_tv));
        // The first tab's view is taken from the EnhanceTabLayout's inner TabLayout, whose first
        // child holds the tab views. Tapping tab 0 swaps the list to that tab's catalog.
        Ui.tap(((ViewGroup) ((EnhanceTabLayout) p.findViewById(R.id.toolbar_tab)).getTabLayout().getChildAt(0)).getChildAt(0)); // 康复护理
        assertEquals("术后康复训练", Ui.text(Ui.row(list, 0), R.id.item_sever_name_tv));
        // The same host activity taps the second shortcut. list is reassigned to the new screen's
        // RecyclerView, which again holds a single service.
        Ui.tap(a, R.id.nursing_service_img);
        list = Ui.next(a, PensionServiseActivity.class).findViewById(R.id.mRecyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("失能老人日间照护", Ui.text(Ui.row(list, 0), R.id.item_sever_name_tv));
    }
}
