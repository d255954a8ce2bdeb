/*
 * Binds one shopping cart goods row: check icon, name, attributes joined by semicolons, price, the
 * first image loaded by Glide, and the quantity. The check, subtract and add views are registered
 * with addOnClickListener. Taps on them reach the host through the adapter's child-click listener,
 * so this adapter never changes selection or quantity itself.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.CarGoodsItem;

import java.util.List;

/**
 * 商品信息展示
 */

public class ShoppingCarGoodsListAdapter extends BaseQuickAdapter<CarGoodsItem, BaseViewHolder> {
    private Context context;
    boolean isSearch;
    public ShoppingCarGoodsListAdapter(Context context, List<CarGoodsItem> data) {
        super(R.layout.item_shoppingcar_goods_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarGoodsItem item) {
        ImageView isCheckedIv = helper.getView(R.id.item_goods_isChecked_iv);
        if (item.isChecked()) {
            isCheckedIv.setImageResource(R.drawable.icon_select);
        } else {
            isCheckedIv.setImageResource(R.drawable.icon_select_no);
        }
        ImageView itemImgIv = helper.getView(R.id.item_img_iv);
        helper.setText(R.id.item_goods_name_tv, item.getGoods_name());
        // Attributes ["Red","XL"] build "Red;XL;", and the trailing ";" is cut to give "Red;XL";
        // an empty list sets "". When attributes are null, the text keeps its previous value.
        if(item.getAttribute()!=null) {
            String attribute = "";
            for (int i = 0; i < item.getAttribute().size(); i++) {
                attribute += item.getAttribute().get(i).getAttribute_name()+";";
            }
            if (!TextUtils.isEmpty(attribute)) {
                helper.setText(R.id.item_attribute_tv, attribute.substring(0, attribute.length() - 1));
            }else{
                helper.setText(R.id.item_attribute_tv, "");
            }
        }
        helper.setText(R.id.item_price_tv , item.getGoods_price());
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.load_error);
        // Loads only the first comma-separated URL and shows load_error as the placeholder while
        // loading; the Glide request follows the given context's lifecycle.
        Glide.with(context).load(item.getGoods_img().split(",")[0]).apply(requestOptions).into(itemImgIv);
        helper.addOnClickListener(R.id.item_goods_isChecked_iv);
        helper.addOnClickListener(R.id.item_subtract_times_tv);
        helper.addOnClickListener(R.id.item_add_times_tv);
        // The "" + makes the int into text, because BaseViewHolder.setText with an int would look
        // it up as a string resource id.
        helper.setText(R.id.dialog_times_tv,""+item.getGoods_num());

    }
}
