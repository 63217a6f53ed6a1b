/*
 * Lays out a native ad made of host-assigned asset views and hands them, under string keys, to a
 * NativeNormalApi for tracking. An overlay container is kept as the topmost child: addView and
 * bringChildToFront raise it again, removeAllViews adds it back, and removeView ignores it.
 * setNativeAd keeps one view linked to one api. It first unlinks whatever view the api was
 * tracking, then this view's previous api, and then builds the asset map and starts tracking.
 */
package com.naver.gfpsdk

import com.naver.gfpsdk.internal.provider.NdaMediaView
import adview.NativeAdViewMarker
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.children
import com.naver.gfpsdk.provider.NativeNormalApi
import app.nas.common.checkNotNull
import ads.diagnostics.Logger
import ad.mediation.NativeAdapter

class GfpNativeAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), NativeAdViewMarker {
    companion object {
        private val logTag: String = GfpNativeAdView::class.java.simpleName
    }

    var advertiserView: View? = null

    var titleView: View? = null

    var bodyView: View? = null

    var callToActionView: View? = null

    var iconView: ImageView? = null

    var mediaView: NdaMediaView? = null

    var socialContextView: View? = null

    var adChoicesView: GfpAdChoicesView? = null

    var assetsContainer: ViewGroup? = null

    var noticeView: View? = null

    /**
     * Extra keyed views from putViewAsset; they are merged after the fixed asset keys, so a
     * duplicate key such as "title" replaces the fixed entry.
     */
    private val assetViews = LinkedHashMap<String, View>()

    /**
     * Keyed image views from putImageAsset, merged last, so their keys override both the fixed
     * keys and assetViews.
     */
    private val imageAssetViews = LinkedHashMap<String, ImageView>()

    /**
     * Overlay layer added in init; the overrides below keep it topmost and stop it from being
     * removed.
     */
    val additionalContainer = FrameLayout(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )
    }

    internal var api: NativeNormalApi? = null

    init {
        addView(additionalContainer)
    }

    fun findGroupByTag(key: String): ViewGroup? {
        // Searches only direct children and returns the first ViewGroup whose tag equals key, or
        // null when none matches.
        return children.firstOrNull { it is ViewGroup && it.tag == key } as ViewGroup?
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        // Any view added afterwards would otherwise sit above the overlay, so the overlay is
        // raised again after each add.
        super.bringChildToFront(additionalContainer)
    }

    internal fun putImageAsset(key: String, view: ImageView) {
        imageAssetViews[key] = view
    }

    override fun bringChildToFront(child: View?) {
        super.bringChildToFront(child)
        // keep the additional container above every other child
        if (additionalContainer != child) {
            super.bringChildToFront(additionalContainer)
        }
    }

    internal fun putViewAsset(key: String, view: View) {
        assetViews[key] = view
    }

    override fun removeAllViews() {
        super.removeAllViews()
        // Clearing also drops the overlay, so it is put back to keep it present after every clear.
        super.addView(additionalContainer)
    }

    override fun removeView(view: View?) {
        // The overlay can't be removed this way; other children are removed as usual.
        if (additionalContainer != view) {
            super.removeView(view)
        }
    }

    fun setNativeAd(nativeAd: NativeAdapter) {
        assetsContainer.checkNotNull("Assets container(ViewGroup) has not been assigned yet.")
        adChoicesView.checkNotNull("AdChoicesView has not been assigned yet.")

        val api = nativeAd.normalApi.checkNotNull("NativeNormalApi object is required.")

        api.trackedAdView.let { adView ->

            if (adView == this) {
                Logger.d(logTag, "Same 'GfpNativeAdView' and 'NativeNormalApi', so no need to track it back.")
                return
            }

            adView?.let {
                Logger.d(
                    logTag,
                    "There is a 'GfpNativeAdView' that was previously tracked by the given 'GfpNativeAd'."
                )
                // Untracks the other view through its own api; the flag is true when that api's
                // inner ad view class differs from the new api's.
                with(adView.api) {
                    this?.untrackView(adView, this.getInnerAdViewClass() != api.getInnerAdViewClass())
                }
                // Unlinks the old view so it no longer holds the api now moving to this view.
                adView.api = null
            }
        }

        // Releases the api this view held before, using the same class-difference flag, and clears
        // the icon background.
        this.api?.let {
            it.untrackView(this, (it.getInnerAdViewClass() != api.getInnerAdViewClass()))
            iconView?.background = null
        }

        this.api = api

        // Only assigned views get an entry. With just titleView and iconView set, the map is
        // {"title", "icon"} plus any keyed extras.
        val assets = mutableMapOf<String, View>().also {
            advertiserView?.let { view -> it["advertiser"] = view }
            titleView?.let { view -> it["title"] = view }
            bodyView?.let { view -> it["body"] = view }
            callToActionView?.let { view -> it["call_to_action"] = view }
            iconView?.let { view -> it["icon"] = view }
            api.getIconAltText()?.run { iconView?.contentDescription = this@run }
            socialContextView?.let { view -> it["social_context"] = view }
            mediaView?.let { view -> it["main_image"] = view }
            api.getMediaAltText()?.run { mediaView?.contentDescription = this@run }
            noticeView?.let { view -> it["notice"] = view }
            assetViews.forEach { entry -> it[entry.key] = entry.value }
            imageAssetViews.forEach { entry -> it[entry.key] = entry.value }
        }

        // Tracking starts only after both old links are cleared and this.api points to the new
        // api.
        api.trackView(this, assets)
    }
}
