/*
 * Holds three string request parameters; all are var, so a shared instance can be changed after it
 * is built.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.viewmodel

data class ActivityRequestParams(
    var new: String,
    var importantNewsPage: String,
    var importantNewsLimit: String
)
