/*
 * Draws the controls laid over a rewarded video ad (mute toggle, close and reward button, time
 * bar, call-to-action button, ad-choices icon and a dimming layer) and turns their clicks into
 * PlayerEvent dispatches. initialize must run first: it reads the reward time, close-button and
 * leave-confirmation flags from the request extras, wires every click listener and may build a
 * confirmation dialog. After that, each progress tick through internalUpdate refreshes the mute
 * state and the close-button countdown. Once the ad is within the fade length of its end, the same
 * tick starts a single fade that hides the controls. Companion mode, derived from a companion
 * creative plus a shared dismiss flag, decides which controls fade and hide and what the reward
 * button does.
 */
package com.naver.gfpsdk.internal.provider.fullscreen

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView

import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.gfpsdk.GfpAdChoicesView
import com.naver.gfpsdk.internal.provider.FullScreenAdDialog

import ads.companion.BaseAdView2 as BaseAdView
import ads.companion.PlayerEvent

import app.nas.common.ClickHandler
import app.nas.common.DeviceInfo
import app.nas.common.measureExactly

import ads.diagnostics.Logger

import com.fensatra.gartevex.R.dimen as ResDimen
import com.fensatra.gartevex.R.id as ResId
import com.fensatra.gartevex.R.layout as ResLayout
import com.fensatra.gartevex.R.string as ResString

import video.ads.render.PlayerState
import com.fensatra.gartevex.R.string as StringResources
import video.ads.render.VideoAdsRenderingOptions
import video.ads.render.VideoProgressUpdate

import kotlin.math.ceil

/**
 * Overlay for Rewarded Video feature
 */
class RewardVideoAdViewGroup(
    context: Context
) : BaseAdView(context) {
    /**
     * Both widths are read once at construction, so a later configuration change does not refresh
     * them; the CTA is forced to the max width only on screens at least the smallest width wide.
     */
    private val ctaMaxWidth =
        context.resources.getDimensionPixelSize(ResDimen.gfp__ad__reward_video_cta_button_max_width)
    private val ctaSmallestScreenWidth =
        context.resources.getDimensionPixelSize(ResDimen.gfp__ad__reward_video_cta_button_smallest_screen_width)

    private val muteButton: ImageButton
    private val closeButton: RewardVideoCloseButton
    private val timeBar: RewardVideoTimeBar
    private val ctaButton: FrameLayout
    val adChoicesView: GfpAdChoicesView
    private val dimmedLayer: ImageView

    /**
     * One accelerate curve with factor 1.3, shared by the fade and the dimming animators.
     */
    private val interpolator = AccelerateInterpolator(1.3f)
    /**
     * Fade length in ms; internalUpdate also uses it as the lead time before the ad's end at which
     * the fade starts.
     */
    private val animationDuration = 500L

    /**
     * Assigned when the fade is launched and never cleared here, so a non-null value tells
     * internalUpdate the fade has already begun.
     */
    var animatorSet: AnimatorSet? = null

    var hasCompanion = false
    /**
     * Position in ms at which the reward is granted; 0 means no separate reward point, and the
     * full linear duration is shown instead.
     */
    var rewardGrantTime: Long = 0L
    var showCloseButton: Boolean = true
    /**
     * While non-null, close and reward clicks only show this dialog; it is set to null when the
     * fade ends.
     */
    var dialog: FullScreenAdDialog? = null

    init {
        LayoutInflater.from(context)
            .inflate(ResLayout.gfp__ad__reward_video_overlay, this)

        // The !! asserts that the inflated layout holds each id, so a missing view throws during
        // construction.
        muteButton = findViewById<ImageButton>(ResId.gfp__ad__reward_video_mute_control_button)!!
        closeButton = findViewById<RewardVideoCloseButton>(ResId.gfp__ad__reward_video_close_button)!!
        timeBar = findViewById<RewardVideoTimeBar>(ResId.gfp__ad__reward_video_time_bar)!!
        ctaButton = findViewById<FrameLayout>(ResId.gfp__ad__reward_video_cta_button)!!
        adChoicesView = findViewById<GfpAdChoicesView>(ResId.gfp__ad__reward_video_privacy_icon)!!
        dimmedLayer = findViewById<ImageView>(ResId.gfp__ad__reward_video_dimmed_layer)!!

        // Makes the overlay focusable so accessibility services can reach the description built in
        // onInitializeAccessibilityNodeInfo.
        isFocusable = true
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Once lastState leaves STATE_NONE the overlay never intercepts, so touches reach the
        // child buttons; before that the default ViewGroup rule decides.
        return if (lastState != PlayerState.STATE_NONE) {
            false
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Runs after the normal pass and overrides only the CTA width, keeping its measured
        // height; if the screen width is unknown (null), the default measurement stands.
        DeviceInfo.getScreenWidthInPixels(context)?.let { screenWidth ->
            if (screenWidth >= ctaSmallestScreenWidth) {
                measureExactly(ctaButton, ctaMaxWidth, ctaButton.measuredHeight)
            }
        }
    }

    override fun internalUpdate(state: PlayerState, adProgress: VideoProgressUpdate, muted: Boolean) {
        // A zero or negative duration skips the whole update, so mute state, countdown and fade
        // are all left unchanged.
        if (adProgress.durationTimeMillis <= 0) {
            return
        }

        muteButton.isSelected = muted
        updateMuteDescription()

        closeButton.updateCountdown(
            adProgress.currentTimeMillis,
            adProgress.durationTimeMillis,
            rewardGrantTime,
            isCompanionMode()
        )

        // Example: with a 30000 ms ad, the first tick at 29500 ms or later starts the fade, and
        // the null check keeps later ticks from starting it again.
        if (animatorSet == null &&
            adProgress.currentTimeMillis + animationDuration >= adProgress.durationTimeMillis
        ) {
            runDisappearComponentsAnimation()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        Logger.v("View", "onConfigurationChanged $newConfig")
        // Margins are re-read so configuration-specific dimension values take effect. If any
        // params are not MarginLayoutParams, the cast throws, the remaining margins are skipped
        // and requestLayout is not called.
        runCatching {
            (ctaButton.layoutParams as ViewGroup.MarginLayoutParams).apply {
                val margin = context.resources.getDimensionPixelSize(
                    ResDimen.gfp__ad__reward_video_cta_button_left_margin
                )
                setMargins(margin, topMargin, rightMargin, bottomMargin)
            }
            (muteButton.layoutParams as ViewGroup.MarginLayoutParams).apply {
                val margin = context.resources.getDimensionPixelSize(
                    ResDimen.gfp__ad__reward_video_button_common_horizontal_margin
                )
                setMargins(margin, topMargin, rightMargin, bottomMargin)
            }
            (closeButton.layoutParams as ViewGroup.MarginLayoutParams).apply {
                val margin = context.resources.getDimensionPixelSize(
                    ResDimen.gfp__ad__reward_video_button_common_horizontal_margin
                )
                // The close button sits at the opposite edge, so its right margin changes instead
                // of its left.
                setMargins(leftMargin, topMargin, margin, bottomMargin)
            }
        }.onSuccess {
            requestLayout()
        }
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        info?.let {
            // Reads the reward-ad label followed by whatever text the close button currently
            // shows, so the spoken description follows the countdown.
            it.contentDescription =
                resources.getString(ResString.gfp__ad__reward_video_reward_ad_desc) + " " + closeButton.getCurrentText()
        }
    }

    override fun initialize(
        trackingProvider: ResolvedAd,
        adsRequest: VideoAdsRequest,
        adsRenderingOptions: VideoAdsRenderingOptions
    ) {
        // The starting mute state comes from the request, so the icon and its description are
        // correct before the first progress tick.
        muteButton.isSelected = adsRequest.adWillPlayMuted
        muteButton.setOnClickListener {
            onMuteButtonClick(it)
        }
        updateMuteDescription()

        hasCompanion = hasCompanionCreative(trackingProvider)

        closeButton.setCloseClickListener {
            onCloseButtonClick(it)
        }
        closeButton.setRewardClickListener {
            onSkipButtonClick(it)
        }

        ctaButton.setOnClickListener {
            onCtaButtonClick(it)
        }

        // When extra is null, the defaults are no reward point (0), a visible close button and no
        // leave confirmation.
        rewardGrantTime = adsRequest.extra?.getLong("reward_grant") ?: 0L
        showCloseButton = adsRequest.extra?.getBoolean("show_close_button", true) ?: true
        val preventLeave = adsRequest.extra?.getBoolean("prevent_leave") ?: false

        val duration = getLinearDuration(trackingProvider) ?: 0L
        // The reward point is shown only if it falls strictly inside the linear duration. Example:
        // grant 15500 with duration 30000 gives 16 seconds after ceil; a grant of 0 or of 30000
        // and above falls back to 30000, giving 30. With no linear creative the duration is 0 and
        // so is the result.
        val displayRewardTime = if (rewardGrantTime in 1 until duration) rewardGrantTime else duration
        val rewardSeconds = ceil(displayRewardTime / 1000.0).toLong()
        closeButton.applyCloseButtonLayout(showCloseButton, rewardSeconds)
        // The time bar gets a reward marker only when a positive grant time was requested.
        if (rewardGrantTime > 0L) {
            timeBar.setRewardGrantMillis(rewardGrantTime)
        }

        bindAdChoices(trackingProvider.adChoiceUrl, adsRenderingOptions.clickHandler)

        // When no activity is available, no dialog is created, so close clicks act at once.
        if (preventLeave) {
            val activity = FullScreenAd.mActivity?.get() as? Activity
            if (activity != null) {
                dialog = FullScreenAdDialog(activity).apply {
                    setCloseClickListener {
                        onDialogDismissClick(this, it)
                    }
                }
            } else {
                Logger.i(TAG, "Could not create dialog due to empty activity")
            }
        }
    }

    private fun updateMuteDescription() {
        // Selected means muted, so the description names the action a click would take.
        muteButton.contentDescription = if (muteButton.isSelected) {
            context.resources.getString(StringResources.naver__ads__player_unmute_description)
        } else {
            context.resources.getString(StringResources.naver__ads__player_mute_description)
        }
    }

    fun isCompanionMode(): Boolean {
        // Companion mode lasts only while FullScreenAd's shared dismiss flag is false; once the
        // flag is set, the ad is treated as non-companion even with a companion creative.
        return hasCompanion && !FullScreenAd.dismissFlag().get()
    }

    fun hasCompanionCreative(resolvedAd: ResolvedAd): Boolean {
        return resolvedAd.creatives.filterIsInstance<ResolvedCompanion>().any()
    }

    fun bindAdChoices(adChoiceUrl: String?, clickHandler: ClickHandler) {
        // A null, empty or whitespace-only URL hides the icon without touching any existing click
        // listener.
        if (adChoiceUrl.isNullOrBlank()) {
            adChoicesView.visibility = View.GONE
        } else {
            adChoicesView.setOnClickListener {
                onAdChoicesClick(clickHandler, adChoiceUrl, it)
            }
            adChoicesView.visibility = View.VISIBLE
        }
    }

    private fun getLinearDuration(resolvedAd: ResolvedAd): Long? {
        // Returns the duration of the first linear creative, or null when there is none.
        return resolvedAd.creatives.filterIsInstance<ResolvedLinear>().map { it.duration }.firstOrNull()
    }

    private fun runDisappearComponentsAnimation(eventToDispatch: PlayerEvent? = null) {
        // Returns early only while a set is running; after it ends, a later call builds and starts
        // a new one.
        if (animatorSet?.isStarted == true) {
            return
        }

        // Fades the controls from 1 to 0 over 500 ms. The CTA fades only in companion mode, and
        // this animator never fades the close button.
        val alphaAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener {
                val value = animatedValue as Float
                muteButton.alpha = value
                timeBar.alpha = value
                if (isCompanionMode()) {
                    ctaButton.alpha = value
                }
                adChoicesView.alpha = value
            }
            duration = animationDuration
            interpolator = this@RewardVideoAdViewGroup.interpolator
            addListener(DisappearListener(eventToDispatch, this@RewardVideoAdViewGroup))
        }
        val animatorList = mutableListOf<Animator>(alphaAnimator)

        // Outside companion mode the dimming layer rises to half opacity over 300 ms, alongside
        // the fade; its end listener pins the alpha at exactly 0.5.
        if (!isCompanionMode()) {
            val dimmedColorAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener {
                    dimmedLayer.alpha = (animatedValue as Float) / 2
                }
                duration = 300L
                interpolator = this@RewardVideoAdViewGroup.interpolator
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        dimmedLayer.alpha = 0.5f
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }
                })
            }
            animatorList.add(dimmedColorAnimator)
        }
        // The set is stored before start, so the null check in internalUpdate sees it from the
        // next tick on.
        animatorSet = AnimatorSet().apply {
            playTogether(animatorList.toList())
        }.apply {
            start()
        }
    }

    /**
     * Lets the base view machinery create this overlay from a Context.
     */
    class Factory : BaseAdView.ViewFactory {
        override fun create(context: Context): BaseAdView {
            return RewardVideoAdViewGroup(context)
        }
    }

    private class DisappearListener(
        private val eventToDispatch: PlayerEvent?,
        private val viewGroup: RewardVideoAdViewGroup
    ) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        /**
         * Dispatches the optional event first (Replay after a companion-mode reward click), then
         * hides mute, time bar and ad-choices. Close and CTA are hidden only in companion mode, so
         * outside it they stay usable above the dim layer. Clearing the dialog makes later close
         * clicks dispatch CloseClick directly.
         */
        override fun onAnimationEnd(animation: Animator) {
            eventToDispatch?.let {
                viewGroup.dispatchEvent(it)
            }

            viewGroup.muteButton.visibility = View.GONE
            viewGroup.timeBar.visibility = View.GONE
            viewGroup.adChoicesView.visibility = View.GONE

            if (viewGroup.isCompanionMode()) {
                viewGroup.closeButton.visibility = View.GONE
                viewGroup.ctaButton.visibility = View.GONE
            }
            viewGroup.dialog = null
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }

    companion object {
        private const val TAG = "RewardVideoAdViewGroup"
    }

    private fun onCloseButtonClick(@Suppress("UNUSED_PARAMETER") v: View) {
        // Shows the leave dialog if one exists; otherwise the close click goes straight out as
        // CloseClick.
        dialog?.show() ?: run {
            dispatchEvent(PlayerEvent.CloseClick)
        }
    }

    private fun onSkipButtonClick(@Suppress("UNUSED_PARAMETER") v: View) {
        dialog?.show() ?: run {
            // In companion mode the reward button fades the controls and dispatches Replay when
            // the fade ends; otherwise it closes like the close button.
            if (isCompanionMode()) {
                runDisappearComponentsAnimation(PlayerEvent.Replay)
            } else {
                dispatchEvent(PlayerEvent.CloseClick)
            }
        }
    }

    private fun onCtaButtonClick(@Suppress("UNUSED_PARAMETER") v: View) {
        dispatchEvent(PlayerEvent.CtaClick)
    }

    private fun onMuteButtonClick(v: View) {
        // The new state is computed before the toggle; selected means muted, so a click on an
        // unselected button dispatches Mute.
        val isMuted = !v.isSelected
        v.isSelected = !v.isSelected

        dispatchEvent(
            if (isMuted) PlayerEvent.Mute else PlayerEvent.Unmute
        )
        updateMuteDescription()
    }

    private fun onDialogDismissClick(leaveDialog: FullScreenAdDialog, @Suppress("UNUSED_PARAMETER") v: View) {
        // Confirming leave dismisses the dialog and then closes the ad through the same CloseClick
        // event.
        leaveDialog.dismiss()
        dispatchEvent(PlayerEvent.CloseClick)
    }

    private fun onAdChoicesClick(clickHandler: ClickHandler, adChoiceUrl: String, @Suppress("UNUSED_PARAMETER") v: View) {
        // Opening the ad-choices URL is handed to the click handler with this view's context.
        clickHandler.tryOpen(context, adChoiceUrl)
    }
}
