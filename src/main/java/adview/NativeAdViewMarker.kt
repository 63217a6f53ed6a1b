package adview

/** Marks the views that host a native ad (GfpNativeAdView, GfpNativeSimpleAdView). */
interface NativeAdViewMarker
