/*
 * Three user states, in this order, with no fields or behaviour.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.ui

enum class UserStatus {
    VALID_VIP,
    IS_BIND,
    NORMAL
}
