/*
 * A view model that gets a HomeService from SQApiManager when it is created. When it is cleared,
 * it asks DisposableBag to clear whatever is stored under its tag.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.viewmodel

import android.arch.lifecycle.ViewModel
import com.zalrolin.oldpeopleshome.mvvm.home.api.HomeService
import com.zalrolin.oldpeopleshome.mvvm.home.utils.DisposableBag
import com.zalrolin.oldpeopleshome.okhttpnet.api.SQApiManager

class HomeViewModel : ViewModel() {
    private val homeService: HomeService

    companion object {
        /**
         * This is the key passed to DisposableBag.clear. It is a var, so reassigning it changes
         * which key is cleared.
         */
        private var TAG = "HomeViewModel"
    }

    init {
        homeService = SQApiManager.getService(HomeService::class.java)
    }

    override fun onCleared() {
        super.onCleared()
        // Runs after the base cleanup, using the same TAG string under which this view model's
        // work is expected to be grouped.
        DisposableBag.instance.clear(TAG)
    }
}
