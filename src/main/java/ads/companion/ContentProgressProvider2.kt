/*
 * Exposes the content video's playback progress as a nullable value.
 */
package ads.companion

import video.ads.render.VideoProgressUpdate

interface ContentProgressProvider2 {
    val contentProgress: VideoProgressUpdate?
}
