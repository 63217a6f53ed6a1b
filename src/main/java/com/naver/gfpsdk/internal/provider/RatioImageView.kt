/*
 * An image view that crops its content to the centre and sizes itself in `onMeasure` from two
 * sizes. The scaled size acts as a base, and the content size caps the growth. If any of these
 * four values is not positive, normal measuring is used. Landscape or square content keeps the
 * base height unless the offered height is smaller, and portrait content scales by the offered
 * width. The nested factory lets the same view serve as an `ImageLoader` result.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import ad.core.ImageLoader
import ad.mediation.ImageAsset

/**
 * ImageView that maintains the aspect ratio of the content image.
 */
class RatioImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RemoteImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    internal class RatioImageViewFactory : ImageLoader {
        override fun loadImage(
            context: Context,
            image: ImageAsset,
            renderListener: ImageLoader.RenderListener
        ): ImageView {
            // A new view is created for each image, and the render listener is attached before the
            // source is assigned.
            val imageView = RatioImageView(context)
            imageView.setRenderListener(renderListener)
            imageView.source = image
            return imageView
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (scaledWidth <= 0 || scaledHeight <= 0 || contentWidth <= 0 || contentHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        var measureWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        var measureHeight = View.MeasureSpec.getSize(heightMeasureSpec)
        var imageBaseWidth = scaledWidth
        var imageBaseHeight = scaledHeight
        var imageMaxWidth = contentWidth
        var imageMaxHeight = contentHeight

        // Square content counts as width based.
        val isWidthBasedRatio = contentWidth >= contentHeight
        if (isWidthBasedRatio) {
            // For example, with base 300x100, content 600x200 and an offered height of 50, the
            // scale is 0.5, so the base width becomes 150 and the maximum width 300. An offered
            // width of 400 is then capped to 300, giving 300x50.
            val isHeightSmall = (1 <= measureHeight) && (measureHeight < imageBaseHeight)
            if (isHeightSmall) {
                val scale = measureHeight.toFloat() / imageBaseHeight
                imageBaseWidth = (imageBaseWidth * scale).toInt()
                imageMaxWidth = (imageMaxWidth * scale).toInt()
            } else {
                measureHeight = imageBaseHeight
            }

            if (measureWidth >= imageBaseWidth) {
                measureWidth = if (measureWidth > imageMaxWidth) imageMaxWidth else measureWidth
            } else {
                // The height shrinks to keep the base proportions. With base 300x100 and width
                // 150, the ratio is 3, so the height becomes 50.
                val orgRatio = imageBaseWidth.toFloat() / measureHeight
                measureHeight = (measureWidth / orgRatio).toInt()
            }
        } else {
            // For example, with base 100x200, content 200x400 and an offered width of 50, the
            // scale is 0.5. An unspecified height then becomes 400 × 0.5 = 200.
            val scale = measureWidth.toFloat() / imageBaseWidth
            if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
                measureHeight = (imageMaxHeight * scale).toInt()
            } else {
                val isHeightFit = measureHeight >= imageBaseHeight
                val isWidthSmall = (1 <= measureWidth) && (measureWidth < imageBaseWidth)
                if (isHeightFit || isWidthSmall) {
                    imageBaseHeight = (imageBaseHeight * scale).toInt()
                    imageMaxHeight = (imageMaxHeight * scale).toInt()
                    imageBaseWidth = measureWidth
                }
                // The height is capped at the scaled maximum. If the offered height is below the
                // base height, the width shrinks to keep the base ratio instead.
                if (measureHeight >= imageBaseHeight) {
                    measureHeight =
                        if (measureHeight > imageMaxHeight) imageMaxHeight else measureHeight
                } else {
                    val orgRatio = imageBaseWidth.toFloat() / imageBaseHeight
                    measureWidth = (measureHeight * orgRatio).toInt()
                }
            }
        }
        // The computed sizes are set directly and are not reconciled with the spec modes.
        setMeasuredDimension(measureWidth, measureHeight)
    }
}
