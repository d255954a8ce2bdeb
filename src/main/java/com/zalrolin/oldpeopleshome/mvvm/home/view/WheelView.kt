package com.zalrolin.oldpeopleshome.mvvm.home.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

/**
 * Vertical picker wheel: shows offset rows above and below the selected row, which sits in the
 * middle in the selection colour. A fling or drag snaps to the nearest row, and tapping a row
 * scrolls it to the middle; either way the listener gets the new selection. The index it reports
 * counts the offset, so with offset 1 the first item is index 1. Setting items selects the first
 * item without reporting it.
 */
class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {

    interface OnWheelViewListener {
        fun onSelected(selectedIndex: Int, item: String)
    }

    var onWheelViewListener: OnWheelViewListener? = null

    /** Rows shown above and below the selected one. */
    var offset: Int = 1
        set(value) {
            field = value
            if (items.isNotEmpty()) {
                items = items
            }
        }

    var items: List<String> = ArrayList()
        set(value) {
            field = ArrayList(value)
            fillViews()
        }

    /** Selected position in items plus offset. */
    var seletedIndex: Int = 1
        private set

    private val views = LinearLayout(context)
    private val itemHeight = (40 * context.resources.displayMetrics.density).toInt()
    private var canGreen = false

    init {
        isVerticalScrollBarEnabled = false
        views.orientation = LinearLayout.VERTICAL
        addView(views)
    }

    /** Shows the selected row in green instead of the default dark grey. */
    fun setCanGreen(canGreen: Boolean) {
        this.canGreen = canGreen
        refreshItemViews()
    }

    private fun fillViews() {
        views.removeAllViews()
        val rows = ArrayList<String>()
        repeat(offset) { rows.add("") }
        rows.addAll(items)
        repeat(offset) { rows.add("") }
        rows.forEachIndexed { index, text ->
            val tv = TextView(context)
            tv.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight)
            tv.gravity = Gravity.CENTER
            tv.setSingleLine(true)
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            tv.text = text
            val position = index - offset
            if (position in items.indices) {
                tv.setOnClickListener { select(position) }
            }
            views.addView(tv)
        }
        seletedIndex = offset
        scrollTo(0, 0)
        refreshItemViews()
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = itemHeight * (offset * 2 + 1)
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        refreshItemViews()
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP) {
            startSnapCheck()
        }
        return super.onTouchEvent(ev)
    }

    /** Waits until the scrolling has stopped, then snaps to the nearest row. */
    private fun startSnapCheck() {
        val initialY = scrollY
        postDelayed({
            if (initialY != scrollY) {
                startSnapCheck()
            } else if (items.isNotEmpty()) {
                // e.g. row height 120, scrolled 300: 300 / 120 = 2 rem 60, rounds to row 3.
                val position = (scrollY + itemHeight / 2) / itemHeight
                select(position.coerceIn(0, items.size - 1))
            }
        }, 50)
    }

    private fun select(position: Int) {
        smoothScrollTo(0, position * itemHeight)
        seletedIndex = position + offset
        refreshItemViews()
        onWheelViewListener?.onSelected(seletedIndex, items[position])
    }

    private fun refreshItemViews() {
        val middle = if (itemHeight == 0) 0 else (scrollY + itemHeight / 2) / itemHeight + offset
        for (i in 0 until views.childCount) {
            val tv = views.getChildAt(i) as TextView
            tv.setTextColor(
                when {
                    i != middle -> Color.parseColor("#BBBBBB")
                    canGreen -> Color.parseColor("#69C66C")
                    else -> Color.parseColor("#333333")
                }
            )
        }
    }
}
