/*
 * Binds each HotSearchBean to a row: hot_name goes in the text view, and fire_num decides how many
 * of three fire markers show. Rows are recycled, so every branch sets all three markers, and no
 * marker keeps its state from an earlier item.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.HotSearchBean;

import java.util.List;

public class HotSearchAdapter extends BaseQuickAdapter<HotSearchBean, BaseViewHolder> {

    public HotSearchAdapter(List<HotSearchBean> data) {
        super(R.layout.item_hot_search,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSearchBean item) {
        helper.setText(R.id.tv_text, item.getHot_name());

//        0  三个都不显示

//        1  显示一个

        if (item.getFire_num() == 0) {
            helper.setVisible(R.id.tv_fire1, false);
            helper.setVisible(R.id.tv_fire2, false);
            helper.setVisible(R.id.tv_fire3, false);

        } else if (item.getFire_num() == 1) {
            helper.setVisible(R.id.tv_fire1, true);
            helper.setVisible(R.id.tv_fire2, false);
            helper.setVisible(R.id.tv_fire3, false);

        } else if (item.getFire_num() == 2) {
            helper.setVisible(R.id.tv_fire1, true);
            helper.setVisible(R.id.tv_fire2, true);
            helper.setVisible(R.id.tv_fire3, false);

        } else if (item.getFire_num() == 3) {
            helper.setVisible(R.id.tv_fire1, true);
            helper.setVisible(R.id.tv_fire2, true);
            helper.setVisible(R.id.tv_fire3, true);

        } else {
            helper.setVisible(R.id.tv_fire1, false);
            helper.setVisible(R.id.tv_fire2, false);
            helper.setVisible(R.id.tv_fire3, false);

        }
    }
}
