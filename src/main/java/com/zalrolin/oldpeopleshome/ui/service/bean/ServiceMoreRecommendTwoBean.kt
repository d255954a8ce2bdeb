/*
 * Mutable holder for one image URL, shaped the same as ServiceMoreRecommendBean but a separate
 * type.
 */
package com.zalrolin.oldpeopleshome.ui.service.bean

class ServiceMoreRecommendTwoBean( var imgUrl: String = "") {
}
