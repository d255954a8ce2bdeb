/*
 * Binds GoodsItem rows for the goods grid: the first image with rounded corners, the subtitle, the
 * first tag, the name, the price, and an add button shown only when the item has a merchant id.
 * Clicks on that button reach the adapter's child-click listener, which ShoppingTabFragment turns
 * into an add-to-cart request.
 */
package com.zalrolin.oldpeopleshome.ui.shopping.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.GoodsItem;
import com.zalrolin.oldpeopleshome.utils.ImageLoaderUtils;
import com.zalrolin.oldpeopleshome.utils.StringUtils;
import com.zalrolin.oldpeopleshome.utils.transform.RoundedCornersTransformation;

import java.util.List;

public class ShoppingGoodsListNewAdapter extends BaseQuickAdapter<GoodsItem, BaseViewHolder> {

    private Context context;

    public ShoppingGoodsListNewAdapter(Context context,
                                       List<GoodsItem> data) {
        super(R.layout.item_shoppping_goods_new,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsItem item) {

        ImageView imageView = helper.getView(R.id.img_iv);
        // goods_img may list several comma-separated URLs; only the first is shown, with corner
        // radius 2 on all corners.
        if (!TextUtils.isEmpty(item.getGoods_img())) {
            String[] split = item.getGoods_img().split(",");
            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.load_error);
            ImageLoaderUtils.setCustomRoundImage(imageView,split[0],2, RoundedCornersTransformation.CornerType.ALL);
        } else {
            // Clearing the recycled ImageView stops a previous row's picture from staying on an
            // item that has none.
            Glide.with(imageView).clear(imageView);
        }

        helper.setText(R.id.goods_desc_tv,item.getSub_title());

        // Only the first comma-separated tag is shown.
        if(!StringUtils.isEmpty(item.getTags())){
            String[] split = item.getTags().split(",");
            helper.getView(R.id.goods_buy_count_tv).setVisibility(View.VISIBLE);
            helper.setText(R.id.goods_buy_count_tv,split[0]);
        }else{
            // INVISIBLE keeps the badge's space, so rows without tags keep the same layout.
            helper.getView(R.id.goods_buy_count_tv).setVisibility(View.INVISIBLE);
        }

        helper.setText(R.id.goods_name_tv,item.getGoods_name());

        helper.setText(R.id.price_tv,item.getGoods_price());

        if (StringUtils.isEmpty(item.getMerchant_id())) {
            helper.setVisible(R.id.add_iv,false);
        }else{
            helper.setVisible(R.id.add_iv,true);
        }

        // Registers add_iv on every bind so its clicks go to the child-click listener with this
        // row's position.
        helper.addOnClickListener(R.id.add_iv);
    }
}
