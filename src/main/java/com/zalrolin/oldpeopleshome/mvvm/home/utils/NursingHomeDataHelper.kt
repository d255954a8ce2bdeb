/*
 * One shared slot for the current NursingHomeData; it starts null.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.utils

object NursingHomeDataHelper {
    var nursingHomeData: NursingHomeData? = null
}
