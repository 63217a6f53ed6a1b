/*
 * Turns an ad tag URL into played video ads: it fetches a playlist of ad breaks, keeps the linear
 * pre-roll and mid-roll breaks, requests each break's VAST ads and hands their media to the
 * display container's player. Player callbacks drive the chain: onLoaded plays or parks an ad,
 * onPlay loads the next queued ad or requests the pod's next entry, and onEnded plays the parked
 * ad or returns to content. Mid-rolls are found by polling content progress every second on a
 * handler, preloading a break 4 seconds early and tracking each break time through requested,
 * parsed, played and error sets. requestAds must be called first, since it resets all per-request
 * state before fetching. The activity lifecycle callbacks pause and resume the current ad.
 */
package kr.co.fensatra.ad.playersdk.internal

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ToggleButton

import com.google.common.collect.BiMap
import com.google.common.collect.HashBiMap

import com.google.android.exoplayer2.util.Util

import java.io.IOException
import java.net.SocketTimeoutException

import kr.co.fensatra.ad.playersdk.AdAlarmView
import kr.co.fensatra.ad.playersdk.AdControlView
import kr.co.fensatra.ad.playersdk.AdViewCustomSettings
import kr.co.fensatra.ad.playersdk.addata.Ad
import kr.co.fensatra.ad.playersdk.addata.AdError
import kr.co.fensatra.ad.playersdk.addata.AdErrorEvent
import kr.co.fensatra.ad.playersdk.addata.AdEvent
import kr.co.fensatra.ad.playersdk.addata.AdMediaInfo
import kr.co.fensatra.ad.playersdk.addata.AdPodInfo
import kr.co.fensatra.ad.playersdk.addata.AdsLoader
import kr.co.fensatra.ad.playersdk.addata.AdsManager
import kr.co.fensatra.ad.playersdk.addata.AdsManagerLoadedEvent
import kr.co.fensatra.ad.playersdk.addata.AdsRequest
import kr.co.fensatra.ad.playersdk.addata.AdsSdkSettings
import kr.co.fensatra.ad.playersdk.addata.ContentProgressProvider
import kr.co.fensatra.ad.playersdk.addata.VideoAdPlayer
import kr.co.fensatra.ad.playersdk.addata.VideoProgressUpdate
import kr.co.fensatra.ad.playersdk.api.ApiConst
import kr.co.fensatra.ad.playersdk.api.ApiListener
import kr.co.fensatra.ad.playersdk.api.ApiManager
import kr.co.fensatra.ad.playersdk.api.data.AdUrlReplaceTag
import kr.co.fensatra.ad.playersdk.api.data.Linear
import kr.co.fensatra.ad.playersdk.api.data.MediaFile
import kr.co.fensatra.ad.playersdk.api.data.ParsedAdBreak
import kr.co.fensatra.ad.playersdk.api.data.PlaylistResponse
import kr.co.fensatra.ad.playersdk.api.data.RequestResponse
import kr.co.fensatra.ad.playersdk.api.data.VastAd
import kr.co.fensatra.ad.playersdk.util.AdAgentLog
import kr.co.fensatra.ad.playersdk.util.AdAgentUtil

import com.tickaroo.tikxml.XmlDataException

/**
 * Registers itself for activity lifecycle callbacks when constructed and unregisters in release.
 * The container may be null, so almost every player call goes through safe calls; the pause path
 * in onPlay is the one place that asserts it is present.
 */
internal class InternalAdsLoader(val context: Context, override val settings: AdsSdkSettings?, private val adDisplayContainer: InternalDisplayContainer?): AdsLoader, Application.ActivityLifecycleCallbacks {

    private var adControlView: AdControlView? = null
    private var adAlarmView: AdAlarmView? = null
    private var adsManager: InternalAdsManager? = null
    private var adsManagerLoadedEvent: AdsManagerLoadedEvent? = null
    private var contentProgressProvider: ContentProgressProvider? = null
    /**
     * Media the player last reported as loaded; playAd refuses any other media.
     */
    private var loadedMediaInfo: AdMediaInfo? = null
    /**
     * Media to start as soon as the player reports it loaded; onLoaded clears it after every load,
     * whether or not it matched.
     */
    private var toPlayAdMediaInfo: AdMediaInfo? = null
    /**
     * Loaded media waiting for the current ad to end; onEnded plays it and onPlay clears it.
     */
    var nextAdMediaInfo: AdMediaInfo? = null
    /**
     * Error URL of the ad most recently passed to getAdInfo, so reports go to the last parsed ad,
     * not necessarily the playing one.
     */
    var errorUrl: String? = null
    /**
     * Set in onPlay and cleared in onEnded; progress events for any other media are ignored.
     */
    private var currentAdMediaInfo: AdMediaInfo? = null
    /**
     * First ad of a parsed mid-roll pod, held until playback reaches its break time.
     */
    private var currentMidrollAdInfo: AdMediaInfo? = null
    /**
     * Position within the current pod's break list of the last request; requestNextAdInAdPod asks
     * for the entry one past it.
     */
    private var adIndex = 0
    /**
     * True from an index-0 mid-roll request until its response is handled, so polling does not
     * start a second request meanwhile.
     */
    var isMidrollLoading = false
    private var updateContentProgressHandler: Handler? = null
    /**
     * One polling tick. If a stop was requested after this run was posted, it consumes the flag
     * and ends the loop without rescheduling; otherwise updateContentProgress checks mid-rolls and
     * posts the next tick.
     */
    private var updateContentProgressRunnable: Runnable? = Runnable {
        if (isStopUpdateContentProgress) {
            isStopUpdateContentProgress = false
            return@Runnable
        }
        updateContentProgress()
    }
    var currentAdTagUrl: String? = null
    /**
     * Label such as "(2/3)" set by loadAd and moved into playAdCountInfo by playAd, so each label
     * is shown for one ad only.
     */
    private var loadedAdCountInfo = ""
    private var playAdCountInfo = ""
    /**
     * Second and later ads of one VAST response wait here; each onPlay loads at most one entry, so
     * the next ad loads while the previous one plays.
     */
    var toLoadAds: ArrayList<AdLoadParams> = arrayListOf()
    /**
     * Time offset string of the break being requested: the pre-roll constant or a mid-roll
     * "hh:mm:ss" value.
     */
    var currentPod: String? = null
    private var currentMidrolls: MutableList<ParsedAdBreak>? = null
    /**
     * Playback position in seconds, written into skip tracking URLs; 4500 ms becomes 4.5.
     */
    private var skipAdProgress = 0.0f
    private var adErrorListenerList: MutableList<AdErrorEvent.AdErrorListener> = mutableListOf()
    private var adsLoadedListenerList: MutableList<AdsLoader.AdsLoadedListener> = mutableListOf()
    private var isActivityPaused = false
    private var isAdPlaying = false
    /**
     * Snapshot of isAdPlaying taken when an activity pauses; it decides whether resume restarts
     * the ad.
     */
    private var isAdPlayingSaved = false
    /**
     * Only release resets this, so once one ad has had its duration compared, later ads skip the
     * check until release.
     */
    var isAdDurationChecked = false

    /**
     * Every pre-roll entry of the playlist in playlist order; adIndex points into this list while
     * the pre-roll pod plays.
     */
    val prerollList: MutableList<ParsedAdBreak> = mutableListOf()
    /**
     * Mid-roll entries grouped by break time in milliseconds; "00:05:00" lands under 300000.
     */
    val midrollMap = mutableMapOf<Long, MutableList<ParsedAdBreak>>()
    /**
     * Insertion-ordered set of time offset strings; getAdPodInfo uses a string's position in it as
     * the pod index.
     */
    val podSet = mutableSetOf<String>()
    /**
     * Break times in insertion order; the next and previous lookups treat this order as ascending,
     * which holds when the playlist lists its breaks in time order.
     */
    val midrollAdBreakTimeSet = mutableSetOf<Long>()
    /**
     * A break time enters this set when its first request goes out, so each break is requested
     * once.
     */
    private val requestedMidrollPodSet = mutableSetOf<Long>()
    /**
     * Break times whose first ad was parsed and loaded, meaning currentMidrollAdInfo can be
     * played.
     */
    private val parsedMidrollPodSet = mutableSetOf<Long>()
    /**
     * Break times whose ad has started; together with the error set they end polling once every
     * break is accounted for.
     */
    private val playedMidrollPodSet = mutableSetOf<Long>()
    /**
     * Break times that failed to load; polling treats them like played breaks and never retries
     * them.
     */
    private val errorMidrollPodSet = mutableSetOf<Long>()

    /**
     * Entries grouped by time offset string; its list sizes feed the totalAds count.
     */
    val podMap: MutableMap<String, MutableList<ParsedAdBreak>> = mutableMapOf()

    /**
     * Links each media info to the VAST ad it came from. Being a Guava BiMap, one VastAd object
     * cannot sit under two media infos; put throws in that case.
     */
    val parsedAdByAdMediaInfo: BiMap<AdMediaInfo?, VastAd?> = HashBiMap.create()
    init {
        // Assumes the application context is an Application; lifecycle events from every activity
        // of the app reach this loader.
        val application = context.applicationContext as Application
        application.registerActivityLifecycleCallbacks(this)

        adDisplayContainer?.player?.addCallback(object : VideoAdPlayer.VideoAdPlayerCallback {

            override fun onAdProgress(adMediaInfo: AdMediaInfo, videoProgressUpdate: VideoProgressUpdate) {
                // Ads end, are skipped or change, and late progress for a previous ad must not
                // drive quartiles, skip or stop for the current one.
                if (currentAdMediaInfo != adMediaInfo) {
                    // 의도치 않는 이벤트 발생시, return
                    return
                }
                val currentTimeMs = videoProgressUpdate.currentTimeMs
                val durationMs = videoProgressUpdate.durationMs
                skipAdProgress = currentTimeMs.toFloat() / 1000
                // Runs once, on the first update with a known duration. Both sides are truncated
                // to whole seconds: data "00:00:15.000" gives 15, player 15230 ms gives 15, a
                // match; player 14900 ms gives 14, so an unexpected-duration error is raised and
                // the break discarded. When the VAST has no duration the data side is null and
                // never equals the player value.
                if(durationMs > 0L && !isAdDurationChecked) {
                    AdAgentLog.v("Duration Check")
                    val ad = parsedAdByAdMediaInfo[adMediaInfo]
                    val durationFromData = ad?.inLine?.creatives?.creativeList?.get(0)?.linear?.duration?.let { AdAgentUtil.getMsLongFromTimeString(it) / 1000 }
                    val durationFromPlayer = durationMs / 1000
                    val errorMessage = "durationFromPlayer: $durationFromPlayer , durationFromData: $durationFromData"
                    AdAgentLog.d(errorMessage)
                    if (durationFromPlayer != durationFromData) {
                        val adError = AdError(AdError.AdErrorType.PLAY, AdError.AdErrorCode.VAST_UNEXPECTED_DURATION_ERROR.code, errorMessage)
                        onAdError(adError)
                        InternalAdsManager.discardAdBreak()
                    }
                    isAdDurationChecked = true
                }

                // Quartile tracking and the skip countdown need both a position and a duration, so
                // the first zero update is skipped.
                if (currentTimeMs > 0 && durationMs > 0) {
                    QuartileReportManager.checkQuartileState(adMediaInfo, videoProgressUpdate, parsedAdByAdMediaInfo[adMediaInfo])
                    updateSkipButton(currentTimeMs)
                }

                // Stops the ad when under 200 ms remain instead of waiting for the player's own
                // end; with duration 15000 a position of 14850 leaves 150 and triggers stopAd.
                if(durationMs - currentTimeMs < AD_PROGRESS_UPDATE_INTERVAL_MS && durationMs > 0) {
                    stopAd(adMediaInfo)
                }
            }

            override fun onBuffering(adMediaInfo: AdMediaInfo) {
                AdAgentLog.i("")
            }

            // End of the content tears down the whole loader, including listeners and lifecycle
            // registration.
            override fun onContentComplete() {
                AdAgentLog.i("")
                release()
            }

            // The control view belongs to one ad, so it goes first. With nothing parked the break
            // is over: the manager discards it, then mid-roll polling resumes if any breaks exist,
            // otherwise the countdown view is removed.
            override fun onEnded(adMediaInfo: AdMediaInfo) {
                AdAgentLog.i("")
                removeAdControlView()

                currentAdMediaInfo = null
                if (nextAdMediaInfo == null) {
                    adsManagerLoadedEvent?.adsManager?.discardAdBreak()
                    if (midrollAdBreakTimeSet.isNotEmpty()) {
                        startCheckMidroll()
                    } else {
                        removeAdAlarmView()
                    }
                } else {
                    playAd(nextAdMediaInfo!!)
                }
            }

            // Sends the ad's VAST error URL as it is, without the error code substitution that
            // sendErrorReport applies.
            override fun onError(adMediaInfo: AdMediaInfo) {
                AdAgentLog.e("")
                parsedAdByAdMediaInfo[adMediaInfo]?.let {
                    it.inLine?.error?.let { url ->
                        ApiManager.instance.sendReport(url)
                    }
                }
            }

            // Only the media marked for auto-play starts here; any other loaded ad is parked until
            // the current one ends.
            override fun onLoaded(adMediaInfo: AdMediaInfo) {
                AdAgentLog.i("")
                loadedMediaInfo = adMediaInfo
                if (adMediaInfo == toPlayAdMediaInfo) {
                    playAd(adMediaInfo)
                } else { //광고 2개 이상 수신시 2번째 이후 광고는 다음 광고로 설정 (즉시 play시키지 않음)
                    nextAdMediaInfo = adMediaInfo
                }
                toPlayAdMediaInfo = null
            }

            override fun onPause(adMediaInfo: AdMediaInfo) {
                AdAgentLog.d("")
            }

            // Builds the control view for the ad and then triggers exactly one further load, a
            // queued ad from the same response first and otherwise the pod's next break entry. If
            // an activity is paused the ad is paused right after starting.
            override fun onPlay(adMediaInfo: AdMediaInfo) {
                AdAgentLog.d("")
                nextAdMediaInfo = null
                currentAdMediaInfo = adMediaInfo
                checkAdControl(adMediaInfo)
                if (toLoadAds.isNotEmpty()) {
                    val adLoadParams = toLoadAds[0]
                    loadAd(adLoadParams.index, adLoadParams.ad, adLoadParams.adMediaInfo, adLoadParams.totalAds)
                    toLoadAds.removeAt(0)
                } else {
                    requestNextAdInAdPod()
                }

                if (isActivityPaused) { // activity 가 pause 상태이면 광고도 pause
                    adsManager?.pause()
                    adDisplayContainer!!.player!!.pauseAd(adMediaInfo)
                }
            }

            override fun onResume(adMediaInfo: AdMediaInfo) {
                AdAgentLog.d("")
            }

            override fun onVolumeChanged(adMediaInfo: AdMediaInfo, i: Int) {

            }
        })

        // Keeps the control view's toggle in step with the player's actual state.
        adDisplayContainer?.player?.setPlayChangeListener(object : VideoAdPlayer.PlayChageListener {
            override fun onPlayChanged(isPlaying: Boolean) {
                AdAgentLog.i("isPlaying: $isPlaying")
                adControlView?.setPlayPauseState(isPlaying)
            }
        })
    }

    override fun addAdErrorListener(adErrorListener: AdErrorEvent.AdErrorListener) {
        AdAgentLog.v("")
        adErrorListenerList.add(adErrorListener)
    }

    override fun addAdsLoadedListener(adsLoadedListener: AdsLoader.AdsLoadedListener) {
        AdAgentLog.v("")
        adsLoadedListenerList.add(adsLoadedListener)
    }

    /**
     * Destroys the manager, removes the control view and stops polling. Listener lists are
     * emptied, so nothing is notified after this.
     */
    override fun release() {
        AdAgentLog.v("")
        adsManagerLoadedEvent?.adsManager?.destroy()
        removeAdControlView()
        stopUpdateContentProgress()
        adErrorListenerList.clear()
        adsLoadedListenerList.clear()
        isAdDurationChecked = false
        (context.applicationContext as Application).unregisterActivityLifecycleCallbacks(this)
    }

    override fun removeAdErrorListener(adErrorListener: AdErrorEvent.AdErrorListener) {
        AdAgentLog.v("")
        adErrorListenerList.remove(adErrorListener)
    }

    override fun removeAdsLoadedListener(adsLoadedListener: AdsLoader.AdsLoadedListener) {
        AdAgentLog.v("")
        adsLoadedListenerList.remove(adsLoadedListener)
    }

    /**
     * The progress provider is stored before fetching because mid-roll polling reads it as soon as
     * the playlist arrives.
     */
    override fun requestAds(adsRequest: AdsRequest) {
        AdAgentLog.d("adTagUrl : ${adsRequest.adTagUrl}")
        contentProgressProvider = adsRequest.contentProgressProvider
        getPlayList(adsRequest)
    }

    /**
     * Builds the break tables from the playlist and decides how playback starts: pre-roll first,
     * otherwise mid-roll polling, otherwise an ad break fetch error.
     */
    private val playListApiListener = object : BaseApiListener() {
        override fun onSuccess(result: Any?) {
            AdAgentLog.d(result?.toString())
            val response = result as PlaylistResponse
            val parsedAdBreakList: MutableList<ParsedAdBreak> = mutableListOf()
            response.adBreakList?.let {
                for (vmapAdBreak in it) {
                    // Post-rolls and non-linear breaks are dropped, as is any break whose ad
                    // source has no tag URI content.
                    if (vmapAdBreak.timeOffset == TIME_OFFSET_POSTROLL) // 파싱 없이 버림.
                        continue
                    if (vmapAdBreak.breakType != ApiConst.BREAK_TYPE_LINEAR) // 파싱 없이 버림.
                        continue

                    vmapAdBreak.adSource.adTagUri?.content?.let { _ ->
                        parsedAdBreakList.add(ParsedAdBreak(vmapAdBreak))
                    }
                }
            }

            // "start" goes into the pre-roll list and offsets matching the mid-roll pattern into
            // the millisecond map; any other offset is kept only in podSet and podMap, where it
            // still counts toward pod indexes and totals.
            for (parsedAdBreak in parsedAdBreakList) {
                val timeOffset = parsedAdBreak.timeOffset ?: continue
                if (timeOffset == TIME_OFFSET_POSTROLL) // 파싱 없이 버림.
                    continue
                podSet.add(timeOffset)
                if (!podMap.containsKey(timeOffset)) {
                    podMap[timeOffset] = mutableListOf(parsedAdBreak)
                } else {
                    podMap[timeOffset]?.add(parsedAdBreak)
                }
                if (timeOffset == TIME_OFFSET_PREROLL) {
                    prerollList.add(parsedAdBreak)
                } else if (isMidroll(timeOffset)) {
                    val timeOffsetMs = AdAgentUtil.getMsLongFromTimeString(timeOffset)
                    if (!midrollMap.containsKey(timeOffsetMs)) {
                        midrollMap[timeOffsetMs] = mutableListOf()
                    }
                    midrollMap[timeOffsetMs]?.add(parsedAdBreak)
                    midrollAdBreakTimeSet.add(timeOffsetMs)
                }
            }

            AdAgentLog.v("podSet : $podSet")
            AdAgentLog.v("podMap : $podMap")
            AdAgentLog.v("prerollList : $prerollList")
            AdAgentLog.v("midrollMap : $midrollMap")
            AdAgentLog.v("midrollAdBreakTimeSet : $midrollAdBreakTimeSet")

            // Must run before any ad loads, since loadAd reaches the manager through the event
            // built here.
            loadManager()

            if (prerollList.isEmpty()) {
                if (midrollAdBreakTimeSet.isNotEmpty()) {
                    startCheckMidroll()
                } else {
                    sendAdBreakFetchError()
                }
            } else {
                requestPreroll()
            }
        }
    }

    /**
     * Uses the InternalAdsManager object itself rather than a new instance and gives it the same
     * podSet the loader keeps filling. Loaded listeners are notified synchronously and an event
     * listener is added to the manager on every call.
     */
    fun loadManager() {
        adsManager = InternalAdsManager
        AdAgentLog.d("podSet : $podSet")
        adsManager?.podList = podSet
        adsManagerLoadedEvent = object : AdsManagerLoadedEvent {
            override fun getAdsManager(): AdsManager {
                return this@InternalAdsLoader.adsManager!!
            }

            override fun getUserRequestContext(): Any? {
                return this@InternalAdsLoader.userRequestContext
            }

        }

        for (adsLoadedListener in adsLoadedListenerList) {
            adsLoadedListener.onAdsManagerLoaded(adsManagerLoadedEvent!!)
        }

        adsManager?.addAdEventListener {
            AdAgentLog.d("AdEventType: ${it?.type}")
            when (it?.type) {
                // STARTED and RESUMED count as playing and PAUSED and AD_BREAK_ENDED as not;
                // isAdPlaying is what the activity pause handler saves.
                AdEvent.AdEventType.STARTED, AdEvent.AdEventType.RESUMED -> {
                    isAdPlaying = true
                    adControlView?.setPlayPauseState(true)
                }
                AdEvent.AdEventType.PAUSED, AdEvent.AdEventType.AD_BREAK_ENDED -> {
                    isAdPlaying = false
                    adControlView?.setPlayPauseState(false)
                }
                else -> {}
            }

            // A pause from the manager must also pause the player, or the video keeps running
            // under a paused control view.
            if (it?.type == AdEvent.AdEventType.PAUSED && currentAdMediaInfo != null) {
                adDisplayContainer?.player?.pauseAd(currentAdMediaInfo!!)
            }
        }
    }

    /**
     * Reports the current pod's break time in seconds, or the pre-roll time when no pod is set;
     * onAdError calls this after every error.
     */
    private fun sendAdBreakFetchError() {
        val adBreakTime = AdAgentUtil.getSecDoubleFromTimeString(currentPod ?: TIME_OFFSET_PREROLL).toString()
        AdAgentLog.d("AD_BREAK_FETCH_ERROR $adBreakTime")
        val adData = mapOf("adBreakTime" to adBreakTime.toString())
        adsManager?.sendAdEvent(AdEvent.AdEventType.AD_BREAK_FETCH_ERROR, adData)
    }

    /**
     * State is reset before the URL check, so a request without a tag URL still clears the
     * previous playlist and then does nothing.
     */
    private fun getPlayList(adsRequest: AdsRequest) {
        AdAgentLog.v("")
        init()
        userRequestContext = adsRequest.userRequestContext
        val url = adsRequest.adTagUrl ?: return
        currentAdTagUrl = url
        ApiManager.instance.getPlaylist(url, playListApiListener)
    }

    /**
     * Polling step. It stops once played plus errored breaks equal all breaks, waits while a load
     * is pending, handles a break already reached, and otherwise preloads ahead: with the next
     * break at 300000 and position 296500, 296500 + 4000 >= 300000 so that break is requested.
     */
    private fun checkMidroll(currentTimeMs: Long) {
        AdAgentLog.d("currentTimeMs : $currentTimeMs\nisMidrollLoading : $isMidrollLoading\n")
        if ((playedMidrollPodSet + errorMidrollPodSet).size == midrollAdBreakTimeSet.size) {
            stopUpdateContentProgress()
            AdAgentLog.d("")
            return
        }
        if (toPlayAdMediaInfo != null || isMidrollLoading) {
           AdAgentLog.d("")
            return
        }

        if (checkMidrollPrevAdbreak(currentTimeMs)) {
            AdAgentLog.d("")
            return
        }

        val nextAdBreakTime = getMidrollNextAdBreakTime(currentTimeMs)
        // The no-break sentinel: playback is past every mid-roll.
        if (nextAdBreakTime == -9223372036854775807L) return

        if (currentTimeMs + THRESHOLD_AD_PRELOAD_MS >= nextAdBreakTime && !requestedMidrollPodSet.contains(nextAdBreakTime)) {
            requestedMidrollPodSet.add(nextAdBreakTime)
            val midrollParsedAdBreak = midrollMap[nextAdBreakTime]
            requestMidroll(midrollParsedAdBreak!!)
        }
        // The countdown only runs once the pod's first ad is parsed and the player has loaded
        // media.
        if (parsedAdByAdMediaInfo.containsKey(currentMidrollAdInfo) && loadedMediaInfo != null) {
            updateAdAlarm(currentTimeMs, nextAdBreakTime)
        }
    }

    /**
     * Finds the latest break at or before the position that has neither played nor failed. Parsed:
     * its held ad plays now. Requested but not parsed: it just waits. Never requested, for example
     * after a seek past it: it is requested with auto-play. Returns true whenever such a break
     * exists, so the caller skips lookahead.
     */
    private fun checkMidrollPrevAdbreak(currentTimeMs: Long): Boolean {
        val prevAdBreakTime = getMidrollPrevAdBreakTime(currentTimeMs)
        AdAgentLog.v("requestedMidrollPodSet : $requestedMidrollPodSet")
        AdAgentLog.v("parsedMidrollPodSet : $parsedMidrollPodSet")
        AdAgentLog.v("playedMidrollPodSet : $playedMidrollPodSet")
        AdAgentLog.v("errorMidrollPodSet : $errorMidrollPodSet")
        if (prevAdBreakTime != -9223372036854775807L && !playedMidrollPodSet.contains(prevAdBreakTime) && !errorMidrollPodSet.contains(prevAdBreakTime)) {
            if (requestedMidrollPodSet.contains(prevAdBreakTime)) {
                if (parsedMidrollPodSet.contains(prevAdBreakTime)) {
                    playAd(currentMidrollAdInfo!!)
                    currentMidrollAdInfo = null
                    stopUpdateContentProgress()
                    resetAdAlarm()
                }
            } else {
                requestedMidrollPodSet.add(prevAdBreakTime)
                val midrollParsedAdBreak = midrollMap[prevAdBreakTime]
                requestMidroll(midrollParsedAdBreak!!, 0, true)
                stopUpdateContentProgress()
                resetAdAlarm()
            }
            return true
        }
        AdAgentLog.v("Pass prevAdBreakTime : $prevAdBreakTime")
        return false
    }

    /**
     * removeCallbacks before postDelayed keeps at most one tick pending, every 1000 ms.
     */
    private fun updateContentProgress() {
        contentProgressProvider?.contentProgress?.let {
            checkMidroll(it.currentTimeMs)
        }
        // checkMidroll may call stopUpdateContentProgress and this still reposts the tick; the
        // stop flag makes that reposted run end the loop.
        updateContentProgressRunnable?.let {
            updateContentProgressHandler?.removeCallbacks(it)
            updateContentProgressHandler?.postDelayed(it, CONTENT_PROGRESS_UPDATE_INTERVAL_MS.toLong())
        }
    }

    /**
     * Returns quietly when the index is past the pod's list. The list and index are stored so
     * requestNextAdInAdPod can continue; only the first entry marks loading and clears the held
     * ad.
     */
    private fun requestMidroll(midrolls: MutableList<ParsedAdBreak>, requestAdIndex: Int = 0, isAutoPlay: Boolean = false) {
        if (midrolls.size <= requestAdIndex) return
        val parsedAdBreak = midrolls[requestAdIndex]
        val url = parsedAdBreak.adTagUri ?: return
        currentPod = parsedAdBreak.timeOffset
        adIndex = requestAdIndex
        currentMidrolls = midrolls
        if (requestAdIndex == 0) {
            isMidrollLoading = true
            currentMidrollAdInfo = null
        }
        AdAgentLog.i("currentPod : $currentPod\nadIndex : $requestAdIndex\nisAutoPlay : $isAutoPlay\n")
        ApiManager.instance.requestAds(url, object : BaseApiListener() {
            override fun onSuccess(result: Any?) {
                val response = result as RequestResponse

                val adList: List<VastAd>? = response.ad
                // An empty response first falls through to the pod's next entry. Only when none is
                // left and nothing in the pod was parsed is the break marked failed and polling
                // restarted.
                if (adList == null) {
                    AdAgentLog.v("not exist Ad.")
                    currentPod ?: return

                    val currentTimeMs = AdAgentUtil.getMsLongFromTimeString(currentPod!!)
                    if (!requestNextAdInAdPod() && !parsedMidrollPodSet.contains(currentTimeMs)) {
                        val adError = AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.VAST_EMPTY_RESPONSE.code, null)
                        onAdError(adError)
                        resetAdAlarm()
                        // Clearing the flag first keeps the reposted tick from taking an earlier
                        // stop as pending and ending the loop.
                        isStopUpdateContentProgress = false
                        updateContentProgress()
                        errorMidrollPodSet.add(currentTimeMs)
                    }
                } else {
                    var i = 0

                    val adListSize = adList.size
                    val currentPodAdBreakList = currentPod?.let { podMap[it] }
                    val parsedAdBreakListSize = currentPodAdBreakList?.size ?: 0
                    // The larger of the response's ad count and the pod's entry count: 2 entries
                    // and 3 ads give 3, 2 entries and 1 ad give 2.
                    totalAds = if(adListSize <= parsedAdBreakListSize) parsedAdBreakListSize else adListSize
                    // Ads are played in VAST sequence order; i is the ad's position within this
                    // response.
                    for (ad in adList.sortedWith(adListComparator)) {
                        parseMidroll(ad, requestAdIndex, i++, isAutoPlay, totalAds)
                    }
                }
                // Cleared after any handled response, with or without ads, so polling can go on.
                isMidrollLoading = false
            }
        })
    }

    /**
     * Returns true only when a request for the pod's next entry was sent; callers use false to
     * mean the pod is exhausted.
     */
    private fun requestNextAdInAdPod(): Boolean {
        var isNewAd = false
        if (currentPod == TIME_OFFSET_PREROLL) {
            if ((adIndex + 1) < prerollList.size) {
                AdAgentLog.d("found next ad in $currentPod")
                requestPreroll(adIndex + 1)
                isNewAd = true
            } else {
                AdAgentLog.d("no more ad in $currentPod")
            }
        } else if (currentPod != null && currentMidrolls != null) {
            if ((adIndex + 1) < currentMidrolls!!.size) {
                AdAgentLog.d("found next ad in $currentPod")
                requestMidroll(currentMidrolls!!, adIndex + 1)
                isNewAd = true
            } else {
                AdAgentLog.d("no more ad in $currentPod")
            }
        } else {
            AdAgentLog.d("currentPod : $currentPod, currentMidrolls : $currentMidrolls")
        }

        return isNewAd
    }

    /**
     * Requests one pre-roll entry. Returns without a request when the index is past the list or
     * the entry has no tag URI.
     */
    fun requestPreroll(requestAdIndex: Int = 0) {
        AdAgentLog.v("")
        if (prerollList.size <= requestAdIndex) return
        val parsedAdBreak = prerollList[requestAdIndex]
        val url = parsedAdBreak.adTagUri ?: return
        adIndex = requestAdIndex
        currentPod = TIME_OFFSET_PREROLL
        ApiManager.instance.requestAds(url, object : BaseApiListener() {
            override fun onSuccess(result: Any?) {
                val requestResponse = result as RequestResponse
                AdAgentLog.v(requestResponse.toString())
                val requestResponseAdList: List<VastAd>? = requestResponse.ad
                requestResponseAdList?.sortedWith(adListComparator)?.let { list ->
                    var index = requestAdIndex

                    val adListSize = list.size
                    val currentPodAdBreakList = currentPod?.let { podMap[it] }
                    val parsedAdBreakListSize = currentPodAdBreakList?.size ?: 0
                    totalAds = if(adListSize <= parsedAdBreakListSize) parsedAdBreakListSize else adListSize
                    // Positions continue from the requested entry: entry 1 returning 2 ads yields
                    // positions 1 and 2.
                    list.forEachIndexed { i, ad ->
                        val podPosition = index + i
                        var isMediaFileExist = false
                        val mediaFileList = mutableListOf<String?>()
                        // An ad without creatives returns from the whole onSuccess, skipping the
                        // remaining ads and the empty-response check below.
                        ad.inLine?.creatives?.creativeList?.let {
                            for (creative in it) {
                                creative?.linear?.mediaFiles?.mediaFileList?.let {
                                    for (mediaFile in it) {
                                        isMediaFileExist = true
                                        mediaFileList.add(mediaFile.content)
                                    }

                                }
                            }
                        } ?: return

                        if(isMediaFileExist) {
                            val adInfo = getAdInfo(podPosition, ad)
                            if (adInfo == null) {
                                AdAgentLog.v("adInfo is null")
                                onAdError(AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.VAST_LINEAR_ASSET_MISMATCH.code, null))
                                InternalAdsManager.discardAdBreak()
                                if (midrollAdBreakTimeSet.isNotEmpty()) {
                                    startCheckMidroll()
                                }
                                // Returns from onSuccess, so later ads in this response are
                                // neither loaded nor queued.
                                return
                            }
                            val adMediaInfo = AdMediaInfo(mediaFileList[0]!!)
                            parsedAdByAdMediaInfo[adMediaInfo] = ad
                            // Only position 0 of the pre-roll pod starts by itself; later ads are
                            // parked by onLoaded and played from onEnded.
                            if (TIME_OFFSET_PREROLL == currentPod && podPosition == 0) { // 자동 플레이
                                toPlayAdMediaInfo = adMediaInfo
                            }
                            // The first ad of a response loads now and the rest wait for onPlay,
                            // one per ad start.
                            if (i == 0) {
                                loadAd(podPosition, adInfo, adMediaInfo, totalAds)
                            } else {
                                toLoadAds.add(AdLoadParams(podPosition, adInfo, adMediaInfo, totalAds))
                            }
                        } else {
                            AdAgentLog.v("mediaFileList is empty.")
                            onAdError(AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.VAST_LINEAR_ASSET_MISMATCH.code, null))
                            InternalAdsManager.discardAdBreak()
                            if (midrollAdBreakTimeSet.isNotEmpty()) {
                                startCheckMidroll()
                            }
                        }
                    }
                }

                // A null ad list is an empty response: the break is discarded and mid-roll polling
                // starts if there are any breaks.
                if (requestResponseAdList == null) {
                    AdAgentLog.v("not exist Ad.")
                    val adError = AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.VAST_EMPTY_RESPONSE.code, null)
                    onAdError(adError)
                    InternalAdsManager.discardAdBreak()
                    if (midrollAdBreakTimeSet.isNotEmpty()) {
                        startCheckMidroll()
                    }
                }
            }
        })
    }

    /**
     * Shared failure handling for the playlist and ad requests; subclasses override only
     * onSuccess.
     */
    open inner class BaseApiListener: ApiListener {
        open override fun onSuccess(result: Any?) {}

        /**
         * NumberFormatException and XmlDataException map to a malformed response,
         * SocketTimeoutException to a load timeout and anything else to a network error. A
         * pre-roll failure before any ad played starts mid-roll polling, and a failed mid-roll
         * break is marked so polling never retries it.
         */
        override fun onFail(error: Throwable?) {
            var errorCode: AdError.AdErrorCode = AdError.AdErrorCode.ADS_REQUEST_NETWORK_ERROR
            when (error) {
                is NumberFormatException, is XmlDataException -> {errorCode = AdError.AdErrorCode.VAST_MALFORMED_RESPONSE}
                is SocketTimeoutException -> {errorCode = AdError.AdErrorCode.VAST_LOAD_TIMEOUT}
            }

            currentAdTagUrl?.let { sendErrorReport(it, errorCode.code) }

            AdAgentLog.e(error?.localizedMessage)
            AdAgentLog.e(error?.cause?.toString())
            error?.printStackTrace()
            val adError = AdError(AdError.AdErrorType.LOAD, errorCode.code, error?.message)
            onAdError(adError)
            isMidrollLoading = false
            if (currentPod == TIME_OFFSET_PREROLL && currentAdMediaInfo == null && midrollAdBreakTimeSet.isNotEmpty()) {
                startCheckMidroll()
            }
            if (currentPod != null && currentPod != TIME_OFFSET_PREROLL) {
                errorMidrollPodSet.add(AdAgentUtil.getMsLongFromTimeString(currentPod!!))
            }
        }

        /**
         * Same handling as onFail, always with the unknown response code.
         */
        override fun onError(error: String?) {
            val errorCode: AdError.AdErrorCode = AdError.AdErrorCode.UNKNOWN_AD_RESPONSE
            currentAdTagUrl?.let { sendErrorReport(it, errorCode.code) }

            AdAgentLog.e(error)
            val adError = AdError(AdError.AdErrorType.LOAD, errorCode.code, error)
            onAdError(adError)
            isMidrollLoading = false
            if (currentPod == TIME_OFFSET_PREROLL && currentAdMediaInfo == null && midrollAdBreakTimeSet.isNotEmpty()) {
                startCheckMidroll()
            }
            if (currentPod != null && currentPod != TIME_OFFSET_PREROLL) {
                errorMidrollPodSet.add(AdAgentUtil.getMsLongFromTimeString(currentPod!!))
            }
        }

        /**
         * Error report sent to the SDK server with the ad tag and error code as query parameters.
         */
        fun sendErrorReport(tag: String, code: Int) {
            val url = ApiConst.SERVER_ADDRESS_PRD + ApiConst.ERROR_REPORT_PATH + ErrorReportParam.getParam(tag, code)

            AdAgentLog.i("Send ErrorReport")
            ApiManager.instance.sendReport(url)
        }
    }

    /**
     * Resets playlist, break tracking and media state for a new request; listeners, views,
     * toLoadAds and the polling handler are left as they are.
     */
    private fun init() {
        prerollList.clear()
        midrollMap.clear()
        midrollAdBreakTimeSet.clear()
        requestedMidrollPodSet.clear()
        parsedMidrollPodSet.clear()
        playedMidrollPodSet.clear()
        errorMidrollPodSet.clear()
        podSet.clear()
        podMap.clear()
        currentPod = null
        parsedAdByAdMediaInfo.clear()
        loadedMediaInfo = null
        nextAdMediaInfo = null
        currentAdTagUrl = null
    }

    /**
     * First break strictly after the position: with {300000, 600000} and position 310000 the
     * result is 600000.
     */
    private fun getMidrollNextAdBreakTime(currentTimeMs: Long): Long {
        for (adBreakTime in midrollAdBreakTimeSet) {
            if (currentTimeMs < adBreakTime) {
                AdAgentLog.d("next:$adBreakTime")
                return adBreakTime
            }
        }
        AdAgentLog.d("Not Exist Next AdBreakTime")
        return -9223372036854775807L // no ad break time
    }

    /**
     * Last break at or before the position, searching from the end: position 310000 gives 300000,
     * position 100000 gives the sentinel.
     */
    private fun getMidrollPrevAdBreakTime(currentTimeMs: Long): Long {
        AdAgentLog.d("currentTimeMs : $currentTimeMs")
        for (adBreakTime in midrollAdBreakTimeSet.reversed()) {
            if (currentTimeMs >= adBreakTime) {
                AdAgentLog.d("prev:$adBreakTime")
                return adBreakTime
            }
        }
        AdAgentLog.d("Not Exist Prev AdBreakTime")
        return -9223372036854775807L
    }

    /**
     * Matches an "hh:mm:ss" offset with an optional three-digit fraction, as in "00:05:00.000".
     */
    private fun isMidroll(timeOffset: String) = timeOffset.matches(Regex(TIME_OFFSET_MIDROLL)).apply {
        AdAgentLog.d("timeOffset : $timeOffset  -->  $this")
    }

    /**
     * The handler is created once and reused. The countdown view is reset and the first check runs
     * at once instead of after the interval.
     */
    private fun startCheckMidroll() {
        if(updateContentProgressHandler == null)
            updateContentProgressHandler = Util.createHandler(AdAgentUtil.uplusAdsLooper, null)
        initAdAlarmView()
        updateContentProgress()
    }

    /**
     * The no-break sentinel resets the countdown after the break it counted to has been handled.
     */
    private fun resetAdAlarm() {
        adAlarmView?.setTimeOffset(-9223372036854775807L)
    }

    /**
     * The view is added to the container once and afterwards only gets a new offset.
     */
    private fun initAdAlarmView(timeOffset: Long = -9223372036854775807L) {
        AdAgentLog.i("timeOffset : $timeOffset")
        if (adAlarmView == null) {
            adAlarmView = AdAlarmView(context)
            adDisplayContainer?.container?.addView(adAlarmView)
        }
        adAlarmView?.setTimeOffset(timeOffset)
    }

    private fun updateAdAlarm(currentPosition: Long, timeOffset: Long) {
        AdAgentLog.v("currentPosition : $currentPosition / timeOffset : $timeOffset")
        adAlarmView?.updateCount(currentPosition, timeOffset)
    }

    /**
     * Clearing the field lets the next startCheckMidroll add a fresh view.
     */
    private fun removeAdAlarmView() {
        adDisplayContainer?.container?.removeView(adAlarmView)
        adAlarmView = null
    }

    /**
     * Removing the pending tick alone is not enough, because a stop from inside a tick is followed
     * by a repost; the flag makes that next run end the loop.
     */
    private fun stopUpdateContentProgress() {
        AdAgentLog.d(isStopUpdateContentProgress.toString())
        updateContentProgressHandler?.removeCallbacks(updateContentProgressRunnable ?: return)
        isStopUpdateContentProgress = true
    }

    /**
     * Returns null when the ad has no id, no linear creative, no duration or no media file list.
     * Uses the first creative with a linear part and its first media file. It also overwrites
     * errorUrl with this ad's error URL.
     */
    fun getAdInfo(index: Int, vastAd: VastAd): Ad? {
        AdAgentLog.v("sequence : ${vastAd.sequence}")

        vastAd.id?.let { adId ->
            val adSystem = vastAd.inLine?.adSystem?.content
            val adTitle = vastAd.inLine?.adTitle
            val description = vastAd.inLine?.description
            errorUrl = vastAd.inLine?.error
            var adDuration: Double? = null
            var adSkipDuration: Double? = null
            var creativeId: String? = null

            var mediaFile: MediaFile? = null

            var linear: Linear? = null
            var creativeList = vastAd.inLine?.creatives?.creativeList
            if (creativeList != null) {
                for (i in creativeList) {
                    if (i?.linear != null) {
                        creativeId = i.id
                        linear = i.linear!!
                        break
                    }
                }
            }

            linear?.duration?.let { adDurationString ->
                adDuration = AdAgentUtil.getSecDoubleFromTimeString(adDurationString)
                linear!!.skipOffset?.let { adSkipDurationString ->
                    adSkipDuration = AdAgentUtil.getSecDoubleFromTimeString(adSkipDurationString)
                }
                linear!!.mediaFiles?.mediaFileList?.let { list ->
                    mediaFile = list[0]
                }
                mediaFile?.let {
                    val podInfo = getAdPodInfo(index)
                    AdAgentLog.d("podInfo : \n" +
                            "timeOffset = ${podInfo.timeOffset},\n" +
                            "podIndex = ${podInfo.podIndex},\n" +
                            "adPosition = ${podInfo.adPosition},\n" +
                            "totalAds = ${podInfo.totalAds}")
                    return AdInfoAd(adDuration ?: 0.0, adSkipDuration, it, podInfo, adId.orEmpty(), adSystem.orEmpty(), creativeId.orEmpty(), adTitle.orEmpty(), description.orEmpty())
                }
            }
        }
        return null
    }

    /**
     * Pod index is the offset's position in podSet, shifted by one when there is no pre-roll so
     * mid-rolls start at 1: ["start", "00:05:00"] gives 1 for the mid-roll, and ["00:05:00",
     * "00:10:00"] gives 2 for the second. The offset value comes from getSecDoubleFromTimeString.
     */
    private fun getAdPodInfo(index: Int): AdPodInfo {
        AdAgentLog.v("")
        val timeOffsetInMs = AdAgentUtil.getSecDoubleFromTimeString(currentPod ?: TIME_OFFSET_PREROLL)
        val podIndex: Int = if (podSet.contains(TIME_OFFSET_PREROLL)) {
            podSet.indexOf(currentPod)
        } else {
            podSet.indexOf(currentPod) + 1
        }
        return AdPodInfoImpl(timeOffsetInMs, index, podIndex, this)
    }

    /**
     * Makes the manager's current ad and progress match this ad before the player loads it; index
     * 1 of 3 records "(2/3)".
     */
    fun loadAd(index: Int, ad: Ad, adMediaInfo: AdMediaInfo, totalAds: Int) {
        AdAgentLog.v("")
        val adProgressInfo = AdProgressInfoImpl(ad, index, totalAds)
        adsManagerLoadedEvent?.adsManager?.setCurrentAd(ad)
        adsManagerLoadedEvent?.adsManager?.setAdProgressInfo(adProgressInfo)
        adDisplayContainer?.player?.loadAd(adMediaInfo, ad.adPodInfo)
        loadedAdCountInfo = "(${index + 1}/$totalAds)"
        adsManager?.loadedAdList?.add(ad)
    }

    /**
     * The count label moves over even when playback is refused. A mid-roll break counts as played
     * once any of its ads starts, which ends polling for it.
     */
    private fun playAd(adMediaInfo: AdMediaInfo) {
        AdAgentLog.i("currentPod : $currentPod")
        playAdCountInfo = loadedAdCountInfo
        loadedAdCountInfo = ""
        if (loadedMediaInfo != adMediaInfo) {
            AdAgentLog.e("Called Play But Not Loaded!!!!")
            onAdError(AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.INTERNAL_ERROR.code, null))
            return
        }
        adDisplayContainer?.player?.playAd(adMediaInfo)
        currentPod?.let {
            if (it != TIME_OFFSET_PREROLL) {
                playedMidrollPodSet.add(AdAgentUtil.getMsLongFromTimeString(it))
            }
        }
        parsedAdByAdMediaInfo[adMediaInfo]?.id?.let {
            adsManager?.setCurrentAd(it)
        }
    }

    private fun stopAd(adMediaInfo: AdMediaInfo) {
        AdAgentLog.v("")
        adDisplayContainer?.player?.stopAd(adMediaInfo)
    }

    /**
     * Puts the numeric code in place of the error code tag of the last parsed ad's error URL.
     */
    private fun sendErrorReport(errorCode: Int) {
        errorUrl ?: return
        val errorUrl = this.errorUrl!!.replace(AdUrlReplaceTag.ERRORCODE.value, errorCode.toString())
        AdAgentLog.i("Send Error")
        ApiManager.instance.sendReport(errorUrl)
    }

    /**
     * Rebuilds the control view for the ad being played and collects its skip tracking URLs.
     * Pre-rolls get a working play/pause toggle; for mid-rolls the shared play/pause setting is
     * turned off before the view is built so the view reads it.
     */
    private fun checkAdControl(adMediaInfo: AdMediaInfo) {
        skipReportUrlList.clear()
        val adDescription = parsedAdByAdMediaInfo[adMediaInfo]?.inLine?.description ?: ""
        val linear = parsedAdByAdMediaInfo[adMediaInfo]?.inLine?.creatives?.creativeList?.get(0)?.linear
        linear?.let { vastLinear ->
            val skipStr = vastLinear.skipOffset
            val durationStr = vastLinear.duration
            val clickThroughStr= vastLinear.videoClicks?.clickThrough?.trim()
            val clickTrackerList = vastLinear.videoClicks?.clickTracking

            AdAgentLog.d("description : $adDescription")
            AdAgentLog.d("skipOffset : $skipStr")
            AdAgentLog.d("duration : $durationStr")
            AdAgentLog.d("clickThrough : $clickThroughStr")
            AdAgentLog.d("AdCountInfo : $playAdCountInfo")
            vastLinear.trackingEvents?.trackingList?.let {
                for (tracker in it) {
                    if (EVENT_NAME_SKIP == tracker.event) {
                        skipReportUrlList.add(tracker.content)
                    }
                }
            }

            if (currentPod == TIME_OFFSET_PREROLL) { // 프리롤인 경우
                adControlView = AdControlView(context)
                adControlView?.setPlayPauseListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val tb = v as ToggleButton
                        val checkToPlay = tb.isChecked
                        AdAgentLog.d("from pause to play : $checkToPlay")
                        if (checkToPlay) {
                            adsManager?.resume()
                            adDisplayContainer?.player?.playAd(adMediaInfo)
                        } else {
                            adsManager?.pause()
                        }
                    }
                })
            } else {
                AdViewCustomSettings.isShowPlayPause = false
                adControlView = AdControlView(context)
            }

            // Count label plus description, for example "(1/2) Summer sale"; without a description
            // just "(1/2)".
            val description = if(adDescription.isNotEmpty()) " $adDescription" else adDescription
            val adControlDescription = "$playAdCountInfo$description"
            adControlView?.setDescription(adControlDescription)

            // A skip offset enables the skip countdown with the skip listener; without one only
            // the duration is shown.
            skipStr?.let {
                adControlView?.setSkip(durationStr, skipStr, skipClickListener)
            }?: run {
                adControlView?.setAdDuration(durationStr)
            }
            clickThroughStr?.let {
                adControlView?.setClickListener(clickThroughStr, clickTrackerList, infoClickListener)
            }
            adDisplayContainer?.container?.addView(adControlView)
        }
    }

    /**
     * Keeps counting until the view reports skip enabled, then progress updates leave it alone.
     */
    private fun updateSkipButton(progress: Long) {
        adControlView?.let {
            if (!it.isSkipEnable()) {
                it.updateSkipView(progress)
            }
        }
    }

    private fun removeAdControlView() {
        AdAgentLog.v("")
        adControlView ?: return
        adDisplayContainer?.container?.removeView(adControlView)
        adControlView = null
    }

    /**
     * Orders by the VAST sequence attribute; ads without one sort first, as compareBy puts nulls
     * first.
     */
    val adListComparator: Comparator<VastAd> = compareBy { it.sequence }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {

    }

    /**
     * A resume of any activity in the app restarts the ad if it was playing when the pause came.
     */
    override fun onActivityResumed(activity: Activity) {
        isActivityPaused = false
        AdAgentLog.d("isAdPlaying: $isAdPlaying,  isAdPlayingSaved:$isAdPlayingSaved")
        if (isAdPlayingSaved) {
            currentAdMediaInfo?.let {
                adDisplayContainer?.player?.playAd(it)
            }
        }
    }

    /**
     * The saved state lets onActivityResumed restart only an ad that was playing, not one the user
     * paused.
     */
    override fun onActivityPaused(activity: Activity) {
        isActivityPaused = true
        AdAgentLog.d("isAdPlaying: $isAdPlaying")
        isAdPlayingSaved = isAdPlaying
        if (isAdPlayingSaved) {
            currentAdMediaInfo?.let {
                adDisplayContainer?.player?.pauseAd(it)
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    /**
     * Stops the ad, sends every skip tracking URL with the position tag set to the seconds played,
     * 5.2 for example, then tells the manager about the skip.
     */
    private val skipClickListener = View.OnClickListener {
        currentAdMediaInfo?.let {
            stopAd(it)
            for (url in skipReportUrlList) {
                if (url != null) {
                    val skipReportUrl = url.replace(AdUrlReplaceTag.AD_MT.value, skipAdProgress.toString())
                    AdAgentLog.i("Send Skip")
                    ApiManager.instance.sendReport(skipReportUrl)
                }
            }
            adsManager?.skip()
        }
    }

    /**
     * Reports a click only while an ad is playing.
     */
    private val infoClickListener = View.OnClickListener {
        currentAdMediaInfo?.let {
            adsManager?.clicked()
        }
    }

    /**
     * Each error is reported to the last parsed ad's error URL, passed to every error listener and
     * also sent as an ad break fetch error event.
     */
    fun onAdError(error: AdError) {
        AdAgentLog.d("error code: ${error.errorCode}, message: ${error.message}")
        sendErrorReport(error.errorCode)
        for (adErrorListener in adErrorListenerList) {
            adErrorListener.onAdError(LoaderAdErrorEvent(error, this))
        }
        sendAdBreakFetchError()
    }

    /**
     * Arguments of a loadAd call deferred until the previous ad starts playing.
     */
    inner class AdLoadParams(val index: Int, val ad: Ad, val adMediaInfo: AdMediaInfo, val totalAds: Int)

    /**
     * Taken from the request and returned through the manager loaded event.
     */
    var userRequestContext: Any? = null
    private var skipReportUrlList: MutableList<String?> = mutableListOf()
    /**
     * Set by stopUpdateContentProgress; the next tick clears it and ends polling.
     */
    private var isStopUpdateContentProgress = false
    /**
     * Written by each response handler before parsing; the queued load parameters carry their own
     * copy.
     */
    var totalAds: Int = 0

    /**
     * Index is the entry's position in the pod plus the ad's position in the response: entry 1,
     * first ad gives 1. Index 0 records the pod as parsed and holds its media, which
     * checkMidrollPrevAdbreak plays when the break time arrives. Auto-play applies only to index 0
     * of a break requested after its time had passed.
     */
    fun parseMidroll(vastAd: VastAd, adIndexInPod: Int, adIndexInVast: Int, isAutoPlay: Boolean, totalAds: Int) {
        var isMediaFileExist = false
        var adMediaInfo: AdMediaInfo
        val mediaFileList = mutableListOf<String?>()
        val index = adIndexInPod + adIndexInVast

        vastAd.inLine?.creatives?.creativeList?.let {
            for (creative in it) {
                creative?.linear?.mediaFiles?.mediaFileList?.let {
                    for (mediaFile in it) {
                        isMediaFileExist = true
                        AdAgentLog.i("**** MediaFile : $mediaFile")
                        mediaFileList.add(mediaFile.content)
                    }
                }
            }
        } ?: return

        if(isMediaFileExist) {
            val adInfo = getAdInfo(index, vastAd)
            if (adInfo == null) {
                AdAgentLog.v("adInfo is null")
                onAdError(AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.VAST_LINEAR_ASSET_MISMATCH.code, null))
                return
            }
            adMediaInfo = AdMediaInfo(mediaFileList[0]!!)
            parsedAdByAdMediaInfo[adMediaInfo] = vastAd
            if (isAutoPlay && index == 0) { // 자동 플레이
                toPlayAdMediaInfo = adMediaInfo
            }
            if (adIndexInVast == 0) {
                loadAd(index, adInfo, adMediaInfo, totalAds)
            } else {
                toLoadAds.add(AdLoadParams(index, adInfo, adMediaInfo, totalAds))
            }
            if (index == 0) {
                currentPod?.let {
                    parsedMidrollPodSet.add(AdAgentUtil.getMsLongFromTimeString(it))
                    currentMidrollAdInfo = adMediaInfo
                }
            }
        } else {
            AdAgentLog.v("mediaFileList is empty.")
            onAdError(AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.VAST_LINEAR_ASSET_MISMATCH.code, null))
        }
    }

    /**
     * Polling runs every 1000 ms, ads stop 200 ms before their end and mid-rolls are requested
     * 4000 ms before their break time.
     */
    companion object {
        const val TIME_OFFSET_PREROLL = "start"
        const val TIME_OFFSET_POSTROLL = "end"
        private const val TIME_OFFSET_MIDROLL = "^\\d\\d:\\d\\d:\\d\\d(.\\d\\d\\d)?\$"
        private const val EVENT_NAME_SKIP = "skip"
        private const val CONTENT_PROGRESS_UPDATE_INTERVAL_MS = 1_000
        const val AD_PROGRESS_UPDATE_INTERVAL_MS = 200
        private const val THRESHOLD_AD_PRELOAD_MS = 4_000L
    }
}
