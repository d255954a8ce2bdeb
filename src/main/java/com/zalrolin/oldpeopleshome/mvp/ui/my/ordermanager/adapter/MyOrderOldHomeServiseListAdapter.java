/*
 * Binds elderly-service orders to list rows via BaseQuickAdapter's convert, which is called once
 * for each bound row. Each row shows the service's first image and name, and a status label with a
 * gray or yellow badge chosen from the order status. It also shows the unit, amount and price. It
 * reuses the home-service order adapter's layout, so both write to the same view ids, but this one
 * takes the name and unit from its own item fields rather than fixed mappings.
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
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping.SelectImgListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.bean.OldServiseOrderItem;

import java.util.List;

public class MyOrderOldHomeServiseListAdapter extends BaseQuickAdapter<OldServiseOrderItem, BaseViewHolder> {
    private Context context;
    SelectImgListAdapter selectImgListAdapter;
    boolean isSearch;

    public MyOrderOldHomeServiseListAdapter(Context context, List<OldServiseOrderItem> listBeans) {
        super(R.layout.item_my_orderold_home_service_layout, listBeans);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OldServiseOrderItem item) {
        ImageView iv = helper.getView(R.id.item_servise_img_iv);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.load_error);
        // Loads only the address before the first comma in the image field, with the placeholder
        // shown until loading ends.
        Glide.with(context).load(item.getSever_img().split(",")[0]).apply(options).into(iv);
        helper.setText(R.id.item_name_tv, item.getSever_name());

        TextView tvStatus = helper.getView(R.id.status_tv);
        // Statuses 1, 2 and 4 share the in-service label and 3 and 5 share completed. Statuses
        // outside -1 to 5 keep whatever label and badge the reused row had.
        switch (item.getOrder_status()) {
            case -1:
                tvStatus.setText("已取消");
                tvStatus.setBackgroundResource(R.drawable.pic_lable_gray);
                break;
            case 0:
                tvStatus.setText("待支付");
                tvStatus.setBackgroundResource(R.drawable.pic_lable_yellow);
                break;
            case 1:
                tvStatus.setText("服务中");
                tvStatus.setBackgroundResource(R.drawable.pic_lable_yellow);
                break;
            case 2:
                tvStatus.setText("服务中");
                tvStatus.setBackgroundResource(R.drawable.pic_lable_yellow);
                break;
            case 3:
                tvStatus.setText("已完成");
                tvStatus.setBackgroundResource(R.drawable.pic_lable_gray);

                break;
            case 4:
                tvStatus.setText("服务中");
                tvStatus.setBackgroundResource(R.drawable.pic_lable_yellow);

                break;
            case 5:
                tvStatus.setText("已完成");
                tvStatus.setBackgroundResource(R.drawable.pic_lable_gray);

                break;
        }

        // The unit is read from the item, so a unit of 次 with amount 2 shows "/次" and "x2". This
        // differs from the home-service adapter, which always writes "/次".
        helper.setText(R.id.item_money_unit_tv, "/" + item.getSever_unit());
        helper.setText(R.id.item_service_times_tv, "x" + item.getSever_amount());
        helper.setText(R.id.item_money_tv, item.getSever_price());

    }
}
