/*
 * Draws a thin progress bar for a reward video, with a circle marking the reward time. Progress
 * arrives through update, which stores durations in milliseconds and calls updateRects. onLayout
 * sets barRect, the full track, and also calls updateRects. updateRects scales the played and
 * buffer rectangles to barRect by time divided by duration and requests a redraw. onDraw then
 * paints the segments and the marker from those rectangles.
 */
package com.naver.gfpsdk.internal.provider.fullscreen

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.nas.common.DeviceInfo
import video.ads.render.PlayerState
import video.ads.render.VideoProgressUpdate
import ads.companion.StateUpdatable
import com.fensatra.gartevex.R.color as ResColor

class RewardVideoTimeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(
    context,
    attrs,
    defStyleAttr
), StateUpdatable {

    /**
     * A value of 0 means no progress. drawBar then paints the whole track in the default colour
     * and the marker is hidden.
     */
    private var durationMillis = 0L
    private var bufferedMillis = 0L
    private var positionMillis = 0L
    private var rewardGrantMillis = 0L
    /**
     * playedRect and bufferRect are copies of this track with only their right edge changed.
     */
    private val barRect: RectF = RectF()
    private val bufferRect: RectF = RectF()
    private val playedRect: RectF = RectF()
    private val playingPaint = Paint()
    private val bufferPaint = Paint()
    private val defaultPaint = Paint()
    private val barHeightPx: Int

    init {
        playingPaint.color = ContextCompat.getColor(context, ResColor.gfp__ad__reward_video_time_bar_playing)
        bufferPaint.color = ContextCompat.getColor(context, ResColor.gfp__ad__reward_video_time_bar_buff)
        defaultPaint.color = ContextCompat.getColor(context, ResColor.gfp__ad__reward_video_time_bar_def)
        barHeightPx = DeviceInfo.dpToPixels(context, BAR_HEIGHT_DP)
        // Adds 2 dp of vertical padding and no horizontal padding, overriding any padding read
        // from attributes.
        setPadding(0, DeviceInfo.dpToPixels(context, BAR_PADDING_DP), 0, DeviceInfo.dpToPixels(context, BAR_PADDING_DP))
    }

    /**
     * A value of 0, or one equal to the duration, hides the marker.
     */
    fun setRewardGrantMillis(rewardGrant: Long) {
        rewardGrantMillis = rewardGrant
    }

    private fun updateRects() {
        playedRect.set(barRect)
        bufferRect.set(barRect)
        if (durationMillis > 0) {
            // Example: a 300 px bar, position 10000 and duration 30000 give 100 px. The played
            // width is truncated to whole pixels, while the buffer width stays fractional. Both
            // are clamped to the track's right edge.
            val playedWidth = (barRect.width() * positionMillis / durationMillis).toInt()
            playedRect.right = (barRect.left + playedWidth)
                .coerceAtMost(barRect.right)
            val bufferedWidth = barRect.width() * bufferedMillis / durationMillis
            bufferRect.right = (barRect.left + bufferedWidth)
                .coerceAtMost(barRect.right)

        } else {
            playedRect.right = barRect.left
            bufferRect.right = barRect.left
        }
        // Needed because onDraw reads only these rectangles.
        invalidate()
    }

    private fun drawBar(canvas: Canvas) {
        // With the init padding, a 5 dp track minus 2 dp top and bottom leaves a strip of about 1
        // dp, centred on barRect.
        val barHeight = barRect.height() - paddingTop - paddingBottom
        val barTop = barRect.centerY() - barHeight / 2
        val barBottom = barTop + barHeight
        // In the no-duration case the full track height is filled, not the thin strip.
        if (durationMillis <= 0) {
            canvas.drawRect(
                barRect.left,
                barRect.top,
                barRect.right,
                barRect.bottom,
                defaultPaint
            )
            return
        }

        // Draw the remaining part (from the furthest filled edge to the right edge of the bar)
        val (unplayedLeft, unplayedRight) = barRect.let {
            // The unfilled segment starts at whichever filled edge reaches furthest right.
            val start = barRect
                .left
                .coerceAtLeast(playedRect.right)
                .coerceAtLeast(bufferRect.right)
            val end = it.right
            start to end
        }
        if (unplayedLeft < unplayedRight) {
            canvas.drawRect(
                unplayedLeft,
                barTop,
                unplayedRight,
                barBottom,
                defaultPaint
            )
        }

        // Draw the part in the buffer paint, starting where the playing-paint part ends
        val (bufferedLeft, bufferedRight) = playedRect.let {
            // This segment runs from the buffer edge to the played edge and is drawn only when the
            // played edge lies further right.
            val start = it
                .left
                .coerceAtLeast(bufferRect.right)
            val end = it.right
            start to end
        }
        if (playedRect.right > bufferedLeft) {
            canvas.drawRect(
                bufferedLeft,
                barTop,
                bufferedRight,
                barBottom,
                bufferPaint
            )
        }

        // Draw the part in the playing paint, from the left edge
        val (playedLeft, playedRight) = bufferRect.let {
            // The segment from the left edge to bufferRect.right is drawn last, in playingPaint.
            val start = it.left
            val end = it.right
            start to end
        }
        if (bufferRect.width() > 0.0f) {
            canvas.drawRect(
                playedLeft,
                barTop,
                playedRight,
                barBottom,
                playingPaint
            )
        }
    }

    private fun drawRewardMarker(canvas: Canvas) {
        // Example: reward 15000 of 30000 on a 300 px bar puts the centre at x = 150. The radius is
        // half the track height.
        if (durationMillis > 0 && rewardGrantMillis > 0 && durationMillis != rewardGrantMillis) {
            canvas.drawCircle(
                barRect.width() * (rewardGrantMillis.toFloat() / durationMillis),
                barRect.centerY(),
                barRect.bottom - barRect.centerY(),
                playingPaint
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        drawBar(canvas)
        drawRewardMarker(canvas)
        canvas.restore()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Centres the track vertically. For example, a 9 px view with a 5 px bar gives top 2 and
        // bottom 7.
        val barTop = (bottom - top - barHeightPx).toFloat() / 2
        val barLeft = paddingLeft.toFloat()
        val barRight = (right - left - paddingRight).toFloat()
        val barBottom = barTop + barHeightPx

        barRect.set(barLeft, barTop, barRight, barBottom)
        updateRects()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // UNSPECIFIED uses the bar height and EXACTLY uses the given size. AT_MOST takes the
        // smaller of the given size and the bar height, so the padding is not added.
        val specHeight = MeasureSpec.getMode(heightMeasureSpec)
            .let {
                when (it) {
                    MeasureSpec.UNSPECIFIED -> barHeightPx
                    MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec)
                    else -> MeasureSpec.getSize(heightMeasureSpec)
                        .coerceAtMost(barHeightPx)
                }
            }

        // The width is always the spec's size, whatever its mode.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), specHeight)
    }

    override fun update(state: PlayerState, progressUpdate: VideoProgressUpdate, muted: Boolean) {
        // When the player is not ready, all times are reset so the bar shows empty and the marker
        // is hidden.
        if (progressUpdate == VideoProgressUpdate.NOT_READY) {
            durationMillis = 0
            bufferedMillis = 0
            positionMillis = 0
        } else {
            durationMillis = progressUpdate.durationTimeMillis
            bufferedMillis = progressUpdate.currentTimeMillis
            positionMillis = progressUpdate.bufferedTimeMillis
        }

        // Runs in both cases so the bar redraws right away.
        updateRects()
    }

    private companion object {
        /**
         * Converted to pixels in init, once per instance.
         */
        const val BAR_PADDING_DP: Float = 2.0f
        const val BAR_HEIGHT_DP: Float = 5.0f
    }
}
