/*
 * Immutable options for web-view ad rendering: JS tag use, size mode, host parameters and theme.
 */
package com.naver.gfpsdk.internal.provider

import ad.mediation.AdParams
import ad.mediation.AdSizeMode
import ad.mediation.AdTheme

data class NdaAdWebViewRenderingOptions(
    val useJsTag: Boolean,
    val layoutType: AdSizeMode,
    val hostParam: AdParams,
    val resolvedTheme: AdTheme,
)
