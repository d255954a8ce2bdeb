/*
 * Wraps an ArrayList of SeverType in a data property, so holders can add or remove entries.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.model

import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.servise.SeverType

data class SeverTypes(
    var data : ArrayList<SeverType>
)
