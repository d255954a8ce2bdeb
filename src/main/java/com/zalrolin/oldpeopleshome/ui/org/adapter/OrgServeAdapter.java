/*
 * Binds service categories to item_org_serve cells, showing each category's name and, when its
 * image URL is non-empty, loading that image into the cell's icon.
 */
package com.zalrolin.oldpeopleshome.ui.org.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ClassificationBean;
import com.zalrolin.oldpeopleshome.utils.ImageLoaderUtils;

public class OrgServeAdapter extends BaseQuickAdapter<ClassificationBean, BaseViewHolder> {

    public OrgServeAdapter() {
        super(R.layout.item_org_serve);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassificationBean item) {
        helper.setText(R.id.org_serve_name_tv,item.getType_name());
        // TextUtils.isEmpty treats null and "" alike, so either one skips the image load.
        if(!TextUtils.isEmpty(item.getImgurl())){
            ImageLoaderUtils.displayImage(item.getImgurl(), (ImageView) helper.getView(R.id.org_serve_iv));
        }
    }
}
