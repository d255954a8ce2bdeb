/*
 * Binds each ZalroLinBtn to a row of item_head_comminity_layout. It loads type_img into a round
 * image view with Glide and puts type_name in a text view, using one placeholder setup shared by
 * all rows.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ZalroLinBtn;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.util.List;

public class CommunityHeadBottonTypeAdapter extends BaseQuickAdapter<ZalroLinBtn, BaseViewHolder> {

    private Context context;
    /**
     * Built once and reused by every convert call; the constructor adds the load_error placeholder
     * before any row is bound.
     */
    RequestOptions options = new RequestOptions();
    public CommunityHeadBottonTypeAdapter(Context context, List<ZalroLinBtn> list) {
        super(R.layout.item_head_comminity_layout, list);
        this.context = context;
        options.placeholder(R.drawable.load_error);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZalroLinBtn item) {

        CircleImageView imageView = helper.getView(R.id.image_iv);
        Glide.with(context).load(item.getType_img()).apply(options).into(imageView);
        helper.setText(R.id.name_tv,item.getType_name());
    }
}
