/*
 * Loads each string of the data list as an image into support_img_iv with Glide, one item per row.
 * The layout given to the constructor must contain that view, or getView returns null and the cast
 * fails.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;

import java.util.List;

/**
 * 房间配套设施图标（横向）
 */
public class SupportImgsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The caller chooses the row layout instead of the adapter fixing one.
     */
    public SupportImgsAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.support_img_iv));
    }
}
