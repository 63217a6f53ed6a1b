/*
 * Renders a simple native ad into a host ad view. render styles the ad view from a freshly created
 * background view and then defers to the base renderer. renderMedia puts a centered NdaMediaView
 * inside the ad's media view and resolves the background colour and alpha. It binds the ad view's
 * margin, alpha and shadow setters into rich-media options and builds badge image views. It hands
 * all of this to the media renderer, then adds the same badges to the ad view's badge container.
 * renderAdMute binds feedback options and makes the mute view the sole child of the additional
 * container.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import ad.mediation.AdFeedbackOption
import ad.mediation.ThemeSetting
import ads.diagnostics.Logger
import app.nas.common.DeviceInfo
import app.nas.common.Preconditions
import com.naver.gfpsdk.internal.AdComponent
import com.fensatra.gartevex.R

/**
 * backgroundOption.createView is called in both render and renderMedia, so each pass works from
 * its own new background view.
 */
class NativeSimpleAdRenderer(
    resolvedAd: NativeAdAssets,
    adChoicesData: AdFeedbackOption?,
    theme: ThemeSetting,
    mediaRenderer: MediaRenderer?,
    mediaExtensionRenderer: MediaRenderer?,
    val backgroundOption: NativeAdViewCreator,
) : AbstractNativeAdRenderer<NativeSimpleAdRenderingOptions>(
    resolvedAd,
    adChoicesData,
    theme,
    mediaRenderer,
    mediaExtensionRenderer
) {
    /**
     * The container is the ad view's mediaView, which may be null.
     */
    override fun getContainerView(renderingOptions: NativeSimpleAdRenderingOptions): View? {
        return renderingOptions.adView.mediaView
    }

    override fun render(
        context: Context,
        renderingOptions: NativeSimpleAdRenderingOptions,
        callback: AdRenderer.AdRendererCallback
    ) {
        // The ad view gets its style from this new background view before the base rendering
        // starts.
        val view = backgroundOption.createView(context)
        val adView = renderingOptions.adView
        adView.applyStyle(view)
        super.render(context, renderingOptions, callback)
    }

    override fun renderAdMute(
        adMuteView: AdMuteView,
        renderingOptions: NativeSimpleAdRenderingOptions,
        adChoicesData: AdFeedbackOption,
    ) {
        adMuteView.bindOptions(
            AdMuteView.AdMuteOptions.NativeSimpleAd(
                adChoicesData = adChoicesData,
                resolvedTheme = themeHolder.resolvedTheme,
                adChoicePlacement = renderingOptions.nativeSimpleAdOptions.adChoicesPosition,
                placeInAdViewCorner = renderingOptions.nativeSimpleAdOptions.isVideoAutoPlay,
            )
        )

        val additionalContainer: ViewGroup = renderingOptions.adView.additionalContainer
        // The container is cleared first, so repeated renders leave exactly one mute view in it.
        additionalContainer.removeAllViews()
        additionalContainer.addView(adMuteView)
    }

    override fun renderMedia(
        context: Context,
        renderingOptions: NativeSimpleAdRenderingOptions,
        adMuteView: AdMuteView?,
        callback: AdRenderer.AdRendererCallback
    ) {
        val view = renderingOptions.adView
        // Both the media renderer and the ad view's media view must be present here. checkNotNull
        // hands them back as non-null values for the rest of the method.
        val mediaRenderer = Preconditions.checkNotNull(this.mediaRenderer)
        val mediaView = Preconditions.checkNotNull(view.mediaView)
        bindMediaView(mediaView)


        val ndaMediaView = NdaMediaView(context)
        ndaMediaView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )

        // Old children are removed so the new NdaMediaView is the media view's only child.
        mediaView.removeAllViews()
        mediaView.addView(ndaMediaView)

        val simpleAdOptions = renderingOptions.nativeSimpleAdOptions

        val backgroundView = backgroundOption.createView(context)
        // A null background view, a null bgColor or an unparsable one such as "not-a-color" makes
        // parseColor throw. runCatching catches this, and the colour falls back to #F5F6F8. A
        // valid "#FFFFFF" is used as given.
        val ndaNativeBackgroundColor =
            runCatching { Color.parseColor(backgroundView?.bgColor) }
                .getOrNull() ?: Color.parseColor(backgroundView_bgcolor)
        // Without a background view, the alpha defaults to 0.
        val ndaNativeBackgroundAlpha =
            backgroundView?.alpha ?: 0f
        // The method references are bound to this ad view, so the media renderer can later change
        // its background margins, alpha and shadow. simpleAdOptions.maxHeight fills the
        // minHeightInBottomAlign slot.
        val richMediaRenderingOptions = RichMediaRenderingOptions(
            view::applyMargins,
            view::setAlphaOnBackground,
            view::setShadowRadius,
            ndaNativeBackgroundColor,
            ndaNativeBackgroundAlpha,
            simpleAdOptions.maxHeight
        )

        val mediaExtensionRenderingOptions = MediaExtensionRenderingOptions(
            resolvedTheme = themeHolder.resolvedTheme,
            richMediaRenderingOptions = richMediaRenderingOptions,
            maxHeightProvider = simpleAdOptions.extraOptions,
        )

        // The badges are built once, so the same ImageView instances go to the media renderer
        // through imageBadgeViews and then into badgeContainer.
        val badgeViews = createBadgeViews(context, renderingOptions)

        mediaRenderer.render(
            context,
            MediaRenderingOptions(
                clickHandler = renderingOptions.clickHandler,
                mediaView = ndaMediaView,
                mediaExtensionRenderingOptions = mediaExtensionRenderingOptions,
                mediaBackgroundType = MediaRenderingOptions.MediaBackgroundType.NONE,
                resolvedTheme = themeHolder.resolvedTheme,
                adMuteView = adMuteView,
                imageBadgeViews = badgeViews,
            ),
            callback,
        )

        view.badgeContainer.apply {
            removeAllViews()

            badgeViews.forEach {
                addView(it.value)
            }
        }
    }

    /**
     * Walks the BadgeType values in enum order and skips any type with no image asset under its
     * key. For each remaining type it builds an ImageView, sized by converting the asset's
     * required width and height from dp to pixels. A badge whose construction throws is logged and
     * left out. The result maps each badge key to its view, and toMap keeps the last view if two
     * types share a key.
     */
    fun createBadgeViews(
        context: Context,
        renderingOptions: NativeSimpleAdRenderingOptions,
    ): Map<String, ImageView> {
        return AdComponent.MediaExt.BadgeType.values().mapNotNull { badgeType ->
            resolvedAd.getImageAsset(badgeType.key)?.let { imageResource ->
                val imageView = kotlin.runCatching {
                    ImageView(context).apply {
                        setImageDrawable(imageResource.image.drawable)
                        val imageLayoutParams = FrameLayout.LayoutParams(
                            DeviceInfo.dpToPixels(context, imageResource.image.requiredWidth),
                            DeviceInfo.dpToPixels(context, imageResource.image.requiredHeight)
                        )
                        // The style's default layout sets gravity and the bottom, left and right
                        // margins, all converted from dp. No top margin is set.
                        imageResource.style?.default?.let { layout ->
                            imageLayoutParams.run {
                                gravity = layout.gravity

                                bottomMargin =
                                    DeviceInfo.dpToPixels(context, layout.bottomMargin)
                                leftMargin =
                                    DeviceInfo.dpToPixels(context, layout.leftMargin)
                                rightMargin =
                                    DeviceInfo.dpToPixels(context, layout.rightMargin)
                            }
                        }
                        layoutParams = imageLayoutParams
                        // A null or blank altText falls back to the localized native image
                        // description string.
                        contentDescription =
                            imageResource.altText?.takeUnless { it.isBlank() }
                                ?: context.resources.getString(R.string.gfp__ad__native_image_ad_desc)

                        // A badge is clickable only when its link has a non-blank curl, which is
                        // opened through the ad's click handler.
                        imageResource.link?.curl?.takeUnless { it.isBlank() }?.let {
                            setOnClickListener { view ->
                                renderingOptions.clickHandler.tryOpen(context, it)
                            }
                        }
                    }
                }.onFailure {
                    // The warning names the badge type and the error message. getOrNull then
                    // yields null, and that badge is dropped.
                    Logger.w(
                        "NativeSimpleAdRenderer",
                        "Failed to render badge(key: $badgeType" +
                                " error: ${it.message})"
                    )
                }.getOrNull()
                imageView?.let { badgeType.key to it }
            }
        }.toMap()
    }

    companion object {
        /**
         * Background colour used when the background view supplies no parsable colour.
         */
        const val backgroundView_bgcolor = "#F5F6F8"
    }
}
