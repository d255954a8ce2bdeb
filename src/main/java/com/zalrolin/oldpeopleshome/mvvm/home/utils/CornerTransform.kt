/*
 * Rounds a centre-cropped picture by painting it through a BitmapShader onto a same-size bitmap
 * from Glide's pool, then squares the chosen corners again. The radius and the four flags form a
 * text key that drives equality, hashCode and the disk cache key. Glide therefore treats two
 * instances as the same only when all five agree. The flags are read when transforming and keying,
 * so set them before handing the transformation to Glide.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Glide transformation for the home tiles: centre-crops the picture and rounds its corners by
 * radius px, except the corners passed as true to setExceptCorner, which stay square.
 */
class CornerTransform(context: Context?, private val radius: Int) : BitmapTransformation() {
    private var exceptLeftTop = false
    private var exceptRightTop = false
    private var exceptLeftBottom = false
    private var exceptRightBottom = false

    /**
     * Passing true keeps that corner square; all four corners start false.
     */
    fun setExceptCorner(leftTop: Boolean, rightTop: Boolean, leftBottom: Boolean, rightBottom: Boolean) {
        exceptLeftTop = leftTop
        exceptRightTop = rightTop
        exceptLeftBottom = leftBottom
        exceptRightBottom = rightBottom
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        val width = source.width.toFloat()
        val height = source.height.toFloat()
        // The result is the same size as the cropped source, so the shader maps the picture one to
        // one.
        val result = pool.get(source.width, source.height, Bitmap.Config.ARGB_8888)
        // Marks the bitmap as having alpha, so the areas outside the rounded rectangle stay
        // transparent.
        result.setHasAlpha(true)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val r = radius.toFloat()
        canvas.drawRoundRect(RectF(0f, 0f, width, height), r, r, paint)
        // Square corners are drawn back over the rounded ones.
        if (exceptLeftTop) canvas.drawRect(0f, 0f, r, r, paint)
        // Example with radius 20 and width 300: the top-right square covers 280..300 across and
        // 0..20 down, which is exactly the rounded arc's box.
        if (exceptRightTop) canvas.drawRect(width - r, 0f, width, r, paint)
        if (exceptLeftBottom) canvas.drawRect(0f, height - r, r, height, paint)
        if (exceptRightBottom) canvas.drawRect(width - r, height - r, width, height, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(key().toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is CornerTransform && other.key() == key()

    override fun hashCode(): Int = key().hashCode()

    /**
     * Example: radius 20 with only the top-left corner kept square gives
     * "CornerTransform20truefalsefalsefalse".
     */
    private fun key() = "CornerTransform$radius$exceptLeftTop$exceptRightTop$exceptLeftBottom$exceptRightBottom"
}
