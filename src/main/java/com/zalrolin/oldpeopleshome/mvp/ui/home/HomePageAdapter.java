/*
 * Fills each row of item_homepage_listview_layout with one RecommendItem's image, loaded by Glide
 * from the item's image address into the row's ImageView. No text is bound.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.RecommendItem;

import java.util.List;

public class HomePageAdapter extends BaseQuickAdapter<RecommendItem,BaseViewHolder> {
    private Context context;

    public HomePageAdapter(Context context, List<RecommendItem> data) {
        super(R.layout.item_homepage_listview_layout, data);
        // This context is kept only for Glide.with in convert.
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendItem item) {
        ImageView imageView= (ImageView) helper.getView(R.id.img_iv);
        RequestOptions options=new RequestOptions();
        options.placeholder(R.drawable.pic_no_pictures_available_1);
        // The placeholder drawable shows until the image loads. The load is tied to the context
        // given at construction.
        Glide.with(context).load(item.getRecommend_img()).apply(options).into(imageView);
    }
}
