/*
 * Holds one city entry: its id and name, plus a type, a checked flag and an address that have
 * defaults.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.model

data class CityModel(var city_id: String ,var city :String,var type :Int =0,var isChecked:Boolean=false,var address:String = "")
