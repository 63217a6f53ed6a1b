/*
 * Routes URI commands from a native ad web view to two helper objects and to a listener. Commands
 * are dispatched first by URI scheme, into a mediator branch or an ad-mute branch, and then by URI
 * host into specific message types. Both helpers are attached to the web view at construction,
 * primed in handlePageLoad and detached in destroy. Resize, meta changes and mute completion reach
 * the owner only through NativeAdWebViewListener.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context
import android.net.Uri
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import ads.diagnostics.Logger
import ad.mediation.AdSizeMode
import app.nas.common.Preconditions
import app.nas.common.StringHelper
import webview.BaseWebViewBridge
import webview.WebViewBase
import webview.WebViewRenderingOptions

/**
 * Bridge that handles the commands sent from a native ad web view.
 */
class NativeAdWebViewBridge(
    context: Context,
    adWebViewContainer: FrameLayout,
    adWebView: WebViewBase,
    val adWebViewRenderingOptions: WebViewRenderingOptions,
    private val ndaAdWebViewRenderingOptions: NdaAdWebViewRenderingOptions,
    private val listener: NativeAdWebViewListener
) : BaseWebViewBridge(context, adWebViewContainer, adWebView) {

    /**
     * Both helpers are bound to the same web view in init and are used by page load, by command
     * handling and by destroy.
     */
    private val exposureObserver = GladMediatorJsInterface()
    private val metaTracker = AdMuteBridge()

    init {
        exposureObserver.attach(adWebView)
        metaTracker.attach(adWebView)
    }

    /**
     * A scheme that matches neither bridge type is only logged, and nothing is thrown.
     */
    override fun handleCommand(uri: Uri) {
        when(BridgeType.fromKey(uri.scheme)) {
            BridgeType.GLAD_MEDIATOR -> handleGladMediatorCommand(uri)
            BridgeType.GLAD_AD_MUTE -> handleGladAdMuteCommand(uri)
            else -> Logger.i(LOG_TAG, "Internal error.")
        }
    }

    override fun handlePageLoad() {
        exposureObserver.notifyReady()
        exposureObserver.notifyHostMetaChanged(ndaAdWebViewRenderingOptions.hostParam.toJsonString())
        if (ndaAdWebViewRenderingOptions.layoutType == AdSizeMode.FLUID_WIDTH) {
            // This runs only in FLUID_WIDTH mode. If the page answers with a value read as true,
            // the owner is asked to resize to MATCH_PARENT width while keeping the configured ad
            // height.
            exposureObserver.queryFluidWidth { query: String? ->
                if (StringHelper.toTrueOrFalseBoolean(query)) {
                    listener.onResize(LayoutParams.MATCH_PARENT, adWebViewRenderingOptions.adSize.height)
                }
            }
        }
        metaTracker.setAdTheme(ndaAdWebViewRenderingOptions.resolvedTheme.keyString)
        metaTracker.registerAdMuteListeners()
    }

    override fun destroy() {
        exposureObserver.detach()
        metaTracker.detach()
    }

    fun observeExposure() {
        exposureObserver.notifyRenderedImpression()
    }

    fun stopObserving() {
        exposureObserver.notifyViewableImpression()
    }

    /**
     * Query parameters are parsed once for all message types, and a missing host is looked up as
     * an empty key.
     */
    fun handleGladMediatorCommand(uri: Uri) {
        val params = resolveQueryParams(uri)
        when(JsMessageType.fromKey(uri.host.orEmpty())) {
            // Width and height are parsed as floats and then truncated, so width=320.7 becomes
            // 320. A missing or non-numeric value throws inside the try and is only logged, so no
            // resize happens.
            JsMessageType.RESIZE -> try {
                listener.onResize(
                    Preconditions.checkNotNull(params["width"]).toFloat().toInt(),
                    Preconditions.checkNotNull(params["height"]).toFloat().toInt()
                )
            } catch (e: Exception) {
                Logger.i(LOG_TAG, e.message)
            }

            // Any value that toTrueOrFalseBoolean does not read as true switches exposure
            // observation off.
            JsMessageType.EXPOSURE_CHANGE_SETTING -> if (StringHelper.toTrueOrFalseBoolean(params["enable"])) {
                exposureObserver.observe()
            } else {
                exposureObserver.unobserve()
            }

            JsMessageType.AD_META_CHANGED -> listener.onAdMetaChanged(params)
            JsMessageType.NOT_SUPPORTED -> Logger.i(LOG_TAG, "${uri.host} is not supported GLAD Mediator command.")
        }
    }

    /**
     * Touch start and touch end toggle whether parent views may intercept touch events, so
     * gestures inside the mute UI are not taken over by enclosing containers.
     */
    fun handleGladAdMuteCommand(uri: Uri) {
        when (AdMuteEvent.findByKey(uri.host.orEmpty())) {
            AdMuteEvent.AD_MUTE_COMPLETED -> listener.onAdMuted()
            AdMuteEvent.TOUCH_STARTED -> setDisallowIntercept(true)
            AdMuteEvent.TOUCH_ENDED -> setDisallowIntercept(false)
            AdMuteEvent.NOT_SUPPORTED -> Logger.i(LOG_TAG, "${uri.host} is not supported GLAD AdMute command.")
        }
    }

    /**
     * Nothing happens when the web view has no parent.
     */
    fun setDisallowIntercept(disallowIntercept: Boolean) {
        adWebView.parent?.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    /**
     * The owner implements these callbacks; onResize receives the page's values truncated to Int,
     * or MATCH_PARENT as the width.
     */
    interface NativeAdWebViewListener {
        fun onAdMetaChanged(params: Map<String, String>)
        fun onResize(width: Int, height: Int)
        fun onAdMuted()
    }

    companion object {
        private val LOG_TAG = NativeAdWebViewBridge::class.java.simpleName
    }
}
