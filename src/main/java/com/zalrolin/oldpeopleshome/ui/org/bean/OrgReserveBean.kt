/*
 * Immutable holder for a single title string.
 */
package com.zalrolin.oldpeopleshome.ui.org.bean

data class OrgReserveBean(
    val title:String
)
