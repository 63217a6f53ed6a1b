/*
 * Lets a provider drive an in-stream video ad: start, pause, resume and destroy must be
 * implemented, while overlay, click and skip default to no-ops, and three getters expose optional
 * data.
 */
package com.naver.gfpsdk.provider

import ad.mediation.AdPlaceholder
import ad.mediation.TrackingConstants

public interface InStreamVideoPlayerController {

    public fun start(fullScreen: Boolean)
    public fun pause()
    public fun resume()
    public fun destroy()

    public fun showOverlayUi() {}
    public fun hideOverlayUi() {}
    public fun clickVideoAd() {}
    public fun skip() {}

    public fun getNonLinearAdInfo(): TrackingConstants?

    public fun getLoudnessInfo(): String?

    public fun getGfpVideoAdQoeInfo(): AdPlaceholder?
}
