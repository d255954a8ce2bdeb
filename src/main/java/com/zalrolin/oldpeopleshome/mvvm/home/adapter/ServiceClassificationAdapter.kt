/*
 * Binds each service category to a grid cell with its image and type name, and sizes the cell so
 * three fit across the screen.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.adapter

import android.support.constraint.ConstraintLayout
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrolin.oldpeopleshome.R
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ClassificationBean
import com.zalrolin.oldpeopleshome.utils.GlideUtils

/**
 * Description:服务分类 适配器
 */
class ServiceClassificationAdapter :
    BaseQuickAdapter<ClassificationBean, BaseViewHolder?>(R.layout.service_classification_item) {
    override fun convert(helper: BaseViewHolder, item: ClassificationBean) {

        var cl_chang = helper.getView<ConstraintLayout>(R.id.cl_chang)
        var layoutParams = cl_chang.layoutParams as ConstraintLayout.LayoutParams
        // Width is the screen width minus 70dp, split three ways with integer division; for
        // example, a 1080px screen at density 3 gives (1080 - 210) / 3 = 290px.
        layoutParams.width = (ScreenUtils.getScreenWidth()-SizeUtils.dp2px(70f))/3
        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        cl_chang.layoutParams=layoutParams
        GlideUtils.loadGlideImage(
            mContext,
            item.imgurl,
            helper.getView<ImageView>(R.id.img),
            R.drawable.load_error
        )
        helper.setText(R.id.name, item.type_name)
    }

}
