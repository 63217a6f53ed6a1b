/*
 * Exposes the current playback progress of an ad as one read-only value.
 */
package ads.companion

import video.ads.render.VideoProgressUpdate

interface AdProgressProvider {
    val adProgress: VideoProgressUpdate
}
