// Stand-in for the Kakao ad tracker (not served): records that it was initialized, tracks nothing.
package com.kakao.ad.tracker

import android.content.Context

object KakaoAdTracker {
    @JvmStatic
    var isInitialized: Boolean = false
        private set

    var trackId: String? = null
        private set

    @JvmStatic
    fun init(context: Context, trackId: String) {
        this.trackId = trackId
        isInitialized = true
    }
}
