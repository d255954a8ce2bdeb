/*
 * Binds exam report rows. Each row gets a colored status label chosen from the result type, the
 * report title, and a formatted report time.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.ExamReportItem;

import java.text.SimpleDateFormat;
import java.util.List;

/*
 * 健康DNA体检报告列表适配器
 */
public class DNAPhysicalReportListAdapter extends BaseQuickAdapter<ExamReportItem, BaseViewHolder> {
    /**
     * Resolves the color resources for the status label.
     */
    private Context context;

    public DNAPhysicalReportListAdapter(Context context, List<ExamReportItem> data) {
        super(R.layout.item_dnaphysicalreport_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamReportItem item) {
        TextView type_tv = helper.getView(R.id.type_tv);
        // Type 1 shows a green normal label and type 2 an orange abnormal label. Any other value
        // sets neither the text nor the color here.
        if (item.getResult_type() == 1) {
            type_tv.setTextColor(context.getResources().getColor(R.color.green));
            type_tv.setText("【正常】");
        } else if (item.getResult_type() == 2) {
            type_tv.setTextColor(context.getResources().getColor(R.color.orange));
            type_tv.setText("【指标异常】");
        }
        helper.setText(R.id.item_title_tv, item.getReport_title());
        // getResult_time is treated as seconds. Multiplying by 1000L gives milliseconds in long
        // arithmetic, so a value of 60 formats as one minute past the epoch in the device's
        // default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        helper.setText(R.id.time_tv, "报告时间: " + sdf.format(item.getResult_time() * 1000L));

    }
}
