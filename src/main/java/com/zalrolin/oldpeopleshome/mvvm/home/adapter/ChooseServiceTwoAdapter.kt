/*
 * Binds each organization to a row that shows its first image, name, address, grade label and a
 * star rating derived from the grade.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.adapter

import android.widget.ImageView
import android.widget.RatingBar

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrolin.oldpeopleshome.R
import com.zalrolin.oldpeopleshome.ui.service.bean.ServiceOrganizationListBean
import com.zalrolin.oldpeopleshome.utils.GlideUtils

class  ChooseServiceTwoAdapter : BaseQuickAdapter<ServiceOrganizationListBean?, BaseViewHolder?>(
        R.layout.choose_service_two_item) {
    override fun convert(helper: BaseViewHolder, item: ServiceOrganizationListBean) {
        GlideUtils.loadGlideImage(mContext,  item.hos_img.split(",")[0], helper.getView<ImageView?>(R.id.img_jigou), R.drawable.load_error)
        helper.setText(R.id.name_jigou,item.hos_name)
                .setText(R.id.address_content_jigou,item.hos_address)
                .setText(R.id.tv_pinglun,item.grade_label)

        // The grade is rounded up and halved. For example, "9.1" becomes 10, which gives a rating
        // of 5.0.
        val star = Math.ceil(item.grade.toFloat().toDouble())
        helper.getView<RatingBar>(R.id.item_allappraise_ratingbar).rating = (star / 2).toFloat()
    }

}
