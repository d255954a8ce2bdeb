/*
 * Mutable holder for one image URL, with a default so it needs no constructor arguments.
 */
package com.zalrolin.oldpeopleshome.ui.service.bean

class ServiceMoreRecommendBean( var imgUrl: String = "") {
}
