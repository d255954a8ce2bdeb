/*
 * Reads the scl_ attributes once, during construction. Only when a fill colour is given does it
 * replace the background with a GradientDrawable built from them, so radius and stroke attributes
 * alone change nothing.
 */
package com.zalrolin.oldpeopleshome.ui.shopping.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import com.zalrolin.oldpeopleshome.R

/**
 * ConstraintLayout drawn on a rounded shape set in xml, like ShapeView: scl_fillColor,
 * scl_cornerRadius, scl_strokeColor and scl_strokeWidth. Without them it keeps the background the
 * layout gives it.
 */
class ShapeConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShapeConstraintLayout)
        if (array.hasValue(R.styleable.ShapeConstraintLayout_scl_fillColor)) {
            background = GradientDrawable().apply {
                setColor(array.getColor(R.styleable.ShapeConstraintLayout_scl_fillColor, Color.WHITE))
                // A missing radius gives square corners. getDimensionPixelSize turns a dp value
                // into whole pixels, e.g. 4dp at density 2.75 becomes 11 px.
                cornerRadius = array.getDimensionPixelSize(R.styleable.ShapeConstraintLayout_scl_cornerRadius, 0).toFloat()
                val strokeWidth = array.getDimensionPixelSize(R.styleable.ShapeConstraintLayout_scl_strokeWidth, 0)
                // The stroke is added only for a width above zero; without scl_strokeColor the
                // stroke is transparent and no line shows.
                if (strokeWidth > 0) {
                    setStroke(strokeWidth, array.getColor(R.styleable.ShapeConstraintLayout_scl_strokeColor, Color.TRANSPARENT))
                }
            }
        }
        // The TypedArray must be recycled after reading, also when no fill colour was set.
        array.recycle()
    }
}
