/*
 * Image view that sizes its height from the measured width and the content's height-to-width ratio
 * once the content size is known. It also holds a nested ImageLoader that creates the view for an
 * image asset and attaches a render listener. Until contentWidth and contentHeight are both
 * positive, measuring falls back to the parent class.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import ad.core.ImageLoader
import ad.mediation.ImageAsset

class AspectRatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RemoteImageView(context, attrs, defStyleAttr) {

    init {
        // FIT_CENTER scales the image uniformly and keeps all of it visible when the parent forces
        // a height that differs from the ratio.
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (contentWidth > 0 && contentHeight > 0) {
            // Height follows the content's aspect ratio unless the parent fixes it.
            val heightMode = MeasureSpec.getMode(heightMeasureSpec)
            val widthSize = MeasureSpec.getSize(widthMeasureSpec)
            // Example: width 300 and content 600x400 give 300 * (400 / 600) = 200 under AT_MOST or
            // UNSPECIFIED; under EXACTLY the parent's height is used unchanged.
            val heightSize = when (heightMode) {
                MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> {
                    (widthSize * (contentHeight.toFloat() / contentWidth.toFloat())).toInt()
                }

                else -> {
                    MeasureSpec.getSize(heightMeasureSpec)
                }
            }

            val measureWidthSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY)
            val measureHeightSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY)

            // The width is the spec's size whatever its mode, and the height is the one chosen
            // above.
            setMeasuredDimension(widthSize, heightSize)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    class AspectRatioImageViewFactory : ImageLoader {
        override fun loadImage(
            context: Context,
            image: ImageAsset,
            renderListener: ImageLoader.RenderListener
        ): ImageView {
            return AspectRatioImageView(context).apply {
                setRenderListener(renderListener)
                source = image
            }
        }
    }
}
