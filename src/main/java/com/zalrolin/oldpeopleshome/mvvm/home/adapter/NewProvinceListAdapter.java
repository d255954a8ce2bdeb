/*
 * Binds PerfctionProvince entries to the same new_item_select_area_layout row used for cities and
 * areas, writing the province name. The adapter starts empty; each bind colors the name
 * color_69C66C when checked and _66000000 otherwise.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.model.entity.PerfctionProvince;

public class NewProvinceListAdapter extends BaseQuickAdapter<PerfctionProvince, BaseViewHolder> {

    public NewProvinceListAdapter() {
        super(R.layout.new_item_select_area_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, PerfctionProvince perfctionProvince) {
        holder.setText(R.id.item_select_area_name_tv,perfctionProvince.getProvince());
        if(perfctionProvince.isChecked()){
            holder.setTextColor(R.id.item_select_area_name_tv,mContext.getResources().getColor(R.color.color_69C66C));
        }else{
            holder.setTextColor(R.id.item_select_area_name_tv,mContext.getResources().getColor(R.color._66000000));
        }
    }

    /**
     * Caches the name TextView, but the adapter is typed on BaseViewHolder, so convert reaches the
     * view through holder IDs instead.
     */
    class ViewHolder extends BaseViewHolder {
        TextView name_tv;

        public ViewHolder(View view) {
            super(view);
            name_tv = view.findViewById(R.id.item_select_area_name_tv);
        }
    }
}
