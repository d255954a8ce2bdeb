/*
 * Binds exam booking records to rows with a title, the booked time, and a status badge whose
 * background and text depend on getExam_status.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.ExamRecordItem;

import java.text.SimpleDateFormat;
import java.util.List;

public class DNAPhysicalRecordListAdapter extends BaseQuickAdapter<ExamRecordItem, BaseViewHolder> {
    private Context context;

    public DNAPhysicalRecordListAdapter(Context context, List<ExamRecordItem> datas) {
        super(R.layout.item_dnaphysicalrecord_layout, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamRecordItem item) {
        TextView type_tv = helper.getView(R.id.type_tv);
        helper.setText(R.id.item_title_tv, item.getExam_title());
        // exam_time is in seconds and is multiplied by 1000L to get milliseconds for the
        // formatter.
        helper.setText(R.id.times_tv, "预约时间: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((item.getExam_time() * 1000L)));
        // Status 1 shows the pic_labie_haved badge labelled 未体检 and status 2 shows the pic_labie
        // badge labelled 已体检. Any other value sets neither, so a recycled row keeps the previous
        // record's badge.
        if (item.getExam_status() == 1) {
            type_tv.setBackgroundResource(R.drawable.pic_labie_haved);
            type_tv.setText("未体检");
        } else if (item.getExam_status() == 2) {
            type_tv.setBackgroundResource(R.drawable.pic_labie);
            type_tv.setText("已体检");
        }
    }
}
