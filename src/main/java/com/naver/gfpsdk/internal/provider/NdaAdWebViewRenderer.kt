/*
 * Shows ad HTML in an expandable web view and turns page-load and JS-tag events into a single
 * loaded-or-error report to the listener. fillContentInternal must run first: it creates the
 * NativeAdWebViewBridge, whose callbacks resize the container and relay meta and mute events, and
 * then loads the markup with the OMID script injected. Page-load, command, pause and stop events
 * then go to that bridge. The notified flag is shared by notifyAdLoaded and notifyAdError, so only
 * the first of them reaches the listener. Factory makes one renderer per requested size from fixed
 * options.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context
import android.net.Uri
import android.widget.RelativeLayout
import androidx.annotation.VisibleForTesting
import app.nas.common.ClickHandler
import app.nas.common.DefaultClickHandler
import ad.core.OmidManager
import ads.diagnostics.Logger
import ad.mediation.AdSizeMode
import app.nas.common.DeviceInfo
import app.ad.type.AdType
import webview.AdWebViewErrorCode as AdErrorCode
import com.naver.gfpsdk.internal.AdSize
import webview.AdWebView
import webview.AdWebViewRenderer
import webview.WebViewBase
import webview.WebViewRenderingOptions

class NdaAdWebViewRenderer(
    context: Context,
    adWebViewRenderingOptions: WebViewRenderingOptions,
    private val ndaAdWebViewRenderingOptions: NdaAdWebViewRenderingOptions,
) : AdWebViewRenderer<ExpandableWebAdView>(context, adWebViewRenderingOptions) {
    @VisibleForTesting
    var renderer: NativeAdWebViewBridge? = null

    /**
     * Starts at the options' size in dp and changes only in applySize; getSizeSpec returns it.
     */
    @VisibleForTesting
    var currentSize: AdSize = adWebViewRenderingOptions.adSize
        private set

    /**
     * Set by whichever notify method runs first; after that both do nothing, so the listener gets
     * at most one of onAdLoaded and onAdError.
     */
    private var notified = false

    /**
     * When true, the ad counts as loaded on a FINISH_LOAD JS-tag command instead of on page load.
     */
    private val directLoad = ndaAdWebViewRenderingOptions.useJsTag

    fun getSizeSpec() = currentSize

    override fun destroy() {
        // The bridge is destroyed and cleared before the base teardown, so later calls that use
        // renderer?. do nothing.
        renderer?.destroy()
        renderer = null
        super.destroy()
    }

    override fun createAdWebView(): ExpandableWebAdView {
        return ExpandableWebAdView(applicationContext, renderingOptions)
    }

    override fun fillContentInternal(adWebView: WebViewBase, html: String) {
        renderer = NativeAdWebViewBridge(
            suggestedContext,
            adWebViewContainer,
            adWebView,
            renderingOptions,
            ndaAdWebViewRenderingOptions,
            object : NativeAdWebViewBridge.NativeAdWebViewListener {
                // A dimension the layout kind does not accept falls back to renderingOptions.adSize;
                // for example FIXED with width -1 keeps renderingOptions.adSize.width as the width.
                override fun onResize(width: Int, height: Int) {
                    // first holds the width verdict and second the height verdict, each judged by
                    // the layout type alone.
                    val resizable = widthCheck(ndaAdWebViewRenderingOptions.layoutType, width) to
                        heightCheck(ndaAdWebViewRenderingOptions.layoutType, height)
                    applySize(
                        AdSize(
                            width = if (resizable.first) width else renderingOptions.adSize.width,
                            height = if (resizable.second) height else renderingOptions.adSize.height,
                        ),
                    )
                }

                override fun onAdMetaChanged(params: Map<String, String>) {
                    listener?.onAdMetaChanged(params)
                }

                override fun onAdMuted() {
                    listener?.onAdMuted()
                }
            },
        )
        // The bridge is assigned before loading, so any load or command callback that uses
        // renderer finds it set.
        adWebView.loadHtml(OmidManager.injectScriptIntoAdm(html))
    }

    /**
     * FIXED and FLUID_HEIGHT accept only positive widths; FLUID and FLUID_WIDTH also accept -1.
     * For example, FLUID_HEIGHT with width 0 gives false.
     */
    private fun widthCheck(layoutKind: AdSizeMode, width: Int): Boolean {
        return when (layoutKind) {
            AdSizeMode.FIXED -> width > 0
            AdSizeMode.FLUID_HEIGHT -> width > 0
            AdSizeMode.FLUID -> width == -1 || width > 0
            AdSizeMode.FLUID_WIDTH -> width == -1 || width > 0
        }
    }

    /**
     * This mirrors widthCheck: FIXED and FLUID_WIDTH need a positive height, while FLUID and
     * FLUID_HEIGHT also allow -1.
     */
    private fun heightCheck(layoutKind: AdSizeMode, height: Int): Boolean {
        return when (layoutKind) {
            AdSizeMode.FIXED -> height > 0
            AdSizeMode.FLUID_WIDTH -> height > 0
            AdSizeMode.FLUID -> height == -1 || height > 0
            AdSizeMode.FLUID_HEIGHT -> height == -1 || height > 0
        }
    }

    override fun handleConfigurationChange() {
        // nop
    }

    override fun handleSuccessToLoad() {
        // The bridge hears of the page load first. Without the JS tag, page load alone means the
        // ad is loaded; with it, loading waits for FINISH_LOAD.
        renderer?.handlePageLoad()
        if (!directLoad) {
            notifyAdLoaded()
        }
    }

    override fun handleFailedToLoad(errorCode: AdErrorCode) {
        notifyAdError(errorCode)
    }

    override fun handleAdCommanded(uri: Uri) {
        // The scheme picks the route: GFP_TAG is handled here, and the two GLAD schemes go to the
        // bridge.
        when (BridgeType.fromKey(uri.scheme)) {
            BridgeType.GFP_TAG -> {
                handleJsTagCommand(uri)
            }
            BridgeType.GLAD_MEDIATOR, BridgeType.GLAD_AD_MUTE -> {
                renderer?.handleCommand(uri)
            }
            else -> {
                Logger.w(LOG_TAG, "${uri.scheme} is not supported scheme.")
            }
        }
    }

    fun notifyAdLoaded() {
        if (!notified) {
            // The OMID session is created only on the first notification, because the notified
            // guard blocks repeats.
            adWebView?.createOmidSession()
            listener?.onAdLoaded()
            notified = true
        }
    }

    fun pause() {
        renderer?.observeExposure()
    }

    fun stop() {
        // Exposure observation stops before the OMID session starts.
        renderer?.stopObserving()
        adWebView?.startOmidSession()
    }

    private fun notifyAdError(errorCode: AdErrorCode) {
        if (!notified) {
            listener?.onAdError(errorCode)
            notified = true
        }
    }

    /**
     * Resets container layout.
     */
    private fun applySize(value: AdSize) {
        // Only positive dp values become pixels. -1 is passed through unchanged, which equals
        // LayoutParams.MATCH_PARENT, so FLUID width -1 fills the parent while 320 becomes
        // dpToPixels(320).
        val width = if (value.width > 0) DeviceInfo.dpToPixels(suggestedContext, value.width) else value.width
        val height = if (value.height > 0) DeviceInfo.dpToPixels(suggestedContext, value.height) else value.height
        val params = RelativeLayout.LayoutParams(width, height)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)

        adWebViewContainer.layoutParams = params
        val prevSize = currentSize
        currentSize = value
        // onAdResize fires only when the new dp size differs from the old one, so repeated
        // identical resizes stay silent.
        if (prevSize != value) {
            listener?.onAdResize()
        }
    }

    private fun handleJsTagCommand(uri: Uri) {
        // GFP_TAG commands count only when the JS tag is in use; otherwise they get a warning and
        // are ignored.
        if (!directLoad) {
            Logger.w(LOG_TAG, "\"${uri.scheme} is not supported scheme.\"")
            return
        }

        // Both outcomes pass through the same notified guard as the page-load path, so a late
        // FAIL_LOAD after FINISH_LOAD is dropped.
        when (JsTagCommand.fromKey(uri.host)) {
            JsTagCommand.FINISH_LOAD -> {
                notifyAdLoaded()
            }
            JsTagCommand.FAIL_LOAD -> {
                notifyAdError(AdErrorCode.FAILED_TO_LOAD)
            }
            JsTagCommand.NOT_SUPPORTED -> {
                Logger.w(LOG_TAG, "${uri.host} is not supported JS-Tag command.")
            }
            else -> {
                // nop
            }
        }
    }

    class Factory @JvmOverloads constructor(
        private val baseUrl: String,
        private val mraidPlacementType: AdType = AdType.INLINE,
        private val clickHandler: ClickHandler = DefaultClickHandler(),
        private val ndaAdWebViewRenderingOptions: NdaAdWebViewRenderingOptions,
    ) : AdWebView.AdWebViewControllerFactory {
        override fun create(context: Context, adWebViewSize: AdSize): AdWebView {
            // Base URL, placement type and click handler stay fixed for the factory; only the size
            // differs per renderer.
            val webViewRenderingOptions = WebViewRenderingOptions(baseUrl, adWebViewSize, mraidPlacementType, clickHandler)
            return NdaAdWebViewRenderer(context, webViewRenderingOptions, ndaAdWebViewRenderingOptions)
        }
    }

    private companion object {
        val LOG_TAG = NdaAdWebViewRenderer::class.java.simpleName
    }
}
