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
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("(2)", Ui.text(records, R.id.title_count_tv));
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

        DNAPhysicalReportActivity hers = Ui.open(DNAPhysicalReportActivity.class, "user_id", "2");
        assertEquals(1, ((RecyclerView) hers.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
    }
}
