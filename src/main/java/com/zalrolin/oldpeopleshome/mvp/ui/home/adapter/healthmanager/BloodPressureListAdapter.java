/*
 * Binds a blood-pressure reference table. Each BoolPressureItem fills five text columns in a fixed
 * order.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.BoolPressureItem;

import java.util.List;

public class BloodPressureListAdapter extends BaseQuickAdapter<BoolPressureItem, BaseViewHolder> {
    private Context context;

    public BloodPressureListAdapter(Context context, List<BoolPressureItem> datas) {
        super(R.layout.item_blood_preddure_list_layout, datas);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, BoolPressureItem item) {

        // Columns 1 to 5 take getAge, getManL, getWomanL, getManH and getWomanH in that order,
        // matching the layout's TextView1 to TextView5.
        helper.setText(R.id.TextView1, item.getAge());
        helper.setText(R.id.TextView2, item.getManL());
        helper.setText(R.id.TextView3, item.getWomanL());
        helper.setText(R.id.TextView4, item.getManH());
        helper.setText(R.id.TextView5, item.getWomanH());
    }
}
