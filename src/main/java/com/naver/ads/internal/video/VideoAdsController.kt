/*
 * Runs video ad playback for one ad request. Ads arrive from an AdFetcher and are queued, and the
 * first one whose pod time offset fits the content position is bound to the shared player and
 * overlay views. Player callbacks update a PlayerState, and each state change plus a 100 ms
 * throttled timer calls refreshProgress, which also pulls the next playable ad whenever none is
 * current. initialize must run before ads arrive because it attaches the overlay and registers for
 * fetch callbacks; reset detaches everything. Errors go through handleAdError, which logs, moves
 * on, asks for content resume, or reports a fatal error to the single EventListener.
 */
package com.naver.ads.internal.video

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.naver.ads.internal.video.AbstractSelectedAd.CreativeSelectedAd
import com.naver.ads.internal.video.AbstractSelectedAd.SuggestedAd as ErrorSelectedAd
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.ads.video.vast.ResolvedCreative
import com.naver.ads.video.vast.SelectedAd
import ads.companion.BaseAdView2 as BaseAdView
import ads.companion.BaseVideoAdView
import ads.companion.CompanionAdSlot
import ads.companion.CompanionAdViewGroup
import ads.companion.CompanionResult
import ads.companion.EventPayload
import ads.companion.PlayerEvent
import ads.companion.ResolvedIconHolder
import ads.companion.ResolvedNonLinearHolder
import ads.companion.VideoAdDisplayContainer
import ads.companion.VideoAdPlayer2 as VideoAdPlayer
import ads.diagnostics.DiagnosticsReporter
import ads.diagnostics.Logger
import ad.vast.resolve.ResolvedAdMediaInfo as AdMediaInfo
import app.nas.common.ClickHandler
import app.nas.common.DelayedAction
import app.nas.common.ThrottledAction
import error.ErrorType
import video.ads.render.AdError
import video.ads.render.AdError3
import video.ads.render.AdErrorCode
import video.ads.render.AdErrorType
import video.ads.render.AdEvent
import video.ads.render.AdEventType
import video.ads.render.AdLoadError
import video.ads.render.AdPlayError
import video.ads.render.PlayerState
import video.ads.render.VideoAdsRenderingOptions
import video.ads.render.VideoProgressUpdate
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Listens to both the player and the fetcher, so ad arrival and media state changes all meet in
 * the same currentAd, pendingAds and playerState fields.
 */
internal class VideoAdsController(
    private val context: Context,
    private val adsScheduler: AdFetcher,
    private val adsRequest: VideoAdsRequest,
    adDisplayContainer: VideoAdDisplayContainer,
) : VideoAdPlayer.PlayerEventListener, AdFetcher.AdFetchListener {

    /**
     * True for in-stream requests; gates CONTENT_PAUSE/RESUME requests and makes a NonLinearAd
     * unrenderable when false.
     */
    private val hasContentVideo = adsRequest.inStreamAd
    private val adViewGroup: ViewGroup = adDisplayContainer.adContainer
    private val player: VideoAdPlayer = adDisplayContainer.adPlayer
    private val companionSlots: CompanionAdSlot? = adDisplayContainer.companionAdSlot
    /**
     * Makes startPlayback act only once until reset clears it.
     */
    private val loadStarted = AtomicBoolean(false)

    private var playerState: PlayerState = PlayerState.STATE_NONE
    /**
     * Fetched ads not yet started, kept in arrival order; pollPlayableAd removes the first
     * playable one.
     */
    private val pendingAds: MutableList<CreativeSelectedAd<*>> = mutableListOf()
    /**
     * Null between ads, which lets refreshProgress and resumeContent pick the next queued ad.
     */
    var currentAd: CreativeSelectedAd<*>? = null
    private var renderingOptions: VideoAdsRenderingOptions = VideoAdsRenderingOptions()
    private var eventListener: EventListener? = null

    /**
     * All timer callbacks run on the main thread through this handler.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val bufferingTimer = DelayedAction(handler)
    /**
     * Repeats refreshProgress every PROGRESS_INTERVAL_MS while an ad plays; started by
     * onPlay/onResume and cancelled on pause, end, pauseAd and reset.
     */
    private val progressTimer = ThrottledAction(handler, 0L, PROGRESS_INTERVAL_MS) {
        refreshProgress()
    }

    var adView: BaseAdView? = null
    var endCardView: CompanionAdViewGroup? = null

    /**
     * Set once SKIPPABLE_STATE_CHANGED has been sent for the current ad; resumeContent and skipAd
     * clear it so the next ad can send it again.
     */
    private val skippableShown = AtomicBoolean(false)
    /**
     * Set by onContentComplete and cleared only by reset.
     */
    private val contentCompleted = AtomicBoolean(false)
    /**
     * Toggled by pauseAd when no LinearAd is current; while true, onAdLoaded queues ads without
     * refreshing or sending LOADED, and the next resumeAd or pauseAd clears it and announces the
     * first playable ad.
     */
    private var adLoadPending: AtomicBoolean = AtomicBoolean(false)

    val adProgress: VideoProgressUpdate
        get() = player.adProgress

    private val contentProgress: VideoProgressUpdate
        get() = adsRequest.contentProgressProvider?.contentProgress ?: VideoProgressUpdate.NOT_READY

    private val tracker: ClickHandler
        get() = renderingOptions.clickHandler

    private val mediaLoadTimeout: Long
        get() = renderingOptions.loadVideoTimeout

    /**
     * Runs from bufferingTimer when buffering outlasts the timeout; playback always stops, but the
     * VAST_MEDIA_LOAD_TIMEOUT error is only reported when the current ad is a LinearAd.
     */
    private fun onMediaLoadTimeout() {
        stopAdPlayback()
        (currentAd as? LinearAd)?.let { linearAd ->
            handleAdError(
                linearAd,
                AdLoadError(
                    AdErrorCode.VAST_MEDIA_LOAD_TIMEOUT,
                    "Media file loading reached a timeout of $mediaLoadTimeout ms."
                ),
                currentAd?.creative
            )
        }
    }

    /**
     * False when no companion view exists.
     */
    private val hasEndCard: Boolean
        get() = endCardView?.hasEndCard() ?: false

    /**
     * Options are stored first because the view factory, loadAd and the companion views read them;
     * the fetch listener is set before startFetch so no onAdLoaded callback is lost.
     */
    fun initialize(adsRenderingOptions: VideoAdsRenderingOptions, callback: EventListener) {
        renderingOptions = adsRenderingOptions
        eventListener = callback
        val resolvedAdView = adsRenderingOptions.adOverlayViewFactory.create(context)
        adViewGroup.addView(resolvedAdView)
        adView = resolvedAdView
        adsScheduler.listener = this
        adsScheduler.renderingOptions = adsRenderingOptions
        adsScheduler.startFetch(adsRenderingOptions)
    }

    /**
     * The fetch listener is cleared first so fetcher callbacks during teardown no longer reach
     * this controller; initialize must be called again before reuse.
     */
    fun reset() {
        adsScheduler.listener = null
        stopAdPlayback()

        player.release()
        player.removeEventListener(this)
        loadStarted.set(false)
        setPlayerState(PlayerState.STATE_NONE)
        adViewGroup.removeView(adView)
        adView = null
        endCardView?.destroy()
        endCardView = null
        currentAd?.setAdEventCallback(null)
        currentAd = null
        pendingAds.clear()
        eventListener = null
        renderingOptions = VideoAdsRenderingOptions()
        bufferingTimer.cancel()
        progressTimer.cancel()
        skippableShown.set(false)
        contentCompleted.set(false)
        adLoadPending.set(false)
    }

    /**
     * Media is ready, so the pending load timeout is cancelled; MEDIA_LOADED also fires
     * trackLoaded through dispatchAdEvent.
     */
    override fun onPrepared(adMediaInfo: AdMediaInfo) {
        bufferingTimer.cancel()

        val nextState = if (player.isPlaying()) PlayerState.STATE_ENDED else PlayerState.STATE_PAUSED
        setPlayerState(nextState)

        dispatchAdEvent(currentAd, AdEventType.MEDIA_LOADED)
    }

    /**
     * A loadVideoTimeout of zero or less disables the timeout; otherwise, for example with 8000,
     * onMediaLoadTimeout runs unless bufferingTimer is cancelled within 8000 ms, as onPrepared,
     * pauseAd, stopAdPlayback and reset do.
     */
    override fun onBuffering(adMediaInfo: AdMediaInfo) {
        setPlayerState(PlayerState.STATE_NONE)

        if (mediaLoadTimeout > 0) {
            bufferingTimer.schedule(mediaLoadTimeout) {
                onMediaLoadTimeout()
            }
        }

        dispatchAdEvent(currentAd, AdEventType.AD_BUFFERING)
    }

    override fun onPlay(adMediaInfo: AdMediaInfo) {
        setPlayerState(PlayerState.STATE_PLAYING)
        progressTimer.schedule()
    }

    override fun onResume(adMediaInfo: AdMediaInfo) {
        setPlayerState(PlayerState.STATE_PLAYING)
        progressTimer.schedule()
        dispatchAdEvent(currentAd, AdEventType.RESUMED)
    }

    override fun onPause(adMediaInfo: AdMediaInfo) {
        setPlayerState(PlayerState.STATE_PAUSED)
        progressTimer.cancel()
        dispatchAdEvent(currentAd, AdEventType.PAUSED)
    }

    /**
     * With autoPrepareNextAd the ad is stopped and detached from the player before the end card or
     * next ad is shown; otherwise the ad stays current in STATE_ENDED until skipped or reset.
     */
    override fun onEnded(adMediaInfo: AdMediaInfo) {
        progressTimer.cancel()
        if (renderingOptions.autoPrepareNextAd) {
            stopAdPlayback()
            dispatchAdEvent(currentAd, AdEventType.COMPLETED)
            showEndCard()
        } else {
            setPlayerState(PlayerState.STATE_ENDED)
            dispatchAdEvent(currentAd, AdEventType.COMPLETED)
        }
    }

    override fun onMuteChanged(adMediaInfo: AdMediaInfo, muted: Boolean) {
        dispatchAdEvent(currentAd, if (muted) AdEventType.MUTED else AdEventType.UNMUTED)
    }

    override fun onError(adMediaInfo: AdMediaInfo, error: AdError3) {
        handleAdError(currentAd, error, currentAd?.creative)
    }

    /**
     * Refreshing only on a real change keeps repeated callbacks with the same state from sending
     * extra progress events.
     */
    private fun setPlayerState(value: PlayerState) {
        if (playerState != value) {
            playerState = value
            refreshProgress()
        }
    }

    /**
     * Pulls the next playable ad when none is current, then takes the position from the player for
     * a LinearAd or from the content provider for a NonLinearAd; the views are updated even with
     * no ad, using NOT_READY.
     */
    private fun refreshProgress() {
        var progressUpdate = VideoProgressUpdate.NOT_READY

        if (currentAd == null) {
            currentAd = pollPlayableAd()?.also { loadAd(it) }
        }

        currentAd?.let { ad ->
            when (ad) {
                is LinearAd -> {
                    progressUpdate = adProgress

                    // A skipOffset of 0 means never skippable; with skipOffset 5000, a position of
                    // 5000 does not qualify but 5100 sends SKIPPABLE_STATE_CHANGED once, guarded
                    // by skippableShown.
                    if (ad.skipOffset > 0L && progressUpdate.currentTimeMillis > ad.skipOffset) {
                        if (!skippableShown.get()) {
                            skippableShown.set(true)
                            dispatchAdEvent(ad, AdEventType.SKIPPABLE_STATE_CHANGED)
                        }
                    }
                    // Sent on every refresh of a LinearAd, so roughly every 100 ms while the
                    // progress timer runs.
                    dispatchAdEvent(ad, AdEventType.AD_PROGRESS)
                }
                is NonLinearAd -> {
                    progressUpdate = contentProgress
                }
            }

            ad.updateProgress(ad.creative, progressUpdate, emptyMap())
        }

        adView?.update(playerState, progressUpdate, player.isPaused())
        endCardView?.update(playerState, progressUpdate, player.isPaused())
    }

    /**
     * The flag is set before resumeContent so ads with a negative offset are already eligible when
     * the next ad is chosen.
     */
    fun onContentComplete() {
        contentCompleted.set(true)
        resumeContent()
    }

    /**
     * The ad is always queued; refreshProgress may start it at once if nothing is current and its
     * offset fits, and LOADED is held back while adLoadPending is set.
     */
    override fun onAdLoaded(adWithTracker: CreativeSelectedAd<*>) {
        pendingAds.add(adWithTracker)
        if (!adLoadPending.get()) {
            refreshProgress()
            dispatchAdEvent(adWithTracker, AdEventType.LOADED)
        }
    }

    /**
     * Asks the host to resume content only when no ad is showing, the request is in-stream and the
     * player has left STATE_NONE.
     */
    override fun onFetchStart() {
        if (currentAd == null && hasContentVideo && playerState != PlayerState.STATE_NONE) {
            notifyAdEvent(null, AdEventType.CONTENT_RESUME_REQUESTED)
        }
    }

    /**
     * Fetcher shutdown counts as the end of all ads only when no ad is current; content resume is
     * requested first unless the content already finished.
     */
    override fun onDestroy() {
        if (currentAd == null) {
            if (hasContentVideo && !contentCompleted.get() && playerState != PlayerState.STATE_NONE) {
                notifyAdEvent(null, AdEventType.CONTENT_RESUME_REQUESTED)
            }
            notifyAdEvent(null, AdEventType.ALL_ADS_COMPLETED)
        }
    }

    /**
     * While an ad is showing, an error for another ad is tracked and logged without interrupting
     * playback, and the fetcher is asked to continue; with nothing showing it gets full handling.
     */
    override fun onAdError(adWithTracker: ErrorSelectedAd?, error: AdError3) {
        if (currentAd != null) {
            val creative = adWithTracker?.suggestedCreative
            adWithTracker?.trackError(creative, mapOf("ERRORCODE" to error.errorCode.code.toString()))
            notifyAdEvent(adWithTracker, AdEventType.LOG, buildErrorData(error))
            adsScheduler.notifyOrFetch()
        } else {
            handleAdError(adWithTracker, error)
        }
    }

    /**
     * A null message becomes "Unknown error.", so all three keys are always present.
     */
    private fun buildErrorData(error: AdError): Map<String, String> {
        val type = error.errorType
        val errorCode = error.errorCode
        val errorMessage = error.message ?: "Unknown error."
        return mapOf(
            "type" to type.name,
            "errorCode" to errorCode.code.toString(),
            "errorMessage" to errorMessage,
        )
    }

    /**
     * Detaching the callback stops the finished ad from dispatching events; then the next playable
     * ad is loaded, or the fetcher is asked for more when none qualifies.
     */
    private fun resumeContent() {
        currentAd?.setAdEventCallback(null)
        currentAd = null

        skippableShown.set(false)
        pollPlayableAd()?.also { loadAd(it) } ?: adsScheduler.notifyOrFetch()
    }

    // Ads with a positive offset play within a tolerance window after it; negative offsets play once content completes.
    private fun isAdPlayable(adWithTracker: CreativeSelectedAd<*>): Boolean {
        // With timeOffsetMillis 30000 the ad is playable from content time 30000 to 40000
        // inclusive and not at 40001; a null offset counts as 0, which is always playable.
        val currentTimeMs = contentProgress.currentTimeMillis
        return (adWithTracker.adPodInfo?.timeOffsetMillis ?: 0L).let {
            when {
                it == 0L -> true
                it > 0 -> currentTimeMs in it..it + OFFSET_TOLERANCE_MS
                else -> contentCompleted.get()
            }
        }
    }

    /**
     * Peeks without removing, unlike pollPlayableAd, so the ad stays queued for a later poll.
     */
    private fun findPlayableAd(): CreativeSelectedAd<*>? {
        return pendingAds.firstOrNull { isAdPlayable(it) }
    }

    private fun pollPlayableAd(): CreativeSelectedAd<*>? {
        val iterator = pendingAds.iterator()
        while (iterator.hasNext()) {
            val ad = iterator.next()
            if (isAdPlayable(ad)) {
                iterator.remove()
                return ad
            }
        }
        return null
    }

    /**
     * currentAd is set before the views are bound because their callbacks and refreshProgress read
     * it; the player listener is added before loadAdPod so buffering and prepared callbacks are
     * received, and a missing pod info falls back to a default ResolvedAdPodInfoImpl.
     */
    private fun loadAd(adWithTracker: CreativeSelectedAd<*>) {
        currentAd = adWithTracker

        initializeResolvedAdViewIfPossible(adWithTracker)
        initializeCompanionAdViewIfPossible(adWithTracker)

        adWithTracker.setAdEventCallback { adEventType ->
            dispatchAdEvent(adWithTracker, adEventType)
        }

        if (adWithTracker is LinearAd) {
            if (hasContentVideo) {
                dispatchAdEvent(adWithTracker, AdEventType.CONTENT_PAUSE_REQUESTED)
            }

            player.addEventListener(this)
            player.loadAdPod(adWithTracker.adMediaInfo, adWithTracker.adPodInfo ?: ResolvedAdPodInfoImpl())
        } else if (adWithTracker is NonLinearAd && !hasContentVideo) {
            handleAdError(
                adWithTracker,
                AdPlayError(
                    AdErrorCode.NON_LINEAR_AD_RENDERING_FAILED,
                    "Unable to display NonLinearAd because content progress provider is null."
                ),
                adWithTracker.creative
            )
        }
    }

    /**
     * With a LinearAd the player is paused; without one, alternate calls set adLoadPending and
     * then clear it while announcing the first playable ad. The timers are cancelled in every
     * case.
     */
    fun pauseAd() {
        (currentAd as? LinearAd)?.also {
            player.pause(it.adMediaInfo)
        } ?: run {
            if (adLoadPending.compareAndSet(true, false)) {
                findPlayableAd()?.also {
                    dispatchAdEvent(it, AdEventType.LOADED)
                }
            } else {
                adLoadPending.set(true)
            }
        }
        bufferingTimer.cancel()
        progressTimer.cancel()
    }

    /**
     * Only calls play when the player is not already playing; without a LinearAd it only releases
     * a pending LOADED announcement.
     */
    fun resumeAd() {
        (currentAd as? LinearAd)?.also {
            if (!player.isPlaying()) {
                player.play(it.adMediaInfo)
            }
        } ?: run {
            if (adLoadPending.compareAndSet(true, false)) {
                findPlayableAd()?.also {
                    dispatchAdEvent(it, AdEventType.LOADED)
                }
            }
        }
    }

    /**
     * Restarts the current linear ad from position 0.
     */
    fun rewindAd() {
        (currentAd as? LinearAd)?.also {
            player.seekTo(it.adMediaInfo, 0L)
            player.play(it.adMediaInfo)
        }
    }

    /**
     * The view's callback tears the end card down, reports any companion error with the companion
     * as the creative, and then moves to the next ad; without a view the next ad is chosen
     * directly.
     */
    fun showEndCard() {
        endCardView?.let { view ->
            view.showEndCardIfHasEndCard { error ->
                endCardView?.destroy()
                endCardView = null
                if (error != null) {
                    handleAdError(
                        currentAd,
                        AdPlayError(error.errorCode, "Failed to load companion ad."),
                        error.resolvedCompanion,
                    )
                }
                resumeContent()
            }
        } ?: resumeContent()
    }

    /**
     * SKIPPED is sent only when the skip threshold had been reached; compareAndSet also clears the
     * flag for the next ad.
     */
    fun skipAd() {
        stopAdPlayback()

        if (skippableShown.compareAndSet(true, false)) {
            currentAd?.also { dispatchAdEvent(it, AdEventType.SKIPPED) }
        }

        showEndCard()
    }

    /**
     * For in-stream requests this only starts a LinearAd that is already loaded; otherwise it
     * pulls the first playable queued ad when none is current.
     */
    fun startPlayback() {
        if (loadStarted.compareAndSet(false, true)) {
            if (hasContentVideo) {
                ((currentAd as? LinearAd))?.let { player.play(it.adMediaInfo) }
                    ?: Logger.info(LOG_TAG, "No playable ad.")
            } else {
                if (currentAd != null) {
                    Logger.verbose(LOG_TAG, "There is already an ad in play.")
                    return
                }

                pollPlayableAd()?.also { loadAd(it) }
            }
        }
    }

    /**
     * A view that has an end card is kept so showEndCard can still display it; the player is
     * paused and unsubscribed, so its later callbacks are ignored until the next loadAd.
     */
    fun stopAdPlayback() {
        setPlayerState(PlayerState.STATE_NONE)
        if (!hasEndCard) {
            endCardView?.destroy()
            endCardView = null
        }
        bufferingTimer.cancel()
        (currentAd as? LinearAd)?.apply {
            player.pause(adMediaInfo)
            player.removeEventListener(this@VideoAdsController)
        }
    }

    /**
     * The overlay's events are routed with this ad captured, so tracking goes to the ad that was
     * bound, not whatever is current later.
     */
    private fun initializeResolvedAdViewIfPossible(adWithTracker: CreativeSelectedAd<*>) {
        adView?.apply {
            eventListener = BaseVideoAdView.EventListener { eventProvider ->
                dispatchEventProvider(adWithTracker, eventProvider)
            }

            initialize(adWithTracker, adsRequest, renderingOptions)
        }
    }

    /**
     * Ads without companions leave endCardView untouched; an AdError thrown by the factory is
     * handled as an ad error. With no companion slot, only companions marked ALL or ANY cause an
     * error, which handleAdError then only logs.
     */
    private fun initializeCompanionAdViewIfPossible(ad: CreativeSelectedAd<*>) {
        if (ad.getCompanions().isEmpty()) return

        companionSlots?.also {
            try {
                endCardView = renderingOptions.companionAdViewFactory.create(context, it, ad.getCompanions()).also { view ->
                    view?.eventListener = BaseVideoAdView.EventListener { eventProvider ->
                        dispatchEventProvider(ad, eventProvider)
                    }
                }
            } catch (e: AdError) {
                handleAdError(ad, e)
            }
            return
        }

        if (ad.getCompanions().any { it.required == ResolvedCompanion.RequiredMode.ALL || it.required == ResolvedCompanion.RequiredMode.ANY }) {
            handleAdError(
                ad,
                AdPlayError(
                    AdErrorCode.COMPANION_AD_REQUIRED_COMPANION_RENDERING_FAILED,
                    "Failed to display required companion."
                )
            )
        }
    }

    /**
     * Four event types also fire their tracking call on the ad; notifyAdEvent runs for every type,
     * even when ad is null.
     */
    private fun dispatchAdEvent(
        ad: CreativeSelectedAd<*>?,
        adEventType: AdEventType,
        adData: Map<String, String> = emptyMap()
    ) {
        ad?.let {
            when (adEventType) {
                AdEventType.MEDIA_LOADED -> it.trackLoaded(it.creative)
                AdEventType.COMPLETED -> it.trackComplete(it.creative)
                AdEventType.STARTED -> it.trackImpression(it.creative)
                AdEventType.AD_CLICKED -> it.trackClick(it.creative)
                else -> null
            }
        }
        notifyAdEvent(ad, adEventType, adData)
    }

    /**
     * Routes each overlay or companion view event by its payload type.
     */
    private fun dispatchEventProvider(ad: CreativeSelectedAd<*>, eventProvider: EventPayload) {
        when (eventProvider) {
            is PlayerEvent -> handlePlayerEvent(ad, eventProvider)
            is ResolvedNonLinearHolder -> handleNonLinearEvent(ad, eventProvider)
            is CompanionResult -> handleCompanionEvent(ad, eventProvider)
            is ResolvedIconHolder -> handleIconEvent(ad, eventProvider)
        }
    }

    /**
     * Every branch except CloseClick acts on the ad captured when the view was bound, and most
     * also fire a tracking call before changing playback.
     */
    private fun handlePlayerEvent(ad: CreativeSelectedAd<*>, playerEvent: PlayerEvent) {
        when (playerEvent) {
            is PlayerEvent.Mute -> {
                ad.trackMute(ad.creative)
                player.setMuted(true)
            }
            is PlayerEvent.Unmute -> {
                ad.trackUnmute(ad.creative)
                player.setMuted(false)
            }
            is PlayerEvent.Pause -> {
                ad.trackPause(ad.creative)
                dispatchAdEvent(ad, AdEventType.PAUSE_CLICKED)
                pauseAd()
            }
            is PlayerEvent.Play -> {
                ad.trackResume(ad.creative)
                dispatchAdEvent(ad, AdEventType.RESUME_CLICKED)
                resumeAd()
            }
            is PlayerEvent.Replay -> {
                if (skippableShown.get()) {
                    ad.trackSkip(ad.creative)
                }
                skipAd()
            }
            is PlayerEvent.Seek -> {
                ad.trackPlayerExpand(ad.creative)
            }
            is PlayerEvent.Skip -> {
                ad.trackPlayerCollapse(ad.creative)
            }
            is PlayerEvent.CtaClick -> {
                // A click URL is only used when the request enables the VideoClicks tag; a null or
                // blank URL sends AD_CLICKED_BUT_NOT_WORK, and AD_CLICKED is sent only when
                // tryOpen returns true.
                val url = if (adsRequest.useVideoClicksTag) {
                    ad.creative.clickThroughUrlTemplate
                } else null
                if (url.isNullOrBlank()) {
                    dispatchAdEvent(ad, AdEventType.AD_CLICKED_BUT_NOT_WORK)
                } else if (tracker.tryOpen(context, url)) {
                    dispatchAdEvent(ad, AdEventType.AD_CLICKED)
                }
            }
            is PlayerEvent.CloseClick -> {
                dispatchAdEvent(currentAd, AdEventType.AD_CLOSE_REQUESTED)
            }
            is PlayerEvent.Resume -> {
                ad.trackRewind(ad.creative)
                dispatchAdEvent(ad, AdEventType.REWIND_CLICKED)
                rewindAd()
            }
        }
    }

    /**
     * Only the NonLinearCreative variant is reported; a null error code falls back to
     * NON_LINEAR_AD_RENDERING_FAILED.
     */
    private fun handleNonLinearEvent(ad: CreativeSelectedAd<*>, nonLinearEvent: ResolvedNonLinearHolder) {
        val resolvedNonLinear = nonLinearEvent.resolvedNonLinear
        if (nonLinearEvent is ResolvedNonLinearHolder.NonLinearCreative) {
            handleAdError(ad, AdPlayError(nonLinearEvent.creative ?: AdErrorCode.NON_LINEAR_AD_RENDERING_FAILED, "Failed to load Non linear ad."), resolvedNonLinear)
        }
    }

    private fun handleCompanionEvent(ad: CreativeSelectedAd<*>, companionEvent: CompanionResult) {
        when (companionEvent) {
            is CompanionResult.CompanionLoaded -> {
                endCardView?.initialize(
                    companionEvent.resolvedCompanion,
                    adsRequest,
                    renderingOptions,
                )
            }
            is CompanionResult.CompanionShown -> {
                ad.trackClick(companionEvent.resolvedCompanion)
                (companionSlots as? CompanionAdSlotImpl)?.also { companionAdSlot ->
                    companionAdSlot.clickListeners?.forEach {
                        it.onClick()
                    }
                }
            }
            is CompanionResult.CompanionClicked -> {
                ad.trackImpression(companionEvent.resolvedCompanion)
            }
            is CompanionResult.CompanionFailed -> {
                // Acts only when an end card exists: the view is removed, the creative is tracked
                // as not used, and the next ad is chosen.
                if (hasEndCard) {
                    setPlayerState(PlayerState.STATE_NONE)
                    endCardView?.destroy()
                    endCardView = null
                    ad.trackNotUsed(ad.creative)
                    resumeContent()
                }
            }
            is CompanionResult.CompanionError -> {
                // The view is dropped before reporting, and since companion codes are only logged
                // by handleAdError, playback of the main ad continues.
                endCardView?.destroy()
                endCardView = null
                handleAdError(ad, AdPlayError(companionEvent.errorCode, "Failed to load companion ad."), companionEvent.resolvedCompanion)
            }
        }
    }

    private fun handleIconEvent(ad: CreativeSelectedAd<*>, iconEvent: ResolvedIconHolder) {
        val icon = iconEvent.icon
        val tracker = ad.tracker
    }

    /**
     * The error is tracked on the ad first. The four companion codes are only logged; other codes
     * move to the next ad when the fetcher is ready, request content resume when it is renderable,
     * or otherwise reach onAdError as fatal.
     */
    private fun handleAdError(ad: AbstractSelectedAd?, error: AdError, creative: ResolvedCreative? = null) {
        ad?.trackError(creative, mapOf("ERRORCODE" to error.errorCode.code.toString()))
        val errorData = buildErrorData(error)

        when (error.errorCode) {
            AdErrorCode.COMPANION_AD_RENDERING_FAILED,
            AdErrorCode.COMPANION_AD_REQUIRED_COMPANION_RENDERING_FAILED,
            AdErrorCode.COMPANION_AD_FETCHING_FAILED,
            AdErrorCode.COMPANION_ASSET_MISMATCH -> {
                notifyAdEvent(currentAd, AdEventType.LOG, errorData)
            }

            else -> {
                if (adsScheduler.isReady()) {
                    notifyAdEvent(currentAd, AdEventType.LOG, errorData)
                    resumeContent()
                } else if (adsScheduler.isRenderable()) {
                    notifyAdEvent(currentAd, AdEventType.LOG, errorData)
                    notifyAdEvent(currentAd, AdEventType.CONTENT_RESUME_REQUESTED)
                } else {
                    notifyAdError(error)
                }
            }
        }

        // For PLAY errors on a LinearAd, the media URL, type and delivery are sent to diagnostics,
        // with a null delivery reported as "Unknown".
        if (error.errorType == AdErrorType.PLAY) {
            (ad as? LinearAd)?.adMediaInfo?.let {
                DiagnosticsReporter.reportErrorLog(
                    ErrorType.VIDEO_ERROR,
                    error,
                    mapOf(
                        "mediaUrl" to it.mediaUrl,
                        "mediaType" to it.mediaType,
                        "mediaDelivery" to (it.mediaDelivery?.name ?: "Unknown"),
                    )
                )
            }
        }
    }

    /**
     * Events are dropped when no listener is set, as before initialize or after reset.
     */
    private fun notifyAdEvent(
        ad: SelectedAd?,
        eventType: AdEventType,
        data: Map<String, String> = emptyMap()
    ) {
        eventListener?.onAdEvent(VideoAdEventImpl(ad, eventType, data))
    }

    private fun notifyAdError(error: AdError) {
        eventListener?.onAdError(error)
    }

    /**
     * Receives every event and fatal error this controller produces, always wrapped as
     * VideoAdEventImpl for events.
     */
    interface EventListener {
        fun onAdEvent(adEvent: AdEvent)

        fun onAdError(adError: AdError)
    }

    private companion object {
        private val LOG_TAG = VideoAdsController::class.java.simpleName
        /**
         * 100 ms gives up to ten progress refreshes per second.
         */
        private const val PROGRESS_INTERVAL_MS = 100L
        /**
         * Width of the window after a positive pod offset in which the ad may still start.
         */
        private const val OFFSET_TOLERANCE_MS = 10_000L
    }
}
