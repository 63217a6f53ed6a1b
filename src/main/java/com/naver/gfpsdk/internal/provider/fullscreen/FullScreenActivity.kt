/*
 * Hosts a full-screen ad in an immersive window and reports its lifecycle through broadcasts.
 * Launch extras supply a channel id and an optional orientation; onCreate reads them, sets up the
 * window, passes the activity to FullScreenAd and announces ready_to_show. Later callbacks
 * broadcast config_change, shown, hidden and destroy, each tagged with the channel id and limited
 * to one package.
 */
package com.naver.gfpsdk.internal.provider.fullscreen

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LOCKED
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.nas.common.DeviceInfo
import ads.diagnostics.Logger
import ads.diagnostics.DiagnosticsReporter

class FullScreenActivity : AppCompatActivity() {

    /**
     * Starts true so the first onResume reports shown. onResume sends shown only while focused,
     * onPause sends hidden only once focus is already gone, and onWindowFocusChanged sends only on
     * real transitions.
     */
    private var windowFocused = true
    var receiveChannelId: String = ""
    var orientation = NO_ORIENTATION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras leave an empty channel id and NO_ORIENTATION; createIntent adds neither.
        receiveChannelId = intent.getStringExtra(EXTRA_RECEIVE_CHANNEL_ID).orEmpty()
        orientation = intent.getIntExtra(EXTRA_ORIENTATION, NO_ORIENTATION)
        applyFullScreenWindow()
        FullScreenAd.setActivity(this)
        sendFullScreenBroadcast("com.naver.gfpsdk.nda.fullscreen.ready_to_show")
        Logger.d(TAG, "activity onCreate receiveChannelId: $receiveChannelId")
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        Logger.d(TAG, "activity onBackPressed")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        sendFullScreenBroadcast(
            action = "com.naver.gfpsdk.nda.fullscreen.config_change",
            extraMap = mapOf("gfp_new_config" to newConfig),
        )
    }

    override fun onResume() {
        super.onResume()
        if (windowFocused) {
            sendFullScreenBroadcast("com.naver.gfpsdk.nda.fullscreen.shown")
        }
    }

    override fun onPause() {
        super.onPause()
        if (!windowFocused) {
            sendFullScreenBroadcast("com.naver.gfpsdk.nda.fullscreen.hidden")
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (windowFocused == hasFocus) {
            return
        }

        windowFocused = hasFocus
        if (hasFocus) {
            sendFullScreenBroadcast("com.naver.gfpsdk.nda.fullscreen.shown")
        } else {
            sendFullScreenBroadcast("com.naver.gfpsdk.nda.fullscreen.hidden")
        }
    }

    override fun onDestroy() {
        // destroy is sent before super.onDestroy, while the activity still exists; the orientation
        // request is then cleared.
        sendFullScreenBroadcast("com.naver.gfpsdk.nda.fullscreen.destroy")
        requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
        super.onDestroy()
    }

    private fun applyFullScreenWindow() {
        // Without an orientation extra, SCREEN_ORIENTATION_LOCKED keeps whatever orientation the
        // screen had at launch.
        when (orientation != NO_ORIENTATION) {
            true -> DeviceInfo.setRequestedOrientation(this, orientation)
            false -> requestedOrientation = SCREEN_ORIENTATION_LOCKED
        }
        supportActionBar?.hide()
        // API 30 and up hide the system bars through WindowInsetsController, letting a swipe show
        // them briefly, and allow drawing into short-edge cutouts; older versions use the
        // immersive systemUiVisibility flags.
        when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            true -> {
                window.apply {
                    setDecorFitsSystemWindows(false)
                    insetsController?.let {
                        it.hide(WindowInsets.Type.systemBars())
                        it.systemBarsBehavior =
                            WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    }
                    attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
            false -> {
                window.decorView.let {
                    it.systemUiVisibility =
                        (
                            View.SYSTEM_UI_FLAG_IMMERSIVE
                                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_FULLSCREEN
                            )
                }
            }
        }
    }

    /**
     * Each broadcast carries receiveChannelId under GFP_FULL_SCREEN_AD_KEY plus any given extras,
     * and setPackage limits delivery to the package name returned by getAdUnitType.
     */
    private fun sendFullScreenBroadcast(action: String, extraMap: Map<String, Parcelable>? = null) {
        val intent = Intent(action).apply {
            putExtra("GFP_FULL_SCREEN_AD_KEY", receiveChannelId)
            extraMap?.forEach {
                this.putExtra(it.key, it.value)
            }
        }.setPackage(DiagnosticsReporter.displayProperties.getAdUnitType())
        Logger.d(TAG, "broadcastAction $action id: $receiveChannelId")
        sendBroadcast(intent)
    }

    internal companion object {
        const val TAG = "FullScreenActivity"
        /**
         * Int.MIN_VALUE marks that no orientation extra was given.
         */
        const val NO_ORIENTATION = Int.MIN_VALUE

        const val EXTRA_RECEIVE_CHANNEL_ID = "gfp_receive_channel_id"
        const val EXTRA_ORIENTATION = "gfp_orientation"

        @JvmStatic
        fun createIntent(activity: Activity): Intent {
            val intent = Intent(activity, FullScreenActivity::class.java)
            // Assigning flags replaces any earlier ones, so FLAG_ACTIVITY_NEW_TASK is the only
            // flag set.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return intent
        }

        fun launch(activity: Activity, intent: Intent) {
            activity.startActivity(intent)
        }
    }
}
