/*
 * Adapter for an address picker in a dialog; each row shows a selected or unselected icon and the
 * full address of a CollegeType.AddressBean.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.CollegeType;

import java.util.List;

/**
 * 地址列表
 */
public class DialogChoiseAddressListAdapter extends BaseQuickAdapter<CollegeType.AddressBean, BaseViewHolder> {

    private Context context;

    public DialogChoiseAddressListAdapter(Context context, List<CollegeType.AddressBean> data) {
        super(R.layout.item_dialog_choise_address_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollegeType.AddressBean item) {
        ImageView imageIV = (ImageView) helper.getView(R.id.image_iv);
        // The icon follows the item's checked flag; this adapter only reads the flag and never
        // changes it.
        if (item.isChecked()){
            imageIV.setImageResource(R.drawable.icon_select);
        }else {
            imageIV.setImageResource(R.drawable.icon_select_no);
        }
        // Province, city, county and street address are joined with no separator between them.
        helper.setText(R.id.address_tv,item.getProvince()+item.getCity()+item.getCounty()+item.getAddress());
    }
}
