/*
 * Wraps a list of City entries under one data field.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.model

import com.zalrolin.oldpeopleshome.mvp.model.entity.City

data class CityData(
    var data: List<City>
)
