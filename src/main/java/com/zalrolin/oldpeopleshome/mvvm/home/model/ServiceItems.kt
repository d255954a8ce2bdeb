/*
 * Wraps a mutable ArrayList of ServiceItem in a single data property.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.model

data class ServiceItems(
    var data : ArrayList<ServiceItem>
)
