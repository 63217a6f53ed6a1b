/*
 * Applies drawStyle to the Android Paint when text is drawn. j_2 selects FILL. Any k_2 selects
 * STROKE and copies its width, miter, join, cap and path effect onto the paint. Other styles leave
 * the paint unchanged.
 */
package text.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import b1.a1_2
import b1.v5_2
import b1.w5_2
import d1.g_2
import d1.j_2
import d1.k_2

class DrawStyleSpan(
    private val drawStyle: g_2,
) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(textPaint: TextPaint?) {
        textPaint?.apply {
            val drawStyle = drawStyle
            val internalStyle = when (drawStyle) {
                j_2 -> Paint.Style.FILL
                is k_2 -> Paint.Style.STROKE
                else -> null
            }
            // For a style that is neither j_2 nor k_2, the paint's existing style is kept rather
            // than reset.
            if (internalStyle != null) {
                style = internalStyle
            }

            when (drawStyle) {
                is k_2 -> {
                    strokeWidth = drawStyle.e()
                    strokeMiter = drawStyle.c()
                    strokeJoin = toStrokeJoin(drawStyle.b())
                    strokeCap = toStrokeCap(drawStyle.a())
                    // When d() returns null, pathEffect is set to null, which clears any effect
                    // left on the paint.
                    pathEffect = drawStyle.d()?.let { a1_2.asAndroidPathEffect(it) }
                }

                else -> {}
            }
        }
    }

    private fun toStrokeCap(cap: Int): Paint.Cap {
        // A cap value matching none of the three constants falls back to BUTT.
        return when (cap) {
            v5_2.Companion.a() -> Paint.Cap.BUTT
            v5_2.Companion.b() -> Paint.Cap.ROUND
            v5_2.Companion.c() -> Paint.Cap.SQUARE
            else -> Paint.Cap.BUTT
        }
    }

    private fun toStrokeJoin(join: Int): Paint.Join {
        // A join value matching none of the three constants falls back to MITER.
        return when (join) {
            w5_2.Companion.b() -> Paint.Join.MITER
            w5_2.Companion.c() -> Paint.Join.ROUND
            w5_2.Companion.a() -> Paint.Join.BEVEL
            else -> Paint.Join.MITER
        }
    }
}
