package ad.core

import android.net.Uri
import app.http.HttpMethod
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.gfpsdk.internal.g_2
import com.naver.gfpsdk.internal.z_2
import ads.diagnostics.DiagnosticsReporter
import tasks.Tasks

/**
 * Utils for firing trackers
 */
object TrackingUtils {

    @JvmStatic
    fun sendTracker(tracker: g_2) {
        // Fires only when e() or f() returns false.
        if (!tracker.e() || !tracker.f()) {
            // c() runs before the request is sent.
            tracker.c()
            // Falls back to uri when h() returns null.
            val placement = tracker.h() ?: tracker.uri
            sendTrackingUri(placement)
        }
    }

    @JvmStatic
    fun sendTrackingUri(uri: String) {
        // Any exception while building the request drops the tracker without an error.
        val callerRequest = runCatching {
            z_2.a(
                HttpRequestProperties.Builder()
                    .uri(Uri.parse(uri))
                    .method(HttpMethod.GET)
                    .header("User-Agent" to DiagnosticsReporter.getUserAgent())
                    .build()
            )
        }.getOrNull() ?: return
        // Runs in the background, so the caller gets no result or failure.
        Tasks.callInBackground {
            callerRequest.execute()
        }
    }

    @JvmStatic
    fun sendTrackers(trackers: List<g_2>) {
        for (tracker in trackers) {
            sendTracker(tracker)
        }
    }

}
