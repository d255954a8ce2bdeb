/*
 * Binds one cart goods row: check icon, name, price, count, the first image with rounded corners,
 * and a horizontal strip of spec attributes. The add, subtract and check views are registered with
 * addOnClickListener. Taps on them reach the hosting screen through the adapter's child-click
 * listener, so this adapter never changes quantity or selection itself.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.NewShoppingCarSpecificationAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.CarGoodsItem;
import com.zalrolin.oldpeopleshome.utils.ImageLoaderUtils;
import com.zalrolin.oldpeopleshome.utils.RefreshUtils;
import com.zalrolin.oldpeopleshome.utils.transform.RoundedCornersTransformation;

import java.util.List;

/**
 * 确定订单
 */
public class NewShoppingCarGoodsListAdapter extends BaseQuickAdapter<CarGoodsItem, BaseViewHolder> {
    private Context context;

    public NewShoppingCarGoodsListAdapter(Context context, List<CarGoodsItem> data) {
        super(R.layout.item_shoppingcar_goods, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarGoodsItem item) {
        ImageView isCheckedIv = helper.getView(R.id.item_goods_isChecked_iv);
        RecyclerView specRecyclerView = helper.getView(R.id.rv_spec);
        if (item.isChecked()) {
            isCheckedIv.setImageResource(R.drawable.icon_check_orange);
        } else {
            isCheckedIv.setImageResource(R.drawable.icon_uncheck_orange);
        }
        ImageView itemImgIv = helper.getView(R.id.iv_good);
        helper.setText(R.id.item_goods_name_tv, item.getGoods_name());
        helper.setText(R.id.tv_price,item.getGoods_price());
        // Takes the first URL; "a.jpg,b.jpg" gives "a.jpg", a string with no comma is used whole,
        // and the image field must not be null.
        String s = item.getGoods_img().split(",")[0];
        ImageLoaderUtils.setCustomRoundImage(itemImgIv, s, 2, RoundedCornersTransformation.CornerType.ALL);

        helper.addOnClickListener(R.id.item_add_times_tv);
        helper.addOnClickListener(R.id.item_subtract_times_tv);
        helper.addOnClickListener(R.id.item_goods_isChecked_iv);
        // The "" + turns the int into text; passing a bare int would select BaseViewHolder's
        // string-resource overload.
        helper.setText(R.id.tv_good_count, "" + item.getGoods_num());

        // A new spec adapter is attached on every bind, replacing the one left by whatever item
        // the recycled row showed before.
        RefreshUtils.initList(mContext, specRecyclerView, LinearLayoutManager.HORIZONTAL);
        NewShoppingCarSpecificationAdapter newShoppingCarSpecificationAdapter = new NewShoppingCarSpecificationAdapter();
        specRecyclerView.setAdapter(newShoppingCarSpecificationAdapter);
        // setNewData swaps in this item's attribute list as the strip's content.
        newShoppingCarSpecificationAdapter.setNewData(item.getAttribute());
    }
}
