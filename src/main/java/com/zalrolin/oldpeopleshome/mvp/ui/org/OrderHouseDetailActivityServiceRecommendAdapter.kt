/*
 * Each call builds a new ServiceRecommendAdapter over an empty ServiseItem list, so it can be
 * passed wherever a no-argument factory function is expected.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.org

import com.zalrolin.oldpeopleshome.mvp.ui.org.adapter.ServiceRecommendAdapter
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.ServiseItem

internal object OrderHouseDetailActivityServiceRecommendAdapter : () -> ServiceRecommendAdapter {
    override fun invoke(): ServiceRecommendAdapter {
        return ServiceRecommendAdapter(emptyList<ServiseItem>())
    }

}
