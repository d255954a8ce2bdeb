/*
 * Renders one spec's attribute options as selectable chips. An item's checked flag switches its
 * background, border and text colours between a highlighted and a plain style.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ruffian.library.widget.RTextView;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.AttributesItem;

import java.util.List;

public class GoodsDetailSpecChildListAdapter extends BaseQuickAdapter<AttributesItem, BaseViewHolder> {

    private Context context;
    boolean isSearch;

    public GoodsDetailSpecChildListAdapter(Context context, List<AttributesItem> list) {
        super(R.layout.item_attributes_child_layout, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AttributesItem item) {
        // RTextView exposes a helper that sets the normal-state background and border colours used
        // here.
        RTextView tvGood =  helper.getView(R.id.attribute_name_tv);
        helper.setText(R.id.attribute_name_tv, item.getAttribute_name());
        // Checked items get the color_ffedeb background with a color_FC8576 border and text.
        // Unchecked items get a color_f4f4f4 background and border with color_999999 text. Both
        // branches set all three colours, so a recycled chip never keeps the previous item's
        // style.
        if (item.isChecked()) {
            tvGood.getHelper().setBackgroundColorNormal(context.getResources().getColor(R.color.color_ffedeb)).setBorderColorNormal(context.getResources().getColor(R.color.color_FC8576));
            tvGood.setTextColor(context.getResources().getColor(R.color.color_FC8576));
        } else {
            tvGood.getHelper().setBackgroundColorNormal(context.getResources().getColor(R.color.color_f4f4f4)).setBorderColorNormal(context.getResources().getColor(R.color.color_f4f4f4));
            tvGood.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
    }
}
