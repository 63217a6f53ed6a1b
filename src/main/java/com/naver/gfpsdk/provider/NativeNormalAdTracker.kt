/*
 * Attaches a native ad view to an inner layout of type T and detaches it again. trackView checks
 * its inputs, makes sure a tagged inner view of the class from getInnerAdViewClass holds the
 * assets container, and then hands off to internalTrackView. untrackView clears the ad view's
 * containers and then calls internalUntrackView. Subclasses supply only the class and the two
 * internal hooks.
 */
package com.naver.gfpsdk.provider

import ad.mediation.NativeAdOptions
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.nas.common.Preconditions
import com.naver.gfpsdk.GfpNativeAdView
import java.lang.reflect.InvocationTargetException

abstract class NativeNormalAdTracker<T : ViewGroup>(val nativeAdOptions: NativeAdOptions) {

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class,
    )
    fun trackView(adView: GfpNativeAdView, clickableViews: Map<String, View>) {
        Preconditions.checkNotNull(adView.context, "Context is null.")
        Preconditions.checkMapNotEmpty(clickableViews, "Clickable views")

        // When hasMediaView is false, the ad view must not have a media view, or checkState
        // throws.
        if (!nativeAdOptions.hasMediaView) {
            Preconditions.checkState(adView.mediaView == null, "MediaView is not needed because hasMediaView is set to false.")
        }

        var innerAdView: ViewGroup? = adView.findGroupByTag(KEY_INNER_AD_VIEW)
        val innerAdViewClass = getInnerAdViewClass()
        // Replace the inner ad view when it is missing or of another type
        if (innerAdView?.javaClass != innerAdViewClass) {
            if (innerAdView != null) adView.removeView(innerAdView)
            // The class must declare a constructor that takes only a Context, or
            // NoSuchMethodException is thrown. An inner view that is already of the right class is
            // reused, and the assets container is not moved.
            innerAdView = innerAdViewClass.getDeclaredConstructor(Context::class.java).newInstance(adView.context)
            innerAdView.setTag(KEY_INNER_AD_VIEW)
            // The assets container leaves its current parent before joining the inner view, because
            // a view can have only one parent.
            val assetsContainer: View = checkNotNull(adView.assetsContainer)
            (assetsContainer.parent as? ViewGroup)?.removeView(assetsContainer)
            innerAdView.addView(assetsContainer)
            adView.addView(innerAdView)
        }

        // The cast is unchecked, but it holds because the inner view's class equals
        // getInnerAdViewClass at this point.
        internalTrackView(adView, innerAdView as T, clickableViews)
    }

    abstract fun getInnerAdViewClass(): Class<T>

    abstract fun internalTrackView(adView: GfpNativeAdView, innerAdView: T, clickableViews: Map<String, View>)


    fun untrackView(adView: GfpNativeAdView, removeInnerAdView: Boolean) {
        val innerAdView: ViewGroup? = adView.findGroupByTag(KEY_INNER_AD_VIEW)
        // When removeInnerAdView is false, the inner view and the assets container inside it stay
        // in place.
        if (removeInnerAdView && innerAdView != null) {
            innerAdView.removeAllViews()
            adView.removeView(innerAdView)
        }

        adView.additionalContainer.removeAllViews()
        adView.adChoicesView?.removeAllViews()
        adView.mediaView?.removeAllViews()

        internalUntrackView(adView)
    }

    abstract fun internalUntrackView(adView: GfpNativeAdView)

    companion object {
        const val KEY_INNER_AD_VIEW = "gfp__ad__inner_ad_view"
    }
}
