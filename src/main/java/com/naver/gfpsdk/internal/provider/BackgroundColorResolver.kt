/*
 * Resolves an ad background color: the default style's color, parsed as RGBA, unless the theme
 * resolves to dark mode for the context and the dark style sets a color.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context
import com.naver.gfpsdk.internal.Style
import app.nas.common.ColorUtils
import ad.mediation.AdStyleOption
import ad.mediation.ThemeSetting
import ad.mediation.isDarkMode

class BackgroundColorResolver(
    val theme: ThemeSetting?,
    val style: Style?,
) : AdStyleOption {
    override fun getBackgroundColor(context: Context): Int? =
        runCatching {
            var bgColor = style?.default?.bgColor?.let(ColorUtils::parseRGBAColor)
            theme?.resolve()?.let { adTheme ->
                if (adTheme.isDarkMode(context)) {
                    style?.dark?.bgColor?.let { darkBgColor ->
                        bgColor = ColorUtils.parseRGBAColor(darkBgColor)
                    }
                }
            }
            bgColor
        }.getOrNull()
}
