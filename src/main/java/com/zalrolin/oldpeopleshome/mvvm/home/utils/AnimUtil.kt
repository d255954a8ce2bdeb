package com.zalrolin.oldpeopleshome.mvvm.home.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Handler
import android.view.View

/**
 * View animations of the home screen.
 */
object AnimUtil {
    /** Pause between two flips. */
    private const val SHOW_TIME = 3000L

    /**
     * Flips oldView away about the X axis and newView in, taking time ms in all, then after a pause
     * flips back, and so on, through handler. Removing the handler's callbacks stops the cycle (a flip
     * under way ends): the next flip is queued on it as the current one starts.
     */
    fun FlipAnimatorXViewShow(oldView: View, newView: View, time: Long, handler: Handler) {
        oldView.visibility = View.VISIBLE
        newView.visibility = View.GONE
        val out = ObjectAnimator.ofFloat(oldView, "rotationX", 0f, 90f).setDuration(time / 2)
        val `in` = ObjectAnimator.ofFloat(newView, "rotationX", -90f, 0f).setDuration(time / 2)
        out.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                oldView.visibility = View.GONE
                oldView.rotationX = 0f
                newView.visibility = View.VISIBLE
                `in`.start()
            }
        })
        handler.postDelayed({
            out.start()
            handler.postDelayed({ FlipAnimatorXViewShow(newView, oldView, time, handler) }, time + SHOW_TIME)
        }, SHOW_TIME)
    }
}
