/*
 * Feeds care-home stay orders into a list whose rows carry a top view on the first item and a
 * bottom view on the last. convert works out the row's index among the data items and toggles
 * those views. It then fills the image, name, room type, head count, price and a text-only status.
 * The status rules match the other care-home order adapter, including the overtime and refund
 * overrides, but no badge background is set.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.bean.OldHomeOrderItem;

import java.util.List;

/**
 * 养老院预约列表适配器
 */

public class OrgOrderListAdapter extends BaseQuickAdapter<OldHomeOrderItem, BaseViewHolder> {

    /**
     * Takes no context; each row gets one from its own item view when it is bound.
     */
    public OrgOrderListAdapter(List<OldHomeOrderItem> data) {
        super(R.layout.item_org_order_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OldHomeOrderItem item) {
        // Subtracts header rows so the index counts data items only. With one header and three
        // items, adapter positions 1 to 3 become 0 to 2.
        int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        Context context = helper.itemView.getContext();
        // Both branches set visibility because row views are reused. In a single-item list, the
        // same row shows both the top and the bottom view.
        if (position == 0)
        {
            helper.setVisible(R.id.iv_top,true);
        }else
        {
            helper.setVisible(R.id.iv_top,false);
        }
        // With three items, index 2 equals the size minus one, so only that row shows the bottom
        // view.
        if (position == getData().size() - 1) {
            helper.setVisible(R.id.iv_bottom,true);
        }else
        {
            helper.setVisible(R.id.iv_bottom,false);
        }

        ImageView iv = helper.getView(R.id.img_iv);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.load_error);
        Glide.with(context).load(item.getHospice_img().split(",")[0]).apply(options).into(iv);
        helper.setText(R.id.tv_title, item.getHospice_name());

        helper.setText(R.id.tv_des, "房间类型: " + (item.getRoom_type()));
        helper.setText(R.id.tv_time, "预订: " + (item.getPeople_number())+"人");
        helper.setText(R.id.tv_org_price,  item.getRoom_price());

        TextView tvStatus = helper.getView(R.id.tv_status);

        // Overtime 1 on an unpaid order, and refund 2 on status 1 or 2, show completed. Statuses
        // not listed keep the text from the earlier bind.
        switch (item.getOrder_status()) {
            case -1:
                tvStatus.setText("已取消");
                break;
            case 0:
                tvStatus.setText("待支付");
                if(item.getOvertime()==1){
                    tvStatus.setText("已完成");
                }
                break;
            case 1:
                tvStatus.setText("待入住");
                if(item.getRefund()==2){
                    tvStatus.setText("已完成");
                }
                break;
            case 2:
                tvStatus.setText("已入住");
                if(item.getRefund()==2){
                    tvStatus.setText("已完成");
                }
                break;
            case 6:
                tvStatus.setText("已完成");
                break;
        }

    }
}
