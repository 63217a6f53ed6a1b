package kr.co.solrolio.spplayer.player

import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.util.Util
import app.player.binding.SpPlayerViewBinding
import playertype.PlayerStateEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import playerdata.ErrorInfo
import playerdata.PlayerSettingData
import com.fensatra.gartevex.R
import app.resolution2.ResolutionOption
import app.device.util.Logger

private const val TAG = "SpPlayer"

class SpPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr : Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Player.Listener {

    var exoPlayer: ExoPlayer? = null
        private set
    private var playerListener: ((event: PlayerStateEvent, data: Any?) -> Unit)? = null
    // 오디오 모드 ON (TRUE) / OFF (FALSE) 모드
    private var isAudioMode: Boolean = false
    private var audioManager: AudioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    // 비디오 화질 정보를 담는 리스트
    val trackDataList: ArrayList<ResolutionOption> = ArrayList()

    // View Binding
    private val viewSpPlayerViewBinding: SpPlayerViewBinding by lazy {
        // Inflated with no parent, so the layout params are set in init before addView.
        DataBindingUtil.inflate<SpPlayerViewBinding>(LayoutInflater.from(context), R.layout.view_spplayer_view, null, false)
    }

    init {
        viewSpPlayerViewBinding.root.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        addView(viewSpPlayerViewBinding.root)
    }

    /**
     * 오디오 모드용 트랙 설정 (비디오 트랙 비활성화)
     *
     */
    private fun applyAudioMode() {
        val trackSelectionParameters = DefaultTrackSelector.Parameters.getDefaults(context).buildUpon()
            // 수신되는 모든 Track 트랙을 최소 비트레이트가 되도록 설정 (화면 픽셀 수를 최소화)
            .setMinVideoBitrate(1)
            .setMaxVideoBitrate(1)
            // 비디오 트랙 수신 해제
            .setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, true)
            .setTunnelingEnabled(true)
            .build()

        // This replaces the whole parameter set, so any quality chosen earlier is discarded.
        exoPlayer?.trackSelector?.parameters = trackSelectionParameters

    }

    /**
     * 화면에 보여줄 화질 텍스트를 가져온다.
     *
     * @param mWidth Int
     * @param mHeight Int
     * @return String?
     */
    private fun getQualityLabel(
        mWidth: Int,
        mHeight: Int,
    ): String? {
        // Only exact sizes are matched, for example 854x480 gives the low label; any other size
        // returns null and is kept out of trackDataList.
        return when ("${mWidth}x${mHeight}") {
            "-1x-1" -> context.getString(R.string.player_setting_quaility_auto)
            "854x480" -> context.getString(R.string.player_setting_quaility_low)
            "1280x720" -> context.getString(R.string.player_setting_quaility_normal)
            "1920x1080" -> context.getString(R.string.player_setting_quaility_high)
            else -> null // null인 경우 위에서 리스트로 들어감을 방지
        }
    }

    /**
     * exoPlayer 를 재생 준비 상태로 만든다.
     *
     */
    fun prepare() {
        this.exoPlayer?.prepare()
    }

    /**
     * Plays the loaded media.
     */
    fun play() {
        // Sets playWhenReady instead of starting at once, so playback begins when the player
        // becomes ready.
        this.exoPlayer?.playWhenReady = true
    }

    /**
     * Prepares the current media again after an error and resumes playback.
     */
    fun retry() {
        this.exoPlayer?.prepare()
        this.exoPlayer?.playWhenReady = true
    }

    /**
     * Goes back to the default position (the live edge of a live stream) and prepares again.
     */
    fun refresh() {
        this.exoPlayer?.seekToDefaultPosition()
        this.exoPlayer?.prepare()
    }

    fun isPlayWhenReady(): Boolean = this.exoPlayer?.playWhenReady ?: false

    /**
     * 재생을 일시정지함.
     */
    fun pause() {
        this.exoPlayer?.playWhenReady = false
    }

    /**
     * Seeks to a position specified in milliseconds in the specified window.
     *
     * @param msec Long
     */
    fun seekTo(msec: Long) {
        this.exoPlayer?.seekTo(msec)
    }

    /**
     * 플레이어의 미디어 항목을 모두 제거함
     *
     */
    fun clearPlayer() {
        this.exoPlayer?.clearMediaItems()
    }

    /**
     * 오디오 모드를 설정함. 해제 시 전달된 화질(없으면 자동)을 적용함.
     *
     * @param enable Boolean
     * @param videoTrackData ResolutionOption?
     */
    fun setAudioMode(enable: Boolean, videoTrackData: ResolutionOption? = null) {
        // The flag is stored even when no player exists yet, so initPlayer can apply it later.
        this.isAudioMode = enable

        if (this.isAudioMode) {
            this.applyAudioMode()
        } else { // 비디오 모드에서 화질을 설정함
            if (videoTrackData != null) { // 비디오 모드에서 파라미터인 화질을 적용
                // Leaving audio mode goes through setQuality, whose fresh default parameters turn
                // the video track type back on.
                this.setQuality(videoTrackData.width, videoTrackData.height)
            } else { // 화질 설정이 없는 경우 자동으로 설정
                this.setQuality(-1, -1)
            }
        }
    }

    /**
     * 비디오 화질을 설정한다.
     *
     * @param width Int
     * @param height Int
     * @param isMinifyMode Boolean
     */
    fun setQuality(width: Int, height: Int, isMinifyMode: Boolean = false) {
        // Each branch builds parameters from getDefaults, so it replaces all earlier ones,
        // including the video disabling and tunneling set by applyAudioMode.
        if (isMinifyMode) {
            // 최소화 모드 (수신받는 비디오 트랙 중 가장 낮은 비디오 트랙으로 고정)
            Logger.d(TAG, "화질 : 최소화 (동시시청)")

            val trackSelectionParameters =
                DefaultTrackSelector.Parameters.getDefaults(context).buildUpon()
                    // 최고 화질이 가장 낮은 화질로 자동으로 변경됨 (동시시청용)
                    .setMaxVideoSize(1, 1)
                    .build()

            exoPlayer?.trackSelector?.parameters = trackSelectionParameters
        } else {
            // -1 x -1 is the automatic sentinel; the 0 to Int.MAX_VALUE range lifts every size
            // limit.
            if (width == -1 && height == -1) { // 자동 (설정: 최고 화질~최저 화질 --> 트랙만 변경됌!!)
                Logger.d(TAG, "화질 : 자동")
                val trackSelectionParameters =
                    DefaultTrackSelector.Parameters.getDefaults(context).buildUpon()
                        .setMinVideoSize(0, 0)
                        .setMaxVideoSize(Int.MAX_VALUE, Int.MAX_VALUE)
                        .build()

                this.exoPlayer?.trackSelector?.parameters = trackSelectionParameters
            } else { // 수신받은 비디오 트랙을 설정 (최소/최대 설정 따로 안됌)
                Logger.d(TAG, "화질 : ${width}x$height")

                // Equal min and max allow only tracks of exactly this size, for example 1280 x
                // 720.
                val trackSelectionParameters =
                    DefaultTrackSelector.Parameters.getDefaults(context).buildUpon()
                        .setMinVideoSize(width, height)
                        .setMaxVideoSize(width, height)
                        .build()

                this.exoPlayer?.trackSelector?.parameters = trackSelectionParameters
            }
        }
    }

    /**
     * 재생을 중지함 (stop)
     *
     */
    fun stop() {
        exoPlayer?.stop()
    }

    /**
     * 재생중인 위치를 반환함
     *
     * @return Long
     */
    fun getCurrentPosition(): Long = this.exoPlayer?.currentPosition ?: 0L

    /**
     * 재생되는 영상 전체 길이에 대한 정보를 반환함
     *
     * @return Long
     */
    fun getDuration(): Long = this.exoPlayer?.duration ?: 0L

    /**
     * 볼륨의 최대 값을 반환함.
     *
     * @return Int
     */
    fun getMaxVolume(): Int = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

    /**
     * 볼륨값 반환함.
     *
     * @return Int
     */
    val volume: Int
        get() = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

    /**
     * 오디오 모드 여부를 반환함.
     *
     * @return Boolean
     */
    fun isAudioModeEnabled(): Boolean = this.isAudioMode

    /**
     * 재생 중인지 여부를 반환함.
     *
     * @return Boolean
     */
    fun isPlaying(): Boolean = this.exoPlayer?.isPlaying ?: false

    /**
     * 재생 중인 여부를 반환함.
     * 영상 PAUSE / PLAY 상태변경 콜백
     *
     * @param isPlaying Boolean
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        Logger.d(TAG, "isPlaying = $isPlaying")
        // 콜백으로 재생 중인지 여부를 정상적으로 반환한다.
        this.playerListener?.invoke(if (isPlaying) PlayerStateEvent.RESUME else PlayerStateEvent.PAUSE, null)
    }

    /**
     * 재생 상태를 반환함.
     * 영상 세부 상태변경 콜백
     *
     * @param playbackState Int
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)

        Logger.d(TAG, "playbackState = $playbackState")

        when (playbackState) {
            // 플레이어의 초기 상태 | 초기화, 미디어 불러오는 중 오류가 났을 때
            Player.STATE_IDLE -> {
                Logger.d(TAG, "STATE_IDLE")
                this.playerListener?.invoke(PlayerStateEvent.IDLE, null)
            }

            // 플레이어가 더 재생할 데이터가 없을 때
            Player.STATE_BUFFERING -> {
                Logger.d(TAG, "STATE_BUFFERING")
                this.playerListener?.invoke(PlayerStateEvent.BUFFERING, null)
            }
            // 플레이어가 즉시 재생 가능 상태일 때
            Player.STATE_READY -> {
                Logger.d(TAG, "STATE_READY")
                this.playerListener?.invoke(PlayerStateEvent.READY, null)
            }
            // 재생할 미디어가 더 이상 없을 때
            Player.STATE_ENDED -> {
                Logger.d(TAG, "STATE_ENDED")
                this.playerListener?.invoke(PlayerStateEvent.ENDED, null)
            }
        }
    }

    /**
     * 재생 에러 발생 시 콜백
     */
    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)

        Logger.e(TAG, "errorCode = ${error.errorCode}, errorCodeName = ${error.errorCodeName}")

        val errorInfo = ErrorInfo().apply {
            code = error.errorCode.toString()
            // Falls back to errorCodeName when message is null or empty; cause becomes "" when
            // there is none.
            message = if(!error.message.isNullOrEmpty()) error.message!! else error.errorCodeName
            cause = error.cause?.toString() ?: ""
        }
        // For ERR, the second callback argument is an ErrorInfo.
        this.playerListener?.invoke(PlayerStateEvent.ERR, errorInfo)
    }

    /**
     * ExoPlayer의 PlayerView가 처음으로 렌더링 될 때 호출
     *
     */
    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
        this.playerListener?.invoke(PlayerStateEvent.RENDERED, null)
    }

    /**
     * 트랙 정보 (현재 재생중인 트랙 이름, 화질, 그 외...) 들어오면 콜백.
     * 현재 재생중인 트랙 정보를 갖고 있음.
     *
     * @param tracks Tracks
     */
    override fun onTracksChanged(tracks: Tracks) {
        super.onTracksChanged(tracks)

        // The list is cleared here and refilled for each video group on the player's callback
        // thread before this method returns.
        this.trackDataList.clear()

        // 수신한 트랙들 정보에 대해 분석
        for (group in tracks.groups) {
            // 비디오 트랙 분석
            if (group.type == C.TRACK_TYPE_VIDEO) {
                Logger.e(TAG, "type == C.TRACK_TYPE_VIDEO")
                run {
                    for (i in 0 until group.length) {
                        // 비디오 트랙
                        val format = group.getTrackFormat(i)
                        Logger.v(TAG, "format = $format")

                        // 화질 라벨 추가 (Auto 옵션은 마지막에 수동으로 추가)
                        val label = getQualityLabel(format.width, format.height)
                        if (label != null)
                            this@SpPlayerView.trackDataList.add(
                                ResolutionOption(
                                    width =  format.width,
                                    height =  format.height,
                                    displayString = label, // 화질에 따라 붙을 화면에 보여질 라벨명
                                )
                            )
                    }

                    // 화질 중복 제거
                    val uniqueList = HashSet<String>()
                    // Deduplication is by label and keeps the first entry, so two 1280x720 tracks
                    // at different bitrates become one entry.
                    val filteredList = ArrayList<ResolutionOption>()
                    for (item in this@SpPlayerView.trackDataList) {
                        if (!(item.width == -1 && item.height == -1) && uniqueList.add(item.displayString)) {
                            filteredList.add(item)
                        }
                    }
                    // 정렬을 위해 래핑
                    this@SpPlayerView.trackDataList.clear()
                    this@SpPlayerView.trackDataList.addAll(filteredList)
                    // height 값 (640x480 같은 해상도에서 480 높이) 이 큰 순으로 정렬
                    if (this@SpPlayerView.trackDataList.size > 1) {
                        // Sorting by height gives 1080, 720, 480; the automatic entry is added
                        // afterwards at index 0, giving auto, 1080, 720, 480.
                        this@SpPlayerView.trackDataList.sortByDescending { it.height }
                    }

                    // 화질 상태가 관리된 후에 자동 추가
                    val label = getQualityLabel(-1, -1)
                    if (label != null)
                        this@SpPlayerView.trackDataList.add(0,
                            ResolutionOption(
                                width =  -1,
                                height =  -1,
                                displayString = label, // 자동 라벨
                            )
                        )
                }
            }
        }
    }

    /**
     * exoPlayer 를 전체적으로 해제함
     *
     */
    fun release() {
        Logger.e(TAG, "SPPlayer release")
        // The listener is removed before release so callbacks from the dying player never reach
        // playerListener.
        this.exoPlayer?.removeListener(this)

        this.exoPlayer?.release()
        // Detaches the view so it no longer holds the released player.
        this.viewSpPlayerViewBinding.playerView.player = null
        this.exoPlayer = null
        this.trackDataList.clear()
    }

    /**
     * 플레이어 음소거 모드 변경.
     * (EXO PLAYER 의 volume 의 레벨을 0.0f 로 조절)
     *
     * @param mute Boolean
     */
    fun setMute(mute: Boolean) {
        // 음소거 모드가 아닌 경우 (1f)
        val volume = (if(mute) 0f else 1f)

        this.exoPlayer?.volume = volume
        // For MUTE, the second argument is a Boolean that is true when muted, not an error object.
        this.playerListener?.invoke(PlayerStateEvent.MUTE, (volume == 0f))
    }

    /**
     * 영상 재생 관련 이벤트 목록들 콜백
     *
     * @param listener (PlayerStateEvent, Any?) -> Unit
     */
    fun setPlayerEvent(listener: (event: PlayerStateEvent, data: Any?) -> Unit) {
        this.playerListener = listener
    }

    /**
     * 화면에 보여질 영상 리사이징 모드 설정함.
     *
     * @param resizeMode Int
     */
    fun setResizeMode(resizeMode: Int) {
        this.viewSpPlayerViewBinding.playerView.resizeMode = resizeMode
    }

    /**
     * 재생속도 변경.
     *
     * @param speed Float
     */
    fun setSpeed(speed: Float) {
        this.exoPlayer?.setPlaybackSpeed(speed)
    }

    /**
     * 미디어 스트림 볼륨 조절
     *
     * @param volume Float
     */
    fun setVolume(volume: Float) {
        // The float is truncated to a stream index, for example 7.9 becomes 7; valid values run
        // from 0 to getMaxVolume(); flag 0 shows no system volume panel.
        this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume.toInt(), 0)
    }

    /**
     * 플레이 관련된 정보를 초기화함.
     *
     * @param url String
     * @param isMinifyMode Boolean
     * @param mPlayerSettingData PlayerSettingData?
     * @param destinationTime Long
     */
    fun initPlayer(url: String, isMinifyMode: Boolean = false, mPlayerSettingData: PlayerSettingData? = null, destinationTime: Long = -1L) {
        // Releases any previous player first, so its listener is removed, the view is detached and
        // trackDataList is emptied before a new player is built.
        this.release()

        val contentType: Int
        val mimeType: String
        val mediaSource: MediaSource?
        val mediaSourceFactory: MediaSource.Factory?

        // Factory
        val dataSourceFactory =  DefaultDataSource.Factory(context)

        val sourceUri: Uri = Uri.parse(url)
        contentType = Util.inferContentType(sourceUri)
        // For CONTENT_TYPE_OTHER no adaptive MIME type exists, so this becomes "" and the
        // MediaItem below is built without a MIME type.
        mimeType = Util.getAdaptiveMimeTypeForContentType(contentType) ?: ""

        Logger.d(TAG, "url = $url")
        Logger.d(TAG, "contentType = $contentType, mimeType = $mimeType")

        val mediaItem =  MediaItem.Builder()
            .setUri(sourceUri)
            .apply {
                if(mimeType.isNotEmpty()) {
                    setMimeType(mimeType)
                }
            }.
            build()

        // uri 컨텐츠 분석 후 해당 mimeType에 맞는 MediaSourceFactory 를 리턴한다.
        mediaSourceFactory = when (contentType) {
            C.CONTENT_TYPE_DASH -> { // DASH 재생 처리
                Logger.i(TAG, "CONTENT_TYPE_DASH")
                DashMediaSource.Factory(dataSourceFactory)
            }
            // MSS, ISM 의 SS 재생 처리
            C.CONTENT_TYPE_SS -> {
                Logger.i(TAG, "CONTENT_TYPE_SS")
                SsMediaSource.Factory(dataSourceFactory)
            }
            // HLS 재생 처리
            C.CONTENT_TYPE_HLS -> {
                Logger.i(TAG, "CONTENT_TYPE_HLS")
                HlsMediaSource.Factory(dataSourceFactory)
            }
            // 그 외 (오디오 파일 등) 프로그레시브 재생 처리
            C.CONTENT_TYPE_OTHER -> {
                Logger.i(TAG, "CONTENT_TYPE_OTHER")
                ProgressiveMediaSource.Factory(dataSourceFactory)
            }
            else -> {
                null
            }
        }

        mediaSource = if(mediaSourceFactory == null) null
        else {
           mediaSourceFactory.createMediaSource(mediaItem)
        }

        // ExoPlayer 구현
        if (mediaSource != null) {
            val player = ExoPlayer.Builder(context).build()

            // playerview exoPlayer 설정
            player.run {
                playWhenReady = true    // 수신과 동시 재생시작

                // 해당 설정으로 플레이어 정보 및 플레이어 이벤트 설정
                setMediaSource(mediaSource, true)
                addListener(this@SpPlayerView)
                // Assigned before applyAudioMode or setQuality runs, because both write through
                // exoPlayer?.trackSelector and would do nothing while it is still null.
                this@SpPlayerView.exoPlayer = this

                // isAudioMode is not reset by release, so a mode chosen before initPlayer is
                // applied to the new player.
                if (this@SpPlayerView.isAudioMode) {
                    this@SpPlayerView.applyAudioMode()
                } else {
                    // 비디오 모드일 때
                    this@SpPlayerView.setQuality(mPlayerSettingData?.resolution?.width ?: -1, mPlayerSettingData?.resolution?.height ?: -1, isMinifyMode)
                }

                // 이어보기 시 지정된 위치로 이동
                if(destinationTime != -1L) {
                    seekTo(destinationTime)
                }

                // The view gets the player before prepare so the first frame has a surface to
                // render to.
                this@SpPlayerView.viewSpPlayerViewBinding.playerView.player = this
                prepare()
            }
        }
    }

    val styledPlayerView: StyledPlayerView
        get() = this.viewSpPlayerViewBinding.playerView
}
