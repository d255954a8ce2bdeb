/*
 * Mutable holder for two image strings; both have defaults, so it can be built with no arguments.
 */
package com.zalrolin.oldpeopleshome.ui.service.bean

class ServiceDetailBean( var imgUrl:String = "" ,var service_img: String = "") {
}
