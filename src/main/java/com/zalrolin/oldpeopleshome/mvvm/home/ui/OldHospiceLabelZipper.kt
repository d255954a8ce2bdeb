/*
 * An RxJava BiFunction that pairs one hospice result with one label result, so a zip emits both
 * together.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.ui

import com.zalrolin.oldpeopleshome.mvvm.home.model.Label
import com.zalrolin.oldpeopleshome.mvvm.home.model.OldHospice

import io.reactivex.functions.BiFunction

/**
 * Zips hospice and label results into a pair.
 */
internal object OldHospiceLabelZipper : BiFunction<OldHospice, Label, Pair<OldHospice, Label>> {
    /**
     * first is the hospice and second is the label.
     */
    override fun apply(t1: OldHospice, t2: Label): Pair<OldHospice, Label> = Pair(t1, t2)

}
