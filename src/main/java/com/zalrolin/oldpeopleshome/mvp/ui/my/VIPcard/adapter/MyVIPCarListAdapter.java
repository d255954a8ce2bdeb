/*
 * Binds the user's own membership cards into rows of item_my_card_layout through
 * BaseQuickAdapter's convert callback. Each row is styled by two flags together: whether the card
 * is in use (gray when not, orange or blue when it is) and its type (1 shows remaining days, 2
 * shows a remaining amount). Card number, price, name and a pay-to-end date range are then bound
 * the same way for every row.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.bean.MyVIPCarItem;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 我的会员卡
 */

public class MyVIPCarListAdapter extends BaseQuickAdapter<MyVIPCarItem, BaseViewHolder> {


    /**
     * The list is handed to BaseQuickAdapter as its data, so rows reflect whatever items that list
     * holds when the adapter binds them.
     */
    public MyVIPCarListAdapter(List<MyVIPCarItem> soreList) {
        super(R.layout.item_my_card_layout, soreList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyVIPCarItem item) {


        ImageView chekImg = helper.getView(R.id.isChecked_iv);
        RelativeLayout linearLayout = helper.getView(R.id.content_ll);
        TextView itemTime = helper.getView(R.id.item_time_tv);


        // The check mark is hidden on every row, and the item's isChecked flag is not read here.
        chekImg.setVisibility(View.GONE);

        // Types other than 1 and 2 set no background, date color or remaining text, so those views
        // keep whatever they last showed.
        if (!item.isIs_use()) {
            //未使用
            if (item.getType() == 1) {
                //天数
                itemTime.setTextColor(Color.parseColor("#bbbbbb"));
                linearLayout.setBackgroundResource(R.drawable.img_card_bag_gray);

                // surplus_days is a String, so a null or non-numeric value throws here.
                double size = Double.parseDouble(item.getSurplus_days());
                // The cast applies to size alone, so "12.7" becomes 12 before the arithmetic, and
                // 12 * 10 / 10 stays 12.
                int days = (int) size * 10 / 10;
                helper.setText(R.id.Surplus_days_tv, "剩余天数:" + days + "天");
            } else if (item.getType() == 2) {
                //金额
                itemTime.setTextColor(Color.parseColor("#bbbbbb"));
                linearLayout.setBackgroundResource(R.drawable.img_card_bag_gray);

                // For money cards the same surplus_days string is shown as is, with no parsing or
                // rounding.
                helper.setText(R.id.Surplus_days_tv, "剩余金额:" + item.getSurplus_days() + "元");
            }
        } else {

            //使用中
            if (item.getType() == 1) {
                //天数
                itemTime.setTextColor(Color.parseColor("#c28f00"));
                linearLayout.setBackgroundResource(R.drawable.img_card_bag_orange);
                //天数
                double size = Double.parseDouble(item.getSurplus_days());
                int days = (int) size * 10 / 10;

                helper.setText(R.id.Surplus_days_tv, "剩余天数:" + days + "天");
            } else if (item.getType() == 2) {
                //金额
                linearLayout.setBackgroundResource(R.drawable.img_card_bag_blue);
                itemTime.setTextColor(Color.parseColor("#1875a3"));
                helper.setText(R.id.Surplus_days_tv, "剩余金额:" + item.getSurplus_days() + "元");
            }
        }

//        绑定
        helper.setText(R.id.card_number_tv, "NO:" + item.getCard_number());
        helper.setText(R.id.item_price_tv, item.getPrice());
        helper.setText(R.id.name_tv, item.getCard_name());


        // A new formatter is built on every bind; it uses the device's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // pay_time and end_time hold seconds, so they are scaled to milliseconds: 1600000000
        // becomes 1600000000000.
        String start_time = simpleDateFormat.format((item.getPay_time()) * 1000l);
        String end_time = simpleDateFormat.format((item.getEnd_time()) * 1000l);
        helper.setText(R.id.item_time_tv, start_time + "至" + end_time);
    }
}
