package com.zalrolin.oldpeopleshome.ui.university

import android.text.TextUtils
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrolin.oldpeopleshome.R
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.GoodsItem
import com.zalrolin.oldpeopleshome.utils.GlideUtils

/**
 * 功能描述： 圣泉大学的适配
 */
class ShenQuanUniversityAdapter :
        BaseQuickAdapter<GoodsItem, BaseViewHolder>(R.layout.item_shenquan_university) {

    override fun convert(helper: BaseViewHolder, item: GoodsItem) {
        // A null or empty goods_img loads no URL, so bg1 shows and a recycled row drops the
        // previous item's picture, even one still loading.
        if (!TextUtils.isEmpty(item.goods_img)){
            val goods_img: String = item.goods_img
            // 多张图片以逗号分隔，只显示第一张
            val ss = goods_img.split(",").toTypedArray()
            // split always yields at least one element, so ss[0] exists; for "a.jpg,b.jpg" it is
            // "a.jpg".
            GlideUtils.loadGlideImage(mContext, ss[0], helper.getView<ImageView>(R.id.img_iv), R.drawable.bg1)
        } else {
            GlideUtils.loadGlideImage(mContext, null, helper.getView<ImageView>(R.id.img_iv), R.drawable.bg1)
        }
        helper.setText(R.id.tv_title,item.goods_name)
        helper.setText(R.id.tv_price,item.goods_price)
    }
}
