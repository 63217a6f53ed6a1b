/*
 * Resolves the style carried by an optional native ad extension into a StyleRecord, using the
 * theme and resolve result fixed at construction.
 */
package com.naver.gfpsdk.internal.provider

import ad.mediation.ThemeSetting
import android.content.Context
import com.naver.gfpsdk.internal.StyleRecord
import com.naver.gfpsdk.internal.NativeData.Extension as Extension2
import com.naver.gfpsdk.internal.Style.Companion.resolveStyle
import com.naver.gfpsdk.provider.NativeAdResolveResult

class NativeAdViewCreator(
    private val ext: Extension2?,
    private val theme: ThemeSetting,
    private val resolveResult: NativeAdResolveResult
) {
    fun createView(context: Context): StyleRecord? {
        // Returns null when the extension or its style is null.
        return ext?.style?.let { style -> style.resolveStyle(context, theme, resolveResult) }
    }
}
