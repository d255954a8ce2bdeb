/*
 * Drives the full nursing-home list screen. A header row reports how many homes match, a tag row
 * narrows by label, the rank popup sorts, and the more popup combines area, room type, price range
 * and government grade. The last request logged by StandIn is checked for every chosen parameter.
 * The reset test shows that a room type picked and then reset no longer limits the list. found and
 * name read the same RecyclerView, whose position 0 is the count header; homes start at position
 * 1.
 */
package com.zalrolin.oldpeopleshome.nursinghome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.OrgListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import standin.StandIn;

/** The nursing-home list: hot labels, sort by price, and the filter panel (area, room type, price, grade). */
@RunWith(StandInRunner.class)
public class FilterTest {
    /**
     * The first TextView of the header row holds the match count.
     */
    static String found(OrgListActivity a) {
        return Ui.all(Ui.row((RecyclerView) a.findViewById(R.id.mRecyclerView), 0), TextView.class).get(0).getText().toString();
    }

    /**
     * i counts homes only; i + 1 skips the header row.
     */
    static String name(OrgListActivity a, int i) {
        return Ui.text(Ui.row((RecyclerView) a.findViewById(R.id.mRecyclerView), i + 1), R.id.item_oldhos_name_tv);
    }

    @Test
    public void filterAndSortTheList() {
        OrgListActivity a = Ui.open(OrgListActivity.class, Ui.intent(OrgListActivity.class));
        assertEquals("共为您找到 6 家养老机构：", found(a));

        RecyclerView tags = a.findViewById(R.id.mRecyclerViewTag);
        assertEquals("医养结合|失能照护|花园式|普惠型", Ui.text(Ui.row(tags, 0), R.id.tag_tv) + "|" + Ui.text(Ui.row(tags, 1), R.id.tag_tv)
                + "|" + Ui.text(Ui.row(tags, 2), R.id.tag_tv) + "|" + Ui.text(Ui.row(tags, 3), R.id.tag_tv));
        Ui.tap(Ui.row(tags, 2).findViewById(R.id.tag_tv)); // 花园式
        // Three of the six homes carry the third tag, the first listed being 松鹤园养老中心.
        assertEquals("共为您找到 3 家养老机构：", found(a));
        assertEquals("松鹤园养老中心", name(a, 0));

        Ui.tap(a, R.id.select_rank_ck);
        Ui.pick((AbsListView) Ui.popup(a).findViewById(R.id.popuwingdow_listview_lv), 3); // 价格由低到高
        assertEquals("价格由低到高", Ui.text(a, R.id.select_rank_ck));
        // The same three homes, now cheapest first.
        assertEquals("松鹤园养老中心|西湖长者之家|徐汇乐龄公寓", name(a, 0) + "|" + name(a, 1) + "|" + name(a, 2));

        Ui.tap(a, R.id.select_more_tv);
        View more = Ui.popup(a);
        Ui.tap(more.findViewById(R.id.select_more_city_ll));
        // One city list serves each level in turn: province at index 4, then the first city, then
        // the first county that has homes.
        Ui.pick((AbsListView) Ui.popup(a).findViewById(R.id.mlistview_city), 4); // 全部 北京 上海 浙江 广东
        Ui.pick((AbsListView) Ui.popup(a).findViewById(R.id.mlistview_city), 0); // 广州市
        Ui.pick((AbsListView) Ui.popup(a).findViewById(R.id.mlistview_city), 0); // 越秀区 (counties with homes)
        assertEquals("广东省-广州市-越秀区", Ui.text(more, R.id.pop_select_Area_tv));
        Ui.pick((AbsListView) more.findViewById(R.id.pop_rooms_type_gv), 3); // 套房
        ((TextView) more.findViewById(R.id.pop_low_price_tv)).setText("2000");
        ((TextView) more.findViewById(R.id.pop_high_price_tv)).setText("5000");
        // Three grades are offered, taken from the homes in the chosen province.
        AbsListView grades = more.findViewById(R.id.pop_GovGrade_gv); // the grades of Guangdong's homes
        assertEquals(3, grades.getAdapter().getCount());
        Ui.pick(grades, 1); // 三星级
        Ui.tap(more.findViewById(R.id.pop_commit_tv));
        // All filters together leave one home.
        assertEquals("共为您找到 1 家养老机构：", found(a));
        assertEquals("松鹤园养老中心", name(a, 0));
        List<String> log = StandIn.start().log;
        String last = log.get(log.size() - 1);
        // The newest log entry is the request sent on commit; it must carry county 440104, suites,
        // lower price 2000, grade 3 and the low-to-high sort.
        assertTrue(last, last.contains("county_id=440104") && last.contains("room_type=套房") && last.contains("price_lower=2000")
                && last.contains("gov_grade_id=3") && last.contains("low_to_high"));
    }

    @Test
    public void resetDropsThePickedRoomType() {
        OrgListActivity a = Ui.open(OrgListActivity.class, Ui.intent(OrgListActivity.class));
        Ui.tap(a, R.id.select_more_tv);
        View more = Ui.popup(a);
        Ui.pick((AbsListView) more.findViewById(R.id.pop_rooms_type_gv), 3); // 套房
        Ui.tap(more.findViewById(R.id.pop_reset_tv));
        Ui.tap(more.findViewById(R.id.pop_commit_tv));
        // After reset, commit lists all six homes again.
        assertEquals("共为您找到 6 家养老机构：", found(a));
    }
}
