/*
 * Wraps a list of ActivityVioceItem entries under one data field.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.model

import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ActivityVioceItem

data class ActivityVioce(
    var data:List<ActivityVioceItem>
)
