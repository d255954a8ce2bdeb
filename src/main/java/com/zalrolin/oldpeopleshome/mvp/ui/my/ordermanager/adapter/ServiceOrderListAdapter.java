/*
 * Feeds elderly-service orders into a list where the first and last rows show extra top and bottom
 * views. For each row, convert finds the data index and toggles these views. It then loads the
 * first image and sets the name, a text-only status label, and the unit, amount and price. The
 * status table follows the other service order adapter, but the unit and amount are written into
 * tv_des and tv_time.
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
import com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.bean.OldServiseOrderItem;

import java.util.List;

/**
 * 服务订单列表适配器
 */

public class ServiceOrderListAdapter extends BaseQuickAdapter<OldServiseOrderItem, BaseViewHolder> {

    public ServiceOrderListAdapter(List<OldServiseOrderItem> data) {
        super(R.layout.item_service_order_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OldServiseOrderItem item) {
        // Removes header rows from the adapter position, e.g. position 1 with one header gives
        // data index 0.
        int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        Context context = helper.itemView.getContext();
        // Sets visibility in both branches so a reused row does not keep the top or bottom view
        // from another position.
        if (position == 0)
        {
            helper.setVisible(R.id.iv_top,true);
        }else
        {
            helper.setVisible(R.id.iv_top,false);
        }
        if (position == getData().size() - 1) {
            helper.setVisible(R.id.iv_bottom,true);
        }else
        {
            helper.setVisible(R.id.iv_bottom,false);
        }
        ImageView iv = helper.getView(R.id.iv_service);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.load_error);
        // Only the first comma-separated image address is loaded, with the placeholder shown until
        // the load ends.
        Glide.with(context).load(item.getSever_img().split(",")[0]).apply(options).into(iv);
        helper.setText(R.id.tv_title, item.getSever_name());

        TextView tvStatus = helper.getView(R.id.tv_status);
        // Statuses 1, 2 and 4 map to in-service and 3 and 5 to completed. Other values leave the
        // previous text.
        switch (item.getOrder_status()) {
            case -1:
                tvStatus.setText("已取消");
                break;
            case 0:
                tvStatus.setText("待支付");
                break;
            case 1:
                tvStatus.setText("服务中");
                break;
            case 2:
                tvStatus.setText("服务中");
                break;
            case 3:
                tvStatus.setText("已完成");
                break;
            case 4:
                tvStatus.setText("服务中");
                break;
            case 5:
                tvStatus.setText("已完成");
                break;
        }

        // A unit of 次 with amount 2 shows "/次" in tv_des and "x2" in tv_time.
        helper.setText(R.id.tv_des, "/" + item.getSever_unit());
        helper.setText(R.id.tv_time, "x" + item.getSever_amount());
        helper.setText(R.id.tv_price, item.getSever_price());

    }
}
