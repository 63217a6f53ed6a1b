/*
 * Renders an image ad into the media view supplied in the rendering options. Construction fails
 * unless the assets carry a "main_image" and report the IMAGE media type. render clears the view
 * and asks the image loader for an ImageView, showing a placeholder while the image loads. On
 * success it swaps in the drawable, and on failure it reports LAZY_RENDER_MEDIA_FAILED through the
 * callback. reset only drops the stored placeholder reference.
 */
package com.naver.gfpsdk.internal.provider

import ad.core.ImageLoader
import ad.mediation.AdMediaType
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.ImageView
import app.nas.common.Preconditions
import com.naver.gfpsdk.internal.AdComponent.MediaType2 as MediaType
import com.naver.gfpsdk.internal.provider.AdEvent.AdEventType
import com.naver.gfpsdk.internal.provider.AdRenderer.AdRendererCallback
import com.fensatra.gartevex.R.string as ResString

class ImageAdProvider(
    resolvedAd: NativeAdAssets,
    private val imageViewFactory: ImageLoader,
) : MediaRenderer(resolvedAd) {

    /**
     * checkNotNull throws with this message when the asset is absent, so no provider exists
     * without a main image.
     */
    private val mainImage: ImageResource = Preconditions.checkNotNull(
        resolvedAd.getImageAsset("main_image"),
        "Main image is required."
    )

    /**
     * Optional, so when the asset is absent blurBackground returns null.
     */
    private val mainBlurImage: ImageResource? = resolvedAd.getImageAsset("main_blur_image")

    init {
        resolvedAd.mediaType.also { mediaType ->
            Preconditions.checkState(
                mediaType == MediaType.IMAGE,
                "Invalid media type. $mediaType"
            )
        }
    }

    /**
     * Width divided by height of the main image, for example 300 by 250 gives 1.2.
     */
    override fun getVolume(): Float {
        return mainImage.imageValue.let { imageValue ->
            imageValue.width.toFloat() / imageValue.height
        }
    }

    override val blurBackground: Drawable?
        get() = mainBlurImage?.imageValue?.drawable

    override val playbackState: AdMediaType
        get() = AdMediaType.IMAGE

    override fun render(
        context: Context,
        renderingOptions: MediaRenderingOptions,
        callback: AdRendererCallback
    ) {
        // The base render runs before the media view is cleared and repopulated.
        super.render(context, renderingOptions, callback)

        val mediaView = renderingOptions.mediaView
        // Clearing first stops an earlier render's image or placeholder from piling up when render
        // is called again.
        mediaView.removeAllViews()

        val imageView = imageViewFactory.loadImage(
            context = context,
            image = mainImage.imageValue,
            renderListener = object : ImageLoader.RenderListener {
                override fun onLoadStarted(imageView: ImageView) {
                    // Kept in the field so that onLoadSuccess can later remove this exact view.
                    placeholderView = PlaceholderView(
                        context = context,
                        resolvedTheme = renderingOptions.resolvedTheme
                    ).also {
                        mediaView.addView(it)
                    }
                }

                override fun onLoadSuccess(imageView: ImageView, result: Drawable) {
                    mediaView.run { placeholderView?.let { removeView(it) } }
                    imageView.setImageDrawable(result)
                }

                // Failure is only reported through the callback, and the placeholder stays in the
                // media view.
                override fun onLoadFailed(imageView: ImageView, reason: String) {
                    callback.onAdEvent(createAdEvent(AdEventType.LAZY_RENDER_MEDIA_FAILED))
                }
            }
        )

        // The returned ImageView fills the media view, gets a localized content description and is
        // added after the clear above.
        imageView.run {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            contentDescription = this.resources.getString(
                ResString.gfp__ad__native_image_ad_desc
            )
            mediaView.addView(this)
        }
    }

    /**
     * Only clears the reference and does not detach the placeholder from its parent.
     */
    override fun reset() {
        super.reset()
        placeholderView = null
    }

    private var placeholderView : PlaceholderView? = null
}
