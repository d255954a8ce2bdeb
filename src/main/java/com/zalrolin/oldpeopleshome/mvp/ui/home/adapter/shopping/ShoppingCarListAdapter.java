/*
 * Binds each cart group, one merchant's goods, into a row with a store check image, the merchant
 * name and a nested vertical goods list built by NewShoppingCarGoodsListAdapter. Clicks on the
 * store check image and the merchant name go to this adapter's own item-child click listener.
 * Clicks on a goods check image, plus button or minus button inside the nested list are passed to
 * SelectChildOnClick with the group's adapter position and the goods position. Those nested clicks
 * are reported only once setmSelectChildOnClick has supplied a callback; while it is null they are
 * dropped.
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

import java.util.List;

public class ShoppingCarListAdapter extends BaseQuickAdapter<ShoppingCarItem, BaseViewHolder> {
    boolean isSearch;
    private Context context;
    /**
     * Receives the nested goods clicks; when null, those clicks are ignored.
     */
    SelectChildOnClick mSelectChildOnClick;
    public ShoppingCarListAdapter(Context context, List<ShoppingCarItem> data) {
        super(R.layout.item_shoppingcar_layout, data);
        this.context = context;
    }

    public SelectChildOnClick getmSelectChildOnClick() {
        return mSelectChildOnClick;
    }

    public void setmSelectChildOnClick(SelectChildOnClick mSelectChildOnClick) {
        this.mSelectChildOnClick = mSelectChildOnClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCarItem item) {
        ImageView item_isChecked_store_iv = helper.getView(R.id.item_isChecked_store_iv);
        // Both branches set an image, so a recycled row never keeps the check state of the group
        // it showed before.
        if (item.isChecked()) {
            item_isChecked_store_iv.setImageResource(R.drawable.icon_select);
        } else {
            item_isChecked_store_iv.setImageResource(R.drawable.icon_select_no);
        }
        // A new layout manager and nested adapter are built on every bind, so the inner list
        // always shows this item's getData() and not the goods of the row's previous group.
        RecyclerView mRecyclerView = helper.getView(R.id.item_mRecyclerView);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        NewShoppingCarGoodsListAdapter adapter = new NewShoppingCarGoodsListAdapter(context, item.getData());
        mRecyclerView.setAdapter(adapter);
        //商家名
        helper.setText(R.id.item_merchant_name_tv, item.getMerchant_name());
        //店铺选
        helper.addOnClickListener(R.id.item_isChecked_store_iv);
        helper.addOnClickListener(R.id.item_merchant_name_tv);
        // The listener is attached to the nested adapter, so the position it receives is the goods
        // index in item.getData(), not a row of this adapter.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_goods_isChecked_iv:
                        if (mSelectChildOnClick != null) {
                            // helper.getAdapterPosition() is read at click time, so it gives the
                            // group's current position even if rows above it changed after
                            // binding.
                            mSelectChildOnClick.selectChildOnClick(helper.getAdapterPosition(), position);
                        }
                        break;
                    case R.id.item_add_times_tv:
                        if (mSelectChildOnClick != null) {
                            mSelectChildOnClick.addGoodsTimesOnClick(helper.getAdapterPosition(), position);
                        }
                        break;
                    case R.id.item_subtract_times_tv:
                        if (mSelectChildOnClick != null) {
                            mSelectChildOnClick.subtractGoodsTimesOnClick(helper.getAdapterPosition(), position);
                        }
                        break;
                }
            }
        });

    }


    /**
     * In every method, groupItem is the position in this adapter and childItem is the position in
     * that group's nested goods list.
     */
    public interface SelectChildOnClick {
        void addGoodsTimesOnClick(int groupItem, int childItem);

        void subtractGoodsTimesOnClick(int groupItem, int childItem);

        void selectChildOnClick(int groupItem, int childItem);
    }
}
