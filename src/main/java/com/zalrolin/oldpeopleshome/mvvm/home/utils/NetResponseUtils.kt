/*
 * Base xUtils callback that logs each successful result under the "NetResponseUtils" tag. All
 * other callbacks do nothing, and onCache always returns false. Subclasses override the parts they
 * need.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.utils

import android.util.Log

import org.xutils.common.Callback

open class NetResponseUtils<T> : Callback.CacheCallback<T> {
    override fun onFinished() {
    }

    override fun onSuccess(result: T) {
        // Strings are logged as they are, and anything else through toString.
        if (result is String) {
            Log.i("NetResponseUtils", result)
        }else{
            Log.i("NetResponseUtils", result.toString())
        }
    }

    override fun onCancelled(cex: Callback.CancelledException?) {
    }

    override fun onError(ex: Throwable?, isOnCallback: Boolean) {
    }

    override fun onCache(result: T): Boolean {
        return false
    }

}
