/*
 * Extensions that give a dialog's window no title, let it draw into the display cutout on Android
 * P and later, and lay it out fullscreen without the status bar.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.view

import android.app.Dialog
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * 全面屏
 */
fun Dialog.fitAndroidPNotch() {
    // Must run before the dialog gets its content view, because window features can't be requested
    // after that.
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    window?.apply {
        displayCutout()
    }
    window?.fullScreen()
}

fun Window.displayCutout() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val lp: WindowManager.LayoutParams = attributes
        lp.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        // Reassigning attributes is what makes the window apply the changed cutout mode.
        attributes = lp
    }
}

fun Window.fullScreen() {
    val uiFlag = (
            decorView.systemUiVisibility
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            )
    // The flags are ORed onto the current ones, so flags set earlier stay in place.
    decorView.systemUiVisibility = uiFlag
}
