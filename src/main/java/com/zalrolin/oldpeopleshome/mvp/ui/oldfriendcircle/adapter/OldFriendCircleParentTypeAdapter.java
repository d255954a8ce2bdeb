/*
 * Binds forum categories to rows of adapter_horizontal_forum, setting each category's name and
 * loading its type image through Glide with a shared placeholder.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ForumClassBean;

import java.util.List;

/**
 * 动态分类适配器
 */
public class OldFriendCircleParentTypeAdapter extends BaseQuickAdapter<ForumClassBean, BaseViewHolder> {
    /**
     * Built once in the constructor with the load_error placeholder, then applied to every
     * category image load.
     */
    RequestOptions options;
    private Context context;
    public OldFriendCircleParentTypeAdapter(Context context,@Nullable List<ForumClassBean> data) {
        super(R.layout.adapter_horizontal_forum, data);
        this.options = new RequestOptions();
        this.context = context;
        options.placeholder(R.drawable.load_error);
    }
    @Override
    protected void convert(BaseViewHolder helper, ForumClassBean item) {
        LinearLayout content_ll=helper.getView(R.id.content_ll);
        ImageView img_iv=(ImageView) helper.getView(R.id.img_iv);
        helper.setText(R.id.name_tv,item.getF_type_name());
        // The image URL comes from getType_img(); the placeholder shows until the load finishes.
        Glide.with(context).load(item.getType_img()).apply(options).into(img_iv);
    }
}
