/*
 * Binds each organization to a row that shows its first image, its name, a distance text joined to
 * the address, and a star rating taken from its grade.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.RatingBar

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrolin.oldpeopleshome.R
import com.zalrolin.oldpeopleshome.ui.service.bean.ServiceOrganizationListBean
import com.zalrolin.oldpeopleshome.utils.GlideUtils
import com.zalrolin.oldpeopleshome.utils.Utils

class  ChooseNursingHomeAdapter : BaseQuickAdapter<ServiceOrganizationListBean?, BaseViewHolder?>(
        R.layout.choose_nursing_home_item) {
    override fun convert(helper: BaseViewHolder, item: ServiceOrganizationListBean) {
        // The image is loaded only when hos_img is not empty. Only the part before the first comma
        // is used.
        if(!TextUtils.isEmpty(item.hos_img)){
            GlideUtils.loadGlideImage(mContext,  item.hos_img.split(",")[0], helper.getView<ImageView?>(R.id.img_jigou), R.drawable.load_error)
        }

        helper.setText(R.id.name_jigou,item.hos_name)
                .setText(R.id.address_jigou,Utils.Conversion_distance(item.meter)+"　"+item.hos_address)
        // The grade is rounded up and then halved. For example, "7.2" becomes 8, which gives a
        // rating of 4.0.
        val star = Math.ceil(item.grade.toFloat().toDouble())
        helper.getView<RatingBar>(R.id.item_allappraise_ratingbar).rating = (star / 2).toFloat()
    }

}
