/*
 * Binds care-home stay orders to list rows through BaseQuickAdapter's per-row convert call. Each
 * row gets the home's first image, its name, the room type, the head count and the room price. It
 * then gets a status label and badge, derived from the order status plus two side flags, overtime
 * and refund. Where a side flag applies, the status is decided in two steps: the default label and
 * badge are set first, then overwritten when the flag matches. The flag check must therefore come
 * after the default.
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
import com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.bean.OldHomeOrderItem;

import java.util.List;

public class MyOrderOldHomeListAdapter extends BaseQuickAdapter<OldHomeOrderItem, BaseViewHolder> {
    private Context context;
    SelectImgListAdapter selectImgListAdapter;
    boolean isSearch;

    public MyOrderOldHomeListAdapter(Context context, List<OldHomeOrderItem> listBeans) {
        super(R.layout.item_my_order_oldhome_layout, listBeans);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OldHomeOrderItem item) {
        ImageView iv = helper.getView(R.id.img_iv);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.load_error);
        // Only the text before the first comma of the image field is loaded, e.g. "x.jpg,y.jpg"
        // loads "x.jpg".
        Glide.with(context).load(item.getHospice_img().split(",")[0]).apply(options).into(iv);
        helper.setText(R.id.hos_name_tv, item.getHospice_name());

        helper.setText(R.id.room_type_tv, "房间类型: " + (item.getRoom_type()));
        // A head count of 2 produces "预订: 2人".
        helper.setText(R.id.person_count_tv, "预订: " + (item.getPeople_number())+"人");
        helper.setText(R.id.room_price_tv,  item.getRoom_price());

        TextView tvStatus = helper.getView(R.id.status_tv);

        // The badge is gray for finished states and yellow for open ones. Any status other than
        // -1, 0, 1, 2 and 6 leaves the label and badge from the row's earlier bind.
        switch (item.getOrder_status()) {
            case -1:
                tvStatus.setText("已取消");
                tvStatus.setBackgroundResource(R.drawable.pic_lable_gray);
                break;
            case 0:
                tvStatus.setText("待支付");
                tvStatus.setBackgroundResource(R.drawable.pic_lable_yellow);
                // An unpaid order whose overtime flag is 1 is shown as completed with a gray badge
                // instead of awaiting payment.
                if(item.getOvertime()==1){
                    tvStatus.setText("已完成");
                    tvStatus.setBackgroundResource(R.drawable.pic_lable_gray);

                }
                break;
            case 1:
                tvStatus.setText("待入住");
                tvStatus.setBackgroundResource(R.drawable.pic_lable_yellow);
                // A refund value of 2 turns an awaiting-check-in order into completed. Status 2
                // below applies the same rule to checked-in orders.
                if(item.getRefund()==2){
                    tvStatus.setText("已完成");
                    tvStatus.setBackgroundResource(R.drawable.pic_lable_gray);
                }
                break;
            case 2:
                tvStatus.setText("已入住");
                tvStatus.setBackgroundResource(R.drawable.pic_lable_yellow);
                if(item.getRefund()==2){
                    tvStatus.setText("已完成");
                    tvStatus.setBackgroundResource(R.drawable.pic_lable_gray);
                }
                break;
            case 6:
                tvStatus.setText("已完成");
                tvStatus.setBackgroundResource(R.drawable.pic_lable_gray);
                break;
        }

    }
}
