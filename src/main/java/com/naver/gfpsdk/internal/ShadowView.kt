/*
 * Draws an optional blurred outer shadow and then an optional rounded fill over it, both styled
 * from a StyleRecord. applyStyle sets colors, offsets, blur spread, corner radius and alphas,
 * converting dp values to pixels, and draw reads that state. The blur radius is capped by the
 * margins on the sides chosen through the shadow basis bit flags.
 */
package com.naver.gfpsdk.internal

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import ad.core.ViewExtensions
import kotlin.math.roundToInt

class ShadowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr), ViewExtensions {
    companion object {
        const val BASIS_NONE = 0b0000
        const val BASIS_LEFT = 0b0001
        const val BASIS_RIGHT = 0b0010
        const val BASIS_TOP = 0b0100
        const val BASIS_BOTTOM = 0b1000
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var fillColor: Int? = null
    private var blurShadowColor: Int? = null

    private var offsetX: Float = 0f
    private var offsetY: Float = 0f
    private var defaultSpread: Float = 0f
    private var cornerRadius: Float = 0f
    private var maxAlphaValue: Float = 0f
    private var blurAlpha: Int = 0
    private var alphaValue: Int = 0
    private var shadowBasis: Int = BASIS_NONE

    private fun Number?.valueOrDefault(defValue: Float = 0f) = this?.toFloat() ?: defValue

    fun applyStyle(styleRecord: StyleRecord?) {
        fillColor = null
        blurShadowColor = null
        // Colors are reset first. If Color.parseColor rejects a string, the exception is
        // swallowed, so that color and any later one stay null while the rest of the style still
        // applies.
        runCatching {
            styleRecord?.bgColor?.takeIf { it.isNotBlank() }?.let {
                fillColor = Color.parseColor(it)
            }
            styleRecord?.shadowColor?.takeIf { it.isNotBlank() }?.let {
                blurShadowColor = Color.parseColor(it)
            }
        }
        offsetX = dpToPixelsFloat(styleRecord?.shadowX.valueOrDefault())
        offsetY = dpToPixelsFloat(styleRecord?.shadowY.valueOrDefault())
        defaultSpread = dpToPixelsFloat(styleRecord?.shadowBlur.valueOrDefault())
        cornerRadius = dpToPixelsFloat(styleRecord?.radius.valueOrDefault())
        // A styled alpha of 0.5 gives maxAlphaValue 127.5 and alphaValue 128. maxAlphaValue keeps
        // the unrounded value as the ratio base in draw.
        maxAlphaValue = styleRecord?.alpha.valueOrDefault().times(255f)
        alphaValue = styleRecord?.alpha.valueOrDefault().times(255f).roundToInt()
        blurAlpha = styleRecord?.shadowAlpha.valueOrDefault().times(255f).roundToInt()
    }

    fun setShadowBasis(shadowBasis: Int) {
        this.shadowBasis = shadowBasis
    }

    fun setCornerRadius(shadowRadius: Float) {
        cornerRadius = shadowRadius
    }

    /**
     * Returns the smallest of the style blur and the margins of the selected sides. For example, a
     * 12px blur with BASIS_TOP and a 4px top margin yields 4. Layout params that are not margin
     * params count as 0.
     */
    fun getShadowSpread(): Float {
        val valueList = mutableListOf(defaultSpread)
        if ((shadowBasis and BASIS_TOP) == BASIS_TOP) {
            valueList.add((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin?.toFloat() ?: 0f)
        }
        if ((shadowBasis and BASIS_BOTTOM) == BASIS_BOTTOM) {
            valueList.add((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin?.toFloat() ?: 0f)
        }
        if ((shadowBasis and BASIS_LEFT) == BASIS_LEFT) {
            valueList.add((layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin?.toFloat() ?: 0f)
        }
        if ((shadowBasis and BASIS_RIGHT) == BASIS_RIGHT) {
            valueList.add((layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin?.toFloat() ?: 0f)
        }
        return valueList.minOrNull() ?: defaultSpread
    }

    /**
     * Does not call super, so View's own alpha is left unchanged; only the stored fill alpha
     * changes, and draw uses it to scale the shadow.
     */
    override fun setAlpha(alpha: Float) {
        alphaValue = alpha.times(255).roundToInt()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        blurShadowColor?.let {
            // For example, alphaValue 64 over maxAlphaValue 127.5 with blurAlpha 200 gives about
            // 100. The ratio is capped at 1, so raising alpha above the styled value never
            // brightens the shadow.
            val scaledAlpha = (alphaValue / maxAlphaValue).coerceAtMost(1f) * blurAlpha
            // Falls back to the view's own alpha when the ratio is undefined (0 / 0)
            val drawAlpha = scaledAlpha.takeUnless { value -> value.isNaN() }?.roundToInt()
                ?: (alpha * blurAlpha).roundToInt()
            val rectF = RectF(
                offsetX, offsetY, width.toFloat(), height.toFloat()
            )
            paint.color = it
            // The floor keeps the blur radius positive even when a margin or the style blur is
            // zero or negative.
            paint.maskFilter = BlurMaskFilter(getShadowSpread().coerceAtLeast(0.01f), BlurMaskFilter.Blur.OUTER)
            paint.alpha = drawAlpha
            paint.style = Paint.Style.FILL
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)
        }
        fillColor?.let {
            val rectF = RectF(
                0f, 0f, width.toFloat(), height.toFloat()
            )
            paint.color = it
            paint.maskFilter = null
            paint.alpha = alphaValue
            paint.style = Paint.Style.FILL
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)
        }
    }
}
