/*
 * Binds string items to the evaluate-image layout; at every position it shows the image-count area
 * and hides the image area, and it does not use the item string.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;

import java.util.List;

/**
 * 选择照片显示
 */

public class SelectImgListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    boolean isSearch;
    public SelectImgListAdapter(Context context, List<String> data) {
        super(R.layout.item_evaleateimg_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RelativeLayout layout = helper.getView(R.id.show_imgnum_rl);
        RelativeLayout layout2 = helper.getView(R.id.show_img_rl);
        if (helper.getLayoutPosition() == 1) {
            layout.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.GONE);
        }else {
            layout.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.GONE);

        }

    }
}
