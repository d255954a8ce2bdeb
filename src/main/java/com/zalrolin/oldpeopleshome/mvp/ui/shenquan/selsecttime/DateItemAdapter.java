/*
 * Binds DayInfo entries to item_date_item rows in a date-picking list. convert writes the day
 * name, then, only for items with status 0, switches between a selected look and an unselected
 * look. The selected look shows the background view and uses white text; the unselected look hides
 * it, uses titleFont text and gives the row a white background. Items with any other status get
 * their name but no visibility or color change here.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.selsecttime;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;

import java.util.List;

public class DateItemAdapter extends BaseQuickAdapter<DayInfo, BaseViewHolder> {
    /**
     * Used only to look up color resources in convert.
     */
    Activity activity;

    public DateItemAdapter(Activity activity, List<DayInfo> data) {
        super(R.layout.item_date_item, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DayInfo item) {
        helper.setText(R.id.tv_date, item.getName());
        LogUtil.debugE("---",item.isEnable()+"");
        if (item.getStatus() == 0) {
            //有效日期
            if (item.isSelect()) {
                // Selected day: tv_date_bg is shown behind the date and the date text turns white.
                helper.getView(R.id.tv_date).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_status).setVisibility(View.GONE);
                helper.getView(R.id.tv_date_bg).setVisibility(View.VISIBLE);

                ((TextView) helper.getView(R.id.tv_date)).setTextColor(activity.getResources().getColor(R.color.white));
            } else {
                // Unselected day: the highlight is hidden and ll_bg is reset to white.
                helper.getView(R.id.tv_date).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_status).setVisibility(View.GONE);
                helper.getView(R.id.tv_date_bg).setVisibility(View.GONE);
                ((TextView) helper.getView(R.id.tv_date)).setTextColor(activity.getResources().getColor(R.color.titleFont));
                helper.getView(R.id.ll_bg).setBackgroundColor(activity.getResources().getColor(R.color.white));
            }
        }
     }

    boolean isSeleEndTime;
    public void setSeleEndTime(boolean isSeleEndTime){
        this.isSeleEndTime=isSeleEndTime;
    }
}
