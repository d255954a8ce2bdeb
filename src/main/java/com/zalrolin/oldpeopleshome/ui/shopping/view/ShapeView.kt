/*
 * A button that paints its own background from styled attributes: a GradientDrawable with a solid
 * fill or two-colour gradient, a shape, corner radii and an optional stroke. The attributes are
 * read once in init. onMeasure rebuilds the background on every measure pass, wrapping it in a
 * ripple on API 21+ or a pressed/normal StateListDrawable below that. onLayout packs a compound
 * drawable and its text to one side with padding and records the content size. onDraw then shifts
 * the canvas to centre that block, and the setters change fields and call requestLayout so the
 * next measure picks them up.
 */
package com.zalrolin.oldpeopleshome.ui.shopping.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.support.annotation.ColorInt
import android.support.v7.widget.AppCompatButton
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import com.zalrolin.oldpeopleshome.R
import kotlin.math.ceil

/**
 * 自定义一个Button，支持在xml中通过属性设置形状及状态,支持设置一个drawable
 */
class ShapeView @JvmOverloads constructor(
    context: Context, attribute: AttributeSet? = null, def: Int = 0
) : AppCompatButton(context, attribute, def) {
    /**
     * 圆矩形属性
     */
    //形状，0：矩形；1：椭圆；2：线条；3：圆环
    private var mShapeMode: Int = 0
    //填充颜色
    private var mFillColor: Int = 0
    //按压填充颜色
    private var mPressedColor: Int = 0
    //描边颜色
    private var mStrokeColor: Int = 0
    //描边宽度
    private var mStrokeWidth: Int = 0
    //圆角半径
    private var mCornerRadius: Int = 0
    //左上圆角半径
    private var mTopLeftCornerRadius: Int = 0
    //哪些圆角边可用
    private var mCornerPosition: Int = 0
    //是否启用按压色
    private var mActiveEnabled: Boolean = false
    //drawable位置，0：左；1：上；2：右；3：下 ，默认-1
    private var mDrawablePosition: Int = 0
    //渐变色
    private var mStartColor: Int = 0
    private var mEndColor: Int = 0
    //渐变方向，0：上下；1：左右
    private var mOrientation: Int = 0
    //child是否居中显示
    private var mIsCenter: Boolean = false

    /**
     * Defaults: a white fill, a grey pressed colour, a transparent (0) stroke, cornerPosition -1
     * for one uniform radius and drawablePosition -1 for no compound drawable layout.
     */
    init {
        //获取属性值
        val array = context.obtainStyledAttributes(attribute, R.styleable.ShapeView)
        mShapeMode = array.getInt(R.styleable.ShapeView_sv_shape, 0)
        mFillColor = array.getColor(R.styleable.ShapeView_sv_fillColor, Color.WHITE)
        mPressedColor = array.getColor(R.styleable.ShapeView_sv_pressedColor, 0xFF666666.toInt())
        mStrokeColor = array.getColor(R.styleable.ShapeView_sv_strokeColor, Color.TRANSPARENT)
        mStrokeWidth = array.getDimensionPixelSize(R.styleable.ShapeView_sv_strokeWidth, 0)
        mCornerRadius = array.getDimensionPixelSize(R.styleable.ShapeView_sv_cornerRadius, 0)
        mTopLeftCornerRadius = array.getDimensionPixelSize(R.styleable.ShapeView_sv_topLeftCornerRadius, 0)
        mCornerPosition = array.getInt(R.styleable.ShapeView_sv_cornerPosition, -1)
        mActiveEnabled = array.getBoolean(R.styleable.ShapeView_sv_activeEnabled, false)
        mDrawablePosition = array.getInt(R.styleable.ShapeView_sv_drawablePosition, -1)
        mStartColor = array.getColor(R.styleable.ShapeView_sv_startColor, Color.WHITE)
        mEndColor = array.getColor(R.styleable.ShapeView_sv_endColor, Color.WHITE)
        mOrientation = array.getColor(R.styleable.ShapeView_sv_orientation, 0)
        mIsCenter=array.getBoolean(R.styleable.ShapeView_sv_isCenter,false)
        // recycle must come after every read, because the TypedArray must not be used once it is
        // recycled.
        array.recycle()
    }

    //懒加载的背景drawable
    private val normalGradientDrawable by lazy {
        GradientDrawable()
    }

    private val pressedGradientDrawable by lazy {
        GradientDrawable()
    }

    private val stateListDrawable by lazy {
        StateListDrawable()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        normalGradientDrawable.run {
            //填充色
            if (mStartColor== Color.WHITE||mEndColor== Color.WHITE){
                setColor(mFillColor)
            }else{
                colors = intArrayOf(mStartColor, mEndColor)
                // Orientation values other than 0 or 1 leave the drawable's current orientation in
                // place.
                when(mOrientation){
                    0 -> orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    1 -> orientation = GradientDrawable.Orientation.LEFT_RIGHT
                }
            }
            //形状
            when (mShapeMode) {
                0 -> shape = GradientDrawable.RECTANGLE
                1 -> shape = GradientDrawable.OVAL
                2 -> shape = GradientDrawable.LINE
                3 -> shape = GradientDrawable.RING
            }
            //圆角弧度
            if (mCornerPosition == -1) {
                // With COMPLEX_UNIT_PX the value comes back unchanged, since getDimensionPixelSize
                // already gave pixels.
                cornerRadius = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_PX,
                    mCornerRadius.toFloat(),
                    resources.displayMetrics
                )
            } else {
                // Any cornerPosition other than -1 switches to per-corner radii built from the
                // flag bits.
                cornerRadii = getCornerRadiusByPosition()
            }
            //描边颜色
            if (mStrokeColor != 0) {
                setStroke(mStrokeWidth, mStrokeColor)
            }
        }
        val drawable = if (mActiveEnabled) {
            //设置Button按压状态
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                    // The mask is null, so the ripple is clipped to the composite of its content
                    // layer, the normal drawable.
                    RippleDrawable(ColorStateList.valueOf(mPressedColor), normalGradientDrawable, null)
                }
                else -> {
                    // The pre-Lollipop pressed drawable always uses the uniform mCornerRadius,
                    // even when cornerPosition selects per-corner radii.
                    pressedGradientDrawable.apply {
                        setColor(mPressedColor)
                        when (mShapeMode) {
                            0 -> shape = GradientDrawable.RECTANGLE
                            1 -> shape = GradientDrawable.OVAL
                            2 -> shape = GradientDrawable.LINE
                            3 -> shape = GradientDrawable.RING
                        }
                        val radius = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_PX,
                            mCornerRadius.toFloat(),
                            resources.displayMetrics
                        )
                        cornerRadius = radius
                        setStroke(mStrokeWidth, mStrokeColor)
                    }
                    stateListDrawable.apply {
                        // The pressed entry must come before the empty state set, because an empty
                        // set matches every state and the first matching entry wins.
                        addState(intArrayOf(android.R.attr.state_pressed), pressedGradientDrawable)
                        addState(intArrayOf(), normalGradientDrawable)
                    }
                }
            }
        } else normalGradientDrawable
        //设置背景
        background = drawable
    }

    //内容高度（图片+文字）
    private var contentHeight: Float = 0F
    //内容的一行的宽度
    private var contentWidth: Float = 0F

    /**
     * setPadding below can request another layout, and each pass recomputes the padding from the
     * current width, height and text.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        //获取drawable
        if (mDrawablePosition > -1) {
            // compoundDrawables is ordered left, top, right, bottom, matching drawablePosition
            // values 0 to 3.
            compoundDrawables.let {
                val drawable = it[mDrawablePosition]
                if (drawable != null) {
                    val padding = compoundDrawablePadding
                    when (mDrawablePosition) {
                        //上下
                        1, 3 -> {
                            val imageHeight = drawable.intrinsicHeight
                            val fontMetrics = paint.fontMetrics
                            // The line height is descent minus ascent, rounded up.
                            val textHeight = ceil(fontMetrics.descent.toDouble() - fontMetrics.ascent.toDouble()).toFloat()
                            // For example, 2 lines with lineSpacingExtra 4, textHeight 20, a 24 px
                            // image and padding 8 give 4 + 40 + 24 + 8 = 76; in a 100 px view the
                            // bottom padding becomes 24.
                            contentHeight = (lineCount - 1) * lineSpacingExtra + textHeight * lineCount + imageHeight + padding
                            setPadding(0, 0, 0, (height - contentHeight).toInt())
                            gravity = if (mIsCenter) Gravity.CENTER else Gravity.CENTER_VERTICAL
                            isClickable = true
                            changeTintContextWrapperToActivity()
                        }
                        //左右
                        0, 2 -> {
                            val imageWidth = drawable.intrinsicWidth
                            // The whole text is measured as one line.
                            val textWidth = paint.measureText(text.toString())
                            // For example, a 24 px image, 60 px text, padding 8 and paddingLeft 10
                            // give 102; in a 200 px view paddingRight becomes 98.
                            contentWidth = imageWidth + textWidth + padding + paddingLeft
                            val paddingRight = (width - contentWidth).toInt()
                            setPadding(paddingLeft, 0, paddingRight, 0)
                            gravity = if (mIsCenter) Gravity.CENTER else Gravity.CENTER_VERTICAL
                            isClickable = true
                            changeTintContextWrapperToActivity()
                        }
                        else -> {
                            gravity = if (mIsCenter) Gravity.CENTER else Gravity.CENTER_VERTICAL
                            isClickable = true
                            changeTintContextWrapperToActivity()
                        }
                    }
                } else {
                    gravity = if (mIsCenter) Gravity.CENTER else Gravity.CENTER_VERTICAL
                    isClickable = true
                    changeTintContextWrapperToActivity()
                }
            }
        } else {
            gravity = if (mIsCenter) Gravity.CENTER else Gravity.CENTER_VERTICAL
            isClickable = true
            changeTintContextWrapperToActivity()
        }
    }

    /**
     * The translation happens before super.onDraw, so the text and compound drawable move together
     * while the background, drawn before onDraw, stays put. With the earlier numbers, the shifts
     * are (200 - 102) / 2 = 49 horizontally or (100 - 76) / 2 = 12 vertically. The content sizes
     * stay 0 until onLayout sets them, which skips the translation.
     */
    override fun onDraw(canvas: Canvas) {
        when {
            mIsCenter && contentWidth > 0 && (mDrawablePosition == 0 || mDrawablePosition == 2) ->
                canvas.translate((width - contentWidth) / 2, 0F)
            mIsCenter && contentHeight > 0 && (mDrawablePosition == 1 || mDrawablePosition == 3) ->
                canvas.translate(0F, (height - contentHeight) / 2)
            else -> {
            }
        }
        super.onDraw(canvas)
    }

    /**
     * 低版本下通过反射把mContext替换为所在的Activity
     */
    private fun changeTintContextWrapperToActivity() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return
        }
        // Does nothing when no Activity is found in the context chain.
        getActivity()?.let { activity ->
            var nextClass: Class<out Any>? = javaClass
            // Walks from the runtime class up through its superclasses. Each class without a
            // declared mContext field throws, which is printed before moving up. The first field
            // found is set to the activity and ends the walk.
            while (nextClass != null) {
                try {
                    val mContext = nextClass.getDeclaredField("mContext")
                    mContext.isAccessible = true
                    mContext.set(this, activity)
                    return
                } catch (e: Exception) {
                    e.printStackTrace()
                    nextClass = nextClass.superclass
                }
            }
        }
    }

    private fun getActivity(): Activity? {
        var context = getContext()
        // Unwraps ContextWrapper layers through baseContext until it reaches an Activity, and
        // returns null if the chain ends at a context that is not a wrapper.
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

    /**
     * 如果设置了哪些圆角角，使用这个方法计算
     */
    private fun getCornerRadiusByPosition(): FloatArray {
        // Eight values give an x and y radius for each corner in the order top-left, top-right,
        // bottom-right, bottom-left, as GradientDrawable.cornerRadii expects. For example,
        // cornerPosition 3 (TOP_LEFT or TOP_RIGHT) with radius 10 gives [10,10,10,10,0,0,0,0].
        val radius = floatArrayOf(0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F)
        with(mCornerRadius) {
            val cornerRadius = this.toFloat()
            if (containsFlag(mCornerPosition, TOP_LEFT)) {
                val topLeftCornerRadius = mTopLeftCornerRadius
                // Only the top-left corner has its own radius, and it falls back to the shared
                // radius when that value is 0 or less.
                if (topLeftCornerRadius > 0) {
                    radius[0] = topLeftCornerRadius.toFloat()
                    radius[1] = topLeftCornerRadius.toFloat()
                } else {
                    radius[0] = cornerRadius
                    radius[1] = cornerRadius
                }
            }
            if (containsFlag(mCornerPosition, TOP_RIGHT)) {
                radius[2] = cornerRadius
                radius[3] = cornerRadius
            }
            if (containsFlag(mCornerPosition, BOTTOM_RIGHT)) {
                radius[4] = cornerRadius
                radius[5] = cornerRadius
            }
            if (containsFlag(mCornerPosition, BOTTOM_LEFT)) {
                radius[6] = cornerRadius
                radius[7] = cornerRadius
            }
        }
        return radius
    }

    /**
     * 动态设置填充颜色
     */
    fun setSv_fillColor(@ColorInt color: Int) {
        // Storing the value and calling requestLayout leads to a new measure pass, where onMeasure
        // rebuilds the background with the new colour.
        this@ShapeView.mFillColor = color
        requestLayout()
    }
    /**
     * The gradient replaces the fill only when neither colour is Color.WHITE.
     */
    fun setSv_Color(@ColorInt startColor:Int,@ColorInt endColor:Int){
        this@ShapeView.mStartColor =startColor
        this@ShapeView.mEndColor =endColor
        requestLayout()
    }
    /**
     * 动态设置描边颜色
     */
    fun setSv_strokeColor(@ColorInt color: Int) {
        this@ShapeView.mStrokeColor = color
        requestLayout()
    }

    private fun containsFlag(flagSet: Int, flag: Int): Boolean {
        // Returns true only when every bit of flag is already set in flagSet; for example, 5 or 2
        // = 7, which is not 5, so TOP_RIGHT is absent from 5.
        return flagSet or flag == flagSet
    }

    private companion object {
        /**
         * 标志位常量
         */
        val TOP_LEFT = 1
        /**
         * Each corner takes its own bit (1, 2, 4, 8), so a cornerPosition is a bitwise or of the
         * corners wanted.
         */
        val TOP_RIGHT = 1 shl 1
        val BOTTOM_LEFT = 1 shl 2
        val BOTTOM_RIGHT = 1 shl 3
    }
}
