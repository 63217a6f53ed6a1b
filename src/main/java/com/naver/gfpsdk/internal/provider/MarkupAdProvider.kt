/*
 * Turns an ad response into a markup ad provider. Markup that is a full HTML document is used as
 * is, and any other fragment is placed into the response template. The response size is checked,
 * and the markup, base URL and size are stored as a single "main_markup" resource. The provider
 * and its renderer share that resource bundle. The web view controller is read from the renderer,
 * so it exists only while the renderer has built one.
 */
package com.naver.gfpsdk.internal.provider

import android.view.View
import com.naver.gfpsdk.internal.AdInfo
import app.nas.common.Preconditions
import java.util.regex.Pattern
import com.naver.gfpsdk.internal.AdSize

class MarkupAdProvider(
    resolvedAd: NativeAdAssets,
    private val renderer: MarkupAdRenderer
) : AbstractAdProvider<MarkupAdRenderingOptions>(resolvedAd) {

    override fun getRenderer(): MarkupAdRenderer = renderer

    companion object MarkupAdFactory {
        const val ADM_PLACEHOLDER = "{{adm}}"
        const val SDK_INIT_PLACEHOLDER = "<!--{{SDK_INIT_CODE}}-->"
        const val GLAD_BRIDGE_SCRIPT = "<script>window.gladBridge = {RUNTIME: 'InApp'};</script>"
        const val PRIV_URL_PLACEHOLDER = "%%PRIV_URL%%"
        const val MUTE_URL_PLACEHOLDER = "%%MUTE_URL%%"

        /**
         * Because `.` does not match line breaks here, any text before `<html` or after `</html>`
         * must be on the same line as the tag, while `[\s\S]+` spans any number of lines between
         * the two tags.
         */
        private val htmlPattern: Pattern = Pattern.compile(".*<html[\\s\\S]+</html>.*")

        @JvmStatic
        fun create(adInfo: AdInfo): MarkupAdProvider {
            // The markup is trimmed before the blank check, and the trimmed text is what gets
            // used.
            var markup = Preconditions.checkStringNotBlank(adInfo.adm.trim(), "Ad Markup is blank.")
            if (!htmlPattern.matcher(markup).matches()) {
                // Without ad choice data, both URL placeholders are replaced with empty strings.
                val (priv, mute) = adInfo.adChoice?.let { it.privacy to it.mute } ?: ("" to "")
                // Each `replace` substitutes every occurrence, so a template that repeats a
                // placeholder gets every copy filled.
                val template = Preconditions.checkStringNotBlank(adInfo.template, "Template is blank.")
                    .replace(SDK_INIT_PLACEHOLDER, GLAD_BRIDGE_SCRIPT)
                    .replace(PRIV_URL_PLACEHOLDER, priv)
                    .replace(MUTE_URL_PLACEHOLDER, mute)
                // Without this check, a template missing `{{adm}}` would silently drop the ad
                // markup.
                Preconditions.checkState(
                    template.contains(ADM_PLACEHOLDER),
                    "Template has no target string for replacing adm."
                )
                // For example, template `<body>{{adm}}</body>` with markup `<div>x</div>` gives
                // `<body><div>x</div></body>`.
                markup = template.replace(ADM_PLACEHOLDER, markup)
            }

            val responseSize = Preconditions.checkNotNull(adInfo.responseSize, "Response size is null.")
            // Both sides must be positive: 320x50 passes, while 320x0 is rejected.
            Preconditions.checkState(
                responseSize.width > 0 && responseSize.height > 0,
                "Invalid response size."
            )

            // The renderer's constructor looks up this same key, so the two names must stay equal.
            val resourceBundle = AdResourceBundle(
                resolvedMarkupResources = mapOf(
                    "main_markup" to MarkupResource(
                        "main_markup",
                        markup,
                        adInfo.getBaseUrlOrDefault(),
                        AdSize(responseSize.width, responseSize.height)
                    )
                )
            )
            return MarkupAdProvider(resourceBundle, MarkupAdRenderer(resourceBundle))
        }
    }


    /**
     * Before render or after release the controller is null, so this does nothing.
     */
    fun pause() {
        controller?.pause()
    }

    fun resume() {
        controller?.stop()
    }

    fun getAdStatus() = controller?.getSizeSpec()

    val adWebView: View?
        get() = controller?.adWebViewContainer

    /**
     * The controller is read from the renderer on every access, so it becomes null once the
     * renderer releases it.
     */
    val controller: NdaAdWebViewRenderer?
        get() {
            return renderer.getController()
        }
}
