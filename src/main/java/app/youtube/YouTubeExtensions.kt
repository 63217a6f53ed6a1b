/*
 * Chooses between loading and cueing a video at a start second. The Lifecycle overload loads only
 * when the state is RESUMED and otherwise cues the video.
 */
package app.youtube

import androidx.lifecycle.Lifecycle
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

fun YouTubePlayer.loadOrCueVideo(
    lifecycle: Lifecycle,
    videoId: String,
    startSeconds: Float
) {

  loadOrCueVideo(
      lifecycle.currentState == Lifecycle.State.RESUMED,
      videoId,
      startSeconds
  )
}

fun YouTubePlayer.loadOrCueVideo(
    canLoad: Boolean,
    videoId: String,
    startSeconds: Float
) {

  if( canLoad ) {
    loadVideo(videoId, startSeconds)
  } else {
    cueVideo(videoId, startSeconds)
  }
}
