/*
 * Bundles a resolved theme with optional rich-media rendering options and a max-height provider
 * that defaults to one shared NoopExtraOptions instance created in the companion.
 */
package com.naver.gfpsdk.internal.provider

import ad.mediation.AdTheme
import ad.mediation.NativeAdOptions2
import ad.mediation.NoopExtraOptions

data class MediaExtensionRenderingOptions(
    val resolvedTheme: AdTheme,
    val richMediaRenderingOptions: RichMediaRenderingOptions? = null,
    val maxHeightProvider: NativeAdOptions2.ExtraOptions = DEFAULT_MAX_HEIGHT_PROVIDER
) {
    companion object {
        val DEFAULT_MAX_HEIGHT_PROVIDER: NativeAdOptions2.ExtraOptions =
            NoopExtraOptions()
    }
}
