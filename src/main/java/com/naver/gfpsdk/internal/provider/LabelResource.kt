package com.naver.gfpsdk.internal.provider

import ad.mediation.TextStyle
import ad.mediation.ThemeSetting
import com.naver.gfpsdk.internal.DefaultLabelOption
import com.naver.gfpsdk.internal.NativeData.Link
import com.naver.gfpsdk.internal.AdComponent.LabelStyle

/**
 * [Label] 텍스트 리소스
 */
data class LabelResource(
    override val key: String,
    /**
     * 클릭 액션을 가지는 Link 객체를 가질 수 있다.
     */
    override val link: Link?,
    val text: String,
    val theme: ThemeSetting? = null,
    val style: LabelStyle? = null
) : LinkedLabel {
    /** The label text, under the name the asset readers use. */
    val textValue: String get() = text

    fun toResource(): TextStyle {
        // Only a label with both theme and style is rendered as styled text
        return if (theme != null && style != null) {
            StyledLabelOption(text, theme, style)
        } else {
            // Used when either theme or style is null; a theme or style that is set is then
            // dropped and only the text is kept.
            DefaultLabelOption(text)
        }
    }
}
