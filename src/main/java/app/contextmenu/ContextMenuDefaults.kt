/*
 * Groups the fixed dimensions and label text settings for the context menu: width bounds, item and
 * separator heights, padding and spacing. createTextStyle combines the label font size, weight,
 * alignment and letter spacing with a color the caller supplies, and passes subtitleFontSize as
 * lineHeight.
 */
package app.contextmenu

import b1.d2_2
import c2.d0_2
import i2.j_2
import velocity.dp
import velocity.sp
import y1.o0_2

/**
 * Contains useful defaults for creating the context menu composable.
 */
object ContextMenuDefaults {

    val minWidth = 112.dp
    val maxWidth = 280.dp
    val itemHeight = 48.dp
    val separatorHeight = 3.dp
    val verticalPadding = 4.dp
    val shape = u0.b_2.Companion.h()

    val iconSpacing = 12.dp
    val endPadding = 24.dp
    val itemSpacing = 8.dp

    val textAlign = j_2.Companion.f()
    val labelFontSize = 14.sp
    val labelFontWeight = d0_2.Companion.b()
    val subtitleFontSize = 20.sp
    val letterSpacing = 0.1f.sp

    fun createTextStyle(color: d2_2) = o0_2(
        color = color,
        fontSize = labelFontSize,
        fontWeight = labelFontWeight,
        textAlign = textAlign,
        letterSpacing = letterSpacing,
        lineHeight = subtitleFontSize
    )
}
