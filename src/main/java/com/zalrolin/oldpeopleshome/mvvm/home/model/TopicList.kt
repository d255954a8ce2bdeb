/*
 * Holds a read-only Topic list alongside the errcode, msg and return_time fields.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.model

data class TopicList(
    val data: List<Topic>,
    val errcode: Int,
    val msg: String,
    val return_time: Int
)
