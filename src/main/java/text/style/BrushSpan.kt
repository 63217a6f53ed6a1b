/*
 * Applies an alpha and a shader from shaderBrush to the text paint each time the span updates draw
 * state. The shader is derived from shaderSize inside derivedStateOf, so setting shaderSize is how
 * a caller supplies the size the shader is built for.
 */
package text.style

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import a1.m_2
import b1.o5_2
import f2.j_2
import g0.k3_2
import g0.v1_2
import g0.x3_2

/// Brush를 SPAN으로 사용하기 위한 클래스
class BrushSpan(
    val shaderBrush: o5_2,
    private val alpha: Float,
) : CharacterStyle(), UpdateAppearance {

    /// state 및 derivedState를 이용해 크기에 맞는 shader를 만든다.
    private val shaderSizeState: v1_2<m_2> = k3_2.mutableStateOf(m_2.box_impl(m_2.Companion.a()))
    var shaderSize: Long
        get() = shaderSizeState.value.a()
        set(value) {
            shaderSizeState.value = m_2.box_impl(value)
        }

    private val shader: x3_2<Shader?> = k3_2.derivedStateOf {
        // 크기가 특수값이거나 비어 있으면 shader를 만들지 않는다
        if (shaderSize == 9205357640488583168L || m_2.isEmpty_impl(shaderSize)) {
            // Returning null makes updateDrawState set the paint's shader to null, so for these
            // sizes the text gets only the alpha.
            null
        } else {
            shaderBrush.b(shaderSize)
        }
    }

    override fun updateDrawState(textPaint: TextPaint) {
        j_2.setAlpha(textPaint, alpha)
        textPaint.shader = shader.value
    }
}
