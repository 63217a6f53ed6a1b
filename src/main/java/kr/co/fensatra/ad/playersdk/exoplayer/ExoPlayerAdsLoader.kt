/*
 * Connects the ad SDK to ExoPlayer's ads API. start creates an InternalAdsLoader for the ad tag
 * URI, and when the SDK's manager arrives, its cue points become the ad groups of a new
 * AdPlaybackState. As the SDK's VideoAdPlayer, loadAd puts each ad's URI into the group at its
 * pod's time offset, and stopAd marks an unplayed ad as skipped; every state change goes through
 * updateState. Player.Listener callbacks feed syncPlayingAd, which turns the player's current ad
 * slot into onPlay and onEnded calls and runs a progress timer. adPositions links each AdMediaInfo
 * to its slot.
 */
package kr.co.fensatra.ad.playersdk.exoplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.ui.AdViewProvider
import com.google.android.exoplayer2.upstream.DataSpec
import kr.co.fensatra.ad.playersdk.addata.AdErrorEvent
import kr.co.fensatra.ad.playersdk.addata.AdEvent
import kr.co.fensatra.ad.playersdk.addata.AdMediaInfo
import kr.co.fensatra.ad.playersdk.addata.AdPodInfo
import kr.co.fensatra.ad.playersdk.addata.AdsManager
import kr.co.fensatra.ad.playersdk.addata.ContentProgressProvider
import kr.co.fensatra.ad.playersdk.addata.VideoAdPlayer
import kr.co.fensatra.ad.playersdk.addata.VideoProgressUpdate
import kr.co.fensatra.ad.playersdk.internal.InternalAdsLoader
import kr.co.fensatra.ad.playersdk.internal.InternalAdsRequest
import kr.co.fensatra.ad.playersdk.internal.InternalDisplayContainer
import kr.co.fensatra.ad.playersdk.internal.InternalSdkSettings
import kr.co.fensatra.ad.playersdk.util.AdAgentLog
import java.io.IOException

/**
 * Plays the ad SDK's ads inside an ExoPlayer: the SDK loads the playlist (the ad tag of the
 * media item's AdsConfiguration) and decides when each ad plays; this loader is the SDK's video ad
 * player and puts each ad it is asked to load into the player's AdPlaybackState at the ad break's
 * time, then reports the player's progress back to the SDK.
 */
class ExoPlayerAdsLoader private constructor(
    private val context: Context,
    private val adEventListener: AdEvent.AdEventListener?,
) : AdsLoader, VideoAdPlayer, ContentProgressProvider, Player.Listener {

    /**
     * The event listener is optional; when set, it is added to every AdsManager the SDK loads.
     */
    class Builder(private val context: Context) {
        private var adEventListener: AdEvent.AdEventListener? = null

        fun setAdEventListener(listener: AdEvent.AdEventListener?) = apply { adEventListener = listener }

        fun build() = ExoPlayerAdsLoader(context, adEventListener)
    }

    /**
     * Set through setPlayer. While it is null, the progress getters return VIDEO_TIME_NOT_READY
     * and the play calls do nothing.
     */
    private var player: Player? = null
    private var sdkLoader: InternalAdsLoader? = null
    private var adsManager: AdsManager? = null
    /**
     * The listener of the current start; stop sets it to null, after which updateState still
     * stores the state but reports it to no one.
     */
    private var eventListener: AdsLoader.EventListener? = null
    /**
     * NONE means that neither cue points nor an error has come yet. The error listener checks it
     * so that the empty state is published at most once.
     */
    private var adPlaybackState = AdPlaybackState.NONE
    private val callbacks = ArrayList<VideoAdPlayer.VideoAdPlayerCallback>()
    private var playChangeListener: VideoAdPlayer.PlayChageListener? = null

    /** Where each loaded ad sits in the AdPlaybackState: ad group and index in the group. */
    private val adPositions = HashMap<AdMediaInfo, Pair<Int, Int>>()
    /**
     * The ad the player is in, as last seen by syncPlayingAd; null during content.
     */
    private var playingAd: AdMediaInfo? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Re-posts itself every AD_PROGRESS_UPDATE_INTERVAL_MS while an ad plays. It ends by itself
     * once playingAd is null and is also removed when an ad ends.
     */
    private val progressUpdate = object : Runnable {
        override fun run() {
            val ad = playingAd ?: return
            val progress = adProgress
            callbacks.forEach { it.onAdProgress(ad, progress) }
            handler.postDelayed(this, InternalAdsLoader.AD_PROGRESS_UPDATE_INTERVAL_MS.toLong())
        }
    }

    /**
     * Moves this listener from the old player to the new one, so events come from only one player.
     */
    override fun setPlayer(player: Player?) {
        this.player?.removeListener(this)
        this.player = player
        player?.addListener(this)
    }

    /**
     * Removes every pending post on the handler, detaches from the player and then tears down the
     * SDK side.
     */
    override fun release() {
        handler.removeCallbacksAndMessages(null)
        player?.removeListener(this)
        player = null
        releaseAds()
    }

    /** Ends the ad manager and loader of the last start, with their ad state and callbacks. */
    private fun releaseAds() {
        // The callbacks are cleared too, so the old loader's VideoAdPlayerCallbacks get no more
        // events.
        adsManager?.destroy()
        adsManager = null
        sdkLoader?.release()
        sdkLoader = null
        playingAd = null
        adPositions.clear()
        callbacks.clear()
    }

    override fun setSupportedContentTypes(vararg contentTypes: Int) {}

    override fun start(
        adsMediaSource: AdsMediaSource,
        adTagDataSpec: DataSpec,
        adsId: Any,
        adViewProvider: AdViewProvider,
        eventListener: AdsLoader.EventListener,
    ) {
        // Replaced on every start, so updateState reports to the current source.
        this.eventListener = eventListener
        // The player learns the ad groups once, when the playlist gives the breaks' cue points
        // (or when it fails, with none): AdsMediaSource keeps the count of ad groups it first got.
        adPlaybackState = AdPlaybackState.NONE
        // Clears the old loader, manager and ad slots before the new request, so slots from an old
        // playlist can't match the new state.
        releaseAds()
        val loader = InternalAdsLoader(context, InternalSdkSettings(),
            InternalDisplayContainer(checkNotNull(adViewProvider.adViewGroup) { "The ads need a view group." }, this))
        sdkLoader = loader
        loader.addAdErrorListener(AdErrorEvent.AdErrorListener { event ->
            AdAgentLog.e("ad error: ${event.error}")
            // A load error that comes before any cue points publishes a state with no ad groups;
            // an error after the cue points leaves the state as it is.
            if (adPlaybackState == AdPlaybackState.NONE) updateState(AdPlaybackState(adsId))
        })
        loader.addAdsLoadedListener(object : kr.co.fensatra.ad.playersdk.addata.AdsLoader.AdsLoadedListener {
            override fun onAdsManagerLoaded(adsManagerLoadedEvent: kr.co.fensatra.ad.playersdk.addata.AdsManagerLoadedEvent) {
                val manager = adsManagerLoadedEvent.adsManager
                adsManager = manager
                adEventListener?.let { manager.addAdEventListener(it) }
                // Cue points in seconds become group times in microseconds, and a negative one
                // becomes C.TIME_END_OF_SOURCE. For example, [0, 30.5, -1] gives groups at 0,
                // 30,500,000 µs and the end of the source.
                updateState(AdPlaybackState(adsId, *manager.getAdCuePoints().map { if (it < 0) C.TIME_END_OF_SOURCE else (it * C.MICROS_PER_SECOND).toLong() }.toLongArray()))
                // init runs after the groups are published, so loadAd can find each cue-point
                // group by its time.
                manager.init()
            }
        })
        loader.requestAds(InternalAdsRequest().apply {
            // The media item's ad tag URI becomes the request's ad tag, and this loader supplies
            // the content progress the SDK uses for mid-roll timing.
            adTagUrl = adTagDataSpec.uri.toString()
            contentProgressProvider = this@ExoPlayerAdsLoader
        })
    }

    /**
     * Stops the progress reports and the reporting to ExoPlayer but keeps the SDK loader and the
     * state; release tears those down.
     */
    override fun stop(adsMediaSource: AdsMediaSource, eventListener: AdsLoader.EventListener) {
        handler.removeCallbacks(progressUpdate)
        this.eventListener = null
    }

    /** The ad's media is ready in the player: the SDK hears that it loaded and may play it. */
    override fun handlePrepareComplete(adsMediaSource: AdsMediaSource, adGroupIndex: Int, adIndexInAdGroup: Int) {
        // Reverse lookup in adPositions by (group, index); a slot that no SDK ad holds triggers no
        // callback.
        adPositions.entries.firstOrNull { it.value == adGroupIndex to adIndexInAdGroup }?.key?.let { ad ->
            callbacks.forEach { it.onLoaded(ad) }
        }
    }

    override fun handlePrepareError(adsMediaSource: AdsMediaSource, adGroupIndex: Int, adIndexInAdGroup: Int, exception: IOException) {
        // Marks the slot as failed, so the player passes over it, and then tells the SDK that the
        // ad errored.
        updateState(adPlaybackState.withAdLoadError(adGroupIndex, adIndexInAdGroup))
        adPositions.entries.firstOrNull { it.value == adGroupIndex to adIndexInAdGroup }?.key?.let { ad ->
            callbacks.forEach { it.onError(ad) }
        }
    }

    // ---- VideoAdPlayer: the SDK's requests

    override fun loadAd(adMediaInfo: AdMediaInfo, adPodInfo: AdPodInfo) {
        // timeOffset is in seconds of content, and a negative value means post-roll; for example,
        // 12.5 gives 12,500,000 µs.
        val timeUs = if (adPodInfo.timeOffset < 0) C.TIME_END_OF_SOURCE else (adPodInfo.timeOffset * C.MICROS_PER_SECOND).toLong()
        var state = adPlaybackState
        // Reuses the group already at this time, such as one made from a cue point.
        var group = (0 until state.adGroupCount).firstOrNull { state.getAdGroup(it).timeUs == timeUs }
        if (group == null) {
            // A post-roll goes last. Any other new group goes before the first later group or the
            // post-roll, which keeps the groups sorted: with groups at 0 and at the end of the
            // source, an ad at 60 s gets index 1.
            group = if (timeUs == C.TIME_END_OF_SOURCE) state.adGroupCount
                else (0 until state.adGroupCount).firstOrNull { state.getAdGroup(it).timeUs > timeUs || state.getAdGroup(it).timeUs == C.TIME_END_OF_SOURCE }
                ?: state.adGroupCount
            state = state.withNewAdGroup(group, timeUs)
        }
        // adPosition is 1-based. The count is the largest of the existing count, the pod's total
        // and the ad's index plus 1, so the group never shrinks; for example, ad 2 of 3 in an
        // empty group gives count 3 and slot 1.
        val index = adPodInfo.adPosition - 1
        val count = maxOf(state.getAdGroup(group).count, adPodInfo.totalAds, index + 1)
        state = state.withAdCount(group, count)
            .withAvailableAdUri(group, index, android.net.Uri.parse(adMediaInfo.url))
        // Remembers the slot so that player callbacks map back to this AdMediaInfo.
        adPositions[adMediaInfo] = group to index
        updateState(state)
    }

    /**
     * onResume fires only if this ad was already the playing one. A first play is reported by
     * syncPlayingAd when the player enters the ad.
     */
    override fun playAd(adMediaInfo: AdMediaInfo) {
        val wasPaused = playingAd == adMediaInfo
        player?.playWhenReady = true
        if (wasPaused) callbacks.forEach { it.onResume(adMediaInfo) }
    }

    /**
     * A pause for any ad other than the playing one is ignored.
     */
    override fun pauseAd(adMediaInfo: AdMediaInfo) {
        if (playingAd == adMediaInfo) {
            player?.playWhenReady = false
            callbacks.forEach { it.onPause(adMediaInfo) }
        }
    }

    override fun stopAd(adMediaInfo: AdMediaInfo) {
        // An ad missing from adPositions (never loaded or already stopped) is ignored. Only a slot
        // still AVAILABLE is marked skipped, and a played or failed slot keeps its state.
        val (group, index) = adPositions.remove(adMediaInfo) ?: return
        val adGroup = adPlaybackState.getAdGroup(group)
        if (index < adGroup.count && adGroup.states[index] == AdPlaybackState.AD_STATE_AVAILABLE) {
            updateState(adPlaybackState.withSkippedAd(group, index))
        }
        // A stopped ad (skipped, or stopped by the SDK at its end) has ended for the SDK.
        if (playingAd == adMediaInfo) {
            // Cleared before the onEnded calls, so a later syncPlayingAd doesn't report this ad's
            // end a second time.
            playingAd = null
            handler.removeCallbacks(progressUpdate)
            callbacks.forEach { it.onEnded(adMediaInfo) }
        }
    }

    override fun addCallback(callback: VideoAdPlayer.VideoAdPlayerCallback) {
        callbacks.add(callback)
    }

    override fun removeCallback(callback: VideoAdPlayer.VideoAdPlayerCallback) {
        callbacks.remove(callback)
    }

    override fun setPlayChangeListener(listener: VideoAdPlayer.PlayChageListener) {
        playChangeListener = listener
    }

    /**
     * Gives the ad's position and duration in ms while the player is in an ad. Otherwise, or
     * before the duration is known, it gives VIDEO_TIME_NOT_READY.
     */
    override val adProgress: VideoProgressUpdate
        get() {
            val p = player ?: return VideoProgressUpdate.VIDEO_TIME_NOT_READY
            if (!p.isPlayingAd || p.duration == C.TIME_UNSET) return VideoProgressUpdate.VIDEO_TIME_NOT_READY
            return VideoProgressUpdate(p.currentPosition, p.duration)
        }

    /**
     * Scales the player's 0.0 to 1.0 volume to 0 to 100, and gives 0 with no player; for example,
     * 0.75 gives 75.
     */
    override val volume: Int
        get() = ((player?.volume ?: 0f) * 100).toInt()

    // ---- ContentProgressProvider: how far the content has played

    override val contentProgress: VideoProgressUpdate
        get() {
            // Works like adProgress for the content's position and duration, and is not ready
            // while an ad plays.
            val p = player ?: return VideoProgressUpdate.VIDEO_TIME_NOT_READY
            if (p.isPlayingAd || p.duration == C.TIME_UNSET) return VideoProgressUpdate.VIDEO_TIME_NOT_READY
            return VideoProgressUpdate(p.contentPosition, p.contentDuration)
        }

    // ---- Player.Listener: what the player actually plays

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // The SDK hears every change of the playing state, for ads and content alike.
        playChangeListener?.onPlayChanged(isPlaying)
        syncPlayingAd()
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        // The player moves into and out of an ad through a discontinuity, so the playing ad is
        // checked again.
        syncPlayingAd()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Buffering is reported only while an ad is playing, and STATE_ENDED is passed on as the
        // content's completion.
        if (playbackState == Player.STATE_BUFFERING) playingAd?.let { ad -> callbacks.forEach { it.onBuffering(ad) } }
        if (playbackState == Player.STATE_ENDED) callbacks.forEach { it.onContentComplete() }
        syncPlayingAd()
    }

    /** Tells the SDK when an ad starts and ends in the player. */
    private fun syncPlayingAd() {
        val p = player ?: return
        // Maps the player's current ad slot back to its AdMediaInfo; a slot that no SDK ad holds
        // counts as no ad.
        val current = if (p.isPlayingAd) {
            adPositions.entries.firstOrNull { it.value == p.currentAdGroupIndex to p.currentAdIndexInAdGroup }?.key
        } else null
        val previous = playingAd
        // Several listeners call this. When nothing changed it reports nothing, so each start and
        // end is sent once.
        if (previous == current) return
        if (previous != null) {
            // Leaving an ad marks its slot played and ends the ad for the SDK, and entering one
            // starts the progress timer. Going straight from one ad to the next does both, in that
            // order.
            adPositions[previous]?.let { (group, index) -> updateState(adPlaybackState.withPlayedAd(group, index)) }
            callbacks.forEach { it.onEnded(previous) }
            handler.removeCallbacks(progressUpdate)
        }
        playingAd = current
        if (current != null) {
            callbacks.forEach { it.onPlay(current) }
            handler.post(progressUpdate)
        }
    }

    private fun updateState(state: AdPlaybackState) {
        // Every state change passes through here, so the player always receives the latest state;
        // after stop the state is only stored.
        adPlaybackState = state
        eventListener?.onAdPlaybackState(state)
    }
}
