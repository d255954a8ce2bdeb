/*
 * Holds one HomePageIndex in a mutable data property, as a wrapper.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.model

import com.zalrolin.oldpeopleshome.mvp.ui.home.HomePageIndex

data class zalroLinIndex(var data:HomePageIndex)
