/*
 * Keeps RxJava subscriptions in one shared map of CompositeDisposable groups keyed by tag, so a
 * whole group can be disposed at once.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.utils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 订阅管理
 */
class DisposableBag private constructor() {

    private val map = mutableMapOf<String, CompositeDisposable>()

    fun add(disposable: Disposable, tag: String) {
        // The first add for a tag creates its group, and later adds join it.
        val compositeDisposable = map[tag] ?: CompositeDisposable()
        compositeDisposable.add(disposable)
        map[tag] = compositeDisposable
    }

    fun clear(tag: String) {
        val compositeDisposable = map[tag]
        compositeDisposable?.apply {
            clear()
        }
        // After clear the tag is gone, so size returns 0 and the next add starts a new group.
        map.remove(tag)
    }

    fun size(tag: String): Int {
        return map[tag]?.size() ?: 0
    }

    fun clearAll() {
        map.forEach { it.value.clear() }
        map.clear()
    }

    companion object {
        /**
         * Exposed as a plain static field to Java and declared var, so it can be replaced.
         */
        @JvmField
        var instance = DisposableBag()
    }

}
