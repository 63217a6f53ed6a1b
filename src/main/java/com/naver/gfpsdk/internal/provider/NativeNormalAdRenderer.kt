/*
 * Renders a native ad into a GfpNativeAdView for the base renderer. It supplies the assets
 * container, binds the ad mute view to the ad view's AdChoices view and places it in the
 * additional container, and puts media into the media view. Rendering is allowed only when the
 * native ad options enable custom AdChoices. Both the AdChoices path and the media path clear
 * their target containers before adding views, so a repeated render replaces views rather than
 * stacking them.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.nas.common.Preconditions
import ad.mediation.AdFeedbackOption
import ad.mediation.ThemeSetting

class NativeNormalAdRenderer(
    resolvedAd: NativeAdAssets,
    adChoicesData: AdFeedbackOption?,
    theme: ThemeSetting,
    mediaRenderer: MediaRenderer?,
    mediaExtensionRenderer: MediaRenderer?,
) : AbstractNativeAdRenderer<NativeNormalAdRenderingOptions>(
    resolvedAd = resolvedAd,
    adChoicesData = adChoicesData,
    theme = theme,
    mediaRenderer = mediaRenderer,
    mediaExtensionRenderer = mediaExtensionRenderer
) {
    override fun isRenderable(renderingOptions: NativeNormalAdRenderingOptions): Boolean {
        return renderingOptions.nativeAdOptions.isEnableCustomAdChoices()
    }

    override fun getContainerView(renderingOptions: NativeNormalAdRenderingOptions): View? {
        return renderingOptions.adView.assetsContainer
    }

    override fun renderAdMute(
        adMuteView: AdMuteView,
        renderingOptions: NativeNormalAdRenderingOptions,
        adChoicesData: AdFeedbackOption
    ) {
        // The ad view must provide an AdChoices view; it is emptied so that only the mute view's
        // binding fills it.
        val adChoicesView = Preconditions.checkNotNull(
            renderingOptions.adView.adChoicesView,
            "AdChoicesView is required."
        )
        adChoicesView.removeAllViews()

        adMuteView.bindOptions(
            AdMuteView.AdMuteOptions.NativeAd(
                adChoicesData = adChoicesData,
                resolvedTheme = themeHolder.resolvedTheme,
                adChoicesView = adChoicesView,
                renderAdChoicesSingleIcon = renderingOptions.renderAdChoicesSingleIcon
            )
        )

        // The mute view itself goes into the additional container, which is emptied first so a
        // re-render leaves a single instance.
        val additionalContainer = renderingOptions.adView.additionalContainer
        additionalContainer.removeAllViews()
        additionalContainer.addView(adMuteView)
    }

    override fun renderMedia(
        context: Context,
        renderingOptions: NativeNormalAdRenderingOptions,
        adMuteView: AdMuteView?,
        callback: AdRenderer.AdRendererCallback
    ) {
        // Nothing is drawn without a media renderer. bindMediaView is called even when the ad view
        // has no media view, but the NdaMediaView is built only when one exists.
        mediaRenderer?.let {
            val gfpMediaView = renderingOptions.adView.mediaView
            bindMediaView(gfpMediaView)
            gfpMediaView?.let { mediaView ->
                val ndaMediaView = NdaMediaView(context).apply {
                    // The NdaMediaView fills the media view, which is cleared first so that it is
                    // the only child.
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
                mediaView.removeAllViews()
                mediaView.addView(ndaMediaView)
                // Uses the blur background when the options enable it and no background otherwise.
                val nativeBackgroundType =
                    if (renderingOptions.nativeAdOptions.isEnableMediaBackgroundBlur()) MediaRenderingOptions.MediaBackgroundType.BLUR else MediaRenderingOptions.MediaBackgroundType.NONE
                // The same resolved theme goes to both the extension options and the media
                // options, and callback is passed through unchanged.
                it.render(
                    context,
                    MediaRenderingOptions(
                        clickHandler = renderingOptions.clickHandler,
                        mediaView = ndaMediaView,
                        mediaExtensionRenderingOptions = MediaExtensionRenderingOptions(themeHolder.resolvedTheme),
                        mediaBackgroundType = nativeBackgroundType,
                        resolvedTheme = themeHolder.resolvedTheme,
                        adMuteView = adMuteView
                    ),
                    callback = callback
                )
            }
        }
    }

}
