/*
 * Renders the days a user can pick when booking a service, one WeekDayitem per row. convert
 * colours the row by the item's checked flag and writes its name. Nothing here changes that flag,
 * so code that changes it must refresh the adapter for the colours to follow.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.WeekDayitem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping.SelectImgListAdapter;

import java.util.List;

/**
 * Description:预约日期列表
 */
public class ServiseCommitSelectDayListAdapter extends BaseQuickAdapter<WeekDayitem, BaseViewHolder> {
    /**
     * Used only to look up colour resources in convert.
     */
    private Context context;
    boolean isSearch;
    SelectImgListAdapter selectImgListAdapter;

    //构造函数
    public ServiseCommitSelectDayListAdapter(Context context, List<WeekDayitem> data) {
        super(R.layout.item_choise_day_servise_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekDayitem item) {
        LinearLayout content_ll = helper.getView(R.id.content_ll);
        TextView title_tv = helper.getView(R.id.title_tv);
        // A checked row gets a yellow background with white text; an unchecked row gets light grey
        // #f5f5f5 with the title colour. Both branches set both values because rows are recycled.
        if (item.isChecked()) {
            content_ll.setBackgroundColor(context.getResources().getColor(R.color.yellow));
            title_tv.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            content_ll.setBackgroundColor(Color.parseColor("#f5f5f5"));
            title_tv.setTextColor(context.getResources().getColor(R.color.titleFont));
        }
        helper.setText(R.id.title_tv, item.getName());

    }
}
