/*
 * Shows an ad image asset and reports loading progress to a render listener. Assigning source
 * either hands a preloaded drawable straight to the listener, or enqueues a remote request and
 * forwards the resulting bitmap or error. The listener must be set before source, because
 * callbacks only reach the listener present at that moment. The size getters compare the displayed
 * drawable with the asset's declared size to get a scale factor for the required dimensions.
 */
package com.naver.gfpsdk.internal.provider

import ad.core.ImageLoader.RenderListener
import ad.mediation.ImageAsset
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.roundToInt
import image.ImageCallback
import image.ImageLoader
import image.ImageRequest

/**
 * A simple class that represent a remote image, by the given image source.
 */
open class RemoteImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {


    var source: ImageAsset? = null
        set(value) {
            // A null value only clears the field; it triggers no listener call and no request.
            if (value != null) {
                val image = value.drawable
                // A preloaded drawable is delivered directly; otherwise the image is requested remotely.
                if (image != null && renderListener != null) {
                    renderListener?.onLoadSuccess(this, image)
                } else {
                    // This branch also runs when a drawable exists but no listener is set, so the
                    // asset is then fetched by its URI.
                    renderListener?.onLoadStarted(this)
                    ImageLoader.enqueue(
                        ImageRequest(
                            uri = value.uri,
                            estimatedScale = value.scale
                        ),
                        object : ImageCallback {
                            override fun onResponse(request: ImageRequest, response: Bitmap) {

                                // The bitmap goes only to the listener; the view's own drawable is
                                // not set here.
                                renderListener?.onLoadSuccess(
                                    this@RemoteImageView,
                                    BitmapDrawable(context.resources, response)
                                )

                            }

                            override fun onFailure(request: ImageRequest, e: Exception) {
                                renderListener?.onLoadFailed(
                                    this@RemoteImageView,
                                    errorMessage = e.message ?: "Failed to request image."
                                )
                            }
                        })
                }
            }
            // The field is assigned after the listener call, so a synchronous onLoadSuccess still
            // sees the previous source.
            field = value
        }

    private var renderListener: RenderListener? = null

    fun setRenderListener(eventHandler: RenderListener) {
        this.renderListener = eventHandler
    }

    val contentHeight: Int get() {
        return drawable?.intrinsicHeight ?: source?.height ?: 0
    }

    val contentWidth: Int get() {
        return drawable?.intrinsicWidth ?: source?.width ?: 0
    }

    val scaledHeight: Int get() {
        return source?.run {
            (requiredHeight * getScaleFactor()).roundToInt()
        } ?: 0
    }

    val scaledWidth: Int get() {
        return source?.run {
            (requiredWidth * getScaleFactor()).roundToInt()
        } ?: 0
    }

    /**
     * Example: a drawable 300 px high for an asset of height 100 gives 3.0, so a requiredHeight of
     * 50 scales to 150. With no drawable, contentHeight falls back to the asset height and the
     * factor is 1.
     */
    fun getScaleFactor(): Float {
        return source?.run {
            (contentHeight / height.toFloat())
        } ?: 0f
    }
}
