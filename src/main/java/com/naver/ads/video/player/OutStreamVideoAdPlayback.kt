/*
 * Hosts a video ad inside a frame that stacks a resizable texture surface, a saved-frame view, a
 * thumbnail, a buffering spinner and an overlay, and adapts one VideoPlayer to the VideoAdPlayer2
 * interface used by an ads manager. Player callbacks go through playerListener, which tracks
 * playbackState and fans events out to the registered listeners. playWhenReady, muted and
 * adProgress are cached so the state survives the player being released. The expected order is
 * initialize, then loadAdPod through the display container, then suspend or release, then restore,
 * then reset.
 */
package com.naver.ads.video.player

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import app.nas.common.ViewMeasureUtils
import com.naver.ads.internal.video.NativeVideoPlayer
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedAdPodInfo
import ads.companion.CompanionAdSlot
import ads.companion.PlaybackState
import ads.companion.TransformOption
import ads.companion.VideoAdDisplayContainer
import ads.companion.VideoAdPlayer2
import ads.companion.VideoAdPlayer2.PlayerEventListener
import ads.companion.VideoPlayer
import ad.vast.resolve.ResolvedAdMediaInfo
import video.ads.render.AudioFocusHandler
import video.ads.render.CompanionErrorCode
import video.ads.render.CompanionException
import com.fensatra.gartevex.R.layout as LayoutResources
import video.ads.render.PlayerState
import com.fensatra.gartevex.R.string as StringResources
import video.ads.render.VideoAdsManager
import video.ads.render.VideoProgressUpdate
import com.fensatra.gartevex.R.id as ViewResources

class OutStreamVideoAdPlayback @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val textureView: ResizableTextureView
    private val bufferingView: ProgressBar
    private val frameView: SavedFrameView
    private val thumbnailView: TransformImageView
    private val player: VideoPlayer
    private val adOverlayView: ViewGroup
    private val adPlaybackController: VideoAdPlayer2

    private var saveLastFrame: Boolean = false
    private var bufferingOrThumbnailVisibleOption: BufferingOrThumbnailVisibleOption =
        BufferingOrThumbnailVisibleOption.Hidden

    private var playWhenReady: Boolean = false
    private var muted: Boolean = false
    private var adProgress: VideoProgressUpdate = VideoProgressUpdate.NOT_READY
    private var adMediaInfo: ResolvedAdMediaInfo? = null
    private var playbackState = PlayerState.STATE_NONE

    private val listeners = mutableListOf<PlayerEventListener>()

    /**
     * Maps raw player states onto ad lifecycle events. Events are dropped until a pod has been
     * loaded, because listeners need the media info.
     */
    private val playerListener = object : VideoPlayer.PlayerListener {
        override fun onPlaybackStateChanged(state: PlaybackState) {
            val adMediaInfo = adMediaInfo ?: return
            when (state) {
                PlaybackState.PREPARED -> {
                    val adProgress = getAdProgress()
                    // A clip marked ended but sitting at least one second before its end is
                    // treated as new. For example, with duration 30000 and position 12000, 12000
                    // <= 29000 gives STATE_NONE, so the following PLAYING reports onPlay.
                    if (isEnded() && adProgress.currentTimeMillis <= adProgress.durationTimeMillis - 1000) {
                        playbackState = PlayerState.STATE_NONE
                    }
                    // isEnded is read again here, so a state just reset to STATE_NONE also clears
                    // the buffering view.
                    if (isEnded().not()) {
                        updateBufferingVisibility(false, false)
                    }
                    listeners.forEach {
                        it.onPrepared(adMediaInfo)
                    }
                }
                PlaybackState.PREPARING -> {
                    updateBufferingVisibility(true, false)
                    listeners.forEach {
                        it.onBuffering(adMediaInfo)
                    }
                }
                PlaybackState.PLAYING -> {
                    updateBufferingVisibility(false, false)
                    clearSavedFrame()
                    // The previous state decides the event: coming from pause reports onResume,
                    // and the other listed states report onPlay.
                    val previousState = playbackState
                    playbackState = PlayerState.STATE_PLAYING
                    when (previousState) {
                        PlayerState.STATE_PAUSED -> {
                            listeners.forEach {
                                it.onResume(adMediaInfo)
                            }
                        }
                        PlayerState.STATE_NONE,
                        PlayerState.STATE_PLAYING,
                        PlayerState.STATE_ENDED -> {
                            listeners.forEach {
                                it.onPlay(adMediaInfo)
                            }
                        }
                        else -> {
                            // nothing
                        }
                    }
                }
                PlaybackState.PAUSED -> {
                    // A pause is reported only out of STATE_PLAYING, so a repeated PAUSED callback
                    // or a pause before playback fires nothing.
                    if (playbackState == PlayerState.STATE_PLAYING) {
                        saveFrame()
                        playbackState = PlayerState.STATE_PAUSED
                        listeners.forEach {
                            it.onPause(adMediaInfo)
                        }
                    }
                }
                PlaybackState.ENDED -> {
                    // The frame is captured before the state change so the last image stays on
                    // screen. updateBufferingVisibility(true, true) then shows the thumbnail, if
                    // any, without the spinner.
                    saveFrame()
                    playbackState = PlayerState.STATE_ENDED
                    updateBufferingVisibility(true, true)
                    listeners.forEach {
                        it.onEnded(adMediaInfo)
                    }
                    // While a pod is loaded, the next getAdProgress call overwrites this with the
                    // player's live values.
                    adProgress = VideoProgressUpdate.NOT_READY
                }
                else -> {
                    // nothing
                }
            }
        }

        override fun onError(error: Throwable) {
            val adMediaInfo = adMediaInfo ?: return
            listeners.forEach {
                it.onError(adMediaInfo, CompanionException(CompanionErrorCode.VIDEO_PLAY_ERROR, error))
            }
        }

        override fun onMutedChanged(muted: Boolean) {
            // The cache is updated even before a pod is loaded, so the next loadAdPod or restore
            // reapplies this mute state.
            this@OutStreamVideoAdPlayback.muted = muted
            val adMediaInfo = adMediaInfo ?: return
            listeners.forEach {
                it.onMuteChanged(adMediaInfo, muted)
            }
        }
    }

    init {
        LayoutInflater.from(context)
            .inflate(
                LayoutResources.naver__ads__outstream_video_ad_playback, this
            )
        setBackgroundColor(Color.BLACK)
        contentDescription = resources.getString(StringResources.naver__ads__player_video_ad_description)

        textureView = requireViewById(ViewResources.texture_view)
        bufferingView = requireViewById(ViewResources.buffering_view)
        frameView = requireViewById(ViewResources.frame_view)
        thumbnailView = requireViewById(ViewResources.thumbnail_view)
        player = VideoPlayer.create(context).apply {
            setVideoTextureView(textureView)
        }
        adOverlayView = requireViewById(ViewResources.ad_overlay_view)

        // Lets the ads manager drive playback through the display container. play and resume both
        // start the player, and the listener list is shared with playerListener.
        adPlaybackController = object : VideoAdPlayer2 {
            override fun loadAdPod(media: ResolvedAdMediaInfo, adPod: ResolvedAdPodInfo) {
                adMediaInfo = media
                player.mute(muted)
                player.setVideoPath(media.mediaUrl)
                player.setMaxBitrateKbps(media.maxBitrateKbps)
                player.playWhenReady = playWhenReady
                // Seeking to the cached position lets a pod loaded after initialize with a saved
                // progress continue from that point.
                player.seekTo(adProgress.currentTimeMillis)
            }

            override fun addEventListener(listener: PlayerEventListener) {
                listeners.add(listener)
            }

            override fun play(media: ResolvedAdMediaInfo) {
                player.play()
            }

            override fun removeEventListener(listener: PlayerEventListener) {
                listeners.remove(listener)
            }

            override val adProgress: VideoProgressUpdate
                get() = this@OutStreamVideoAdPlayback.getAdProgress()

            override fun pause(media: ResolvedAdMediaInfo) {
                player.pause()
            }

            override fun release() {
                playbackState = PlayerState.STATE_NONE
                // The cached position is discarded here, unlike suspend, so a later load starts
                // from the NOT_READY position.
                this@OutStreamVideoAdPlayback.adProgress = VideoProgressUpdate.NOT_READY
                player.release()
            }

            override fun resume(media: ResolvedAdMediaInfo) {
                player.play()
            }

            override fun isPlaying(): Boolean {
                return playbackState == PlayerState.STATE_ENDED
            }

            override fun isPaused(): Boolean {
                return player.isMuted
            }

            override fun setMuted(mute: Boolean) {
                player.mute(mute)
            }

            override fun seekTo(media: ResolvedAdMediaInfo, positionMillis: Long) {
                player.seekTo(positionMillis)
            }
        }
    }
//▲ 초기화

    fun initialize(
        adsRequest: VideoAdsRequest,
        adProgress: VideoProgressUpdate = VideoProgressUpdate.NOT_READY,
        backBufferDurationMillis: Int = DEFAULT_VALUE,
        bufferingOrThumbnailVisibleOption: BufferingOrThumbnailVisibleOption = BufferingOrThumbnailVisibleOption.Hidden,
        ended: Boolean = false,
    ) {
        // Any earlier thumbnail is cleared first, so a Visible option whose drawable is null
        // leaves the thumbnail view empty.
        this.bufferingOrThumbnailVisibleOption = bufferingOrThumbnailVisibleOption
        thumbnailView.setImageDrawable(null)
        if (bufferingOrThumbnailVisibleOption is BufferingOrThumbnailVisibleOption.Visible) {
            bufferingOrThumbnailVisibleOption.getThumbnail()?.let {
                thumbnailView.setImageDrawable(it)
            }
            thumbnailView.scaleType = bufferingOrThumbnailVisibleOption.scaleType
        }
        // The view starts in the buffering or thumbnail state until the player reports PREPARED or
        // PLAYING.
        updateBufferingVisibility(true, false)
        showAdOverlay()
        playWhenReady = adsRequest.adWillAutoPlay
        muted = adsRequest.adWillPlayMuted
        // The buffered position from a stored snapshot is not meaningful for the new player, so it
        // is replaced with -1.
        this.adProgress = adProgress.copy(bufferedTimeMillis = -1L)
        // A positive saved position starts as STATE_PAUSED, so the first PLAYING event reports
        // onResume instead of onPlay.
        playbackState = when {
            ended -> PlayerState.STATE_ENDED
            adProgress.currentTimeMillis > 0L -> PlayerState.STATE_PAUSED
            else -> PlayerState.STATE_NONE
        }
        // Removing the listener before adding it keeps repeated initialize calls from registering
        // playerListener twice.
        player.removePlayerListener(playerListener)
        player.mute(muted)
        player.setBackBufferDurationMillis(backBufferDurationMillis)
        player.playWhenReady = playWhenReady
        player.addPlayerListener(playerListener)
    }

    fun restore(adsManager: VideoAdsManager, forcePlayWhenReady: Boolean? = null) {
        // The media is reapplied only when a pod was loaded; the position comes from the snapshot
        // taken by suspend or release.
        adMediaInfo?.let {
            player.mute(muted)
            player.seekTo(adProgress.currentTimeMillis)
            player.setVideoPath(it.mediaUrl)
            player.setMaxBitrateKbps(it.maxBitrateKbps)
        }
        val autoPlay = forcePlayWhenReady ?: this.playWhenReady
        player.playWhenReady = autoPlay
        if (playbackState == PlayerState.STATE_ENDED) {
            updateBufferingVisibility(true, true)
        } else if (autoPlay) {
            adsManager.resume()
        } else {
            adsManager.pause()
        }
    }

    /**
     * Returns the view to its idle state and detaches playerListener, but does not release the
     * player.
     */
    internal fun reset() {
        updateBufferingVisibility(false, false)
        bufferingOrThumbnailVisibleOption = BufferingOrThumbnailVisibleOption.Hidden
        thumbnailView.setImageDrawable(null)
        hideAdOverlay()
        playWhenReady = false
        muted = false
        adProgress = VideoProgressUpdate.NOT_READY
        adMediaInfo = null
        playbackState = PlayerState.STATE_NONE
        player.removePlayerListener(playerListener)
    }

    internal fun suspend(adsManager: VideoAdsManager) {
        // The player's own values are copied into the cache before release, while the player still
        // holds them, so restore can reapply them.
        playWhenReady = player.playWhenReady
        muted = player.isMuted
        adProgress = getAdProgress().copy(bufferedTimeMillis = -1L)
        adsManager.pause()
        player.release()
    }

    internal fun release(adsManager: VideoAdsManager) {
        // Unlike suspend, this drops autoplay and position and keeps only the mute state. Restore
        // then starts without autoplay unless forcePlayWhenReady says otherwise.
        playWhenReady = false
        muted = player.isMuted
        adProgress = VideoProgressUpdate.NOT_READY
        player.release()
        adsManager.pause()
    }

    /**
     * Reads live values from the player only once a pod is loaded. Before that, it returns the
     * cached snapshot from initialize or suspend. Each call also refreshes the cache.
     */
    fun getAdProgress(): VideoProgressUpdate {
        if (adMediaInfo != null) {
            adProgress = VideoProgressUpdate(
                player.currentPosition,
                player.bufferedPosition,
                player.duration
            )
        }
        return adProgress
    }

    internal fun seekTo(positionMillis: Long): Boolean {
        // Returns false without touching the player when no pod has been loaded.
        val adMediaInfo = adMediaInfo ?: return false
        player.seekTo(positionMillis)
        return true
    }

    internal fun isPlaying(): Boolean {
        return player.isPlaying
    }

    /**
     * Reading also syncs the cache, so a later suspend or restore uses the player's current value.
     */
    fun getPlayWhenReady(): Boolean {
        return player.playWhenReady.also {
            playWhenReady = it
        }
    }

    internal fun isEnded(): Boolean {
        return playbackState == PlayerState.STATE_ENDED
    }

    internal fun isMuted(): Boolean {
        return player.isMuted.also {
            muted = it
        }
    }

    internal fun setMuted(mute: Boolean) {
        this.muted = mute
        player.mute(mute)
    }

    fun getAudioFocusManager(): AudioFocusHandler? {
        return player.audioFocusManager
    }

    /**
     * A new container is built on each call, and every container wraps the same overlay and
     * playback controller.
     */
    @JvmOverloads
    fun getAdDisplayContainer(companionAdSlot: CompanionAdSlot? = null) =
        VideoAdDisplayContainer(adOverlayView, adPlaybackController, companionAdSlot)

    fun setAspectRatio(aspectRatio: Float) {
        textureView.setAspectRatio(aspectRatio)
    }

    fun setResizeType(resizeType: Int) {
        textureView.setResizeType(resizeType)
    }

    /**
     * Turning saving off removes any frame already captured.
     */
    fun setSaveLastFrame(saveLastFrame: Boolean) {
        this.saveLastFrame = saveLastFrame
        if (!saveLastFrame) {
            clearSavedFrame()
        }
    }

    /**
     * The surface and the thumbnail get the same transform, so the thumbnail lines up with the
     * video it stands in for.
     */
    fun setTransformOptions(transformOption: TransformOption) {
        textureView.setTransformOption(transformOption)
        thumbnailView.transform = transformOption
    }

    fun setTransformOptions(
        anchorType: Int = Gravity.TOP,
        targetWidth: Float = 0f,
        targetHeight: Float = 0f,
        translateX: Float = 0f,
        translateY: Float = 0f,
    ) {
        setTransformOptions(
            TransformOption(
                PointF(targetWidth, targetHeight),
                PointF(translateX, translateY),
                anchorType
            )
        )
    }

    /**
     * This method does nothing under the Hidden option. Under Visible, a non-null thumbnail
     * replaces the spinner, and the video surface is made invisible behind the thumbnail unless
     * the player is a NativeVideoPlayer. Without a thumbnail, the spinner follows show, except
     * that isEnd keeps it hidden. For example, at ENDED with no drawable, the spinner becomes
     * GONE.
     */
    internal fun updateBufferingVisibility(show: Boolean, isEnd: Boolean) {
        val option = bufferingOrThumbnailVisibleOption
        if (option is BufferingOrThumbnailVisibleOption.Visible) {
            val thumbnail = option.getThumbnail()
            val visibility = if (show) View.VISIBLE else View.GONE
            if (thumbnail != null) {
                bufferingView.visibility = View.GONE
                thumbnailView.visibility = visibility
                if (show) {
                    if (player !is NativeVideoPlayer) {
                        textureView.visibility = View.INVISIBLE
                    }
                } else {
                    textureView.visibility = View.VISIBLE
                }
            } else {
                if (isEnd) {
                    bufferingView.visibility = View.GONE
                } else {
                    bufferingView.visibility = visibility
                }
                thumbnailView.visibility = View.GONE
            }
        }
    }

    internal fun saveFrame() {
        // Capturing happens only when enabled through setSaveLastFrame.
        if (saveLastFrame) {
            frameView.captureFrom(textureView)
        }
    }

    internal fun clearSavedFrame() {
        frameView.clearFrame()
    }

    internal fun showAdOverlay() {
        adOverlayView.alpha = 1f
    }

    internal fun hideAdOverlay() {
        adOverlayView.alpha = 0f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The texture is measured first because its aspect-adjusted size sets the size of the
        // whole frame.
        measureChild(textureView, widthMeasureSpec, heightMeasureSpec)

        val measuredWidth = textureView.measuredWidth
        val measuredHeight = textureView.measuredHeight
        // The width is at least the suggested minimum. The frame, thumbnail and overlay are then
        // forced to exactly this size, while the spinner keeps its own size within the parent
        // specs.
        val width = resolveSize(
            suggestedMinimumWidth.coerceAtLeast(measuredWidth), widthMeasureSpec
        )
        val height = resolveSize(measuredHeight, heightMeasureSpec)

        ViewMeasureUtils.measureExactly(frameView, width, height)
        ViewMeasureUtils.measureExactly(thumbnailView, width, height)
        measureChild(bufferingView, widthMeasureSpec, heightMeasureSpec)
        ViewMeasureUtils.measureExactly(adOverlayView, width, height)

        setMeasuredDimension(width, height)
    }

    /**
     * Visible with a drawable shows the thumbnail while loading, and Visible with a null drawable
     * shows the spinner. Hidden leaves the visibility of both views untouched.
     */
    sealed interface BufferingOrThumbnailVisibleOption {
        class Visible(
            private val thumbnailDrawable: Drawable?,
            val scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER
        ) : BufferingOrThumbnailVisibleOption {
            fun getThumbnail(): Drawable? = thumbnailDrawable
        }

        object Hidden : BufferingOrThumbnailVisibleOption
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
