/*
 * Serves typed ad resources from the resolved ad assets and relays renderer callbacks to listeners
 * held here. Each resource getter is final and hands the key to one fixed lookup on resolvedAd.
 * render passes the subclass's renderer a callback object that forwards errors, ad events and
 * expandable events to whichever listeners are set when each one fires. destroy clears all three
 * listeners and resets the renderer, so later notices reach no listener.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.provider.AdEvent.AdEventListener
import ad.mediation.ExpandableAdEvent
import ad.mediation.ExpandableAdEvent.ExpandableAdEventListener

/**
 * Base AdProvider 로서 기반 기능을 제공한다.
 */
abstract class AbstractAdProvider<TRenderingOptions : RenderingOptions>(
    val resolvedAd: NativeAdAssets
) : ResourceStore {

    internal var adErrorListener: AdErrorListener? = null
    private var adEventListener: AdEventListener? = null
    private var expandableAdEventListener: ExpandableAdEventListener? = null

    /**
     * Subclasses cannot change which resolvedAd lookup backs each getter, because every getter is
     * final and maps to one fixed call.
     */
    final override fun getTextResource(key: String): MarkupResource? {
        return resolvedAd.getAsset(key)
    }

    final override fun getLinkResource(key: String): LabelResource? {
        return resolvedAd.getTextAsset(key)
    }

    final override fun getVideoResource(key: String): TrackingResource? {
        return resolvedAd.getDataAsset(key)
    }

    final override fun getImageResource(key: String): ImageResource? {
        return resolvedAd.getImageAsset(key)
    }

    final override fun getMediaResource(key: String): VideoResource? {
        return resolvedAd.getMediaAsset(key)
    }

    /**
     * The listeners are nulled before the renderer reset, so anything reported during the reset
     * finds no listener.
     */
    final override fun destroy() {
        adErrorListener = null
        adEventListener = null
        expandableAdEventListener = null
        getRenderer().reset()
    }

    fun getAdErrorListener(): AdErrorListener? {
        return adErrorListener
    }

    /**
     * Takes a non-null listener, so only destroy clears the error listener.
     */
    fun setAdErrorListener(adErrorListener: AdErrorListener) {
        this.adErrorListener = adErrorListener
    }

    fun setAdEventListener(adEventListener: AdEventListener?) {
        this.adEventListener = adEventListener
    }

    fun setExpandableAdEventListener(expandableAdEventListener: ExpandableAdEventListener) {
        this.expandableAdEventListener = expandableAdEventListener
    }

    abstract fun getRenderer(): AdRenderer<TRenderingOptions>

    /**
     * The callback reads the listener fields each time it fires rather than at render time, so
     * listeners set or cleared after render still take effect.
     */
    open fun render(context: Context, renderingOptions: TRenderingOptions) {
        getRenderer().render(context, renderingOptions, object :
            AdRenderer.AdRendererCallback {
            override fun onAdError(error: GfpError) {
                if (adErrorListener != null) {
                    getAdErrorListener()?.onAdError(error)
                }
            }

            override fun onAdEvent(adEvent: AdEvent) {
                adEventListener?.onAdEvent(adEvent)
            }


            override fun onExpandableAdEvent(event: ExpandableAdEvent) {
                expandableAdEventListener?.onExpandableAdEvent(event)
            }
        })
    }
}
