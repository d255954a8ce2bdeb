/*
 * Binds goods items into cells that show the first picture, the name and the price. A right-side
 * divider is hidden at odd adapter positions and shown at even ones.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping;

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

import java.util.List;

public class ShoppingGoodsListAdapter extends BaseQuickAdapter<GoodsItem, BaseViewHolder> {

    private Context context;

    public ShoppingGoodsListAdapter(Context context, List<GoodsItem> data) {
        super(R.layout.item_shoppping_goods, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsItem item) {
        View rihgtView = helper.getView(R.id.rihgt_line);
        ImageView imageView = helper.getView(R.id.img_iv);
        // Positions 0, 2 and 4 show the divider, and 1 and 3 hide it. Both branches set visibility
        // so that a recycled cell is reset.
        if (helper.getAdapterPosition() % 2 == 1) {
            rihgtView.setVisibility(View.GONE);
        } else {
            rihgtView.setVisibility(View.VISIBLE);
        }
        // goods_img may hold several comma-separated URLs, and only the first is loaded. When the
        // field is empty, the row's image is cleared, so a recycled row drops the previous picture.
        if(!TextUtils.isEmpty(item.getGoods_img())) {
            String[] goods_img=item.getGoods_img().split(",");
            RequestOptions options = new RequestOptions();
            // The load_error drawable stays in place while the picture loads.
            options.placeholder(R.drawable.load_error);
            Glide.with(context).load(goods_img[0]).apply(options).into(imageView);
        } else {
            Glide.with(context).clear(imageView);
        }
        //商品名字
        helper.setText(R.id.goods_name_tv, item.getGoods_name());
        //商品价格
        helper.setText(R.id.price_tv, item.getGoods_price());
    }
}
