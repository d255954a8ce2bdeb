/*
 * Shows each AddressItem as a row with the name, a masked phone number, the address and a default
 * marker. It also registers the delete, edit and set-default controls so the adapter's child-click
 * listener receives their taps.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.setting.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.model.entity.AddressItem;

import java.util.List;

public class AddressRVAdapter extends BaseQuickAdapter<AddressItem,BaseViewHolder> {


    public AddressRVAdapter(List<AddressItem> circleBeans){
        super(R.layout.item_address_manager_layout,circleBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressItem item) {
        helper.setText(R.id.name_tv,item.getUser_name());
        // Keeps the first three characters and everything from index 7 on, hiding indexes 3 to 6;
        // for example, 13812345678 becomes 138****5678. A mobile number shorter than 7 characters
        // makes substring throw.
        helper.setText(R.id.phone_tv,item.getMobile().substring(0,3)+"****"+ item.getMobile().substring(7,item.getMobile().length()));
        helper.setText(R.id.address_tv,item.getAddress_info());
        ImageView img_iv = helper.getView(R.id.img_iv);
        // The filled marker shows the default address; every other row gets the empty marker, so
        // recycled rows never keep a stale image.
        if (item.isIs_default()){
            img_iv.setImageResource(R.drawable.icon_select);
        }else{
            img_iv.setImageResource(R.drawable.icon_select_no);
        }
        helper.addOnClickListener(R.id.item_delete_address_tv);
        helper.addOnClickListener(R.id.item_edit_address_tv);
        helper.addOnClickListener(R.id.set_defult_ll);
    }


}
