/*
 * Draws a centered placeholder icon over a solid background, with color and image picked by the
 * resolved theme's dark or light mode. The view takes the size its parent's measure specs give and
 * sizes the icon to a fixed dp box.
 */
package com.naver.gfpsdk.internal.provider

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import app.nas.common.DeviceInfo
import app.nas.common.ViewMeasureUtils
import ad.core.ViewExtensions
import ad.mediation.AdTheme
import ad.mediation.isDarkMode
import com.fensatra.gartevex.R.drawable as DrawableRes
import com.fensatra.gartevex.R.color as ResColor

@SuppressLint("ViewConstructor")
class PlaceholderView(
    context: Context,
    resolvedTheme: AdTheme,
) : FrameLayout(context), ViewExtensions {
    private val imageView: ImageView = ImageView(context)

    init {
        imageView.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
        addView(imageView)

        // The choice is made once, at construction; nothing here repaints the view if the theme
        // later changes.
        if (resolvedTheme.isDarkMode(context)) {
            setBackgroundColor(getColor(ResColor.gfp__ad__placeholder_image_background_dark))
            imageView.setImageResource(DrawableRes.gfp__ad__placeholder_image_dark)
        } else {
            setBackgroundColor(getColor(ResColor.gfp__ad__placeholder_image_background_light))
            imageView.setImageResource(DrawableRes.gfp__ad__placeholder_image_light)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Spec sizes are used whatever the mode, so under WRAP_CONTENT or UNSPECIFIED the view
        // takes the spec's size, possibly 0, rather than wrapping the icon.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        ViewMeasureUtils.measureExactly(
            imageView,
            DeviceInfo.dpToPixels(context, ICON_WIDTH_DP),
            DeviceInfo.dpToPixels(context, ICON_HEIGHT_DP)
        )

        setMeasuredDimension(width, height)
    }

    companion object {
        private const val ICON_WIDTH_DP: Float = 22F
        private const val ICON_HEIGHT_DP: Float = 20F
    }
}
