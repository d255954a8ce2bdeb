/*
 * Wraps a single OrderServiceBean as one data value.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.model

import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.OrderServiceBean

data class OrderServiceItemData(var data: OrderServiceBean)
