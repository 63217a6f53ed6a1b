/*
 * Plays a video from a URI with Android's MediaPlayer and draws it onto a TextureView's surface,
 * reporting state, mute and error changes to registered listeners. Content opens only once both a
 * URI from setVideoPath and a Surface from the TextureView exist, so either may arrive first.
 * openContent prepares asynchronously and onPrepared then applies any pending seek and plays or
 * pauses according to playWhenReady. When the surface is destroyed the player is reset and its
 * position kept, so preparing again resumes there. Any recorded error blocks all later player
 * queries, since nothing in this class clears the error list.
 */
package com.naver.ads.internal.video

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.opengl.EGL14
import android.opengl.GLES20
import android.os.Build
import android.view.Surface
import android.view.TextureView
import com.naver.ads.internal.inspector.InspectorManager
import com.naver.ads.internal.inspector.deviceevent.AudioVolumeChangeEventCrawler
import ads.diagnostics.Logger
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import ads.companion.PlaybackState
import ads.companion.VideoPlayer
import ads.companion.VideoPlayer.PlayerListener
import video.ads.render.AudioFocusHandler

class NativeVideoPlayer(context: Context
) : VideoPlayer(context),
    MediaPlayer.OnVideoSizeChangedListener,
    MediaPlayer.OnPreparedListener,
    MediaPlayer.OnBufferingUpdateListener,
    MediaPlayer.OnCompletionListener,
    MediaPlayer.OnErrorListener {

    companion object {
        private val LOG_TAG: String = "DefaultPlayer"
        private const val TAG3 = "DefaultPlayer"
    }

    private var textureView: TextureView? = null

    private var videoUri: Uri? = null

    private var surface: Surface? = null

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Zero means no session yet; openContent takes the first player's session id and gives it to
     * every later player.
     */
    private var audioSessionId = 0
    /**
     * Listeners fire only on a real change, so assigning the current state again notifies no one.
     */
    override var playbackState: PlaybackState = PlaybackState.IDLE
        set(value) {
            if (field != value) {
                field =  value
                for (listener in listeners) {
                    listener.onPlaybackStateChanged(value)
                }
            }
        }

    private var videoWidth = 0
    private var videoHeight = 0

    /**
     * Percent from 0 to 100 reported by MediaPlayer, reset to 0 each time content is opened.
     */
    private var bufferedPercent = 0

    /**
     * Pending seek in milliseconds, applied on prepare or surface resize; 0 means nothing pending.
     */
    private var seekPosition = 0L
    private var muted = false

    /**
     * Position and duration captured when the surface is destroyed, so they can still be reported
     * with no active player; -1 means none, and stop and release clear them.
     */
    private var savedPosition: Long = -1L
    private var savedDuration: Long = -1L

    /**
     * Any entry here makes isReady false, so getActivePlayer returns null from then on.
     */
    private val playerErrors: MutableList<Throwable> = ArrayList()
    private val listeners: MutableList<PlayerListener> = ArrayList()

    override var playWhenReady = false

    override fun addPlayerListener(listener: PlayerListener) {
        listeners.add(listener)
    }

    override val audioFocusManager: AudioFocusHandler? get() {
        return null
    }

    /**
     * Example: a 60000 ms duration with 25 percent buffered gives 15000; with no active player the
     * result is -1.
     */
    override val bufferedPosition: Long get() {
        return getActivePlayer()
            ?.let { player ->
                (player.duration * bufferedPercent / 100.0F).toLong()
            } ?: -1L
    }

    /**
     * After completion the full duration is reported; otherwise the live position, or the saved
     * one while no player is active.
     */
    override val currentPosition: Long get() {
        if (playbackState == PlaybackState.ENDED) {
            return duration
        }
        val currentPosition = getActivePlayer()?.currentPosition?.toLong()
        return currentPosition ?: savedPosition
    }

    override val duration: Long get() {
        val duration = getActivePlayer()?.duration?.toLong()
        return duration ?: savedDuration
    }

    /**
     * Read from the inspector's device volume crawler rather than from the player's own volume,
     * and 0 when no crawler exists.
     */
    override val volume: Float get() {
        return InspectorManager.getAudioVolumeChangeEventCrawler()
            ?.getAudioVolume()
            ?: 0.0F
    }

    override val isLoading: Boolean get() {
        return playbackState == PlaybackState.PREPARING
    }

    override val isMuted: Boolean get() {
        return muted
    }

    override val isPlaying: Boolean get() {
        return getActivePlayer()?.isPlaying ?: false
    }

    /**
     * Listeners hear about a change only when a player exists, but the flag is always stored and
     * openContent applies it to the next player.
     */
    override fun muteInternal(mute: Boolean) {
        mediaPlayer?.let {
            val volume = if (mute) 0.0F else 1.0F
            it.setVolume(volume, volume)
            if (muted != mute) {
                for (listener in listeners) {
                    listener.onMutedChanged(mute)
                }
            }
        }
        muted = mute
    }

    override fun onBufferingUpdate(mp: MediaPlayer, percent: Int) {
        this@NativeVideoPlayer.bufferedPercent = percent
    }

    override fun onCompletion(mp: MediaPlayer) {
        playbackState = PlaybackState.ENDED
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not go on to call
     * onCompletion.
     */
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        addError(
            IllegalStateException("framework: $what, extra: $extra")
        )
        return true
    }

    /**
     * Setting PREPARED first makes getActivePlayer return the player, which the seek and play or
     * pause below depend on.
     */
    override fun onPrepared(mp: MediaPlayer) {
        playbackState = PlaybackState.PREPARED

        videoWidth = mp.videoWidth
        videoHeight = mp.videoHeight
        // The surface buffer is sized to the video so frames are not scaled through a mismatched
        // buffer.
        if (videoWidth > 0 && videoHeight > 0) {
            textureView?.surfaceTexture
                ?.setDefaultBufferSize(videoWidth, videoHeight)
        }

        if (seekPosition > 0) {
            seekTo(seekPosition)
        }
        if (playWhenReady) {
            play()
        } else {
            pause()
        }
    }

    override fun onVideoSizeChanged(mp: MediaPlayer, width: Int, height: Int) {
        videoWidth = mp.videoWidth
        videoHeight = mp.videoHeight
        if (videoWidth > 0 && videoHeight > 0) {
            textureView?.surfaceTexture
                ?.setDefaultBufferSize(videoWidth, videoHeight)
        }
    }

    /**
     * State changes to PAUSED only if the player was actually playing, but playWhenReady is
     * cleared either way so a later prepare or resize will not start playback.
     */
    override fun pauseInternal() {
        try {
            getActivePlayer()?.run {
                if (isPlaying) {
                    pause()
                    playbackState = PlaybackState.PAUSED
                }
            }
            playWhenReady = false
        } catch (e: Exception) {
            addError(e)
        }
    }

    /**
     * With no active player this only records the wish to play, which onPrepared and the resize
     * callback act on later.
     */
    override fun playInternal() {
        try {
            getActivePlayer()?.run {
                start()
                playbackState = PlaybackState.PLAYING
            }
            playWhenReady = true
        } catch (e: Exception) {
            addError(e)
        }
    }

    /**
     * Unlike resetPlayer, this forgets the saved position and paints the surface black so the last
     * frame does not stay on screen.
     */
    override fun releaseInternal() {
        try {
            savedPosition = -1L
            savedDuration = -1L
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
            playbackState = PlaybackState.IDLE

            clearSurfaceFrame()
        } catch (e: Exception) {
            addError(e)
        }
    }

    override fun removePlayerListener(listener: PlayerListener) {
        listeners.remove(listener)
    }

    /**
     * Example: seekTo(5000) before preparation stores 5000, and onPrepared calls it again, now
     * seeking the player and clearing the pending value. SEEK_CLOSEST on API 26 and later seeks to
     * the nearest frame rather than a sync frame.
     */
    override fun seekTo(positionMillis: Long) {
        // Without an active player the position is kept and applied once it is prepared.
        var position = positionMillis
        getActivePlayer()?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                seekTo(positionMillis, MediaPlayer.SEEK_CLOSEST)
            } else {
                seekTo(positionMillis.toInt())
            }
            position = 0L
        }
        seekPosition = position
    }

    override fun setBackBufferDurationMillis(backBufferDurationMillis: Int) {}

    override fun setMaxBitrateKbps(maxBitrateKbps: Int) {
        Logger.i(LOG_TAG, "this player do not support setMaxBitrate()")
    }

    override fun setVideoPath(uri: String) {
        setVideoPath(Uri.parse(uri))
    }

    /**
     * The previous view's listener is detached so only the current view drives the surface and
     * player.
     */
    override fun setVideoTextureView(textureView: TextureView) {
        if (this.textureView != null) {
            this.textureView?.surfaceTextureListener = null
        }
        this.textureView = textureView
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                this@NativeVideoPlayer.surface?.release()
                this@NativeVideoPlayer.surface = Surface(surface)
                openContent()
            }

            // Saving the position lets the next openContent seek back to it; returning true lets
            // the TextureView release the SurfaceTexture.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                this@NativeVideoPlayer.surface?.release()
                this@NativeVideoPlayer.surface = null
                resetPlayer(true)
                return true
            }

            // Playback resumes here only for an existing, error-free player meant to be playing on
            // a surface of nonzero size.
            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                val playerReady = playWhenReady && playerErrors.isEmpty()
                val isSurfaceValid = width > 0 && height > 0
                if (mediaPlayer != null && playerReady && isSurfaceValid) {
                    if (seekPosition > 0) {
                        seekTo(seekPosition)
                    }
                    play()
                }
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
    }

    /**
     * The MediaPlayer instance is kept, but IDLE makes getActivePlayer return null until it is
     * prepared again.
     */
    override fun stopInternal() {
        try {
            savedPosition = -1L
            savedDuration = -1L
            mediaPlayer?.stop()
            playbackState = PlaybackState.IDLE
        } catch (e: Exception) {
            addError(e)
        }
    }

    /**
     * A throwaway MediaPlayer is created just to obtain a session id, then released.
     */
    private fun getAudioSessionId(): Int {
        if (audioSessionId == 0) {
            val player = MediaPlayer()
            audioSessionId = player.audioSessionId
            player.release()
        }
        return audioSessionId
    }

    private fun getActivePlayer(): MediaPlayer? {
        val player = mediaPlayer
        return if (player == null || !isReady()) null else player
    }

    /**
     * IDLE and PREPARING are excluded because MediaPlayer queries such as duration are only valid
     * after preparation.
     */
    private fun isReady() = playbackState !== PlaybackState.IDLE
            && playbackState !== PlaybackState.PREPARING
            && playerErrors.isEmpty()

    private fun openContent() {
        if (videoUri == null || surface == null) {
            return
        }

        // The previous player is dropped without saving, so any pending seek position is left as
        // it was.
        resetPlayer(false)
        // Any failure is logged and recorded as an error; mediaPlayer is already assigned, so a
        // later reset still releases the half-set-up player.
        val player = runCatching {
            val player = MediaPlayer()
            mediaPlayer = player

            if (audioSessionId > 0) {
                player.setAudioSessionId(audioSessionId)
            } else {
                audioSessionId = player.audioSessionId
            }
            player.setOnPreparedListener(this)
            player.setOnVideoSizeChangedListener(this)
            player.setOnCompletionListener(this)
            player.setOnErrorListener(this)
            player.setOnBufferingUpdateListener(this)
            bufferedPercent = 0

            player.setDataSource(context.applicationContext, videoUri!!)
            player.setSurface(surface!!)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
                player.setAudioAttributes(audioAttributes)
            } else {
                player.setAudioStreamType(AudioManager.STREAM_MUSIC)
            }
            player.setScreenOnWhilePlaying(true)
            player.prepareAsync()
            mute(muted)
            // onPrepared later moves the state from PREPARING to PREPARED.
            playbackState = PlaybackState.PREPARING
            player
        }
        player.exceptionOrNull()?.let {
            Logger.i(LOG_TAG, "Unable to open content: $videoUri", it)
            addError(it)
        }
    }

    override fun setVideoPath(uri: Uri) {
        videoUri = uri
        openContent()
    }

    /**
     * Builds a temporary EGL context on the surface, clears it to opaque black, swaps once and
     * tears everything down.
     */
    private fun clearSurfaceFrame() {
        surface?.run {
            val egl10 = EGLContext.getEGL() as EGL10
            val eglDisplay = egl10.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
            egl10.eglInitialize(eglDisplay, null)
            // Asks for 8 bits per RGBA channel and an OpenGL ES 2 renderable config.
            val configAttributes = intArrayOf(
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL10.EGL_NONE, 0,
                EGL10.EGL_NONE
            )
            val configs = arrayOfNulls<EGLConfig>(1)
            val numConfig = IntArray(1)
            egl10.eglChooseConfig(eglDisplay, configAttributes, configs, 1, numConfig)
            // Throws if no config matched; releaseInternal catches it and records it as an error.
            val eglConfig = configs[0]!!
            val eglContext = egl10.eglCreateContext(
                eglDisplay,
                eglConfig,
                EGL10.EGL_NO_CONTEXT,
                intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE)
            )
            val eglSurface = egl10.eglCreateWindowSurface(
                eglDisplay,
                eglConfig,
                this,
                intArrayOf(EGL10.EGL_NONE)
            )
            egl10.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f)
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
            egl10.eglSwapBuffers(eglDisplay, eglSurface)
            egl10.eglDestroySurface(eglDisplay, eglSurface)
            egl10.eglMakeCurrent(
                eglDisplay,
                EGL10.EGL_NO_SURFACE,
                EGL10.EGL_NO_SURFACE,
                EGL10.EGL_NO_CONTEXT
            )
            egl10.eglDestroyContext(eglDisplay, eglContext)
            egl10.eglTerminate(eglDisplay)
        }
    }

    /**
     * Position and duration are read before the state becomes IDLE, because afterwards they would
     * fall back to the saved values. Example: destroyed at 12000 ms, seekPosition becomes 12000
     * and the next prepare seeks there.
     */
    private fun resetPlayer(savePositionAndDuration: Boolean) {
        try {
            if (savePositionAndDuration) {
                savedPosition = currentPosition
                savedDuration = duration
                seekPosition = savedPosition
            }
            mediaPlayer?.reset()
            mediaPlayer?.release()
            mediaPlayer = null
            playbackState = PlaybackState.IDLE
        } catch (e: Exception) {
            addError(e)
        }
    }

    private fun addError(throwable: Throwable) {
        playerErrors.add(throwable)
        for (listener in listeners) {
            listener.onError(throwable)
        }
    }

}
