/*
 * Declares a list adapter for CarGoodsItem rows built from the logistics loading layout; convert
 * sets nothing, so each row shows only what the layout itself defines.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.CarGoodsItem;

import java.util.List;

/**
 * 物流信息展示的适配器
 */

public class LogisticsChildListAdapter extends BaseQuickAdapter<CarGoodsItem, BaseViewHolder> {
    private Context context;
    boolean isSearch;
    public LogisticsChildListAdapter(Context context, List<CarGoodsItem> data) {
        super(R.layout.item_logistics_loding_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarGoodsItem item) {
    }
}
