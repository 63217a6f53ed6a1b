/*
 * Decides when a rendered media ad should auto-play, pause or resume, based on how much of it is
 * on screen and on the playback status. render sets the media view's backdrop. Unless the
 * condition is NoObservation, it then starts an exposure observer and subscribes to the mute
 * view's status. Visibility entries, status changes, audio-focus events and policy changes all
 * lead into evaluateEntry or evaluateCondition. These set or clear the pendingAutoPlay,
 * pendingPause and audioFocusLost flags and call the open hooks, which do nothing here. The
 * companion turns an auto-play behavior and config into a condition that is either fixed or
 * re-read on each use, and reset undoes what render set up.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import video.ads.render.AudioFocusHandler
import com.naver.gfpsdk.internal.AutoPlayConfig
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import ad.mediation.AdMediaType
import ad.core.NativeVideoOptions.AutoPlayBehavior
import ad.core.NativeVideoOptions.MutableAutoPlayBehaviorProvider as AutoPlayBehaviorHolder
import ad.core.NativeVideoOptions.AutoPlayBehaviorProvider
import ad.core.ResourceTypes
import app.nas.common.Preconditions
import visibility.ViewObserver
import visibility.ViewObserver.Companion.addExposureChangeObserver
import visibility.VisibilityChangeListener
import visibility.DefaultViewObserverEntry as ViewVisibilityEntry

/**
 * Subclasses control the actual player by overriding the open hooks and properties; this class
 * only decides when to call them.
 */
open class MediaRenderer internal constructor(
    resolvedAd: NativeAdAssets,
    private val observationConditionProvider: ObservationConditionProvider = ResolvedObservationCondition.NoObservation,
) : AbstractAdRenderer<MediaRenderingOptions>(resolvedAd), AutoPlayBehaviorHolder.Callback {

    /**
     * Builds the provider through createObservationCondition, so a mutable behavior holder gives a
     * provider that re-reads the policy on each access.
     */
    internal constructor(
        resolvedAd: NativeAdAssets,
        autoPlayBehaviorProvider: AutoPlayBehaviorProvider,
        autoPlayConfig: AutoPlayConfig,
    ) : this(resolvedAd, createObservationCondition(autoPlayBehaviorProvider, autoPlayConfig))

    private var viewObserver: ViewObserver? = null

    /**
     * Held weakly so the renderer does not keep the mute view alive; it is needed so reset can
     * remove playbackListener.
     */
    private var mediaPlaybackRef: WeakReference<AdMuteView>? = null
    /**
     * True while the mute view's status is anything but IDLE; while true, visibility, focus and
     * policy events update state but do not re-evaluate auto-play.
     */
    var isPresenting: Boolean = false
        private set
    /**
     * Read on every access, so with a DynamicObservationCondition it follows the holder's current
     * behavior.
     */
    internal val autoPlayCondition: ResolvedObservationCondition
        get() = observationConditionProvider.observationCondition

    /**
     * Latest visibility entry, replayed when status, audio focus or policy changes; it starts as,
     * and is reset to, a blank entry of null, zero and false fields.
     */
    private var lastEntry = ViewVisibilityEntry(null, 0.0, 0, false, false, false, false)
    /**
     * Armed when playback was stopped for an unmet condition, so a later met condition calls
     * resume; evaluateCondition consumes it.
     */
    val pendingAutoPlay = AtomicBoolean(false)
    /**
     * Armed when playback was paused because the view went to the background; the next evaluation
     * clears it and calls restore.
     */
    val pendingPause = AtomicBoolean(false)
    /**
     * Set on audio-focus loss so evaluateCondition does not arm pendingAutoPlay itself;
     * onAudioFocusNone re-arms it instead, and restore or resume clear it.
     */
    val audioFocusLost = AtomicBoolean(false)
    private var mediaView: NdaMediaView? = null

    /**
     * The observer and status listener are dropped before the blank entry is evaluated, so no
     * callback can run during teardown; the policy callback added in render is removed last.
     */
    override fun reset() {
        super.reset()
        releaseViewObserver()
        lastEntry = ViewVisibilityEntry(null, 0.0, 0, false, false, false, false)
        isPresenting = false
        mediaPlaybackRef?.get()?.removeStatusChangeCallback(playbackListener)
        mediaPlaybackRef = null
        mediaView?.removeAllViews()
        mediaView = null
        // For a Percentage condition the blank entry's 0% ratio is below the threshold, so
        // evaluateCondition takes its not-met branch; with NoObservation nothing is evaluated.
        evaluateEntry(lastEntry)
        // A background pause still pending at this point becomes pendingAutoPlay, so a later met
        // condition calls resume instead of restore.
        if (pendingPause.compareAndSet(true, false)) {
            pendingAutoPlay.set(true)
        }
        disableAudioFocus()

        // 동적 자동 재생 정책 Holder 등록 해제
        (observationConditionProvider as? DynamicObservationCondition)?.behavior?.removeCallback(this)
    }

    /**
     * super.render runs first; the policy callback registered here is removed only in reset, so
     * every render should be paired with a reset.
     */
    override fun render(
        context: Context,
        renderingOptions: MediaRenderingOptions,
        callback: AdRenderer.AdRendererCallback,
    ) {
        super.render(context, renderingOptions, callback)
        // 인스턴스 레벨 동적 자동 재생 정책 Holder 등록
        (observationConditionProvider as? DynamicObservationCondition)?.behavior?.addCallback(this)

        // Stored so reset can remove its children.
        val mediaView = renderingOptions.mediaView.also { mediaView = it }

        mediaView.clearBlur()

        when (renderingOptions.mediaBackgroundType) {
            MediaRenderingOptions.MediaBackgroundType.BLACK -> {
                mediaView.setBackgroundColor(Color.BLACK)
            }
            // BLUR falls back to black when blurBackground is null, which is the default here.
            MediaRenderingOptions.MediaBackgroundType.BLUR -> {
                blurBackground?.also { blurDrawable ->
                    mediaView.setBlurDrawable(blurDrawable)
                } ?: run {
                    mediaView.setBackgroundColor(Color.BLACK)
                }
            }
            MediaRenderingOptions.MediaBackgroundType.NONE -> {
                mediaView.setBackgroundColor(Color.TRANSPARENT)
            }
            else -> {}
        }
        // With NoObservation neither the observer nor the status listener is attached, so
        // lastEntry stays blank and isPresenting stays false.
        if (autoPlayCondition != ResolvedObservationCondition.NoObservation) {
            observe(mediaView)
            renderingOptions.adMuteView?.also { playback ->
                onStatus(playback.status)
                playback.addStatusChangeCallback(playbackListener)
                mediaPlaybackRef = WeakReference<AdMuteView>(playback)
            }
        }
    }

    /**
     * Override to supply the drawable used for the BLUR backdrop.
     */
    open val blurBackground : Drawable?
        get() = null

    open val playbackState: AdMediaType
        get() = AdMediaType.UNKNOWN

    open val autoPlayPolicy: ResourceTypes?
        get() = null

    /**
     * evaluateCondition calls this with no argument when the condition is met again, and with
     * false when it is not.
     */
    open fun restore(forcePlayWhenReady: Boolean? = null) {
        // nothing to do
    }

    /**
     * In this class it is only ever called with false: on focus loss and when the condition is not
     * met.
     */
    open fun updatePlayWhenReady(updatePlayWhenReady: Boolean) {
        // nothing to do
    }

    /**
     * Called when the condition is met again while pendingAutoPlay was armed.
     */
    open fun resume() {
        // nothing to do
    }

    /**
     * Called once per stay in the background, because pendingPause guards it.
     */
    open fun pauseInBackground() {
        // nothing to do
    }

    open fun getVolume(): Float {
        return -1f
    }

    open fun getAudioFocusHandler(): AudioFocusHandler? = null

    fun disableAudioFocus() {
        getAudioFocusHandler()?.disable()
    }

    /**
     * While enabled, focus loss marks audioFocusLost and stops playback; the callbacks use the
     * shared atomic flags.
     */
    fun enableAudioFocus() {
        getAudioFocusHandler()?.enable(object : AudioFocusHandler.AudioFocusCallbacks {
            override fun onAudioFocusLoss() {
                audioFocusLost.set(true)
                updatePlayWhenReady(false)
            }

            override fun onAudioFocusNone() {
                // Only a loss recorded here re-arms auto-play, and compareAndSet makes repeated
                // callbacks act once; the replay is skipped while something is presenting.
                if (audioFocusLost.compareAndSet(true, false)) {
                    pendingAutoPlay.set(true)
                    if (isPresenting.not()) {
                        evaluateEntry(lastEntry)
                    }
                }
            }
        })
    }

    /**
     * Each fulfilled change is evaluated only while nothing is presenting, but lastEntry is
     * updated either way so it can be replayed when presentation ends.
     */
    fun observe(targetView: View) {
        viewObserver = targetView.addExposureChangeObserver(object : VisibilityChangeListener<ViewVisibilityEntry> {
            override fun onFulfilled(oldEntry: ViewVisibilityEntry, newEntry: ViewVisibilityEntry) {
                if (isPresenting.not()) {
                    evaluateEntry(newEntry)
                }
                lastEntry = newEntry
            }
        })
        viewObserver?.observe()
    }

    fun releaseViewObserver() {
        viewObserver?.stop()
        viewObserver = null
    }

    /**
     * 자동재생 정책이 변경되었을 때 호출됩니다.
     *
     * @param old 이전 자동재생 정책
     * @param new 새로운 자동재생 정책
     */
    open fun onAutoPlayBehaviorChanged(old: AutoPlayBehavior, new: AutoPlayBehavior): Unit {
    }

    // 정책 변경 공통 처리
    final override fun handleAutoPlayBehaviorChange(old: AutoPlayBehavior, new: AutoPlayBehavior): Unit {
        // The subclass hook runs first; the last entry is then replayed so the new policy takes
        // effect without waiting for the next visibility change.
        onAutoPlayBehaviorChanged(old, new)
        if (isPresenting.not()) {
            evaluateEntry(lastEntry)
        }
    }

    /**
     * Kept as one instance so reset can remove the same callback that render added.
     */
    private val playbackListener = AdMuteView.StatusChangeCallback { status ->
        onStatus(status)
    }

    /**
     * When the condition is met, a pending background pause is restored first; otherwise a pending
     * auto-play is resumed, and each consumes its flag. When it is not met and the view is in the
     * background, pendingPause is armed once. In the foreground, a pending pause is restored
     * without playing. Failing that, pendingAutoPlay is armed and playback is stopped, unless
     * focus was lost. Failing that too, playback is stopped only when no pixels intersect.
     */
    open fun evaluateCondition(
        isMetCondition: Boolean,
        isInBackground: Boolean,
        isIntersecting: Boolean,
    ) {
        // Callers must already have ruled out NoObservation, as evaluateEntry and the render guard
        // do.
        Preconditions.checkState(autoPlayCondition != ResolvedObservationCondition.NoObservation)
        // 예외 케이스
        if (autoPlayCondition == ResolvedObservationCondition.Unrestricted) {
            // With Unrestricted no flags change; playback is stopped only once the view has no
            // intersecting pixels.
            if (isIntersecting.not()) {
                updatePlayWhenReady(false)
            }
            return
        }
        if (isMetCondition) {
            if (pendingPause.compareAndSet(true, false)) {
                audioFocusLost.set(false)
                restore()
            } else if (pendingAutoPlay.compareAndSet(true, false)) {
                audioFocusLost.set(false)
                resume()
            }
        } else {
            if (isInBackground) {
                // compareAndSet makes pauseInBackground run once however many background entries
                // arrive.
                if (pendingPause.compareAndSet(false, true)) {
                    pauseInBackground()
                }
            } else {
                if (pendingPause.compareAndSet(true, false)) {
                    audioFocusLost.set(false)
                    restore(false)
                } else if (!audioFocusLost.get() && pendingAutoPlay.compareAndSet(false, true)) {
                    updatePlayWhenReady(false)
                } else if (isIntersecting.not()) {
                    updatePlayWhenReady(false)
                }
            }
        }
    }

    /**
     * Turns the entry into a met or unmet flag. With Percentage(50), an intersectingRatio of 0.62
     * gives 62 and meets it, while 0.49 gives 49 and does not. AnyVisibility checks only
     * horizontal center-line coverage, and FullyVisible checks both center lines. Unrestricted
     * falls to false, but evaluateCondition returns before using that flag.
     */
    private fun evaluateEntry(viewObserverEntry: ViewVisibilityEntry) {
        val visibleRatio = viewObserverEntry.intersectingRatio * 100
        val fullyIntersectingCenterHorizontal = viewObserverEntry.isFullyIntersectingCenterHorizontal
        val fullyIntersectingCenterVertical = viewObserverEntry.isFullyIntersectingCenterVertical
        val isVisibleRatioMetCondition = when (val condition = autoPlayCondition) {
            is ResolvedObservationCondition.AnyVisibility -> fullyIntersectingCenterHorizontal
            is ResolvedObservationCondition.Percentage -> visibleRatio >= condition.threshold
            is ResolvedObservationCondition.CenterVerticalLineMet -> fullyIntersectingCenterVertical
            is ResolvedObservationCondition.FullyVisible -> fullyIntersectingCenterHorizontal && fullyIntersectingCenterVertical
            else -> false
        }
        val isInBackground = viewObserverEntry.inBackground
        val isIntersecting = viewObserverEntry.hasIntersectingPixels
        if (autoPlayCondition != ResolvedObservationCondition.NoObservation) {
            evaluateCondition(
                isMetCondition = isVisibleRatioMetCondition,
                isInBackground = isInBackground,
                isIntersecting = isIntersecting
            )
        }
    }

    /**
     * Any non-IDLE status goes through the not-met, foreground, non-intersecting path, which
     * always ends in restore(false) or updatePlayWhenReady(false). On IDLE, Unrestricted and
     * NoObservation only drop pendingAutoPlay, and other conditions replay lastEntry.
     */
    private fun onStatus(status: AdCategoryBuilder) {
        isPresenting = status != AdCategoryBuilder.IDLE

        if (isPresenting) {
            evaluateCondition(
                isMetCondition = false,
                isInBackground = false,
                isIntersecting = false
            )
        } else if (autoPlayCondition == ResolvedObservationCondition.Unrestricted ||
            autoPlayCondition == ResolvedObservationCondition.NoObservation) {
            pendingAutoPlay.set(false)
        } else {
            evaluateEntry(lastEntry)
        }
    }

    internal interface ObservationConditionProvider {
        val observationCondition: ResolvedObservationCondition
    }

    /**
     * Resolves on every read, so changing behavior switches the condition without rebuilding the
     * renderer.
     */
    internal class DynamicObservationCondition(
        val behavior: AutoPlayBehaviorHolder,
        private val autoPlayConfig: AutoPlayConfig,
    ) : ObservationConditionProvider {
        override val observationCondition: ResolvedObservationCondition
            get() = createResolvedCondition(behavior.autoPlayBehavior, autoPlayConfig)
    }

    /**
     * Each condition is its own provider, so a fixed condition can be passed wherever a provider
     * is expected.
     */
    internal sealed interface ResolvedObservationCondition : ObservationConditionProvider {
        object Unrestricted : ResolvedObservationCondition

        object AnyVisibility : ResolvedObservationCondition

        object FullyVisible : ResolvedObservationCondition

        /**
         * Threshold is in percent and is compared with intersectingRatio times 100.
         */
        class Percentage(val threshold: Int) : ResolvedObservationCondition

        object CenterVerticalLineMet : ResolvedObservationCondition

        object NoObservation : ResolvedObservationCondition

        override val observationCondition: ResolvedObservationCondition
            get() = this
    }

    internal companion object {
        /**
         * A mutable holder is wrapped so later changes are seen; any other provider's behavior is
         * read once, here.
         */
        fun createObservationCondition(
            autoPlayBehaviorProvider: AutoPlayBehaviorProvider,
            autoPlayConfig: AutoPlayConfig,
        ): ObservationConditionProvider {
            // 동적 정책 홀더는 Dynamic 조건으로 래핑
            if (autoPlayBehaviorProvider is AutoPlayBehaviorHolder) {
                return DynamicObservationCondition(autoPlayBehaviorProvider, autoPlayConfig)
            }

            val resolved = autoPlayBehaviorProvider.autoPlayBehavior
            return createResolvedCondition(resolved, autoPlayConfig)
        }

        private fun createResolvedCondition(
            resolvedAutoPlayBehavior: AutoPlayBehavior,
            autoPlayConfig: AutoPlayConfig,
        ): ResolvedObservationCondition {
            // Never maps to Unrestricted; any other behavior uses the config, where DEFAULT gives
            // Percentage(50) and CENTER_VERTICAL_LINE_MET the vertical center-line check.
            return if (resolvedAutoPlayBehavior == AutoPlayBehavior.Never) {
                ResolvedObservationCondition.Unrestricted
            } else {
                when (autoPlayConfig.controlType) {
                    AutoPlayConfig.ControlType.DEFAULT -> ResolvedObservationCondition.Percentage(50)
                    AutoPlayConfig.ControlType.CENTER_VERTICAL_LINE_MET ->
                        ResolvedObservationCondition.CenterVerticalLineMet
                }
            }
        }
    }
}
