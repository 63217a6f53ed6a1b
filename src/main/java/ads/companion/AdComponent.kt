package ads.companion

import com.naver.ads.internal.video.UiEventDispatcher
import com.naver.ads.video.VideoAdsRequest
import video.ads.render.VideoAdsRenderingOptions

/**
 * A video ad UI component that is initialized with a tracking provider
 * and forwards events to its UI element view manager.
 */
interface AdComponent<in TTrackingProvider : TrackingProvider> :
    StateUpdatable {

    /**
     * Prepares the component for use.
     */
    fun initialize(
        trackingProvider: TTrackingProvider,
        adsRequest: VideoAdsRequest,
        adsRenderingOptions: VideoAdsRenderingOptions
    )

    /**
     * The default fetches the dispatcher on every call instead of caching it.
     */
    fun dispatchEvent(eventProvider: EventPayload) {
        getUiElementViewManager().dispatchEvent(eventProvider)
    }

    fun getUiElementViewManager(): UiEventDispatcher
}
