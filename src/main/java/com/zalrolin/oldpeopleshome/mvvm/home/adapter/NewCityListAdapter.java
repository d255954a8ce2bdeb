/*
 * Binds City entries to the shared new_item_select_area_layout row with the city name, starting
 * with no data. The text turns color_69C66C when the city is checked and _66000000 otherwise;
 * setting a color on every bind keeps recycled rows from keeping a stale highlight.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.model.entity.City;

public class NewCityListAdapter extends BaseQuickAdapter<City, BaseViewHolder> {

    public NewCityListAdapter() {
        super(R.layout.new_item_select_area_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, City city) {
        holder.setText(R.id.item_select_area_name_tv,city.getCity());
        if(city.isChecked()){
            holder.setTextColor(R.id.item_select_area_name_tv,mContext.getResources().getColor(R.color.color_69C66C));
        }else{
            holder.setTextColor(R.id.item_select_area_name_tv,mContext.getResources().getColor(R.color._66000000));
        }
    }
}
