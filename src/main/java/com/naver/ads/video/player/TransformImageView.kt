/*
 * Displays its drawable stretched to fill the view, then applies an optional TransformOption
 * matrix on top. The combined matrix is rebuilt when the transform changes and on every frame or
 * layout pass, because both parts depend on the current width and height.
 */
package com.naver.ads.video.player

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import ads.companion.TransformOption

internal class TransformImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    var transform: TransformOption? = null
        set(value) {
            field = value
            updateMatrix()
        }

    /**
     * Runs before super.setFrame, so it still sees the previous size; onLayout rebuilds the matrix
     * again once the new bounds are in place.
     */
    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        updateMatrix()
        return super.setFrame(l, t, r, b)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateMatrix()
    }

    private fun updateMatrix() {
        val drawable = drawable
        val drawableMatrix = drawable?.let { createScaleMatrix(it, this@TransformImageView) }
        val transformMatrix = transform?.createScaleMatrix(width, height)
        imageMatrix = concatMatrices(drawableMatrix, transformMatrix)
    }

    companion object {
        fun createScaleMatrix(drawable: Drawable, target: View): Matrix {
            return Matrix().apply {
                // Each axis is scaled on its own, so aspect ratio is not kept: a 100x50 drawable
                // in a 300x300 view scales by 3 and 6.
                val scaleX = target.width.toFloat() / drawable.intrinsicWidth
                val scaleY = target.height.toFloat() / drawable.intrinsicHeight
                setScale(scaleX, scaleY)
            }
        }

        /**
         * Null entries are skipped and each matrix is post-concatenated, so it applies after the
         * ones before it; with no matrices the result is the identity.
         */
        fun concatMatrices(vararg matrices: Matrix?): Matrix {
            return Matrix().apply {
                matrices.filterNotNull().forEach { postConcat(it) }
            }
        }
    }
}
