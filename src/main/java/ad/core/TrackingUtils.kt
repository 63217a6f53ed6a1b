package ad.core

import android.net.Uri
import app.http.HttpMethod
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.gfpsdk.internal.AdRequests
import com.naver.gfpsdk.internal.BaseAdSource
import ads.diagnostics.DiagnosticsReporter
import tasks.Tasks

/**
 * Utils for firing trackers
 */
object TrackingUtils {

    @JvmStatic
    fun sendTracker(tracker: BaseAdSource) {
        // Fires only when isAvailable or isReady is false.
        if (!tracker.isAvailable || !tracker.isReady) {
            // enable() runs before the request is sent.
            tracker.enable()
            // Falls back to uri when placementId is null.
            val placement = tracker.placementId ?: tracker.uri ?: return
            sendTrackingUri(placement)
        }
    }

    @JvmStatic
    fun sendTrackingUri(uri: String) {
        // Any exception while building the request drops the tracker without an error.
        val callerRequest = runCatching {
            AdRequests.createRequest(
                HttpRequestProperties.Builder()
                    .uri(Uri.parse(uri))
                    .method(HttpMethod.GET)
                    .header("User-Agent" to DiagnosticsReporter.userAgent)
                    .build()
            )
        }.getOrNull() ?: return
        // Runs in the background, so the caller gets no result or failure.
        Tasks.callInBackground {
            callerRequest.execute()
        }
    }

    @JvmStatic
    fun sendTrackers(trackers: List<BaseAdSource>) {
        for (tracker in trackers) {
            sendTracker(tracker)
        }
    }

}
