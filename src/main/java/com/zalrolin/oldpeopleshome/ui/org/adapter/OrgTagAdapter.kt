/*
 * Shows each string of the list as one item_org_tag row by writing it into the row's tag_tv text
 * view.
 */
package com.zalrolin.oldpeopleshome.ui.org.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrolin.oldpeopleshome.R

/** 机构标签（只展示） */
class OrgTagAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_org_tag) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tag_tv, item)
    }
}
