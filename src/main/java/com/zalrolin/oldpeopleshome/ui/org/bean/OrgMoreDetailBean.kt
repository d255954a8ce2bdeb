/*
 * Holds one image URL with its width and height; the URL defaults to empty.
 */
package com.zalrolin.oldpeopleshome.ui.org.bean

class OrgMoreDetailBean (
    var imgUrl: String = "",
    var width: Int,
    var height: Int
)
