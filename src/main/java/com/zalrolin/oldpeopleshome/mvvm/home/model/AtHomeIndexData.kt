/*
 * Holds one AtHomeIndex value under a single data field.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.model

import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.AtHomeIndex

data class AtHomeIndexData(
    var data:AtHomeIndex
)
