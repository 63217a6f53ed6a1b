/*
 * Turns full-screen ad broadcasts into FullScreenAdListener calls. Register it with intentFilter,
 * which lists the five actions handled. onReceive drops null intents and any intent whose ad key
 * extra differs from receiveChannelId, so each receiver reacts only to its own channel.
 */
package com.naver.gfpsdk.internal.provider

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import ads.diagnostics.Logger

class FullScreenBroadcastReceiver(
    private val adListener: FullScreenAdListener,
    private val receiveChannelId: String = ""
) : BroadcastReceiver() {

    /**
     * Declared var, so callers may swap the filter before registering; its actions must stay in
     * step with the when branches below.
     */
    var intentFilter: IntentFilter =
        IntentFilter().apply {
            addAction("com.naver.gfpsdk.nda.fullscreen.ready_to_show")
            addAction("com.naver.gfpsdk.nda.fullscreen.config_change")
            addAction("com.naver.gfpsdk.nda.fullscreen.shown")
            addAction("com.naver.gfpsdk.nda.fullscreen.hidden")
            addAction("com.naver.gfpsdk.nda.fullscreen.destroy")
        }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) {
            return
        }
        if (!matchesAdKey(intent)) {
            return
        }

        when (intent.action) {
            "com.naver.gfpsdk.nda.fullscreen.ready_to_show" -> adListener.onAdReadyToStart()
            "com.naver.gfpsdk.nda.fullscreen.shown" -> adListener.onAdShown()
            "com.naver.gfpsdk.nda.fullscreen.config_change" -> {
                // From API 33 the typed getParcelableExtra is used. Older versions cast the
                // untyped result, giving null if the extra is missing or not a Configuration.
                @Suppress("DEPRECATION")
                val newConfig = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(EXTRA_NEW_CONFIG, Configuration::class.java)
                } else {
                    intent.getParcelableExtra(EXTRA_NEW_CONFIG) as? Configuration
                }

                adListener.onConfigurationChanged(newConfig)
            }

            "com.naver.gfpsdk.nda.fullscreen.hidden" -> adListener.onAdHidden()
            "com.naver.gfpsdk.nda.fullscreen.destroy" -> adListener.onAdDestroyed()
            else -> Logger.w(tag = "FullScreenBroadcastReceiver", "No target action - ${intent.action}")
        }
    }

    fun matchesAdKey(intent: Intent): Boolean {
        // The comparison is by value. An intent without the extra yields null, which never equals
        // the non-null receiveChannelId.
        return receiveChannelId == intent.getStringExtra(EXTRA_AD_KEY)
    }

    companion object {
        const val EXTRA_AD_KEY: String = "GFP_FULL_SCREEN_AD_KEY"
        const val EXTRA_NEW_CONFIG: String = "gfp_new_config"
    }
}
