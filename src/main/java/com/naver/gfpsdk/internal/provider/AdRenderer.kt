/*
 * Declares the renderer contract: render draws an ad into a context with its own options type and
 * reports back through one callback; reset and release handle teardown.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context
import app.nas.common.ClickHandler
import com.naver.gfpsdk.GfpError
import ad.mediation.ExpandableAdEvent

interface AdRenderer<TRenderingOptions : RenderingOptions> {
    fun render(context: Context, renderingOptions: TRenderingOptions, callback: AdRendererCallback)
    fun getClickHandler(): ClickHandler
    fun onLazyRenderMediaFailed()
    fun reset()
    fun release()
    fun onAdClicked()
    fun onAdError(error: GfpError)
    fun onAdMuted()

    /**
     * One object receives ad events, errors and expandable-ad events, so a renderer holds a single
     * listener.
     */
    interface AdRendererCallback : AdEvent.AdEventListener, AdErrorListener,
        ExpandableAdEvent.ExpandableAdEventListener {
        override fun onExpandableAdEvent(event: ExpandableAdEvent)
    }
}
