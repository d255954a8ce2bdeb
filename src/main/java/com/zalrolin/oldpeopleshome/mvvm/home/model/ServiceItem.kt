/*
 * Holds one item's integer id, imgurl string, title and tag list; every field is required.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.model

data class ServiceItem(
    var id : Int,
    var imgurl : String,
    var title : String,
    var tags : List<String>
)
