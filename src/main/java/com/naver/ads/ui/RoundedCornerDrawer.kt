/*
 * Keeps four corner radii and a border width and color for a host view. Each setter skips
 * unchanged values; otherwise it creates or drops the clip and border helpers, rebuilds both
 * round-rect paths from the measured size, and invalidates. Paths are rebuilt again on size
 * changes. drawContent draws the children through the clip and then the border on top, and
 * drawOverlay runs the view's own draw through the same clip.
 */
package com.naver.ads.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import kotlin.math.ceil

class RoundedCornerDrawer(
    view: View,
    private val superDrawDispatcher: SuperDrawDispatcher,
    private val superDispatchDrawDispatcher: SuperDispatchDrawDispatcher
) : ViewDelegate(view) {

    /**
     * When this is null, drawContent and drawOverlay fall back to the unclipped super dispatchers.
     */
    private var clipDrawer: ClipPathDrawer? = null

    /**
     * Non-null only while borderWidth is greater than zero.
     */
    private var borderDrawer: BorderDecorator? = null

    private var topLeftRadius: Float = 0f

    private var topRightRadius: Float = 0f

    private var bottomRightRadius: Float = 0f

    private var bottomLeftRadius: Float = 0f

    private var borderColor: Int = Color.TRANSPARENT

    private var borderWidth: Float = 0f

    private val clipPath = Path()

    private val borderClipPath = Path()

    /**
     * The corner order matches the pairs that Path.addRoundRect expects.
     */
    private val radii: List<Float>
        get() = listOf(
            topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius
        )

    /**
     * Returns true when a border must be drawn, reusing the existing decorator with the new values
     * where there is one. A zero or negative width drops the decorator.
     */
    private fun updateBorderDrawer(): Boolean {
        return if (borderWidth > 0f) {
            val drawer = borderDrawer?.apply {
                setBorderWidth(borderWidth)
                setBorderColor(borderColor)
            } ?: BorderDecorator(view, borderWidth, borderColor)
            borderDrawer = drawer
            true
        } else {
            borderDrawer = null
            false
        }
    }

    /**
     * Returns true when at least one radius or the border width is positive; otherwise the clip
     * helper is discarded.
     */
    private fun updateClipDrawer(): Boolean {
        val isAnyRadiusSet = radii.any { radius -> radius > 0f }
        return if (isAnyRadiusSet || borderWidth > 0f) {
            // Clearing the will-not-draw flag makes the framework run the view's own draw pass,
            // which drawOverlay clips.
            view.setWillNotDraw(false)
            val drawer = clipDrawer ?: ClipPathDrawer(
                view, superDrawDispatcher, superDispatchDrawDispatcher
            )
            clipDrawer = drawer
            true
        } else {
            clipDrawer = null
            false
        }
    }

    fun drawContent(canvas: Canvas) {
        // The Elvis fallback only applies when clipDrawer is null, because dispatchDraw returns
        // Unit.
        clipDrawer?.dispatchDraw(canvas) ?: superDispatchDrawDispatcher.dispatchDraw(canvas)
        borderDrawer?.drawBorder(canvas)
    }

    fun drawOverlay(canvas: Canvas) {
        clipDrawer?.draw(canvas) ?: superDrawDispatcher.draw(canvas)
    }

    /**
     * Only the new size is used; both paths are rebuilt for w by h.
     */
    fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        updatePaths(w, h)
    }

    fun setBorderColor(borderColor: Int) {
        if (this.borderColor != borderColor) {
            this.borderColor = borderColor
            if (updateBorderDrawer()) {
                // Before layout the measured size is 0 by 0, and onSizeChanged rebuilds the paths
                // once real bounds exist.
                updatePaths(view.measuredWidth, view.measuredHeight)
            }
            view.invalidate()
        }
    }

    fun setBorderWidth(borderWidth: Float) {
        if (this.borderWidth != borderWidth) {
            this.borderWidth = borderWidth
            if (updateBorderDrawer()) {
                updatePaths(view.measuredWidth, view.measuredHeight)
            }
            view.invalidate()
        }
    }

    fun setCornerRadius(cornerRadius: Float) {
        setCornerRadii(
            cornerRadius, cornerRadius, cornerRadius, cornerRadius
        )
    }

    fun setCornerRadii(
        topLeftRadius: Float,
        topRightRadius: Float,
        bottomRightRadius: Float,
        bottomLeftRadius: Float
    ) {
        val newCornerRadii = listOf(
            topLeftRadius,
            topRightRadius,
            bottomRightRadius,
            bottomLeftRadius
        )
        // The lists are compared element by element, so repeating the same radii neither rebuilds
        // the paths nor invalidates the view.
        if (radii != newCornerRadii) {
            this.topLeftRadius = topLeftRadius
            this.topRightRadius = topRightRadius
            this.bottomRightRadius = bottomRightRadius
            this.bottomLeftRadius = bottomLeftRadius
            if (updateClipDrawer()) {
                updatePaths(view.measuredWidth, view.measuredHeight)
            }
            view.invalidate()
        }
    }

    fun updatePaths(w: Int, h: Int) {
        // For example, a borderWidth of 3 gives a margin of ceil(1.5) = 2, so a radius of 8 clips
        // with a radius of 10. A radius of 0 stays 0, so square corners stay square.
        val marginToFitBorder = ceil(borderWidth / 2)

        RectF(0f, 0f, w.toFloat(), h.toFloat())
            .also { rect ->
                val marginRadii = radii.map { r ->
                    listOf(if (r > 0) r + marginToFitBorder else 0f, if (r > 0) r + marginToFitBorder else 0f)
                }
                // Each radius appears twice, giving eight floats: x and y for each corner.
                val radii = marginRadii.flatten().toFloatArray()
                clipPath.reset()
                clipPath.addRoundRect(rect, radii, Path.Direction.CW)
                clipDrawer?.setClipPath(clipPath)
            }

        // The border rect is inset by half the width on every side. With w = 100 and borderWidth =
        // 4 it spans 2 to 98, and it keeps the unmodified radii.
        RectF(
            borderWidth / 2, borderWidth / 2, w - borderWidth / 2, h - borderWidth / 2
        ).also { rect ->
            val marginRadii = radii.map { r -> listOf(r, r) }
            val radii = marginRadii.flatten().toFloatArray()
            borderClipPath.reset()
            borderClipPath.addRoundRect(rect, radii, Path.Direction.CW)
            borderDrawer?.setPath(borderClipPath)
        }
    }
}
