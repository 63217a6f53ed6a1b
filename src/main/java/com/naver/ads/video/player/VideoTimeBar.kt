/*
 * Draws a horizontal progress bar for video playback in three layers: the full track, a played
 * span and a buffered span. update stores the duration and positions from the player, updateRects
 * turns them into right edges inside barRect, and onDraw paints those rectangles. barRect is only
 * set in onLayout, so spans have no size before the first layout. Colors, corner radius and height
 * come from XML attributes with resource defaults, and the setters can change colors and radius
 * later.
 */
package com.naver.ads.video.player

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

import app.nas.common.DeviceInfo

import ads.companion.StateUpdatable

import com.fensatra.gartevex.R.color as ColorResources
import video.ads.render.PlayerState
import com.fensatra.gartevex.R.styleable as RenderingOptions
import video.ads.render.VideoProgressUpdate

internal class VideoTimeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), StateUpdatable {

    /**
     * barRect is the full track; playedRect and bufferedRect copy its left, top and bottom and
     * differ only in their right edge.
     */
    private val barRect = RectF()
    private val playedRect = RectF()
    private val bufferedRect = RectF()

    internal val playedPaint = Paint()
    internal val unplayedPaint = Paint()
    internal val bufferedPaint = Paint()
    private val barHeight: Int
    private var cornerRadius = 0

    private var duration: Long
    private var bufferedPosition: Long
    private var position: Long

    /**
     * Each attribute falls back to a color resource or to a dp default converted to pixels. The
     * typed array is recycled only after all reads, since it must not be used after that.
     */
    init {
        val attributes = context.obtainStyledAttributes(attrs, RenderingOptions.VideoTimeBar)
        playedPaint.color = attributes.getColor(
            RenderingOptions.VideoTimeBar_naver__ads__played_color,
            ContextCompat.getColor(context, ColorResources.naver__ads__time_bar_played)
        )
        bufferedPaint.color = attributes.getInt(
            RenderingOptions.VideoTimeBar_naver__ads__buffered_color,
            ContextCompat.getColor(context, ColorResources.naver__ads__time_bar_buffered)
        )
        unplayedPaint.color = attributes.getInt(
            RenderingOptions.VideoTimeBar_naver__ads__unplayed_color,
            ContextCompat.getColor(context, ColorResources.naver__ads__time_bar_unplayed)
        )
        barHeight = attributes.getDimensionPixelSize(
            RenderingOptions.VideoTimeBar_naver__ads__bar_height,
            DeviceInfo.dpToPixels(context, DEFAULT_BAR_HEIGHT_DP)
        )
        cornerRadius = attributes.getDimensionPixelSize(
            RenderingOptions.VideoTimeBar_naver__ads__corner_radius,
            DeviceInfo.dpToPixels(context, DEFAULT_CORNER_RADIUS_DP)
        )
        duration = 0
        bufferedPosition = 0
        position = 0
        attributes.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height: Int
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        height = MeasureSpec.getSize(heightMeasureSpec)
        // EXACTLY keeps the parent's size, AT_MOST caps the bar height by it (barHeight 12 px with
        // AT_MOST 40 gives 12), and UNSPECIFIED uses barHeight. Width is always taken from the
        // spec unchanged.
        when (heightMode) {
            MeasureSpec.EXACTLY -> Unit
            MeasureSpec.AT_MOST -> height = barHeight.coerceAtMost(height)
            MeasureSpec.UNSPECIFIED -> height = barHeight
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Despite its name this is the bar's top edge, centered vertically: a 24 px tall view with
        // an 8 px bar gets top 8 and bottom 16. Only horizontal padding is applied.
        val centerY = (bottom - top - barHeight) / 2f
        val startX = paddingLeft.toFloat()
        val endX = (right - left - paddingRight).toFloat()
        barRect.set(startX, centerY, endX, centerY + barHeight)

        updateRects()
    }

    private fun updateRects() {
        playedRect.set(barRect)
        bufferedRect.set(barRect)
        // Spans scale with time and are clamped to the track. A 200 px bar with duration 10000 and
        // position 2500 gives a played width of 50, truncated to whole pixels, so the right edge
        // is left + 50. With no duration both spans collapse to barRect.left.
        if (duration > 0) {
            val width = (barRect.width() * position / duration).toInt()
            playedRect.right = (barRect.left + width).coerceAtMost(barRect.right)
            val bufferedWidth = (barRect.width() * bufferedPosition / duration)
            bufferedRect.right = (barRect.left + bufferedWidth).coerceAtMost(barRect.right)
        } else {
            val position = barRect.left
            playedRect.right = position
            bufferedRect.right = position
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        drawBar(canvas)
        canvas.restore()
    }

    private fun drawBar(canvas: Canvas) {
        val rightCorner = if (cornerRadius > 0) cornerRadius.toFloat() else 0f

        val barHeight = barRect.height()
        val centerY = barRect.centerY() - barHeight / 2
        val bottom = centerY + barHeight

        // Without a known duration only the plain track is drawn, with square corners and no
        // spans.
        if (duration <= 0) {
            canvas.drawRect(
                barRect.left,
                barRect.top,
                barRect.right,
                barRect.bottom,
                unplayedPaint
            )
            return
        }

        val (left, right) = barRect.left to barRect.right

        // Layers are drawn back to front: the full track, then the span to playedRect.right, then
        // the span to bufferedRect.right. Where they overlap, the later span covers the earlier
        // one.
        if (left < right) {
            canvas.drawRect(left, centerY, right, bottom, unplayedPaint)
        }

        val playedRight = playedRect.right
        if (left < playedRight) {
            // Only the right end of a span is rounded. Once the span reaches the end of the track,
            // that corner is made square so it lines up with the square track.
            val playedRightCorner = if (right == playedRight) 0f else rightCorner

            val playedPath = Path().apply {
                addRoundRect(
                    RectF(left, centerY, playedRight, bottom),
                    createCornerRadii(playedRightCorner),
                    Path.Direction.CW
                )
            }

            canvas.drawPath(playedPath, bufferedPaint)
        }

        val bufferedRight = bufferedRect.right
        if (left < bufferedRight) {
            val bufferedRightCorner = if (right == bufferedRight) 0f else rightCorner

            val bufferedPath = Path().apply {
                addRoundRect(
                    RectF(left, centerY, bufferedRight, bottom),
                    createCornerRadii(bufferedRightCorner),
                    Path.Direction.CW
                )
            }

            canvas.drawPath(bufferedPath, playedPaint)
        }
    }

    /**
     * Radii are given as x,y pairs clockwise from top-left, as Path.addRoundRect expects, so the
     * left side of every span stays square.
     */
    private fun createCornerRadii(rightCorner: Float): FloatArray {
        return floatArrayOf(
            0f, 0f, // top-left corner
            rightCorner, rightCorner, // top-right corner
            rightCorner, rightCorner, // bottom-right corner
            0f, 0f  // bottom-left corner
        )
    }

    /**
     * Only invalidates, because drawBar reads cornerRadius on every draw and no rectangles depend
     * on it.
     */
    fun setCornerRadius(cornerRadius: Int) {
        this.cornerRadius = cornerRadius
        invalidate()
    }

    fun setPlayedColor(playedColor: Int) {
        playedPaint.color = playedColor
        invalidate()
    }

    fun setBufferedColor(bufferedColor: Int) {
        bufferedPaint.color = bufferedColor
        invalidate()
    }

    fun setUnplayedColor(unplayedColor: Int) {
        unplayedPaint.color = unplayedColor
        invalidate()
    }

    override fun update(state: PlayerState, progressUpdate: VideoProgressUpdate, muted: Boolean) {
        // NOT_READY resets all three values to zero, so updateRects collapses both spans and
        // drawBar shows only the bare track.
        if (progressUpdate == VideoProgressUpdate.NOT_READY) {
            duration = 0
            bufferedPosition = 0
            position = 0
        } else {
            duration = progressUpdate.durationTimeMillis
            bufferedPosition = progressUpdate.currentTimeMillis
            position = progressUpdate.bufferedTimeMillis
        }
        updateRects()
    }

    companion object {
        const val DEFAULT_CORNER_RADIUS_DP = 2f
        const val DEFAULT_BAR_HEIGHT_DP = 4f
    }
}
