/*
 * Binds heart-rate readings: a shortened time, the rate per minute, and a colored label
 * classifying the rate as slow, normal or fast.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.HeartRateItem;

import java.util.List;

/*
 * 体征心率列表适配器
 */
public class HeartRateListAdapter extends BaseQuickAdapter<HeartRateItem, BaseViewHolder> {
    private Context context;

    public HeartRateListAdapter(Context context, List<HeartRateItem> data) {
        super(R.layout.item_heartrate_list_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HeartRateItem item) {
        TextView type_tv = helper.getView(R.id.type_tv);
        // Drops the last three characters, so "10:20:30" shows as "10:20". A string shorter than
        // three characters throws.
        helper.setText(R.id.times_tv, item.getTime_begin().substring(0, item.getTime_begin().length() - 3));
        helper.setText(R.id.heartRate_tv, item.getHeartrate() + "/分");
        // 60 and below is slow, 61 to 99 is normal, and 100 and above is fast. So 60 shows slow
        // and 100 shows fast.
        if (item.getHeartrate() <= 60) {
            type_tv.setTextColor(context.getResources().getColor(R.color.yellow));
            type_tv.setText("过缓");
        } else if (item.getHeartrate() < 100) {
            type_tv.setTextColor(context.getResources().getColor(R.color.green1));
            type_tv.setText("正常");
        } else if (item.getHeartrate() >= 100) {
            type_tv.setTextColor(context.getResources().getColor(R.color.price));
            type_tv.setText("过快");
        }

    }
}
