/*
 * Immutable pair of an integer id and a title; as a data class, it compares by these values.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.model

data class Topic(
    val id: Int,
    val title: String
)
