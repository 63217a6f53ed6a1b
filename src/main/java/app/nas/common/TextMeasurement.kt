package app.nas.common

import android.text.StaticLayout
import android.text.TextPaint
import android.widget.TextView

/** What a text needs to be laid out off screen: paint, wrap width and line spacing. */
data class TextMeasurementParams(
    val textPaint: TextPaint,
    val maxWidth: Int,
    val spacingMultiplier: Float,
    val spacingAddition: Float,
    val includeFontPadding: Boolean
)

/** Counts the lines a text takes before it is shown, e.g. to pick a layout case for a slot. */
object TextMeasurement {
    /** The text view's own paint, width limit and line spacing. */
    @JvmStatic
    fun toTextMeasurementParams(textView: TextView): TextMeasurementParams =
        TextMeasurementParams(
            textPaint = TextPaint(textView.paint),
            maxWidth = textView.maxWidth.coerceAtLeast(0),
            spacingMultiplier = textView.lineSpacingMultiplier,
            spacingAddition = textView.lineSpacingExtra,
            includeFontPadding = textView.includeFontPadding
        )

    /** Lines of [text] wrapped at the params' width; 0 for an empty text. */
    @JvmStatic
    fun getTextLineCount(params: TextMeasurementParams, text: CharSequence): Int {
        if (text.isEmpty()) return 0
        return StaticLayout.Builder.obtain(text, 0, text.length, params.textPaint, params.maxWidth.coerceAtLeast(1))
            .setLineSpacing(params.spacingAddition, params.spacingMultiplier)
            .setIncludePad(params.includeFontPadding)
            .build()
            .lineCount
    }
}
