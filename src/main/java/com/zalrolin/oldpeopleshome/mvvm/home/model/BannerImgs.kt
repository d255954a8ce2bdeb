/*
 * Wraps a list of banner image strings under one data field.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.model

data class BannerImgs(
    var data: List<String>
)
