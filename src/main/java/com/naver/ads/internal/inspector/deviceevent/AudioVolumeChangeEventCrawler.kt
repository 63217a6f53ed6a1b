package com.naver.ads.internal.inspector.deviceevent

import android.content.Context
import android.media.AudioManager

/** Reads the media volume of the device. */
class AudioVolumeChangeEventCrawler(context: Context) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /** The music stream's volume as a share of its maximum, 0 to 1. */
    fun getAudioVolume(): Float {
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        return if (max <= 0) 0f else audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / max
    }
}
