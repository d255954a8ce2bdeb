/*
 * Files a Disposable in the shared DisposableBag under the given tag; a null tag leaves it
 * untracked.
 */
@file:JvmName("DisposableBagKt")

package com.zalrolin.oldpeopleshome.mvvm.home.utils

import io.reactivex.disposables.Disposable

/**
 * Disposable扩展加入往DisposableBag中
 */
fun Disposable.addToBag(tag: String?) {
    tag?.apply {
        DisposableBag.instance.add(this@addToBag, tag)
    }
}
