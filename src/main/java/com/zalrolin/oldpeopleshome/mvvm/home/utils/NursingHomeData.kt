/*
 * Holds a chosen province, city and county, each as an id and a name, plus a room type. Every
 * field is mutable.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.utils

data class NursingHomeData(var province_id: String, var city_id: String,
                           var county_id: String, var province_name: String,
                           var city_name: String, var county_name: String,
                           var room_type: String)
