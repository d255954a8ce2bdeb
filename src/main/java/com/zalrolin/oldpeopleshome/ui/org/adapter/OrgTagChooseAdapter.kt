/*
 * Shows HotLabelBean labels as a single-choice set of tags. choosePosition holds the selected
 * adapter position and starts at -1, so nothing is selected at first. A tap on a tag stores its
 * position and rebinds every row so the old and new tags restyle. It then reports the chosen bean
 * through the optional OnTagChooseCallback, which is skipped while unset.
 */
package com.zalrolin.oldpeopleshome.ui.org.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrolin.oldpeopleshome.R
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.HotLabelBean

class OrgTagChooseAdapter : BaseQuickAdapter<HotLabelBean, BaseViewHolder>(R.layout.item_org_tag) {
    override fun convert(helper: BaseViewHolder, item: HotLabelBean) {
       helper.setText(R.id.tag_tv,item.label_name)
        helper.getView<TextView>(R.id.tag_tv).setOnClickListener{
            // Tapping the tag that is already selected returns early, so the callback fires only
            // when the choice changes.
            if (choosePosition == helper.adapterPosition)
                return@setOnClickListener
            choosePosition = helper.adapterPosition
            notifyDataSetChanged()
            onTagChooseCallback?.apply {
                onTagChoose(data[choosePosition])
            }
        }
        // Styling runs on every bind, so a recycled view always reflects the current
        // choosePosition rather than its previous row.
        if (choosePosition == helper.adapterPosition) {
            helper.setTextColor(R.id.tag_tv, helper.itemView.context.resources.getColor(R.color.white))
            helper.setBackgroundRes(R.id.tag_tv, R.mipmap.checked)
        } else {
            helper.setTextColor(R.id.tag_tv, Color.parseColor("#D7AC62"))
            helper.setBackgroundRes(R.id.tag_tv, R.mipmap.normal)
        }
    }
    private var onTagChooseCallback: OnTagChooseCallback? = null

    fun setOnTagChooseCallback(callback: OnTagChooseCallback) {
        this.onTagChooseCallback = callback
    }

    private var choosePosition: Int = -1

    interface OnTagChooseCallback {
        fun onTagChoose(tag: HotLabelBean)
    }
}
