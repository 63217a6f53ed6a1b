package ad.core

import android.content.Context

/**
 * A slot decoration that shows a row of page dots below its items. The dots are drawn centred on a
 * line dotSize above the bottom, so the indicator area is twice the dot size by default.
 */
interface DotIndicatorStyle {
    /** The diameter of one dot, in pixels. */
    fun dotSize(context: Context): Int

    /** The space between two dots, in pixels. */
    fun dotSpacing(context: Context): Int

    /** The height added below the items for the dots, in pixels. */
    fun getIndicatorHeight(context: Context): Int = dotSize(context) * 2
}
