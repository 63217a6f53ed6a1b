/*
 * Contract for controlling an ad's video playback and reading its progress, playing and muted
 * state, with callbacks set through a Tagged marker.
 */
package ad.core

import ads.companion.PlayerEvent
import video.ads.render.VideoProgressUpdate

interface ResourceTypes {

    fun play()

    fun pause()

    fun stop()

    fun mute(muted: Boolean)

    fun seekTo(positionMillis: Long)

    fun dispatchUserActivationPlayerEvent(event: PlayerEvent)

    val adProgress: VideoProgressUpdate

    val isPlaying: Boolean

    val isMuted: Boolean

    fun setCallbacks(callbacks: Tagged)

    interface Tagged

}
