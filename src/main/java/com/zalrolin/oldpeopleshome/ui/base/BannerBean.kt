/*
 * Holds one banner's display, link and flag data, with every field defaulted so it can be built
 * without arguments.
 */
package com.zalrolin.oldpeopleshome.ui.base

data class BannerBean(
    var bannerImg: String = "",
    var categoryName: String = "",
    var type: String? = "",
    var skipToTink: String? = "",
    var bannerId: String = "",
    var tagId:Int = 0,
    var needLogin:Int = 0,
    var titleImg:String = "",
    var url:String=""
)
