/*
 * Reports quality-of-experience logs for an outstream video ad by posting a JSON body to the host
 * and path in QoeTrackingInfo. startTracking creates a background HandlerThread whose handler
 * keeps rerunning updateRunnable. Each run takes the next interval in seconds from the policy
 * queue and sends a log once the media position fed by onVideoProgressUpdate passes the last
 * reported media time plus the previous interval. Pause and completion send a log at once,
 * background changes stop or resume the schedule, and resetOnSeek restarts sequence, tracking id
 * and policy. After destroy the handler is null, so later sends are dropped.
 */
package com.naver.gfpsdk.internal.provider

import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.util.Base64
import ads.diagnostics.DiagnosticsReporter
import ads.diagnostics.Logger
import app.http.HttpMethod
import app.http.HttpUrlBuilder
import app.nas.common.Preconditions
import storage.PersistentValue
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.gfpsdk.internal.AdRequests
import com.naver.gfpsdk.internal.GfpInitializer
import com.naver.gfpsdk.provider.QoeTrackingInfo
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.ConcurrentLinkedQueue as SyncQueue
import video.ads.render.VideoProgressUpdate
import visibility.AppBackgroundState
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * QoE 이벤트 관리
 */
class QoeEventTracker(
    val qoeTrackingInfo: QoeTrackingInfo,
    private val durationMillis: Long,
) {
    /**
     * The short keys below are the field names of the JSON body assembled in buildRequestBody.
     */
    companion object {
        private const val LOG_TRANSMIT_TIME = "ltt"
        private const val LOG_VERSION = "lv"
        private const val LOG_SDK_VERSION = "lsv"
        private const val LOG_DATA = "ld"
        private const val LOG_ITEM = "li"
        private const val LOG_ORDER = "lo"
        private const val LOG_START_TIME = "lst"
        private const val LOG_END_TIME = "let"
        private const val MEDIA_LOG_ORDER = "mlo"
        private const val MEDIA_START_TIME = "mst"
        private const val MEDIA_END_TIME = "met"
        private const val TRACKING_INFO = "ti"
        private const val TRACKING_ID = "tid"
        private const val SERVICE_ID = "sid"
        private const val OWNER_SERVICE_ID = "osid"
        private const val TRACKING_ID_GEN_TIME = "tidgt"
        private const val MEDIA_INFO = "mi"
        private const val MEDIA_TYPE = "mt"
        private const val AD_TYPE = "adt"
        private const val MEDIA_LENGTH = "ml"
        private const val MEDIA_ID = "mid"
        private const val LOOPING = "l"
        private const val PLAYER_INFO = "pi"
        private const val PLAYER_TYPE = "pt"
        private const val PLAYER_VERSION = "pv"
        private const val PLAYER_ID = "pid"
        private const val CLIENT_INFO = "cli"
        private const val CLIENT_ID = "cid"
        private const val USER_AGENT = "ua"
        private const val APP_ID = "ai"
        private const val APP_VERSION = "av"
        private const val VIEWER_INFO = "vi"

        private const val PROTOCOL_VERSION = 1
        private const val MEDIA_TYPE_AD = "AD"
        private const val AD_TYPE_OUTSTREAM = "OUTSTREAM"
        private const val PLAYER_TYPE_NAME = "glad_and"
        /**
         * 50 ms of slack: updateRunnable sends when the position is within 50 ms of the deadline,
         * and resetOnSeek treats positions under 50 ms as a return to the start.
         */
        private const val MIN_UPDATE_DELTA_MILLIS = 50L
        private const val NNB_COOKIE_KEY = "NNB"
        private const val MILLIS_PER_SECOND = 1000L

        private const val CONTENT_TYPE_JSON = "application/json; charset=UTF-8"
        private val LOG_TAG = QoeEventTracker::class.java.simpleName

        /**
         * Created once when the companion initializes; it seeds the persistent store and is the
         * player id fallback if reading the store throws.
         */
        private val INTERNAL_UUID = UUID.randomUUID().toString()

        private val INTERNAL_UUID_STORE = PersistentValue.create("com.naver.gfpsdk.INTERNAL_UUID_QOE", INTERNAL_UUID, 2, 1)
    }

    /** QoE 이벤트 로그 시퀀스 */
    private val logSeq: AtomicInteger = AtomicInteger(0)

    /** 트래킹을 시작한 시각 */
    private val startTimeMillis: Long = System.currentTimeMillis()

    /** 마지막으로 리포팅된 미디어 시간 */
    var currentTimeMillis: AtomicLong = AtomicLong(0L)

    /** 미디어 이벤트 업데이트 주기(단위: 초) */
    var updateIntervalSeconds: AtomicInteger = AtomicInteger(0)

    /** 이벤트 업데이트 정책 Queue */
    val policyQueue: SyncQueue<Int>?

    /** 미디어 현재 시간 */
    var mediaPositionMillis: AtomicLong = AtomicLong(0L)

    /** 미디어 일시정지 여부 */
    var paused: AtomicBoolean = AtomicBoolean(false)

    /** 앱이 백그라운드 상태인지 여부를 추적 */
    private var inBackground: AtomicBoolean = AtomicBoolean(AppBackgroundState.isInBackground)

    /**
     * 트래킹 아이디
     * 16byte 랜덤 값을 패딩 없는 URL-safe base64로 인코딩하여 생성됨.
     */
    private var trackingId: String = generateRandomId()

    /**
     * Reacts only to real changes, because getAndSet returns the old flag and repeated reports of
     * the same state do nothing. Going to background removes the pending run; returning posts a
     * new one with the current interval, which does nothing while no handler exists.
     */
    private val backgroundCallback =
        object : AppBackgroundState.BackgroundStateListener {
            override fun onBackgroundStateChanged(isInBackground: Boolean) {
                if (inBackground.getAndSet(isInBackground) != isInBackground) {
                    if (isInBackground) {
                        stopTracking()
                    } else {
                        scheduleNextUpdate()
                    }
                }
            }
        }

    /**
     * 16 random bytes encode to 22 characters with no padding (128 bits at 6 bits per character,
     * rounded up), using - and _ in place of + and /.
     */
    private fun generateRandomId(): String {
        val randomBytes = ByteArray(16)
        SecureRandom().nextBytes(randomBytes)
        return Base64.encodeToString(randomBytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    private val clientId: String
        get() {
            // A non-blank NNB value in the user's custom params wins; otherwise the cached
            // advertising id is the client id. It is read for every request body, so later changes
            // to the params appear in the next log.
            val uidProperties = GfpInitializer.userProperties.customParams.orEmpty()
            val cookieNNB = (uidProperties[NNB_COOKIE_KEY] as String?)?.takeIf { it.isNotBlank() }

            if (cookieNNB != null) {
                return cookieNNB
            }

            return DiagnosticsReporter.cachedAdvertisingProperties.getAdvertisingId()
        }

    /** 스레드 관리 */
    var handler: Handler? = null

    init {
        val eventUpdatePolicy = qoeTrackingInfo.timeTable

        // An empty time table leaves the queue null, and startTracking then destroys the tracker
        // instead of scheduling.
        policyQueue = if (eventUpdatePolicy.isNotEmpty()) SyncQueue(eventUpdatePolicy) else null

        Logger.i(LOG_TAG, "created")
    }

    val updateRunnable: Runnable =
        Runnable {
            // The deadline uses the interval from before this run polls the queue, which is the
            // delay that just elapsed. Example with time table [1, 5]: the first run comes at
            // delay 0 with deadline 0, the interval becomes 1, and position 0 sends because 0 + 50
            // > 0. The next run, one second later, has deadline 0 + 1000, and the interval becomes
            // 5.
            val nextMediaTimeDeadline = currentTimeMillis.get() + updateIntervalSeconds.get() * MILLIS_PER_SECOND

            // Once the queue is empty, the last interval keeps repeating.
            policyQueue?.takeIf { it.isNotEmpty() }?.poll()?.let { nextUpdateInterval ->
                updateIntervalSeconds.set(nextUpdateInterval)
            }

            // While paused no log is sent, but the run still reschedules itself below.
            if (!paused.get() && (mediaPositionMillis.get() + MIN_UPDATE_DELTA_MILLIS) > nextMediaTimeDeadline) {
                sendEvent(
                    mediaPositionMillis.get(),
                    logSeq.getAndIncrement(),
                    currentTimeMillis.get(),
                    durationMillis,
                )
            }

            scheduleNextUpdate()
        }

    /**
     * Synchronized because both the handler thread and the background listener call it; removing
     * first leaves at most one pending updateRunnable from this path.
     */
    @Synchronized
    private fun scheduleNextUpdate() {
        handler?.removeCallbacks(updateRunnable)
        handler?.postDelayed(updateRunnable, updateIntervalSeconds.get() * MILLIS_PER_SECOND)
    }

    /**
     * 재생 위치가 처음으로 돌아온 경우 트래킹 상태를 초기화
     */
    fun resetOnSeek(positionMillis: Long) {
        // Only a position under 50 ms counts as a restart; other seeks leave the sequence,
        // tracking id and media times as they are. The already scheduled run is not reposted, so
        // it sees interval 0 and a deadline of 0.
        if (positionMillis < MIN_UPDATE_DELTA_MILLIS) {
            logSeq.set(0)
            mediaPositionMillis.set(positionMillis)
            trackingId = generateRandomId()
            currentTimeMillis.set(0L)
            updateIntervalSeconds.set(0)

            policyQueue?.clear()
            // Refills the policy so the interval sequence starts over; with an empty table the
            // function returns here.
            policyQueue?.addAll(qoeTrackingInfo.timeTable.takeIf { it.isNotEmpty() } ?: return)
        }
    }

    /**
     * QoE 트레킹 시작 수행
     */
    fun startTracking() {
        Logger.i(LOG_TAG, "startTracking")
        // Pause is cleared only here, so periodic runs skip sending after onTrackingPause until
        // this is called.
        inBackground.set(false)
        paused.set(false)
        // Removing before adding keeps repeated calls from registering the listener twice.
        AppBackgroundState.removeCallback(backgroundCallback)
        AppBackgroundState.addCallback(backgroundCallback)

        if (policyQueue == null) {
            Logger.w(LOG_TAG, "Empty QoE policy, will not start tracking")

            destroy()
        } else if (handler == null) {
            val backgroundThread =
                HandlerThread("QoeEventTracker", Process.THREAD_PRIORITY_BACKGROUND).apply {
                    start()
                }

            handler = Handler(backgroundThread.looper)

            // The interval is still 0 here, so the first run is posted without delay.
            scheduleNextUpdate()
        }
    }

    /**
     * QoE 트레킹 중지.
     */
    fun stopTracking() {
        Logger.i(LOG_TAG, "stopUpdatePolicyAndSendEvent")
        // Only the pending run is removed; the thread and handler stay, so pause and completion
        // logs can still be posted.
        handler?.removeCallbacks(updateRunnable)
    }

    /**
     * QoE 트레킹 완료. 로그 처리.
     */
    fun onTrackingComplete() {
        Logger.i(LOG_TAG, "trackingCompleteEvent")

        // Sent at once, whatever the paused flag or schedule, using the next sequence number.
        sendEvent(
            mediaPositionMillis.get(),
            logSeq.getAndIncrement(),
            currentTimeMillis.get(),
            durationMillis,
        )
    }

    /**
     * 일시 정지 로그 처리
     */
    fun onTrackingPause() {
        Logger.i(LOG_TAG, "trackingPauseEvent")

        sendEvent(
            mediaPositionMillis.get(),
            logSeq.getAndIncrement(),
            currentTimeMillis.get(),
            durationMillis,
        )

        // Set after sending so the pause log itself still goes out.
        paused.set(true)
    }

    fun onVideoProgressUpdate(videoProgressUpdate: VideoProgressUpdate) {
        // Negative times are ignored and the previous position is kept.
        videoProgressUpdate.currentTimeMillis.takeIf { it >= 0 }?.also { timeMs ->
            mediaPositionMillis.set(timeMs)
        }
    }

    /**
     * 마지막 리포팅 시간을 갱신한 뒤 이벤트 로그 전송을 핸들러 스레드에 요청.
     */
    private fun sendEvent(
        currentTimeMillis: Long,
        logSeq: Int,
        lastLogStartMediaTimeMillis: Long,
        durationMillis: Long,
    ) {
        // Recorded on the calling thread before posting, so the next deadline in updateRunnable
        // already counts from this media time. Callers read the old value first, so the range runs
        // from the previous log's end: logs at 0, 5000 and 10000 report 0 to 0, 0 to 5000 and 5000
        // to 10000.
        this.currentTimeMillis.set(currentTimeMillis)

        // With no handler, before startTracking or after destroy, nothing is posted and the log is
        // lost, though the time above has already changed.
        handler?.post {
            sendQoeEvent(currentTimeMillis, logSeq, lastLogStartMediaTimeMillis, durationMillis)
        }
    }

    /**
     * QoE 이벤트 로그 전송
     */
    private fun sendQoeEvent(
        currentTimeMillis: Long,
        logSeq: Int,
        lastLogStartMediaTimeMillis: Long,
        durationMillis: Long,
    ) {
        val request =
            runCatching {
                // Any failure while building the URL or request yields null, and nothing is sent.
                val url: Uri =
                    Preconditions.checkNotNull(
                        HttpUrlBuilder.parse(qoeTrackingInfo.hostString).addPathSegments(qoeTrackingInfo.path).toUri(),
                    )
                val headers = HttpHeaders()
                headers.set("Content-Type", CONTENT_TYPE_JSON)

                HttpRequestProperties.Builder()
                    .method(HttpMethod.POST)
                    .url(url)
                    .headers(headers)
                    .body(buildRequestBody(currentTimeMillis, logSeq, lastLogStartMediaTimeMillis, durationMillis))
                    .build()
            }.getOrNull()

        if (request != null) {
            // Errors from executing the request are swallowed and the response is not read, so a
            // failed log is not retried.
            runCatching {
                AdRequests.createRequest(request).execute()
                Logger.d(
                    LOG_TAG,
                    "Tried to send a QoE Event (current: $currentTimeMillis, log seq: $logSeq, last log send time: $lastLogStartMediaTimeMillis, duration: $durationMillis)",
                )
            }
        }
    }

    private fun buildRequestBody(
        currentTimeMillis: Long,
        logSeq: Int,
        lastLogStartMediaTimeMillis: Long,
        durationMillis: Long,
    ) = JSONObject()
        .apply {
            put(LOG_TRANSMIT_TIME, System.currentTimeMillis())
            put(LOG_VERSION, PROTOCOL_VERSION)
            put(LOG_SDK_VERSION, GfpInitializer.sdkProperties.getAdDescription())
            put(LOG_DATA, JSONArray().put(
                JSONObject().apply {
                    // lo and mlo both carry the sequence number; lst is the tracker's creation
                    // time, let is the wall clock now, and mst and met are the previous and
                    // current media times.
                    put(LOG_ITEM, JSONObject().apply {
                        put(LOG_ORDER, logSeq)
                        put(LOG_START_TIME, startTimeMillis)
                        put(LOG_END_TIME, System.currentTimeMillis())
                        put(MEDIA_LOG_ORDER, logSeq)
                        put(MEDIA_START_TIME, lastLogStartMediaTimeMillis)
                        put(MEDIA_END_TIME, currentTimeMillis)
                    })
                    put(TRACKING_INFO, JSONObject().apply {
                        put(TRACKING_ID, trackingId)
                        put(SERVICE_ID, qoeTrackingInfo.serviceId)
                        put(OWNER_SERVICE_ID, qoeTrackingInfo.ownerServiceId)
                        put(TRACKING_ID_GEN_TIME, startTimeMillis)
                    })
                    put(MEDIA_INFO, JSONObject().apply {
                        put(MEDIA_TYPE, MEDIA_TYPE_AD)
                        put(AD_TYPE, AD_TYPE_OUTSTREAM)
                        put(MEDIA_LENGTH, durationMillis)
                        put(MEDIA_ID, qoeTrackingInfo.creativeId)
                        put(LOOPING, false)
                    })
                    put(PLAYER_INFO, JSONObject().apply {
                        put(PLAYER_TYPE, PLAYER_TYPE_NAME)
                        put(PLAYER_VERSION, GfpInitializer.sdkProperties.getAdDescription())
                        // If reading the stored player id throws, the in-memory id is used
                        // instead.
                        put(PLAYER_ID, runCatching { INTERNAL_UUID_STORE.value }.getOrDefault(INTERNAL_UUID))
                    })
                    put(CLIENT_INFO, JSONObject().apply {
                        put(CLIENT_ID, clientId)
                        put(USER_AGENT, DiagnosticsReporter.userAgent)
                        put(APP_ID, qoeTrackingInfo.appId)
                        put(APP_VERSION, DiagnosticsReporter.displayProperties.getAdUnitPath())
                        put(VIEWER_INFO, qoeTrackingInfo.viewerInfo)
                    })
                },
            ))
        }
        .toString()

    fun destroy() {
        Logger.i(LOG_TAG, "destroy")

        handler?.removeCallbacks(updateRunnable)
        // quitSafely lets messages already due run but drops later ones, such as a delayed
        // updateRunnable; because handler becomes null, a later startTracking builds a new thread.
        handler?.looper?.quitSafely()
        AppBackgroundState.removeCallback(backgroundCallback)
        handler = null
    }
}
