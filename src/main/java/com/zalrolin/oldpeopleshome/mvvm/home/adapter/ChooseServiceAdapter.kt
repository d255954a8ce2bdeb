/*
 * Binds each organization to a selectable row that shows its first image, name, distance, address
 * and price, plus a selection icon chosen by isSelect.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrolin.oldpeopleshome.R
import com.zalrolin.oldpeopleshome.ui.service.bean.ServiceOrganizationListBean
import com.zalrolin.oldpeopleshome.utils.GlideUtils
import com.zalrolin.oldpeopleshome.utils.Utils

class  ChooseServiceAdapter : BaseQuickAdapter<ServiceOrganizationListBean?, BaseViewHolder?>(
        R.layout.choose_service_item) {
    override fun convert(helper: BaseViewHolder, item: ServiceOrganizationListBean) {
        // hos_img is split without an empty check, and only the first comma-separated entry is
        // loaded.
        GlideUtils.loadGlideImage(mContext,  item.hos_img.split(",")[0], helper.getView<ImageView?>(R.id.img_jigou), R.drawable.load_error)

        helper.setText(R.id.name_jigou,item.hos_name)
                .setText(R.id.address_jigou,Utils.Conversion_distance(item.meter))
                .setText(R.id.address_content_jigou,item.hos_address)
                .setText(R.id.price_jigou,"¥"+item.sever_money)
                .addOnClickListener(R.id.img_selected)

        // The icon is redrawn on every bind from isSelect, so flipping the flag and refreshing the
        // row updates the icon.
        GlideUtils.loadGlideImage(mContext, if(item.isSelect) R.mipmap.yes_hava_jigou else R.mipmap.no_hava_jigou ,helper.getView<ImageView>(R.id.img_selected))
    }
}
