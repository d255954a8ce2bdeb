package com.zalrolin.oldpeopleshome.mvvm.home.ui

import io.reactivex.functions.Consumer

/**
 * Ignores errors while loading the initial data.
 */
internal object InitDataErrorConsumer : Consumer<Throwable> {
    /**
     * Empty body: the error is dropped, and the upstream still terminates.
     */
    override fun accept(t: Throwable?) {
    }
}
