/*
 * Binds each OrgLifeBean to an item_org_life row. The title goes into a text view, and the image
 * URL is handed to ImageLoaderUtils with a corner setting of 6 and CornerType.TOP.
 */
package com.zalrolin.oldpeopleshome.ui.org.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrolin.oldpeopleshome.R
import com.zalrolin.oldpeopleshome.ui.org.bean.OrgLifeBean
import com.zalrolin.oldpeopleshome.utils.ImageLoaderUtils
import com.zalrolin.oldpeopleshome.utils.transform.RoundedCornersTransformation

class OrgLifeAdapter : BaseQuickAdapter<OrgLifeBean, BaseViewHolder>(R.layout.item_org_life) {
    override fun convert(helper: BaseViewHolder, item: OrgLifeBean) {
        helper.setText(R.id.title_tv, item.title)
        // The image load runs on every bind, so a recycled row always gets the image of its
        // current item.
        ImageLoaderUtils.setCustomRoundImage(
            helper.getView<ImageView>(R.id.pic_iv),
            item.imgurl,
            6,
            RoundedCornersTransformation.CornerType.TOP
        )
    }
}
