/*
 * Shows a markup banner for the NDA render types through a MarkupAdProvider. preRequestAd creates
 * the renderer from adInfo, and doRequestAd registers this adapter as its error and event listener
 * and renders it. Renderer events become the base adapter's loaded, clicked, muted, meta and size
 * callbacks. The renderer is also paused, resumed and destroyed along with the adapter.
 */
package com.naver.gfpsdk.provider

import ad.core.AdFormat
import ad.core.AdNetwork
import ad.mediation.AdParam
import com.naver.gfpsdk.internal.AdSize
import android.content.Context
import android.os.Bundle
import android.view.View
import app.ad.type.AdType
import ads.diagnostics.Logger
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.EventLogger
import com.naver.gfpsdk.internal.provider.AdErrorListener
import com.naver.gfpsdk.internal.provider.AdEvent
import com.naver.gfpsdk.internal.provider.MarkupAdProvider
import com.naver.gfpsdk.internal.provider.MarkupAdRenderingOptions

@Provider(
    creativeType = [AdFormat.BANNER],
    renderType = [
        AdNetwork.NDA_BANNER,
        AdNetwork.NDA_BANNER_JS,
        AdNetwork.NDA_BANNER_JS_TAG,
    ]
)
class NdaBannerAdapter(
    context: Context, adParam: AdParam, ad: Ad, eventReporter: EventLogger, extraParameter: Bundle
) : GfpBannerAdAdapter(context, adParam, ad, eventReporter, extraParameter), AdEvent.AdEventListener,
    AdErrorListener {

    private var nativeRenderer: MarkupAdProvider? = null

    override fun preRequestAd() {
        super.preRequestAd()
        // The renderer is created from adInfo before the request; if it is null, doRequestAd renders
        // nothing.
        nativeRenderer = MarkupAdProvider.create(adInfo!!)
    }

    override fun doRequestAd() {
        nativeRenderer?.let {
            // Listeners are set before render so that events raised during rendering reach this
            // adapter.
            it.setAdErrorListener(this)
            it.setAdEventListener(this)
            // The flag is true only when the ad's renderType matches the NDA_BANNER_JS_TAG code,
            // ignoring case; clickHandler, layoutType and bannerAdOptions must be non-null.
            it.render(
                context, MarkupAdRenderingOptions(
                    clickHandler!!, AdType.INLINE, AdNetwork.NDA_BANNER_JS_TAG.code.equals(ad.renderType, true),
                    layoutType!!, bannerAdOptions!!
                )
            )
        }
        // This is reported even when no renderer was created.
        adRequested()
    }

    override fun getAdSize(): AdSize? {
        return nativeRenderer?.getAdStatus()
    }

    override fun getAdView(): View? {
        return nativeRenderer?.adWebView
    }

    override fun adViewableImpression(): Boolean {
        // The base result is returned unchanged, and the renderer is touched only when that result
        // is true.
        return super.adViewableImpression().also {
            if (it) {
                nativeRenderer?.resume()
            }
        }
    }

    override fun adRenderedImpression(): Boolean {
        return super.adRenderedImpression().also {
            if (it) {
                nativeRenderer?.pause()
            }
        }
    }

    override fun destroy() {
        super.destroy()
        // The renderer is dropped after destroy, so getAdView and getAdSize return null from then
        // on.
        nativeRenderer?.destroy()
        nativeRenderer = null
    }

    override fun onAdError(error: GfpError) {
        Logger.w(
            logTag,
            "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s",
            error.errorType.code,
            error.errorSubCode,
            error.errorMessage
        )
        adError(error)
    }

    override fun onAdEvent(adEvent: AdEvent) {
        val eventData = adEvent.getData()
        when (adEvent.type) {
            AdEvent.AdEventType.MARKUP_AD_LOADED -> adLoaded()
            // Unloading destroys the whole adapter, including the renderer.
            AdEvent.AdEventType.MARKUP_AD_UNLOADED -> destroy()
            AdEvent.AdEventType.AD_CLICKED -> adClicked()
            AdEvent.AdEventType.AD_MUTED -> adMuted()
            AdEvent.AdEventType.MARKUP_AD_META_CHANGED -> adMetaChanged(eventData)
            AdEvent.AdEventType.MARKUP_AD_RESIZED -> adSizeChanged()
            else -> Logger.d(logTag, "other ad event ${adEvent.type.name}")
        }
    }

    companion object {
        private val logTag = NdaBannerAdapter::class.java.simpleName
    }
}
