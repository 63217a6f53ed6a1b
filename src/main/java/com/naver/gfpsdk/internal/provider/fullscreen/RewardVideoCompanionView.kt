/*
 * Shows the full-screen end card of a reward video ad. The view adds itself, hidden, to the slot's
 * container. It renders one resolved companion, either preselected or chosen by measured size, and
 * checks that companion's rendering mode against the slot's rendering type. It then loads the
 * companion as an image or web child. Player updates arrive through internalUpdate; once playback
 * stops after playing, the view shows itself, sets up the close button and sends the held click
 * event. Overrides of addView, removeView, removeAllViews and bringChildToFront keep the close
 * button attached and on top.
 */
package com.naver.gfpsdk.internal.provider.fullscreen

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import ads.companion.BaseVideoAdView
import ads.companion.CompanionAdSlot
import ads.companion.CompanionAdViewGroup
import ads.companion.CompanionResult
import ads.companion.PlayerEvent
import ads.diagnostics.Logger
import app.nas.common.ClickHandler
import com.naver.ads.video.vast.ResolvedCompanion
import java.util.concurrent.atomic.AtomicBoolean
import ad.vast.resolve.CompanionResources
import webview.AdWebViewErrorCode as AdErrorCode
import com.naver.gfpsdk.internal.AdSize
import webview.AdWebViewListener
import com.fensatra.gartevex.R.color as ResColor
import image.ImageCallback
import image.ImageLoader
import image.ImageRequest
import com.fensatra.gartevex.R.dimen as ResDimen
import com.fensatra.gartevex.R.id as ResId
import com.fensatra.gartevex.R.layout as ResLayout
import com.fensatra.gartevex.R.string as ResString
import video.ads.render.CompanionErrorCode
import video.ads.render.PlayerState
import video.ads.render.VideoAdsRenderingOptions
import video.ads.render.VideoProgressUpdate

/**
 * The constructor needs a CompanionAdSlot, so the standard inflation constructors are missing;
 * instances come from Factory instead.
 */
@SuppressLint("ViewConstructor")
class RewardVideoCompanionView @JvmOverloads constructor(
    context: Context,
    private val companionAdSlot: CompanionAdSlot,
    private val preSelectedCompanion: ResolvedCompanion? = null,
    companionCreatives: List<ResolvedCompanion> = emptyList()
) : CompanionAdViewGroup(context, companionAdSlot, preSelectedCompanion, companionCreatives) {

    /**
     * Set by the first renderCompanion call, so later triggers from the eventListener setter or
     * onMeasure do nothing.
     */
    private val renderStarted: AtomicBoolean = AtomicBoolean(false)

    /**
     * Inflating with this view as root attaches the layout's contents here; the button is null if
     * the layout has no such id.
     */
    @VisibleForTesting
    var closeButton: RewardVideoCloseButton? =
        LayoutInflater.from(context).inflate(ResLayout.gfp__ad__reward_video_companion, this)
            .findViewById(ResId.gfp__ad__reward_video_close_button)

    @VisibleForTesting
    var playerState: PlayerState? = null
    private var clickThroughHandler: ClickHandler? = null
    /**
     * Compared against currentPosition in milliseconds; zero means no reward time was supplied.
     */
    private var rewardGrantTime: Long = 0L

    @VisibleForTesting
    var duration: Long = 0L

    @VisibleForTesting
    var currentPosition: Long = 0L

    @VisibleForTesting
    var rendered: Boolean = false

    /**
     * Set after a successful render; internalUpdate dispatches it once when the end card appears,
     * then clears it.
     */
    private var pendingCompanionEvent: CompanionResult.CompanionClicked? = null

    init {
        // Stays hidden until internalUpdate decides the end card should show.
        visibility = View.INVISIBLE
        setBackgroundColor(
            ContextCompat.getColor(
                context,
                ResColor.naver__ads__semitransparent
            )
        )
        // Construction alone attaches the view to the slot, filling the container.
        companionAdSlot.container.addView(
            this,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        val resources: Resources? = context.resources
        contentDescription =
            "${resources?.getString(ResString.gfp__ad__reward_video_companion_ad_desc)} " +
                "${resources?.getString(ResString.gfp__ad__reward_video_rewarded_text)}"
        // Kept out of accessibility until internalUpdate shows the end card and switches this to
        // YES.
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    fun updateCloseButton() {
        // A missing request or extra gives false here and 0 for the reward time.
        val showCloseButton = videoAdsRequest?.extra?.getBoolean("show_close_button") ?: false
        val rewardGrant = videoAdsRequest?.extra?.getLong("reward_grant") ?: 0L
        rewardGrantTime = rewardGrant
        // rewardGrant 값이 있으면 해당 시간 이후에만 close 버튼이 나와야함.
        if (rewardGrantTime > 0 && (rewardGrantTime - currentPosition) < 50) {
            closeButton?.showRewardTextWithoutAnimation()
        } else {
            closeButton?.applyCloseButtonLayout(showCloseButton, 1)
            // Shortly afterwards, force the close button's show animation
            postDelayed({ closeButton?.playAnimations(true, true) }, 50L)
        }
    }

    /**
     * Assigning a listener renders the preselected companion, if there is one; later assignments
     * are ignored once renderStarted is set.
     */
    override var eventListener: BaseVideoAdView.EventListener?
        get() = super.eventListener
        set(eventListener) {
            super.eventListener = eventListener
            preSelectedCompanion?.run {
                renderCompanion(this)
            }
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Without a preselected companion, the first measure pass with a nonzero width picks a
        // companion for the measured size. A null pick leaves renderStarted false, so later passes
        // try again.
        if (renderStarted.get().not() && measuredWidth > 0) {
            selectResolvedCompanion(measuredWidth, measuredHeight)?.run {
                renderCompanion(this)
            }
        }
    }

    @VisibleForTesting
    fun renderCompanion(resolvedCompanion: ResolvedCompanion) {
        if (renderStarted.get()) return
        renderStarted.set(true)
        // Reset on each render; it becomes true only in the accepted end-card-only branch, which
        // hasEndCard depends on.
        endCard = false
        // An end-card-only slot rejects CONCURRENT and accepts other modes, making the whole view
        // clickable. Any other slot rejects END_CARD and accepts the rest.
        val error: CompanionErrorCode? =
            if (companionAdSlot.renderingType == CompanionAdSlot.RenderingType.ALLOW_ONLY_END_CARD) {
                if (resolvedCompanion.renderingMode == ResolvedCompanion.RenderingMode.CONCURRENT) {
                    CompanionErrorCode.COMPANION_AD_RENDERING_FAILED
                } else {
                    setOnClickListener { onCompanionClicked(resolvedCompanion) }
                    endCard = true
                    null
                }
            } else if (resolvedCompanion.renderingMode == ResolvedCompanion.RenderingMode.END_CARD) {
                CompanionErrorCode.COMPANION_AD_RENDERING_FAILED
            } else {
                null
            }
        if (error != null) {
            failRendering(resolvedCompanion, error)
        } else {
            // The load event is sent right away, while the click event waits until the end card is
            // shown.
            dispatchEvent(CompanionResult.CompanionLoaded(resolvedCompanion))
            pendingCompanionEvent = CompanionResult.CompanionClicked(resolvedCompanion)
        }
    }

    @VisibleForTesting
    fun failRendering(resolvedCompanion: ResolvedCompanion, errorCode: CompanionErrorCode) {
        // Marks FullScreenAd's rendered flag before reporting the error.
        FullScreenAd.renderedFlag().set(true)
        dispatchEvent(CompanionResult.CompanionError(resolvedCompanion, errorCode))
    }

    override fun resolveImageViewResource(
        resolvedCompanion: ResolvedCompanion,
        resource: CompanionResources.ResourceEntry,
        adsRenderingOptions: VideoAdsRenderingOptions
    ) {
        // The entry value is parsed as the image URL; the click handler is kept for
        // onCompanionClicked.
        val url: String = resource.value
        clickThroughHandler = adsRenderingOptions.clickHandler
        ImageLoader.enqueue(
            ImageRequest(Uri.parse(url)),
            object : ImageCallback {
                override fun onResponse(request: ImageRequest, response: Bitmap) {
                    val imageView = ImageView(context).apply {
                        scaleType = ImageView.ScaleType.FIT_CENTER
                        setImageBitmap(response)
                        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
                    }
                    // A child is set only when a bitmap arrives; any load failure reports a
                    // fetching error instead.
                    setChildView(imageView, resolvedCompanion)
                }

                override fun onFailure(request: ImageRequest, e: Exception) {
                    failRendering(resolvedCompanion, CompanionErrorCode.COMPANION_AD_FETCHING_FAILED)
                }
            }
        )
    }

    override fun resolveWebViewResource(
        resolvedCompanion: ResolvedCompanion,
        resource: CompanionResources.ResourceEntry,
        adsRenderingOptions: VideoAdsRenderingOptions
    ) {
        val factory = adsRenderingOptions.adWebViewControllerFactory
        // Stored for onCompanionClicked, as in the image path.
        clickThroughHandler = adsRenderingOptions.clickHandler
        val controller = factory.create(
            context,
            AdSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        adWebViewController = controller
        controller.setControllerListener(object : AdWebViewListener {
            override fun onAdLoaded() {
                // no-op
            }

            // A click inside the web content is reported as CompanionShown, the same event
            // onCompanionClicked sends after a successful open.
            override fun onAdClicked() {
                dispatchEvent(CompanionResult.CompanionShown(resolvedCompanion))
            }

            // Every web view error maps to the fetching-failed code, whatever errorCode says.
            override fun onAdError(errorCode: AdErrorCode) {
                failRendering(resolvedCompanion, CompanionErrorCode.COMPANION_AD_FETCHING_FAILED)
            }

            override fun onAdMuted() {}
            override fun onAdMetaChanged(params: Map<String, String>) {}
            override fun onAdResize() {}
            override fun onAdUnloaded() {}
        })
        // Content is filled before the container becomes the child view.
        controller.fillContent(resource.value)
        controller.adWebViewContainer.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        setChildView(controller.adWebViewContainer, resolvedCompanion)
    }

    override fun hasEndCard(): Boolean {
        // True only when a child is set and renderCompanion accepted the companion in the
        // end-card-only branch.
        return childView != null && endCard
    }

    override fun setEndCardChildView(resolvedCompanion: ResolvedCompanion) {
        // For an end card, the close button shows and sends CloseClick; for concurrent companions
        // it is hidden instead.
        closeButton?.visibility = View.VISIBLE
        closeButton?.setCloseClickListener { onCloseClicked() }
    }

    override fun setConcurrentChildView(resolvedCompanion: ResolvedCompanion) {
        closeButton?.visibility = View.GONE
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        // Each added child goes under the close button; calling super avoids re-entering the
        // bringChildToFront override.
        closeButton?.let { super.bringChildToFront(it) }
    }

    override fun removeView(view: View) {
        // Requests to detach the close button are ignored, so it remains a child of this view.
        if (closeButton == view) return // the close button always stays attached
        super.removeView(view)
    }

    override fun removeAllViews() {
        super.removeAllViews()
        // Clearing the children re-adds the close button, so it is never left detached.
        closeButton?.let { super.addView(it) }
    }

    override fun bringChildToFront(child: View?) {
        super.bringChildToFront(child)
        // Raising any other child raises the close button again afterwards, so it stays topmost.
        if (closeButton != child) closeButton?.let { super.bringChildToFront(it) }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        Logger.v("View", "onConfigurationChanged $newConfig")
        // Re-apply the close button's right margin after a configuration change
        runCatching {
            // The cast throws if the button is null or its params have no margins; runCatching
            // absorbs that and skips requestLayout.
            val layoutParams = closeButton?.layoutParams as ViewGroup.MarginLayoutParams
            val rightMargin =
                context.resources.getDimensionPixelSize(ResDimen.gfp__ad__reward_video_button_common_horizontal_margin)
            layoutParams.setMargins(
                layoutParams.leftMargin,
                layoutParams.topMargin,
                rightMargin,
                layoutParams.bottomMargin
            )
        }.onSuccess {
            // A new layout is requested only after the margin was actually applied.
            requestLayout()
        }
    }

    override fun internalUpdate(
        state: PlayerState,
        adProgress: VideoProgressUpdate,
        muted: Boolean
    ) {
        // Positions change only when a positive duration is reported, so updates without a
        // duration keep the last known values.
        if (adProgress.durationTimeMillis > 0) {
            currentPosition = adProgress.currentTimeMillis
            duration = adProgress.durationTimeMillis
        }
        // Showing the end card calls updateCloseButton with the position just stored, then sends
        // the held click event once.
        if (shouldShowEndCard(state)) {
            rendered = true
            visibility = View.VISIBLE
            updateCloseButton()
            pendingCompanionEvent?.let { dispatchEvent(it) }
            pendingCompanionEvent = null
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        }

        // The state is stored after the check, because shouldShowEndCard compares the previous
        // state with the new one.
        playerState = state
    }

    fun shouldShowEndCard(currentState: PlayerState): Boolean {
        // Only once: either playback just stopped with a known duration, or the view is already visible
        val stoppedAfterPlaying = playerState == PlayerState.STATE_PLAYING &&
            currentState == PlayerState.STATE_NONE && duration > 0
        val alreadyVisible = visibility == View.VISIBLE
        // Example: previous STATE_PLAYING, new STATE_NONE and duration 15000 return true.
        // internalUpdate then sets rendered, so this never returns true again.
        return rendered.not() && (stoppedAfterPlaying || alreadyVisible)
    }

    private fun onCompanionClicked(resolvedCompanion: ResolvedCompanion) {
        // A missing or blank template sends a CTA click. A present URL sends CompanionShown only
        // if the handler reports that it opened it.
        val clickThroughUrl = resolvedCompanion.clickThroughUrlTemplate?.takeUnless { it.isBlank() }
        if (clickThroughUrl != null) {
            if (clickThroughHandler?.tryOpen(context, clickThroughUrl) == true) {
                dispatchEvent(CompanionResult.CompanionShown(resolvedCompanion))
            }
        } else {
            dispatchEvent(PlayerEvent.CtaClick)
        }
    }

    private fun onCloseClicked() {
        dispatchEvent(PlayerEvent.CloseClick)
    }

    /**
     * Hands the framework this view type; constructing the view already attaches it to the slot
     * container.
     */
    class Factory : CompanionAdViewGroup.Factory() {
        override fun getResolvedCompanionAdViewGroup(
            context: Context,
            companionAdSlot: CompanionAdSlot,
            preSelectedCompanion: ResolvedCompanion?,
            companionCreatives: List<ResolvedCompanion>
        ): CompanionAdViewGroup {
            return RewardVideoCompanionView(
                context,
                companionAdSlot,
                preSelectedCompanion,
                companionCreatives
            )
        }
    }
}
