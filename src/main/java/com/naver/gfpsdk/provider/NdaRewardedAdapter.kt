/*
 * Loads an NDA rewarded video, shows it in a full-screen activity and relays its events to the
 * mediation base class. On success, doRequestAd stores the ad, subscribes to its errors and
 * events, and builds a broadcast receiver keyed by a fresh channel id before reporting the load.
 * showAd later registers that receiver on the caller's activity and launches the full-screen
 * activity with the same id. Receiver callbacks drive start, pause, resume and configuration
 * changes on the stored ad, while ad events become click, impression, start, completion and close
 * reports. releaseActivity undoes the show on destroy, on error and on close.
 */
package com.naver.gfpsdk.provider

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import ad.mediation.AdErrorCode
import ad.mediation.AdParam
import mediation.Reward
import ad.core.AdFormat
import ad.core.AdNetwork
import ad.core.AdType
import app.nas.common.DeviceInfo
import app.nas.common.Preconditions
import ads.diagnostics.Logger
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.EventLogger
import com.naver.gfpsdk.internal.provider.AdErrorListener
import com.naver.gfpsdk.internal.provider.AdEvent
import com.naver.gfpsdk.internal.provider.AdEvent.AdEventListener
import com.naver.gfpsdk.internal.provider.AdEvent.AdEventType
import com.naver.gfpsdk.internal.provider.FullScreenBroadcastReceiver
import com.naver.gfpsdk.internal.provider.FullScreenAdListener
import com.naver.gfpsdk.internal.provider.fullscreen.FullScreenActivity
import com.naver.gfpsdk.internal.provider.fullscreen.FullScreenAd
import java.lang.ref.WeakReference

@Provider(creativeType = [AdFormat.VIDEO], productType = AdType.REWARDED, renderType = [AdNetwork.NDA_VIDEO])
class NdaRewardedAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventLogger,
    extraParameter: Bundle,
) : GfpRewardedAdAdapter(context, adParam, ad, eventReporter, extraParameter), AdEventListener, AdErrorListener {
    /**
     * Assigned only when a load succeeds, so isLoaded is true once this is non-null, and the
     * receiver callbacks do nothing while it is null.
     */
    internal var fullScreenAd: FullScreenAd? = null
    internal var receiver: FullScreenBroadcastReceiver? = null
    internal var activityRef: WeakReference<Activity?>? = null
    /**
     * Filled on a successful load and given to both the receiver and the launch intent, so the two
     * carry the same id.
     */
    internal var receiveChannelId: String = ""

    override fun doRequestAd() {
        val videoAdChoice = extraParameters.getInt("video_adchoice")
        val vastMaxRedirect = extraParameters.getInt("vast_max_redirect")

        // adInfo must be set before a request, and extras missing from the bundle read as 0
        // through getInt.
        FullScreenAd.requestVideoAd(adInfo!!, videoAdChoice, vastMaxRedirect)
            .addOnCompleteListener({ result ->
                runCatching {
                    // A null result, or any exception thrown here, goes to onFailure and is
                    // reported as a parameter error instead of a load.
                    Preconditions.checkNotNull(result.getResult())
                }.onSuccess { loadedAd ->
                    fullScreenAd = loadedAd
                    loadedAd.setAdErrorListener(this@NdaRewardedAdapter)
                    loadedAd.setAdEventListener(this@NdaRewardedAdapter)
                    // make channel id
                    receiveChannelId = System.currentTimeMillis().toString() + "_" + loadedAd.hashCode()
                    // make receiver
                    receiver =
                        FullScreenBroadcastReceiver(
                            object : FullScreenAdListener {
                                override fun onAdDestroyed() {
                                    Logger.d(TAG, "onAdDestroyed")
                                    fullScreenAd?.dismiss()
                                }

                                // The ad pauses when the full-screen view is hidden and resumes
                                // when it is shown.
                                override fun onAdHidden() {
                                    Logger.d(TAG, "onAdHidden")
                                    fullScreenAd?.onPause()
                                }

                                override fun onAdReadyToStart() {
                                    Logger.d(TAG, "onAdReadyToStart")
                                    // Playback starts only when the full-screen activity signals
                                    // it is ready, and the base class's click handler is handed to
                                    // the ad at that point.
                                    fullScreenAd?.showRewardAd(getClickHandler())
                                }

                                override fun onAdShown() {
                                    Logger.d(TAG, "onAdShown")
                                    fullScreenAd?.onResume()
                                }

                                override fun onConfigurationChanged(newConfig: Configuration?) {
                                    Logger.d(TAG, "onConfigurationChanged")
                                    newConfig?.let { config ->
                                        fullScreenAd?.handleConfigurationChange(config)
                                    }
                                }
                            },
                            receiveChannelId,
                        )

                    // Called last, so the ad, its listeners and the receiver are all in place
                    // before the load is reported.
                    adLoaded()
                }.onFailure { throwable ->
                    adError(
                        GfpError(
                            AdErrorCode.LOAD_PARAM_ERROR,
                            "GFP_FAILED_TO_RESOLVE",
                            throwable.message,
                        ),
                    )
                }
            })

        // Reported once the request is set up, whatever the timing of the completion listener.
        adRequested()
    }

    override fun destroy() {
        super.destroy()
        // Base cleanup runs first, then the ad, the receiver and the activity references are
        // released.
        releaseActivity()
    }

    override fun showAd(activity: Activity?): Boolean {
        // When the base class declines the show, nothing is registered or launched.
        val isShowEventCalled: Boolean = super.showAd(activity)
        if (!isShowEventCalled) {
            return false
        }

        // A destroyed activity is treated the same as a null one and ends in a rendering error.
        val currentActivity: Activity? =
            if (activity?.isDestroyed == true) {
                null
            } else {
                activity
            }

        return if (currentActivity == null) {
            adError(
                GfpError(
                    AdErrorCode.REWARDED_RENDERING_ERROR,
                    "GFP_INTERNAL_ERROR",
                    "Null activity.",
                ),
            )
            false
        } else {
            this.activityRef = WeakReference(currentActivity)
            // Any exception while registering or launching becomes a rendering error and makes
            // showAd return false, so true means the launch call returned normally.
            runCatching {
                val orientation = DeviceInfo.getActivityInfoOrientation(currentActivity)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From Android 13 a receiver registered at runtime must declare whether it is
                    // exported, and RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
                    currentActivity.registerReceiver(receiver, receiver?.intentFilter, Context.RECEIVER_NOT_EXPORTED)
                } else {
                    currentActivity.registerReceiver(receiver, receiver?.intentFilter)
                }
                val intent = FullScreenActivity.createIntent(currentActivity)
                // The launched activity gets the receiver's channel id, and also the caller's
                // orientation when one is found.
                intent.putExtra("gfp_receive_channel_id", receiveChannelId)
                orientation?.let {
                    intent.putExtra("gfp_orientation", it)
                }

                FullScreenActivity.launch(currentActivity, intent)
                Unit
            }.onFailure { throwable ->
                adError(
                    GfpError(
                        AdErrorCode.REWARDED_RENDERING_ERROR,
                        "GFP_INTERNAL_ERROR",
                        throwable.message ?: "Failed to show",
                    ),
                )
            }
                .isSuccess
        }
    }

    override fun isLoaded(): Boolean =
        fullScreenAd != null

    /**
     * A positive expireTimeMillis from the ad info is used as is, while zero or a negative value
     * falls back to INVALID_EXPIRE_TIME.
     */
    override fun getExpirationDelay(): Long =
        if (adInfo!!.expireTimeMillis > 0) {
            adInfo!!.expireTimeMillis
        } else {
            INVALID_EXPIRE_TIME.toLong()
        }

    /**
     * With no positive delay the ad never counts as invalidated; otherwise the expired flag
     * decides.
     */
    override fun isAdInvalidated(): Boolean = if (expirationDelay > 0) expired.get() else false

    override fun onAdError(error: GfpError) {
        Logger.i(
            TAG,
            "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s",
            error.errorType.code,
            error.errorSubCode,
            error.errorMessage,
        )
        // Every ad error also tears down the show, the same way a close does.
        adError(error)
        releaseActivity()
    }

    override fun onAdEvent(adEvent: AdEvent) {
        when (adEvent.type) {
            AdEventType.AD_CLICKED -> adClicked()
            AdEventType.FULL_SCREEN_AD_IMPRESSION -> adViewableImpression()
            AdEventType.FULL_SCREEN_AD_START -> adStarted()
            // Completion always grants the fixed DEF_REWARD, never a value taken from the event.
            AdEventType.FULL_SCREEN_AD_COMPLETE -> adCompleted(DEF_REWARD)
            AdEventType.FULL_SCREEN_AD_CLOSED -> {
                // The elapsed time arrives as a string extra, so "1500" becomes 1500L, and a
                // missing value passes null to adClosed.
                val elapsedTimeMillis = (adEvent.extras["elapsed_time"] as String?)?.toLong()
                adClosed(elapsedTimeMillis)
                releaseActivity()
            }

            else -> Logger.d(TAG, "Do not handle event: ${adEvent.type.name}")
        }
    }

    internal fun releaseActivity() {
        // Failures in dismissing or destroying the ad are ignored, so the receiver and activity
        // cleanup below still runs.
        runCatching {
            // adapter fullScreenAd destroy
            fullScreenAd?.dismiss()
            fullScreenAd?.destroy()
        }

        try {
            // Unregisters from the activity that showAd registered on, then finishes the
            // full-screen activity held in FullScreenAd's static reference.
            activityRef?.get()?.unregisterReceiver(receiver)
            FullScreenAd.mActivity?.get()?.finish()
        } catch (e: Exception) {
            Logger.i(TAG, "Failed to finish activity successfully. (errorMessage: ${e.message})")
        } finally {
            FullScreenAd.mActivity?.clear()
            FullScreenAd.mActivity = null
            // release weak reference
            activityRef?.clear()
            activityRef = null
        }
    }

    companion object {
        internal const val TAG = "NdaRewardedAdapter"

        const val KEY_PREVENT_LEAVE = "prevent_leave"
        const val KEY_VIDEO_LOAD_TIMEOUT = "video_load_timeout"
        const val KEY_REWARD_GRANT = "reward_grant"
        const val KEY_SHOW_CLOSE_BUTTON = "show_close_button"

        /**
         * The reward is built from "NDA" and 1 and is granted on every completed view.
         */
        internal val DEF_REWARD = Reward("NDA", 1)
    }
}
