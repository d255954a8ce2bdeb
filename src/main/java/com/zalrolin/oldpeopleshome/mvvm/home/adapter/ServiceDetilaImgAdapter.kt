/*
 * Loads each image URL string into a row's image view through GlideUtils, and shows load_error if
 * loading fails.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrolin.oldpeopleshome.R
import com.zalrolin.oldpeopleshome.utils.GlideUtils

/**
 * Description:服务详情图片 适配器
 */
class ServiceDetilaImgAdapter :
    BaseQuickAdapter<String, BaseViewHolder?>(R.layout.service_detila_img_item) {
    override fun convert(helper: BaseViewHolder, item: String) {
        GlideUtils.loadGlideImage(
            mContext,
            item,
            helper.getView<ImageView>(R.id.img),
            R.drawable.load_error
        )
    }

}
