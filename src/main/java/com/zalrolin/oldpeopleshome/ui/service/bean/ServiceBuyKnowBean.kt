/*
 * Mutable holder pairing an image URL with a nullable organization list; both have defaults, so it
 * can be built with no arguments.
 */
package com.zalrolin.oldpeopleshome.ui.service.bean

class ServiceBuyKnowBean( var imgUrl:String = "", var serviceorganizationlist: List<ServiceOrganizationListBean>? = null) {
}
