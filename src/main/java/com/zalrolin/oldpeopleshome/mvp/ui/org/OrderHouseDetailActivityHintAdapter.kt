/*
 * Each call builds a new HouseHintAdapter that starts with an empty string list.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.org

import com.zalrolin.oldpeopleshome.mvp.ui.org.adapter.HouseHintAdapter

internal object OrderHouseDetailActivityHintAdapter : () -> HouseHintAdapter {
    override fun invoke(): HouseHintAdapter {
        return HouseHintAdapter(emptyList<String>())
    }
}
