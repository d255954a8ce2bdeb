/*
 * Binds one goods row on the order confirmation list: name, price, quantity, card badge, first
 * image and a delivery-method label. Tapping the name opens the store detail screen for the item's
 * merchant. Taps on the delivery-method area are forwarded to the host through the adapter's
 * child-click listener.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.common.enums.PickUp_Type;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.GoodsStoreDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.CarGoodsItem;
import com.zalrolin.oldpeopleshome.utils.ImageLoaderUtils;
import com.zalrolin.oldpeopleshome.utils.transform.RoundedCornersTransformation;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 确定订单
 */
public class NewShoppingOrderListAdapter extends BaseQuickAdapter<CarGoodsItem, BaseViewHolder> {
    private Context context;

    public NewShoppingOrderListAdapter(Context context, List<CarGoodsItem> data) {
        super(R.layout.item_shoppingcar_layout_new, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CarGoodsItem item) {
        helper.setText(R.id.tv_good_name, item.getGoods_name());
        // Parses the price string and formats it to two decimals, so "12.5" shows "￥12.50" and
        // ".5" shows "￥0.50". A non-numeric price throws NumberFormatException.
        helper.setText(R.id.tv_good_price, "￥" + new DecimalFormat("######0.00").format(Double.parseDouble(item.getGoods_price())));
        helper.setText(R.id.tv_good_count, "x" + item.getGoods_num());
        //是否在会员卡
        helper.setVisible(R.id.tv_is_card, item.getIs_card() == 0);

        // The host handles the tap, typically to change the delivery choice, through
        // setOnItemChildClickListener.
        helper.addOnClickListener(R.id.cl_delivery_method);

        ImageView imageView=helper.getView(R.id.img);
        // Uses the text before the first comma; for "a.jpg,b.jpg", indexOf returns 5 and substring
        // gives "a.jpg".
        if (item.getGoods_img().contains(",")){
            int i = item.getGoods_img().indexOf(",");
            ImageLoaderUtils.setCustomRoundImage(imageView, item.getGoods_img().substring(0, i), 2, RoundedCornersTransformation.CornerType.ALL);
        }else {
            ImageLoaderUtils.setCustomRoundImage(imageView, item.getGoods_img(), 2, RoundedCornersTransformation.CornerType.ALL);
        }

        // A new listener is set on every bind; item is final, so each click uses the item bound at
        // that moment.
        helper.getView(R.id.tv_good_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The enter and exit instrumentation calls bracket the handler body and must stay
                // paired around any new code added here.
                NBSActionInstrumentation.onClickEventEnter(view, this);
                Intent intent=new Intent(context, GoodsStoreDetailActivity.class);
                // The merchant id is sent as a string under the key "Merchant_id", which the
                // detail activity must read with the same key.
                intent.putExtra("Merchant_id",item.getMerchant_id()+"");
                context.startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // A value of 1 overrides the delivery method: the label reads 无需配送 and img_11 is hidden.
        // Otherwise the label comes from the delivery method value.
        if(item.getNo_delivery_required() ==1){
            helper.setText(R.id.tv_delivery_type, PickUp_Type.无需配送.toString());
            helper.setVisible(R.id.img_11, false);
        }else {
            helper.setText(R.id.tv_delivery_type, PickUp_Type.getByValue(item.getDelivery_Method()).toString());
            // img_11 is shown only when there is at least one pick-up address; the address list
            // must not be null.
            helper.setVisible(R.id.img_11, item.getPick_up_address().size()>0 ? true : false);
        }
    }
}
