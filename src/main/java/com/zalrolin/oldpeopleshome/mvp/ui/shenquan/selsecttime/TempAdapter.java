/*
 * Binds the DayInfo rows of the date grid into item_date_item cells, checking status first. Days
 * with status 1 or 2 get a label, the badge and white text on yellow, whatever their enable and
 * select flags. All other days show only the number, coloured by enable and backed by select.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.selsecttime;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;

import java.util.List;

/**
 * 入住/离开日期格子：status 1 入住，2 离开，select 为两者之间的日期，不可选的日期置灰。
 */
public class TempAdapter extends BaseQuickAdapter<DayInfo, BaseViewHolder> {
    /**
     * Used only to look up colours from resources.
     */
    Activity activity;

    public TempAdapter(Activity activity, List<DayInfo> data) {
        super(R.layout.item_date_item, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DayInfo item) {
        helper.setText(R.id.tv_date, item.getName());
        TextView tv_date = helper.getView(R.id.tv_date);
        if (item.getStatus() == 1 || item.getStatus() == 2) {
            helper.setText(R.id.tv_status, item.getStatus() == 1 ? "入住" : "离开");
            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_date_bg).setVisibility(View.VISIBLE);
            tv_date.setTextColor(activity.getResources().getColor(R.color.white));
            helper.getView(R.id.ll_bg).setBackgroundColor(activity.getResources().getColor(R.color.yellow));
        } else {
            // Views are recycled, so this branch must hide the label and badge that an earlier
            // status day may have shown.
            helper.getView(R.id.tv_status).setVisibility(View.GONE);
            helper.getView(R.id.tv_date_bg).setVisibility(View.GONE);
            tv_date.setTextColor(activity.getResources().getColor(item.isEnable() ? R.color.titleFont : R.color.line));
            helper.getView(R.id.ll_bg).setBackgroundColor(activity.getResources().getColor(item.isSelect() ? R.color.yellow : R.color.white));
        }
    }
}
