/*
 * Wraps a single SignConfig in a mutable data property.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.model

import com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.bean.SignConfig

data class SignConfigItem(
    var data: SignConfig
)
