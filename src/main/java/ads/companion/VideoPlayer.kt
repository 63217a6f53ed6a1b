/*
 * Defines a video player abstraction whose public play, pause, mute, stop and release calls wrap
 * audio-focus handling around abstract internal hooks that concrete players implement. Focus is
 * requested only when sound will be heard: on play while unmuted, or on unmuting during playback.
 * It is given up on muting during playback, on pause, and on stop or release. The companion object
 * creates players through the default factory, reports the looper to use and converts bitrate
 * limits from kbps to bps.
 */
package ads.companion

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.TextureView
import ads.diagnostics.Logger
import ads.player.PlayerFactory
import video.ads.render.AudioFocusHandler

abstract class VideoPlayer(val context: Context) {

    abstract val audioFocusManager: AudioFocusHandler?

    abstract val currentPosition: Long

    abstract val bufferedPosition: Long

    abstract val duration: Long

    abstract val volume: Float

    abstract val isPlaying: Boolean

    abstract val isMuted: Boolean

    abstract val isLoading: Boolean

    abstract val playbackState: PlaybackState

    abstract var playWhenReady: Boolean

    abstract fun setVideoPath(uri: Uri)

    abstract fun setVideoTextureView(textureView: TextureView)

    abstract fun setVideoPath(uri: String)

    abstract fun setBackBufferDurationMillis(backBufferDurationMillis: Int)

    abstract fun setMaxBitrateKbps(maxBitrateKbps: Int)

    fun mute(mute: Boolean) {
        // When not playing, muting changes only the player's mute state; play requests focus later
        // if the player is unmuted.
        if (isPlaying) {
            if (mute) {
                audioFocusManager?.abandonAudioFocusIfHeld()
            } else {
                audioFocusManager?.requestAudioFocus()
            }
        }
        muteInternal(mute)
    }

    abstract fun muteInternal(mute: Boolean)

    fun play() {
        // A muted play holds no focus; unmuting during playback requests it then.
        if (!isMuted) {
            audioFocusManager?.requestAudioFocus()
        }
        playInternal()
    }

    abstract fun playInternal()

    /**
     * Focus is given up before the player pauses; a request left by a transient loss stays, so the
     * focus can come back. Stop and release give it up and withdraw such a request too.
     */
    fun pause() {
        audioFocusManager?.abandonAudioFocusIfHeld()
        pauseInternal()
    }

    abstract fun pauseInternal()

    fun stop() {
        audioFocusManager?.abandonAudioFocusIfHeld(withdraw = true)
        stopInternal()
    }

    abstract fun stopInternal()

    fun release() {
        audioFocusManager?.abandonAudioFocusIfHeld(withdraw = true)
        releaseInternal()
    }

    abstract fun releaseInternal()

    abstract fun seekTo(positionMillis: Long)

    abstract fun removePlayerListener(listener: PlayerListener)

    abstract fun addPlayerListener(listener: PlayerListener)

    interface PlayerListener {

        fun onError(error: Throwable)

        fun onPlaybackStateChanged(playbackState: PlaybackState)

        fun onMutedChanged(muted: Boolean)
    }

    companion object {
        /**
         * Sentinel meaning no bitrate cap; kbpsToBps maps it to Int.MAX_VALUE.
         */
        const val UNLIMITED_MAX_BITRATE_KBPS = -1

        @JvmStatic
        var cacheEnabled: Boolean = true

        @JvmStatic
        val cacheManager: VideoCache?
            get() {
                return VideoCache.instance
            }

        const val TAG = "VideoPlayer"

        /**
         * Threads without a looper fall back to the main looper.
         */
        val safeLooper: Looper
            get() = Looper.myLooper() ?: Looper.getMainLooper()

        @JvmStatic
        fun create(context: Context): VideoPlayer {
            // The concrete player class depends on the default factory; its name is logged before
            // creation.
            val factory = PlayerFactory.getDefault()
            Logger.debug(TAG, "creating player[${factory.name}]")
            return factory.create(context)
        }

        fun Int.kbpsToBps(): Int {
            // Example: 5000 kbps gives 5,000,000 bps; 3,000,000 kbps gives 3,000,000,000 in Long,
            // which is clamped to 2,147,483,647; any negative value other than -1 becomes 0.
            // Multiplying in Long keeps the product from overflowing before the clamp.
            return if (this == UNLIMITED_MAX_BITRATE_KBPS) {
                Int.MAX_VALUE
            } else {
                (1000L * this).coerceIn(0L, Integer.MAX_VALUE.toLong()).toInt()
            }
        }
    }
}
