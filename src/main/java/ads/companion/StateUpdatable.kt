/*
 * A single-method callback that receives a player state, its progress and the mute flag together.
 */
package ads.companion

import video.ads.render.PlayerState
import video.ads.render.VideoProgressUpdate

fun interface StateUpdatable {
    fun update(state: PlayerState, progressUpdate: VideoProgressUpdate, muted: Boolean)
}
