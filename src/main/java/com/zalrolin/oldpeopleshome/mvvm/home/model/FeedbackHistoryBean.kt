package com.zalrolin.oldpeopleshome.mvvm.home.model

/**
 * The letters the user sent to the dean (User/getFeedBack): one row each with its state text.
 */
data class FeedbackHistoryBean(
    var rows: List<RowsBean>? = null
) {
    data class RowsBean(
        var title: String? = null,
        var content: String? = null,
        var create_time: String? = null,
        var status_txt: String? = null
    )
}
