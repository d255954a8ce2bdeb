/*
 * Wraps a list of IndexBannerItem banner entries under one data field.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.model

import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.IndexBannerItem

data class BannerImgsPensionAgency(
    var data: List<IndexBannerItem>
)
