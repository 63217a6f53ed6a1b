/*
 * Adds linear and non-linear sizes to a resolved ad, and offers static helpers that turn each pair
 * into a width-to-height ratio.
 */
package com.naver.ads.video.vast

interface SelectedAd : ResolvedAd {

    val linearWidth: Int

    val linearHeight: Int

    val nonLinearWidth: Int

    val nonLinearHeight: Int

    val isLinear: Boolean

    companion object {
        // Returns -1 when either dimension is not positive.
        @JvmStatic
        fun getLinearAspectRatio(ad: SelectedAd): Float =
            if (ad.linearWidth > 0 && ad.linearHeight > 0) {
                // The width is converted to float first, so 640 by 360 gives about 1.78 instead of
                // an integer quotient.
                ad.linearWidth.toFloat() / ad.linearHeight
            } else {
                -1.0f
            }

        @JvmStatic
        fun getNonLinearAspectRatio(ad: SelectedAd): Float =
            if (ad.nonLinearWidth > 0 && ad.nonLinearHeight > 0) {
                ad.nonLinearWidth.toFloat() / ad.nonLinearHeight
            } else {
                -1.0f
            }
    }
}
