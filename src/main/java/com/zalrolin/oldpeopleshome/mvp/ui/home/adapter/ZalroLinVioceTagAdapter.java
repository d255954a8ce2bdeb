package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;

/**
 * The label names of an article (ActivityDetailsBean.label_name), one tag a row.
 */
public class ZalroLinVioceTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ZalroLinVioceTagAdapter() {
        super(R.layout.item_zalrolin_vioce_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tag_tv, item);
    }
}
