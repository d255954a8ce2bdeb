/*
 * Shows a grid or list of comment images. Each string item is an image address that Glide loads
 * into the row's image view, with a placeholder shown while it loads.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;

import java.util.List;

/**
 * 点评图片
 */
public class CommentImgsListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    boolean isSearch;

    public CommentImgsListAdapter(Context context, List<String> list) {
        super(R.layout.item_comment_img_layout, list);
        this.context = context;
    }

    private boolean isfist = true;

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView itemImgIv = helper.getView(R.id.item_img_iv);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.load_error);
        // The item string is passed straight to Glide, and each bind starts a new load that
        // replaces whatever the recycled view was showing.
        Glide.with(context).load(item).apply(options).into(itemImgIv);
    }
}
