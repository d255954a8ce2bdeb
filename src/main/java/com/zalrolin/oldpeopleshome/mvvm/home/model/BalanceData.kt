/*
 * Holds one Balance value under a single data field.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.model

import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean.Balance

data class BalanceData(
    var data: Balance
)
