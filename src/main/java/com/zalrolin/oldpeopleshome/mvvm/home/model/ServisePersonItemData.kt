/*
 * Wraps a read-only List of ServisePersonItem in a mutable data property.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.model

import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.ServisePersonItem

data class ServisePersonItemData(
    var data : List<ServisePersonItem>
)
