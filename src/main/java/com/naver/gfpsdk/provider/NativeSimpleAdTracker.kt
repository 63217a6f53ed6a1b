package com.naver.gfpsdk.provider

import ad.mediation.NativeAdOptions2
import com.naver.gfpsdk.GfpNativeSimpleAdView

/**
 * Subclasses own both tracking and untracking; this class does no shared view setup.
 */
abstract class NativeSimpleAdTracker(val nativeSimpleAdOptions: NativeAdOptions2) {
    abstract fun trackView(adView: GfpNativeSimpleAdView)

    abstract fun untrackView(adView: GfpNativeSimpleAdView)
}
