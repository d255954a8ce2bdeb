/*
 * Lists a cart item's specifications, one "spec_name;attribute_name" row each, such as
 * "Color;Red". The constructor takes no list, so data is supplied afterwards.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.CarAttributeItem;

public class NewShoppingCarSpecificationAdapter extends BaseQuickAdapter<CarAttributeItem, BaseViewHolder> {

    public NewShoppingCarSpecificationAdapter() {
        super(R.layout.item_shoppingcar_goods_specification);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarAttributeItem item) {
        // The spacer shows on every row except adapter position 0; this position counts any header
        // rows.
        helper.setVisible(R.id.spacing_view, helper.getAdapterPosition()!=0);
        helper.setText(R.id.spec_name, item.getSpec_name()+";"+item.getAttribute_name());
    }
}
