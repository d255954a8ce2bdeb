/*
 * Binds each comment to a row that shows the author's avatar, username and comment text.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrolin.oldpeopleshome.R
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.CommentListBean
import com.zalrolin.oldpeopleshome.utils.GlideUtils

class CommentAdapter : BaseQuickAdapter<CommentListBean?, BaseViewHolder?>(R.layout.comment_item) {
    override fun convert(helper: BaseViewHolder, item: CommentListBean) {
        GlideUtils.loadGlideImage(mContext, item.user.avatar, helper.getView<ImageView>(R.id.comment_img), R.drawable.icon_default_avatar)
        helper.setText(R.id.comment_name, item.user.username)
        helper.setText(R.id.comment_content, item.content)
        // cl_shenghe is shown for every status other than 1 and hidden when the status equals 1.
        helper.setVisible(R.id.cl_shenghe,item.status !=1)

    }

}
