/*
 * Wraps a mutable list of CityModel entries in one object.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.model

data class HostCityData(var data: MutableList<CityModel>)
