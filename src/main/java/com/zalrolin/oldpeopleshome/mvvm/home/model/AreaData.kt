/*
 * Wraps a list of Area entries under one data field.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.model

import com.zalrolin.oldpeopleshome.mvp.model.entity.Area

data class AreaData(
    var data: List<Area>
)
