/*
 * Label text style that holds default and dark variants of boldness, text, highlight, background
 * and border colors, and label spans. Each dark value falls back to its default when unset. Every
 * getter that takes a context resolves the theme and returns the dark value when that theme is in
 * dark mode for the context, and the default otherwise.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context
import com.naver.gfpsdk.internal.AdComponent.LabelSpan
import com.naver.gfpsdk.internal.AdComponent.LabelStyle
import ad.mediation.TextStyle
import ad.mediation.ThemeSetting
import ad.mediation.isDarkMode

data class StyledLabelOption(
    override val text: String,
    val theme: ThemeSetting,
    val style: LabelStyle,
) : TextStyle {
    /**
     * With no default style, boldness is false and every default color and span list is null.
     */
    override fun isBold(): Boolean = style.defaultStyle?.isBold ?: false
    /**
     * Fixed at construction; when the dark style or its bold value is null, the default boldness
     * is copied.
     */
    val isBoldInDarkTheme: Boolean = style.darkStyle?.isBold ?: isBold()

    /**
     * Declared nullable but never returns null, since both branches are non-null Booleans.
     */
    fun isBold(context: Context): Boolean? = theme.resolve().isDarkMode(context).let {
        if (it) {
            isBoldInDarkTheme
        } else {
            isBold()
        }
    }

    val textColor: Int? = style.defaultStyle?.textColor
    val textColorInDarkTheme = style.darkStyle?.textColor ?: textColor

    override fun getTextColor(context: Context): Int? =
        theme.resolve().isDarkMode(context).let {
            if (it) {
                textColorInDarkTheme
            } else {
                textColor
            }
        }

    val highlightedBgColor: Int? = style.defaultStyle?.bgColor
    val highlightedBgColorInDarkTheme = style.darkStyle?.bgColor ?: highlightedBgColor

    fun getHighlightedBgColor(context: Context): Int? =
        theme.resolve().isDarkMode(context).let {
            if (it) {
                highlightedBgColorInDarkTheme
            } else {
                highlightedBgColor
            }
        }

    /**
     * The background color reads defaultBgColor, not bgColor, which the highlighted color above
     * uses.
     */
    val bgColor: Int? = style.defaultStyle?.defaultBgColor
    val bgColorInDarkTheme = style.darkStyle?.defaultBgColor ?: bgColor

    override fun getBgColor(context: Context): Int? =
        theme.resolve().isDarkMode(context).let {
            if (it) {
                bgColorInDarkTheme
            } else {
                bgColor
            }
        }

    val borderColor: Int? = style.defaultStyle?.borderColor
    val borderColorInDarkTheme = style.darkStyle?.borderColor ?: borderColor

    override fun getBorderColor(context: Context): Int? =
        theme.resolve().isDarkMode(context).let {
            if (it) {
                borderColorInDarkTheme
            } else {
                borderColor
            }
        }

    val labelSpans: List<LabelSpan>? = style.defaultStyle?.labelSpans
    val labelSpansInDarkTheme = style.darkStyle?.labelSpans ?: labelSpans

    fun getLabelSpans(context: Context): List<LabelSpan>? =
        theme.resolve().isDarkMode(context).let {
            if (it) {
                labelSpansInDarkTheme
            } else {
                labelSpans
            }
        }
}
