/*
 * Video ad control overlay that inflates a subclass-given layout holding play/pause, rewind and
 * mute buttons, a time bar and a position label. internalUpdate maps each player state change to a
 * ControlState, whose setter drives the playback button's visibility and fade. Every update also
 * refreshes the mute button, the position text and a three-second auto-hide check. initialize sets
 * starting selections from the autoplay and muted flags and registers the click listeners. Button
 * clicks flip the selection and dispatch player events.
 */
package com.naver.gfpsdk.internal.provider

import android.animation.Animator
import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import ads.companion.BaseAdView2
import ads.companion.PlayerEvent
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.internal.video.OffsetUtils
import com.naver.ads.video.player.VideoTimeBar
import com.naver.ads.video.vast.ResolvedAd
import com.fensatra.gartevex.R.id as ResId
import video.ads.render.PlayerState
import com.fensatra.gartevex.R.string as StringResources
import video.ads.render.VideoAdsRenderingOptions
import video.ads.render.VideoProgressUpdate

abstract class BaseVideoControlView(
    context: Context,
    private val layoutResId: Int,
) : BaseAdView2(context), View.OnClickListener {

    lateinit var playbackButton: ImageButton
        private set

    lateinit var rewindButton: ImageView
        private set

    lateinit var muteButton: ImageButton
        private set

    internal lateinit var timeBar: VideoTimeBar
        private set

    lateinit var progressText: TextView
        private set

    /**
     * Supplied from outside; while null, controls never auto-hide. It is started on FadingOut and
     * cancelled on every state assignment.
     */
    var fadeAnimator: Animator? = null

    /**
     * The running fade is cancelled first so it cannot keep changing alpha after a new state is
     * set. Show forces full opacity, FadingOut leaves alpha to the animator, and Hidden removes
     * the button and zeroes alpha.
     */
    internal var controlState: ControlState = ControlState.Hidden
        set(value) {
            cancelFadeAnimation()
            when (value) {
                is ControlState.Show -> {
                    playbackButton.visibility = VISIBLE
                    playbackButton.alpha = 1f
                }

                ControlState.FadingOut -> {
                    playbackButton.visibility = VISIBLE
                    fadeAnimator?.start()
                }

                ControlState.Hidden -> {
                    playbackButton.visibility = GONE
                    playbackButton.alpha = 0f
                }
            }
            field = value
        }

    init {
        // Views are inflated during construction, so the lateinit fields are assigned before any
        // other method can use them.
        initViews()
    }

    fun initViews() {
        LayoutInflater.from(context).inflate(layoutResId, this)
        // requireViewById throws if the layout lacks any of these IDs.
        playbackButton = requireViewById(ResId.playback_control_button)
        rewindButton = requireViewById(ResId.rewind_button)
        muteButton = requireViewById(ResId.mute_control_button)
        timeBar = requireViewById(ResId.time_bar)
        progressText = requireViewById(ResId.position)
    }

    override fun internalUpdate(state: PlayerState, adProgress: VideoProgressUpdate, muted: Boolean) {
        // State-dependent work runs only when the state differs from lastState, so a steady state
        // keeps its original Show timestamp.
        if (lastState != state) {
            val newControlState = when (state) {
                PlayerState.STATE_ENDED -> {
                    rewindButton.visibility = VISIBLE
                    cancelFadeAnimation()
                    ControlState.Hidden
                }

                PlayerState.STATE_PLAYING -> {
                    rewindButton.visibility = GONE
                    playbackButton.isSelected = true
                    // Current uptime starts the three-second window checked by hideIfTimedOut.
                    ControlState.Show(SystemClock.uptimeMillis())
                }

                // With Long.MAX_VALUE as the timestamp, the elapsed time in hideIfTimedOut is
                // negative and never reaches 3000.
                PlayerState.STATE_PAUSED -> {
                    rewindButton.visibility = GONE
                    playbackButton.isSelected = false
                    // Paused controls never time out.
                    ControlState.Show(Long.MAX_VALUE)
                }

                else -> {
                    rewindButton.visibility = GONE
                    ControlState.Hidden
                }
            }
            // Assigning through the setter applies the visibility changes and fade handling.
            controlState = newControlState
            updatePlaybackDescription()
        }

        muteButton.isSelected = muted
        updateMuteDescription()

        progressText.text = OffsetUtils.formatSeconds(adProgress.currentTimeMillis)
            .replace(":", "\uEE01")

        // Runs on every update. Example: Show at 10,000 ms and an update at 13,000 ms gives an
        // elapsed time of 3000, so the fade starts; after that the state is no longer Show, so the
        // fade is not restarted.
        hideIfTimedOut()
    }

    private fun updateMuteDescription() {
        muteButton.contentDescription = if (muteButton.isSelected) {
            context.resources.getString(StringResources.naver__ads__player_unmute_description)
        } else {
            context.resources.getString(StringResources.naver__ads__player_mute_description)
        }
    }

    private fun hideIfTimedOut() {
        if (fadeAnimator == null) return
        val shownState = controlState as? ControlState.Show ?: return
        val lastUpdateElapsed = SystemClock.uptimeMillis() - shownState.lastUpdateTimeMillis
        if (lastUpdateElapsed >= HIDE_DELAY_MILLIS) {
            controlState = ControlState.FadingOut
        }
    }

    override fun initialize(
        trackingProvider: ResolvedAd,
        adsRequest: VideoAdsRequest,
        adsRenderingOptions: VideoAdsRenderingOptions,
    ) {
        val (willAutoplay, willBeMuted) = adsRequest.adWillAutoPlay to adsRequest.adWillPlayMuted

        playbackButton.run {
            // Selected means playing; this matches the autoplay flag until the first state update.
            isSelected = willAutoplay
            setOnClickListener(::onPlaybackClick)
        }
        updatePlaybackDescription()

        rewindButton.setOnClickListener(::onRewindClick)

        muteButton.run {
            // Selected means muted.
            isSelected = willBeMuted
            setOnClickListener(::onMuteClick)
        }
        updateMuteDescription()

        // The view's own onClick is not implemented here, so a subclass must supply it.
        setOnClickListener(this)
    }

    private fun updatePlaybackDescription() {
        playbackButton.contentDescription = if (playbackButton.isSelected) {
            context.resources.getString(StringResources.naver__ads__player_pause_description)
        } else {
            context.resources.getString(StringResources.naver__ads__player_play_description)
        }
    }

    private fun cancelFadeAnimation() {
        // Only a started animator is cancelled.
        fadeAnimator?.takeIf(Animator::isStarted)?.run(Animator::cancel)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Touches are only intercepted before playback has a state.
        return when (lastState) {
            // Once the player reports any state, touches pass through to the children.
            PlayerState.STATE_NONE -> super.onInterceptTouchEvent(ev)
            else -> false
        }
    }

    private fun onPlaybackClick(view: View) {
        // An unselected button means paused, so this click starts playback.
        val isStartPlaying = !view.isSelected
        view.isSelected = !view.isSelected
        dispatchEvent(if (isStartPlaying) PlayerEvent.Play else PlayerEvent.Pause)
        updatePlaybackDescription()
    }

    private fun onRewindClick(view: View) {
        dispatchEvent(PlayerEvent.Resume)
    }

    private fun onMuteClick(view: View) {
        val hasMute = !view.isSelected
        view.isSelected = !view.isSelected
        dispatchEvent(if (hasMute) PlayerEvent.Mute else PlayerEvent.Unmute)
        updateMuteDescription()
    }

    /**
     * Show carries the uptime from which the auto-hide delay is measured.
     */
    internal sealed interface ControlState {

        data class Show(val lastUpdateTimeMillis: Long) : ControlState

        object FadingOut : ControlState

        object Hidden : ControlState
    }

    private companion object {
        /**
         * Delay, in uptime milliseconds, before shown controls start fading.
         */
        const val HIDE_DELAY_MILLIS = 3_000L
    }
}
