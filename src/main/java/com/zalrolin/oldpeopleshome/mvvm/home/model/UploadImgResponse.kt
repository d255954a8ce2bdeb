package com.zalrolin.oldpeopleshome.mvvm.home.model

/**
 * Answer of a picture upload; data.url is the address of the stored picture.
 */
data class UploadImgResponse(
    var data: DataBean = DataBean()
) {
    data class DataBean(
        var url: String? = null
    )
}
