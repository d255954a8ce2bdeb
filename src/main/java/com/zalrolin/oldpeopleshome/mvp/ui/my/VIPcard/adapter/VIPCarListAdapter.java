/*
 * Binds card offers into rows of item_vip_car_layout, styling each by type: 1 gets the orange
 * background with gold date text, 2 the blue background with blue text. Price, card name and the
 * validity period in days are bound for every row regardless of type.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.bean.VIPCarItem;

import java.util.List;

/**
 * 会员卡列表
 */

public class VIPCarListAdapter extends BaseQuickAdapter<VIPCarItem, BaseViewHolder> {


    public VIPCarListAdapter(List<VIPCarItem> soreList) {
        super(R.layout.item_vip_car_layout, soreList);
    }

    @Override
    protected void convert(BaseViewHolder helper, VIPCarItem item) {


        ImageView chekImg = helper.getView(R.id.isChecked_iv);
        LinearLayout linearLayout = helper.getView(R.id.content_ll);
        TextView itemTime = helper.getView(R.id.item_time_tv);

        // The check mark is always hidden in this list.
        chekImg.setVisibility(View.GONE);

        // Types other than 1 and 2 set no background or color, so a reused row keeps its last
        // styling.
        if (item.getType() == 1) {
            itemTime.setTextColor(Color.parseColor("#c28f00"));
            linearLayout.setBackgroundResource(R.drawable.img_card_bag_orange);
        } else if (item.getType() == 2) {

            linearLayout.setBackgroundResource(R.drawable.img_card_bag_blue);
            itemTime.setTextColor(Color.parseColor("#1875a3"));
        }

//        绑定
        helper.setText(R.id.item_price_tv, item.getPrice());
        helper.setText(R.id.name_tv, item.getCard_name());
        // Here the time field shows a validity length in days, not a date range.
        helper.setText(R.id.item_time_tv, "有效期:" + item.getValidity_days() + "天");
    }
}
