/*
 * Binds each address string into tv_address of item_address_list_layout; the quick-adapter base
 * class inflates the rows and reuses them.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;

/**
 * 自提地址列表适配器：每行一条自提地址
 */
public class AddressListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AddressListAdapter() {
        super(R.layout.item_address_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_address, item);
    }
}
