/*
 * Binds each activity item to an item_university_news row: its image with the top corners rounded
 * by 6, its name as the title, and a click hook on transmitTxt.
 */
package com.zalrolin.oldpeopleshome.ui.university

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrolin.oldpeopleshome.R
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ActivityVioceItem
import com.zalrolin.oldpeopleshome.utils.ImageLoaderUtils
import com.zalrolin.oldpeopleshome.utils.transform.RoundedCornersTransformation

/**
 * 功能描述： 大学新闻列表适配器
 *
 */
class UniversityNewsAdapter :
        BaseQuickAdapter<ActivityVioceItem, BaseViewHolder>(R.layout.item_university_news) {

    override fun convert(helper: BaseViewHolder, item: ActivityVioceItem) {
        //角度 顶部
        ImageLoaderUtils.setCustomRoundImage(helper.getView<ImageView>(R.id.newsItemImg), item.activity_img, 6, RoundedCornersTransformation.CornerType.TOP)
        helper.setText(R.id.titleTxt,item.activity_name)
        // Registering the child view lets the adapter's child-click listener tell a tap on
        // transmitTxt apart from a tap on the row.
        helper.addOnClickListener(R.id.transmitTxt)
    }
}
