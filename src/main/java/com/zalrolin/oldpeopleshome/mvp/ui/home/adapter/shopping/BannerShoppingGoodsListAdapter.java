/*
 * Renders goods rows opened from a banner, with the first image of each item's image list, its
 * name and its price. Rows without an image clear the picture instead of showing stale content.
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
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.GoodsItem;

import java.util.List;

/**
 * 轮播图进入的商品列表
 */
public class BannerShoppingGoodsListAdapter extends BaseQuickAdapter<GoodsItem, BaseViewHolder> {

    private Context context;
    boolean isSearch;

    public BannerShoppingGoodsListAdapter(Context context, List<GoodsItem> list) {
        super(R.layout.item_banner_shoppping_goods, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsItem item) {
        ImageView itemImgIv = helper.getView(R.id.img_iv);
        // goods_img holds comma-separated image addresses, and only the first one is loaded. A
        // null or empty value clears the image view, so a recycled row drops the previous picture.
        if (!TextUtils.isEmpty(item.getGoods_img())) {
            // For example, "a.jpg,b.jpg" splits into two parts and only "a.jpg" is loaded. A value
            // with no comma gives a single-element array, so index 0 always exists.
            String[] split = item.getGoods_img().split(",");
            RequestOptions options = new RequestOptions();
            // The placeholder stays in the view until the first image finishes loading.
            options.placeholder(R.drawable.load_error);
            Glide.with(context).load(split[0]).apply(options).into(itemImgIv);
        } else {
            Glide.with(context).clear(itemImgIv);
        }
        helper.setText(R.id.goods_name_tv, item.getGoods_name());
        // goods_price is set as text exactly as it arrives, with no currency or number formatting.
        helper.setText(R.id.price_tv, item.getGoods_price());
    }
}
