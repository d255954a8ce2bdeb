/*
 * Lists gene-test records and reports through their screens and follows one of each to its detail.
 * A user_id extra of "2" lists another person's reports. The second test seeds ten more paid exam
 * orders for user 1 and checks that a load-more in the gene tab of the order manager shows the
 * rest. The first page holds ten rows and the full list twelve.
 */
package com.zalrolin.oldpeopleshome.health;
import static org.junit.Assert.*;
import android.support.v7.widget.*;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.*;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Gene-test records and reports, each with its detail; a family member's records. */
@RunWith(StandInRunner.class)
public class GeneRecordTest {
    @Test
    public void recordsAndReports() {
        Ui.login(1);
        DNAPhysicalRecordActivity records = Ui.open(DNAPhysicalRecordActivity.class);
        RecyclerView rv = records.findViewById(R.id.mRecyclerView);
        // User 1 has two seeded records, and the title shows the count as "(2)".
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("(2)", Ui.text(records, R.id.title_count_tv));
        // Row 1 is the examined package, whose detail lists four items.
        Ui.tap(Ui.row(rv, 1));
        PhysicalRecordDetailActivity record = Ui.next(records, PhysicalRecordDetailActivity.class);
        assertEquals("老年慢病基因检测套餐", Ui.text(record, R.id.exam_title_tv));
        assertEquals("订单编号: GE202405060001", Ui.text(record, R.id.order_num_tv));
        assertEquals("已体检", Ui.text(record, R.id.exam_status_tv));
        assertEquals(4, ((RecyclerView) record.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());

        DNAPhysicalReportActivity reports = Ui.open(DNAPhysicalReportActivity.class);
        RecyclerView list = reports.findViewById(R.id.mRecyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        Ui.tap(Ui.row(list, 0));
        PhysicalReportDetailActivity report = Ui.next(reports, PhysicalReportDetailActivity.class);
        assertEquals("慢病易感基因检测报告", Ui.text(report, R.id.report_title_tv));
        assertEquals("报告编号: BG2405001", Ui.text(report, R.id.report_number_tv));

        // Passing user_id "2" switches the list to that family member, who has one report.
        DNAPhysicalReportActivity hers = Ui.open(DNAPhysicalReportActivity.class, "user_id", "2");
        assertEquals(1, ((RecyclerView) hers.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
    }

    /** More than ten paid exams in my orders' gene-test tab: a load-more shows the rest. */
    @Test
    public void examOrdersLoadMore() {
        Ui.login(1);
        // Ten more paid, examined orders, each with a different created_time, so that paging has a
        // defined order.
        for (int k = 0; k < 10; k++) standin.StandIn.store().insert("gene_orders", "order_id", standin.Store.row("order_num", "GE2023" + k, "user_id", 1, "exam_title", "基因体检" + k,
                "exam_time", 1700000000, "status", 1, "exam_status", 1, "created_time", 1700000000 + k));
        // Position 3 of the order manager is the gene-test tab.
        com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.activity.OrderManagerActivity host = Ui.open(com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.activity.OrderManagerActivity.class, "subscribe_order_position", 3);
        // The gene tab is the DNAExaminationFragment among the child fragments of the manager's
        // first fragment.
        android.view.View tab = host.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.fragment.DNAExaminationFragment).findFirst().get().getView();
        RecyclerView rv = tab.findViewById(R.id.mRecyclerView);
        // Only the first ten orders are shown until more are loaded.
        assertEquals(10, rv.getAdapter().getItemCount());
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) tab.findViewById(R.id.smartRefreshLayout)).autoLoadmore();
        Ui.settle();
        // The load-more adds the remaining two, twelve rows in all.
        assertEquals(12, rv.getAdapter().getItemCount());
    }
}
