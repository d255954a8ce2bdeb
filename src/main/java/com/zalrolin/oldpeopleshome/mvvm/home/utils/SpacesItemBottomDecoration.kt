/*
 * Adds a gap of space pixels below each RecyclerView item and leaves the other sides at zero.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.utils

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

class SpacesItemBottomDecoration(var space: Int = 0) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View?, parent: RecyclerView, state: RecyclerView.State?) {
        // space defaults to 0, so there is no gap unless one is given; as a var it can be changed
        // later.
        outRect.bottom = space
    }
}
