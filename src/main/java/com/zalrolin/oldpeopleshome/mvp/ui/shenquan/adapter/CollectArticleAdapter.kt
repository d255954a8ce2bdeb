/*
 * Binds each collected item to a row that shows its image, name, type name and start date, and
 * adjusts a connector line's top and bottom pieces by the row's position in the data.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter

import android.widget.ImageView

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrolin.oldpeopleshome.R
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.CollectArticleBean
import com.zalrolin.oldpeopleshome.utils.GlideUtils

class CollectArticleAdapter : BaseQuickAdapter<CollectArticleBean?, BaseViewHolder?>(R.layout.collect_article_item) {
    override fun convert(helper: BaseViewHolder, item: CollectArticleBean) {
        GlideUtils.loadGlideImage(mContext, item.activity.activity_img
                , helper.getView<ImageView?>(R.id.article_img), R.drawable.load_error)
        helper.setText(R.id.article_name, item.activity.activity_name)
        helper.setText(R.id.article_content, item.activity.type_name)
        // start_time is multiplied by 1000 before formatting because millis2String expects
        // milliseconds.
        helper.setText(R.id.article_time, TimeUtils.millis2String(item.activity.start_time*1000,"yyyy-MM-dd"))

        // Header rows are subtracted so the first data row is 0. For example, with one header,
        // adapter position 1 gives 0.
        var itemPosition = helper.adapterPosition-headerLayoutCount
        if (itemPosition == 0) {
            //重置第一个view，防止重用的时候view没有改变成需要的布局
            helper.setVisible(R.id.iv_top, true)
        } else {
            // Recycled views may come from the first row, so the top piece must be hidden
            // explicitly here.
            helper.setVisible(R.id.iv_top, false)
        }
        // Reset to visible first because a recycled view may come from the last row, where it was
        // hidden. With a single item, that row shows both the top and bottom pieces and hides the
        // centre.
        helper.setVisible(R.id.view_center, true)
        //绘制底部的竖线
        if (itemPosition == data.size - 1) {
            //重置最后一个view，防止重用的时候view没有改变成需要的布局
            helper.setVisible(R.id.iv_bottom, true)
            helper.setVisible(R.id.view_center, false)
        } else {
            helper.setVisible(R.id.iv_bottom, false)
        }
    }

}
