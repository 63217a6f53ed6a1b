/*
 * Adapts a loaded native provider to the simple native API. The internal prepare function checks
 * the provider, builds the API and hands it to the callback, or it reports a no-fill error. Once
 * built, each getter reads straight from the wrapped provider. One tracker is made at construction
 * over the same options, provider and click handler, and it serves every getTracker call.
 */
package com.naver.gfpsdk.provider

import ad.mediation.AdErrorCode
import ad.mediation.AdLoadResult
import ad.mediation.ImageAsset
import mediation.MediaData
import ad.mediation.NativeAdOptions2 as NativeSimpleAdOptions
import app.nas.common.ClickHandler
import app.nas.common.Preconditions
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.provider.NativeAdProvider

class NdaNativeSimpleApi private constructor(
    nativeSimpleAdOptions: NativeSimpleAdOptions,
    private val nativeSimpleAd: NativeAdProvider,
    clickHandler: ClickHandler,
    callback: NativeSimpleApi.Callback,
) : NativeSimpleApi(nativeSimpleAdOptions, callback) {
    private val tracker: NativeSimpleAdTracker = NdaNativeSimpleAdTracker(nativeSimpleAdOptions, nativeSimpleAd, clickHandler)

    override fun getTracker(): NativeSimpleAdTracker = tracker

    /**
     * Only the asset named "main_image" is read, and a provider with no such resource yields null.
     */
    override fun getImage(): ImageAsset? =
        nativeSimpleAd.getImageResource("main_image")?.imageValue

    override fun getMediaAltText(): String? = nativeSimpleAd.mediaAltText

    override fun getMediaData(): MediaData = nativeSimpleAd.createRequest()

    /**
     * Invalidation here follows the provider's own expiry and nothing else.
     */
    override fun isAdInvalidated(): Boolean = nativeSimpleAd.isExpired()

    companion object {
        internal fun prepare(
            nativeSimpleAdOptions: NativeSimpleAdOptions,
            nativeSimpleAd: NativeAdProvider?,
            clickHandler: ClickHandler,
            callback: NativeSimpleApi.Callback,
        ) {
            // Any exception from the null check, the construction or onPrepared itself becomes a
            // no-fill error passed to onApiError, so prepare never throws to its caller.
            try {
                val ndaNativeSimpleAd = Preconditions.checkNotNull(nativeSimpleAd, "NdaNativeSimpleAd is null.")

                callback.onPrepared(
                    NdaNativeSimpleApi(
                        nativeSimpleAdOptions = nativeSimpleAdOptions,
                        nativeSimpleAd = ndaNativeSimpleAd,
                        clickHandler = clickHandler,
                        callback = callback,
                    ),
                )
            } catch (e: Exception) {
                val apiError = GfpError.invoke(
                    AdErrorCode.LOAD_NO_FILL_ERROR,
                    "GFP_NO_FILL",
                    e.message,
                    AdLoadResult.NO_FILL,
                )
                callback.onApiError(apiError)
            }
        }
    }
}
