/*
 * Wraps a list of PerfctionProvince entries as one data value.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.model

import com.zalrolin.oldpeopleshome.mvp.model.entity.PerfctionProvince

data class PerfctionProvinceData(var data:List<PerfctionProvince>)
