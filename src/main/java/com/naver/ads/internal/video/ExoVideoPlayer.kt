/*
 * Adapts an ExoPlayer instance to the VideoPlayer base class, building a fresh player for each
 * media path and copying stored settings onto it. Play-when-ready, mute, bitrate cap, back buffer,
 * texture view and pending seek live in fields, so calls made before any player exists take effect
 * once initPlayer builds one. The inner Player.Listener turns ExoPlayer callbacks into
 * PlaybackState values, and setPlaybackState passes each real change on to the registered
 * PlayerListener objects. While no player exists, the position, duration and volume getters return
 * -1, -1 and 0, and the flags read false.
 */
package com.naver.ads.internal.video

import ads.companion.PlaybackState
import ads.companion.VideoPlayer
import ads.diagnostics.Logger
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.view.TextureView
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import video.ads.render.AudioFocusHandler

class ExoVideoPlayer(context: Context) : VideoPlayer(context) {

    companion object {
        const val TAG2 = "ExoPlayer"
        private val LOG_TAG = ExoVideoPlayer::class.java.simpleName
    }

    override val audioFocusManager = AudioFocusHandler.create(context, Handler(safeLooper))
    /**
     * External listeners that receive state changes from setPlaybackState, mute changes from
     * muteInternal and errors from onPlayerError.
     */
    private val playerListeners = mutableListOf<PlayerListener>()

    /**
     * Kept so that every player built by initPlayer is attached to the same view.
     */
    private var videoTextureView: TextureView? = null
    private var exoPlayer: ExoPlayer? = null

    // Held apart from the setter so that a release does not touch the player.
    private var playWhenReadyValue = false

    override var playWhenReady: Boolean
        get() = playWhenReadyValue
        set(value) {
            playWhenReadyValue = value
            exoPlayer?.setPlayWhenReady(value)
        }

    private var muted = false

    // Position to seek to once a player has been prepared.
    private var pendingSeekPosition: Long = 0L

    /**
     * Read only when initPlayer builds a player, so a change applies to the next player, and
     * values of zero or less leave the back buffer unset.
     */
    private var backBufferDurationMillis: Int = 0
    /**
     * Stored so initPlayer can reapply the cap to each new player; -1 is the starting value and is
     * passed on as is.
     */
    private var maxBitrateKbps: Int = -1

    override fun addPlayerListener(listener: PlayerListener) {
        playerListeners.add(listener)
    }

    private val playerListener = object : Player.Listener {

        override fun onPlaybackStateChanged(state: Int) {
            // Callbacks that arrive while no player is held are ignored.
            val player = exoPlayer ?: return
            Logger.verbose(
                LOG_TAG,
                "Player state changed to state ${state} and " +
                        "will play when ready: ${player.playWhenReady}"
            )
            // The raw state number is mapped to a PlaybackState, and any number not listed falls
            // back to IDLE.
            setPlaybackState(
                when (state) {
                    2 -> PlaybackState.PREPARING
                    4 -> {
                        // Playback has finished, so the focus is given up here rather than waiting
                        // for release, with any request a transient loss left registered.
                        audioFocusManager.abandonAudioFocusIfHeld(withdraw = true)
                        PlaybackState.ENDED
                    }
                    3 -> {
                        // Listeners first see PREPARED, then PLAYING or PAUSED according to the
                        // player's play-when-ready flag, so a ready player produces two
                        // notifications.
                        setPlaybackState(PlaybackState.PREPARED)
                        if (player.playWhenReady) {
                            PlaybackState.PLAYING
                        } else {
                            PlaybackState.PAUSED
                        }
                    }
                    else -> PlaybackState.IDLE
                }
            )
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            // Mirrors the player's flag into this object and flips only between PLAYING and
            // PAUSED, leaving states such as PREPARING or ENDED as they are.
            this@ExoVideoPlayer.playWhenReady = playWhenReady
            if (playbackState == PlaybackState.PLAYING && !playWhenReady) {
                setPlaybackState(PlaybackState.PAUSED)
            } else if (playbackState == PlaybackState.PAUSED && playWhenReady) {
                setPlaybackState(PlaybackState.PLAYING)
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            playerListeners.forEach { it.onError(error) }
        }
    }

    override var playbackState = PlaybackState.IDLE
        private set

    override val bufferedPosition: Long
        get() = exoPlayer?.bufferedPosition ?: -1L

    override val currentPosition: Long
        get() = if (playbackState == PlaybackState.ENDED) {
            duration
        } else {
            exoPlayer?.currentPosition ?: -1L
        }

    override val duration: Long
        get() = exoPlayer?.duration ?: -1L

    override val volume: Float
        get() = exoPlayer?.volume ?: 0f

    override val isLoading: Boolean
        get() = exoPlayer?.isLoading ?: false

    override val isMuted: Boolean
        get() = muted

    override val isPlaying: Boolean
        get() = exoPlayer?.isPlaying ?: false

    override fun muteInternal(mute: Boolean) {
        // Sets the volume to 0 or full. Listeners hear onMutedChanged only when a player exists
        // and the flag really changes, while the flag is stored either way for the next player.
        exoPlayer?.run {
            setVolume(if (mute) 0f else 1f)
            if (this@ExoVideoPlayer.muted != mute) {
                playerListeners.forEach {
                    it.onMutedChanged(mute)
                }
            }
        }
        this.muted = mute
    }

    override fun pauseInternal() {
        exoPlayer?.pause()
    }

    override fun playInternal() {
        exoPlayer?.play()
    }

    override fun releaseInternal() {
        // Resets the flags so the next player starts neither playing nor muted. IDLE is reported
        // first, and the listener is detached before release so the old player's callbacks no
        // longer reach this object.
        playWhenReadyValue = false
        muted = false
        setPlaybackState(PlaybackState.IDLE)
        exoPlayer?.removeListener(playerListener)
        exoPlayer?.release()
        exoPlayer = null
    }

    override fun removePlayerListener(listener: PlayerListener) {
        playerListeners.remove(listener)
    }

    override fun seekTo(positionMillis: Long) {
        // With a player, the seek happens at once and the pending value is cleared to 0; without
        // one, the position is kept. Example: seekTo(5000) before setVideoPath stores 5000, and
        // after prepare the player seeks to 5000 and the pending value drops back to 0.
        pendingSeekPosition = exoPlayer?.let {
            it.seekTo(positionMillis)
            0L
        } ?: positionMillis
    }

    override fun setBackBufferDurationMillis(backBufferDurationMillis: Int) {
        this.backBufferDurationMillis = backBufferDurationMillis
    }

    override fun setMaxBitrateKbps(maxBitrateKbps: Int) {
        // The cap is applied now only if a player exists, and initPlayer reapplies the stored
        // value either way.
        exoPlayer?.run {
            val maxBitrateBps = maxBitrateKbps.kbpsToBps()
            val parameters = trackSelectionParameters.buildUpon().setMaxVideoBitrate(maxBitrateBps).build()
            setTrackSelectionParameters(parameters)
        }

        this.maxBitrateKbps = maxBitrateKbps
    }

    override fun setVideoPath(uri: String) {
        val mediaItem = MediaItem.fromUri(uri)
        prepareMediaItem(mediaItem)
    }

    private fun prepareMediaItem(mediaItem: MediaItem) {
        // Runs after initPlayer has built and configured a fresh player; only a positive pending
        // seek is replayed, so a stored 0 issues no seek.
        initPlayer { player ->
            player.setMediaItem(mediaItem)
            player.prepare()
            if (pendingSeekPosition > 0L) {
                seekTo(pendingSeekPosition)
            }
        }
    }

    override fun setVideoPath(uri: Uri) {
        val mediaItem = MediaItem.fromUri(uri)
        prepareMediaItem(mediaItem)
    }

    override fun setVideoTextureView(textureView: TextureView) {
        videoTextureView = textureView
        // A view set before any player exists is attached later by initPlayer.
        exoPlayer?.setVideoTextureView(textureView)
    }

    override fun stopInternal() {
        // Unlike releaseInternal, this keeps the player and the stored flags but stops listening
        // to the player.
        setPlaybackState(PlaybackState.IDLE)
        exoPlayer?.removeListener(playerListener)
        exoPlayer?.stop()
    }

    /**
     * The JVM name keeps this method apart from the private setter generated for playbackState,
     * which would otherwise have the same signature.
     */
    @JvmName("setPlaybackStateValue")
    private fun setPlaybackState(value: PlaybackState) {
        // Repeated values are dropped, so listeners hear of each change once.
        if (this.playbackState != value) {
            this.playbackState = value

            playerListeners.forEach {
                it.onPlaybackStateChanged(value)
            }
        }
    }

    internal fun initPlayer(
        block: (ExoPlayer) -> Unit = {}
    ) {
        // Any earlier player is detached and released first, so this instance holds at most one
        // player.
        exoPlayer?.run {
            removeListener(playerListener)
            release()
        }

        // Despite its name, this is a load control builder, and the back buffer, kept from
        // keyframes, is set only for positive durations.
        val trackSelectionParameters = DefaultLoadControl.Builder()
        if (backBufferDurationMillis > 0) {
            trackSelectionParameters.setBackBuffer(backBufferDurationMillis, true)
        }
        val trackSelector = DefaultTrackSelector(context)

        val builder = ExoPlayer.Builder(context)
            .setLoadControl(trackSelectionParameters.build())
            .setTrackSelector(trackSelector)

        if (cacheEnabled) {
            builder.attachCache(context)
        }
        val player = builder.build().apply {
            addListener(playerListener)
            setVideoTextureView(videoTextureView)
        }
        exoPlayer = player

        // Pushes the stored settings onto the new player, then runs block last so media is set on
        // a fully configured player.
        playWhenReady = playWhenReady
        mute(muted)
        setMaxBitrateKbps(maxBitrateKbps)
        block(player)
    }
}
