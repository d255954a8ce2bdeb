/*
 * Wraps one ServiseListBean in a mutable data property, with no logic of its own.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.model

import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ServiseListBean

data class ServiseItemData(
    var data: ServiseListBean
)
