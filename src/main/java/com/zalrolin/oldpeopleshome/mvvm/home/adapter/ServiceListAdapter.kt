/*
 * Binds each service to a two-column card, sizing its image from the screen width and showing the
 * first image of the service's comma-separated image list next to its name.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.adapter

import android.support.constraint.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ruffian.library.widget.RImageView
import com.zalrolin.oldpeopleshome.R
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.ServiseItem
import com.zalrolin.oldpeopleshome.utils.GlideUtils

/**
 * Description:服务列表 适配器
 */
class ServiceListAdapter :
    BaseQuickAdapter<ServiseItem, BaseViewHolder?>(R.layout.service_list_item) {
    override fun convert(helper: BaseViewHolder, item: ServiseItem) {
        val rImageView = helper.getView<RImageView>(R.id.server_img)
        var layoutParams = rImageView.layoutParams as ConstraintLayout.LayoutParams
        // Width is half of the screen width minus 53dp, and height keeps a 106:152 ratio. For
        // example, a 1080px screen at density 3 gives (1080 - 159) / 2 = 460px wide and 460 * 106
        // / 152 = 320px high, both rounded down.
        layoutParams.width = (ScreenUtils.getScreenWidth()-SizeUtils.dp2px(53f))/2
        layoutParams.height = (ScreenUtils.getScreenWidth()-SizeUtils.dp2px(53f))/2*106/152
        rImageView.layoutParams=layoutParams
        // sever_img must be non-null, or this throws. A string with no comma gives a one-element
        // list, so split[0] always exists.
        var sever_img: String = item.sever_img!!
        val split: List<String> = sever_img.split(",")
        GlideUtils.loadGlideImage(
            mContext,
            split[0],
            rImageView,
            R.drawable.load_error
        )
        helper.setText(R.id.server_name, item.sever_name)
    }

}
