/*
 * Holds seven mutable search strings, each defaulting to empty, so SearchData() can be built bare
 * and then filled field by field.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.model

data class SearchData(
    var province_id : String = "",
    var city_id : String = "",
    var county_id : String = "",
    var province_name : String = "",
    var city_name : String = "",
    var county_name : String = "",
    var room_type : String = ""
)
