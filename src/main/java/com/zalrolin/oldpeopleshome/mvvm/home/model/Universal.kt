/*
 * Wraps a data value typed as Any, so any non-null object fits and readers must cast it.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.model

data class Universal(
    var data: Any
)
