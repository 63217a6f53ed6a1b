/*
 * Out-stream video control view that fades its playback button out and, on click, shows the
 * controls with a hide time chosen from the last player state. A nested factory builds it with the
 * out-stream control layout.
 */
package com.naver.gfpsdk.internal.provider

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.view.View
import androidx.annotation.LayoutRes
import anim.Interpolators
import adview.AdOverlay
import ads.companion.BaseAdView2
import video.ads.render.PlayerState
import com.fensatra.gartevex.R.layout as ResLayout

@SuppressLint("ViewConstructor")
class OutStreamControlView(
    context: Context,
    @LayoutRes layoutResId: Int,
) : BaseVideoControlView(context, layoutResId) {
    init {
        // Fades the playback button from fully opaque to transparent over 500 ms, and the end
        // listener then sets it to GONE so it leaves the layout and stops taking touches.
        fadeAnimator = (ObjectAnimator.ofFloat(playbackButton, View.ALPHA, 1f, 0f).apply {
            duration = 500
            interpolator = Interpolators.EASE_IN
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    playbackButton.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationStart(animation: Animator) = Unit
            })
        })
    }

    override fun onClick(v: View) {
        // Clicks after playback has ended are ignored.
        if (lastState != PlayerState.STATE_ENDED) {
            // While playing, hideAfter is the current uptime in milliseconds; in any other
            // non-ended state it is Long.MAX_VALUE, a time uptime never reaches.
            val hideAfter = if (lastState == PlayerState.STATE_PLAYING) SystemClock.uptimeMillis() else Long.MAX_VALUE
            controlState = ControlState.Show(hideAfter)
        }
    }

    class OutStreamControlViewFactory : AdOverlay.Factory {
        @LayoutRes val layoutResId: Int = ResLayout.gfp__ad__out_stream_video_control_view

        override fun create(context: Context): BaseAdView2 = OutStreamControlView(context, layoutResId)
    }
}
