/*
 * An image span that loads its own drawable and sizes it from an explicit rect or from its
 * intrinsic size. draw places the drawable vertically centered in the line. When no rect is given,
 * draw also shrinks the bounds to the text's ascent height, keeping the drawable's ratio. getSize
 * reports the current bounds width plus both margins and copies the paint's font metrics into the
 * line.
 */
package com.naver.ads.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes
import app.nas.common.Preconditions

/**
 * With this custom span, you can easily set arbitrary size to the drawable.
 */
class ResizedImageSpan @JvmOverloads constructor(
    val context: Context,
    @DrawableRes val drawableRes: Int,
    val drawableBound: Rect? = null,
    val marginLeft: Float = 0F,
    val marginRight: Float = 0F,
) : ImageSpan(context, drawableRes) {

    /**
     * This drawable is held apart from ImageSpan's own state, and getDrawable returns this
     * instance.
     */
    private val drawable: Drawable = Preconditions.checkNotNull(
        context.getDrawable(drawableRes),
        "Unable to find resource: $drawableRes",
    )

    init {
        if (drawableBound != null) {
            drawable.bounds = drawableBound
        } else {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        startX: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        canvas.save()

        val aspectRatio =
            drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight
        // Ascent is negative, so this is the text height above the baseline. With an intrinsic
        // size of 48x48 and an ascent of -30, the bounds become 30x30.
        val desiredHeight = -paint.fontMetricsInt.ascent
        val desiredWidth = (desiredHeight * aspectRatio).toInt()

        // Bounds only shrink, never grow, and the change stays for later draw and getSize calls.
        if (drawableBound == null && desiredWidth < drawable.intrinsicWidth) {
            drawable.setBounds(0, 0, desiredWidth, desiredHeight)
        }

        // The offset is the middle of the line minus half the drawable's height. With top 0,
        // bottom 40 and height 30, this gives 20 - 15 = 5.
        var transY = top + ((bottom - top) / 2)
        transY -= drawable.bounds.height() / 2

        canvas.translate(startX + marginLeft, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getDrawable(): Drawable {
        return drawable
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        return try {
            val offset = (marginLeft + marginRight).toInt()
            val rect = drawable.bounds
            if (fm != null) {
                val paintFm = paint.fontMetricsInt
                // The line keeps the text's metrics, so the drawable does not change the line
                // height.
                fm.ascent = paintFm.ascent
                fm.descent = paintFm.descent
                fm.top = paintFm.top
                fm.bottom = paintFm.bottom
            }
            // rect.right equals the width when bounds start at x 0, as they do in the
            // intrinsic-size case.
            offset + rect.right
        } catch (e: Throwable) {
            (marginLeft + marginRight).toInt()
        }
    }
}
