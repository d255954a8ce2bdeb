/*
 * Process-wide holder for the chosen province, city and county, each kept as a name and an id.
 * Nothing here ties a name to its id, so callers must set both, and clear resets all six.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.utils

object AreaHelper {

    var province: String? = null
    var provinceId: String? = null
    var city: String? = null
    var cityId: String? = null
    var county: String? = null
    var countyId: String? = null

    fun clear() {
        province = null
        provinceId = null
        city = null
        cityId = null
        county = null
        countyId = null
    }

    /**
     * Only names are joined, and only the non-null ones: province "A" and city "B" give "A-B-"
     * with a trailing hyphen, and with all null the result is "".
     */
    fun getArea(): String {
        val stringBuilder = StringBuilder()
        if (province != null) {
            stringBuilder.append("$province-")
        }
        if (city != null) {
            stringBuilder.append("$city-")
        }
        if (county != null) {
            stringBuilder.append(county)
        }
        return stringBuilder.toString()
    }

}
