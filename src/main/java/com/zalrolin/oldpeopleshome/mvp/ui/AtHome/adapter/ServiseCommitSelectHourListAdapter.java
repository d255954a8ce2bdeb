/*
 * Renders the time slots of a chosen booking day, one WorkTimeitem per row. convert picks text and
 * colours from the item's state: open, full or not bookable. Only an open slot reflects the
 * checked flag and sets the row background.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.WorkTimeitem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping.SelectImgListAdapter;

import java.util.List;

/**
 * Description:选择时间
 */
public class ServiseCommitSelectHourListAdapter extends BaseQuickAdapter<WorkTimeitem, BaseViewHolder> {
    private Context context;
    boolean isSearch;
    SelectImgListAdapter selectImgListAdapter;

    //构造函数
    public ServiseCommitSelectHourListAdapter(Context context, List<WorkTimeitem> data) {
        super(R.layout.item_choise_hour_servise_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkTimeitem item) {
        TextView time_tv = helper.getView(R.id.time_tv);
        RelativeLayout name_ll = helper.getView(R.id.name_ll);
        // State 0 is an open slot shown as start-end. Its text colour is first set to the title
        // colour and then replaced in the checked branch. A checked slot gets a white background
        // with yellow text; an unchecked one gets the light grey #f5f5f5 background.
        switch (item.getState()) {
            case 0:
                time_tv.setText(item.getStart() + "-" + item.getEnd() + "");
                time_tv.setTextColor(mContext.getResources().getColor(R.color.titleFont));
                if (item.isChecked()) {
                    name_ll.setBackgroundColor(context.getResources().getColor(R.color.white));
                    time_tv.setTextColor(context.getResources().getColor(R.color.yellow));
                } else {
                    name_ll.setBackgroundColor(Color.parseColor("#f5f5f5"));
                    time_tv.setTextColor(context.getResources().getColor(R.color.titleFont));
                }
                break;
            // States 1 and 2 change only the text and its colour, not the row background, so the
            // background stays as it was last set on that view.
            case 1:
                time_tv.setText(item.getStart() + "-" + item.getEnd() + "预约已满");
                time_tv.setTextColor(mContext.getResources().getColor(R.color.time));
                break;
            case 2:
                // A day that cannot be booked shows only this notice, without the slot's times.
                time_tv.setText("不可预约日");
                time_tv.setTextColor(mContext.getResources().getColor(R.color.time));
                break;
        }
    }
}
