/*
 * Binds each tag to a row that shows its name and an image chosen by isSelected, and sizes the
 * image from the screen width.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.adapter

import android.support.constraint.ConstraintLayout
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrolin.oldpeopleshome.R
import com.zalrolin.oldpeopleshome.ui.service.bean.NursingTagsBean
import com.zalrolin.oldpeopleshome.utils.GlideUtils

/**
 * 您的护理服务标签Adapter
 */
class ChooseNursingTagAdapter : BaseQuickAdapter<NursingTagsBean?, BaseViewHolder?>(R.layout.choose_nursing_tag_item) {
    override fun convert(helper: BaseViewHolder, item: NursingTagsBean) {
        val img = helper.getView<ImageView>(R.id.tag_img)
        val tv_name =helper.getView<TextView>(R.id.tag_name)
        tv_name.text= item.label_name
        // Selected tags get white text and the nursing_tag_yes image. Unselected tags get
        // color_d7ac62 text and nursing_tag_no.
        if(item.isSelected){
            tv_name.setTextColor(mContext.resources.getColor(R.color.white))
            GlideUtils.loadGlideImage(mContext,R.mipmap.nursing_tag_yes,img)
        }else{
            GlideUtils.loadGlideImage(mContext,R.mipmap.nursing_tag_no,img)
            tv_name.setTextColor(mContext.resources.getColor(R.color.color_d7ac62))
        }
        //动态设置item图片的大小
        var layoutParams:ConstraintLayout.LayoutParams=img.layoutParams as ConstraintLayout.LayoutParams
        // The width is the screen width minus 70dp, divided by 4 with integer division. For
        // example, 1080 px minus 210 px gives 870, and 870 / 4 = 217.
        layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(70f))/4
        // The height is the width scaled by 36/76. It is evaluated left to right as ints: 217 * 36
        // = 7812, and 7812 / 76 = 102.
        layoutParams.height= (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(70f))/4* 36/76
        img.layoutParams =layoutParams
    }
}
