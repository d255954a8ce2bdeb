/*
 * Binds Area entries to new_item_select_area_layout rows showing the county name. The adapter
 * starts with no data. A checked area is drawn in color_69C66C and others in _66000000; each bind
 * sets one of the two, so recycled rows stay correct.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.model.entity.Area;

public class NewAreaListAdapter extends BaseQuickAdapter<Area, BaseViewHolder> {

    public NewAreaListAdapter() {
        super(R.layout.new_item_select_area_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, Area area) {
        holder.setText(R.id.item_select_area_name_tv,area.getCounty());

        if(area.isChecked()){
            holder.setTextColor(R.id.item_select_area_name_tv,mContext.getResources().getColor(R.color.color_69C66C));
        }else{
            holder.setTextColor(R.id.item_select_area_name_tv,mContext.getResources().getColor(R.color._66000000));
        }
    }
}
