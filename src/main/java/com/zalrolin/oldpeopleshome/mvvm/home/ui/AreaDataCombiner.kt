/*
 * An RxJava Function3 that bundles province data, host city data and a city model list into one
 * Triple, for use with zip or combineLatest.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.ui

import com.zalrolin.oldpeopleshome.mvvm.home.model.CityModel
import com.zalrolin.oldpeopleshome.mvvm.home.model.HostCityData
import com.zalrolin.oldpeopleshome.mvvm.home.model.PerfctionProvinceData

import io.reactivex.functions.Function3

/**
 * Combines province, city and area results into a single triple.
 */
internal object AreaDataCombiner : Function3<PerfctionProvinceData, HostCityData, List<CityModel>, Triple<PerfctionProvinceData, HostCityData, List<CityModel>>> {
    /**
     * Values keep argument order with no checks, so first, second and third are province, city and
     * list.
     */
    override fun apply(t1: PerfctionProvinceData, t2: HostCityData, t3: List<CityModel>)
            : Triple<PerfctionProvinceData, HostCityData, List<CityModel>> = Triple(t1, t2, t3)

}
