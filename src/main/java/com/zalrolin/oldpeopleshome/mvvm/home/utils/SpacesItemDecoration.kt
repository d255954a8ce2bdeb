package com.zalrolin.oldpeopleshome.mvvm.home.utils

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Gaps between list or grid items.
 *
 * With one argument (a vertical list): every item gets space on its left, right and bottom, and
 * the first item also on its top.
 *
 * With a span count (a grid of that many columns): columns are spacing apart and every cell has
 * the same width; with includeEdge the outer edges get spacing too.
 */
class SpacesItemDecoration private constructor(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean,
    private val grid: Boolean
) : RecyclerView.ItemDecoration() {

    constructor(space: Int) : this(1, space, true, false)

    constructor(spanCount: Int, spacing: Int, includeEdge: Boolean) : this(spanCount, spacing, includeEdge, true)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (!grid) {
            outRect.left = spacing
            outRect.right = spacing
            outRect.bottom = spacing
            if (position == 0) {
                outRect.top = spacing
            }
            return
        }
        val column = position % spanCount
        if (includeEdge) {
            // e.g. 3 columns, spacing 30: lefts 30/20/10 and rights 10/20/30, so every gap is 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }
}
