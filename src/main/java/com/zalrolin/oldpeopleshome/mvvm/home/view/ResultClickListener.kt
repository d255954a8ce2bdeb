/*
 * Callback contract for a location search view: one method for each kind of pick, each taking the
 * chosen id and name, plus a search result with its city and a location lookup by city name.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.view

import com.zalrolin.oldpeopleshome.mvvm.home.model.CityModel
import com.zalrolin.oldpeopleshome.mvvm.home.model.SearchData

interface ResultClickListener {

    fun selectResult(searchData: SearchData,cityModel: CityModel)

    fun getLocation(cityName: String)

    fun provinceSelectResult(id: String, province: String)

    fun citySelectResult(id: String, city: String)

    fun areaSelectResult(id: String, area: String)

    fun hotSelectResult(id: String, city: String)
}
