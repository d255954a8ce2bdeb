/*
 * One life entry: a title, an image URL and a link, with size, id and time fields held as Int.
 */
package com.zalrolin.oldpeopleshome.ui.org.bean

data class OrgLifeBean(
    val create_time: Int,
    val height: Int,
    val hid: Int,
    val id: Int,
    val imgurl: String,
    val link: String,
    val title: String,
    val update_time: Int,
    val width: Int
)
