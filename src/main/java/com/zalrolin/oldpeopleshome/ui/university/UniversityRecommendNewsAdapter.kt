/*
 * Fills the same item_university_news row as the news list, but from a StudentMienItem: its img
 * with the top corners rounded by 6, and its title.
 */
package com.zalrolin.oldpeopleshome.ui.university

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrolin.oldpeopleshome.R
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.StudentMienItem
import com.zalrolin.oldpeopleshome.utils.ImageLoaderUtils
import com.zalrolin.oldpeopleshome.utils.transform.RoundedCornersTransformation

/**
 * 功能描述： 大学推荐新闻列表适配器
 *
 */
class UniversityRecommendNewsAdapter :
        BaseQuickAdapter<StudentMienItem, BaseViewHolder>(R.layout.item_university_news) {

    override fun convert(helper: BaseViewHolder, item: StudentMienItem) {
        //角度 顶部
        ImageLoaderUtils.setCustomRoundImage(helper.getView<ImageView>(R.id.newsItemImg), item.img, 6, RoundedCornersTransformation.CornerType.TOP)
        helper.setText(R.id.titleTxt,item.title)
        // Registering the child view lets the adapter's child-click listener tell a tap on
        // transmitTxt apart from a tap on the row.
        helper.addOnClickListener(R.id.transmitTxt)
    }
}
