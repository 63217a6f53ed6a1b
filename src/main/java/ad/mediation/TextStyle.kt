package ad.mediation

import android.content.Context

/**
 * Color getters need a Context and are nullable, so callers must supply a fallback.
 */
interface TextStyle {
    val text: String

    /**
     * 텍스트 굵게 여부
     */
    fun isBold(): Boolean

    /**
     * 글씨 색상
     */
    fun getTextColor(context: Context): Int?

    /**
     * 배경 색상
     */
    fun getBgColor(context: Context): Int?

    /**
     * 테두리 색상
     */
    fun getBorderColor(context: Context): Int?
}
