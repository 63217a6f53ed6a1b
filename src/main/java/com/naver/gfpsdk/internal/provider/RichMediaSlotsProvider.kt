/*
 * Renders child ads as slots in the media view. The base render runs first, then the view is
 * cleared. A slots view from the injected factory binds the child ads with the layout type, click
 * handler, options and callback, and is then added. reset forwards to that slots view.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context
import ad.core.SlotLayoutType
import ad.mediation.AdMediaType
import ad.mediation.NativeAdOptions

class RichMediaSlotsProvider(
    resolvedAd: NativeAdAssets,
    private val nativeAdOptions: NativeAdOptions,
    private val slotsType: SlotLayoutType,
    private val slotsViewFactory: SlotsView.Factory = SlotsViewImpl.Factory(),
) : MediaRenderer(resolvedAd) {
    private var slotsView: SlotsView? = null
    override val playbackState: AdMediaType
        get() = AdMediaType.RICH_MEDIA

    override fun render(
        context: Context,
        renderingOptions: MediaRenderingOptions,
        callback: AdRenderer.AdRendererCallback,
    ) {
        super.render(context, renderingOptions, callback)
        with(renderingOptions.mediaView) {
            removeAllViews()

            val slotsView = slotsViewFactory.create(context, renderingOptions.resolvedTheme)
            // The local name shadows the field, so the qualified assignment is what lets reset
            // reach this view later.
            this@RichMediaSlotsProvider.slotsView = slotsView
            slotsView.bindSlots(
                slotsType,
                resolvedAd.childAds,
                renderingOptions.clickHandler,
                nativeAdOptions,
                callback,
            )
            addView(slotsView)
        }
    }

    override fun reset() {
        super.reset()
        slotsView?.reset()
    }
}
