package com.naver.ads.internal.inspector

import app.telemetry.AdsCore
import com.naver.ads.internal.inspector.deviceevent.AudioVolumeChangeEventCrawler

/** The SDK's readers of device state, made for the application once the ad core has started. */
object InspectorManager {
    private var audioVolumeChangeEventCrawler: AudioVolumeChangeEventCrawler? = null

    @JvmStatic
    fun getAudioVolumeChangeEventCrawler(): AudioVolumeChangeEventCrawler? =
        audioVolumeChangeEventCrawler ?: AdsCore.getApplicationContext()
            ?.let(::AudioVolumeChangeEventCrawler)
            ?.also { audioVolumeChangeEventCrawler = it }
}
