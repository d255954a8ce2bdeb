/*
 * Reuses the cart row layout to show one merchant's part of an order. It shows the merchant name,
 * the goods total to two decimals, the freight and the is_order_ll area, and it hides the store
 * check image. Its nested list is a ShoppingOrderGoodsListAdapter that gets the item's isclick
 * flag, which decides whether quantities can be edited. Merchant name clicks reach this adapter's
 * item-child click listener.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.ShoppingCarItem;

import java.text.DecimalFormat;
import java.util.List;

public class ShoppingOrderListAdapter extends BaseQuickAdapter<ShoppingCarItem, BaseViewHolder> {
    boolean isSearch;
    private Context context;

    public ShoppingOrderListAdapter(Context context, List<ShoppingCarItem> data) {
        super(R.layout.item_shoppingcar_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCarItem item) {
        //商家名
        helper.setText(R.id.item_merchant_name_tv, item.getMerchant_name());
        // The pattern always keeps at least one integer digit and exactly two decimals, so "12.5"
        // shows "12.50" and "0.456" shows "0.46". A null or non-numeric total makes parseDouble
        // throw.
        helper.setText(R.id.item_count_money_tv, "" + new DecimalFormat("######0.00").format(Double.parseDouble(item.getTotal_goods_price())));
        helper.setText(R.id.item_freight_tv, item.getFreight());
        ImageView boss_img_iv = helper.getView(R.id.item_isChecked_store_iv);
        // The store check image is hidden on every bind, because this row comes from the cart
        // layout.
        boss_img_iv.setVisibility(View.GONE);
        helper.setVisible(R.id.is_order_ll, true);
        RecyclerView mRecyclerView = helper.getView(R.id.item_mRecyclerView);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // A new nested adapter is made on each bind, so the inner list always holds this item's
        // goods and editing mode.
        mRecyclerView.setAdapter(new ShoppingOrderGoodsListAdapter(context, item.getData(), item.isIsclick()));

        helper.addOnClickListener(R.id.item_merchant_name_tv);
    }


}
