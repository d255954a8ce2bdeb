/*
 * Binds a list of strings to item_house_hint rows, setting each string as the text of tv_des;
 * BaseQuickAdapter inflates the rows and calls convert per item.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.org.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;

import java.util.List;

public class HouseHintAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HouseHintAdapter(List<String> data) {
        super(R.layout.item_house_hint, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_des, item);
    }
}
