package com.zalrolin.oldpeopleshome.mvvm.home.ui

import io.reactivex.functions.Consumer

/**
 * Ignores errors while loading hospice counties.
 */
internal object HospicesCountyErrorConsumer : Consumer<Throwable> {
    /**
     * Empty body: the error is discarded, and the upstream still terminates.
     */
    override fun accept(t: Throwable?) {
    }
}
