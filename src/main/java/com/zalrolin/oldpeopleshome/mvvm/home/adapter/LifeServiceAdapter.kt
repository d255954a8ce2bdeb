/*
 * Binds service items to rows that show an image, a title and up to two tag labels. The context it
 * keeps is used only for image loading.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrolin.oldpeopleshome.R
import com.zalrolin.oldpeopleshome.mvvm.home.model.ServiceItem

/**
 * 生活服务项目列表
 */
class LifeServiceAdapter(context: Context, datas: MutableList<ServiceItem>) : BaseQuickAdapter<ServiceItem, BaseViewHolder>(R.layout.life_service_item, datas) {
    /**
     * This is assigned in init from the constructor argument and passed to Glide.with on each
     * bind.
     */
    var context: Context

    override fun convert(helper: BaseViewHolder, item: ServiceItem) {

        val img=helper.getView<ImageView>(R.id.item_img)
        if (img != null) {
            // The URL is trimmed before loading, so surrounding whitespace in imgurl does not
            // reach Glide.
            Glide.with(context).load(item.imgurl.trim()).into(img)
        }
        helper.setText(R.id.title_txt,item.title)

        // The tag count is capped at 2 because only two labels exist. For example, tags a, b and c
        // show only a and b.
        var size = if(item.tags.size>2) 2 else item.tags.size
        // Both labels are hidden first so a recycled row keeps no stale tags. An empty tag list
        // leaves both labels hidden.
        helper.getView<TextView>(R.id.label1).visibility=View.GONE
        helper.getView<TextView>(R.id.label2).visibility=View.GONE
        for (index in 0 until size){
            if(index==0){
                val tagtxt = helper.getView<TextView>(R.id.label1)
                tagtxt?.text=item.tags[index]
                tagtxt.visibility=View.VISIBLE
            }else if(index==1){
                val tagtxt = helper.getView<TextView>(R.id.label2)
                tagtxt?.text=item.tags[index]
                tagtxt.visibility=View.VISIBLE
            }
        }
    }


    init {
        this.context = context
    }
}
