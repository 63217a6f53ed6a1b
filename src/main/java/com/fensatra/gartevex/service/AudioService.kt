/*
 * Runs audio playback as a foreground service that is driven entirely by actions delivered to
 * onStartCommand: Play, Pause, Update, Stop and Pending. Play stores the playback type and match
 * data in the lazily created AudioState, and starts or resumes an ExoPlayer with video tracks
 * disabled. It then takes the Wi-Fi and CPU locks, starts a polling coroutine and posts the
 * notification. Every notification build replaces the media session and its connector, so the
 * session's metadata and custom actions follow the current type. Focus loss, custom actions and
 * failed data checks all re-enter onStartCommand with a constructed intent. onDestroy releases
 * focus, the player, the session and both locks.
 */
package com.fensatra.gartevex.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.PowerManager
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.core.app.NotificationCompat

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

import com.google.gson.Gson
import com.fensatra.gartevex.ui.activities.SplashActivity

import audio.AudioState
import app.audio.service.GameDataManager
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import app.debuglog.DebugLog
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import match.MatchSummary
import app.ui2.RequestResultCallback
import app.res.DrawableRes
import app.res.StringResources
import app.match.MatchDataChecker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Also serves as the RequestResultCallback for the match-info requests made by the update job;
 * both result paths only run the match data check.
 */
class AudioService : Service(), RequestResultCallback {
    /**
     * Built on first use by createState. It holds the playback type, push data, playing flag and
     * the game and video data managers that every action reads.
     */
    private val state: AudioState by lazy { createState() }
    private var player: ExoPlayer? = null
    private var trackSelector: DefaultTrackSelector? = null
    private var playerListener: Player.Listener? = null
    private var audioFocusRequest: AudioFocusRequest? = null
    private var audioFocusListener: AudioManager.OnAudioFocusChangeListener? = null
    private var wifiLock: WifiManager.WifiLock? = null
    private var wakeLock: PowerManager.WakeLock? = null
    private var mediaSession: MediaSessionCompat? = null
    private var mediaSessionConnector: MediaSessionConnector? = null
    /**
     * At most one polling coroutine runs, because startUpdateJob cancels the previous job before
     * launching a new one.
     */
    private var updateJob: Job? = null


    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Clears both lock fields, so the null checks below pass and fresh locks are created.
        releaseWakeLocks()
        if (wifiLock == null) {
            val wifiManager = baseContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            wifiManager?.let {
                // Taken only when a WifiManager is available. It is released on pause, held again
                // on play, and finally released by releaseWakeLocks in onDestroy.
                val lock = it.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "AudioService:WifiLock")
                lock.acquire()
                wifiLock = lock
            }
        }

        if (wakeLock == null) {
            val pm = baseContext.getSystemService(Context.POWER_SERVICE) as PowerManager
            // Acquired with no timeout, so the CPU stays awake until a pause or onDestroy releases it.
            val lock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "AudioService:CPULock")
            lock.acquire()
            wakeLock = lock
        }
        // No session exists until the first notification build creates one.
        mediaSession = null

        // Only builds the listener and requests no focus. Before O, releaseAudioFocus abandons
        // focus with this listener.
        createFocusListener()
    }

    override fun onDestroy() {
        // Focus is abandoned before the player stops. releasePlayer also cancels the update job
        // and releases the session, and the locks are released last.
        releaseAudioFocus()
        releasePlayer()
        releaseWakeLocks()

        super.onDestroy()
    }

    override fun onRequestSuccess(requestId: Int, data: Bundle) {
        // Only match playback runs the check; the update job sends requests only in match mode.
        if (state.getType() != "audio_service_video")
            stopOnError()
    }

    override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
        if (state.getType() != "audio_service_video")
            stopOnError()
    }

    /**
     * Validates the current match data. When MatchDataChecker returns status 1 or 2, the service
     * stops through the Stop action. Any other status, or no match data, leaves playback running.
     */
    private fun stopOnError() {
        val md = state.getGameDataManager().getGameData()
        md?.let {
            val status = MatchDataChecker.validateMatchData(it)
            if (status == 1 || status == 2) {
                val intent = Intent()
                intent.setAction("AudioService_Stop")
                // Calls onStartCommand directly with a bare intent, because the Stop branch needs
                // only the action.
                onStartCommand(intent, 0, 0)
            }
        }
    }

    /**
     * 서비스 시작
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.getAction()
        // A null intent or an intent without an action falls through to START_NOT_STICKY with no
        // effect.
        if(intent != null && null != action) {
            when(action) {
                "AudioService_Play" -> {
                    val type = intent.getStringExtra("type")
                    // A missing "type" extra keeps video playback if already set, otherwise defaults to match playback.
                    state.setType(type ?: if (state.getType() == "audio_service_video") "audio_service_video" else "audio_service_match")
                    // Any type other than the video type is handled as a match, including an
                    // unknown value in the extra.
                    if (state.getType() != "audio_service_video") { // match
                        val md: MatchSummary? = state.getGameDataManager().getGameData()
                        if (null == md) { // GameDataManager 에 데이터가 없으면 intent 의 data 사용
                            val dataJson = intent.getStringExtra("data")
                            var intentData: MatchSummary? = null
                            dataJson?.let {
                                val gson = Gson()
                                intentData = gson.fromJson(it, MatchSummary::class.java)
                            }
                            // A missing "data" extra stores null, and loadStreamFromIntent then
                            // starts nothing.
                            state.getGameDataManager().setGameData(intentData)
                        } else {
                            state.getGameDataManager().setGameData(md)
                        }

                        // Only the match path reaches startPlayback; video playback creates no
                        // player here.
                        loadStreamFromIntent(intent)
                    }

                    // The first non-empty push data is kept, and later "push_data" extras are
                    // ignored. An absent extra stores the empty string, and the content intent
                    // then carries no data URI.
                    var url = state.getPushData()
                    if (url.length == 0) {
                        url = intent.getStringExtra("push_data") ?: ""
                    }
                    state.setPushData(url)

                    // The locks come first, then polling, then the foreground notification, which
                    // rebuilds the media session around the current player.
                    holdWakeLocks()
                    startUpdateJob()
                    startForegroundNotification()
                }
                "AudioService_Pause" -> {
                    // Pause stops polling and playback but keeps the player, session and service
                    // alive. The locks are released without nulling their fields, so holdWakeLocks
                    // can take them again.
                    cancelUpdateJob()
                    player?.playWhenReady = false
                    wifiLock?.let { if (it.isHeld) it.release() }
                    wakeLock?.let { if (it.isHeld) it.release() }

                    // Rebuilds the notification with playWhenReady now false, so the play/pause
                    // button shows Play.
                    startForegroundNotification()
                }
                "AudioService_Update" -> {
                    // Only rebuilds the notification and the session. Video-mode polling sends
                    // this action every second.
                    startForegroundNotification()
                }
                "AudioService_Stop" -> {
                    // stopSelf leads to onDestroy, which does all the releasing.
                    stopSelf()
                }
                "AudioService_Pending" -> {
                    // Opens SplashActivity with the same intent shape as the notification's
                    // content intent. If sending fails, the exception is ignored, and the service
                    // stops either way.
                    try {
                        val notificationIntent = Intent(
                            baseContext,
                            SplashActivity::class.java
                        )
                        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
                        notificationIntent.action = Intent.ACTION_VIEW
                        if (state.getPushData().length > 0)
                            notificationIntent.data = Uri.parse(
                                state.getPushData()
                            )
                        val contentIntent = PendingIntent.getActivity(
                            baseContext,
                            21,
                            notificationIntent,
                            PendingIntent.FLAG_IMMUTABLE
                        )
                        contentIntent.send()
                    } catch (e: Exception) {
                    }

                    stopSelf()
                }
            }
        }

        // Not sticky: after the process is killed, the system does not recreate the service unless
        // start intents are still pending.
        return START_NOT_STICKY
    }

    private fun createState(): AudioState {
        return AudioState()
    }

    private fun startUpdateJob() {
        cancelUpdateJob()
        // The scope is made for each call and kept only through the Job, so cancelUpdateJob is the
        // only way to end the loop.
        updateJob = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                // Each turn does its work first and then waits, so the first tick runs at once.
                // The type is read again on every turn, so a later Play that changes the type also
                // changes the interval.
                val delayTime = if (state.getType() == "audio_service_video") {
                    val updateIntent = Intent(baseContext, AudioService::class.java)
                    updateIntent.setAction("AudioService_Update")
                    // The Update goes through a PendingIntent to the service, so it arrives as a
                    // new onStartCommand call each second.
                    PendingIntent.getService(baseContext, 0, updateIntent, PendingIntent.FLAG_IMMUTABLE).send()

                    1000L
                } else { // match
                    val md: MatchSummary? = state.getGameDataManager().getGameData()
                    md?.let {
                        // This service is the callback, so results come back through
                        // onRequestSuccess or onRequestError.
                        state.getGameDataManager().requestGameData(GameDataManager.REQUEST_MATCH_INFO, this@AudioService, it.getGameSeq())
                    }

                    // The 10-second wait also applies when there is no match data and nothing is
                    // requested.
                    10000L
                }

                delay(delayTime)
            }
        }
    }

    private fun cancelUpdateJob() {
        updateJob?.cancel()
        updateJob = null
    }
    /**
     * Each call builds a new notification and session and posts it under id 21, which replaces the
     * previous one. From Q on, the media-playback foreground type is passed.
     */
    private fun startForegroundNotification() {
        val notification = buildNotification()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(21, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
        } else {
            startForeground(21, notification)
        }
    }

    /**
     * Does nothing without match data. The title is filled in only while it is empty. The "code"
     * extra sets the selection only while none is chosen (-1): a selected index of 3 with code 5
     * stays 3. The selected match name is then passed as the media URI.
     */
    private fun loadStreamFromIntent(intent: Intent) {
        if (state.getGameDataManager().getGameData() != null) {
            if (state.getGameDataManager().getMatchTitle().isNullOrEmpty()) {
                state.getGameDataManager().updateMatchTitle()
            }
            if (state.getGameDataManager().getSelectedIndex() == -1) {
                val code = intent.getIntExtra("code", -1)
                state.getGameDataManager().setSelectedIndex(code)
            }

            val url = state.getGameDataManager().getSelectedMatchName()

            startPlayback(url)
        }
    }

    private fun startPlayback(url: String) {
        // When a player already exists, the url is ignored and the player resumes. If it was
        // paused, it first moves to the media item's default position instead of the paused
        // position.
        val existingPlayer = player
        if (existingPlayer != null) {
            if (!existingPlayer.playWhenReady) {
                existingPlayer.seekToDefaultPosition()
            }
            existingPlayer.playWhenReady = true
        } else {
            // Track selection is set up for audio only: video tracks are disabled, the video
            // bitrate bounds are both pinned to 1, and tunneling is enabled.
            val selector = DefaultTrackSelector(baseContext)
            val parametersBuilder = selector.buildUponParameters()
            val parameters = parametersBuilder.setMinVideoBitrate(1)
                .setMaxVideoBitrate(1)
                .setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, true)
                .setTunnelingEnabled(true)
                .build()
            selector.setParameters(parameters)
            trackSelector = selector

            // No audio attributes are set on the builder. Focus is handled by requestAudioFocus
            // and the service's listener instead.
            player = ExoPlayer.Builder(baseContext)
                .setTrackSelector(selector)
                .build()

            player?.let {
                val mediaItemBuilder = MediaItem.Builder()
                mediaItemBuilder.setUri(url)
                val mediaItem = mediaItemBuilder.build()
                it.setMediaItem(mediaItem)
            }

            player?.prepare()
            // Set to true before playback starts, so a later onPlayerStateChanged with
            // playWhenReady true does not seek.
            state.setPlaying(true)
            player?.playWhenReady = true
            // The listener is added after prepare and start. attachPlayerListener removes any
            // earlier listener first, so callbacks are never delivered twice.
            attachPlayerListener()
        }
    }

    private fun attachPlayerListener() {
        removePlayerListener() // 이전 리스너 제거

        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_IDLE -> DebugLog.logInfo("!!!!!!!!!!! AUDIO SERVICE PLAYER IDLE")
                    Player.STATE_BUFFERING -> DebugLog.logInfo("!!!!!!!!!!! AUDIO SERVICE PLAYER BUFF")
                    Player.STATE_READY -> {
                        DebugLog.logInfo("!!!!!!!!!!! AUDIO SERVICE PLAYER READY")
                        // Focus is requested each time the player reaches STATE_READY.
                        // requestAudioFocus abandons first, so repeats do not stack.
                        requestAudioFocus() // 재생 가능한 상태에서 오디오 포커스 요청
                    }
                }
                super.onPlaybackStateChanged(playbackState)
            }

            // Reacts to playWhenReady changes from any source, including the transport controls of
            // the media session connector.
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                DebugLog.logInfo("!!!!!!! onPlayerStateChanged : $playWhenReady")

                player?.let {
                    if (!playWhenReady) return@let
                    // Playback resumed through the media session holds the locks again too.
                    holdWakeLocks()

                    // Resuming after a pause jumps to the default position, because isPlaying
                    // turns false only after this callback recorded playWhenReady false.
                    if (!state.isPlaying()) {
                        it.seekToDefaultPosition()
                    }
                }

                // Recorded after the seek check, so the check above sees the previous value.
                state.setPlaying(playWhenReady)
                super.onPlayerStateChanged(playWhenReady, playbackState)
            }

            override fun onPlayerError(error: PlaybackException) {
                // Prepares the same media item again after any error. playWhenReady is left as it
                // was, so playback continues once the player is ready again.
                player?.prepare()

                super.onPlayerError(error)
            }
        }

        playerListener = listener
        player?.addListener(listener)
    }

    private fun removePlayerListener() {
        playerListener?.let {
            player?.removeListener(it)
        }
        playerListener = null
    }

    /**
     * Releases polling first, then the session, which detaches the connector from the player, then
     * the player and the track selector. Exceptions from the player release are swallowed, and the
     * fields are cleared afterwards in every case.
     */
    private fun releasePlayer() {
        cancelUpdateJob()

        releaseMediaSession()

        player?.let {
            try {
                removePlayerListener()
                it.playWhenReady = false
                it.release()
                DebugLog.logInfo("!!!!!!!!! RELEASE VIDEO COMPLETE")
            } catch (e: Exception) {

            }
        }

        playerListener = null
        player = null

        trackSelector?.release()
        trackSelector = null
    }

    private fun releaseMediaSession() {
        // Deactivates and releases the session before detaching the connector from the player.
        // Null fields are skipped.
        mediaSession?.isActive = false

        mediaSession?.release()
        mediaSession = null

        mediaSessionConnector?.setPlayer(null)
        mediaSessionConnector = null
    }

    /** Takes the Wi-Fi and wake locks again after a pause let them go, unless they are still held. */
    private fun holdWakeLocks() {
        wifiLock?.let { if (!it.isHeld) it.acquire() }
        wakeLock?.let { if (!it.isHeld) it.acquire() }
    }

    /**
     * Unlike a pause, this nulls the fields, so holdWakeLocks cannot take the locks again; only
     * onCreate creates new ones.
     */
    private fun releaseWakeLocks() {
        wifiLock?.let {
            if (it.isHeld) {
                it.release()
            }
        }
        wifiLock = null

        wakeLock?.let {
            if (it.isHeld) {
                it.release()
            }
        }
        wakeLock = null
    }

    /**
     * Abandons focus with the API that requestAudioFocus used: the AudioFocusRequest from O on,
     * the listener before that. Both fields are then nulled, so the next request builds new ones.
     */
    private fun releaseAudioFocus() {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest?.let {
                audioManager.abandonAudioFocusRequest(it)
            }
        } else {
            audioFocusListener?.let {
                audioManager.abandonAudioFocus(it)
            }
        }
        audioFocusRequest = null
        audioFocusListener = null
    }

    private fun createFocusListener() {
        if (null == audioFocusListener) {
            audioFocusListener = AudioManager.OnAudioFocusChangeListener{ focusChange ->
                when (focusChange) {
                    // Both permanent and transient loss pause through the Pause action. Other
                    // changes are ignored, so regaining focus does not resume playback.
                    AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                        val notificationIntent = Intent()
                        notificationIntent.setAction("AudioService_Pause")
                        onStartCommand(notificationIntent, 0, 0)
                    }
                }
            }
        }
    }
    private fun requestAudioFocus() {
        createFocusListener()
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // The request is built once and reused, and it asks for AUDIOFOCUS_GAIN with delayed gain
        // accepted. The request result is ignored, so playback goes on whether focus is granted,
        // delayed or refused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (audioFocusRequest == null) {
                // audioFocusListener is non-null here because createFocusListener ran just above.
                audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build())
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(audioFocusListener!!)
                    .build()
            }
            audioFocusRequest?.let {
                audioManager.abandonAudioFocusRequest(it)
                audioManager.requestAudioFocus(it)
            }
        } else {
            audioManager.abandonAudioFocus(audioFocusListener)
            @Suppress("DEPRECATION")
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        }
    }

    private fun buildNotification(): Notification {
        val channelId = "AudioServiceChannel"
        createNotificationChannel()

        // Every build tears down the old session and connector and creates new ones, and the
        // MediaStyle below uses the new session token.
        releaseMediaSession()
        val mediaSession = MediaSessionCompat(baseContext, "AudioServiceMediaSession")
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
        this.mediaSession = mediaSession

        mediaSessionConnector = MediaSessionConnector(mediaSession)
        mediaSessionConnector?.let { connector ->
            connector.setPlayer(player)
            // The provider reads the type each time it runs. In match mode, the match title goes
            // into both subtitle and artist; in video mode, both are empty.
            connector.setMediaMetadataProvider { player ->
                MediaMetadataCompat.Builder().let {
                    it.putString(MediaMetadataCompat.METADATA_KEY_TITLE, baseContext.resources.getString(StringResources.app_name))
                    it.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "GartevexRadio")
                    it.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, baseContext.resources.getString(StringResources.app_name))
                    it.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, if (state.getType() == "audio_service_video") "" else state.getGameDataManager().getMatchTitle())
                    it.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, if (state.getType() != "audio_service_video") state.getGameDataManager().getMatchTitle() else "")
                    it.putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, BitmapFactory.decodeResource(resources, DrawableRes.icon_audio_largeicon))

                    it.build()
                }
            }

            // Custom actions come from the video data manager's actions in video mode, and from
            // the game data manager's menu items otherwise.
            val actions = buildCustomActions(if (state.getType() == "audio_service_video") state.getVideoDataManager().actions else state.getGameDataManager().getMenuItems())
            connector.setCustomActionProviders(*actions.toTypedArray())
        }

        mediaSession?.isActive = true

        // Tapping the notification opens SplashActivity. In the compact view, slots 0, 1 and 2
        // show the actions in the order they are added: the empty Update button, play/pause and
        // close.
        val contentIntent = createContentIntent()

        // Add Pending Intents to Notification Builder.
        val builder = NotificationCompat.Builder(baseContext, channelId)
            .setSmallIcon(DrawableRes.noti_icon)
            .setShowWhen(false)
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            .setContentTitle(baseContext.resources.getString(StringResources.app_name))
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentText(if (state.getType() == "audio_service_video") "" else state.getGameDataManager().getMatchTitle())
            .setLargeIcon(BitmapFactory.decodeResource(resources, DrawableRes.icon_audio_largeicon))
            .setColor(Color.parseColor("#e11956"))
            .setStyle(androidx.media.app.NotificationCompat.MediaStyle().setShowActionsInCompactView(0, 1, 2).setMediaSession(mediaSession?.sessionToken))
            .setOnlyAlertOnce(true)
            .addAction(createEmptyAction()) // 빈 버튼 갯수
            .addAction(createPlayPauseAction()) // 액션
            .addAction(createCloseAction())
            .setContentIntent(contentIntent) // 터치 시 이동 할 인텐트

        return builder.build()
    }
    /**
     * Each Triple supplies action string, name and icon resource, in the CustomAction.Builder
     * order. A custom action sends its action string to onStartCommand, so only strings that match
     * a known action there have any effect.
     */
    private fun buildCustomActions(actionList: List<Triple<String, String, Int>>): ArrayList<MediaSessionConnector.CustomActionProvider> {
        val list = arrayListOf<MediaSessionConnector.CustomActionProvider>()

        for (actionItem in actionList) {
            val action = object : MediaSessionConnector.CustomActionProvider {
                override fun onCustomAction(player: Player, action: String, extras: Bundle?) {
                    DebugLog.logInfo("!!!!!!!!!!! onCustomAction : $action")
                    val notificationIntent = Intent()
                    notificationIntent.setAction(action)
                    onStartCommand(notificationIntent, 0, 0)
                }
                override fun getCustomAction(player: Player): PlaybackStateCompat.CustomAction? {
                    val builder = PlaybackStateCompat.CustomAction.Builder(actionItem.first, actionItem.second, actionItem.third)
                    return builder.build()
                }
            }
            list.add(action)
        }

        return list
    }

    /**
     * From O on, the channel is created once, with low importance and no lights, vibration or
     * badge. Before O there is no channel step, so nothing is created.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = baseContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (notificationManager.getNotificationChannel("AudioServiceChannel") == null) {
                val channel = NotificationChannel("AudioServiceChannel", "AudioServiceChannel", android.app.NotificationManager.IMPORTANCE_LOW)
                channel.description = "AudioServiceChannel"
                channel.enableLights(false)
                channel.enableVibration(false)
                channel.setShowBadge(false)
                notificationManager.createNotificationChannel(channel)
            }
        }
    }

    /**
     * Uses request code 21 and the same SplashActivity intent as the Pending action. The push data
     * URI is attached only when it is non-empty.
     */
    private fun createContentIntent(): PendingIntent {
        val notificationIntent = Intent(
            baseContext,
            SplashActivity::class.java
        )
        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
        notificationIntent.action = Intent.ACTION_VIEW
        if (state.getPushData().length > 0)
            notificationIntent.data = Uri.parse(
                state.getPushData()
            )
        return PendingIntent.getActivity(
            baseContext,
            21,
            notificationIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun createPlayPauseAction(): NotificationCompat.Action {
        // The icon, title and action all follow the same player?.playWhenReady check, so a null player shows
        // Play.
        val iconRes = if(player?.playWhenReady == true) DrawableRes.icon_audio_pause  else DrawableRes.icon_audio_play
        val title = if(player?.playWhenReady == true) "Pause" else "Play"
        val intent = Intent(baseContext, AudioService::class.java)
        intent.setAction(if(player?.playWhenReady == true) "AudioService_Pause" else "AudioService_Play")
        // The service actions share request code 0 and stay distinct PendingIntents because their
        // actions differ.
        val pendingIntent = PendingIntent.getService(baseContext, 0, intent, PendingIntent.FLAG_IMMUTABLE)

        return NotificationCompat.Action.Builder(iconRes, title, pendingIntent).build()
    }

    private fun createCloseAction(): NotificationCompat.Action {
        val intent = Intent(baseContext, AudioService::class.java)
        intent.setAction("AudioService_Stop")
        val pendingIntent = PendingIntent.getService(baseContext, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        return NotificationCompat.Action.Builder(DrawableRes.icon_audio_close, "Close", pendingIntent).build()
    }

    /**
     * A placeholder that places play/pause in the middle compact slot. Tapping it sends Update,
     * which only rebuilds the notification.
     */
    private fun createEmptyAction(): NotificationCompat.Action {
        val intent = Intent(baseContext, AudioService::class.java)
        intent.setAction("AudioService_Update")
        val pendingIntent = PendingIntent.getService(baseContext, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        return NotificationCompat.Action.Builder(DrawableRes.icon_empty, "Empty", pendingIntent).build()
    }
}
