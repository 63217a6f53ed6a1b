package com.naver.gfpsdk.provider

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.naver.gfpsdk.GfpNativeAdView

public abstract class NativeSimpleTemplateView @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NativeTemplateView(context, attrs, defStyleAttr) {

    /**
     * render native template view
     *
     * @param nativeAdView
     * @param nativeAssetProvider has nativeAdAssets
     * @param isDarkMode whether dark mode is in effect.
     * @return clickableViews
     */
    public abstract fun bindAndGetClickableViews(
        nativeAdView: GfpNativeAdView,
        nativeAssetProvider: NativeAssetProvider,
        isDarkMode: Boolean
    ): Map<String, View>

    override fun getAspectRatio(): Float {
        // Width divided by height, e.g. a 320 by 100 dp base gives 3.2. A zero base height gives
        // infinity or NaN, not an exception.
        return baseWidthInDp / baseHeightInDp
    }

}
