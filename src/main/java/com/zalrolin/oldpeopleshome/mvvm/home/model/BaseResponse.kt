/*
 * Holds the errcode, msg and return_time fields of a response.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.model

data class BaseResponse(
    var errcode: Int,
    var msg: String,
    var return_time: Long
)
