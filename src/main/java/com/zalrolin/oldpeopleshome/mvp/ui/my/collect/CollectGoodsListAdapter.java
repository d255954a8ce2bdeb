/*
 * Binds each collected GoodsItem to a row showing its name, price, merchant name, first goods
 * image and merchant avatar, loading images with Glide through the context passed at construction.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.collect;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping.ShoppingCarGoodsListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.GoodsItem;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.util.List;

public class CollectGoodsListAdapter extends BaseQuickAdapter<GoodsItem, BaseViewHolder> {

    boolean isSearch;
    private Context context;
    ShoppingCarGoodsListAdapter adapter;
    public CollectGoodsListAdapter(Context con, List<GoodsItem> data) {
        super(R.layout.item_collect_goods_layout, data);
        this.context=con;
    }

    @Override
    protected void convert(final BaseViewHolder helper, GoodsItem item) {

        ImageView goodsImg = helper.getView(R.id.img_iv);
        CircleImageView merchantImg = helper.getView(R.id.headImg_civ);

        helper.setText(R.id.title_tv, item.getGoods_name());
        helper.setText(R.id.item_oldhos_price_tv, item.getGoods_price());
        helper.setText(R.id.name_tv, item.getMerchant_name());



        RequestOptions options = new RequestOptions();
        // The same placeholder is applied to both the goods image and the merchant avatar.
        options.placeholder(R.drawable.load_error);
        // goods_img may hold several comma-separated URLs; only the first is shown. A null or
        // empty value clears the image instead.
        if (!TextUtils.isEmpty(item.getGoods_img())) {
            String[] imgurl = item.getGoods_img().split(",");
            Glide.with(context).load(imgurl[0]).apply(options).into(goodsImg);
        } else {
            // Clearing matters because rows are recycled: without it a reused row would keep the
            // previous item's picture.
            Glide.with(context).clear(goodsImg);
        }
        // Unlike the goods image, the merchant URL is passed straight to Glide with no split or
        // empty check.
        Glide.with(context).load(item.getMerchant_img()).apply(options).into(merchantImg);
        // Registers Merchant_ll for child clicks, so taps there go to the adapter's child-click
        // listener rather than the row click.
        helper.addOnClickListener(R.id.Merchant_ll);

    }
}
