package com.naver.gfpsdk.internal.provider

import android.content.res.Configuration

/**
 * Lifecycle of the full-screen ad activity, as FullScreenBroadcastReceiver hands its broadcasts on.
 */
interface FullScreenAdListener {
    fun onAdReadyToStart()

    fun onAdShown()

    fun onConfigurationChanged(newConfig: Configuration?)

    fun onAdHidden()

    fun onAdDestroyed()
}
