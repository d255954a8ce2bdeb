/*
 * Draws one entry of a category tab strip: the selected item shows its indicator in the highlight
 * colour, and the others use the plain colour. Entries with type_id -1 or -2 also show a leading
 * view and an arrow, with the arrow turned 180 degrees for -2; other categories hide both.
 */
package com.zalrolin.oldpeopleshome.ui.shopping.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.GoodsTypeItem;

import java.util.List;

public class ShoppingTabItemAdapter extends BaseQuickAdapter<GoodsTypeItem, BaseViewHolder> {

    public ShoppingTabItemAdapter(@Nullable List<GoodsTypeItem> data) {
        super(R.layout.item_shopping_tab_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsTypeItem item) {
        helper.setText(R.id.tv_tab, item.getType_name());
        // Both branches set visibility and colour, so a recycled row never keeps the previous
        // item's selection look.
        if(item.isSelected()){
            helper.setVisible(R.id.indicator, true);
            helper.setTextColor(R.id.tv_tab, Color.parseColor("#FC8576"));
        }else{
            helper.setVisible(R.id.indicator, false);
            helper.setTextColor(R.id.tv_tab, Color.parseColor("#C0A089"));
        }

        // Rotation is set explicitly for -1 as well, because a recycled view may still carry the
        // 180-degree turn.
        if(item.getType_id() == -1){
            helper.setVisible(R.id.view_start, true);
            helper.setVisible(R.id.iv_arrow, true);
            helper.getView(R.id.iv_arrow).setRotation(0);
        }else if(item.getType_id() == -2){
            helper.setVisible(R.id.view_start, true);
            helper.setVisible(R.id.iv_arrow, true);
            helper.getView(R.id.iv_arrow).setRotation(180);
        }else{
            helper.setVisible(R.id.view_start, false);
            helper.setVisible(R.id.iv_arrow, false);
        }
    }
}
