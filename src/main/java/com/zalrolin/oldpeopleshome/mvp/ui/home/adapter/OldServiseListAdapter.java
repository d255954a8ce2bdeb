/*
 * Binds OldServiseCategoryItem rows by loading each ad_img into a background image with Glide. The
 * image is center-cropped and rounded, with a load_error placeholder shown while it loads.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise.bean.OldServiseCategoryItem;
import com.zalrolin.oldpeopleshome.utils.GlideRoundTransform;

import java.util.List;

public class OldServiseListAdapter extends BaseQuickAdapter<OldServiseCategoryItem, BaseViewHolder> {

    private Context context;

    public OldServiseListAdapter(Context context, List<OldServiseCategoryItem> list) {
        super(R.layout.item_old_servise_layout, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OldServiseCategoryItem item) {
        ImageView iv = (ImageView) helper.getView(R.id.bg_img_iv);
        TextView name = (TextView) helper.getView(R.id.name_tv);

        // Options are built fresh for each bind in this order: placeholder, center crop, then a
        // GlideRoundTransform with the value 10. Loading uses mContext, the context the library
        // adapter keeps.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.load_error);
        options.centerCrop();
        options.transform(new GlideRoundTransform(mContext, 10));

        Glide.with(mContext).load(item.getAd_img()).apply(options).into(iv);

    }
}
