/*
 * Strokes a stored outline path onto a canvas with an anti-aliased, round-joined paint whose color
 * and width can be changed after construction.
 */
package com.naver.ads.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import androidx.annotation.ColorInt

class BorderDecorator(
    view: View,
    private val borderWidth: Float,
    @param:ColorInt @field:ColorInt private val borderColor: Int,
) : ViewDelegate(view) {

    private val path = Path()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = borderWidth
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        color = borderColor
    }

    fun drawBorder(canvas: Canvas) {
        // Nothing is drawn until setPath has supplied a non-empty outline.
        if (!path.isEmpty) {
            canvas.drawPath(path, paint)
        }
    }

    fun setBorderColor(@ColorInt color: Int) {
        this.paint.color = color
    }

    fun setBorderWidth(width: Float) {
        this.paint.strokeWidth = width
    }

    fun setPath(updatedPath: Path) {
        // Copies the given path, so later edits to updatedPath are not seen until setPath is
        // called again.
        this.path.set(updatedPath)
    }
}
