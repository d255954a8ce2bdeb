/*
 * Binds home-service orders to list rows. BaseQuickAdapter calls convert once for each row that is
 * bound, passing that row's order item. For each row, convert loads the first image and maps the
 * numeric service type and order status to fixed Chinese labels. It also picks a gray or yellow
 * badge for the status and fills the visit count and price. The context from the constructor is
 * used only for Glide. The row layout is the same one the old-home service adapter uses, so both
 * adapters write to the same view ids.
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
import com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.bean.AtHomeServiseOrderItem;

import java.util.List;

public class MyOrderAtHomeServiseListAdapter extends BaseQuickAdapter<AtHomeServiseOrderItem, BaseViewHolder> {
    private Context context;
    SelectImgListAdapter selectImgListAdapter;
    boolean isSearch;

    /**
     * The layout id goes to the base class, which inflates it for each row, and listBeans becomes
     * the adapter's data list.
     */
    public MyOrderAtHomeServiseListAdapter(Context context, List<AtHomeServiseOrderItem> listBeans) {
        super(R.layout.item_my_orderold_home_service_layout, listBeans);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AtHomeServiseOrderItem item) {
        ImageView iv = helper.getView(R.id.item_servise_img_iv);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.load_error);
        // The image field can hold several comma-separated addresses, and only the part before the
        // first comma is loaded. For example, "a.jpg,b.jpg" loads "a.jpg". The placeholder
        // drawable is shown until the load finishes.
        Glide.with(context).load(item.getHouse_sever_img().split(",")[0]).apply(options).into(iv);


        TextView tvName = helper.getView(R.id.item_name_tv);
        // Appending an empty string turns the type into text so it can match the string cases,
        // e.g. 2 becomes "2". A type outside 1 to 3 sets no text, so a reused row keeps the name
        // it showed before.
        String type = item.getHouse_sever_type() + "";
        switch (type) {
            case "1":
                tvName.setText("一般家庭服务");
                break;
            case "2":
                tvName.setText("半护理服务");
                break;
            case "3":
                tvName.setText("全护理服务");
                break;
        }



        TextView tvStatus = helper.getView(R.id.status_tv);
        // Statuses 1, 2 and 4 all show in-service with a yellow badge, and 3 and 5 both show
        // completed with gray. Any status not listed leaves both the label and the badge
        // unchanged.
        switch (item.getStatus()) {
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

        // The unit here is always per visit, whereas the old-home service adapter reads it from
        // the item. The count gets an x prefix, so 3 shows "x3".
        helper.setText(R.id.item_money_unit_tv, "/次");
        helper.setText(R.id.item_service_times_tv, "x" + item.getSever_number());
        helper.setText(R.id.item_money_tv, item.getHouse_sever_price());

    }
}
