/*
 * Binds each recommended article to a row: its image loads through GlideUtils, with load_error as
 * the fallback drawable, and its name and intro fill the two text views.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrolin.oldpeopleshome.R
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.RecommendedArticlesBean
import com.zalrolin.oldpeopleshome.utils.GlideUtils

/**
 * Description:文章推荐 适配器
 */
class RecommendedArticleAdapter :
    BaseQuickAdapter<RecommendedArticlesBean, BaseViewHolder?>(R.layout.recommended_article_item) {
    override fun convert(helper: BaseViewHolder, item: RecommendedArticlesBean) {

        GlideUtils.loadGlideImage(
            mContext,
            item.activity_img,
            helper.getView<ImageView>(R.id.article_img),
            R.drawable.load_error
        )
        helper.setText(R.id.article_name, item.activity_name)
        helper.setText(R.id.article_content, item.intro)
    }

}
