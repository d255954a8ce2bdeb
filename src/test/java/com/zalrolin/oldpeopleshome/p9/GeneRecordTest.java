package com.zalrolin.oldpeopleshome.p9;
import static org.junit.Assert.*;
import android.support.v7.widget.*;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.*;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Job 88: gene-test records and reports, each with its detail; a family member's records. */
@RunWith(StandInRunner.class)
public class GeneRecordTest {
    @Test
    public void recordsAndReports() {
        H.login(1);
        DNAPhysicalRecordActivity records = H.open(DNAPhysicalRecordActivity.class);
        RecyclerView rv = records.findViewById(R.id.mRecyclerView);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("(2)", H.text(records, R.id.title_count_tv));
        H.tap(H.row(rv, 1));
        PhysicalRecordDetailActivity record = H.next(records, PhysicalRecordDetailActivity.class);
        assertEquals("老年慢病基因检测套餐", H.text(record, R.id.exam_title_tv));
        assertEquals("订单编号: GE202405060001", H.text(record, R.id.order_num_tv));
        assertEquals("已体检", H.text(record, R.id.exam_status_tv));
        assertEquals(4, ((RecyclerView) record.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());

        DNAPhysicalReportActivity reports = H.open(DNAPhysicalReportActivity.class);
        RecyclerView list = reports.findViewById(R.id.mRecyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        H.tap(H.row(list, 0));
        PhysicalReportDetailActivity report = H.next(reports, PhysicalReportDetailActivity.class);
        assertEquals("慢病易感基因检测报告", H.text(report, R.id.report_title_tv));
        assertEquals("报告编号: BG2405001", H.text(report, R.id.report_number_tv));

        DNAPhysicalReportActivity hers = H.open(DNAPhysicalReportActivity.class, "user_id", "2");
        assertEquals(1, ((RecyclerView) hers.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
    }
}
