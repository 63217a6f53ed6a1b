/*
 * Pushes ad events into a web view's mediator script by injecting JavaScript calls through the
 * AbstractJsInterface helpers: ready, rendered and viewable impressions, exposure changes and host
 * meta changes. Most events go through injectJavascriptIfAttached. The fluid-width query and the
 * fallbacks call window.sdkInterface directly through the WithoutPrefix variant. For rendered and
 * viewable impressions the script's returned value is checked, and when it does not read as true
 * the matching sdkInterface callback is called instead.
 */
package com.naver.gfpsdk.internal.provider

import android.graphics.Rect
import android.os.Build
import android.webkit.ValueCallback
import bridge.AbstractJsInterface
import app.nas.common.StringHelper
import ad.mediation.AdSdk
import java.util.Locale

/**
 * Bridge that passes ad events to the mediator script of the web view.
 */
class GladMediatorJsInterface : AbstractJsInterface() {
    override fun getPrefix(): String {
        return "gladmediator"
    }

    /**
     * Current component's dimensions are fluid or not.
     */
    fun queryFluidWidth(callback: ValueCallback<String>) {
        // The script's result comes back as a string through callback, not as a return value.
        injectJavascriptIfAttachedWithoutPrefix("javascript:window.sdkInterface.isFluidWidth()", callback)
    }

    /**
     * Notify that ad is ready
     */
    fun notifyReady() {
        // The argument is a single-quoted object literal, which is valid JavaScript but not strict
        // JSON; the SDK description and OS release are inlined by concatenation.
        val messageArgument =
            ("{'version':'1.0','sdkVersion':'" + AdSdk.sdkProperties.getAdDescription() + "','os':'Android','osVersion':'" + Build.VERSION.RELEASE + "'}")
        injectJavascriptIfAttached("notifyReadyEvent($messageArgument)")
    }

    /**
     * Notify that ad is viewable
     */
    fun notifyViewableImpression() {
        injectJavascriptIfAttached("notifyViewableImpression()") { value ->
            onViewableResult(this, value)
        }
    }

    /**
     * visibleRect is ignored; only the percentage reaches the script.
     */
    override fun exposureChanged(exposedPercentage: Double, visibleRect: Rect?) {
        notifyExposureChanged(exposedPercentage)
    }

    fun notifyHostMetaChanged(hostMeta: String) {
        val message = "notifyHostMetaChanged($hostMeta)"
        injectJavascriptIfAttached(message)
    }

    fun notifyRenderedImpression() {

        injectJavascriptIfAttached("notifyRenderedImpression()") { value ->
            onRenderedResult(this, value)
        }
    }

    fun notifyExposureChanged(exposedPercentage: Double) {
        // Locale.ROOT keeps a dot as the decimal separator so the injected call parses; for
        // example 42.37 becomes 42.4.
        val messageArgument = String.format(Locale.ROOT, "%.1f", exposedPercentage)
        injectJavascriptIfAttached("notifyExposureChanged({'exposedPercentage':$messageArgument})")
    }

    companion object {
        // Falls back to the script's own callback when the notification was not handled.
        private fun onViewableResult(jsInterface: GladMediatorJsInterface, value: String?) {
            if (!StringHelper.toTrueOrFalseBoolean(value)) {
                jsInterface.injectJavascriptIfAttachedWithoutPrefix("window.sdkInterface.viewableCallback()")
            }
        }

        /**
         * Same fallback as onViewableResult, applied to the rendered impression and its
         * renderedCallback.
         */
        private fun onRenderedResult(jsInterface: GladMediatorJsInterface, value: String?) {
            if (!StringHelper.toTrueOrFalseBoolean(value)) {
                jsInterface.injectJavascriptIfAttachedWithoutPrefix("window.sdkInterface.renderedCallback()")
            }
        }
    }
}
