package com.fensatra.gartevex.ui.common.topcropimageview

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image view that fills its width and height like centerCrop but keeps the image's top edge. */
class TopCropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        applyTopCrop(r - l, b - t)
        return super.setFrame(l, t, r, b)
    }

    private fun applyTopCrop(viewWidth: Int, viewHeight: Int) {
        val d = drawable ?: return
        val dw = d.intrinsicWidth
        val dh = d.intrinsicHeight
        if (dw <= 0 || dh <= 0 || viewWidth <= 0 || viewHeight <= 0) return
        val scale = maxOf(viewWidth.toFloat() / dw, viewHeight.toFloat() / dh)
        val m = Matrix()
        m.setScale(scale, scale)
        m.postTranslate((viewWidth - dw * scale) / 2f, 0f)
        imageMatrix = m
    }
}
