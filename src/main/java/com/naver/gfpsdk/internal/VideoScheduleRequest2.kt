/*
 * Defines an ad request for a video schedule, created on demand by VideoScheduleRequestFactory
 * with whatever cancellation token the caller supplies. The factory keeps a single
 * VideoAdScheduleParam for the requests it creates. The companion holds short key constants, and
 * "vas" is the path segment appended to the server URL. Equality looks only at the cancellation
 * token.
 */
package com.naver.gfpsdk.internal

import com.naver.ads.network.raw.HttpRequestProperties
import app.http.HttpUrlBuilder
import ad.mediation.ServerConfig
import ad.mediation.VideoAdScheduleParam
import app.api.AdRequest
import app.api.BaseAdRequest
import tasks.CancellationToken
import tasks.Deferred

class VideoScheduleRequest2(
    videoAdScheduleParam: VideoAdScheduleParam?,
    override val cancellationToken: CancellationToken?
) : BaseAdRequest(cancellationToken) {

    companion object {
        internal const val KEY_VAS = "vas"
        internal const val KEY_VSI = "vsi"
        internal const val KEY_RL = "rl"
        internal const val KEY_CT = "ct"
        internal const val KEY_VCL = "vcl"
        internal const val KEY_SO = "so"

    }

    /**
     * Each create call builds a new request from the same stored parameter, so one factory can
     * serve repeated calls that pass different tokens.
     */
    class VideoScheduleRequestFactory(private val videoAdScheduleParam: VideoAdScheduleParam) : AdRequest.AdRequestFactory {

        override fun create(cancellationToken: CancellationToken?): AdRequest {
            return VideoScheduleRequest2(videoAdScheduleParam, cancellationToken)
        }
    }

    private val request: Deferred<HttpRequestProperties>? = null

    init {
        HttpUrlBuilder.parse(ServerConfig.GFP_SERVER_URL).addPathSegments(KEY_VAS)
        // No request is built; construction always fails here.
        throw NullPointerException()
    }

    override val requestProperties: Deferred<HttpRequestProperties> get() = request!!

    /**
     * With the defaults, the copy keeps the current cancellation token and gets no schedule
     * parameter unless the caller passes one.
     */
    fun copy(
        videoAdScheduleParam: VideoAdScheduleParam? = null,
        cancellationToken: CancellationToken? = this.cancellationToken
    ): VideoScheduleRequest2 {
        return VideoScheduleRequest2(videoAdScheduleParam, cancellationToken)
    }

    /**
     * Two requests count as equal when their cancellation tokens are equal, whatever schedule
     * parameters they were built from.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VideoScheduleRequest2) {
            return false
        }
        return cancellationToken == other.cancellationToken
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String {
        return "VideoScheduleRequest(videoAdScheduleParam=" + null + ", cancellationToken=" + cancellationToken + ")"
    }
}
