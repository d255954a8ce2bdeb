/*
 * Immutable four-value tuple; serializing it works only when all four values are serializable.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.model

import java.io.Serializable

data class Fourfold<out A, out B, out C,out D>(
        val first: A,
        val second: B,
        val third: C,
        val fourth: D) : Serializable
