package com.naver.gfpsdk.internal.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import ad.core.ResourceTypes
import ad.core.TrackingUtils
import ad.mediation.AdFeedbackOption
import ad.mediation.AdMediaType
import ad.mediation.AdMuteUrl
import ad.mediation.AdTheme
import ad.mediation.ThemeSetting
import app.nas.common.ClickThroughUtils
import com.naver.gfpsdk.GfpAdMuteView

/**
 * Common part of the native renderers: it wires the clickable asset views to their links, puts an
 * AdMuteView up when the ad carries feedback data and the app does not draw its own ad choices,
 * and hands the media to the subclass. A resolved media extension (rich media) takes the place of
 * the plain media renderer.
 */
abstract class AbstractNativeAdRenderer<TRenderingOptions : RenderingOptions2>(
    resolvedAd: NativeAdAssets,
    adChoicesData: AdFeedbackOption?,
    val theme: ThemeSetting,
    mediaRenderer: MediaRenderer?,
    private val mediaExtensionRenderer: MediaRenderer?,
) : AbstractAdRenderer<TRenderingOptions>(resolvedAd) {

    /** The ad's feedback data (ad mute, privacy or opt-out), null when it has none. */
    val feedbackOption: AdFeedbackOption? = adChoicesData

    private val plainMediaRenderer = mediaRenderer

    val mediaRenderer: MediaRenderer?
        get() = mediaExtensionRenderer ?: plainMediaRenderer

    val themeHolder = ThemeHolder(theme)

    /** The kind of media the ad shows, UNKNOWN without a media renderer. */
    val layoutType: AdMediaType
        get() = mediaRenderer?.playbackState ?: AdMediaType.UNKNOWN

    /** The player controls of a video ad, null for other media. */
    val options: ResourceTypes?
        get() = mediaRenderer?.autoPlayPolicy

    private var adMuteView: AdMuteView? = null
    private var containerView: View? = null
    private var boundMediaView: ViewGroup? = null
    private val clickableViews = mutableListOf<View>()

    /** True when the app draws its own ad choices, so no AdMuteView is put up. */
    open fun isRenderable(renderingOptions: TRenderingOptions): Boolean = false

    /** The view that holds the ad's assets; it is hidden from accessibility while the ad is muted. */
    open fun getContainerView(renderingOptions: TRenderingOptions): View? = null

    abstract fun renderAdMute(
        adMuteView: AdMuteView,
        renderingOptions: TRenderingOptions,
        adChoicesData: AdFeedbackOption
    )

    abstract fun renderMedia(
        context: Context,
        renderingOptions: TRenderingOptions,
        adMuteView: AdMuteView?,
        callback: AdRenderer.AdRendererCallback
    )

    /** Remembers the app's media view so that reset empties it. */
    protected fun bindMediaView(mediaView: ViewGroup?) {
        boundMediaView = mediaView
    }

    override fun render(
        context: Context,
        renderingOptions: TRenderingOptions,
        callback: AdRenderer.AdRendererCallback
    ) {
        super.render(context, renderingOptions, callback)
        containerView = getContainerView(renderingOptions)

        renderingOptions.clickableViews.forEach { (key, view) ->
            // A view opens the link of the asset under its key; views without a link stay as they are.
            val link = resolvedAd.getOptionAsset(key)?.link ?: return@forEach
            view.setOnClickListener {
                val urls = ClickThroughUtils.toNotBlankStringList(link.curl, link.furl).toTypedArray()
                if (getClickHandler().tryOpen(context, *urls)) {
                    TrackingUtils.sendTrackers(link.trackers)
                    onAdClicked()
                }
            }
            clickableViews.add(view)
        }

        val adChoicesData = feedbackOption
        val muteView = if (adChoicesData != null && !isRenderable(renderingOptions)) {
            AdMuteView(context).also { view ->
                view.listener = object : GfpAdMuteView.AdMuteListener {
                    override fun onAdMuted(gfpAdMuteFeedback: AdMuteUrl) {
                        sendFeedback(gfpAdMuteFeedback)
                    }

                    override fun onPrivacyClicked(adMutePrivacyPolicyUrl: String) {
                        getClickHandler().tryOpen(context, adMutePrivacyPolicyUrl)
                    }
                }
                view.addStatusChangeCallback { status ->
                    containerView?.importantForAccessibility =
                        if (status == AdCategoryBuilder.IDLE) View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                        else View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                }
                renderAdMute(view, renderingOptions, adChoicesData)
            }
        } else {
            null
        }
        adMuteView = muteView

        renderMedia(context, renderingOptions, muteView, callback)
    }

    /**
     * Mutes the ad for the given reason as a tap on it in the AdMuteView would; the AdMuteView, when
     * there is one, shows the blocked state.
     */
    fun submitFeedback(feedback: AdMuteUrl) {
        val view = adMuteView
        if (view != null) {
            view.status = AdCategoryBuilder.BLOCKED
        }
        sendFeedback(feedback)
    }

    private fun sendFeedback(feedback: AdMuteUrl) {
        TrackingUtils.sendTrackingUri(feedback.resolvedUrl)
        onAdMuted()
    }

    override fun reset() {
        super.reset()
        clickableViews.forEach { it.setOnClickListener(null) }
        clickableViews.clear()
        adMuteView?.let { view -> (view.parent as? ViewGroup)?.removeView(view) }
        adMuteView = null
        containerView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        containerView = null
        plainMediaRenderer?.reset()
        mediaExtensionRenderer?.reset()
        boundMediaView?.removeAllViews()
        boundMediaView = null
    }

    /** The ad's theme setting and the theme it comes to; SYSTEM follows the device's night mode. */
    class ThemeHolder(val theme: ThemeSetting) {
        val resolvedTheme: AdTheme
            get() = theme.resolve()
    }
}
