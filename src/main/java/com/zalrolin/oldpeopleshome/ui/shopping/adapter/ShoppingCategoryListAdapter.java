/*
 * Fills each category cell with the type name and an icon. type_id -1 and -2 get the local
 * shopping_more_icon and shopping_pack_up_icon images, and any other id loads the item's picurl
 * through ImageLoaderUtils.
 */
package com.zalrolin.oldpeopleshome.ui.shopping.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.GoodsTypeItem;
import com.zalrolin.oldpeopleshome.utils.ImageLoaderUtils;

public class ShoppingCategoryListAdapter extends BaseQuickAdapter<GoodsTypeItem, BaseViewHolder> {

    public ShoppingCategoryListAdapter() {
        super(R.layout.item_shoppping_category);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsTypeItem item) {
        helper.setText(R.id.category_tv,item.getType_name());
        // The id checks run before the URL load, so these two ids never use picurl.
        if(item.getType_id() == -1){
            ImageLoaderUtils.displayImage(R.mipmap.shopping_more_icon, (ImageView) helper.getView(R.id.category_iv));
        }else if(item.getType_id() == -2){
            ImageLoaderUtils.displayImage(R.mipmap.shopping_pack_up_icon, (ImageView) helper.getView(R.id.category_iv));
        }else{
            ImageLoaderUtils.displayImage(item.getPicurl(), (ImageView) helper.getView(R.id.category_iv));
        }
    }
}
