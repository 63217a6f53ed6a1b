/*
 * Draws the default overlay for a resolved video ad and passes button taps to dispatchEvent as
 * PlayerEvent values. Player updates come in through internalUpdate, which maps changes to playing
 * or paused into a ControlVisibility for the playback button and keeps the mute button in sync.
 * Once a shown button has stood for HIDE_DELAY_MILLIS during playback, the same call starts a
 * fade-out. initialize must run before taps do anything, since it sets the buttons' starting
 * selection from the request and registers every click listener. A selected playback button means
 * playing and a selected mute button means muted; both content descriptions are derived from that.
 */
package ads.companion

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnClickListener
import android.widget.ImageButton
import android.widget.ImageView
import com.naver.ads.ui.CtaTextView
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.player.VideoTimeBar
import com.naver.ads.video.vast.ResolvedAd
import com.fensatra.gartevex.R.layout as LayoutResources
import video.ads.render.PlayerState
import com.fensatra.gartevex.R.string as StringResources
import video.ads.render.VideoAdsRenderingOptions
import video.ads.render.VideoProgressUpdate
import com.fensatra.gartevex.R.id as ViewResources
import anim.Interpolators

/**
 * Default resolved ad view with playback, mute, close and CTA buttons and a time bar.
 */
@SuppressLint("ViewConstructor")
class ResolvedAdView(
    context: Context,
    private val renderingOptions: RenderingOptions
) :
    BaseAdView2(context), OnClickListener {
    /**
     * Each flag defaults to true. A false flag keeps that control GONE from construction on, and
     * for the playback button it also turns setVisibilityState into a no-op.
     */
    data class RenderingOptions(
        val showPlaybackControlButton: Boolean = true,
        val showMuteControlButton: Boolean = true,
        val showCloseButton: Boolean = true,
        val showTimeBar: Boolean = true,
        val showCtaButton: Boolean = true
    )

    /**
     * Hands the same RenderingOptions to every view it creates.
     */
    class ResolvedAdViewFactory(
        private val renderingOptions: RenderingOptions = RenderingOptions()
    ) : ViewFactory {
        override fun create(context: Context): BaseAdView2 {
            return ResolvedAdView(context, renderingOptions)
        }
    }

    private val playbackControlButton: ImageButton
    private val muteControlButton: ImageButton
    private val closeButton: ImageView
    private val timeBar: VideoTimeBar
    private val ctaButton: CtaTextView
    /**
     * Tracks the playback button only; the other controls keep the visibility set in init.
     */
    private var visibilityState: ControlVisibility = ControlVisibility.Hidden

    init {
        LayoutInflater.from(context).inflate(LayoutResources.naver__ads__default_resolved_ad_view, this)

        playbackControlButton = requireViewById<ImageButton>(ViewResources.playback_control_button)
        // The playback button starts GONE and fully transparent whatever the options say; only
        // setVisibilityState can show it.
        playbackControlButton.visibility = View.GONE
        playbackControlButton.alpha = 0.0f

        muteControlButton = requireViewById<ImageButton>(ViewResources.mute_control_button)
        muteControlButton.visibility = if (renderingOptions.showMuteControlButton) View.VISIBLE else View.GONE

        closeButton = requireViewById<ImageView>(ViewResources.close_button)
        closeButton.visibility = if (renderingOptions.showCloseButton) View.VISIBLE else View.GONE

        timeBar = requireViewById<VideoTimeBar>(ViewResources.time_bar)
        timeBar.visibility = if (renderingOptions.showTimeBar) View.VISIBLE else View.GONE
        ctaButton = requireViewById<CtaTextView>(ViewResources.cta_button)
        ctaButton.visibility = if (renderingOptions.showCtaButton) View.VISIBLE else View.GONE
    }

    /**
     * Declared after init so playbackControlButton is already assigned when this runs, since
     * Kotlin runs initializers and init blocks in source order. It fades the button from opaque to
     * transparent over 500 ms, then removes it from layout.
     */
    private val autoHideAnimator = ObjectAnimator.ofFloat(playbackControlButton, View.ALPHA, 1.0f, 0.0f).apply {
        duration = 500
        interpolator = Interpolators.EASE_IN
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                playbackControlButton.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    private fun setVisibilityState(state: ControlVisibility) {
        if (!renderingOptions.showPlaybackControlButton) return
        // Cancel must come first: a cancelled Android animator also reports its end, which sets
        // the button GONE. The branch below then restores the chosen visibility and alpha, for
        // example alpha 1 after a fade cut short halfway.
        cancelAutoHide()

        when (state) {
            is ControlVisibility.Hidden -> {
                playbackControlButton.visibility = View.GONE
                playbackControlButton.alpha = 0.0f
            }

            is ControlVisibility.Show -> {
                playbackControlButton.visibility = View.VISIBLE
                playbackControlButton.alpha = 1.0f
            }

            is ControlVisibility.Fading -> {
                playbackControlButton.visibility = View.VISIBLE
                autoHideAnimator.start()
            }
        }
        visibilityState = state
    }

    /**
     * Control state is rebuilt only when the player state changes, while mute sync and the fade
     * check run on every call. Playing stamps the show time so the button fades later, paused uses
     * NO_UPDATE_TIME so it stays, and any other state hides it.
     */
    override fun internalUpdate(state: PlayerState, adProgress: VideoProgressUpdate, muted: Boolean) {
        if (lastState != state) {
            val newState = when (state) {
                PlayerState.STATE_PLAYING -> {
                    playbackControlButton.isSelected = true
                    ControlVisibility.Show(SystemClock.uptimeMillis())
                }

                PlayerState.STATE_PAUSED -> {
                    playbackControlButton.isSelected = false
                    ControlVisibility.Show(NO_UPDATE_TIME)
                }

                else -> {
                    ControlVisibility.Hidden
                }
            }
            setVisibilityState(newState)
            updatePlaybackContentDescription()
        }

        muteControlButton.isSelected = muted
        updateMuteContentDescription()

        // Fade the playback button out once it has been shown long enough
        (visibilityState as? ControlVisibility.Show)?.also {
            // Example: a button shown at 10000 ms uptime and an update at 13000 give 3000, which
            // meets HIDE_DELAY_MILLIS and starts the fade. With NO_UPDATE_TIME the difference is
            // negative, so the button never fades. Once Fading, the cast above fails, so the fade
            // is not restarted.
            if (SystemClock.uptimeMillis() - it.lastUpdateTimeMillis >= HIDE_DELAY_MILLIS) {
                setVisibilityState(ControlVisibility.Fading)
            }
        }
    }

    /**
     * A selected button means playing, so the description names the pause action.
     */
    private fun updatePlaybackContentDescription() {
        playbackControlButton.contentDescription =
            if (playbackControlButton.isSelected) {
                context.resources.getString(StringResources.naver__ads__player_pause_description)
            } else {
                context.resources.getString(StringResources.naver__ads__player_play_description)
            }
    }

    /**
     * A tap anywhere on the view shows the playback button again. During playback this restarts
     * the hide timer; otherwise the button stays shown with no timer.
     */
    override fun onClick(v: View?) {
        setVisibilityState(
            ControlVisibility.Show(
                if(lastState == PlayerState.STATE_PLAYING) {
                    SystemClock.uptimeMillis()
                } else {
                    NO_UPDATE_TIME
                }
            )
        )
    }

    /**
     * The default interception applies only while lastState is STATE_NONE; in any other state this
     * returns false, so taps reach the child buttons.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (lastState == PlayerState.STATE_NONE) {
            super.onInterceptTouchEvent(ev)
        } else {
            false
        }
    }

    override fun initialize(
        trackingProvider: ResolvedAd,
        adsRequest: VideoAdsRequest,
        adsRenderingOptions: VideoAdsRenderingOptions
    ) {
        // Seeds both toggles from the request so their descriptions are correct before the first
        // internalUpdate.
        val (autoPlay, playMuted) = adsRequest.adWillAutoPlay to adsRequest.adWillPlayMuted

        playbackControlButton.isSelected = autoPlay
        playbackControlButton.setOnClickListener(::onPlaybackButtonClick)
        updatePlaybackContentDescription()

        muteControlButton.isSelected = playMuted
        muteControlButton.setOnClickListener(::onMuteButtonClick)
        updateMuteContentDescription()

        closeButton.setOnClickListener(::onCloseButtonClick)

        ctaButton.setOnClickListener(::onCtaButtonClick)

        setOnClickListener(this)
    }

    private fun cancelAutoHide() {
        if (autoHideAnimator.isStarted) {
            autoHideAnimator.cancel()
        }
    }

    private fun onPlaybackButtonClick(view: View) {
        // isSelected already holds the state after the toggle, so selecting the button sends Play
        // and deselecting it sends Pause.
        val isSelected = !view.isSelected
        view.isSelected = !view.isSelected

        dispatchEvent(if (isSelected) PlayerEvent.Play else PlayerEvent.Pause)
        updatePlaybackContentDescription()
    }

    private fun onMuteButtonClick(view: View) {
        // As with playback, the value is the state after the toggle: selecting sends Mute and
        // deselecting sends Unmute.
        val isSelected = !view.isSelected
        view.isSelected = !view.isSelected

        dispatchEvent(if (isSelected) PlayerEvent.Mute else PlayerEvent.Unmute)
        updateMuteContentDescription()
    }

    private fun onCloseButtonClick(view: View) {
        dispatchEvent(PlayerEvent.CloseClick)
    }

    private fun onCtaButtonClick(view: View) {
        dispatchEvent(PlayerEvent.CtaClick)
    }

    /**
     * A selected button means muted, so the description offers unmute.
     */
    private fun updateMuteContentDescription() {
        muteControlButton.contentDescription =
            if (muteControlButton.isSelected) {
                context.resources.getString(StringResources.naver__ads__player_unmute_description)
            } else {
                context.resources.getString(
                    StringResources.naver__ads__player_mute_description
                )
            }
    }

    companion object {
        /**
         * NO_UPDATE_TIME is a show time so far ahead that the elapsed-time check in internalUpdate
         * can never pass.
         */
        const val HIDE_DELAY_MILLIS = 3000L
        const val NO_UPDATE_TIME = Long.MAX_VALUE
    }
}
