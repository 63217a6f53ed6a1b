/*
 * Renders a native ad through a simple template inside the media view. After the base render, it
 * builds a slot from the template and swaps the slot's ad view into the media view. It then routes
 * the native ad's events and errors to the callback and binds the assets. The slot is kept so
 * reset can release it and drop it.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context
import ad.mediation.AdMediaType
import ad.mediation.NativeAdOptions

class NativeSimpleTemplateProvider(
    resolvedAd: NativeAdAssets,
    private val nativeSimpleTemplate: NativeVisualType,
    private val nativeAdOptions: NativeAdOptions,
    private val nativeNormalAd: ResolvedNativeAd,
) : MediaRenderer(resolvedAd) {

    private var nativeAdSlot: NativeAdSlot? = null

    override val playbackState: AdMediaType
        get() = AdMediaType.RICH_MEDIA

    override fun render(
        context: Context,
        renderingOptions: MediaRenderingOptions,
        callback: AdRenderer.AdRendererCallback,
    ) {
        super.render(context, renderingOptions, callback)
        with(renderingOptions.mediaView) {
            val itemView =
                nativeSimpleTemplate.createViewHolder(this, nativeAdOptions, nativeNormalAd)

            // Clearing first means a repeated render leaves only the newest ad view in the media
            // view.
            removeAllViews()
            addView(itemView.nativeAdView)

            nativeNormalAd.setAdEventListener(callback)
            nativeNormalAd.setAdErrorListener(callback)

            itemView.bind(resolvedAd, renderingOptions.clickHandler)
            nativeAdSlot = itemView
        }
    }

    override fun reset() {
        super.reset()
        nativeAdSlot?.release()
        nativeAdSlot = null
    }
}
