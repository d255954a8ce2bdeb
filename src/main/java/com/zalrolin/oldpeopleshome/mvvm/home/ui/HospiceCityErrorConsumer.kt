package com.zalrolin.oldpeopleshome.mvvm.home.ui

import io.reactivex.functions.Consumer

/**
 * Ignores errors while loading hospice cities.
 */
internal object HospiceCityErrorConsumer : Consumer<Throwable> {
    /**
     * Empty body: the error is dropped; the upstream still ends there.
     */
    override fun accept(t: Throwable?) {
    }
}
