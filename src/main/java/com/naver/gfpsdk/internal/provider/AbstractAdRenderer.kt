/*
 * Holds the state that renderers share: the callback and click handler stored by render, and
 * helpers that turn click, mute, lazy media failure and error notices into callback calls. Each
 * notice is dropped while no callback is stored, which is the case before render and after reset
 * or release.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.provider.AdEvent.AdEventType
import com.naver.gfpsdk.internal.provider.AdRenderer.AdRendererCallback
import app.nas.common.ClickHandler
import ad.mediation.AdSdk

abstract class AbstractAdRenderer<TRenderingOptions : RenderingOptions>(internal val resolvedAd: NativeAdAssets) :
    AdRenderer<TRenderingOptions> {
    private var clickHandler: ClickHandler? = null
    internal var callback: AdRendererCallback? = null


    override fun render(
        context: Context,
        renderingOptions: TRenderingOptions,
        callback: AdRendererCallback
    ) {
        // The options' handler may be null, and getClickHandler then falls back to the SDK-wide
        // handler.
        this.clickHandler = renderingOptions.clickHandler
        this.callback = callback
    }


    override fun onLazyRenderMediaFailed() {
        if (callback != null) {
            getCallback()?.onAdEvent(createAdEvent(AdEventType.LAZY_RENDER_MEDIA_FAILED))
        }
    }

    protected fun getCallback(): AdRendererCallback? {
        return callback
    }

    /**
     * NativeAdAssets 인스턴스를 반환한다.
     */
    protected fun getResolvedAd(): NativeAdAssets {
        return resolvedAd
    }

    /**
     * Returns the handler stored by render, or AdSdk.sdkProperties.clickHandler when none was
     * given or render has not run.
     */
    final override fun getClickHandler(): ClickHandler {
        val clickHandler = this.clickHandler
        if (clickHandler == null) {
            return AdSdk.sdkProperties.clickHandler
        }

        return clickHandler
    }

    override fun onAdClicked() {
        if (callback != null) {
            getCallback()!!.onAdEvent(createAdEvent(AdEventType.AD_CLICKED))
        }
    }

    override fun onAdError(error: GfpError) {
        if (callback != null) {
            getCallback()!!.onAdError(error)
        }
    }

    override fun onAdMuted() {
        if (callback != null) {
            getCallback()!!.onAdEvent(createAdEvent(AdEventType.AD_MUTED))
        }
    }

    /**
     * Only the callback is cleared, so the click handler stored by render survives reset and
     * release.
     */
    override fun reset() {
        callback = null
    }

    override fun release() {
        reset()
    }

    /**
     * extra defaults to an empty map, and each event this class raises itself carries no extras.
     */
    protected fun createAdEvent(
        type: AdEventType,
        extra: Map<String, String> = emptyMap()
    ): AdEvent {
        return AdEventImpl(type, extra)
    }
}
