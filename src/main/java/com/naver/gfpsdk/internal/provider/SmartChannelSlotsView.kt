/*
 * Builds a slots view from its layout and exposes the layout's recycler and grid views to
 * SlotsView through overrides. It shows a themed gradient on the right edge only when the view is
 * narrow. The theme picks the dark or light gradient once, at construction. onMeasure runs after
 * the base measurement. At a width of 550dp or more the gradient is gone. Otherwise the gradient
 * is measured exactly to 0.625 of the view's height, so a view 80px tall gets a gradient 50px
 * wide.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.nas.common.ViewMeasureUtils
import ad.mediation.AdTheme
import ad.mediation.isDarkMode
import com.fensatra.gartevex.R.drawable as DrawableRes
import com.fensatra.gartevex.R.id as ResId
import com.fensatra.gartevex.R.layout as ResLayout

/**
 * resolvedTheme has no default and comes after the defaulted parameters, so Kotlin callers pass it
 * by name, as the factory does.
 */
class SmartChannelSlotsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    resolvedTheme: AdTheme
) : SlotsView(context, attrs, defStyleAttr) {

    /**
     * 550dp is converted to pixels once, when the view is constructed.
     */
    private val thresholdWidth = dpToPixelsInt(550f)
    private val heightRatio = 0.625f

    override val recyclerView: RecyclerView
    private val slotGridView: GridLayout
    private val rightGradientView: ImageView

    init {
        inflate(context, ResLayout.gfp__ad__smart_channel_slots_view, this)

        // These casts fail if the inflated layout lacks these ids or holds other view types under
        // them.
        recyclerView = findViewById<View>(ResId.gfp__ad__recycler_view) as RecyclerView
        slotGridView = findViewById<View>(ResId.gfp__ad__slot_grid_view) as GridLayout
        rightGradientView = findViewById<View>(ResId.gfp__ad__slot_right_gradient) as ImageView

        rightGradientView.setImageDrawable(
            getDrawable(
                if (resolvedTheme.isDarkMode(context)) {
                    DrawableRes.gfp__ad__smartchannel_right_gradient_dark
                } else {
                    DrawableRes.gfp__ad__smartchannel_right_gradient_light
                }
            )
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (measuredWidth >= thresholdWidth) {
            rightGradientView.visibility = View.GONE
        } else {
            rightGradientView.visibility = View.VISIBLE

            // The gradient width follows the measured height, not the measured width.
            val width = (measuredHeight * heightRatio).toInt()

            ViewMeasureUtils.measureExactly(rightGradientView, width, measuredHeight)
        }
    }

    override val gridLayout: GridLayout
        get() = slotGridView

    class SmartChannelSlotsViewFactory : SlotsView.Factory {
        override fun create(context: Context, resolvedTheme: AdTheme): SlotsView {
            return SmartChannelSlotsView(context, resolvedTheme = resolvedTheme)
        }
    }
}
