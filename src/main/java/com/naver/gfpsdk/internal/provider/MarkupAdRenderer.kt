/*
 * Renders the bundle's main markup resource inside an `NdaAdWebViewRenderer` built from the
 * markup's base URL and size plus the caller's rendering options. `render` stores that web view as
 * the controller, attaches an inner listener and loads the markup. The listener turns web view
 * callbacks into the renderer's click, error and mute handlers, or into markup ad events. A
 * failure while building or filling the view is reported as a load error. `release` detaches the
 * listener and destroys the view.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context
import com.naver.gfpsdk.GfpError
import app.nas.common.Preconditions
import ad.mediation.AdErrorCode
import webview.AdWebViewErrorCode
import webview.WebViewRenderingOptions
import com.naver.gfpsdk.internal.provider.AdEvent.AdEventType

class MarkupAdRenderer(
    resolvedAd: NativeAdAssets
) : AbstractAdRenderer<MarkupAdRenderingOptions>(resolvedAd) {

    /**
     * Construction fails when the bundle lacks "main_markup", so a renderer always has markup to
     * load.
     */
    private val markup: MarkupResource = Preconditions.checkNotNull(
        resolvedAd.getAsset("main_markup"),
        "Main markup is required."
    )

    /**
     * This is null before `render`, after `release`, and when the web view constructor throws.
     */
    private var controller: NdaAdWebViewRenderer? = null

    fun getController(): NdaAdWebViewRenderer? {
        return controller
    }

    override fun render(
        context: Context,
        renderingOptions: MarkupAdRenderingOptions,
        callback: AdRenderer.AdRendererCallback
    ) {
        super.render(context, renderingOptions, callback)

        try {
            val webView = NdaAdWebViewRenderer(
                context = context,
                adWebViewRenderingOptions = WebViewRenderingOptions(
                    baseUrl = markup.baseUrl,
                    adSize = markup.responseSize,
                    adType = renderingOptions.mraidPlacementType,
                    clickHandler = renderingOptions.clickHandler
                ),
                ndaAdWebViewRenderingOptions = NdaAdWebViewRenderingOptions(
                    useJsTag = renderingOptions.useJsTag,
                    layoutType = renderingOptions.layoutType,
                    hostParam = ProviderAdHelper.getBannerExtrasOrDefault(renderingOptions.bannerAdOptions),
                    resolvedTheme = ProviderAdHelper.getBannerTheme(renderingOptions.bannerAdOptions).resolve()
                )
            )
            // The controller is stored before the content loads, so if `fillContent` throws it
            // stays set while the error is reported.
            controller = webView
            webView.setControllerListener(AdWebViewListener())
            webView.fillContent(markup.markup)
        } catch (throwable: Throwable) {
            // The match is case sensitive. A message such as "no webview found" maps to the
            // missing provider code, while "No WebView" or a null message falls back to the
            // internal error.
            val (errorCode, message) = throwable.message?.run {
                when {
                    contains("webview") -> "GFP_MISSING_WEBVIEW_PROVIDER" to "Missing WebView provider."
                    else -> "GFP_INTERNAL_ERROR" to "Unable to create AdWebViewController."
                }
            } ?: ("GFP_INTERNAL_ERROR" to "Unable to create AdWebViewController.")
            // Every failure here is reported as `LOAD_ERROR`; only the code key and message
            // differ.
            onAdError(
                GfpError(
                    AdErrorCode.LOAD_ERROR,
                    errorCode,
                    errorMessage = message
                )
            )
        }
    }

    override fun release() {
        super.release()
        // The listener is cleared before `destroy`, so teardown callbacks cannot reach a released
        // renderer.
        controller?.let {
            it.setControllerListener(null)
            it.destroy()
        }
        // Setting this to null makes the provider's controller accessors return null from now on.
        controller = null
    }


    /**
     * This is an inner class so it can call the renderer's own handlers and reach its `callback`.
     */
    inner class AdWebViewListener : webview.AdWebViewListener {
        override fun onAdClicked() {
            this@MarkupAdRenderer.onAdClicked()
        }

        override fun onAdError(errorCode: AdWebViewErrorCode) {
            // This `when` is an expression over the enum, so adding a new error code fails
            // compilation until it is mapped here. Only `FAILED_TO_LOAD` maps to a load error
            // ("GFP_NO_FILL"); the other three map to internal errors.
            val (adErrorCode, codeKey) = when (errorCode) {
                AdWebViewErrorCode.WEBVIEW_NOT_AVAILABLE -> {
                    AdErrorCode.INTERNAL_ERROR to "GFP_INTERNAL_ERROR"
                }

                AdWebViewErrorCode.FAILED_TO_LOAD -> {
                    AdErrorCode.LOAD_ERROR to "GFP_NO_FILL"
                }

                AdWebViewErrorCode.RENDER_PROCESS_GONE_WITH_CRASH -> {
                    AdErrorCode.INTERNAL_ERROR to "GFP_INTERNAL_ERROR"
                }

                AdWebViewErrorCode.RENDER_PROCESS_GONE_UNSPECIFIED -> {
                    AdErrorCode.INTERNAL_ERROR to "GFP_INTERNAL_ERROR"
                }
            }
            this@MarkupAdRenderer.onAdError(
                GfpError(
                    adErrorCode,
                    codeKey,
                    errorMessage = errorCode.getMessage()
                )
            )
        }

        /**
         * Load, meta change, resize and unload become events on `callback` and are dropped when it
         * is null. Click, error and mute go through the renderer's handlers instead.
         */
        override fun onAdLoaded() {
            callback?.onAdEvent(createAdEvent(AdEventType.MARKUP_AD_LOADED))
        }

        override fun onAdMetaChanged(params: Map<String, String>) {
            callback?.onAdEvent(createAdEvent(AdEventType.MARKUP_AD_META_CHANGED, params))
        }

        override fun onAdMuted() {
            this@MarkupAdRenderer.onAdMuted()
        }

        override fun onAdResize() {
            callback?.onAdEvent(createAdEvent(AdEventType.MARKUP_AD_RESIZED))
        }

        override fun onAdUnloaded() {
            callback?.onAdEvent(createAdEvent(AdEventType.MARKUP_AD_UNLOADED))
        }
    }
}
